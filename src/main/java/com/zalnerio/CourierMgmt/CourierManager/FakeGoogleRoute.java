/*
 * Holds a route's endpoints, distance, duration and status in public fields that the getters
 * return. It also keeps a static table of routes among four landmarks, which the fake mapper
 * searches.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleRoute;

import java.time.Duration;

public class FakeGoogleRoute implements IGoogleRoute {
	
	public String Status;
	
	public String GetStatus() {
		return Status;
	}

	public String Origin;
	@Override
	public String GetOrigin() {
		return Origin;
	}

	public String Destination;
	@Override
	public String GetDestination() {
		return Destination;
	}

	public double Distance ;
	@Override
	public double GetDistance() {
		return Distance;
	}

	public Duration Duration;
	@Override
	public Duration GetDuration() {
		return Duration;
	}

	/**
	 * Takes the destination before the origin and the duration in whole minutes; every route it
	 * builds starts with status OK.
	 */
	public FakeGoogleRoute(String dest, String org, double dist, int mins)
	{
		this.Destination = dest;
		this.Origin = org;
		this.Distance = dist;
		this.Duration = Duration.ofMinutes(mins);
		this.Status = "OK";
	}

	/**
	 * Twelve entries cover both directions of six pairs, and each pair has the same distance and
	 * minutes either way, so a lookup gives the same figures in both directions.
	 */
	public static FakeGoogleRoute[] Routes = {
			new FakeGoogleRoute( "Rialto Bridge","Bridge of Sighs",.65,8),
			new FakeGoogleRoute("Gallerie del'Accademia","Bridge of Sighs",1.1,15),
			new FakeGoogleRoute( "Venice Station", "Bridge of Sighs",2.4, 30),

			new FakeGoogleRoute("Bridge of Sighs", "Rialto Bridge", .65,8),
			new FakeGoogleRoute("Gallerie del'Accademia", "Rialto Bridge", 1.2,16),
			new FakeGoogleRoute("Venice Station", "Rialto Bridge", 1.6, 20),	

			new FakeGoogleRoute( "Bridge of Sighs","Gallerie del'Accademia", 1.1, 15),
			new FakeGoogleRoute( "Rialto Bridge","Gallerie del'Accademia", 1.2, 16),
			new FakeGoogleRoute("Venice Station","Gallerie del'Accademia", 1.8, 22),

			new FakeGoogleRoute( "Bridge of Sighs","Venice Station",2.4, 30),
			new FakeGoogleRoute("Rialto Bridge", "Venice Station", 1.6, 20),
			new FakeGoogleRoute( "Gallerie del'Accademia","Venice Station",1.8, 22)		};
}
