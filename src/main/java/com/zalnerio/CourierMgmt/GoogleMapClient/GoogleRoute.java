package com.zalnerio.CourierMgmt.GoogleMapClient;

import java.time.Duration;

/**
 * Fields are public and set directly; any left unset read back as null, or 0.0 for Distance.
 */
public class GoogleRoute implements IGoogleRoute {

    public String Status;
    public String Origin;
    public String Destination;
    public double Distance;
    public Duration Duration;

    @Override
    public String GetStatus() {
        return Status;
    }

    @Override
    public String GetOrigin() {
        return Origin;
    }

    @Override
    public String GetDestination() {
        return Destination;
    }

    @Override
    public double GetDistance() {
        return Distance;
    }

    @Override
    public Duration GetDuration() {
        return Duration;
    }
}
