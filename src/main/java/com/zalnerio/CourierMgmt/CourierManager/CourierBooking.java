/*
 * Holds one delivery booking (weight, delivery route, pickup route, estimated pickup time, package
 * hazard and value) and derives destination, drop-off time and fare from them. The fare calculator
 * is required. The premium calculator is optional, and the three-argument constructor leaves it
 * null.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleRoute;

import java.time.Duration;
import java.time.Instant;

public class CourierBooking {
	
	public static Duration DropOffWaitingTime = Duration.ofMinutes(5);
	
	private double weight;
	private IFareCalculator fareCalculator;
	private IPremiumCalculator premiumCalculator;
	
	public String ShippingRef;
	public IGoogleRoute Route;
	public IGoogleRoute PickupRoute;
	public Instant EstimatedPickupTime;
	public HazardType PackageHazardType = HazardType.NonHazardous;
	public int PackageValue;
	
	public CourierBooking(double weight, IGoogleRoute route, IFareCalculator fc, IPremiumCalculator pc)
	{
		this.weight = weight;
		Route = route;
		fareCalculator = fc;
		premiumCalculator = pc;
	}
	
	public CourierBooking(double weight, IGoogleRoute route, IFareCalculator fc)
	{
		this(weight, route, fc, null);
	}
	
	public String GetDestination()
	{
		return Route.GetDestination();
	}
	
	public Instant GetEstimatedDropOffTime()
	{
		// EstimatedPickupTime must be set before this is called, or it throws
		// NullPointerException.
		return EstimatedPickupTime.plus(Route.GetDuration());
	}
	
	public int GetFare()
	{
		int fare = fareCalculator.CalculateFare(Route.GetDistance(), weight);
		// With no premium calculator the fare is the base fare alone.
		if( premiumCalculator != null )
			fare += premiumCalculator.CalculatePremium(PackageHazardType, PackageValue, Route.GetDistance(), weight);
		return fare;
	}
}
