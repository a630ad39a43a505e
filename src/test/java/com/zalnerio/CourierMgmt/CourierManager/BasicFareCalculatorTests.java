/*
 * Pins down BasicFareCalculator's results with fixed cases and JUnit parameterized sources. The
 * fare is 100 per unit of distance times weight, with a floor of 1500. Zero inputs are accepted,
 * while a negative distance or weight is rejected with a specific message. The data-driven methods
 * repeat the single cases through MethodSource factories. The last pair exercises a multi-argument
 * source without touching the calculator.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

public class BasicFareCalculatorTests {
	
	@Test
	void StandardFareLowerBound()
	{
		IFareCalculator fc = new BasicFareCalculator();
		int fare = fc.CalculateFare(3, 5);
		// 3 × 5 × 100 is exactly 1500, so this case sits where the formula meets the floor.
		Assertions.assertEquals(1500, fare);
	}
	
	@Test
	void StandardFareHigh()
	{
		IFareCalculator fc = new BasicFareCalculator();
		int fare = fc.CalculateFare(30, 50);
		// 30 × 50 = 1500, and times 100 that gives 150000, well above the floor.
		Assertions.assertEquals(150000, fare);
	}
	
	@Test
	void FifteenEuroMinimumFareLowerBound()
	{
		IFareCalculator fc = new BasicFareCalculator();
		int fare = fc.CalculateFare(0, 0);
		Assertions.assertEquals(1500, fare);
	}
	
	@Test
	void FifteenEuroMinimumFareUpperBound()
	{
		IFareCalculator fc = new BasicFareCalculator();
		int fare = fc.CalculateFare(2.99, 4.99);
		// 2.99 × 4.99 is about 14.92, which would give about 1492, so the 1500 floor applies.
		Assertions.assertEquals(1500, fare);
	}
	
	@Test
	void NegativeDistance()
	{
		IFareCalculator fc = new BasicFareCalculator();
		
		IllegalArgumentException argEx = 
				Assertions.assertThrows(IllegalArgumentException.class,
				() -> { fc.CalculateFare(-0.01, 1); });
		Assertions.assertNotNull(argEx);
		// The exact message text is asserted, so rewording it in the calculator breaks this test.
		Assertions.assertEquals("Distance cannot be negative", argEx.getMessage());
	}
	
	@Test
	void NegativeWeight()
	{
		IFareCalculator fc = new BasicFareCalculator();
		
		IllegalArgumentException argEx = 
				Assertions.assertThrows(IllegalArgumentException.class,
				() -> { fc.CalculateFare(1, -.01); });
		Assertions.assertNotNull(argEx);
		Assertions.assertEquals("Weight cannot be negative", argEx.getMessage());
	}
	
	@Test
	void NegativeWeightAndDistance()
	{
		IFareCalculator fc = new BasicFareCalculator();
		
		// No message is asserted here, so this passes whichever of the distance or weight checks
		// raises the exception.
		Assertions.assertThrows(IllegalArgumentException.class,
				() -> { fc.CalculateFare(-0.01, -.01); });
	}
		
	
	@ParameterizedTest
	@MethodSource("distanceWeightAndExpectedFareProvider")
	void ValidFares(double distance, double weight, int expectedFare)
	{
		IFareCalculator fc = new BasicFareCalculator();
		
		int fare = fc.CalculateFare(distance, weight);
		Assertions.assertEquals(expectedFare, fare);
	}
	
	/**
	 * Must be static for MethodSource under JUnit's default per-method test lifecycle; each
	 * Arguments row maps by position onto ValidFares' parameters.
	 */
	static Stream<Arguments> distanceWeightAndExpectedFareProvider()
	{
		return Stream.of( 
				Arguments.of(3.0, 5.0, 1500), 
				Arguments.of(30.0, 50.0, 150000),
				Arguments.of(0.0, 0.0, 1500),
				Arguments.of(2.99, 4.99, 1500)
			);
	}
	
	@ParameterizedTest
	@MethodSource("distanceAndWeightProvider")
	void InValidFares(double distance, double weight)
	{
		IFareCalculator fc = new BasicFareCalculator();
		
		IllegalArgumentException argEx = 
				Assertions.assertThrows(IllegalArgumentException.class,
						() -> { fc.CalculateFare(distance, weight); });
		Assertions.assertNotNull(argEx);
		
	}
	
	static Stream<Arguments> distanceAndWeightProvider()
	{
		return Stream.of( 
				Arguments.of(-0.01, 1.0),
				Arguments.of(1.0,-.01),
				Arguments.of(-0.01, -.01)
			);
	}

	
	@ParameterizedTest
	@MethodSource("stringIntAndListProvider")
	void testWithMultiArgMethodSource(String str, int num, List<String> list) {
	    Assertions.assertEquals(3, str.length());
	    Assertions.assertTrue(num >=1 && num <=2);
	    Assertions.assertEquals(2, list.size());
	} 
	
	static Stream<Arguments> stringIntAndListProvider() {
	    return Stream.of(
	      Arguments.of("foo", 1, Arrays.asList("a", "b")),
	      Arguments.of("bar", 2, Arrays.asList("x", "y"))
	    );
	} 

}
