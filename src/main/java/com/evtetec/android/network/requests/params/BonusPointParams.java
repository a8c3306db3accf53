/*
 * Builds the GET query for the bonus point history of a fixed account and currency. The date range
 * runs from epoch zero up to tomorrow, with RUB, the short language key, the partner and the JSON
 * marker appended.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;

import java.util.Calendar;

public class BonusPointParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 5807467252304033978L;

    @Override
    protected void initRequestParams() {
        addParam("AccName", "AwadBonus2");
        addParam("AccCurrency", "APP");
        // Time zero is formatted as the start date, so the range starts at the epoch.
        addParam("DateFrom", DateConverter.getString(0, "dd.MM.yyyy"));
        Calendar calendar = Calendar.getInstance();
        // One day is added to the device's current time, so entries dated today still fall inside
        // the range.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        addParam("DateTo", DateConverter.getString(calendar.getTimeInMillis(), "dd.MM.yyyy"));
        addParam("Currency", Currency.RUB.name());
        addLanguageShortParams();
        addPartnerParams();
        addJsonSerializeParam();
    }
}
