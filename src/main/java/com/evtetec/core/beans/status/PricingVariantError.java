/*
 * Enumerates the kinds of pricing-variant error, with Unknown as the catch-all constant.
 */
package com.evtetec.core.beans.status;

public enum  PricingVariantError {
    Unknown, TimeLimitTooClose, PriceTooHigh, OnlyDirectBuyAllowed, ReasonForUnavailability, ;
}
