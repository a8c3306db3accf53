/*
 * Runs the hotel order screen: it shows the chosen offer and its repriced cost, collects contact
 * data and guests, and sends everything to payment. Guests trigger the reprice requests at once;
 * signed-in users first load their passenger profile, and its success handler fills the contact
 * form and then starts the reprice. The request callbacks registered in initRequests write shared
 * state (reprice, repriceForPromoCodes, mUserCustomerBean) that the update methods render. Dialog
 * button tags are routed through onDialogButtonClick to retry requests, remove promo codes, log
 * out or close the screen. A successful payment restarts the main screen on the new order, and
 * other returned outcomes restart the hotel search.
 */
package com.evtetec.android.main.hotels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalyticsHotelsModule;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.SaveNewPassengersActivity;
import com.evtetec.android.main.account.notebook.PassengerBuyHotelListFragment;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity;
import com.evtetec.android.main.buy.beans.UserCustomerBean;
import com.evtetec.android.main.buy.views.CustomerInfoView;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.HotelBuyHeader;
import com.evtetec.android.main.buy.views.HotelPaymentView;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.main.hotels.beans.PaymentMethod;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.PassengerError;
import com.evtetec.android.network.parser.wrappers.PassengerWrapper;
import com.evtetec.android.network.requests.params.HotelActionDiscountParamsVolley;
import com.evtetec.android.network.requests.params.HotelDiscountActionParams;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.HotelRepriceParams;
import com.evtetec.android.network.requests.params.HotelRepriceParamsVolley;
import com.evtetec.android.ui.auth.AuthBottomSheetDialogFragment;
import com.evtetec.android.ui.auth.LogoutDialogFragment;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.common.utils.AuthMode;
import com.evtetec.core.common.utils.Country;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.core.models.payment.PaymentResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public class HotelBuyActivity
        extends SaveNewPassengersActivity implements DiscountView.DiscountViewListener {
    /**
     * Tag with no action, also used as an explicit no-op in onDialogButtonClick.
     */
    private static final String DIALOG_ACTION_NON = "dialog_action_non";

    private static final String DIALOG_LOGOUT = "dialog_logout";
    private static final String DIALOG_DEL_PROMO = "dialog_del_promo";

    /**
     * Error-dialog tags: the RELOAD ones re-run the matching request from onDialogButtonClick, and
     * FINISH_ACTIVITY closes the screen while keeping newly entered passengers.
     */
    private static final String ERROR_DIALOG_RELOAD_PROMO = "error_dialog_reload_promo";
    private static final String ERROR_DIALOG_RELOAD_AUTH = "error_dialog_reload_auth";
    private static final String ERROR_DIALOG_RELOAD_PASSENGERS = "error_dialog_reload_passengers";
    private static final String ERROR_DIALOG_RELOAD_REPRICE = "error_dialog_reload_reprice";
    private static final String ERROR_DIALOG_FINISH_ACTIVITY = "error_dialog_finish_activity";

    /**
     * Bundle keys under which the customer contact data and the last reprice result survive
     * recreation.
     */
    private static final String EXTRA_CUSTOMER_INFO = "extra_customer_info";

    private static final String EXTRA_REPRICE = "extra_reprice";
    private static final int REQUEST_CODE_SCAN_CARD = 1;

    public static final String EXTRAS_KEY_OFFER_PARAMS = "extras_key_offer_params";

    private PassengerBuyHotelListFragment passengersFragment;

    /**
     * Keys read from the dialog data bundle to know which promo code a retry or delete refers to
     * and whether it was an apply.
     */
    private static final String EXTRA_IS_APPLY = "extra_is_apply";
    private static final String EXTRA_PROMO_CODE = "extra_promo_code";

    private HotelListParams paramsHotelList;
    private OfferListWrapper.Result.Item currentOffer;
    /**
     * reprice is the current priced pre-order that drives header, price and payment;
     * repriceForPromoCodes is filled by the first reprice response that arrives while isForPromo
     * is set, and only supplies the point limit for buying promo codes.
     */
    private HotelRepriceWrapper.Result reprice, repriceForPromoCodes;
    private HotelDetailsWrapper.Result mHotel;

    /**
     * preOrderId is sent with every reprice and discount request, and preOrderDetailsId goes to
     * payment as the hotel offer id.
     */
    private String hotelId, offerId, preOrderId, preOrderDetailsId;
    public static final String EXTRA_PRE_ORDER_ID = "extra_pre_order_id";
    public static final String EXTRA_PRE_ORDER_DETAILS_ID = "extra_pre_order_details_id";
    private HotelBuyHeader header;
    private CustomerInfoView userInfoView;

    private UserCustomerBean mUserCustomerBean;
    private TextView price;

    private DiscountView discountView;
    private HotelPaymentView hotelPaymentView;

    /**
     * Set by requestRepriceForPromoCodes and cleared by the first reprice response to arrive,
     * which is then also stored as repriceForPromoCodes.
     */
    private boolean isForPromo = false;

    private static final String PHONE = "phone";
    private static final String PHONE_COUNTRY = "phone_country";
    private static final String PHONE_CODE = "phone_code";

    /**
     * Contact values handed to PaymentActivity; guests fill them in startPayment, while signed-in
     * users get them from the passenger response and phone edits.
     */
    boolean isAuthorized = false;
    Button nextBtn;
    String guestEmail;
    String phoneNumber;
    String phoneCountry;
    String phoneCode;

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar pseudoToolBar = findViewById(R.id.hotel_buy_ac_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        pseudoToolBar.setTitle(R.string.title_make_order);

        return pseudoToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        header = findViewById(R.id.hotel_buy_ac_header);
        price = findViewById(R.id.priceTv);

        userInfoView = findViewById(R.id.hotel_buy_ac_user_info_view);
        userInfoView.setOnUserChangeEmail(() -> {
            // Changing the email is offered as a logout, and only while the screen is not blocked
            // by a running request.
            if (checkElementsNotBlocked()) {
                showLogoutDialog();
            }
        });
        userInfoView.setOnUserAuthListener(new CustomerInfoView.OnUserAuthListener() {
            @Override
            public void onLoginClick() {
                showAuthBottomSheet();
            }

            @Override
            public void onLogoutClick() {
                /* nothing*/
            }
        });

        userInfoView.setOnUserChangePhone(new CustomerInfoView.OnUserChangeInfo() {
            @Override
            public void onEmailChange(String email) {
                mUserCustomerBean.setEmail(email);
            }

            @Override
            public void onPhoneChange(PhoneBean phoneBean) {
                mUserCustomerBean.setPhone(phoneBean);
                phoneNumber = phoneBean.getNumber();
                phoneCountry = phoneBean.getCountryCode();
                phoneCode = String.valueOf(phoneBean.getNumericCode());
            }
        });

        passengersFragment = (PassengerBuyHotelListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.hotel_buy_ac_fragment_passengers);

        sendAnalyticsOpenScreen();

        nextBtn = findViewById(R.id.nextButton);
        // Payment starts only when isUserDataValid passes; on failure that method has already
        // shown the warning.
        nextBtn.setOnClickListener(v -> {
            if (isUserDataValid()) {
                startPayment();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_buy_ac;
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        paramsHotelList = (HotelListParams) getSerializableExtra("extras_key_hotel_list_params");
        currentOffer = (OfferListWrapper.Result.Item) getSerializableExtra(EXTRAS_KEY_OFFER_PARAMS);
        mHotel = (HotelDetailsWrapper.Result) getSerializableExtra("extras_key_hotel");
        hotelId = getStringExtra("extras_key_hotel_id");
        offerId = getStringExtra("extra_offer_id");
        preOrderId = getStringExtra(EXTRA_PRE_ORDER_ID);
        preOrderDetailsId = getStringExtra(EXTRA_PRE_ORDER_DETAILS_ID);
    }

    @Override
    protected void loadDataFromService() {
        if (!SessionManager.hasDataForAuth()) {
            requestReprice();
            requestRepriceForPromoCodes();
        } else {
            updateAuthButtons();
            PreferenceManager.INSTANCE.put("key_preference_is_need_update_menu", true);
            requestPassengers();
            isAuthorized = true;
        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        updateAuthButtons();

        updateHeader();
        updateUserInfo();
        updateNewPassengers();
        updateNotebookPassengers();
    }

    @Override
    protected void loadDataFromSaveInstanceState(@NotNull Bundle state) {
        super.loadDataFromSaveInstanceState(state);

        if (state.containsKey(EXTRA_CUSTOMER_INFO)) {
            mUserCustomerBean = (UserCustomerBean) state.getSerializable(EXTRA_CUSTOMER_INFO);
        }

        if (state.containsKey(EXTRA_REPRICE)) {
            reprice = (HotelRepriceWrapper.Result) state.getSerializable(EXTRA_REPRICE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mUserCustomerBean != null) {
            outState.putSerializable(EXTRA_CUSTOMER_INFO, mUserCustomerBean);
        }

        if (reprice != null) {
            outState.putSerializable(EXTRA_REPRICE, reprice);
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getPassengerListRequest(),
                new OnResponseListenerVolley<PassengerWrapper, PassengerError>() {
                    @Override
                    public void onSuccess(@NonNull PassengerWrapper response) {
                        mUserCustomerBean = new UserCustomerBean(response.getPersonalEmail(), response.getPhone(), true);
                        updateUserInfo();
                        updateNotebookPassengers();
                        requestReprice();
                        requestRepriceForPromoCodes();
                        guestEmail = response.getPersonalEmail();
                    }

                    @Override
                    public void onDataError(@NonNull PassengerError error) {
                        // A profile data error closes the screen, while a network error offers to
                        // retry the passenger load.
                        showDataErrorDialog(error.getMessage(), ERROR_DIALOG_FINISH_ACTIVITY);
                    }

                    @Override
                    public void onNetworkError(@NonNull NetworkError error) {
                        showInternetErrorDialog(ERROR_DIALOG_RELOAD_PASSENGERS, ERROR_DIALOG_FINISH_ACTIVITY);
                    }
                });

        addRequest(VolleyManager.INSTANCE.getHotelRepriceRequest(),
                new OnResponseListenerVolley<HotelRepriceWrapper, CommonUnknownError>() {
                    @Override
                    public void onSuccess(@NotNull HotelRepriceWrapper response) {
                        // Both reprice requests run back to back and share this handler, so the
                        // response that arrives while isForPromo is true also fills
                        // repriceForPromoCodes and clears the flag for the next one.
                        if (isForPromo) {
                            repriceForPromoCodes = DatabaseFactory.INSTANCE.getObjectFirst(HotelRepriceWrapper.Result.class);
                            removeProgressAndUnblockScreen();
                            isForPromo = false;
                        }
                        reprice = DatabaseFactory.INSTANCE.getObjectFirst(HotelRepriceWrapper.Result.class);

                        updateHeader();
                        setPrice();

                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(@NotNull CommonUnknownError error) {
                        showDataErrorDialog(error.getMessage(), ERROR_DIALOG_FINISH_ACTIVITY);
                    }

                    @Override
                    public void onNetworkError(@NotNull NetworkError error) {
                        showInternetErrorDialog(ERROR_DIALOG_RELOAD_REPRICE, ERROR_DIALOG_FINISH_ACTIVITY);
                    }
                });

        addRequest(VolleyManager.INSTANCE.getHotelApplyDiscountRequest(),
                new OnResponseListenerVolley<HotelRepriceWrapper, CommonUnknownError>() {
                    @Override
                    public void onSuccess(@NotNull HotelRepriceWrapper response) {
                        if (response.getResult().getPromoCodeValidationResult() != HotelRepriceWrapper.Result.PromoCodeValidationResult.Success
                                && reprice.getPromoCodes().size() == response.getResult().getPromoCodes().size()) {
                            // The empty tag gives the error dialog no follow-up action.
                            showDataErrorDialog(
                                    response.getResult().getPromoCodeValidationResult().getMessage(),
                                    "");
                        } else {
                            reprice = response.getResult();
                            updateHeader();
                            setPrice();
                        }
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(@NotNull CommonUnknownError error) {
                        showDataErrorDialog(error.getMessage(), "");
                    }

                    @Override
                    public void onNetworkError(@NotNull NetworkError error) {
                        showInternetErrorDialog("");
                    }
                });

        addRequest(VolleyManager.INSTANCE.getHotelDiscardDiscountRequest(),
                new OnResponseListenerVolley<HotelRepriceWrapper, CommonUnknownError>() {
                    @Override
                    public void onSuccess(@NotNull HotelRepriceWrapper response) {
                        if (response.getResult().getPromoCodeValidationResult() != HotelRepriceWrapper.Result.PromoCodeValidationResult.Success
                                && reprice.getPromoCodes().size() == response.getResult().getPromoCodes().size()) {
                            showDataErrorDialog(
                                    response.getResult().getPromoCodeValidationResult().getMessage(),
                                    "");
                        } else {
                            reprice = response.getResult();
                            updateHeader();
                            setPrice();
                        }
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(@NotNull CommonUnknownError error) {
                        showDataErrorDialog(error.getMessage(), "");
                    }

                    @Override
                    public void onNetworkError(@NotNull NetworkError error) {
                        showInternetErrorDialog("");
                    }
                });
    }

    /**
     * Shows the daily price followed by the user's search currency symbol, e.g. a daily price of
     * 120 with symbol € gives "120 €"; nothing changes before a reprice exists.
     */
    private void setPrice() {

        if (reprice != null) {
            final String priceText = reprice.getDailyPriceToShow() + " " + Currency.getUserSearchCurrency().getSymbol();
            price.setText(priceText);
        }

    }

    @Override
    protected void onAuthNetworkError(@NonNull NetworkError error) {
        showInternetErrorDialog(ERROR_DIALOG_RELOAD_AUTH, ERROR_DIALOG_FINISH_ACTIVITY);
    }

    private void requestPassengers() {
        // Blocks the screen before the request; the passenger handlers or the error dialogs
        // unblock it.
        setProgressAndBlockScreen(getProgressMode());
        VolleyManager.INSTANCE.getPassengerListRequest().request();
    }

    /**
     * Prices the pre-order in the user's search currency for card payment; once a reprice exists
     * its conversation is sent back so the server continues the same pricing session.
     */
    private void requestReprice() {
        HotelRepriceParams requestParams = new HotelRepriceParams();
        requestParams.setPreOrderGroup(preOrderId);

        requestParams.setCurrency(com.evtetec.core.common.utils.Currency.getUserSearchCurrency());

        requestParams.setLanguage(Environment.getLanguage());
        requestParams.setPaymentMethod(PaymentMethod.CreditCard.name());
        requestParams.setEmail(SessionManager.getEmail());

        if (reprice != null) {
            requestParams.setConversation(reprice.getConversation());
        }

        setProgressAndBlockScreen(getProgressMode());
        VolleyManager.INSTANCE.getHotelRepriceRequest().request(
                new HotelRepriceParamsVolley(requestParams));
    }

    private void requestRepriceForPromoCodes() {
        // Set before sending so that the first reprice response to arrive is also kept as
        // repriceForPromoCodes.
        isForPromo = true;
        HotelRepriceParams requestParams = new HotelRepriceParams();
        requestParams.setPreOrderGroup(preOrderId);

        requestParams.setCurrency(com.evtetec.core.common.utils.Currency.getUserSearchCurrency());

        requestParams.setLanguage(Environment.getLanguage());
        requestParams.setPaymentMethod(PaymentMethod.CreditCard.name());
        requestParams.setEmail(SessionManager.getEmail());

        if (reprice != null) {
            requestParams.setConversation(reprice.getConversation());
        }

        setProgressAndBlockScreen(getProgressMode());

        VolleyManager.INSTANCE.getHotelRepriceRequest().request(
                new HotelRepriceParamsVolley(requestParams));
    }

    private void updateAuthButtons() {
        // Shows exactly one of the login and logout toolbar buttons, chosen by whether the session
        // holds auth data.
        boolean isAuth = SessionManager.hasDataForAuth();
        if (isAuth) {
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGOUT, View.VISIBLE);
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGIN, View.GONE);
        } else {
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGOUT, View.GONE);
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGIN, View.VISIBLE);
        }
    }

    private void updateHeader() {
        // Skipped until a reprice exists, because the header needs its cancellation terms.
        if (reprice != null) {
            header.setData(currentOffer, mHotel, paramsHotelList, reprice.getCancellation());
        }
    }

    private void updateUserInfo() {
        // With no contact data yet, creates an empty unverified customer whose phone starts with
        // the device country and its dialing code.
        if (mUserCustomerBean == null) {
            Country deviceCountry = Country.getDefaultCountry();
            PhoneBean phoneBean = new PhoneBean(deviceCountry.name(), deviceCountry.getPhoneCode(), "");
            mUserCustomerBean = new UserCustomerBean("", phoneBean, false);
        }
        userInfoView.setCustomer(mUserCustomerBean);
    }

    private void updateNewPassengers() {
        // Tells the passenger list how many guests the offer needs, together with passengers added
        // but not yet saved.
        passengersFragment.setGuestsInfoAndNewPassengersFromSource(currentOffer.getGuestsCount(), getNewPassengers());
    }

    private void updateNotebookPassengers() {
        passengersFragment.setNotebookPassengersFromSource();
    }

    private void updateDiscount() {
        if (reprice != null) {
            discountView.updateHotelPromoList(reprice.getPromoCodes());
        }
    }

    private void updateCard() {
        hotelPaymentView.updateCardView();
    }

    private void updatePrice() {
        if (reprice != null) {
            hotelPaymentView.updatePriceView(reprice, paramsHotelList);
        }
    }

    @Override
    public void showDataErrorDialog(int errorCode, @Nullable String message) {
        // Clears the progress overlay before the dialog so the screen is not left blocked behind
        // it.
        removeProgressAndUnblockScreen();
        super.showDataErrorDialog(errorCode, message);
    }

    @Override
    public void showInternetErrorDialog(@NonNull String reloadTag, @NonNull String finishTag) {
        removeProgressAndUnblockScreen();
        super.showInternetErrorDialog(reloadTag, finishTag);
    }

    @Override
    protected void onDialogButtonClick(@NonNull String tag, @NonNull Bundle data) {
        super.onDialogButtonClick(tag, data);

        switch (tag) {
            case ERROR_DIALOG_RELOAD_AUTH:
                break;
            case ERROR_DIALOG_RELOAD_PASSENGERS:
                requestPassengers();
                break;
            case ERROR_DIALOG_RELOAD_REPRICE:
                requestReprice();
                break;
            case DIALOG_DEL_PROMO:
                requestHotelDiscountAction(data.getString(EXTRA_PROMO_CODE), false);
                break;
            case ERROR_DIALOG_RELOAD_PROMO:
                requestHotelDiscountAction(data.getString(EXTRA_PROMO_CODE), data.getBoolean(EXTRA_IS_APPLY));
                break;
            case ERROR_DIALOG_FINISH_ACTIVITY:
                finishWithSaveNewPassengers();
                break;
            case DIALOG_LOGOUT:
                // Logs out locally, resets the contact form and passenger list to guest state, and
                // reprices without the account email.
                SessionManager.clearDataAndStopAutoLoadingService(this);
                updateAuthButtons();

                mUserCustomerBean = null;
                updateUserInfo();
                passengersFragment.logout();
                isAuthorized = false;
                requestReprice();
                break;
            case DIALOG_ACTION_NON:
            default:
                break;
        }
    }

    private ProgressMode getProgressMode() {
        // The full-screen progress covers the empty page before the first reprice; afterwards only
        // the toolbar shows progress so the loaded order stays visible.
        if (reprice != null) {
            return ProgressMode.TOOLBAR;
        } else {
            return ProgressMode.FULL_SCREEN;
        }
    }

    /**
     * Clears the session, asks for the menu to be refreshed, and resets the screen to guest state
     * with a fresh reprice.
     */
    private void logout() {
        SessionManager.clearDataAndStopAutoLoadingService(this);
        PreferenceManager.INSTANCE.put("key_preference_is_need_update_menu", true);
        updateAuthButtons();

        mUserCustomerBean = null;
        updateUserInfo();
        passengersFragment.logout();
        isAuthorized = false;
        requestReprice();
    }

    private boolean isUserDataValid() {
        // Drops focus from the field being edited before its data is checked.
        if (getCurrentFocus() != null) getCurrentFocus().clearFocus();

        boolean isValid = true;
        String errorMessage = "";

        // Signed-in users skip this contact check; guests need both a valid email and a valid
        // phone.
        boolean isContactDataValid = mUserCustomerBean.isEmailValid() && mUserCustomerBean.isPhoneValid();

        //не авторизованный пытаемся отправить на покупку
        if (!userInfoView.isAuthorized() && !isContactDataValid) {
            isValid = false;
            errorMessage =
                    getString(R.string.label_booking_unavailable_beacuse_not_authorized) + "\n"
                            + getString(R.string.message_enter_correct_email) + "\n"
                            + getString(R.string.message_enter_correct_phone);
        } else if (!passengersFragment.isSelectedGuestsCountValid()) {
            isValid = false;
            passengersFragment.requestFocus();
            errorMessage = getString(R.string.message_enter_correct_passengers);
        }

        // The warning's empty tag means closing it triggers no action.
        if (!isValid && !errorMessage.isBlank()) {
            showActionWarningDialog(errorMessage, R.string.button_ok, "");
        }

        return isValid;
    }

    /**
     * Expects reprice to be loaded, since the cancellation, bonus and conversation are read from
     * it.
     */
    private void startPayment() {
        // Guests' contact data comes from the form, and their email is stored in the session so
        // later requests send it.
        if (!userInfoView.isAuthorized()) {
            guestEmail = mUserCustomerBean.getEmail();
            phoneNumber = mUserCustomerBean.getPhoneBean().getNumber();
            phoneCountry = mUserCustomerBean.getPhoneBean().getCountryCode();
            phoneCode = String.valueOf(mUserCustomerBean.getPhoneBean().getNumericCode());

            SessionManager.saveEmail(guestEmail);
        }
        Intent intent = new Intent(this, PaymentActivity.class);

        intent.putExtra("extras_key_hotel_list_params", paramsHotelList);

        intent.putExtra("extra_hotel_offer_id", preOrderDetailsId);
        intent.putExtra("extra_hotel_guest_list", passengersFragment.getSelectedPassengers());
        intent.putExtra("cancellation", reprice.getCancellation());
        intent.putExtra("extras_key_get_hotel_bonus", reprice.getBonus());

        intent.putExtra("extra_pre_order_id", preOrderId);

        intent.putExtra("extra_key_hotel_phone", phoneNumber);
        intent.putExtra("extra_key_hotel_phone_country", phoneCountry);
        intent.putExtra("extra_key_hotel_phone_code", phoneCode);
        intent.putExtra("extra_key_hotel_email", guestEmail);

        intent.putExtra("extras_key_is_not_hotel", false);

        intent.putExtra("extras_key_offer", currentOffer);

        intent.putExtra("extra_customer", mUserCustomerBean);
        intent.putExtra("extras_key_hotel", mHotel);
        intent.putExtra("extras_key_get_hotel_conversation", reprice.getConversation());

        // The outcome is handled by paymentActivityResultLauncher.
        paymentActivityResultLauncher.launch(intent);
    }

    /**
     * Created as a field initializer because AndroidX accepts registerForActivityResult only
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> paymentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Other result codes leave the user on this screen; a returned cart id opens that
                // order, and any missing data, result or cart id restarts the hotel search.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        PaymentResult paymentResult = (PaymentResult) data.getSerializableExtra("payment_result");
                        if (paymentResult != null) {
                            if (paymentResult.getCartId() != null) {
                                redirectToOrder(paymentResult.getCartId());
                            } else {
                                restartSearch();
                            }
                        } else {
                            restartSearch();
                        }
                    } else {
                        restartSearch();
                    }
                }
            });

    private void redirectToOrder(String cartId) {
        // Restarts the main activity with the cart id so it can open the new order.
        final Bundle params = new Bundle();
        params.putString("extra_hotel_cart_id", cartId);
        CommonUtils.restartMainActivityWithBundle(this, params);
    }

    private void restartSearch() {
        // Takes the search parameters again from the launching intent and restarts the main
        // activity to run that search anew.
        final HotelListParams oldHotelListParams = (HotelListParams) getSerializableExtra("extras_key_hotel_list_params");
        final Bundle params = new Bundle();
        params.putSerializable("extra_hotel_restart_search", oldHotelListParams);

        CommonUtils.restartMainActivityWithBundle(this, params);
    }

    /**
     * Applies or discards one promo code on the current pre-order and expects reprice to exist,
     * since currency, display currency and conversation come from it; both calls share the same
     * parameters and differ only in endpoint.
     */
    private void requestHotelDiscountAction(String promoCode, boolean isApply) {
        HotelDiscountActionParams requestParams = new HotelDiscountActionParams();
        requestParams.setPreOrderGroup(preOrderId);
        requestParams.setCurrency(reprice.getCurrency());
        requestParams.setShowCurrency(reprice.getCurrencyToShow());
        requestParams.setPromoCode(promoCode);
        requestParams.setPaymentMethod(PaymentMethod.CreditCard.name());
        requestParams.setLanguage(Environment.getLanguage());
        requestParams.setConversation(reprice.getConversation());
        requestParams.setEmail(SessionManager.getEmail());

        // Only the toolbar shows progress, since this always runs on an already priced order.
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        if (isApply) {
            VolleyManager.INSTANCE.getHotelApplyDiscountRequest().request(
                    new HotelActionDiscountParamsVolley(requestParams));
        } else {
            VolleyManager.INSTANCE.getHotelDiscardDiscountRequest().request(
                    new HotelActionDiscountParamsVolley(requestParams));
        }
    }

    @Override
    public void onAddPromoClick(String code) {
        // Ignored while the screen is blocked, so a promo change cannot overlap a running request.
        if (checkElementsNotBlocked()) {
            requestHotelDiscountAction(code, true);
        }
    }

    @Override
    public void onDelPromoClick(String code) {
        if (checkElementsNotBlocked()) {
            // The code travels in the dialog bundle and reaches requestHotelDiscountAction through
            // the DIALOG_DEL_PROMO branch of onDialogButtonClick.
            final Bundle data = new Bundle();
            data.putString(EXTRA_PROMO_CODE, code);
            showActionWarningDialog(
                    R.string.message_promocode_delete, R.string.button_ok, DIALOG_DEL_PROMO,
                    R.string.button_cancel, "",data
            );
        }
    }

    @Override
    public void onBuyPromoClick() {
        // The purchase screen gets the total from repriceForPromoCodes as the most points that may
        // be spent.
        Intent intent = new Intent(this, BuyPromoCodeFromMakeOrderActivity.class);
        intent.putExtra("extras_key_max_points",
                repriceForPromoCodes.getTotalAmountToShow());
        startActivityForResult(intent, BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A promo code bought on the purchase screen is applied to this order at once.
        if (resultCode == RESULT_OK) {
            if (requestCode == BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE) {
                requestHotelDiscountAction(data.getStringExtra("promo_code"), true);
            }
        }
    }

    private void sendAnalyticsOpenScreen() {
        // Reports that the order screen was opened; called once per view setup from onInitView.
        DataForAnalyticsHotelsModule.INSTANCE.sendHotelsMakeOrderOpen();
    }

    private void showAuthBottomSheet() {
        // Only a successful login has an effect here; the other callbacks just return Unit.
        AuthBottomSheetDialogFragment.Companion.newInstance(
                ()-> {
                    onLoginSuccess();
                    return Unit.INSTANCE;
                },
                ()-> Unit.INSTANCE,
                ()-> Unit.INSTANCE,
                ()-> Unit.INSTANCE,
                AuthMode.LOGIN).show(getSupportFragmentManager(), "auth_bottom_sheet");
    }

    private void onLoginSuccess() {
        // Mirrors the signed-in branch of loadDataFromService: the passenger response then fills
        // the contact form and reprices the order.
        setProgressAndBlockScreen(getProgressMode());

        updateAuthButtons();
        PreferenceManager.INSTANCE.put("key_preference_is_need_update_menu", true);
        requestPassengers();
        isAuthorized = true;
    }

    public void showLogoutDialog() {
        // A confirmed logout in the dialog runs the same reset as logout().
        LogoutDialogFragment.Companion.newInstance(
                ()-> {
                    onLogoutSuccess();
                    return Unit.INSTANCE;
                }
        ).show(getSupportFragmentManager(), LogoutDialogFragment.class.getName());
    }

    private void onLogoutSuccess() {
        logout();
    }
}
