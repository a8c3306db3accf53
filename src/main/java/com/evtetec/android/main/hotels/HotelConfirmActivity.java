/*
 * Shows a booking summary for a chosen hotel offer and, once the user confirms, places the order
 * and polls its status until it finishes. Intent extras supply the hotel, offer, guests, customer,
 * payment card, currency, pre-order id and search parameters. updateViewFromSource builds one list
 * from three parts: a header with the hotel, dates and offer, one row per guest, and a footer with
 * contact details. The confirm button sends a start-order request, and its success stores orderId
 * and starts status polling on a background thread every two seconds. Polling ends in a redirect
 * to the order, a 3-D Secure screen, or an error dialog whose tag selects the follow-up in
 * onDialogButtonClick.
 */
package com.evtetec.android.main.hotels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannedString;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.buy.Pay3DsActivity;
import com.evtetec.android.main.buy.beans.UserCustomerBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.main.hotels.beans.OrderStatusBean;
import com.evtetec.android.main.hotels.beans.PaymentMethod;
import com.evtetec.android.main.hotels.beans.StartOrderProcessBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.HotelOrderProcessError;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.OrderStatusParamsVolley;
import com.evtetec.android.network.requests.params.StartOrderProcessParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotelConfirmActivity extends VolleyActivity {
    public static final String EXTRAS_KEY_HOTEL = "extras_key_hotel";
    public static final String EXTRAS_KEY_OFFER = "extras_key_offer";
    public static final String EXTRA_GUESTS = "extra_guests";
    public static final String EXTRA_CURRENCY = "extra_currency";
    public static final String EXTRA_PAYMENT_CARD = "extra_payment_card";
    public static final String EXTRA_CUSTOMER = "extra_customer";
    private static final String DIALOG_RESTART_SEARCH = "dialog_restart_search";
    private static final String DIALOG_RELOAD_STATE = "dialog_reload_state";
    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";
    private static final String DIALOG_REDIRECT_TO_ORDER = "dialog_redirect_to_order";
    /**
     * Limit on Processing replies before polling gives up. With DELAY_MILLIS at 2000 that is about
     * 150 × 2 s = 300 s of waiting, plus the time each request takes.
     */
    private static final int MAX_TRY_COUNT = 150;
    /**
     * Pause before each status request. It is taken on a worker thread in requestOrderStatus, so
     * the UI thread never sleeps.
     */
    private static final int DELAY_MILLIS = 2000;

    /**
     * Set from the start-order response. Every status poll, redirect to the order and dialog
     * follow-up uses it, so it is null until that request has succeeded.
     */
    private String orderId;
    private ArrayList<PassengerBean> guests;
    private UserCustomerBean customer;
    private HotelDetailsWrapper.Result mHotel;
    private OfferListWrapper.Result.Item currentOffer;
    /**
     * Counts Processing replies for the current order against MAX_TRY_COUNT.
     */
    private int tryCount;



    @Override
    protected int getLayoutId() {
        return R.layout.hotel_confirm_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.hotel_confirm_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        findViewById(R.id.hotel_confirm_ac_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOrderProcess();
            }
        });
        GalvenorInappMethodsKt.openInAppGalvenor(this, "ConfirmationHotel");
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // These fields are dereferenced later without null checks by updateViewFromSource and
        // startOrderProcess, so the customer, guests, offer and hotel extras must all be present.
        customer = (UserCustomerBean) getSerializableExtra(EXTRA_CUSTOMER);
        guests = (ArrayList<PassengerBean>) getSerializableExtra(EXTRA_GUESTS);
        currentOffer = (OfferListWrapper.Result.Item) getSerializableExtra(EXTRAS_KEY_OFFER);
        mHotel = (HotelDetailsWrapper.Result) getSerializableExtra(EXTRAS_KEY_HOTEL);
        PaymentCardBean paymentCard = (PaymentCardBean) getSerializableExtra(EXTRA_PAYMENT_CARD);

        Currency currency = (Currency) getSerializableExtra(EXTRA_CURRENCY);

        String preOrderId = getStringExtra("extra_pre_order_id");
        String hotelId = getStringExtra("extras_key_hotel_id");
        String offerId = getStringExtra("extra_offer_id");
        HotelListParams hotelListParams = (HotelListParams) getSerializableExtra(
                "extras_key_hotel_list_params");
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The search parameters supply the arrival and departure timestamps and the night count
        // shown in the header.
        HotelListParams hotelListParams = (HotelListParams) getSerializableExtra(
                "extras_key_hotel_list_params");

        // Inflated without a parent. It only becomes part of the screen when it is added as a list
        // header below.
        View headerView = getLayoutInflater().inflate(R.layout.hotel_confirm_header,
                null);


        TicketBackgroundView bgHotelTicketView = (TicketBackgroundView) headerView.findViewById
                (R.id.hotel_buy_header_hotel_bg);
        bgHotelTicketView.setViewState(TicketBackgroundView.TicketElementType.NONE,
                TicketBackgroundView.TicketElementType.NONE,
                getResources().getColor(R.color.card_bg));

        TextView txtHotelName = (TextView) headerView.findViewById(R.id
                .hotel_buy_header_hotel_txt_name);
        RatingBar hotelRatingStar = (RatingBar) headerView.findViewById(R.id
                .hotel_buy_header_hotel_stars);
        TextView txtHotelAddress = (TextView) headerView.findViewById(R.id
                .hotel_buy_header_hotel_txt_address);

        txtHotelName.setText(mHotel.getName());
        hotelRatingStar.setRating(mHotel.getStars());
        hotelRatingStar.setVisibility(View.VISIBLE);
        txtHotelAddress.setText(mHotel.getAddress());

        //dates
        TicketBackgroundView bgDatesView = (TicketBackgroundView) headerView.findViewById(R.id
                .hotel_buy_header_dates_bg);
        bgDatesView.setViewState(TicketBackgroundView.TicketElementType.NONE,
                TicketBackgroundView.TicketElementType.INNER_ROUND,
                getResources().getColor(R.color.card_bg),
                getResources().getColor(R.color.card_bg),
                getResources().getColor(R.color.light_bg));

        TextView txtDateFrom = (TextView) headerView.findViewById(R.id
                .hotel_buy_header_date_from);
        TextView txtDateTo = (TextView) headerView.findViewById(R.id
                .hotel_buy_header_date_to);
        TextView txtDateBetween = (TextView) headerView.findViewById(R.id
                .hotel_buy_header_dates_between);

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(this);
        // The label and colon come first, then setBold is called before the date is appended. The
        // date is formatted with the "d MMM" pattern: day number, then abbreviated month name.
        sb.append(getString(R.string.label_hotel_arrival)).append(":").space().setBold().append
                (DateConverter.getString(hotelListParams.getFromDateUnix(), "d MMM"));
        txtDateFrom.setText(sb.build());
        // A new builder is created so the departure line does not carry over the arrival text.
        sb = new AwadSpannableStringBuilder(this);
        sb.append(getString(R.string.label_hotel_departure)).append(":").space().setBold().append
                (DateConverter.getString(hotelListParams.getToDateUnix(), "d MMM"));
        txtDateTo.setText(sb.build());


        int days = hotelListParams.getDaysBetween();
        // CommonUtils.getPlural chooses one of the three night-word resources from the count. The
        // count itself is printed before the word: for 3 nights the text is "3", a space, then the
        // chosen word.
        int strId = CommonUtils.getPlural(days, R.string.text_hotel_night_1, R.string
                        .text_hotel_night_2,
                R.string.text_hotel_night_5);

        txtDateBetween.setText(String.format("%s %s", days, getString(strId)));

        //Offer
        TicketBackgroundView bgOfferView = (TicketBackgroundView) headerView.findViewById(R.id
                .hotel_buy_header_offer_bg);
        bgOfferView.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND,
                TicketBackgroundView.TicketElementType.ROUND,
                getResources().getColor(R.color.card_bg),
                getResources().getColor(R.color.card_bg),
                getResources().getColor(R.color.light_bg));
        TextView txtOfferName = (TextView) headerView.findViewById(R.id
                .hotel_buy_header_offer_txt_name);
        int resId;
        // Picks the room icon by guest count. Counts of 1 and 2 have their own icons; any other
        // value, including 0 or more than 2, gets the three-room icon.
        switch (currentOffer.getGuestsCount()) {
            case 1:
                resId = R.drawable.ic_rooms_one;
                break;
            case 2:
                resId = R.drawable.ic_rooms_two;
                break;
            default:
                resId = R.drawable.ic_rooms_three;
                break;
        }
        txtOfferName.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        txtOfferName.setText(currentOffer.getName());

        View footerView = getLayoutInflater().inflate(R.layout.hotel_confirm_footer, null);
        TextView txtConfirmTo = (TextView) footerView.findViewById(R.id.hotel_confirm_footer_txt);
        // The styled string resource is converted to HTML so its formatting survives
        // String.format. Its placeholders are then filled with the customer's email and display
        // phone number, and the result is parsed back into styled text. Both customer and its
        // phone bean must be non-null here.
        txtConfirmTo.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getText(R
                .string.text_order_info_to_email_and_sms))), customer.getEmail(), customer
                .getPhoneBean().getFullNumberToShow())));

        HotelConfirmListAdapter adapter = new HotelConfirmListAdapter(this);
        adapter.setData(guests);
        ListView listView = (ListView) findViewById(R.id.hotel_confirm_ac_list);
        // Header and footer are added as non-selectable and before setAdapter, which older Android
        // versions require for list header and footer views.
        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initRequests() {
        // Registers listeners on the shared VolleyManager request objects. Later calls to
        // requestMapPost and request on those same objects deliver their replies to these
        // callbacks.
        addRequest(VolleyManager.INSTANCE.getStartOrderProcessRequest(), new
                OnResponseListenerVolley<StartOrderProcessBean, HotelOrderProcessError>() {
                    @Override
                    public void onSuccess(StartOrderProcessBean startOrderProcessBean) {
                        // Resetting the counter gives each newly started order the full polling
                        // budget.
                        tryCount = 0;
                        orderId = startOrderProcessBean.getOrderId();

                        requestOrderStatus(orderId);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        // An empty tag matches no case in onDialogButtonClick, so only the base
                        // class handles the button.
                        showInternetErrorDialog("");
                    }

                    @Override
                    public void onDataError(HotelOrderProcessError error) {
                        // OfferNotFound leads to a dialog whose button restarts the search with
                        // the stored parameters. Every other data error leads to a dialog that
                        // closes this screen.
                        switch (error) {
                            case OfferNotFound:
                                showDataErrorDialog(error.getMessage(), DIALOG_RESTART_SEARCH);
                                break;
                            default:
                                showDataErrorDialog(error.getMessage(), DIALOG_FINISH_ACTIVITY);
                                break;
                        }

                    }
                });
        addRequest(VolleyManager.INSTANCE.getOrderStatusRequestVolley(), new
                OnResponseListenerVolley<OrderStatusBean, HotelOrderProcessError>() {
            @Override
            public void onSuccess(OrderStatusBean orderStatusBean) {

                // Status handling: Processing keeps polling and Pending3DS opens bank
                // verification. Any other status with an error shows that error. Otherwise the
                // user is redirected to the order.
                if (orderStatusBean.getStatus() == OrderStatusBean.Status.Processing) {
                    // Post-increment compares the old value. Replies with tryCount 0 to 149 poll
                    // again, so the 151st Processing reply in a row shows the dialog instead.
                    if (tryCount++ >= MAX_TRY_COUNT) {
                        showDataErrorDialog(CommonUnknownError.Unknown.getMessage(),
                                DIALOG_REDIRECT_TO_ORDER);
                    } else {
                        requestOrderStatus(orderId);
                    }
                } else if (orderStatusBean.getStatus() == OrderStatusBean.Status.Pending3DS) {
                    start3dsActivity(orderStatusBean);
                } else if (orderStatusBean.getError() != null) {
                    showDataErrorDialog(orderStatusBean.getError().getMessage(),
                            DIALOG_REDIRECT_TO_ORDER);
                } else {
                    redirectToOrder(orderId);
                }
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // Both tags are handed to the dialog. onDialogButtonClick maps DIALOG_RELOAD_STATE
                // to another status poll and DIALOG_REDIRECT_TO_ORDER to opening the order.
                showInternetErrorDialog(DIALOG_RELOAD_STATE, DIALOG_REDIRECT_TO_ORDER);
            }

            @Override
            public void onDataError(HotelOrderProcessError error) {
                showDataErrorDialog(error.getMessage(), DIALOG_REDIRECT_TO_ORDER);
            }
        });
    }

    /**
     * Builds the start-order payload from the guests, card extra, currency, customer phone parts
     * and pre-order id. It serialises the payload with Gson and posts it as a single "data" form
     * field. The reply arrives in the start-order listener in initRequests.
     */
    private void startOrderProcess() {
        StartOrderProcessParams request = new StartOrderProcessParams();
        // Only first and last names of each guest are sent, in list order.
        for (PassengerBean man : guests)
            request.addGuest(new StartOrderProcessParams.Guest(man.getFirstName(), man
                    .getLastName()));

        PaymentCardBean paymentCard = (PaymentCardBean) getSerializableExtra(EXTRA_PAYMENT_CARD);
        StartOrderProcessParams.Card card = new StartOrderProcessParams.Card();
        card.setCode(paymentCard.getCvvCode());
        card.setIssuer("BANK");
        card.setMonth(paymentCard.getCardExpMonth());
        card.setNumber(paymentCard.getNumber());
        card.setOwner(paymentCard.getOwner());
        card.setYear(paymentCard.getCardExpYear());

        request.setCard(card);
        request.setCurrency((Currency) getSerializableExtra(EXTRA_CURRENCY));
        request.setCustomer(new StartOrderProcessParams.Customer(customer.getEmail(), customer
                .getPhoneBean().getNumericCode(), customer.getPhoneBean().getCountryCode(),
                customer.getPhoneBean().getNumber()));
        request.setPartner("mobile_android");
        request.setPaymentMethod(PaymentMethod.CreditCard);
        request.setPreorder(getStringExtra("extra_pre_order_id"));

        Gson gson = new GsonBuilder().create();
        String requestJSON = gson.toJson(request);

        Map<String, String> params = new HashMap<>();
        params.put("data", requestJSON);

        // The full-screen progress stays up through the whole polling loop. It is removed by the
        // dialog overrides below or when the 3-D Secure screen returns without success.
        setProgressMode(ProgressMode.FULL_SCREEN);

        VolleyManager.INSTANCE.getStartOrderProcessRequest().requestMapPost(params);
    }

    /**
     * Each call starts a new thread that sleeps DELAY_MILLIS and then sends one status request.
     * The status listener calls this again while the order is Processing, which forms the polling
     * loop. If the sleep is interrupted, the trace is printed and the request is sent at once.
     */
    private void requestOrderStatus(final String orderId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(DELAY_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                VolleyManager.INSTANCE.getOrderStatusRequestVolley().request(new
                        OrderStatusParamsVolley(orderId));
            }
        }).start();

    }

    /**
     * Restarts the main activity with the order id under "extra_hotel_order_id", leaving this
     * screen.
     */
    private void redirectToOrder(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_hotel_order_id", orderId);
        CommonUtils.restartMainActivityWithBundle(this, bundle);
    }

    /**
     * Sends the original search parameters back to the main activity under the restart-search key.
     */
    private void restartSearch() {
        HotelListParams params = (HotelListParams) getSerializableExtra(
                "extras_key_hotel_list_params");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_hotel_restart_search", params);
        CommonUtils.restartMainActivityWithBundle(this, bundle);
    }

    /**
     * These overrides first drop the progress overlay set in startOrderProcess, so it does not
     * stay up behind the dialog.
     */
    @Override
    public void showDataErrorDialog(int msgId, String tag) {
        removeProgress();
        super.showDataErrorDialog(msgId, tag);
    }

    @Override
    public void showInternetErrorDialog(String tag) {
        removeProgress();
        super.showInternetErrorDialog(tag);
    }

    @Override
    public void showInternetErrorDialog(String tag, String tagReport) {
        removeProgress();
        super.showInternetErrorDialog(tag, tagReport);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle bundle) {
        super.onDialogButtonClick(tag, bundle);
        // The dialog tag selects the follow-up. Tags with no case, including the empty tag from a
        // start-order network error, get only the base class handling.
        switch (tag) {
            case DIALOG_RESTART_SEARCH:
                restartSearch();
                break;
            case DIALOG_RELOAD_STATE:
                requestOrderStatus(orderId);
                break;
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
            case DIALOG_REDIRECT_TO_ORDER:
                redirectToOrder(orderId);
                break;
        }
    }

    /**
     * Copies the bank URL and the 3-D Secure fields from the status reply into Pay3DsActivity's
     * extras. The outcome comes back in onActivityResult under Pay3DsActivity.REQUEST_CODE.
     */
    private void start3dsActivity(OrderStatusBean bean) {
        Intent intent = new Intent(this, Pay3DsActivity.class);
        intent.putExtra("extra_navigation_url", bean.getBankUrl());
        intent.putExtra("extra_md_order", bean.getmD());
        intent.putExtra("extra_pa_req", bean.getPaReq());
        intent.putExtra("threeds_v2_data", bean.getThreedsV2Data());
        intent.putExtra("extra_invoice_number", bean.getInvoiceNumber());
        startActivityForResult(intent, Pay3DsActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the 3-D Secure screen opens the order. Any other result for that
        // request only removes the progress, leaving the user on this screen with the confirm
        // button.
        if (resultCode == Activity.RESULT_OK
                && requestCode == Pay3DsActivity.REQUEST_CODE) {
            redirectToOrder(orderId);
        } else if (requestCode == Pay3DsActivity.REQUEST_CODE) {
            removeProgress();
        }
    }
}
