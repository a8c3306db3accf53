/*
 * Builds a hotel payment block from one layout: a card chooser, a price panel, a terms checkbox
 * with an info image, and a pay button. Card queries and card setting go to the inner
 * BuyPaymentCardPageView. The price panel stays hidden until one of the updatePriceView overloads
 * fills it from a reprice result. Taps on the terms image and the pay button go to the single
 * Listener from setListener. The pay tap is dropped while the block flag is set. isTermsAccept
 * only reads the checkbox, and the pay tap is not gated on it here.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.android.main.account.cards.PaymentCardView;
import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.List;

public class HotelPaymentView extends LinearLayout {

    private PricesViewHotel pricesViewHotel;
    private BuyPaymentCardPageView buyPaymentCardPageView;
    private CheckBox checkBoxTerms;
    private Listener listener;
    /**
     * Starts false, so pay taps reach the listener until setIsBlockedBtnPay(true). The flag is
     * read at tap time, so a change applies to the next tap.
     */
    private boolean isBlockedBtnPay;

    public HotelPaymentView(Context context) {
        super(context);
        init(context);
    }

    public HotelPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotelPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. Every lookup below expects its id in hotel_payment_view; if
     * an id is absent, the cast or the later call on that child fails.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.hotel_payment_view, this);

        buyPaymentCardPageView = (BuyPaymentCardPageView) findViewById(R.id.card_and_price_view_card);
        pricesViewHotel = (PricesViewHotel) findViewById(R.id.card_and_price_view_price);
        // Hidden so that no empty price block shows before a reprice result arrives.
        pricesViewHotel.setVisibility(GONE);

        checkBoxTerms = (CheckBox) findViewById(R.id.payments_details_terms_and_action_view_checkbox);
        checkBoxTerms.setText(R.string.label_accept_terms_hotel);
        ImageView termsBtn = (ImageView) findViewById(R.id.payments_details_terms_and_action_view_image);
        termsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be null before setListener is called; the tap is then ignored.
                if (listener != null) {
                    listener.onTermsButtonClick();
                }
            }
        });
        Button payBtn = (Button) findViewById(R.id.payments_details_terms_and_action_view_btn);
        payBtn.setText(R.string.button_make_payment);
        payBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap needs both a listener and an unblocked flag; either one missing makes it a
                // no-op.
                if (listener != null && !isBlockedBtnPay) {
                    listener.onBuyButtonClick();
                }
            }
        });
    }

    public BuyPaymentCardPageView getBuyPaymentCardPageView() {
        return buyPaymentCardPageView;
    }

    public void updateCardView() {
    }

    public List<PaymentCardView> getCardPageView() {
        return buyPaymentCardPageView.getmCardViewList();
    }

    public boolean isPaymentCardValid() {
        return buyPaymentCardPageView.isPaymentCardValid();
    }

    public PaymentCardBean getPaymentCard() {
        return buyPaymentCardPageView.getCurrentPaymentCard();
    }

    /**
     * The card is set on the payment view inside the page view, not on the page view itself.
     */
    public void setPaymentCard(PaymentCardBean paymentCard) {
        buyPaymentCardPageView.getPaymentView().setCard(paymentCard);
    }

    /**
     * The night count comes from the search params' getDaysBetween(). Otherwise this matches the
     * int overload: the same result fields go in and the panel is shown.
     */
    public void updatePriceView(HotelRepriceWrapper.Result result, HotelListParams params) {
        pricesViewHotel.setData(result.getDailyPriceToShow(), params.getDaysBetween(), result.getTotalDiscountToShow(), result.getTotalAmountToShow(), result.getCurrency(), result.getBonus());
        pricesViewHotel.setVisibility(VISIBLE);
    }

    /**
     * For callers that already hold the night count, for example 3 for a three-night stay.
     */
    public void updatePriceView(HotelRepriceWrapper.Result result, int daysBetween) {
        pricesViewHotel.setData(result.getDailyPriceToShow(), daysBetween, result.getTotalDiscountToShow(), result.getTotalAmountToShow(), result.getCurrency(), result.getBonus());
        pricesViewHotel.setVisibility(VISIBLE);
    }

    public boolean isTermsAccept() {
        return checkBoxTerms.isChecked();
    }

    public void setIsBlockedBtnPay(boolean val) {
        this.isBlockedBtnPay = val;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        public void onTermsButtonClick();

        public void onBuyButtonClick();

    }

}
