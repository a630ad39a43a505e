/*
 * Assigns delivery bookings to couriers and reports on what has been booked. Every courier is
 * built with the same map client, and the fare and premium calculators are handed to each new
 * booking. MakeBooking picks the courier that frees up earliest, asks the map client for a route
 * and rejects any status other than "OK", then gives the booking to that courier. The query
 * methods walk every courier's Schedule in list order.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleMapApi;
import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleRoute;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class Scheduler {

    private IGoogleMapApi mapApi;
    private IFareCalculator fareCalculator;
    private IPremiumCalculator premiumCalculator;

    public List<Courier> Couriers;

    public Scheduler(IGoogleMapApi gma, IFareCalculator fc, IPremiumCalculator pc)
    {
        mapApi = gma;
        fareCalculator = fc;
        premiumCalculator = pc;

        Couriers = new ArrayList<Courier>();
    }

    public Courier AddCourier(String name, String startLocation)
    {
        Couriers.add(new Courier(mapApi, name, startLocation));
        // Returns the courier that was just appended, which is the last element.
        return Couriers.get(Couriers.size()-1);
    }

    public Courier RemoveCourier(String name)
    {
        Courier removalCandidate = null;
        // Only the first courier with a matching name is removed; a duplicate name leaves the
        // later couriers in place, and no match returns null.
        for(Courier c : Couriers)
        {
            if(c.Name.equals(name))
            {
                removalCandidate = c;
                break;
            }
        }

        if(removalCandidate != null)
        {
            Couriers.remove(removalCandidate);
        }
        return removalCandidate;
    }

    public List<CourierBooking> GetBookings()
    {
        List<CourierBooking> bookings = new ArrayList<>();
        for(Courier c : Couriers)
        {
            for(CourierBooking cb : c.Schedule)
            {
                bookings.add(cb);
            }
        }
        return bookings;
    }

    public List<BookingDetails> GetBookingDetails()
    {
        List<BookingDetails> bookings = new ArrayList<>();
        for(Courier c : Couriers)
        {
            for(CourierBooking cb : c.Schedule)
            {
                bookings.add(new BookingDetails(c, cb));
            }
        }
        return bookings;
    }

    public BookingDetails DetailsFromBooking(CourierBooking cb)
    {
        // Rebuilds every detail on each call and compares by reference, so only the same booking
        // object matches; an equal copy returns null.
        for(BookingDetails bd : GetBookingDetails())
        {
            if(bd.Booking == cb)
                return bd;
        }
        return null;
    }

    // Picks the courier that becomes free earliest; the location is not taken into account.
    public Courier Closest(String location)
    {
        // Starting at Instant.MAX lets any courier's time win; on ties the strict isBefore keeps
        // the earlier courier, and an empty list gives null.
        Instant earliest = Instant.MAX;
        Courier closest = null;
        for(Courier c : Couriers)
        {
            Instant i = c.GetTimeWhenNextFree();
            if(i.isBefore(earliest))
            {
                earliest = i;
                closest = c;
            }
        }
        return closest;
    }

    public CourierBooking MakeBooking(String shippingRef, String origin, String destination, double weight)
    {
        Courier closestCourier = Closest(origin);
        if(closestCourier == null)
            throw new IllegalStateException("No courier to take the booking");
        IGoogleRoute route = mapApi.GetRoute(origin, destination);
        // A null status also fails here and throws, because "OK" is the receiver.
        if(!"OK".equals(route.GetStatus()))
            throw new IllegalArgumentException("Route not found: " + route.GetStatus());
        CourierBooking newBooking = new CourierBooking(weight, route, fareCalculator, premiumCalculator);
        closestCourier.TakeBooking(newBooking);
        // The shipping reference is set only after the courier has taken the booking.
        newBooking.ShippingRef = shippingRef;
        return newBooking;
    }

}
