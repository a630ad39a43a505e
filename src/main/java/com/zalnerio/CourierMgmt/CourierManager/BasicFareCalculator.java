/*
 * Prices a delivery at 100 per started kilometre times the weight, rounded to nearest, with 1500
 * as the floor.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public class BasicFareCalculator implements IFareCalculator {

	@Override
	public int CalculateFare(double distance, double weight) {
		
		if(distance < 0) {
			throw new IllegalArgumentException("Distance cannot be negative");
		}
		
		if(weight < 0) {
			throw new IllegalArgumentException("Weight cannot be negative");
		}
		
		// E.g. 2.4 km and 7 kg: ceil gives 3, so 3 × 100 × 7 = 2100.
		int fare = (int)(0.5 + (100 * Math.ceil(distance) * weight));
		
		return Math.max(1500, fare);
	}

}
