/*
 * Carries an old price, a new price and a currency, mapped from JSON through the Gson names, and
 * turns them into styled text for a price-change notice. Each display method builds a fresh
 * AwadSpannableStringBuilder from the given Context, so nothing is shared between calls.
 */
package com.evtetec.android.main.flights.beans;

import android.content.Context;

import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceChangeInfoBean implements Serializable {

    private static final long serialVersionUID = -6956088019499466243L;

    @SerializedName("NewPrice")
    public long newPrice;

    @SerializedName("Currency")
    public Currency currency;

    @SerializedName("OldPrice")
    public long oldPrice;

    /**
     * Puts the old price on the first line and the signed difference on the second. For example,
     * old 1000 and new 1200 give 1000 and then a difference of 200, while a drop to 900 gives
     * -100.
     */
    public CharSequence getPriceChange(Context context) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);

        long difference = newPrice - oldPrice;

        builder.appendPriceWithCurrencySymbol(oldPrice, currency).nl();
        builder.appendPriceWithCurrencySymbolAndSing(difference, currency);

        return builder.build();
    }

    public CharSequence getPriceTotal(Context context) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.append("=").space();
        builder.appendPriceWithCurrencySymbol(newPrice, currency);

        return builder.build();
    }

    /**
     * True only for a strict increase, so equal prices return false.
     */
    public boolean isNewPriceBigger() {
        return (newPrice - oldPrice) > 0;
    }
}
