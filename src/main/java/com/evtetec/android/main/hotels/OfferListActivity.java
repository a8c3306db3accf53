/*
 * Shows the offers of one hotel and starts their purchase. Loading begins with the hotel details
 * request; its success fills the header and then requests the offer list. The offer list is
 * filtered locally by the guest-count spinner, and the currency spinner reloads it in another
 * currency. Buying an offer creates a pre-order. A price-changed warning goes through a
 * confirmation dialog, and otherwise the pre-order details are fetched before HotelBuyActivity
 * opens. currentOffer and preOrderId carry the chosen offer and pre-order across these
 * asynchronous steps, their retries and screen recreation.
 */
package com.evtetec.android.main.hotels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalyticsHotelsModule;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.CurrencySpinnerWhiteAdapter;
import com.evtetec.android.common.ToolbarSpinnerAdapter;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.HotelDetailsActivity;
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment;
import com.evtetec.android.main.hotels.beans.BaseHotelWrapper;
import com.evtetec.android.main.hotels.beans.CreatePreOrderBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelsPreOrderDetailsBean;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.main.hotels.maps.HotelSelectedMapActivity;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.CreatePreOrderParams;
import com.evtetec.android.network.requests.params.CreatePreOrderParamsVolley;
import com.evtetec.android.network.requests.params.HotelDetailsParams;
import com.evtetec.android.network.requests.params.HotelDetailsParamsVolley;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.HotelsPreOrderDetailsParams;
import com.evtetec.android.network.requests.params.OfferListParams;
import com.evtetec.android.network.requests.params.OfferListParamsVolley;
import com.evtetec.core.analytics.AnalyticsHotelsModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferListActivity extends VolleyActivity implements View.OnClickListener,
        OfferListAdapter.OnOfferClickListener {
    /**
     * Public because other screens put the hotel id under this same key in the intents they build.
     */
    public static final String EXTRAS_KEY_HOTEL_ID = "extras_key_hotel_id";
    private static final String SELECTED_ACCOMMODATION = "selected_accommodation";
    private static final String SELECTED_CURRENCY = "selected_currency";
    private static final String HOTEL = "hotel";
    private static final String OFFERS_LIST = "offers_list";
    private static final String IS_FIRST_START = "is_first_start";
    private static final String CURRENT_OFFER = "current_offer";
    private static final String PRE_ORDER_ID = "pre_order_id";
    private static final String DIALOG_RELOAD_HOTEL_DETAILS = "dialog_reload_hotel_details";
    private static final String DIALOG_RELOAD_OFFER_LIST = "dialog_reload_offer_list";
    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";
    private static final String DIALOG_RELOAD_CREATE_PRE_ORDER = "dialog_reload_create_pre_order";
    private static final String DIALOG_GET_PRE_ORDER_DETAILS_RETRY = "dialog_get_pre_order_details_retry";
    /**
     * Starts at the user's search currency position and is overwritten on restore; it is only
     * applied to the spinner in updateViewFromSource.
     */
    private int selectedCurrency = Currency.getUserSearchCurrencyPosition();
    private HotelListParams paramsHotelList;
    private OfferListParams paramsOfferList;
    private View header;
    private Spinner spinnerAccommodation;
    /**
     * Defaults to 0, which updateOfferList treats as showing every offer.
     */
    private int selectedAccommodation;
    private Spinner spinnerCurrency;
    private EmptyView emptyView;
    /**
     * Null until the hotel details request succeeds or a saved state brings it back; while it is
     * null, updateHotelDetails draws nothing.
     */
    private HotelDetailsWrapper.Result mHotel;
    /**
     * Unfiltered offers from the last successful response. It stays null until then, so
     * updateOfferList does nothing before the first response.
     */
    private List<OfferListWrapper.Result.Item> offersList;
    private OfferListAdapter offersAdapter;
    /**
     * Set on both an offer click and a buy click; the pre-order retry, the price dialog and
     * startBuy all read it.
     */
    private OfferListWrapper.Result.Item currentOffer;
    private String hotelId;
    private String preOrderId;
    private String preOrderDetailsId;
    /**
     * Keeps the empty view from showing "no offers" before any offer list has arrived.
     */
    private boolean mIsFirstStart = true;

    @Override
    protected int getLayoutId() {
        return R.layout.offer_list_ac;
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // The hotel list params are required, because createOfferListParams reads dates and prices
        // from them without a null check.
        hotelId = getStringExtra(EXTRAS_KEY_HOTEL_ID);
        paramsHotelList = (HotelListParams) getSerializableExtra("extras_key_hotel_list_params");
        paramsOfferList = createOfferListParams(hotelId, paramsHotelList);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        selectedAccommodation = savedInstanceState.getInt(SELECTED_ACCOMMODATION);
        selectedCurrency = savedInstanceState.getInt(SELECTED_CURRENCY);
        // The loaded hotel and offers and the offer being bought come back with the screen,
        // because a recreated screen does not load them again.
        mHotel = (HotelDetailsWrapper.Result) savedInstanceState.getSerializable(HOTEL);
        // The unchecked cast matches onSaveInstanceState, which always writes this entry as an
        // ArrayList.
        offersList = (List<OfferListWrapper.Result.Item>) savedInstanceState.getSerializable(OFFERS_LIST);
        mIsFirstStart = savedInstanceState.getBoolean(IS_FIRST_START);
        currentOffer = (OfferListWrapper.Result.Item) savedInstanceState.getSerializable(CURRENT_OFFER);
        preOrderId = savedInstanceState.getString(PRE_ORDER_ID);

        // A price dialog that was open survives recreation, but its listener still points at the
        // old instance's field, so this screen's listener is attached again so that "accept"
        // continues here.
        PriceAndTimeDialogFragment fragment = (PriceAndTimeDialogFragment)
                getFragmentManager().findFragmentByTag(PriceAndTimeDialogFragment.TAG);

        if (fragment != null) {
            fragment.setOnPriceAndTimeDialogClickListener(listener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the spinner positions, not the selectedAccommodation and selectedCurrency fields.
        // The user's latest choice survives recreation even though those fields are only read on
        // restore.
        outState.putInt(SELECTED_ACCOMMODATION, spinnerAccommodation.getSelectedItemPosition());
        outState.putInt(SELECTED_CURRENCY, spinnerCurrency.getSelectedItemPosition());
        outState.putSerializable(HOTEL, mHotel);
        // The cast holds because offersList is only ever assigned an ArrayList: from the response,
        // from new ArrayList, or from this saved entry.
        outState.putSerializable(OFFERS_LIST, (ArrayList<OfferListWrapper.Result.Item>) offersList);
        outState.putBoolean(IS_FIRST_START, mIsFirstStart);
        outState.putSerializable(CURRENT_OFFER, currentOffer);
        outState.putString(PRE_ORDER_ID, preOrderId);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.offer_list_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW,
                R.color.white, this);
        // The position chosen here feeds updateOfferList's guest filter, with position 0 meaning
        // every offer.
        spinnerAccommodation = toolBar.setSpinnerWithoutArrow(new ToolbarSpinnerAdapter(this,
                getResources().getStringArray(R.array.accommodations)), new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> params = new HashMap<>();
                if (position == 0) {
                    params.put("guests_count", "all");
                } else {
                    params.put("guests_count", String.valueOf(position));
                }
                // Changing the guest filter sends no request; it only refilters the offers already
                // loaded.
                updateOfferList(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerCurrency = toolBar.addButtonWithSpinner(new CurrencySpinnerWhiteAdapter(this),
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position is used as an index into Currency.values(), so the
                        // adapter's items have to follow the enum's declaration order.
                        Currency currency = Currency.values()[position];
                        // The comparison is against the user's search currency, not the currency
                        // last requested. Choosing the search currency sends no request, and any
                        // other currency reloads the offers in that currency.
                        if (!currency.equals(Currency.getUserSearchCurrency())) {
                            requestOfferListNewCurrency(currency);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The header is inflated without a parent and handed to the adapter as its header row;
        // updateHotelDetails later fills its views.
        header = LayoutInflater.from(this).inflate(R.layout.offer_list_header, null);
        header.findViewById(R.id.offer_list_ac_btn_map).setOnClickListener(this);
        header.findViewById(R.id.offer_list_ac_btn_detail).setOnClickListener(this);

        offersAdapter = new OfferListAdapter(this, paramsHotelList);
        offersAdapter.setOnOfferClickListener(this);
        offersAdapter.setDimensionsEmptyFooter(R.dimen.indent_x2);
        offersAdapter.setHeaderView(header);

        RecyclerView recyclerView = findViewById(R.id.offer_list_ac_recycler_view_amenities);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(offersAdapter);

        emptyView = findViewById(R.id.offer_list_ac_empty_view);
        emptyView.setViews(recyclerView);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        spinnerAccommodation.setSelection(selectedAccommodation);
        spinnerCurrency.setSelection(selectedCurrency);
        // Both updates use whatever mHotel and offersList hold. On a first start both are null and
        // nothing is drawn until the responses arrive; after a restore, the saved data is shown
        // without a new load.
        updateHotelDetails();
        updateOfferList(selectedAccommodation);
    }

    private void updateHotelDetails() {
        if (mHotel != null) {
            HotelImagesAdapter adapter = new HotelImagesAdapter(this, mHotel.getImageList());
            adapter.setOnImageClickListener(imageClickListener);
            ViewPager viewPager = findViewById(R.id.offer_list_ac_pager);
            viewPager.setAdapter(adapter);

            TextView hotelName = header.findViewById(R.id.offer_list_ac_txt_name);
            hotelName.setText(mHotel.getName());

            RatingBar ratingBar = header.findViewById(R.id.offer_list_ac_stars);
            ratingBar.setRating(mHotel.getStars());
            ratingBar.setVisibility(View.VISIBLE);
            TextView textView = header.findViewById(R.id.offer_list_ac_txt_dates);
            // The nights count comes from the search params, not from the hotel. For example, 3
            // nights gives "3 ", one of three plural night strings chosen for 3, ": ", then the
            // from and to dates. Zero or fewer nights hides the line.
            int days = paramsHotelList.getDaysBetween();
            if (days > 0) {
                textView.setText(days + " "
                        + getString(CommonUtils.getPlural(days, R.string.text_hotel_night_1,
                        R.string.text_hotel_night_2, R.string.text_hotel_night_5))
                        + ": "
                        + DateConverter.getString(paramsHotelList.getFromDateUnix(),
                        DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK)
                        + " - "
                        + DateConverter.getString(paramsHotelList.getToDateUnix(),
                        DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    // Position 0 shows every offer, 1 and 2 need that exact guest count, higher ones at least that many
    private void updateOfferList(int selectedItemPosition) {
        if (offersList != null) {
            List<OfferListWrapper.Result.Item> offerListSelected = new ArrayList<>();
            for (OfferListWrapper.Result.Item item : offersList) {
                // Example with offers for 1, 2, 3 and 4 guests: position 2 keeps only the 2-guest
                // offer, and position 3 keeps the 3- and 4-guest offers.
                switch (selectedItemPosition) {
                    case 0:
                        offerListSelected.add(item);
                        break;
                    case 1:
                    case 2:
                        if (item.getGuestsCount() == selectedItemPosition) {
                            offerListSelected.add(item);
                        }
                        break;
                    default:
                        if (item.getGuestsCount() >= selectedItemPosition) {
                            offerListSelected.add(item);
                        }
                }
            }
            // EMPTY is shown only after a response has arrived and the filter kept nothing;
            // otherwise the mode is NONE.
            emptyView.setMode(((!mIsFirstStart) && (offerListSelected.size() == 0))
                    ? EmptyView.MODE.EMPTY : EmptyView.MODE.NONE);
            offersAdapter.setOfferList(offerListSelected);
        }
    }

    @Override
    protected void initRequests() {
        // The four listeners are registered here and answer the request methods below; each error
        // branch removes the full-screen progress that those methods set.
        addRequest(VolleyManager.INSTANCE.getHotelDetailsRequest(),
                new OnResponseListenerVolley<HotelDetailsWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelDetailsWrapper response) {
                mHotel = response.getResult();
                updateHotelDetails();
                // The offer list is requested only after the hotel details succeed, so offers
                // never load for a screen without its hotel.
                requestOfferList(paramsOfferList);
                sendAnalyticsOpenScreen(mHotel.getId());
            }

            @Override
            public void onDataError(CommonUnknownError dataError) {
                showDataErrorDialog(dataError.getMessage(), DIALOG_FINISH_ACTIVITY);
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // Both tags are handled in onDialogButtonClick: one repeats the hotel details
                // request and the other closes the screen.
                showInternetErrorDialog(DIALOG_RELOAD_HOTEL_DETAILS, DIALOG_FINISH_ACTIVITY);
                removeProgress();
            }
        });
        addRequest(VolleyManager.INSTANCE.getOfferListRequest(),
                new OnResponseListenerVolley<ArrayList<OfferListWrapper.Result.Item>, CommonUnknownError>() {
            @Override
            public void onSuccess(ArrayList<OfferListWrapper.Result.Item> response) {
                // After the first response, an empty filter result can show the EMPTY state.
                mIsFirstStart = false;
                // A null response becomes an empty list, so offersList is never null after a
                // successful load.
                offersList = new ArrayList<>();
                if (response != null) {
                    offersList = response;
                }
                // The live spinner position is used rather than selectedAccommodation, so a filter
                // changed during loading is respected.
                updateOfferList(spinnerAccommodation.getSelectedItemPosition());
                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError dataError) {
                showDataErrorDialog(dataError.getMessage(), DIALOG_FINISH_ACTIVITY);
                // After a failure, the request currency and the spinner go back to the search
                // currency. A retry from the dialog then asks in that currency, and if the spinner
                // reports this reset, the equality check in its listener sends no request.
                paramsOfferList.setCurrency(Currency.getUserSearchCurrency());
                spinnerCurrency.setSelection(Currency.getUserSearchCurrencyPosition());
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog(DIALOG_RELOAD_OFFER_LIST, DIALOG_FINISH_ACTIVITY);
                paramsOfferList.setCurrency(Currency.getUserSearchCurrency());
                spinnerCurrency.setSelection(Currency.getUserSearchCurrencyPosition());
                removeProgress();
            }
        });
        addRequest(VolleyManager.INSTANCE.getCreatePreOrderRequest(),
                new OnResponseListenerVolley<CreatePreOrderBean, CommonUnknownError>() {
            @Override
            public void onSuccess(CreatePreOrderBean response) {
                removeProgress();
                // A Warning status with PriceChanged opens the confirmation dialog, and one with
                // OfferNotFound shows the dates message. A Warning with no code or another code
                // ends with only the progress removed. Any other status stores the pre-order id
                // and fetches its details.
                if (response.getStatus() == BaseHotelWrapper.Status.Warning) {
                    if (response.getCode() != null) {
                        if (response.getCode() == CreatePreOrderBean.Code.PriceChanged) {
                            // The dialog compares the offer's list price with the new pre-order
                            // price, truncated to int. preOrderId is kept so "accept" can request
                            // the pre-order details and continue to startBuy.
                            preOrderId = response.getResult().getPreOrderId();
                            PriceAndTimeDialogFragment dialogFragment = PriceAndTimeDialogFragment
                                    .newInstance(R.string.title_price_hotel_dialog,
                                            currentOffer.getPrice(), (int) response.getResult()
                                                    .getPrice(), response.getResult().getCurrency());
                            dialogFragment.setOnPriceAndTimeDialogClickListener(listener);
                            dialogFragment.show(getFragmentManager(), PriceAndTimeDialogFragment.TAG);
                        } else if (response.getCode() == CreatePreOrderBean.Code.OfferNotFound) {
                            // The empty tag has no case in onDialogButtonClick, so this dialog
                            // leads to no further request.
                            showDataErrorDialog(R.string.message_hotel_offer_dates_not_available, "");
                        }
                    }
                } else {
                    preOrderId = response.getResult().getPreOrderId();
                    requestGetPreOrderDetails(preOrderId);
                }
            }

            @Override
            public void onDataError(CommonUnknownError dataError) {
                showDataErrorDialog(dataError.getMessage(), "");
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // The retry rebuilds the pre-order from currentOffer, which requestCreatePreOrder
                // set before sending.
                showInternetErrorDialog(DIALOG_RELOAD_CREATE_PRE_ORDER, "");
                removeProgress();
            }
        });
        addRequest(VolleyManager.INSTANCE.getHotelsPreOrderDetailsRequest(),
                new OnResponseListenerVolley<HotelsPreOrderDetailsBean, CommonUnknownError>() {
                    @Override
                    public void onSuccess(HotelsPreOrderDetailsBean response) {
                        removeProgress();
                        // A result without a pre-order is treated like unavailable dates and stops
                        // the purchase.
                        HotelsPreOrderDetailsBean.Result.PreOrder preOrder = response.getResult().getPreOrder();
                        if (preOrder != null) {
                            preOrderDetailsId = preOrder.getOfferId();
                            // Passes the offer id from currentOffer, the stored preOrderId and the
                            // offer id returned in the pre-order details.
                            startBuy(currentOffer.getId(), preOrderId, preOrder.getOfferId());
                        } else {
                            showDataErrorDialog(R.string.message_hotel_offer_dates_not_available, "");
                        }
                    }

                    @Override
                    public void onDataError(CommonUnknownError dataError) {
                        showDataErrorDialog(dataError.getMessage(), "");
                        removeProgress();
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        showInternetErrorDialog(DIALOG_GET_PRE_ORDER_DETAILS_RETRY, "");
                        removeProgress();
                    }
                });
    }

    @Override
    protected void loadDataFromService() {
        // Only the hotel details are requested first; the offer list follows from that request's
        // success.
        requestHotelDetails();
    }

    /**
     * Uses the search dates and the item's own price, daily price and currency, with an empty
     * promo code. currentOffer is set before sending so that the retry and the price dialog refer
     * to this item.
     */
    private void requestCreatePreOrder(OfferListWrapper.Result.Item item) {
        CreatePreOrderParams params = new CreatePreOrderParams();
        params.setId(item.getId());
        params.setArrival(paramsHotelList.getFromDate());
        params.setDeparture(paramsHotelList.getToDate());
        params.setPrice(item.getPrice());
        params.setDailyPrice(item.getDailyPrice());
        params.setPromoCode("");
        params.setCurrency(item.getCurrency());
        params.setLanguage(Environment.getLanguage());
        currentOffer = item;
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getCreatePreOrderRequest().request(new CreatePreOrderParamsVolley(params));
    }

    private void requestHotelDetails() {
        HotelDetailsParams hotelDetailsParams = new HotelDetailsParams();
        hotelDetailsParams.setId(hotelId);
        // Hotel details always use the user's search currency, whatever the currency spinner
        // shows.
        hotelDetailsParams.setCurrency(Currency.getUserSearchCurrency());
        hotelDetailsParams.setLanguage(Environment.getLanguage());
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getHotelDetailsRequest().request(new HotelDetailsParamsVolley(hotelDetailsParams));
    }

    private void requestOfferList(OfferListParams params) {
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getOfferListRequest().request(new OfferListParamsVolley(params));
    }

    private void requestOfferListNewCurrency(Currency currency) {
        // This changes the shared paramsOfferList, so later reloads and retries keep this currency
        // unless an error resets it.
        paramsOfferList.setCurrency(currency);
        requestOfferList(paramsOfferList);
    }

    private void requestGetPreOrderDetails(String preOrderId) {
        setProgressMode(ProgressMode.FULL_SCREEN);
        HotelsPreOrderDetailsParams params = new HotelsPreOrderDetailsParams(preOrderId,
                Currency.getUserSearchCurrency());
        VolleyManager.INSTANCE.getHotelsPreOrderDetailsRequest().request(params);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle data) {
        super.onDialogButtonClick(tag, data);
        // Tags with no case here, including the empty tag used by the purchase errors, trigger
        // nothing beyond the base handling.
        switch (tag) {
            case DIALOG_RELOAD_HOTEL_DETAILS:
                requestHotelDetails();
                break;
            case DIALOG_RELOAD_OFFER_LIST:
                requestOfferList(paramsOfferList);
                break;
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
            case DIALOG_RELOAD_CREATE_PRE_ORDER:
                requestCreatePreOrder(currentOffer);
                break;
            case DIALOG_GET_PRE_ORDER_DETAILS_RETRY:
                requestGetPreOrderDetails(preOrderId);
                break;
        }
    }

    /**
     * Copies the search dates, price range and amenities mask into a new request, using the
     * current language and search currency, recommended set to 1 and an empty promo code.
     */
    private OfferListParams createOfferListParams(String hotelId, HotelListParams hotelListParams) {
        OfferListParams params = new OfferListParams();
        params.setHotelId(hotelId);
        params.setFromDate(hotelListParams.getFromDate());
        params.setToDate(hotelListParams.getToDate());
        params.setAmenities(hotelListParams.getOffersMask());
        params.setLanguage(Environment.getLanguage());
        params.setCurrency(Currency.getUserSearchCurrency());
        params.setRecommended(1);
        params.setPromoCode("");
        params.setFromPrice(hotelListParams.getFromPrice());
        params.setToPrice(hotelListParams.getToPrice());
        return params;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.offer_list_ac_btn_map:
                startMap();
                break;
            case R.id.offer_list_ac_btn_detail:
                startHotelDetails();
                break;
        }
    }

    @Override
    public void OnOfferClick(OfferListWrapper.Result.Item item) {
        currentOffer = item;
        startOfferDetails();
    }

    @Override
    public void OnBuyClick(OfferListWrapper.Result.Item item) {
        // With a stay of at least one night the purchase starts directly. With 0 nights, the user
        // first picks dates in ChooseDatesActivity, whose OK result is handled in
        // onActivityResult.
        int days = paramsHotelList.getDaysBetween();
        currentOffer = item;
        if (days > 0) {
            requestCreatePreOrder(item);
        } else {
            startChooseDatesActivity();
        }
    }

    private void startMap() {
        Intent intent = new Intent(this, HotelSelectedMapActivity.class);
        intent.putExtra("extras_key_highlighted_hotel", mHotel);
        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);
        startActivity(intent);
    }

    private void startHotelDetails() {
        Intent intent = new Intent(this, HotelDetailsActivity.class);
        intent.putExtra("extras_key_hotel", mHotel);
        startActivity(intent);
    }

    private void startOfferDetails() {
        Intent intent = new Intent(this, OfferDetailsActivity.class);
        intent.putExtra("extra_offer_id", currentOffer.getId());
        intent.putExtra(EXTRAS_KEY_HOTEL_ID, hotelId);
        intent.putExtra("extras_key_offer_params", currentOffer);
        intent.putExtra("extras_key_hotel", mHotel);
        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);
        startActivity(intent);
    }

    private void startChooseDatesActivity() {
        Intent intent = new Intent(this, ChooseDatesActivity.class);
        intent.putExtra("extra_offer_id", currentOffer.getId());
        intent.putExtra(EXTRAS_KEY_HOTEL_ID, hotelId);
        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);
        intent.putExtra("extras_key_offer_params", currentOffer);
        intent.putExtra("extras_key_hotel", mHotel);
        startActivityForResult(intent, RequestAndResultCodes.HOTEL_DATE_FROM_TO);
    }

    private void startBuy(String itemId, String preOrderId, String offerDetailsId) {
        Intent intent = new Intent(this, HotelBuyActivity.class);
        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);
        intent.putExtra(OfferListActivity.EXTRAS_KEY_HOTEL_ID, hotelId);
        intent.putExtra("extra_offer_id", itemId);
        intent.putExtra("extra_pre_order_id", preOrderId);
        intent.putExtra("extra_pre_order_details_id", offerDetailsId);
        intent.putExtra("extras_key_offer_params", currentOffer);
        intent.putExtra("extras_key_hotel", mHotel);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the date chooser counts. Its hotel list params replace the field,
        // and every extra it returned is forwarded unchanged to HotelBuyActivity. paramsOfferList
        // is not rebuilt here, so later offer reloads keep their original dates.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestAndResultCodes.HOTEL_DATE_FROM_TO) {
                paramsHotelList = (HotelListParams) data.getExtras().getSerializable("extras_key_hotel_list_params");
                Intent intent = new Intent(this, HotelBuyActivity.class);
                intent.putExtras(data);
                startActivity(intent);
            }
        }
    }

    /**
     * Accepting the new price continues with the stored preOrderId. Reject and error do nothing,
     * which leaves the user on the offer list.
     */
    private final PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener listener = new
            PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener() {
                @Override
                public void onAcceptClick() {
                    requestGetPreOrderDetails(preOrderId);
                }

                @Override
                public void onRejectClick() {

                }

                @Override
                public void onErrorClick() {

                }
            };
    /**
     * Opens the gallery for the whole hotel at the tapped image index.
     */
    private ListStringPagerAdapter.OnImageClickListener imageClickListener = new ListStringPagerAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(int currentImageNum) {
            Intent intent = new Intent(OfferListActivity.this, HotelGalleryActivity.class);
            intent.putExtra("extras_key_hotel_bean", mHotel);
            intent.putExtra("extras_key_current_image_num", currentImageNum);
            startActivity(intent);
        }
    };

    /**
     * Puts the hotel id into the shared analytics hotel map before sending the offers-opened
     * event.
     */
    private void sendAnalyticsOpenScreen(String hotelId){
        AnalyticsHotelsModule.INSTANCE.getHotel().put("hotel", hotelId);
        DataForAnalyticsHotelsModule.INSTANCE.sendHotelsOffersOpen();
    }
}
