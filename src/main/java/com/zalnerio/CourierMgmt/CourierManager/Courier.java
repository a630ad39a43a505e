/*
 * Models one courier's availability as a list of accepted bookings. Where and when the courier is
 * next free come from the last scheduled booking. With an empty schedule they come from the
 * starting location and the current instant. Arrival estimates and new bookings are both routed
 * from that next-free point, so each booking is chained after whichever was appended last.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleMapApi;
import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleRoute;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Courier {
	
	private IGoogleMapApi mapApi;
	
	public List<CourierBooking> Schedule = new ArrayList<CourierBooking>();
	
	public String Name;
	public String InitialLocation;
	public Date TimeAtLocation;
	

	public String GetLocationWhenNextFree()
	{
		if( Schedule != null && Schedule.size() > 0)
			return Schedule.get(Schedule.size()-1).GetDestination();
		else
			return InitialLocation;
	}
	
	public java.time.Instant GetTimeWhenNextFree()
	{
		// With no bookings the courier is free now; otherwise it is free once the last booking's
		// estimated drop-off plus the fixed waiting time has passed.
		if( Schedule == null || Schedule.size() == 0 )
			return java.time.Instant.now();
		else
			return Schedule.get(Schedule.size()-1).GetEstimatedDropOffTime().plus(CourierBooking.DropOffWaitingTime);
		
	}
	
	public Courier(IGoogleMapApi gma, String name, String location)
	{
		mapApi = gma;
		Name = name;
		InitialLocation = location;
		TimeAtLocation = new Date();
	}
	
	public Instant CouldArriveAt(IGoogleMapApi mapApi, String location)
	{
		if( GetLocationWhenNextFree().equalsIgnoreCase(location) )
		{
			return GetTimeWhenNextFree();
		}
		else
		{
		
			// Uses the map client passed in, which shadows the field, and any status other than
			// "OK" is raised as an exception instead of being returned.
			IGoogleRoute route = mapApi.GetRoute( GetLocationWhenNextFree(), location);
			if( "OK".equals(route.GetStatus()) )
			{
				return GetTimeWhenNextFree().plus(route.GetDuration());			
			}
			else
			{
				throw new IllegalArgumentException("Route not found: " + route.GetStatus());
			}
		}
	}
	
	public void TakeBooking(CourierBooking booking)
	{
		IGoogleRoute pickupRoute = mapApi.GetRoute(GetLocationWhenNextFree(), booking.Route.GetOrigin());
		if( "OK".equals(pickupRoute.GetStatus()) )
		{
			// Pickup is next-free time plus travel to the booking's origin, and it must be
			// computed before the add, because adding changes which entry is last.
			booking.EstimatedPickupTime = GetTimeWhenNextFree().plus(pickupRoute.GetDuration());
			booking.PickupRoute = pickupRoute;
			Schedule.add(booking);
		}
		else
		{
			throw new IllegalArgumentException("Courier unable to take assigned booking");
		}
	}
	
	@Override
	public String toString() {
		return GetLocationWhenNextFree() + " @ " + GetTimeWhenNextFree();
	}
}
