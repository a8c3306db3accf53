/*
 * Shows the surcharge due for exchanging a ticket and collects the card used to pay it. Order data
 * arrives in the launching intent's extras and is copied into fields by loadDataFromExtras. The
 * toolbar and view setup then read those fields to show the order number, the payment deadline and
 * the amount of the ticket's pending exchange request. Pressing pay checks the entered card and,
 * if it is valid, opens PayForExchangeConfirmActivity with the same data plus the card; when that
 * screen returns RESULT_OK, this one exits through returnWithReloadOrder.
 */
package com.evtetec.android.main.exchanges.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.buy.views.PaymentDetailsCardView;
import com.evtetec.android.main.exchanges.BaseChangingOrderStateActivity;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

public class PayForExchangeActivity extends BaseChangingOrderStateActivity {

    /**
     * The caller must use these keys when filling the launching intent; the ticket, segment list
     * and phone are read back with getSerializableExtra and cast, so they must be stored as those
     * types.
     */
    public static final String EXTRAS_KEY_ORDER_NUMBER = "extras_key_order_number";
    public static final String EXTRAS_KEY_TICKET = "extras_key_ticket";
    public static final String EXTRAS_KEY_CURRENT_SEGMENTS = "extras_key_current_segments";
    public static final String EXTRAS_KEY_PHONE_DATA = "extras_key_phone_data";
    public static final String EXTRAS_KEY_EMAIL = "extras_key_email";

    /**
     * Request code offered to callers that start this screen for a result; nothing in this class
     * reads it.
     */
    public static final int REQUEST_CODE = 740;

    private String mOrderNumber;
    private FlightsOrderData.Ticket mTicket;
    private ArrayList<FlightsOrderData.Segment> mCurrentSegments;
    private PhoneData mPhone;
    private String mEmail;

    private TextView mTextTimeLimit;
    private PaymentDetailsCardView mPaymentCardView;
    private TextView mTextPrice;

    private Button mButtonPay;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderNumber = getStringExtra(EXTRAS_KEY_ORDER_NUMBER);
        mTicket = (FlightsOrderData.Ticket) getSerializableExtra(EXTRAS_KEY_TICKET);
        mCurrentSegments = (ArrayList<FlightsOrderData.Segment>) getSerializableExtra(EXTRAS_KEY_CURRENT_SEGMENTS);
        mPhone = (PhoneData) getSerializableExtra(EXTRAS_KEY_PHONE_DATA);
        mEmail = getStringExtra(EXTRAS_KEY_EMAIL);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        final PseudoToolBar toolBar = findViewById(R.id.pay_for_exchange_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_surcharge_for_exchange);
        toolBar.setSubTitle(getString(R.string.label_order)
                + " "
                + getString(R.string.text_number_localized)
                + " "
                + mOrderNumber);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mTextTimeLimit = findViewById(R.id.pay_for_exchange_ac_text_time_limit);
        // The deadline text is set only when the ticket has a pending exchange request with a time
        // limit; otherwise the view keeps what the layout gives it. The time is formatted with the
        // current time zone added before it fills the format string.
        if (mTicket.waitingForPaymentExchangeRequest() != null
                && mTicket.waitingForPaymentExchangeRequest().timeLimitDateTime() != null) {
            mTextTimeLimit.setText(
                    String.format(getString(R.string.text_requires_payment_before),
                            TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(mTicket.waitingForPaymentExchangeRequest().timeLimitDateTime(),
                                    TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)));
        }

        mPaymentCardView = findViewById(R.id.pay_for_exchange_ac_payment_card);

        mTextPrice = findViewById(R.id.pay_for_exchange_ac_text_price);
        final AwadSpannableStringBuilder spannableStringBuilder = new AwadSpannableStringBuilder(this);
        // The amount and currency come from the same pending exchange request that the confirm
        // screen later charges.
        spannableStringBuilder.appendPriceWithCurrencySymbol(mTicket.waitingForPaymentExchangeRequest().amount(),
                mTicket.waitingForPaymentExchangeRequest().currency());
        mTextPrice.setText(spannableStringBuilder.build());

        mButtonPay = findViewById(R.id.pay_for_exchange_ac_button_pay);
        mButtonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is checked before leaving this screen. An invalid card shows the card
                // validation message in a dialog tagged as needing no action, so the user stays
                // here.
                if (mPaymentCardView.isCurrentCardDataValid()) {
                    startConfirmActivity();
                } else {
                    showActionWarningDialog(ScreenValidateError.Card.getMessageId(), R.string.button_ok, "dialog_tag_no_action");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the confirm screen closes this one; any other result code,
        // or another request code, leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == PayForExchangeConfirmActivity.REQUEST_CODE) {
            returnWithReloadOrder();
        }
    }

    /**
     * Forwards the order data unchanged, plus the card currently entered. The confirm screen
     * defines its own key constants, which hold the same strings as this class's keys.
     */
    private void startConfirmActivity() {
        Intent intent = new Intent(PayForExchangeActivity.this, PayForExchangeConfirmActivity.class);
        intent.putExtra(PayForExchangeConfirmActivity.EXTRAS_KEY_ORDER_NUMBER, mOrderNumber);
        intent.putExtra(PayForExchangeConfirmActivity.EXTRAS_KEY_TICKET, mTicket);
        intent.putExtra(PayForExchangeConfirmActivity.EXTRAS_KEY_CURRENT_SEGMENTS, mCurrentSegments);
        intent.putExtra(PayForExchangeConfirmActivity.EXTRAS_KEY_CREDIT_CARD, mPaymentCardView.getCurrentPaymentCard());
        intent.putExtra(PayForExchangeConfirmActivity.EXTRAS_KEY_EMAIL, mEmail);
        intent.putExtra(PayForExchangeConfirmActivity.EXTRAS_KEY_PHONE_DATA, mPhone);
        startActivityForResult(intent, PayForExchangeConfirmActivity.REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_for_exchange_ac;
    }

    @Override
    protected boolean isNeedToCatchBackPress() {
        return false;
    }
}
