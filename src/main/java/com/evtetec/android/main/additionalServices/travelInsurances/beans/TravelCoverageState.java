/*
 * Names three coverage levels, NONE, PART and ALL, with no further data.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

public enum TravelCoverageState {NONE, PART, ALL}
