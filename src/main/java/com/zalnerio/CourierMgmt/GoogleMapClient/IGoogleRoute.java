package com.zalnerio.CourierMgmt.GoogleMapClient;

import java.time.Duration;

/**
 * Getters only, so holders cannot change the route's fields.
 */
public interface IGoogleRoute {
    public String GetStatus();
    public String GetOrigin();
    public String GetDestination();
    public double GetDistance();
    public Duration GetDuration();
}
