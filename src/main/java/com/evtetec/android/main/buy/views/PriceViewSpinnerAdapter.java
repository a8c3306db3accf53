/*
 * Adapts a list of PriceBean items into spinner rows showing formatted totals. The closed spinner
 * and its dropdown use separate layouts, and each layout's root is cast directly to TextView. A
 * recycled convertView is reused, and a new one is inflated only when none is passed in.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.flights.beans.PriceBean;

@Deprecated
public class PriceViewSpinnerAdapter extends DefaultListAdapter<PriceBean> {

    public PriceViewSpinnerAdapter(Context context) {
        super(context);
    }

    /**
     * The closed view shows "=" and a space, then the total with its currency symbol colored blue,
     * then a trailing space. This is the form shown in the spinner field itself.
     */
    @Override
    protected View getView(View convertView, PriceBean price) {
        if (convertView == null) {
            convertView = inflateView(R.layout.price_view_spinner_item);
        }
        AwadSpannableStringBuilder spanBuilder = new AwadSpannableStringBuilder(getContext());
        spanBuilder.append("=").space();
        spanBuilder.appendPriceWithColoredCurrencySymbol(price.getTotalPrice(), price.getCurrency(), R.color.blue).space();
        ((TextView) convertView).setText(spanBuilder.build());
        return convertView;
    }

    @Override
    protected View getDropDownView(View convertView, PriceBean price) {
        if (convertView == null) {
            convertView = inflateView(R.layout.price_view_spinner_item_dropdown);
        }
        AwadSpannableStringBuilder spanBuilder = new AwadSpannableStringBuilder(getContext());
        spanBuilder.appendPriceWithCurrencySymbol(price.getTotalPrice(), price.getCurrency());
        ((TextView) convertView).setText(spanBuilder.build());
        return convertView;
    }


}
