/*
 * Holds one delivery's weight, origin and destination for the feature tests.
 */
package com.zalnerio.CourierMgmt.FeatureTests;

public class Delivery {
    public double Weight;
    public String Origin;
    public String Destination;
}
