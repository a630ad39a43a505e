/*
 * Stands in for a map service by looking up routes in FakeGoogleRoute's fixed table, matching
 * names case-insensitively after rejecting null or blank endpoints.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleMapApi;
import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleRoute;

public class FakeGoogleMapper implements IGoogleMapApi {

	@Override
	public IGoogleRoute GetRoute(String origin, String destination) {
		if( isStringNullOrWhiteSpace(origin) )
			throw new IllegalArgumentException("Route origin is empty");
		if ( isStringNullOrWhiteSpace(destination) )
			throw new IllegalArgumentException("Route destination is empty");
		
		// A request for the same place gets a zero-distance, zero-minute route with status OK, and
		// the table is not searched.
		if( origin.equalsIgnoreCase(destination) )
		{
			return new FakeGoogleRoute(destination, origin, 0, 0);
		}
		else
		{
			for (IGoogleRoute r : FakeGoogleRoute.Routes )
			{
				if (r.GetOrigin().equalsIgnoreCase(origin) && r.GetDestination().equalsIgnoreCase(destination))
					return r;
			}
			
			// An unknown pair returns a zero route flagged NOT_FOUND instead of throwing, so
			// callers must check GetStatus.
			FakeGoogleRoute notFound = new FakeGoogleRoute(destination, origin, 0, 0);
			notFound.Status = "NOT_FOUND";
			return notFound;
		}
	}

	public static boolean isStringNullOrWhiteSpace(String value) {
	    if (value == null) {
	        return true;
	    }
	    for (int i = 0; i < value.length(); i++) {
	        if (!Character.isWhitespace(value.charAt(i))) {
	            return false;
	        }
	    }
	    return true;
	}
}
