/*
 * Bundles a courier with one of its bookings; the constructor leaves Status null.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public class BookingDetails {
	
	public BookingDetails( Courier c, CourierBooking b ) {
		this.Courier = c;
		this.Booking = b;
	}

	public String Status;
	public Courier Courier;
	public CourierBooking Booking;
	
}
