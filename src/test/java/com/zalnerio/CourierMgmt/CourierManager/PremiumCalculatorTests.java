/*
 * Drives BasicPremiumCalculator across its thresholds. Values of 9999 and 10000 test the
 * three-percent part, and each hazard type tests the fixed hazard charge.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

public class PremiumCalculatorTests {
	
	IPremiumCalculator pc;
	
	@BeforeEach
	public void Setup() {
		pc = new BasicPremiumCalculator();
	}
	
	@ParameterizedTest
	@MethodSource("premiumFareProvider")
	public void PremiumDataDrivenTest(int expectedResult, 
			HazardType hazard, int value, double distance, double weight) {
		
		Assertions.assertEquals(expectedResult, pc.CalculatePremium(hazard, value, distance, weight));	
	}
	
	/**
	 * 10000 × 0.03 gives 300 with no hazard; at 9999 only the hazard charge 1000 + 100 × 3 × 5 =
	 * 2500 applies, and both together give 2800.
	 */
	static Stream<Arguments> premiumFareProvider() {
		return Stream.of(
			Arguments.of(300, HazardType.NonHazardous, 10000, 	3.0,  5.0),
			Arguments.of(2500, HazardType.Biological,  9999,	3.0,  5.0),
			Arguments.of(2500, HazardType.Corrosive,   9999,	3.0,  5.0),
			Arguments.of(2500, HazardType.Flammable,   9999,	3.0,  5.0),
			Arguments.of(2800, HazardType.Corrosive,   10000, 	3.0,  5.0)
		);
	}
	
	@Test
	public void NonHazardousLowValue() {
		// The value is below 10000 and the package is non-hazardous, so both parts are skipped and
		// the premium stays 0.
		Assertions.assertEquals(0, pc.CalculatePremium(HazardType.NonHazardous, 9999,3.0, 5));		
	}
}
