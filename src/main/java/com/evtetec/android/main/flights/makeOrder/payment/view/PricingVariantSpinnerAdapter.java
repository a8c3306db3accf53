/*
 * Formats pricing variants for the price spinner. The closed spinner shows a variant's total with
 * its currency symbol coloured blue and followed by a space, while the open list shows the total
 * and symbol without colour. Both methods reuse the view passed in and inflate their layout only
 * when it is null.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.flights.beans.PricingVariantData;

public class PricingVariantSpinnerAdapter extends DefaultListAdapter<PricingVariantData> {
    public PricingVariantSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View holderView, PricingVariantData item) {
        if (holderView == null) {
            holderView = inflateView(R.layout.pricing_variant_spinner_item);
        }

        // The text is rebuilt on every call, so a reused view always shows the current item's
        // price.
        AwadSpannableStringBuilder priceString = new AwadSpannableStringBuilder(getContext());
        priceString.appendPriceWithColoredCurrencySymbol(String.valueOf(item.totalPrice()), item.currency(), R.color.blue).space();


        ((TextView) holderView.findViewById(R.id.pricing_variant_spinner_item_text)).setText(priceString.build());

        return holderView;
    }

    @Override
    protected View getDropDownView(View holderView, PricingVariantData item) {
        if (holderView == null) {
            holderView = inflateView(R.layout.pricing_variant_spinner_item_dropdown);
        }

        AwadSpannableStringBuilder priceString = new AwadSpannableStringBuilder(getContext());
        // The dropdown layout's root must itself be a TextView, because the view is cast directly
        // rather than looked up by id.
        priceString.appendPriceWithCurrencySymbol(String.valueOf(item.totalPrice()), item.currency());

        ((TextView) holderView).setText(priceString.build());

        return holderView;
    }
}
