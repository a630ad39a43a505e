/*
 * Fare calculator for tests: returns a preset fare, and ExpectationsHaveBeenMet reports whether it
 * ran exactly once with the expected distance and weight.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public class MockFareCalculator implements IFareCalculator {
	
	private int fare;
	private double distance;
	private double weight;
	private int calls;
	private boolean argumentsMatched = true;
	
	public MockFareCalculator(int fare, double distance, double weight) {
		this.fare = fare;
		this.distance = distance;
		this.weight = weight;
	}

	@Override
	public int CalculateFare(double distance, double weight) {
		calls++;
		// &= keeps any earlier mismatch, and the doubles must match exactly.
		argumentsMatched &= distance == this.distance && weight == this.weight;
		return fare;
	}
	
	public boolean ExpectationsHaveBeenMet() {
		return calls == 1 && argumentsMatched;
	}
}
