/*
 * Shows the details of one hotel offer and leads the user into booking it. On start it fetches the
 * offer details from the server. It then builds a styled description and a buy button from those
 * details, the offer item and the search dates passed in the extras. When there is a positive
 * night count, buy requests a pre-order: a normal response leads to a pre-order details request
 * whose success opens the booking screen, and a price-change warning shows a dialog whose accept
 * opens that screen. With no dates, a date-choosing screen is opened for a result, and that result
 * is forwarded to the booking screen.
 */
package com.evtetec.android.main.hotels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment;
import com.evtetec.android.main.hotels.beans.BaseHotelWrapper;
import com.evtetec.android.main.hotels.beans.CreatePreOrderBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelsPreOrderDetailsBean;
import com.evtetec.android.main.hotels.beans.OfferDetailsWrapper;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.CreatePreOrderParams;
import com.evtetec.android.network.requests.params.CreatePreOrderParamsVolley;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.HotelsPreOrderDetailsParams;
import com.evtetec.android.network.requests.params.OfferDetailsParams;
import com.evtetec.android.network.requests.params.OfferDetailsParamsVolley;

public class OfferDetailsActivity extends VolleyActivity {
    /**
     * These tags tell onDialogButtonClick which dialog a button came from. The finish tag closes
     * the screen, and each retry tag sends a request again.
     */
    private static final String DIALOG_OFFER_FINISH = "dialog_offer_finish";
    private static final String DIALOG_OFFER_RETRY = "dialog_offer_retry";
    private static final String DIALOG_CREATE_PRE_ORDER_RETRY = "dialog_create_pre_order_retry";
    private static final String DIALOG_GET_PRE_ORDER_DETAILS_RETRY = "dialog_get_pre_order_details_retry";
    /**
     * This public key is also used in the intents sent to the date chooser and booking screens.
     */
    public static final String EXTRA_OFFER_ID = "extra_offer_id";


    private OfferDetailsWrapper.Result mOfferDetails;
    private String hotelId;
    private String offerId;
    private HotelListParams paramsHotelList;
    private OfferListWrapper.Result.Item currentOffer;
    private HotelDetailsWrapper.Result mHotel;
    /**
     * Set from the create pre-order response and forwarded to the booking screen along with
     * preOrderDetailsId.
     */
    private String preOrderId;
    private String preOrderDetailsId;

