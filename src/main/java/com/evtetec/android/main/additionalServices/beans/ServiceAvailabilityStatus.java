/*
 * Availability states an additional service can report, from unknown to issued.
 */
package com.evtetec.android.main.additionalServices.beans;

public enum ServiceAvailabilityStatus {
    Unknown, Reserved, Issued,
    Available, UnAvailable
}
