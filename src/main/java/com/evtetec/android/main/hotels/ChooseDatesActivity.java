/*
 * Lets the user pick check-in and check-out dates for one hotel offer, reserves the offer for
 * those dates and returns the result to the activity that opened this screen. Tapping a date row
 * opens HotelCalendarActivity, and its result fills dateFrom and dateTo, which enable the apply
 * button. Apply sends a create-pre-order request. The listeners registered in initRequests then
 * either show a price-change dialog or fetch the pre-order details, and both paths end in
 * startBuy. The dates and both pre-order ids survive recreation, and error dialogs route back
 * through onDialogButtonClick by tag.
 */
package com.evtetec.android.main.hotels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.TicketBackgroundView;
import com.evtetec.android.main.calendar.deprecated.HotelCalendarActivity;
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment;
import com.evtetec.android.main.hotels.beans.BaseHotelWrapper;
import com.evtetec.android.main.hotels.beans.CreatePreOrderBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelsPreOrderDetailsBean;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.CreatePreOrderParams;
import com.evtetec.android.network.requests.params.CreatePreOrderParamsVolley;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.HotelsPreOrderDetailsParams;

import java.util.ArrayList;
import java.util.Calendar;

public class ChooseDatesActivity extends VolleyActivity implements View.OnClickListener {

    /**
     * Dialog tags. The first two make onDialogButtonClick resend the matching request, and the
     * third closes the screen.
     */
    private static final String DIALOG_RELOAD_CREATE_PRE_ORDER = "dialog_reload_create_pre_order";
    private static final String DIALOG_GET_PRE_ORDER_DETAILS_RETRY = "dialog_get_pre_order_details_retry";
    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";

    private String offerId;
    private String hotelId;
    private Calendar dateFrom;
    private Calendar dateTo;
    /**
     * Set from the create-pre-order response, then passed to the details request and to startBuy.
     */
    private String preOrderId;
    /**
     * Filled from the offer id in the details response.
     */
    private String preOrderDetailsId;
    /**
     * Search parameters received from the caller. Their dates are overwritten with the chosen ones
     * before each request or result, and the same object is handed back in startBuy.
     */
    private HotelListParams paramsHotelList;

    private TextView txtDateFrom;
    private TextView txtDateTo;
    private Button btnApply;

