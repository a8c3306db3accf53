/*
 * Reports that an error or warning dialog was opened. It builds an Interactions/open/message event
 * carrying the error text, context and content, then pushes it as an AWAD event through the base
 * class, which sets ecommerce to null and adds language and currency.
 */
package com.evtetec.android.analytic.screens;

import java.util.Map;

public class GTMAllScreens extends BaseGTMScreen {

    public void eventShowErrorDialog(final String errorText,
                                     final String eventContext,
                                     final String eventContent) {
        // Any failure while building or pushing is only logged with this method's name, so
        // analytics errors never reach the dialog code.
        try {
            Map<String, Object> eventInfo = getEventBaseInfo(CATEGORY_INTERACTIONS,
                    ACTION_OPEN, "message");
            eventInfo.putAll(getEventErrorInfo(errorText));
            eventInfo.putAll(getEventContextInfo(eventContext));
            eventInfo.putAll(getEventContentInfo(eventContent));
            pushAWAD("Авиа 6 - Открытие диалогового окна с ошибкой/предупреждением", eventInfo);
        } catch (Exception e) {
            logEventError("eventShowErrorDialog", e.toString());
        }
    }
}
