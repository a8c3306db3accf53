/*
 * Final step of paying an exchange surcharge: it lists what is being paid for and, on
 * confirmation, charges the card against the ticket's pending exchange invoice. Extras loaded in
 * loadDataFromExtras feed both the list built by getConfirmListItems and the parameters built by
 * requestPayForExchange. The pay-invoice request's listener is registered in initRequests, so that
 * listener decides what happens after a request is sent. Success returns with an order reload,
 * data errors show a dialog, and network errors offer a retry that onDialogButtonClick routes back
 * to requestPayForExchange.
 */
package com.evtetec.android.main.exchanges.pay;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerAdapter;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.exchanges.BaseChangingOrderStateActivity;
import com.evtetec.android.main.exchanges.pay.beans.FlightsConfirmItem;
import com.evtetec.android.main.exchanges.pay.beans.FlightsConfirmItemDirection;
import com.evtetec.android.main.exchanges.pay.beans.FlightsConfirmItemLabel;
import com.evtetec.android.main.exchanges.pay.beans.FlightsConfirmItemPassenger;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;

public class PayForExchangeConfirmActivity extends BaseChangingOrderStateActivity {

    public static final String EXTRAS_KEY_ORDER_NUMBER = "extras_key_order_number";
    public static final String EXTRAS_KEY_TICKET = "extras_key_ticket";
    public static final String EXTRAS_KEY_CURRENT_SEGMENTS = "extras_key_current_segments";
    public static final String EXTRAS_KEY_CREDIT_CARD = "extras_key_credit_card";
    public static final String EXTRAS_KEY_PHONE_DATA = "extras_key_phone_data";
    public static final String EXTRAS_KEY_EMAIL = "extras_key_email";

    /**
     * PayForExchangeActivity acts on a result only when it comes with this request code and
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 745;

    /**
     * Tag of the network-error dialog's retry action; onDialogButtonClick matches it to resend the
     * payment.
     */
    private static final String DIALOG_TAG_RELOAD_PAY_INVOICE = "dialog_tag_reload_pay_invoice";

    private String mOrderNumber;
    private FlightsOrderData.Ticket mTicket;
    private ArrayList<FlightsOrderData.Segment> mCurrentSegments;
    private PaymentCardBean mCreditCard;
    private PhoneData mPhone;
    private String mEmail;

    private RecyclerView mRecyclerView;
    private RecyclerAdapter<FlightsConfirmItem, RecyclerItem.OnRecyclerViewActionListener> mAdapter;
    private Button mButtonConfirm;

