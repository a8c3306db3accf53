/*
 * Reports opening of the payment step of the flight order, using the base screen info only.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

import java.util.HashMap;

public class GTMMakeOrderPayment extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "MakeOrderPayment";
    }

    @Override
    protected String getPageType() {
        return "MakeOrderAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    private String getScreenLocation(){
        return "MakeOrderPayment";
    }

    public void openScreen() {

        openScreenEvent(getScreenName(), getScreenBaseInfo());


    }

    /**
     * The field is static and starts null, so one map is shared by every instance and by any class
     * that assigns it.
     */
    public static HashMap<String, Object> payClickParams;
}
