/*
 * Wraps a BuyPaymentCardPageView with header and footer labels and an error text. Card list reads,
 * card setting, validation and current-card reads all pass straight to that inner view.
 * setCurrentPriceVariant switches the block between two exclusive states: the error text alone, or
 * the labels together with the card chooser.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.account.cards.PaymentCardView;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PaymentDetailsCardView extends LinearLayout {

    private BuyPaymentCardPageView mCardsView;

    private TextView mTextError;


    public PaymentDetailsCardView(Context context) {
        super(context);
        init(context);
    }

    public PaymentDetailsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentDetailsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before the lookups, since findViewById only sees children once they are
     * attached.
     */
    private void init(Context context) {
        inflate(context, R.layout.payments_details_view_card, this);
        setOrientation(VERTICAL);

        mCardsView = (BuyPaymentCardPageView) findViewById(R.id.payments_details_view_card_buy_payment_card_view);
        mTextError = (TextView) findViewById(R.id.payments_details_view_card_text_type_error);
    }

	public List<PaymentCardView> getCardsViewsList() {
		return mCardsView.getmCardViewList();
	}

	public void setCard(PaymentCardBean card) {
		mCardsView.setCard(card);
	}

    public boolean isCurrentCardDataValid() {
        return mCardsView.isPaymentCardValid();
    }

    public PaymentCardBean getCurrentPaymentCard() {
        return mCardsView.getCurrentPaymentCard();
    }

    /**
     * A non-empty list, for example one PricingVariantError, shows only the error text and hides
     * the header, card view and footer. A null or empty list does the reverse. Each branch sets
     * all four views, so the two states never mix, whatever was shown before.
     */
    public void setCurrentPriceVariant(ArrayList<PricingVariantError> mErrors) {
        if (mErrors != null && mErrors.size() > 0) {
            mTextError.setVisibility(VISIBLE);
            findViewById(R.id.payments_details_view_card_label_header).setVisibility(GONE);
            mCardsView.setVisibility(GONE);
            findViewById(R.id.payments_details_view_card_label_footer).setVisibility(GONE);
        } else {
            mTextError.setVisibility(GONE);
            findViewById(R.id.payments_details_view_card_label_header).setVisibility(VISIBLE);
            mCardsView.setVisibility(VISIBLE);
            findViewById(R.id.payments_details_view_card_label_footer).setVisibility(VISIBLE);
        }
    }

}
