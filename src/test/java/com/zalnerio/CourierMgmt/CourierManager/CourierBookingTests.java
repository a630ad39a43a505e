/*
 * Checks how CourierBooking builds its fare from a route's distance, the package weight and its
 * calculators. Hand-written mocks and Mockito stubs fix the fare at 100 and the premium at 33.
 * With these, the booking sums them to 133 and passes distance 2.4 and weight 5 through. The
 * failure case shows that the fare calculator runs first and that its exception stops the premium
 * call. The remaining tests use the real BasicFareCalculator from Setup, with routes from
 * FakeGoogleMapper's table.
 */
package com.zalnerio.CourierMgmt.CourierManager;

import com.zalnerio.CourierMgmt.GoogleMapClient.GoogleRoute;
import com.zalnerio.CourierMgmt.GoogleMapClient.IGoogleMapApi;

import java.time.Duration;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.mockito.ArgumentMatchers;
import org.mockito.Mockito;

public class CourierBookingTests {
	
	IFareCalculator fareCalculator;
	IGoogleMapApi googleMapper;
	CourierBooking booking;
	
	/**
	 * Runs before each test so that every test gets fresh instances; several tests declare local
	 * variables that shadow these fields.
	 */
	@BeforeEach
	public void Setup() {
		fareCalculator = new BasicFareCalculator();
		googleMapper = new FakeGoogleMapper();
	}
	
	@Test
	public void PremiumFareUsingHandCraftedMockObjects() {
		// These values mirror the Mockito stubs in the next test: results of 100 and 33 for inputs
		// of distance 2.4, weight 5, Corrosive and 12000.
		MockFareCalculator fareCalculator = new MockFareCalculator(100, 2.4, 5);
		MockPremiumCalculator premiumCalculator = new MockPremiumCalculator(33, HazardType.Corrosive, 12000, 2.4, 5);
		
		GoogleRoute r = new GoogleRoute();
		r.Destination = "Home";
		r.Origin = "Work";
		r.Distance = 2.4;
		r.Duration = Duration.ofMinutes(20);

		MockGoogleMapApi mockMapApi = new MockGoogleMapApi(r,"Work", "Home",1);
			
		// The route is fetched through the mock so that the call is counted, and the booking's
		// distance of 2.4 comes from r.Distance.
		booking = new CourierBooking(5.0, mockMapApi.GetRoute("Work", "Home"),  fareCalculator, premiumCalculator);
		booking.PackageHazardType = HazardType.Corrosive;
		booking.PackageValue = 12000;
		
		int fare = booking.GetFare();
		
		// 100 from the fare stub plus 33 from the premium stub.
		Assertions.assertEquals( 133, fare); 
		
		Assertions.assertTrue( fareCalculator.ExpectationsHaveBeenMet() );
		Assertions.assertTrue( premiumCalculator.ExpectationsHaveBeenMet() );
		Assertions.assertTrue( mockMapApi.ExpectationsHaveBeenMet() );
	}
	
	@Test
	public void PremiumFareUsingMockito() {
		IFareCalculator fareCalculator = Mockito.mock(IFareCalculator.class);
		IPremiumCalculator premiumCalculator = Mockito.mock(IPremiumCalculator.class);
		
		GoogleRoute r = new GoogleRoute();
		r.Destination = "Home";
		r.Origin = "Work";
		r.Distance = 2.4;
		r.Duration = Duration.ofMinutes(20);
		
		IGoogleMapApi mockMapApi = Mockito.mock(IGoogleMapApi.class);
		
		Mockito.when(mockMapApi.GetRoute("Work", "Home")).thenReturn(r);
		// The weight 5 is an int literal widened to double, so this stub matches
		// CalculateFare(2.4, 5.0).
		Mockito.when(fareCalculator.CalculateFare(2.4, 5)).thenReturn(100);
		Mockito.when(premiumCalculator.CalculatePremium(HazardType.Corrosive, 12000, 2.4, 5)).thenReturn(33);
		
		booking = new CourierBooking(5.0, mockMapApi.GetRoute("Work", "Home"),  fareCalculator, premiumCalculator);
		booking.PackageHazardType = HazardType.Corrosive;
		booking.PackageValue = 12000;
		
		int fare = booking.GetFare();
		
		Assertions.assertEquals( 133, fare); 
		
		// times(1) counts the single GetRoute call made while building the booking; any second
		// lookup would fail verification.
		Mockito.verify(mockMapApi, Mockito.times(1)).GetRoute(ArgumentMatchers.eq("Work"), ArgumentMatchers.eq("Home"));
		Mockito.verify(fareCalculator, Mockito.times(1)).CalculateFare(ArgumentMatchers.eq(2.4), ArgumentMatchers.eq(5.0));
		Mockito.verify(premiumCalculator, Mockito.times(1)).CalculatePremium(ArgumentMatchers.eq(HazardType.Corrosive), ArgumentMatchers.eq(12000), ArgumentMatchers.eq(2.4), ArgumentMatchers.eq(5.0));
	}
	
