/*
 * Lists service kinds by name, with Unknown listed first.
 */
package com.evtetec.android.main.beans;

public enum ServiceKeyType {
    Unknown,
    Avia,
    Hotels,
    Insurance,
    TravelAbroadInsurance,
    Atc,
    OnlineCheckin,
    AviaAncillary
}
