/*
 * Serializable holder of one pay system name, set and read through bean accessors.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import java.io.Serializable;

public class TokenPaySystem implements Serializable {

    private String paySystem;

    public String getPaySystem() {
        return paySystem;
    }

    public void setPaySystem(String paySystem) {
        this.paySystem = paySystem;
    }
}
