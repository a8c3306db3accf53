/*
 * Shows one flight ticket's receipt as a scrolling list and lets the user ask the server for the
 * order's baggage rules. The receipt and order number come from the launching Intent in
 * loadDataFromExtras. onInitView builds the header, the footer and the adapter, and
 * updateViewFromSource fills the adapter with rows built from the receipt. initRequests registers
 * a listener on the shared baggage-rules request held by VolleyManager, and both the footer tap
 * and the reload dialog send that same request. A success response opens the baggage screen;
 * otherwise a dialog is shown.
 */
package com.evtetec.android.main.flights.orders.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.receipt.OrderFlightBaggageRulesActivity;
import com.evtetec.android.main.account.orders.receipt.OrderFlightTicketReceiptAdapter;
import com.evtetec.android.main.account.orders.receipt.OrderFlightTicketReceiptElement;
import com.evtetec.android.main.account.orders.receipt.beans.OrderFlightBaggageRulesBean;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.OrderFlightBaggageRulesError;
import com.evtetec.android.network.requests.params.OrderFlightBaggageRulesParams;

import java.util.ArrayList;
import java.util.Locale;

public class FlightTicketReceiptActivity extends VolleyActivityWithAuth {

    /**
     * Extra key for the receipt; loadDataFromExtras casts its value to
     * FlightsOrderData.TicketReceipt, so a value of any other type throws ClassCastException
     * there.
     */
    public static final String EXTRAS_KEY_TICKET_RECEIPT = "extras_key_ticket_receipt";

    /**
     * Extra key for the order number; its value builds the baggage-rules params both for the first
     * request and for the retry after an auth error.
     */
    public static final String EXTRAS_KEY_ORDER_NUMBER = "extras_key_order_number";

    private String mOrderNumber;
    /**
     * Read by the header and by every list row, so it must be non-null once onInitView and
     * updateViewFromSource run, or they throw NullPointerException.
     */
    private FlightsOrderData.TicketReceipt mTicketReceipt;

    /**
     * Created in onInitView; updateListElements dereferences it, so the view must be initialised
     * before the data update.
     */
    private OrderFlightTicketReceiptAdapter mAdapter;

    /**
     * Tag given to the internet-error dialog; onDialogButtonClick matches it to resend the baggage
     * request.
     */
    private static final String DIALOG_RELOAD_BAGGAGE = "dialog_reload_baggage";

    @Override
    protected int getLayoutId() {
        return R.layout.order_flight_ticket_receipt_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Returns null when the extra is absent, and getHeader then fails on the first receipt
        // call.
        mTicketReceipt = (FlightsOrderData.TicketReceipt) getSerializableExtra(EXTRAS_KEY_TICKET_RECEIPT);
        mOrderNumber = getStringExtra(EXTRAS_KEY_ORDER_NUMBER);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.order_flight_ticket_receipt_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // The header is not selectable, but the footer keeps the ListView default, so taps reach
        // its own click listener.
        ListView mList = findViewById(R.id.order_flight_ticket_receipt_ac_list);
        mList.addHeaderView(getHeader(), null, false);
        mList.addFooterView(getFooter());
        mAdapter = new OrderFlightTicketReceiptAdapter(this);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateListElements();
    }

