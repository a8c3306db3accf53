/*
 * Whether a promo code's discount is shown as a percent or an amount.
 */
package com.evtetec.core.beans;

public enum  PromoCodeType {
    Amount,
    Percent
}
