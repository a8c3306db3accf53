/*
 * Two kinds of promo code: fixed amount or percent.
 */
package com.evtetec.android.main.beans;

public enum PromoCodeType {
    Amount,
    Percent
}
