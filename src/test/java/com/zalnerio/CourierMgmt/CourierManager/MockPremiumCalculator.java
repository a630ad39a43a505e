/*
 * Premium calculator for tests: returns a preset premium and reports whether it ran exactly once
 * with the expected hazard, value, distance and weight.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public class MockPremiumCalculator implements IPremiumCalculator {
	
	private int premium;
	private HazardType hazardType;
	private int packageValue;
	private double distance;
	private double weight;
	private int calls;
	private boolean argumentsMatched = true;
	
	public MockPremiumCalculator(int premium, HazardType hazardType, int packageValue, double distance, double weight) {
		this.premium = premium;
		this.hazardType = hazardType;
		this.packageValue = packageValue;
		this.distance = distance;
		this.weight = weight;
	}

	@Override
	public int CalculatePremium(HazardType hazardType, int packageValue, double distance, double weight) {
		calls++;
		// Distance and weight are compared with ==, so the expected values must equal the passed
		// doubles exactly, and &= keeps any earlier mismatch.
		argumentsMatched &= hazardType == this.hazardType && packageValue == this.packageValue
				&& distance == this.distance && weight == this.weight;
		return premium;
	}
	
	public boolean ExpectationsHaveBeenMet() {
		return calls == 1 && argumentsMatched;
	}
}
