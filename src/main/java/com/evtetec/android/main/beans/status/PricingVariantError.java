/*
 * Lists five error kinds for a pricing variant; the enum holds no data or behavior.
 */
package com.evtetec.android.main.beans.status;

public enum PricingVariantError {
    Unknown,
    TimeLimitTooClose,
    PriceTooHigh,
    OnlyDirectBuyAllowed,
    ReasonForUnavailability
}
