/*
 * Lists payment method kinds that Gson matches by name; the enum is marked deprecated.
 */
package com.evtetec.android.main.hotels.beans;

@Deprecated
public enum PaymentMethod {

    PayPal,
    CreditCard,
    OnlineBank,
    InternetBank,
    Cash

}
