/*
 * Plain enum of service kinds, with Unknown as its first constant.
 */
package com.evtetec.core.beans;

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
