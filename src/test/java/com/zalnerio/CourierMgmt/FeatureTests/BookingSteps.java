/*
 * Cucumber step definitions that drive a Scheduler through booking scenarios. One Given step
 * builds it over a FakeGoogleMapper with the basic fare and premium calculators. Other steps add
 * couriers, book deliveries, change package details and remove couriers, and the Then steps check
 * bookings, details, couriers and refusals. All state sits in instance fields, so the scheduler
 * step must run before any step that uses the scheduler. The refusal field carries the exception
 * from the booking attempt to the step that checks its message.
 */
package com.zalnerio.CourierMgmt.FeatureTests;

import com.zalnerio.CourierMgmt.CourierManager.BasicFareCalculator;
import com.zalnerio.CourierMgmt.CourierManager.BasicPremiumCalculator;
import com.zalnerio.CourierMgmt.CourierManager.BookingDetails;
import com.zalnerio.CourierMgmt.CourierManager.Courier;
import com.zalnerio.CourierMgmt.CourierManager.CourierBooking;
import com.zalnerio.CourierMgmt.CourierManager.FakeGoogleMapper;
import com.zalnerio.CourierMgmt.CourierManager.HazardType;
import com.zalnerio.CourierMgmt.CourierManager.Scheduler;
import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleMapApi;

import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;
import io.cucumber.java.en.When;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

public class BookingSteps {

    /**
     * Kept in a field so that couldArriveAt asks the same map the scheduler was built with.
     */
    private IGoogleMapApi mapApi = new FakeGoogleMapper();
    private Scheduler scheduler;
    private IllegalArgumentException refusal;

    /**
     * Linear search by ShippingRef in which the first match wins; an unknown ref fails the step
     * instead of returning null.
     */
    private CourierBooking booking(String ref) {
        for (CourierBooking cb : scheduler.GetBookings()) {
            if (cb.ShippingRef.equals(ref)) {
                return cb;
            }
        }
        throw new AssertionError("No booking " + ref);
    }

    /**
     * The same lookup, by Name, over the scheduler's couriers.
     */
    private Courier courier(String name) {
        for (Courier c : scheduler.Couriers) {
            if (c.Name.equals(name)) {
                return c;
            }
        }
        throw new AssertionError("No courier " + name);
    }

    @Given("a scheduler on the Venice map")
    public void aSchedulerOnTheVeniceMap() {
        scheduler = new Scheduler(mapApi, new BasicFareCalculator(), new BasicPremiumCalculator());
    }

    @Given("couriers at these places:")
    public void couriersAtThesePlaces(List<List<String>> couriers) {
        for (List<String> row : couriers) {
            scheduler.AddCourier(row.get(0), row.get(1));
        }
    }

    @When("the deliveries are booked as {string}:")
    public void theDeliveriesAreBooked(String prefix, List<Map<String, String>> rows) {
        // Rows are booked in table order and numbered from 1, so the prefix "VE" gives VE-1, VE-2
        // and so on.
        for (int i = 0; i < rows.size(); i++) {
            Delivery d = new Delivery();
            // A Weight cell that is not a number throws NumberFormatException.
            d.Weight = Double.parseDouble(rows.get(i).get("Weight"));
            d.Origin = rows.get(i).get("Origin");
            d.Destination = rows.get(i).get("Destination");
            scheduler.MakeBooking(prefix + "-" + (i + 1), d.Origin, d.Destination, d.Weight);
        }
    }

    @Then("the bookings are:")
    public void theBookingsAre(List<Map<String, String>> rows) {
        for (Map<String, String> row : rows) {
            CourierBooking cb = booking(row.get("Ref"));
            assertEquals(row.get("Courier"), scheduler.DetailsFromBooking(cb).Courier.Name);
            assertEquals(row.get("Pickup from"), cb.PickupRoute.GetOrigin());
            // The pickup route must end where the delivery route starts.
            assertEquals(cb.Route.GetOrigin(), cb.PickupRoute.GetDestination());
            // Minutes covers only the delivery leg, since the drop-off time is the pickup time
            // plus the route duration.
            assertEquals(Duration.ofMinutes(Long.parseLong(row.get("Minutes"))),
                    Duration.between(cb.EstimatedPickupTime, cb.GetEstimatedDropOffTime()));
            assertEquals(Integer.parseInt(row.get("Fare")), cb.GetFare());
        }
    }

