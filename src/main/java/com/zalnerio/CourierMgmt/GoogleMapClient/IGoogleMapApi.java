package com.zalnerio.CourierMgmt.GoogleMapClient;

public interface IGoogleMapApi {
    /**
     * Lets callers depend on route lookup without the concrete client.
     */
    public IGoogleRoute GetRoute(String origin, String destination);
}