    /**
     * Held in a field so the same listener can be attached again to a restored price dialog. Only
     * accept acts: it opens booking with the pre-order id stored from the price-changed response.
     */
    private PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener listener = new PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener() {
        @Override
        public void onAcceptClick() {
            startBuy(currentOffer.getId(), preOrderId, preOrderDetailsId, currentOffer);
        }

        @Override
        public void onRejectClick() {

        }

        @Override
        public void onErrorClick() {

        }
    };

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        offerId = getStringExtra(EXTRA_OFFER_ID);
        hotelId = getStringExtra("extras_key_hotel_id");
        // These serialized extras come from the calling screen. paramsHotelList and currentOffer
        // are dereferenced later without null checks, so the caller must supply them.
        paramsHotelList = (HotelListParams) getSerializableExtra("extras_key_hotel_list_params");
        currentOffer = (OfferListWrapper.Result.Item) getSerializableExtra("extras_key_offer_params");
        mHotel = (HotelDetailsWrapper.Result) getSerializableExtra("extras_key_hotel");
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // A dialog restored after recreation does not carry the listener set earlier, so it is
        // found by tag and the listener is attached again.
        PriceAndTimeDialogFragment fragment = (PriceAndTimeDialogFragment) getFragmentManager().findFragmentByTag(PriceAndTimeDialogFragment.TAG);
        if (fragment != null) {
            fragment.setOnPriceAndTimeDialogClickListener(listener);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.offer_details_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.offer_details_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        findViewById(R.id.offer_details_ac_btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBuy();
            }
        });
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Nothing is drawn until the details response arrives, because mOfferDetails stays null
        // until onSuccess sets it.
        if (mOfferDetails != null) {
            // The title comes from the guest count: 1 gives single and 2 gives double. Any other
            // value, including 0 or 4, gives the triple title.
            switch (currentOffer.getGuestsCount()) {
                case 1:
                    getToolBar().setTitle(R.string.label_hotel_offers_single);
                    break;
                case 2:
                    getToolBar().setTitle(R.string.label_hotel_offers_double);
                    break;
                default:
                    getToolBar().setTitle(R.string.label_hotel_offers_triple);
                    break;
            }
            ((TextView) findViewById(R.id.offer_details_ac_text_points)).setText(String.valueOf(currentOffer.getBonus()));


            final AwadSpannableStringBuilder offerDetails = new AwadSpannableStringBuilder(this);

            final Button buttonBuy = (Button) findViewById(R.id.offer_details_ac_btn_buy);
            findViewById(R.id.offer_details_ac_buy_container).setVisibility(View.VISIBLE);
            // A positive night count means dates are known. In that case the text gets a grey date
            // line and the button shows "book for" with the discounted price, for example 3 nights
            // followed by the arrival and departure dates. At 0 or below the button only offers to
            // choose dates, which matches the branch taken in startBuy.
            final int daysBetween = paramsHotelList.getDaysBetween();
            if (daysBetween > 0) {
                // Picks one of three night-word forms to suit the count.
                final int plural = CommonUtils.getPlural(daysBetween, R.string.text_hotel_night_1, R.string.text_hotel_night_2, R.string.text_hotel_night_5);

                offerDetails.setTextColorResource(R.color.grey).appendInt(daysBetween).append(" ").append(getString(plural)).append(":").space();
                offerDetails.append(DateConverter.getString(paramsHotelList.getFromDateUnix(), DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK)).append(" - ");
                // unset ends the grey colour span, so the offer name below gets its own styling.
                offerDetails.append(DateConverter.getString(paramsHotelList.getToDateUnix(), DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK)).unset().nl().nl();

                final AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this)
                        .append(R.string.button_offer_book_for).space();
                builder.appendPriceWithCurrencySymbol(currentOffer.getPriceWithDiscount(), currentOffer.getCurrency());
                buttonBuy.setText(builder.build());
            } else {
                buttonBuy.setText(R.string.button_offer_choose);
            }

            offerDetails.setTextColorResource(R.color.white).
                    setTextSize(R.dimen.text_size_24).append(currentOffer.getName()).unsetAll().nl().nl();
            // The length is recorded before the detail sections so that a fallback "no info" line
            // is added when none of the six strings contributed text.
            final int startDetailsLength = offerDetails.length();
            appendStringIfExist(offerDetails, mOfferDetails.getInclude());
            appendStringIfExist(offerDetails, mOfferDetails.getMeal());
            appendStringIfExist(offerDetails, mOfferDetails.getPreauthorize());
            appendStringIfExist(offerDetails, mOfferDetails.getPrepay());
            appendStringIfExist(offerDetails, mOfferDetails.getBooking());
            appendStringIfExist(offerDetails, mOfferDetails.getTaxes());
            if (startDetailsLength == offerDetails.length()) {
                appendStringIfExist(offerDetails, getString(R.string.text_hotel_offer_no_info));
            }
            // The cancellation block needs only a non-null value, so an empty string still adds
            // the warning icon and heading.
            if (mOfferDetails.getCancellation() != null) {
                offerDetails.appendImage(R.drawable.ic_warning_24dp).space();
                offerDetails.append(R.string.label_hotel_offer_cancellation_rules).nl().nl();
                offerDetails.append(mOfferDetails.getCancellation()).nl().nl();
            }
            final TextView description = (TextView) findViewById(R.id.offer_details_ac_txt_content);
            description.setText(offerDetails.build());
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Details are always fetched when the screen opens, regardless of saved state.
        return true;
    }

    @Override
    protected void loadDataFromService() {
        final OfferDetailsParams params = new OfferDetailsParams();
        params.setId(offerId);
        params.setArrival(paramsHotelList.getFromDate());
        params.setDeparture(paramsHotelList.getToDate());
        params.setCurrency(Currency.getUserSearchCurrency());
        params.setPromoCode("");
        // The full-screen progress stays up until one of the offer details callbacks removes it.
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getOfferDetailsRequest().request(new OfferDetailsParamsVolley(params));
    }

    @Override
    protected void initRequests() {

        addRequest(VolleyManager.INSTANCE.getOfferDetailsRequest(), new OnResponseListenerVolley<OfferDetailsWrapper.Result, CommonUnknownError>() {
            @Override
            public void onSuccess(OfferDetailsWrapper.Result result) {
                mOfferDetails = result;
                updateViewFromSource();
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retry reloads the offer details, while finish closes the screen.
                showInternetErrorDialog(DIALOG_OFFER_RETRY, DIALOG_OFFER_FINISH);
                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                // A data error offers only closing the screen, since the offer cannot be shown.
                showDataErrorDialog(error.getMessage(), DIALOG_OFFER_FINISH);
                removeProgress();
            }
        });

        addRequest(VolleyManager.INSTANCE.getCreatePreOrderRequest(), new OnResponseListenerVolley<CreatePreOrderBean, CommonUnknownError>() {
            @Override
            public void onSuccess(CreatePreOrderBean response) {
                // Progress is removed first, because the success path may start the details
                // request, which shows progress again.
                removeProgress();
                // For a warning, a price change stores the pre-order id and opens a dialog
                // comparing the listed price with the new price cut to an int. Offer not found
                // shows the unavailable message. A null code or any other code shows nothing. A
                // non-warning status continues to the pre-order details request.
                if (response.getStatus() == BaseHotelWrapper.Status.Warning) {
                    if (response.getCode() != null) {
                        if (response.getCode() == CreatePreOrderBean.Code.PriceChanged) {
                            preOrderId = response.getResult().getPreOrderId();
                            PriceAndTimeDialogFragment dialog = PriceAndTimeDialogFragment.newInstance(R.string.title_price_hotel_dialog, currentOffer.getPrice(), (int) response.getResult().getPrice(), response.getResult().getCurrency());
                            dialog.setOnPriceAndTimeDialogClickListener(listener);
                            dialog.show(getFragmentManager(), PriceAndTimeDialogFragment.TAG);
                        } else if (response.getCode() == CreatePreOrderBean.Code.OfferNotFound) {
                            // An empty tag matches no case in onDialogButtonClick, so its button
                            // only closes the dialog through the base class.
                            showDataErrorDialog(R.string.message_hotel_offer_dates_not_available, "");
                        }
                    }
                } else {
                    preOrderId = response.getResult().getPreOrderId();
                    requestGetPreOrderDetails(preOrderId);
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retry sends the create pre-order request again for the current offer.
                showInternetErrorDialog(DIALOG_CREATE_PRE_ORDER_RETRY, "");
                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialog(error.getMessage(), "");
                removeProgress();
            }
        });

        addRequest(VolleyManager.INSTANCE.getHotelsPreOrderDetailsRequest(), new OnResponseListenerVolley<HotelsPreOrderDetailsBean, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelsPreOrderDetailsBean response) {
                removeProgress();

                // The pre-order's offer id becomes preOrderDetailsId and is passed to booking. A
                // missing pre-order is reported as the dates being unavailable.
                HotelsPreOrderDetailsBean.Result.PreOrder preOrder = response.getResult().getPreOrder();
                if (preOrder != null) {
                    preOrderDetailsId = preOrder.getOfferId();
                    startBuy(currentOffer.getId(), preOrderId, preOrder.getOfferId(), currentOffer);
                } else {
                    showDataErrorDialog(R.string.message_hotel_offer_dates_not_available, "");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // This handler reuses the create pre-order retry tag, so a retry starts again from
                // creating the pre-order.
                showInternetErrorDialog(DIALOG_CREATE_PRE_ORDER_RETRY, "");
                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialog(error.getMessage(), "");
                removeProgress();
            }
        });
    }

    /**
     * Builds the pre-order from the search dates plus the offer's own price, daily price and
     * currency, with an empty promo code and the app language.
     */
    private void requestCreatePreOrder(OfferListWrapper.Result.Item offer) {
        CreatePreOrderParams params = new CreatePreOrderParams();
        params.setId(offer.getId());
        params.setArrival(paramsHotelList.getFromDate());
        params.setDeparture(paramsHotelList.getToDate());
        params.setPrice(offer.getPrice());
        params.setDailyPrice(offer.getDailyPrice());
        params.setPromoCode("");
        params.setCurrency(offer.getCurrency());
        params.setLanguage(Environment.getLanguage());
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getCreatePreOrderRequest().request(new CreatePreOrderParamsVolley(params));
    }

    private void requestGetPreOrderDetails(String preOrderId) {
        setProgressMode(ProgressMode.FULL_SCREEN);
        // The pre-order details are requested in the user's search currency, not the offer's
        // currency.
        HotelsPreOrderDetailsParams params = new HotelsPreOrderDetailsParams(preOrderId, Currency.getUserSearchCurrency());
        VolleyManager.INSTANCE.getHotelsPreOrderDetailsRequest().request(params);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle params) {
        super.onDialogButtonClick(tag, params);
        // Tags with no matching case, including the empty tag, get only the base class handling.
        switch (tag) {
            case DIALOG_OFFER_FINISH:
                finish();
                break;
            case DIALOG_OFFER_RETRY:
                loadDataFromService();
                break;
            case DIALOG_GET_PRE_ORDER_DETAILS_RETRY:
                requestGetPreOrderDetails(preOrderId);
                break;
            case DIALOG_CREATE_PRE_ORDER_RETRY:
                requestCreatePreOrder(currentOffer);
                break;
        }
    }

    /**
     * Null and empty values are skipped, and each value that is kept is followed by a blank line
     * so sections stay separated.
     */
    private void appendStringIfExist(final AwadSpannableStringBuilder builder, final String value) {
        if (value != null && value.length() > 0 && builder != null) {
            builder.append(value).nl().nl();
        }
    }

    private void startBuy() {
        // Uses the same night-count test as updateViewFromSource, so the button label and its
        // action agree.
        if (paramsHotelList.getDaysBetween() > 0) {
            requestCreatePreOrder(currentOffer);
        } else {
            startChooseDatesActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the date chooser is handled. Its extras, which include the
        // new search params, are forwarded to booking, and paramsHotelList is replaced so later
        // requests from this screen use the chosen dates.
        if (resultCode == RESULT_OK && requestCode == RequestAndResultCodes.HOTEL_DATE_FROM_TO) {
            paramsHotelList = (HotelListParams) data.getExtras().getSerializable("extras_key_hotel_list_params");
            Intent intent = new Intent(this, HotelBuyActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        }
    }

    private void startChooseDatesActivity() {
        // Passes on the extras this screen received so the chooser can return them together with
        // the dates it picked.
        Intent intent = new Intent(this, ChooseDatesActivity.class);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        intent.putExtra("extras_key_hotel_id", hotelId);
        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);
        intent.putExtra("extras_key_offer_params", currentOffer);
        intent.putExtra("extras_key_hotel", mHotel);
        startActivityForResult(intent, RequestAndResultCodes.HOTEL_DATE_FROM_TO);
    }

    /**
     * These parameters hide the fields of the same names. Callers pass currentOffer.getId() here,
     * not the offerId extra.
     */
    private void startBuy(String offerId, String preOrderId, String preOrderDetailsId, OfferListWrapper.Result.Item currentOffer) {
        Intent intent = new Intent(this, HotelBuyActivity.class);
        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);
        intent.putExtra("extras_key_hotel_id", hotelId);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        intent.putExtra("extra_pre_order_id", preOrderId);
        intent.putExtra("extra_pre_order_details_id", preOrderDetailsId);
        intent.putExtra("extras_key_offer_params", currentOffer);
        intent.putExtra("extras_key_hotel", mHotel);
        startActivity(intent);
    }
}