    /**
     * Hotel and offer received as extras. They supply the texts shown in updateViewFromSource, and
     * the offer supplies the id, price and currency sent with the pre-order.
     */
    private HotelDetailsWrapper.Result mHotel;
    private OfferListWrapper.Result.Item currentOffer;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_dates_activity;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        offerId = getStringExtra("extra_offer_id");
        hotelId = getStringExtra("extras_key_hotel_id");
        paramsHotelList = (HotelListParams) getSerializableExtra("extras_key_hotel_list_params");
        currentOffer = (OfferListWrapper.Result.Item) getSerializableExtra("extras_key_offer_params");
        mHotel = (HotelDetailsWrapper.Result) getSerializableExtra("extras_key_hotel");
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restores the chosen dates and both pre-order ids under the keys onSaveInstanceState
        // writes.
        dateFrom = (Calendar) savedInstanceState.getSerializable("state_date_from");
        dateTo = (Calendar) savedInstanceState.getSerializable("state_date_to");
        preOrderId = savedInstanceState.getString("state_pre_order_id");
        preOrderDetailsId = savedInstanceState.getString("state_pre_order_details_id");
        // After recreation the listener field is a new object belonging to this instance. A dialog
        // found by tag is given it again, so accept clicks reach startBuy on the current activity.
        PriceAndTimeDialogFragment dialog = (PriceAndTimeDialogFragment) getFragmentManager().findFragmentByTag(PriceAndTimeDialogFragment.TAG);
        if (dialog != null) {
            dialog.setOnPriceAndTimeDialogClickListener(listener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Calendar implements Serializable, so the chosen dates can be stored in the bundle
        // directly.
        outState.putSerializable("state_date_from", dateFrom);
        outState.putSerializable("state_date_to", dateTo);
        outState.putString("state_pre_order_id", preOrderId);
        outState.putString("state_pre_order_details_id", preOrderDetailsId);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar =  findViewById(R.id.choose_date_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_hotel_calendar_check_in_out_date);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        TicketBackgroundView backgroundView = findViewById(R.id.choose_date_offer_bg);
        backgroundView.setViewState(TicketBackgroundView.TicketElementType.ROUND,
                TicketBackgroundView.TicketElementType.INNER_ROUND, getResources().getColor(R.color.card_bg));

        backgroundView = findViewById(R.id.choose_date_hotel_bg);
        backgroundView.setViewState(TicketBackgroundView.TicketElementType.INNER_ROUND,
                TicketBackgroundView.TicketElementType.NONE, getResources().getColor(R.color.card_bg));

        txtDateFrom = findViewById(R.id.choose_date_txt_date_from);
        txtDateTo = findViewById(R.id.choose_date_txt_date_to);

        findViewById(R.id.choose_date_linear_date_from).setOnClickListener(this);
        findViewById(R.id.choose_date_linear_date_to).setOnClickListener(this);
        findViewById(R.id.choose_date_btn_clear).setOnClickListener(this);

        btnApply = findViewById(R.id.choose_date_btn_apply);
        btnApply.setOnClickListener(this);

        // Disables apply on first layout unless both dates are already set.
        switchBtnSearchState();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        int txtNameDrawable;
        // Picks the room icon by guest count. Counts 1 and 2 have their own icons, and any other
        // count, such as 0 or 4, falls to the three-guest icon.
        switch (currentOffer.getGuestsCount()) {
            case 1:
                txtNameDrawable = R.drawable.ic_rooms_one;
                break;
            case 2:
                txtNameDrawable = R.drawable.ic_rooms_two;
                break;
            default:
                txtNameDrawable = R.drawable.ic_rooms_three;
                break;
        }
        TextView txtName = findViewById(R.id.choose_date_offer_txt_name);
        txtName.setCompoundDrawablesWithIntrinsicBounds(txtNameDrawable, 0, 0, 0);
        txtName.setText(currentOffer.getName());

        txtName = findViewById(R.id.choose_date_hotel_txt_name);
        txtName.setText(mHotel.getName());

        RatingBar ratingBarHotel = findViewById(R.id.choose_date_hotel_stars);
        ratingBarHotel.setRating(mHotel.getStars());
        ratingBarHotel.setVisibility(View.VISIBLE);

        TextView txtAddress = findViewById(R.id.choose_date_hotel_txt_address);
        txtAddress.setText(mHotel.getAddress());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the calendar opened by startCalendar is handled. The
        // returned list is expected to hold the check-in date at index 0 and the check-out date at
        // index 1.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestAndResultCodes.HOTEL_DATE_FROM_TO) {
            ArrayList<Calendar> selectedDates = (ArrayList<Calendar>) data.getSerializableExtra("key_extras_selected_calendar");
            dateFrom = selectedDates.get(0);
            dateTo = selectedDates.get(1);
            updateDates(dateFrom, dateTo);
            switchBtnSearchState();
        }
    }

    private void updateDates(Calendar dateFrom, Calendar dateTo) {
        txtDateFrom.setText(DateConverter.getString(dateFrom, DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK));
        txtDateFrom.setVisibility(View.VISIBLE);
        txtDateTo.setText(DateConverter.getString(dateTo, DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK));
        txtDateTo.setVisibility(View.VISIBLE);
    }

    private void switchBtnSearchState() {
        // Apply is enabled only while both dates are set. clearDates and onActivityResult call
        // this after each change.
        if (dateFrom != null && dateTo != null) {
            btnApply.setEnabled(true);
        } else {
            btnApply.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_date_linear_date_from:
                // 0 and 1 tell the calendar which row was tapped: check-in or check-out.
                startCalendar(0);
                break;
            case R.id.choose_date_linear_date_to:
                startCalendar(1);
                break;
            case R.id.choose_date_btn_clear:
                clearDates();
                break;
            case R.id.choose_date_btn_apply:
                requestCreatePreOrder();
                break;
        }
    }

