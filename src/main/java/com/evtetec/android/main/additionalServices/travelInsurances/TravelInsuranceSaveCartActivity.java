/*
 * Lets the user change which insured people on an existing cart keep travel insurance, and saves
 * those changes to the cart. Order id, cart id and pay system tag come from extras. The list shown
 * is a copy of the list from the extras, so on confirmation getUpdatedTravelInsurances can compare
 * the edits with the originals and build one New, Update or Delete entry per change. If there is
 * at least one change, it is posted as a save-cart request while the screen is blocked. The
 * listener from initRequests unblocks the screen and, on success, closes it with a reload request.
 */
package com.evtetec.android.main.additionalServices.travelInsurances;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.core.beans.payment.beans.InsuredWithReferenceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionUpdateBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.SaveCartError;
import com.evtetec.android.network.requests.params.CalculatePriceParamsOld;
import com.evtetec.android.network.requests.params.createCart.SaveCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.SaveCartParams;
import com.evtetec.android.network.requests.params.createCart.TravelInsuranceSaveCartBean;

import java.util.ArrayList;

public class TravelInsuranceSaveCartActivity extends TravelInsuranceActivity<TravelInsuranceSelectionUpdateBean> {
    
    public static final int REQUEST_CODE = 825;
    public static final String EXTRA_KEY_ORDER_ID = "extra_key_order_id";
    public static final String EXTRA_KEY_CART_ID = "extra_key_cart_id";
    public static final String EXTRA_KEY_PAY_SYSTEM_TAG = "extra_key_pay_system_tag";
    public static final String TAG = TravelInsuranceSaveCartActivity.class.getSimpleName();
    public static final String EXTRA_KEY_TRAVEL_INSURANCE_FOR_UPDATE = "extra_key_travel_insurance_for_update";
    
    private String mOrderId;
    private String mCartId;
    private String mPaySystemTag;

