/*
 * Classifies package hazards; any value except NonHazardous triggers the hazard charge.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public enum HazardType {
	NonHazardous,
	Biological,
	Corrosive,
	Flammable
}