    private void startCalendar(int actionExtra) {
        Intent startCalendarIntent = new Intent(this, HotelCalendarActivity.class);
        // The current range is sent as markers only when both dates exist. With one date or none,
        // the calendar receives just the row index.
        if (dateFrom != null && dateTo != null) {
            ArrayList<Calendar> markersList = new ArrayList<>();
            markersList.add(dateFrom);
            markersList.add(dateTo);
            startCalendarIntent.putExtra("key_extras_marker_list", markersList);
        }
        // The same key carries the row index here and the returned list of dates in
        // onActivityResult.
        startCalendarIntent.putExtra("key_extras_selected_calendar", actionExtra);
        startActivityForResult(startCalendarIntent, RequestAndResultCodes.HOTEL_DATE_FROM_TO);
    }

    private void clearDates() {
        // Nulling both dates hides their texts and disables apply, so no request can be sent until
        // new dates come back from the calendar.
        dateFrom = null;
        dateTo = null;
        txtDateFrom.setVisibility(View.GONE);
        txtDateTo.setVisibility(View.GONE);
        switchBtnSearchState();
    }

    private void requestCreatePreOrder() {
        // Dates go into the shared search params as a two-digit day, two-digit month and
        // four-digit year joined by dashes. The pre-order then reads them back as arrival and
        // departure.
        paramsHotelList.setFromDate(DateConverter.getString(dateFrom, "dd-MM-yyyy"));
        paramsHotelList.setToDate(DateConverter.getString(dateTo, "dd-MM-yyyy"));

        CreatePreOrderParams paramsPreOrder = new CreatePreOrderParams();
        paramsPreOrder.setId(currentOffer.getId());
        paramsPreOrder.setArrival(paramsHotelList.getFromDate());
        paramsPreOrder.setDeparture(paramsHotelList.getToDate());
        // Price, daily price and currency are taken from the offer as listed, with an empty promo
        // code.
        paramsPreOrder.setPrice(currentOffer.getPrice());
        paramsPreOrder.setDailyPrice(currentOffer.getDailyPrice());
        paramsPreOrder.setPromoCode("");
        paramsPreOrder.setCurrency(currentOffer.getCurrency());
        paramsPreOrder.setLanguage(Environment.getLanguage());

        // Each callback of the listener registered in initRequests removes this full-screen
        // progress.
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getCreatePreOrderRequest().request(new CreatePreOrderParamsVolley(paramsPreOrder));
    }

    private void requestGetPreOrderDetails(String preOrderId) {
        setProgressMode(ProgressMode.FULL_SCREEN);
        // Details are requested in the user's search currency, not the offer's currency.
        HotelsPreOrderDetailsParams preOrderDetailsParams = new HotelsPreOrderDetailsParams(
                preOrderId,
                Currency.getUserSearchCurrency());
        VolleyManager.INSTANCE.getHotelsPreOrderDetailsRequest().request(preOrderDetailsParams);
    }

    /**
     * Listener for the price-change dialog. loadDataFromSaveInstanceState also attaches it to a
     * restored dialog.
     */
    private PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener listener = new PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener() {
        @Override
        public void onAcceptClick() {
            // Accepting the new price returns the pre-order id stored from the PriceChanged
            // response. This path makes no details request, so preOrderDetailsId is passed with
            // whatever value it held before.
            paramsHotelList.setFromDate(DateConverter.getString(dateFrom, "dd-MM-yyyy"));
            paramsHotelList.setToDate(DateConverter.getString(dateTo, "dd-MM-yyyy"));
            startBuy(paramsHotelList, currentOffer.getId(), preOrderId, preOrderDetailsId);
        }

        // Rejecting, or clicking on an error, leaves the user on this screen with the current
        // dates.
        @Override
        public void onRejectClick() {
        }

        @Override
        public void onErrorClick() {
        }
    };

