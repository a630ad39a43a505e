/*
 * Computes a base fare as an integer from distance and weight.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public interface IFareCalculator {
	int CalculateFare(double distance, double weight);
}
