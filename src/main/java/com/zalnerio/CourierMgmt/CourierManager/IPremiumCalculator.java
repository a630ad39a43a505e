/*
 * Computes an integer premium from hazard class, declared value, distance and weight.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public interface IPremiumCalculator {
	public int CalculatePremium(HazardType hazardType, 
								int packageValue,  
								double distance, 
								double weight);
			
}
