package com.zalnerio.CourierMgmt;

import com.zalnerio.CourierMgmt.CourierManager.BasicFareCalculator;
import com.zalnerio.CourierMgmt.CourierManager.BasicPremiumCalculator;
import com.zalnerio.CourierMgmt.CourierManager.CourierBooking;
import com.zalnerio.CourierMgmt.CourierManager.Scheduler;
import com.zalnerio.CourierMgmt.GoogleMapClient.DirectionsApi;

// A short example of the library: two couriers in Venice and a few deliveries, with routes from
// Google's Directions web service, or its stand-in in stubs/ (see README). The API key is the argument.
public class Example {

    public static void main(String[] args) {
        Scheduler scheduler = new Scheduler(new DirectionsApi(args[0]), new BasicFareCalculator(), new BasicPremiumCalculator());
        scheduler.AddCourier("Marco", "45.4340,12.3409");  // Bridge of Sighs
        scheduler.AddCourier("Giulia", "45.4412,12.3210"); // Venice Station

        String[][] deliveries = {
            {"VE-1", "45.4380,12.3359", "45.4312,12.3282", "5"},  // Rialto Bridge to Gallerie dell'Accademia
            {"VE-2", "45.4412,12.3210", "45.4340,12.3409", "12"}, // Venice Station to Bridge of Sighs
            {"VE-3", "45.4312,12.3282", "45.4412,12.3210", "2"},  // Gallerie dell'Accademia to Venice Station
        };
        for (String[] d : deliveries) {
            CourierBooking b = scheduler.MakeBooking(d[0], d[1], d[2], Double.parseDouble(d[3]));
            System.out.printf("%s %s: %.2f km, %s kg, pickup %s, drop-off %s, fare %d cents%n",
                    b.ShippingRef, scheduler.DetailsFromBooking(b).Courier.Name, b.Route.GetDistance(), d[3],
                    b.EstimatedPickupTime, b.GetEstimatedDropOffTime(), b.GetFare());
        }
    }
}
