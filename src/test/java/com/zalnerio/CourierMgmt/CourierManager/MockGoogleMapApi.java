/*
 * Map API for tests: returns one preset route for every query and reports whether GetRoute ran the
 * expected number of times, each time with the expected origin and destination.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleMapApi;
import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleRoute;

public class MockGoogleMapApi implements IGoogleMapApi {
	
	private IGoogleRoute route;
	private String origin;
	private String destination;
	private int expectedCalls;
	private int calls;
	private boolean argumentsMatched = true;
	
	public MockGoogleMapApi(IGoogleRoute route, String origin, String destination, int expectedCalls) {
		this.route = route;
		this.origin = origin;
		this.destination = destination;
		this.expectedCalls = expectedCalls;
	}

	@Override
	public IGoogleRoute GetRoute(String origin, String destination) {
		calls++;
		// A null argument gives false here rather than an exception, and &= keeps any earlier
		// mismatch.
		argumentsMatched &= this.origin.equals(origin) && this.destination.equals(destination);
		return route;
	}
	
	public boolean ExpectationsHaveBeenMet() {
		return calls == expectedCalls && argumentsMatched;
	}
}