    /**
     * Created in loadDataFromExtras so that getConfirmListItems can pick a colour for each segment
     * by its index.
     */
    private SegmentColorsHelper mSegmentColors;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderNumber = getStringExtra(EXTRAS_KEY_ORDER_NUMBER);
        mTicket = (FlightsOrderData.Ticket) getSerializableExtra(EXTRAS_KEY_TICKET);
        mCurrentSegments = (ArrayList<FlightsOrderData.Segment>) getSerializableExtra(EXTRAS_KEY_CURRENT_SEGMENTS);
        mCreditCard = (PaymentCardBean) getSerializableExtra(EXTRAS_KEY_CREDIT_CARD);
        mPhone = (PhoneData) getSerializableExtra(EXTRAS_KEY_PHONE_DATA);
        mEmail = getStringExtra(EXTRAS_KEY_EMAIL);
        mSegmentColors = new SegmentColorsHelper(this);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        final PseudoToolBar toolBar = findViewById(R.id.pay_for_exchange_confirm_ac_toolbar);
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
        mRecyclerView = findViewById(R.id.pay_for_exchange_confirm_ac_recycler_view);
        // The second assignment replaces the findViewById result, so mRecyclerView ends up as the
        // instance returned by RecycleViewHelper.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, R.id.pay_for_exchange_confirm_ac_recycler_view);
        mAdapter = new RecyclerAdapter<FlightsConfirmItem, RecyclerItem.OnRecyclerViewActionListener>() {
            @Override
            public RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener> onCreateViewHolderToLayout(int viewType, View view, RecyclerItem.OnRecyclerViewActionListener listener) {
                // The view holder is chosen from the view type alone; the action listener argument
                // is not passed on.
                return FlightsConfirmItem.getViewHolder(viewType, view);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mButtonConfirm = findViewById(R.id.pay_for_exchange_confirm_ac_button);
        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayForExchange();
            }
        });
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateListItems();
    }

    private void updateListItems() {
        mAdapter.setData(getConfirmListItems());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The listener is attached once here, and every later request() call on the shared
        // pay-invoice request reports back through it. On success the blocking progress is removed
        // before the screen returns, so it is not left locked.
        addRequest(VolleyManager.INSTANCE.getPayInvoiceRequest(), new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
            @Override
            public void onSuccess(PayInvoiceData response) {
                removeProgressAndUnblockScreen();

                returnWithReloadOrder();
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> error) {
                // A card problem shows the message with the no-action tag and keeps this screen
                // open. Any other data error, including one with no parsed error object, uses the
                // finish-activity tag.
                if (error.getError() != null && error.getError().isProblemWithCreditCard()) {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_no_action");
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // The retry tag leads back to requestPayForExchange through onDialogButtonClick;
                // the finish-activity tag is the alternative.
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_PAY_INVOICE, "dialog_tag_finish_activity");
            }
        });
    }

    private void requestPayForExchange() {
        // The screen is blocked before sending, and each listener branch in initRequests unblocks
        // it.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        // The paySystemTag and, below, the invoiceNumber tie the charge to the pending exchange
        // request. The amount is sent as its String.valueOf text and the currency as its enum
        // constant's name. The card fields come from the card chosen on the previous screen.
        PayInvoiceCreditCardParams.PaymentInfo info = new PayInvoiceCreditCardParams.PaymentInfo(mTicket.waitingForPaymentExchangeRequest().paySystemTag(),
                String.valueOf(mTicket.waitingForPaymentExchangeRequest().amount()),
                mTicket.waitingForPaymentExchangeRequest().currency().name(),
                mCreditCard.getNumber(),
                mCreditCard.getCardExpMonth(),
                mCreditCard.getCardExpYear(),
                mCreditCard.getOwner(),
                mCreditCard.getCvvCode());
        PayInvoiceCreditCardParams params = new PayInvoiceCreditCardParams(mTicket.waitingForPaymentExchangeRequest().invoiceNumber(), info);
        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
    }

    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle bundleToReturn) {
        super.onDialogButtonClick(dialogTag, bundleToReturn);
        // Only the retry tag is handled here; all other tags are left to the super call above.
        switch (dialogTag) {
            case DIALOG_TAG_RELOAD_PAY_INVOICE:
                requestPayForExchange();
                break;
        }
    }

    /**
     * Builds the list in a fixed order: one direction card per segment, then a label with the old
     * ticket number, the passenger, and the feedback label. With three segments, item 0 gets top
     * NONE, bottom INNER and a dashed divider; item 1 gets INNER and INNER with a dash; item 2
     * gets INNER on top, ROUND below and no divider. A single segment gets NONE, ROUND and no
     * divider, and an empty list gives no direction cards.
     */
    private ArrayList<FlightsConfirmItem> getConfirmListItems() {
        ArrayList<FlightsConfirmItem> listItems = new ArrayList<>();

        final int segmentsCount = mCurrentSegments.size();
        for (int i = 0; i < segmentsCount; i++) {
            FlightsOrderData.Segment segment = mCurrentSegments.get(i);

            final boolean isFirstSegment = i == 0;
            final boolean isLastSegment = i == segmentsCount - 1;

            final TicketBackgroundState state = TicketBackgroundState.builder()
                    .setTopMode(isFirstSegment ? TicketBackgroundDrawable.CornersMode.NONE : TicketBackgroundDrawable.CornersMode.INNER)
                    .setBottomMode(isLastSegment ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(isLastSegment ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH)
                    .setBorderColor(getResources().getColor(R.color.light_grey))
                    .build();

            listItems.add(new FlightsConfirmItemDirection(state,
                    segment,
                    mSegmentColors.getSegmentColor(i)));
        }

        listItems.add(new FlightsConfirmItemLabel(
                String.format(getString(R.string.label_previous_ticket_before_exchanging), mTicket.getActualTicketNumber())));

        listItems.add(new FlightsConfirmItemPassenger(mTicket.passenger()));

        // The string resource is converted to HTML so its styling survives String.format. The
        // email and the phone's display number then fill its two placeholders, and the result is
        // parsed back into styled text.
        final Spanned htmlString = Html.fromHtml(String.format(Html.toHtml(new SpannedString(getText(R.string.text_pay_for_exchange_feedback))), mEmail, mPhone.getFullNumberToShow()));
        CharSequence text = htmlString;
        // Html.fromHtml leaves a trailing paragraph break
        if (text.toString().endsWith("\n\n")) {
            text = htmlString.subSequence(0, htmlString.length() - 2);
        }
        listItems.add(new FlightsConfirmItemLabel(text));

        return listItems;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_for_exchange_confirm_ac;
    }

    @Override
    protected boolean isNeedToCatchBackPress() {
        return false;
    }
}
