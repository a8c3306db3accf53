/*
 * Renders pricing variants for a Spinner: the closed spinner shows the pay system name plus a
 * currency label, and each dropdown row shows an optional pay system prefix followed by the total
 * price with its currency symbol. Both methods reuse the passed view when it is non-null and
 * otherwise inflate their own layout, so each layout must contain the ids looked up in that
 * method.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.flights.beans.PricingVariantData;

public class CashSpinnerAdapter extends DefaultListAdapter<PricingVariantData>{

    public CashSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View cashedView, PricingVariantData data) {
        View view = cashedView;
        if (cashedView == null){
            view = inflateView(R.layout.price_cash_spinner_item);
        }
        TextView text_payment_type = view.findViewById(R.id.price_cash_spinner_item_text_payment_type);
        TextView text_currency = view.findViewById(R.id.price_cash_spinner_item_text_currency);
        AwadSpannableStringBuilder currencyForDisplaying = new AwadSpannableStringBuilder(getContext());
        // The currency label is the currency constant's name, a space, then that currency's
        // symbol.
        currencyForDisplaying
                .append(data.currency().name())
                .space()
                .appendCurrencySymbol(data.currency());
        // paySystemTag() is resolved by name through PaySystemTag.valueOf, so the returned value
        // must match a constant name for valueOf to succeed.
        text_payment_type.setText(PaySystemTag.valueOf(data.paySystemTag()).getName());
        text_currency.setText(currencyForDisplaying.build());
        return view;
    }

    @Override
    protected View getDropDownView(View cashedView, PricingVariantData data) {
        View view = cashedView;
        if (cashedView == null){
            view = inflateView(R.layout.price_cash_spinner_item_dropdown);
        }
        TextView text_price = view.findViewById(R.id.price_cash_spinner_item_dropdown_text_price);
        AwadSpannableStringBuilder priceForDisplaying = new AwadSpannableStringBuilder(getContext());
        PaySystemTag paySystemTag = PaySystemTag.valueOf(data.paySystemTag());
        // A variant tagged Other gets no prefix, so its row shows only the price; any other tag
        // reads as its name, a comma and a space, then the price.
        if (paySystemTag != PaySystemTag.Other){
            priceForDisplaying.append(paySystemTag.getName()).comma().space();
        }
        priceForDisplaying.appendPriceWithCurrencySymbol(data.totalPrice(), data.currency());
        text_price.setText(priceForDisplaying.build());
        return view;
    }
}