	@Test
	public void PremiumFareIllegalPackage() {
		IFareCalculator fareCalculator = Mockito.mock(IFareCalculator.class);
		IPremiumCalculator premiumCalculator = Mockito.mock(IPremiumCalculator.class);
		
		GoogleRoute r = new GoogleRoute();
		r.Destination = "Home";
		r.Origin = "Work";
		r.Distance = 2.4;
		r.Duration = Duration.ofMinutes(20);
		
		IGoogleMapApi mockMapApi = Mockito.mock(IGoogleMapApi.class);
		
		Mockito.when(mockMapApi.GetRoute("Work", "Home")).thenReturn(r);
		// Both stubs throw, and assertThrows checks only the exception type, so the verifications
		// below are what show which calculator raised it.
		Mockito.when(fareCalculator.CalculateFare(2.4, 5)).thenThrow(new IllegalArgumentException("Fare calculation failed"));
		Mockito.when(premiumCalculator.CalculatePremium(HazardType.Corrosive, 12000, 2.4, 5)).thenThrow(new IllegalArgumentException("Premium fare calculation failed"));
		
		booking = new CourierBooking(5.0, mockMapApi.GetRoute("Work", "Home"),  fareCalculator, premiumCalculator);
		booking.PackageHazardType = HazardType.Corrosive;
		booking.PackageValue = 12000;
		
		IllegalArgumentException x = Assertions.assertThrows(IllegalArgumentException.class, () -> { booking.GetFare();} );
		
		Mockito.verify(mockMapApi, Mockito.times(1)).GetRoute(ArgumentMatchers.eq("Work"), ArgumentMatchers.eq("Home"));
		Mockito.verify(fareCalculator, Mockito.times(1)).CalculateFare(ArgumentMatchers.anyDouble(), ArgumentMatchers.anyDouble());
		// never() proves the premium is not computed once the base fare has failed.
		Mockito.verify(premiumCalculator, Mockito.never()).CalculatePremium(ArgumentMatchers.any(HazardType.class), ArgumentMatchers.anyInt(), ArgumentMatchers.anyDouble(), ArgumentMatchers.anyDouble());
	}	
	
	@Test
	public void FareForLargeDistanceAndWeight() {
		IGoogleMapApi googleMapApi = new FakeGoogleMapper();
		// Uses the three-argument constructor, so no premium calculator is supplied; the table
		// route is 2.4 long and takes 30 minutes.
		booking = new CourierBooking(10.0, googleMapApi.GetRoute("Bridge of Sighs","Venice Station"),  fareCalculator);
		int fare = booking.GetFare();
		
		Assertions.assertEquals( 3000, fare); 
	}
	
	@Test
	public void FareForSmallDistanceAndWeight() {
		IGoogleMapApi googleMapApi = new FakeGoogleMapper();
		// A weight of 1.0 over distance 2.4 falls far below the fare calculator's minimum, so 1500
		// is expected.
		booking = new CourierBooking(1.0, googleMapApi.GetRoute("Bridge of Sighs","Venice Station"), fareCalculator);
		int fare = booking.GetFare();		
		Assertions.assertEquals( 1500, fare);
	}
	
	@Test
	public void FareWithInvalidWeight()
	{
		// The route is built directly, bypassing the mapper; the negative weight must make GetFare
		// throw rather than the constructor, because construction happens outside assertThrows.
		booking = new CourierBooking(-1.0, new FakeGoogleRoute("Bridge of Sighs", "Venice Station", 1, 100), fareCalculator);
		
		IllegalArgumentException x = 
				Assertions.assertThrows(IllegalArgumentException.class, () -> { booking.GetFare(); });
		Assertions.assertNotNull(x);
	}
	
	@ParameterizedTest
	@MethodSource("routeFareProvider")
	public void AssortedWeightsAndDistances(String pickup, String drop, double weight, int expectedPrice) {
		IGoogleMapApi googleMapApi = new FakeGoogleMapper();
		booking = new CourierBooking(weight, googleMapApi.GetRoute(pickup, drop), fareCalculator);		
		int fare = booking.GetFare();
		
		Assertions.assertEquals(expectedPrice, fare); 		
	}
	
	
	/**
	 * The trailing comments give each route's table distance and minutes; the first two rows fall
	 * below the fare floor and so expect 1500.
	 */
	static Stream<Arguments> routeFareProvider() {
		return Stream.of(
				Arguments.of("Bridge of Sighs","Venice Station", 5.0, 1500), // 2.4, 30
				Arguments.of("Gallerie del'Accademia", "Rialto Bridge", 7.0, 1500), // 1.2, 16
				Arguments.of("Rialto Bridge", "Venice Station", 8.0, 1600) // 1.6, 20
			);
	}
}
