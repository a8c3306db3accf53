/*
 * Reports analytics for the 3D Secure step of the flight order: opening the screen, tapping close,
 * confirming or cancelling that close, and the order status the server returns. Each event method
 * builds a map with getEventBaseInfo and hands it to pushAWAD with a label. The three overrides
 * supply the screen name, page type and portal strings to the base class.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

import java.util.Map;

public class GTM3DSecure extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "3DSecure";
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

    public void eventClickClose3DSecure() {
        pushAWAD("Авиа 102 - клик по кнопке закрыть",
                getEventBaseInfo("Interactions", "click", "close3DSecure"));
    }

    public void eventClickConfirmClose3DSecure() {
        pushAWAD("Авиа 103 - подтверждение закрытия",
                getEventBaseInfo("Interactions", "click", "confirmClose3DSecure"));
    }

    public void eventClickCancelClose3DSecure() {
        pushAWAD("Авиа 104 - отмена закрытия экрана", getEventBaseInfo(
                "Interactions", "click", "cancelClose3DSecure"));
    }

    //105 - статус заказа получаемый по запросу от сервера
    public void eventReceiveFinishStatus(String status) {
        // This is a non-interaction event. The base map gets the "3DS" context and then the
        // received status, and a later putAll overwrites any key an earlier one set.
        Map<String, Object> values = getEventBaseInfo("Non-Interactions",
                "receive", "finishStatus");
        values.putAll(getEventContextInfo("3DS"));
        values.putAll(getEventContentInfo(status));
        pushAWAD("Авиа 105 - статус заказа получаемый по запросу от сервера", values);
    }
}
