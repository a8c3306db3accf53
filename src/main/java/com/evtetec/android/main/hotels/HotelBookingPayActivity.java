/*
 * Runs the payment screen for a hotel pre-order. On load it reprices the pre-order, then reapplies
 * the promo codes carried in the order bean one request at a time, and lets the user add, remove
 * or buy promo codes. When the card is submitted it starts the order process, then polls the order
 * status every two seconds on a background thread until the order leaves Processing. Depending on
 * the status it opens a 3-D Secure screen or returns to the main activity with the order id. The
 * latest repriced result is shared by all later requests, which read its currency and
 * conversation, so a reprice must succeed before any discount or buy request. Error dialogs carry
 * tags that onDialogButtonClick routes to a retry, a redirect or closing the screen.
 */
package com.evtetec.android.main.hotels;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.beans.HotelResidenceBean;
import com.evtetec.android.main.account.orders.beans.OrderHotelBean;
import com.evtetec.android.main.account.profile.refactor.ProfilePhysicCache;
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity;
import com.evtetec.android.main.buy.Pay3DsActivity;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.HotelPaymentView;
import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.main.hotels.beans.OrderStatusBean;
import com.evtetec.android.main.hotels.beans.PaymentMethod;
import com.evtetec.android.main.hotels.beans.StartOrderProcessBean;
import com.evtetec.android.main.terms.TermsActivity;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.HotelOrderProcessError;
import com.evtetec.android.network.requests.params.HotelActionDiscountParamsVolley;
import com.evtetec.android.network.requests.params.HotelDiscountActionParams;
import com.evtetec.android.network.requests.params.HotelRepriceParams;
import com.evtetec.android.network.requests.params.HotelRepriceParamsVolley;
import com.evtetec.android.network.requests.params.OrderStatusParamsVolley;
import com.evtetec.android.network.requests.params.StartOrderProcessParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class HotelBookingPayActivity extends VolleyActivity {
    public static final String EXTRA_HOTEL_BEAN = "extra_hotel_bean";
    private static final String EXTRA_REPRICE = "extra_reprice";
    private static final String EXTRA_PROMO_CODE = "extra_promo_code";
    private static final String EXTRA_IS_APPLY = "extra_is_apply";
    private static final String DIALOG_DEL_PROMO = "dialog_del_promo";
    private static final String ERROR_DIALOG_RELOAD_REPRICE = "error_dialog_reload_reprice";
    private static final String ERROR_DIALOG_FINISH_ACTIVITY = "error_dialog_finish_activity";
    private static final String ERROR_DIALOG_RELOAD_PROMO = "error_dialog_reload_promo";
    private static final String ERROR_DIALOG_RELOAD_STATE = "error_dialog_reload_state";
    private static final String ERROR_DIALOG_REDIRECT_TO_ORDER = "error_dialog_redirect_to_order";

    private static final int REQUEST_CODE_SCAN_CARD = 1;

    /**
     * Pause before each status request, applied on a background thread so the UI thread is not
     * blocked.
     */
    private static final int DELAY_MILLIS = 2000;// 2 second
    /**
     * With a 2000 ms delay, 150 polls take about 300 s. The counter is compared before it is
     * incremented, so the limit is reached on the 151st Processing response.
     */
    private static final int MAX_TRY_COUNT = 150;// Max of get state of order credit card 5 minutes

    /**
     * Read from the intent extras. It supplies the pre-order id, the order number, the promo codes
     * to reapply, the stay dates and the guests.
     */
    private OrderHotelBean hotelBean;
    /**
     * Null until the first reprice succeeds. It is replaced by every successful apply or discard
     * response and kept across activity recreation.
     */
    private HotelRepriceWrapper.Result reprice;
    /**
     * True only while codes from the order bean are being reapplied, so a successful apply
     * triggers the next code; promo codes the user applies do not start this chain.
     */
    private boolean applyPromoStart;
    private DiscountView discountView;
    private HotelPaymentView hotelPaymentView;
    /**
     * Set when the start-process request succeeds. It is used by every status poll, status reload
     * and redirect to the order.
     */
    private String orderId;
    /**
     * Number of Processing responses seen for the current order; reset to 0 on each successful
     * start.
     */
    private int tryCount;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_booking_pay_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar pseudoToolBar = findViewById(R.id.hotel_booking_pay_ac_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return pseudoToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        discountView = findViewById(R.id.hotel_booking_pay_ac_discount_view);
        // Every action except buying a promo code first calls checkElementsNotBlocked, which gates
        // it while a request holds the screen.
        discountView.setDiscountViewListener(new DiscountView.DiscountViewListener() {
            @Override
            public void onAddPromoClick(String promoCode) {
                if (checkElementsNotBlocked()) {
                    requestHotelDiscountAction(promoCode, true);
                }
            }

            @Override
            public void onDelPromoClick(String promoCode) {
                if (checkElementsNotBlocked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXTRA_PROMO_CODE, promoCode);
                    // The code travels in the dialog bundle so that the DIALOG_DEL_PROMO branch of
                    // onDialogButtonClick can discard exactly that code after the user confirms.
                    showActionWarningDialog(R.string.message_promocode_delete,
                            R.string.button_ok, DIALOG_DEL_PROMO,
                            R.string.button_cancel, "", bundle);
                }
            }

            @Override
            public void onBuyPromoClick() {
                // The bought code comes back through onActivityResult, which applies it.
                startActivityForResult(new Intent(HotelBookingPayActivity.this, BuyPromoCodeFromMakeOrderActivity.class),
                        BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE);
            }
        });

        hotelPaymentView = findViewById(R.id.hotel_booking_pay_ac_card_and_price_view);
        hotelPaymentView.setListener(new HotelPaymentView.Listener() {
            @Override
            public void onTermsButtonClick() {
                if (checkElementsNotBlocked()) {
                    Intent intent = new Intent(HotelBookingPayActivity.this, TermsActivity.class);
                    intent.putExtra("extra_rules_hotel_is_show_offer", true);
                    intent.putExtra("extra_rules_personal_data", true);
                    intent.putExtra("extra_rules_hotel_pre_order_id", hotelBean.getPreOrderId());
                    // Reads the currency from the repriced result.
                    intent.putExtra("extra_rules_hotel_currency", reprice.getCurrency());
                    startActivity(intent);
                }
            }

            @Override
            public void onBuyButtonClick() {
                if (checkElementsNotBlocked()) {
                    if (isUserDataValid()) {
                        // Validation runs first and shows its own warning, so an invalid card or
                        // unaccepted terms never reaches the network.
                        startOrderProcess();
                    }
                }
            }
        });
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        hotelBean = (OrderHotelBean) getSerializableExtra(EXTRA_HOTEL_BEAN);
    }

    @Override
    protected void loadDataFromService() {
        requestReprice();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // The title is built from two localized strings plus the order number from the bean.
        getToolBar().setTitle(getString(R.string.title_pay_order) + " " +
                getString(R.string.text_number_localized) + " " + hotelBean.getOrderNumber());
        updateDiscount();
        updateCard();
        updatePrice();
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restoring the result keeps the toolbar progress mode and lets a later reprice send the
        // same conversation.
        if (savedInstanceState.containsKey(EXTRA_REPRICE))
            reprice = (HotelRepriceWrapper.Result) savedInstanceState.getSerializable(EXTRA_REPRICE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (reprice != null)
            outState.putSerializable(EXTRA_REPRICE, reprice);
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getHotelRepriceRequest(), new OnResponseListenerVolley<HotelRepriceWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelRepriceWrapper object) {
                // The result is read as the first stored HotelRepriceWrapper.Result in the
                // database, not from the response argument. Promo reapplying starts before the
                // screen is unblocked; if it sends a request, that request blocks the screen
                // again.
                reprice = DatabaseFactory.INSTANCE.getObjectFirst(HotelRepriceWrapper.Result.class);
                updateDiscount();
                updatePrice();
                applyPromoIfNeed();
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                // A data error can only close the screen. A network error offers a reload of the
                // reprice or closing.
                showDataErrorDialog(error.getMessage(), ERROR_DIALOG_FINISH_ACTIVITY);
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog(ERROR_DIALOG_RELOAD_REPRICE, ERROR_DIALOG_FINISH_ACTIVITY);
            }
        });

        addRequest(VolleyManager.INSTANCE.getHotelApplyDiscountRequest(), new OnResponseListenerVolley<HotelRepriceWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelRepriceWrapper object) {
                // A non-Success validation result counts as a rejection only when the number of
                // promo codes is unchanged. For example, if the previous result held 1 code and
                // the response holds 2 with a non-Success status, the response is still accepted.
                // On a rejection the reapply chain stops, and the overridden dialog method removes
                // the progress.
                if (object.getResult().getPromoCodeValidationResult() != HotelRepriceWrapper.Result.PromoCodeValidationResult.Success &&
                        reprice.getPromoCodes().size() == object.getResult().getPromoCodes().size()) {
                    int errorMessage = object.getResult().getPromoCodeValidationResult().getMessage();
                    showDataErrorDialog(errorMessage, "");
                } else {
                    reprice = object.getResult();
                    updateDiscount();
                    updatePrice();
                    // Continues with the next bean code only during the startup chain.
                    if (applyPromoStart)
                        applyPromoIfNeed();
                    removeProgressAndUnblockScreen();
                }

            }

            @Override
            public void onDataError(CommonUnknownError error) {
                // An empty tag matches no branch in onDialogButtonClick, so the dialog only
                // closes.
                showDataErrorDialog(error.getMessage(), "");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog("");
            }
        });

        addRequest(VolleyManager.INSTANCE.getHotelDiscardDiscountRequest(), new OnResponseListenerVolley<HotelRepriceWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelRepriceWrapper object) {
                // Uses the same rule as the apply response: an unchanged code count plus a
                // non-Success status is shown as an error.
                if (object.getResult().getPromoCodeValidationResult() != HotelRepriceWrapper.Result.PromoCodeValidationResult.Success &&
                        reprice.getPromoCodes().size() == object.getResult().getPromoCodes().size()) {
                    int errorMessage = object.getResult().getPromoCodeValidationResult().getMessage();
                    showDataErrorDialog(errorMessage, "");
                } else {
                    reprice = object.getResult();
                    updateDiscount();
                    updatePrice();
                    removeProgressAndUnblockScreen();
                }

            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialog(error.getMessage(), "");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog("");
            }
        });

        addRequest(VolleyManager.INSTANCE.getStartOrderProcessRequest(), new OnResponseListenerVolley<StartOrderProcessBean, HotelOrderProcessError>() {
            @Override
            public void onSuccess(StartOrderProcessBean object) {
                // Resets the counter and stores the order id before the first poll, so a second
                // purchase attempt gets a fresh limit.
                tryCount = 0;
                orderId = object.getOrderId();
                requestOrderStatus(orderId);
            }

            @Override
            public void onDataError(HotelOrderProcessError error) {
                showDataErrorDialog(error.getMessage(), "");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog("");
            }
        });

        addRequest(VolleyManager.INSTANCE.getOrderStatusRequestVolley(), new OnResponseListenerVolley<OrderStatusBean, HotelOrderProcessError>() {
            @Override
            public void onSuccess(OrderStatusBean object) {
                // Processing polls again, Pending3DS hands off to the bank page, and any other
                // status ends polling.
                if (object.getStatus() == OrderStatusBean.Status.Processing) {
                    // Polling stops after the limit, and the error dialog's button redirects to
                    // the order.
                    if (tryCount++ >= MAX_TRY_COUNT) {
                        showDataErrorDialog(CommonUnknownError.Unknown.getMessage(), ERROR_DIALOG_REDIRECT_TO_ORDER);
                    } else {
                        requestOrderStatus(orderId);
                    }
                } else if (object.getStatus() == OrderStatusBean.Status.Pending3DS) {
                    // The progress stays on; onActivityResult removes it or redirects once the 3-D
                    // Secure screen returns.
                    start3dsActivity(object);
                } else {
                    if (object.getError() != null) {
                        // A final status that carries an error shows it, then the dialog button
                        // redirects to the order anyway.
                        showDataErrorDialog(object.getError().getMessage(), ERROR_DIALOG_REDIRECT_TO_ORDER);
                    } else {
                        redirectToOrder(orderId);
                    }
                }
            }

            @Override
            public void onDataError(HotelOrderProcessError error) {
                showDataErrorDialog(error.getMessage(), ERROR_DIALOG_REDIRECT_TO_ORDER);
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // Lets the user retry the status request for the same order or go straight to the
                // order.
                showInternetErrorDialog(ERROR_DIALOG_RELOAD_STATE, ERROR_DIALOG_REDIRECT_TO_ORDER);
            }
        });
    }

    /**
     * Sends the conversation of any earlier result, so a reload continues the same pricing
     * session. The progress covers the full screen on the first load and only the toolbar once
     * prices are shown.
     */
    private void requestReprice() {
        HotelRepriceParams params = new HotelRepriceParams();
        params.setPreOrderGroup(hotelBean.getPreOrderId());
        params.setCurrency(Currency.getUserSearchCurrency());
        params.setLanguage(Environment.getLanguage());
        params.setPaymentMethod(PaymentMethod.CreditCard.name());
        params.setEmail(SessionManager.getEmail());
        if (reprice != null)
            params.setConversation(reprice.getConversation());
        setProgressAndBlockScreen(getProgressMode());
        VolleyManager.INSTANCE.getHotelRepriceRequest().request(new HotelRepriceParamsVolley(params));
    }


    private void applyPromoIfNeed() {
        if (reprice == null)
            return;
        // The count of codes already in the result serves as the index of the next bean code. For
        // example, with 3 bean codes and 1 in the result, the code at index 1 is applied. Each
        // success calls this again until the counts match.
        if (hotelBean.getPromoCodes().size() > reprice.getPromoCodes().size()) {
            applyPromoStart = true;
            int index = reprice.getPromoCodes().size();
            requestHotelDiscountAction(hotelBean.getPromoCodes().get(index), true);
        } else {
            applyPromoStart = false;
        }
    }


    private void updateDiscount() {
        if (reprice != null)
            discountView.updateHotelPromoList(reprice.getPromoCodes());
    }

    private void updateCard() {
        hotelPaymentView.updateCardView();
    }

    private void updatePrice() {
        if (reprice != null) {
            HotelResidenceBean residence = hotelBean.getResidence();
            // Divides the millisecond difference by 86,400,000 and truncates. For example, a 48 h
            // gap gives 2 nights and a 47 h gap gives 1.
            int days = (int) ((residence.getDepartureDateUnix() - residence.getArrivalDateUnix()) / (1000 * 60 * 60 * 24));
            hotelPaymentView.updatePriceView(reprice, days);
        }
    }

    /**
     * These overrides remove the progress before any error dialog, so a failed request does not
     * leave the screen blocked behind the dialog.
     */
    @Override
    public void showDataErrorDialog(int resId, String tag) {
        removeProgressAndUnblockScreen();
        super.showDataErrorDialog(resId, tag);
    }

    @Override
    public void showInternetErrorDialog(String tag) {
        removeProgressAndUnblockScreen();
        super.showInternetErrorDialog(tag);
    }

    @Override
    public void showInternetErrorDialog(String reloadTag, String cancelTag) {
        removeProgressAndUnblockScreen();
        super.showInternetErrorDialog(reloadTag, cancelTag);
    }

    /**
     * The base handling runs first. Tags with no matching case, such as the empty tag, do nothing
     * here.
     */
    @Override
    protected void onDialogButtonClick(String tag, Bundle extras) {
        super.onDialogButtonClick(tag, extras);
        switch (tag) {
            case ERROR_DIALOG_RELOAD_REPRICE:
                requestReprice();
                break;
            case ERROR_DIALOG_FINISH_ACTIVITY:
                finish();
                break;
            case ERROR_DIALOG_RELOAD_PROMO:
                // The dialog extras carry the code and whether it was being applied or discarded.
                requestHotelDiscountAction(extras.getString(EXTRA_PROMO_CODE), extras.getBoolean(EXTRA_IS_APPLY));
                break;
            case DIALOG_DEL_PROMO:
                requestHotelDiscountAction(extras.getString(EXTRA_PROMO_CODE), false);
                break;
            case ERROR_DIALOG_RELOAD_STATE:
                requestOrderStatus(orderId);
                break;
            case ERROR_DIALOG_REDIRECT_TO_ORDER:
                redirectToOrder(orderId);
                break;

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Pay3DsActivity.REQUEST_CODE) {
                // A successful 3-D Secure result without extra_need_change_card ends at the order.
                // With that flag the screen is unblocked so the user can enter another card and
                // buy again.
                if (data == null || data.getExtras() == null || !data.getExtras().containsKey("extra_need_change_card")) {
                    redirectToOrder(orderId);
                } else {
                    removeProgressAndUnblockScreen();
                }
            } else if (requestCode == BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE) {
                String promoCode = data.getStringExtra("promo_code");
                requestHotelDiscountAction(promoCode, true);
            }
        } else if (requestCode == Pay3DsActivity.REQUEST_CODE) {
            removeProgressAndUnblockScreen();
        }
    }

    /**
     * Full-screen progress is used only before any prices exist; after that the loaded content
     * stays visible.
     */
    private ProgressMode getProgressMode() {
        if (reprice != null)
            return ProgressMode.TOOLBAR;
        return ProgressMode.FULL_SCREEN;
    }

    private boolean isUserDataValid() {
        // The card is checked before the terms, and only the first failure is reported.
        if (getCurrentFocus() != null)
            getCurrentFocus().clearFocus();
        int errorResId = 0;
        if (!hotelPaymentView.isPaymentCardValid()) {
            hotelPaymentView.requestFocus();
            errorResId = R.string.message_payment_card_error_wrong_data;
        } else if (!hotelPaymentView.isTermsAccept()) {
            errorResId = R.string.message_need_to_agree_with_terms;
        }
        if (errorResId != 0) {
            showActionWarningDialog(errorResId, R.string.button_ok, "");
            return false;
        }
        return true;
    }

    private void startOrderProcess() {
        StartOrderProcessParams params = new StartOrderProcessParams();
        // One guest entry is added for each extended guest in the booked room, with name and
        // surname only.
        for (HotelResidenceBean.GuestExtended guestExtended : hotelBean.getResidence().getRoom().getGuestsExtended()) {
            params.addGuest(new StartOrderProcessParams.Guest(guestExtended.getName(), guestExtended.getSurname()));
        }
        PaymentCardBean card = hotelPaymentView.getPaymentCard();
        StartOrderProcessParams.Card createdCard = new StartOrderProcessParams.Card();
        createdCard.setCode(card.getCvvCode());
        // The issuer is always sent as the fixed value BANK; the other card fields come from the
        // payment view.
        createdCard.setIssuer("BANK");
        createdCard.setMonth(card.getCardExpMonth());
        createdCard.setNumber(card.getNumber());
        createdCard.setOwner(card.getOwner());
        createdCard.setYear(card.getCardExpYear());
        params.setCard(createdCard);


        params.setCurrency(reprice.getCurrency());
        ProfilePhysicCache profilePhysicCache = DatabaseFactory.INSTANCE.getObjectFirst(ProfilePhysicCache.class);
        // The customer data comes from the cached profile. When no profile is cached, no request
        // is sent and no progress is shown.
        if (profilePhysicCache != null) {
            PersonData data = profilePhysicCache.getProfileData();
            int countryCode = 0;
            // An empty numeric code is sent as 0, otherwise it is parsed, so "7" becomes 7. A
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            if (!"".equals(data.getPhone().numericCode()))
                countryCode = Integer.valueOf(data.getPhone().numericCode());
            params.setCustomer(new StartOrderProcessParams.Customer(SessionManager.getEmail(),
                    countryCode, data.getPhone().countryCode(), data.getPhone().number()));

            params.setPartner("mobile_android");
            params.setPaymentMethod(PaymentMethod.CreditCard);
            params.setPreorder(hotelBean.getPreOrderId());

            // The whole parameter object is serialized to JSON with Gson and posted as the single
            // form field "data".
            String st = new GsonBuilder().create().toJson(params);
            Map<String, String> map = new HashMap<>();
            map.put("data", st);
            setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getStartOrderProcessRequest().requestMapPost(map);
        }
    }

    /**
     * Each poll starts a new thread that sleeps DELAY_MILLIS and then sends the request. If the
     * sleep is interrupted, the stack trace is printed and the request is sent at once.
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
                VolleyManager.INSTANCE.getOrderStatusRequestVolley()
                        .request(new OrderStatusParamsVolley(orderId));
            }
        }).start();

    }

    private void redirectToOrder(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_hotel_order_id", orderId);
        // Restarts the main activity with the order id in the bundle under extra_hotel_order_id.
        CommonUtils.restartMainActivityWithBundle(this, bundle);
    }

    private void start3dsActivity(OrderStatusBean orderStatusBean) {
        // Passes the bank URL, MD, PaReq, 3DS v2 data and invoice number from the status response
        // under the keys that Pay3DsActivity reads.
        Intent intent = new Intent(this, Pay3DsActivity.class);
        intent.putExtra("extra_navigation_url", orderStatusBean.getBankUrl());
        intent.putExtra("extra_md_order", orderStatusBean.getmD());
        intent.putExtra("extra_pa_req", orderStatusBean.getPaReq());
        intent.putExtra("threeds_v2_data", orderStatusBean.getThreedsV2Data());
        intent.putExtra("extra_invoice_number", orderStatusBean.getInvoiceNumber());
        startActivityForResult(intent, Pay3DsActivity.REQUEST_CODE);
    }

    /**
     * Reads the currency, display currency and conversation from the repriced result, so it may
     * only run after a reprice has succeeded. A true isApply sends to the apply endpoint, false to
     * the discard endpoint; both build the same parameters.
     */
    private void requestHotelDiscountAction(String promoCode, boolean isApply) {
        HotelDiscountActionParams params = new HotelDiscountActionParams();
        params.setPreOrderGroup(hotelBean.getPreOrderId());
        params.setCurrency(reprice.getCurrency());
        params.setShowCurrency(reprice.getCurrencyToShow());
        params.setPromoCode(promoCode);
        params.setPaymentMethod(PaymentMethod.CreditCard.name());
        params.setLanguage(Environment.getLanguage());
        params.setConversation(reprice.getConversation());
        params.setEmail(SessionManager.getEmail());
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        if (isApply)
            VolleyManager.INSTANCE.getHotelApplyDiscountRequest().request(new HotelActionDiscountParamsVolley(params));
        else
            VolleyManager.INSTANCE.getHotelDiscardDiscountRequest().request(new HotelActionDiscountParamsVolley(params));
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }
}
