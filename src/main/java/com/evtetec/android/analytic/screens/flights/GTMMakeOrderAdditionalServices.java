/*
 * Reports only the opening of the additional services step of the flight order, with the base
 * screen info alone. Its screen name is "MakeOrderPolicies", not the class name.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

public class GTMMakeOrderAdditionalServices extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "MakeOrderPolicies";
    }

    @Override
    protected String getPageType() {
        return "MakeOrderAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }


    public void openScreen() {
        openScreenEvent(getScreenName(), getScreenBaseInfo());
    }
}