    /**
     * Holds the changes built in sendResult, which requestSaveCart then posts; it is kept across
     * activity recreation.
     */
    private ArrayList<SaveCartOrderDetails> mTravelInsuranceForUpdate;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRA_KEY_ORDER_ID);
        mCartId = getStringExtra(EXTRA_KEY_CART_ID);
        mPaySystemTag = getStringExtra(EXTRA_KEY_PAY_SYSTEM_TAG);
    }

    @Override
    protected ArrayList<TravelInsuranceSelectionUpdateBean> getTravelInsurancesFromExtras() {
        // Returns copies so the user's edits do not change the beans super returns, which
        // getUpdatedTravelInsurances reads as the starting state. Any exception returns the
        // uncopied list instead.
        ArrayList<TravelInsuranceSelectionUpdateBean> insurances = super.getTravelInsurancesFromExtras();

        try {
            ArrayList<TravelInsuranceSelectionUpdateBean> cloneInsurances = new ArrayList<>();

            for(TravelInsuranceSelectionUpdateBean insurance : insurances){
                cloneInsurances.add((TravelInsuranceSelectionUpdateBean) insurance.clone());
            }

            return cloneInsurances;
        } catch (Exception e) {
            return insurances;
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle outState) {
        super.loadDataFromSaveInstanceState(outState);

        if(outState.containsKey(EXTRA_KEY_TRAVEL_INSURANCE_FOR_UPDATE)) {
            mTravelInsuranceForUpdate =
                    (ArrayList<SaveCartOrderDetails>) outState.getSerializable(EXTRA_KEY_TRAVEL_INSURANCE_FOR_UPDATE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(mTravelInsuranceForUpdate != null) {
            outState.putSerializable(EXTRA_KEY_TRAVEL_INSURANCE_FOR_UPDATE, mTravelInsuranceForUpdate);
        }
    }

    @Override
    protected void sendResult(ArrayList<TravelInsuranceSelectionUpdateBean> insurancesForMain, InsurancePolicyHolder holder) {
        mTravelInsuranceForUpdate = getUpdatedTravelInsurances(insurancesForMain,holder);

        // With no changes nothing is posted, and the screen finishes without setting a result, so
        // the caller gets Android's default RESULT_CANCELED and no reload flag.
        if(mTravelInsuranceForUpdate.size() > 0) {
            requestSaveCart();
        } else {
            finish();
        }
    }

    @Override
    protected CalculatePriceParamsOld getCalculatePriceParams() {
        return new CalculatePriceParamsOld(getTravelInsuranceOffer(),getTravelInsurances(), mOrderId);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Both error paths show a dialog and then unblock the screen; success unblocks it and
        // returns the reload result.
        addRequest(VolleyManager.INSTANCE.getGetSaveCartRequest(), new OnResponseListenerVolley<String, SaveCartError>() {
            @Override
            public void onSuccess(String requestResult) {
                removeProgressAndUnblockScreen();
                returnWithReloadOrder();
            }

            @Override
            public void onDataError(SaveCartError resultBean) {
                showDataErrorDialog(resultBean.getMessage(), "dialog_tag_finish_activity");
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog("dialog_tag_finish_activity");
                removeProgressAndUnblockScreen();
            }
        });
    }

    /**
     * Needs mTravelInsuranceForUpdate from sendResult first. The full-screen block stays until one
     * of the listener callbacks registered in initRequests removes it.
     */
    private void requestSaveCart() {
        CommonUtils.logI(TAG, "начало загрузки SaveCart");

        SaveCartParams params = new SaveCartParams(mCartId, mTravelInsuranceForUpdate);
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getGetSaveCartRequest().requestPost(params);
    }

    /**
     * Matches previous and confirmed entries by first name, last name, passport number and
     * citizenship. An entry selected both times with a changed holder, end date or sport type
     * gives Update, a change to selected gives New, and a change to unselected gives Delete.
     * Example: previously A and B selected, now A unchanged and B unselected with the holder
     * unchanged, so the result is one Delete for B and the cart is saved.
     */
    private ArrayList<SaveCartOrderDetails> getUpdatedTravelInsurances(ArrayList<TravelInsuranceSelectionUpdateBean> insurancesForMain, InsurancePolicyHolder holder) {
        ArrayList<TravelInsuranceSelectionUpdateBean> insurancesPrev = super.getTravelInsurancesFromExtras();
        ArrayList<SaveCartOrderDetails> insurances = new ArrayList<>();

        boolean isPolicyHolderChanged = isPolicyHolderChanged();

        for(TravelInsuranceSelectionUpdateBean insurancePrev : insurancesPrev) {
            for(TravelInsuranceSelectionUpdateBean mainInsurance : insurancesForMain) {
                InsuredWithReferenceBean insuredPrev = ((TravelInsuranceSelectionUpdateBean) insurancePrev).getTravelInsuranceInfo().getInsuredInfo();
                InsuredWithReferenceBean insuredMain = mainInsurance.getTravelInsuranceInfo().getInsuredInfo();

                if(insuredPrev.getFirstName().equals(insuredMain.getFirstName())
                        && insuredPrev.getLastName().equals(insuredMain.getLastName())
                        && insuredPrev.getPassportNumber().equals(insuredMain.getPassportNumber())
                        && insuredPrev.getCitizenship().equals(insuredMain.getCitizenship())) {
                    if(insurancePrev.isSelected() == mainInsurance.isSelected()) {
                        if(mainInsurance.isSelected()
                                && (isPolicyHolderChanged || !mainInsurance.getTravelInsuranceInfo().getEndDate().equals(insurancePrev.getTravelInsuranceInfo().getEndDate())
                                || !mainInsurance.getTravelInsuranceInfo().getSportType().equals(insurancePrev.getTravelInsuranceInfo().getSportType()))) {
                            insurances.add(getTravelInsuranceForAction(mainInsurance, holder, SaveCartOrderDetails.Action.Update));
                        }
                    } else {
                        if (mainInsurance.isSelected()) {
                            insurances.add(getTravelInsuranceForAction(mainInsurance, holder, SaveCartOrderDetails.Action.New));
                        }
                        if (!mainInsurance.isSelected()) {
                            insurances.add(getTravelInsuranceForAction(mainInsurance,  holder, SaveCartOrderDetails.Action.Delete));
                        }
                    }
                }
            }
        }

        return insurances;
    }

    /**
     * Passes the action on to SaveCartOrderDetails, together with a bean built from the shared
     * offer, holder, order id and pay system tag plus this entry's insurance info.
     */
    private SaveCartOrderDetails getTravelInsuranceForAction(TravelInsuranceSelectionUpdateBean insuranceBean, InsurancePolicyHolder holder, SaveCartOrderDetails.Action action) {
        TravelInsuranceSaveCartBean bean =
                new TravelInsuranceSaveCartBean(getTravelInsuranceOffer(), holder,
                        insuranceBean.getTravelInsuranceInfo(), mOrderId, mPaySystemTag);

        return new SaveCartOrderDetails(ServiceKeyType.TravelAbroadInsurance,
                action,
                insuranceBean.getTravelInsuranceOrderNumber(), bean,
                Environment.isTravelInsuranceTest());
    }

    @Override
    protected void finishActivityByErrorDialogButton() {
        returnWithReloadOrder();
    }

    /**
     * Reached both after a successful save and from the error-dialog exit, so the caller reloads
     * the order in either case.
     */
    protected void returnWithReloadOrder() {
        removeProgressAndUnblockScreen();
        Intent intent = new Intent();
        intent.putExtra("extras_key_reload_order", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