    private void updateListElements() {
        // Builds a fresh list on each call and hands the whole list to the adapter, so repeated
        // updates do not add duplicate rows.
        mAdapter.setData(getListItems());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The listener is attached to the same request object that requestBaggageInfo and
        // authorize are given, so every reply to those calls lands in these callbacks.
        addRequest(VolleyManager.INSTANCE.getOrderFlightBaggageRulesRequest(),
                new OnResponseListenerVolley<OrderFlightBaggageRulesBean, OrderFlightBaggageRulesError>() {
                    @Override
                    public void onSuccess(OrderFlightBaggageRulesBean responseObject) {
                        // Both branches remove the progress set in requestBaggageInfo; a null
                        // response and a response with no rules end the same way, with the
                        // RULES_EMPTY warning.
                        if (responseObject != null && responseObject.isRulesAvailable()) {
                            removeProgressAndUnblockScreen();
                            // Uses the order number echoed in the response, not mOrderNumber.
                            startBaggageActivity(responseObject.getOrderNumber());
                        } else {
                            removeProgressAndUnblockScreen();
                            showActionWarningDialog(OrderFlightBaggageRulesError.RULES_EMPTY.getMessage(),
                                    R.string.button_ok, "dialog_tag_no_action");
                        }
                    }

                    @Override
                    public void onDataError(OrderFlightBaggageRulesError error) {
                        // Data errors show the error's own message, and no retry is offered.
                        showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_no_action");
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        // On an auth error the screen stays blocked: the request and fresh params
                        // from mOrderNumber go to authorize instead of a dialog.
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getOrderFlightBaggageRulesRequest(),
                                    new OrderFlightBaggageRulesParams(mOrderNumber));
                        } else {
                            // DIALOG_RELOAD_BAGGAGE is the tag that onDialogButtonClick checks, so
                            // pressing that dialog's button triggers requestBaggageInfo again.
                            showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_BAGGAGE, "dialog_tag_no_action");
                        }
                    }
                });
    }

    private void requestBaggageInfo(){
        // Blocks the screen before sending; each callback except the auth-error path unblocks it.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getOrderFlightBaggageRulesRequest()
                .request(new OrderFlightBaggageRulesParams(mOrderNumber));
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle data) {
        super.onDialogButtonClick(tag, data);
        // A switch on a String throws NullPointerException if the tag is null; any tag other than
        // DIALOG_RELOAD_BAGGAGE is ignored here after the superclass has handled it.
        switch (tag) {
            case DIALOG_RELOAD_BAGGAGE:
                requestBaggageInfo();
                break;
        }
    }

    private View getHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.order_flight_ticket_receipt_ac_list_header, null);
        TextView mTextAgency = header.findViewById(R.id.order_flight_ticket_receipt_ac_list_header_text_agency);
        TextView mTextAgencyIata = header.findViewById(R.id.order_flight_ticket_receipt_ac_list_header_text_agency_iata);
        TextView mTextContactCenter = header.findViewById(R.id.order_flight_ticket_receipt_ac_list_header_text_contact_center);

        mTextAgency.setText(mTicketReceipt.agencyName());
        // append keeps the label text from the layout and adds a space and the number, so a label
        // "IATA" with number 12345 reads "IATA 12345".
        mTextAgencyIata.append(String.format(" %s", mTicketReceipt.agencyIATANum()));
        // Same pattern: the support phone resource is appended after a space to the label already
        // in the layout.
        mTextContactCenter.append(String.format(" %s", getString(R.string.text_support_phone_abroad_ru)));

        return header;
    }

    private View getFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.order_flight_ticket_receipt_ac_list_footer, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without stored auth data the request is never sent; a warning asks the user to
                // sign in instead.
                if (SessionManager.hasDataForAuth()) {
                    requestBaggageInfo();
                } else {
                    showActionWarningDialog(R.string.message_auth_for_watch_baggage, R.string.button_ok,
                            "dialog_tag_no_action");
                }
            }
        });
        return footer;
    }

    private ArrayList<OrderFlightTicketReceiptElement> getListItems() {
        // Rows come in three groups, in this order: ticket-wide fields, one block per trip, then
        // fare fields. The fifth constructor argument is true only on the vendor reservation
        // number, the ticket number, each trip's arrival terminal and the endorsement rows.
        ArrayList<OrderFlightTicketReceiptElement> list = new ArrayList<>();

        //Ticket info
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_ticket_issue_date,
                R.string.label_avia_ticket_info_description_ticket_issue_date,
                TimeAkaJava8.formatToStringWithCustomLocale(TimeAkaJava8
                        .convertToCurrentTimeZone(mTicketReceipt.ticketIssueDate()), TimeAkaJava8.Format.MMMM_d_comma_yyyy_space_HH_colon_mm, Locale.US),
                null));
        // Unlike the trip dates below, only the issue date is converted to the current time zone
        // before formatting, and all dates use Locale.US month names whatever the device locale.
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_reservation_number,
                R.string.label_avia_ticket_info_description_reservation_number,
                mTicketReceipt.reservationNumber(),
                null));
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_vendor_reservation_number,
                R.string.label_avia_ticket_info_description_vendor_reservation_number,
                mTicketReceipt.vendorReservationNumber(),
                null, true));
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_passenger_name,
                R.string.label_avia_ticket_info_description_passenger_name,
                mTicketReceipt.passengerName(),
                null));
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_ticket_number,
                R.string.label_avia_ticket_info_description_ticket_number,
                mTicketReceipt.ticketNumber(),
                null, true));

        //Ticket route info
        for (FlightsOrderData.TicketReceiptTrip trip : mTicketReceipt.tripsList()) {
            // One block per trip, in tripsList order; an empty list gives no trip rows, and a null
            // list throws NullPointerException.
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_date,
                    R.string.label_avia_ticket_info_description_date,
                    TimeAkaJava8.formatToStringWithCustomLocale(trip.startDate(), TimeAkaJava8.Format.MMMM_d_comma_yyyy, Locale.US),
                    null));
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_flight,
                    R.string.label_avia_ticket_info_description_flight,
                    trip.getAirlineAndNumber(),
                    null));
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_class,
                    R.string.label_avia_ticket_info_description_class,
                    trip.travelClass(),
                    null));
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_baggage,
                    R.string.label_avia_ticket_info_description_baggage,
                    trip.baggage(),
                    null));

            //Not valid before/after
            if (trip.notValidAfter() != null && trip.notValidBefore() != null){
                // Both limits must be non-null for either row to appear, so a trip with only one
                // of them shows neither; the description id 0 is passed in place of a description
                // resource.
                list.add(new OrderFlightTicketReceiptElement(
                        R.string.label_avia_ticket_info_not_valid_before,
                        0,
                        TimeAkaJava8.formatToStringWithCustomLocale(trip.notValidBefore(), TimeAkaJava8.Format.MMMM_d_comma_yyyy_space_HH_colon_mm, Locale.US),
                        null));
                list.add(new OrderFlightTicketReceiptElement(
                        R.string.label_avia_ticket_info_not_valid_after,
                        0,
                        TimeAkaJava8.formatToStringWithCustomLocale(trip.notValidAfter(), TimeAkaJava8.Format.MMMM_d_comma_yyyy_space_HH_colon_mm, Locale.US),
                        null));
            }

            //Fare basis
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_fare_basis,
                    R.string.label_avia_ticket_info_description_fare_basis,
                    trip.fareBasis(),
                    null));

            //Status
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_status,
                    R.string.label_avia_ticket_info_description_status,
                    trip.status(),
                    null));

            //Departure point
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_depart,
                    R.string.label_avia_ticket_info_description_depart,
                    TimeAkaJava8.formatToStringWithCustomLocale(trip.startDate(), TimeAkaJava8.Format.MMMM_d_comma_yyyy_space_HH_colon_mm, Locale.US),
                    FlightsOrderData.TicketReceiptTrip.getPointFullDescription(
                            trip.startPoint())));
            // startPoint is null-checked only for the terminal, while getPointFullDescription
            // above receives it unchecked.
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_departure_terminal,
                    R.string.label_avia_ticket_info_description_departure_terminal,
                    trip.startPoint() != null ? trip.startPoint().terminal() : null,
                    null));

            //Arrival point
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_arrive,
                    R.string.label_avia_ticket_info_description_arrive,
                    TimeAkaJava8.formatToStringWithCustomLocale(trip.endDate(), TimeAkaJava8.Format.MMMM_d_comma_yyyy_space_HH_colon_mm, Locale.US),
                    FlightsOrderData.TicketReceiptTrip.getPointFullDescription(
                            trip.endPoint())));
            // Mirrors the departure terminal row: a null endPoint gives a null terminal value.
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_arrive_terminal,
                    R.string.label_avia_ticket_info_description_arrive_terminal,
                    trip.endPoint() != null ? trip.endPoint().terminal() : null,
                    null, true));
        }

        //Fare info
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_fare_information,
                R.string.label_avia_ticket_info_description_fare_information,
                mTicketReceipt.fareCalc(),
                null));
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_fare,
                R.string.label_avia_ticket_info_description_fare,
                mTicketReceipt.fare(),
                null));
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_taxes,
                R.string.label_avia_ticket_info_description_taxes,
                mTicketReceipt.taxes(),
                null));
        // The sign of agentFee picks the row: above zero gives an agent fee row, below zero gives
        // a discount row, and zero adds no row.
        if(mTicketReceipt.agentFee() > 0) {
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_agent,
                    R.string.label_avia_ticket_info_description_agent,
                    mTicketReceipt.currency() + " " + mTicketReceipt.agentFee(),
                    null));
        }else if (mTicketReceipt.agentFee() < 0){
            // The discount row shows the magnitude, so currency "EUR" with agentFee -150 displays
            // "EUR 150" under the discount label.
            list.add(new OrderFlightTicketReceiptElement(
                    R.string.label_avia_ticket_info_agent_discount,
                    R.string.label_avia_ticket_info_description_agent_discount,
                    mTicketReceipt.currency() + " " + Math.abs(mTicketReceipt.agentFee()),
                    null));
        }
        // Currency and amount are joined with a single space, without number formatting, the same
        // way as the agent rows.
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_total_amount,
                R.string.label_avia_ticket_info_description_total_amount,
                mTicketReceipt.currency() + " " + mTicketReceipt.totalAmountWithMargins(),
                null));
        list.add(new OrderFlightTicketReceiptElement(
                R.string.label_avia_ticket_info_endorsement,
                R.string.label_avia_ticket_info_description_endorsement,
                mTicketReceipt.endorsement(),
                null, true));

        // The caller passes this list straight to the adapter; nothing here caches it.
        return list;
    }

    private void startBaggageActivity(String orderNumber){
        // The order number goes under a literal key string rather than a constant of this class,
        // so the receiving screen must read that exact key.
        startActivity(new Intent(this, OrderFlightBaggageRulesActivity.class)
                .putExtra("key_extras_order_number", orderNumber));
    }

}