    private void startBuy(HotelListParams hotelListParams, String offerId, String preOrderId, String preOrderDetailsId) {
        // The intent is handed to setResult rather than started. Its extras go back to the
        // activity that opened this screen for a result, and finish then closes this screen.
        Intent goToBuy = new Intent(this, HotelBuyActivity.class);
        goToBuy.putExtra("extras_key_hotel_list_params", hotelListParams);
        goToBuy.putExtra("extras_key_hotel_id", hotelId);
        goToBuy.putExtra("extra_offer_id", offerId);
        goToBuy.putExtra("extra_pre_order_id", preOrderId);
        goToBuy.putExtra("extra_pre_order_details_id", preOrderDetailsId);
        goToBuy.putExtra("extras_key_offer_params", currentOffer);
        goToBuy.putExtra("extras_key_hotel", mHotel);
        setResult(Activity.RESULT_OK, goToBuy);
        finish();
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getCreatePreOrderRequest(), new OnResponseListenerVolley<CreatePreOrderBean, CommonUnknownError>() {
            @Override
            public void onSuccess(CreatePreOrderBean entity) {
                // Progress is removed first because every branch below either shows a dialog,
                // starts another request with its own progress, or ends without further action.
                removeProgress();
                paramsHotelList.setFromDate(DateConverter.getString(dateFrom, "dd-MM-yyyy"));
                paramsHotelList.setToDate(DateConverter.getString(dateTo, "dd-MM-yyyy"));
                // A Warning status acts only on two codes. Any other code, or a null code, ends
                // here with nothing shown.
                if (entity.getStatus() == BaseHotelWrapper.Status.Warning) {
                    if (entity.getCode() != null) {
                        if (entity.getCode() == CreatePreOrderBean.Code.PriceChanged) {
                            // Stored so that onAcceptClick can return this pre-order id if the
                            // user accepts the new price.
                            preOrderId = entity.getResult().getPreOrderId();
                            // The dialog compares the offer's listed price with the new one. The
                            // cast drops any fraction of the new price, so 1999.9 would be shown
                            // as 1999.
                            PriceAndTimeDialogFragment dialog = PriceAndTimeDialogFragment.newInstance(
                                    R.string.title_price_hotel_dialog,
                                    currentOffer.getPrice(),
                                    (int) entity.getResult().getPrice(),
                                    entity.getResult().getCurrency());
                            dialog.setOnPriceAndTimeDialogClickListener(listener);
                            dialog.show(getFragmentManager(), PriceAndTimeDialogFragment.TAG);
                        } else if (entity.getCode() == CreatePreOrderBean.Code.OfferNotFound) {
                            showDataErrorDialog(R.string.message_hotel_offer_dates_not_available, "");
                        }
                    }
                } else {
                    // Success without a warning stores the pre-order id and chains straight into
                    // the details request, which sets the full-screen progress again.
                    ChooseDatesActivity.this.preOrderId = entity.getResult().getPreOrderId();
                    requestGetPreOrderDetails(ChooseDatesActivity.this.preOrderId);
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                // With the finish tag, pressing the dialog's button closes this screen.
                showDataErrorDialog(error.getMessage(), DIALOG_FINISH_ACTIVITY);
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError e) {
                // One tag resends the create request and the other closes the screen. Both are
                // handled in onDialogButtonClick.
                showInternetErrorDialog(DIALOG_RELOAD_CREATE_PRE_ORDER, DIALOG_FINISH_ACTIVITY);
                removeProgress();
            }
        });
        addRequest(VolleyManager.INSTANCE.getHotelsPreOrderDetailsRequest(), new OnResponseListenerVolley<HotelsPreOrderDetailsBean, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelsPreOrderDetailsBean entity) {
                removeProgress();
                HotelsPreOrderDetailsBean.Result.PreOrder entityPreOrder = entity.getResult().getPreOrder();
                // A successful response without a pre-order is treated as the dates no longer
                // being available, the same message shown for OfferNotFound.
                if (entityPreOrder != null) {
                    preOrderDetailsId = entityPreOrder.getOfferId();
                    // paramsHotelList already carries the dates written by the create-pre-order
                    // success handler.
                    startBuy(paramsHotelList, currentOffer.getId(), preOrderId, preOrderDetailsId);
                } else {
                    showDataErrorDialog(R.string.message_hotel_offer_dates_not_available, "");
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialog(error.getMessage(), "");
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retrying resends only the details request, with the stored preOrderId, instead
                // of creating a new pre-order.
                showInternetErrorDialog(DIALOG_GET_PRE_ORDER_DETAILS_RETRY, "");
                removeProgress();
            }
        });
    }

    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle data) {
        // An empty tag, used by several dialogs above, matches none of these cases.
        super.onDialogButtonClick(dialogTag, data);
        switch (dialogTag) {
            case DIALOG_RELOAD_CREATE_PRE_ORDER:
                requestCreatePreOrder();
                break;
            case DIALOG_GET_PRE_ORDER_DETAILS_RETRY:
                requestGetPreOrderDetails(preOrderId);
                break;
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
        }
    }

}