    @Then("{string} is picked up after {string} is dropped off, the waiting time and its pickup route")
    public void isPickedUpAfter(String later, String earlier) {
        CourierBooking cb = booking(later);
        // The expected pickup is the earlier drop-off plus the waiting time plus the pickup
        // route's duration: a drop-off at 10:00, 5 minutes' wait and a 9-minute pickup route give
        // 10:14.
        assertEquals(booking(earlier).GetEstimatedDropOffTime().plus(CourierBooking.DropOffWaitingTime)
                .plus(cb.PickupRoute.GetDuration()), cb.EstimatedPickupTime);
    }

    @Then("every booking's details name the courier that has it")
    public void everyBookingsDetailsNameItsCourier() {
        List<BookingDetails> details = scheduler.GetBookingDetails();
        // The counts must match before the loop checks each entry's booking against its courier's
        // schedule.
        assertEquals(scheduler.GetBookings().size(), details.size());
        for (BookingDetails bd : details) {
            assertTrue(bd.Courier.Schedule.contains(bd.Booking));
        }
    }

    @When("{string} is {word} and worth {int}")
    public void isHazardousAndWorth(String ref, String hazard, int value) {
        CourierBooking cb = booking(ref);
        // {word} must be the exact name of a HazardType constant, or valueOf throws
        // IllegalArgumentException. GetFare recomputes each time, so later fare checks see these
        // values.
        cb.PackageHazardType = HazardType.valueOf(hazard);
        cb.PackageValue = value;
    }

    @Then("the fare of {string} is {int}")
    public void theFareIs(String ref, int fare) {
        assertEquals(fare, booking(ref).GetFare());
    }

    @Then("{string} is next free at {string}, the waiting time after {string} is dropped off")
    public void isNextFreeAt(String name, String place, String ref) {
        assertEquals(place, courier(name).GetLocationWhenNextFree());
        // The courier is free again the waiting time after the booking's drop-off.
        assertEquals(booking(ref).GetEstimatedDropOffTime().plus(CourierBooking.DropOffWaitingTime),
                courier(name).GetTimeWhenNextFree());
    }

    @Then("{string} could arrive at {string} {int} minutes after she is next free")
    public void couldArriveAt(String name, String place, int minutes) {
        Courier c = courier(name);
        // The expected arrival is the next free time plus the given minutes, asked of the same
        // map.
        assertEquals(c.GetTimeWhenNextFree().plus(Duration.ofMinutes(minutes)), c.CouldArriveAt(mapApi, place));
    }

    @When("courier {string} is removed")
    public void courierIsRemoved(String name) {
        // RemoveCourier returns the removed courier, whose name must match.
        assertEquals(name, scheduler.RemoveCourier(name).Name);
    }

    @Then("the bookings left are {string}")
    public void theBookingsLeftAre(String refs) {
        List<String> left = new ArrayList<>();
        for (CourierBooking cb : scheduler.GetBookings()) {
            left.add(cb.ShippingRef);
        }
        // Refs are compared in the scheduler's order after splitting on ", ", so "A-1, A-3" means
        // exactly [A-1, A-3].
        assertEquals(List.of(refs.split(", ")), left);
    }

    @Then("removing courier {string} gives nothing")
    public void removingUnknownCourierGivesNothing(String name) {
        // An unknown name gives null rather than throwing.
        assertNull(scheduler.RemoveCourier(name));
    }

    @When("a delivery of {int} kg from {string} to {string} is booked")
    public void aDeliveryIsBooked(int weight, String origin, String destination) {
        // The ref is fixed as X-1. The step fails if no IllegalArgumentException is thrown, and
        // otherwise keeps the exception for the refusal check.
        refusal = assertThrows(IllegalArgumentException.class,
                () -> scheduler.MakeBooking("X-1", origin, destination, weight));
    }

    @Then("it is refused with {string}")
    public void itIsRefusedWith(String message) {
        // The messages must match exactly.
        assertEquals(message, refusal.getMessage());
    }
}
