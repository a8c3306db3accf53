/*
 * Service kinds of an order item; OrderAutoLoadHelper keeps only Avia and Hotels.
 */
package com.evtetec.android.main.account.orders.utils;

@Deprecated
public enum OrderServiceKey {
    UNKNOWN,
    Avia,
    Hotels,
    Insurance,
    AeroExpress,
    Onlinecheckin,
    AviaAncillary,
    TravelAbroadInsurance
}
