/*
 * Shows a deposit amount with its label, plus an error text tied to pricing variant errors.
 * setDeposit fills and reveals the label and value rows. setCurrentPriceVariant toggles only the
 * error text, from the PriceBean's error list, and leaves the deposit rows as they are.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.beans.PriceBean;

@Deprecated
public class PaymentDetailsEntityDepositView extends LinearLayout {

    private TextView mTextDepositLabel;
    private TextView mTextDepositValue;
    private TextView mTextError;

    public PaymentDetailsEntityDepositView(Context context) {
        super(context);
        init(context);
    }

    public PaymentDetailsEntityDepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentDetailsEntityDepositView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.payments_details_view_entity_deposit, this);
        setOrientation(VERTICAL);

        mTextDepositLabel = (TextView) findViewById(R.id.payments_details_view_entity_deposit_label);
        mTextDepositValue = (TextView) findViewById(R.id.payments_details_view_entity_deposit_text_count);
        mTextError = (TextView) findViewById(R.id.payments_details_view_entity_deposit_text_type_error);
    }

    /**
     * The label is the localized deposit string with ":" appended. The amount is formatted with
     * its currency symbol by the spannable builder. Both rows are made visible here, so this call
     * is what reveals them if the layout hides them.
     */
    public void setDeposit(int depositAmount,Currency currency){
        mTextDepositLabel.setText(getContext().getString(R.string.label_deposit) + ":");
        mTextDepositLabel.setVisibility(VISIBLE);
        AwadSpannableStringBuilder spanBuilder = new AwadSpannableStringBuilder(getContext());
        spanBuilder.appendPriceWithCurrencySymbol(depositAmount,currency);
        mTextDepositValue.setText(spanBuilder.build());
        mTextDepositValue.setVisibility(VISIBLE);

    }


    /**
     * mCurrentPrice must be non-null, because it is dereferenced before any check. A null or empty
     * error list hides the error text, while one or more errors show it.
     */
    public void setCurrentPriceVariant(PriceBean mCurrentPrice) {
        if (mCurrentPrice.getPricingVariantErrors() != null && mCurrentPrice.getPricingVariantErrors().size() > 0) {
            mTextError.setVisibility(VISIBLE);
        } else {
            mTextError.setVisibility(GONE);
        }
    }


}
