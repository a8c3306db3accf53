/*
 * Status values reported for a service's availability or booking.
 */
package com.evtetec.core.beans.payment;

public enum ServiceAvailabilityStatus {
    Unknown,
    Reserved,
    Issued,
    Available,
    UnAvailable
}
