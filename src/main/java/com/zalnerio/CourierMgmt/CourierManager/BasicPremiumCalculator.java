/*
 * Computes an integer premium after rejecting a negative package value or a non-positive distance
 * or weight, then sums a part based on value and a part based on hazard.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public class BasicPremiumCalculator implements IPremiumCalculator {

	@Override
	public int CalculatePremium(HazardType hazardType, int packageValue, double distance, double weight) {
		
		if(packageValue < 0) {
			throw new IllegalArgumentException("Package cannot have a negative value");
		}
		
		if(distance <= 0 || weight <= 0) {
			throw new IllegalArgumentException("Package must have a realistic weight and journey distance");
		}
		
		int premium = 0;

		if (packageValue >= 10000) {
			// Adding 0.5 before the int cast rounds half up for these non-negative values, so a
			// value of 10000 gives 300.
			premium = (int)(0.5 + (.03 * packageValue));
		}

		// Any hazard type other than NonHazardous adds 1000 plus a rounded 100 × distance ×
		// weight, so Corrosive at distance 3 and weight 5 adds 2500.
		if(hazardType != HazardType.NonHazardous)
			premium += 1000 + (int)(0.5 + (100 * distance * weight));	
		
		return premium;
	}

}
