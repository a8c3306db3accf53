/*
 * A price range slider that uses PARABOLA mode, so the low prices get more of the track, with a
 * label of amounts in the user's search currency.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;

public class DoubleSeekBarPrice extends DoubleSeekBarWithLabels {
    public DoubleSeekBarPrice(Context context) {
        super(context);
    }

    public DoubleSeekBarPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSeekBarPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context){
        super.init(context);
        getSeekBar().setCurrentMode(DoubleSeekBar.MODE.PARABOLA);
    }

    @Override
    protected CharSequence getTextFromValues(long minValue, long maxValue) {
        AwadSpannableStringBuilder spannableStringBuilder = new AwadSpannableStringBuilder(getContext());
        spannableStringBuilder.space();
        if (minValue == maxValue) {
            spannableStringBuilder.setTextSize(R.dimen.text_size_20).appendPriceWithCurrencySymbol(minValue, Currency.getUserSearchCurrency());
        } else {
            spannableStringBuilder.append(R.string.text_from_price).space().setTextSize(R.dimen.text_size_20).appendPriceWithCurrencySymbol(minValue, Currency.getUserSearchCurrency()).space().unset().append(R.string.text_to).space().setTextSize(R.dimen.text_size_20).appendPriceWithCurrencySymbol(maxValue, Currency.getUserSearchCurrency());
        }
        return spannableStringBuilder.build();
    }
}
