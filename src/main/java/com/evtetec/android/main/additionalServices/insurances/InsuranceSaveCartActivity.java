/*
 * Reads the order id, cart id, pay system tag and a remove-all flag from the launching intent, and
 * lets the base screen edit cloned insurances. On submit it compares the clones with the list
 * re-read from the extras and sends the resulting New, Delete and Update entries in a single
 * SaveCart POST. A full-screen progress blocks the screen while the POST runs. The listener
 * registered in initRequests closes the screen with a reload result on success, or shows an error
 * dialog. The ids stored by loadDataFromExtras are read when the request and each entry are built.
 */
package com.evtetec.android.main.additionalServices.insurances;

import android.content.Intent;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionUpdateBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.SaveCartError;
import com.evtetec.android.network.requests.params.createCart.InsuranceCartBean;
import com.evtetec.android.network.requests.params.createCart.InsuranceSaveCartBean;
import com.evtetec.android.network.requests.params.createCart.SaveCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.SaveCartParams;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.evtetec.core.common.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Edits the insurances of an existing order: sends only the changed ones to the SaveCart request,
 * then closes the screen asking the order to reload.
 */
public class InsuranceSaveCartActivity extends InsuranceBaseActivity<InsuranceSelectionUpdateBean> {

    public static final int REQUEST_CODE = 810;
    public static final String TAG = InsuranceSaveCartActivity.class.getSimpleName();

    public static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    public static final String EXTRAS_KEY_CART_ID = "extras_key_cart_id";
    public static final String EXTRAS_KEY_PAY_SYSTEM_TAG = "extras_key_pay_system_tag";
    public static final String EXTRAS_KEY_IS_CAN_REMOVE_ALL_INSURANCES = "extras_key_is_can_remove_all_insurances";

    private String mOrderId;
    private String mCartId;
    private String mPaySystemTag;
    private boolean mIsCanRemoveAllInsurances;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        mCartId = getStringExtra(EXTRAS_KEY_CART_ID);
        mPaySystemTag = getStringExtra(EXTRAS_KEY_PAY_SYSTEM_TAG);
        // A missing extra gives false, so by default at least one insurance has to stay selected.
        mIsCanRemoveAllInsurances = getIntent().getBooleanExtra(EXTRAS_KEY_IS_CAN_REMOVE_ALL_INSURANCES, false);
    }

    /**
     * Gives the screen copies, so edits do not alter the beans that getUpdatedInsurances reads
     * from the extras as the previous state.
     */
    @Override
    protected ArrayList<InsuranceSelectionUpdateBean> getInsurancesFromExtras() {
        ArrayList<InsuranceSelectionUpdateBean> insurances = super.getInsurancesFromExtras();

        // If any clone throws, the whole uncloned list is returned rather than a partial copy.
        try {
            ArrayList<InsuranceSelectionUpdateBean> cloneInsurances = new ArrayList<>();

            for (InsuranceSelectionUpdateBean insurance : insurances) {
                cloneInsurances.add(insurance.clone());
            }

            return cloneInsurances;
        } catch (Exception e) {
            return insurances;
        }
    }

    /**
     * Unless the cart allows it, at least one insurance has to stay selected.
     */
    @Override
    public boolean isAppButtonEnabled() {
        return super.isAppButtonEnabled() && (mIsCanRemoveAllInsurances || hasSelectedInsurances());
    }

    /**
     * With no changes, no request is sent and the screen just closes.
     */
    @Override
    protected void sendResult(ArrayList<InsuranceSelectionUpdateBean> insurances, InsurancePolicyHolder insurancePolicyHolder) {
        ArrayList<SaveCartOrderDetails> insurancesForUpdate = getUpdatedInsurances(insurances, insurancePolicyHolder);

        if (insurancesForUpdate.size() > 0) {
            requestSaveCart(insurancesForUpdate);
        } else {
            finish();
        }
    }

    @Override
    protected void initRequests() {
        // On success it removes the progress and returns with the reload result. Both error
        // callbacks show a dialog tagged "dialog_tag_finish_activity" and unblock the screen.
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

    private void requestSaveCart(ArrayList<SaveCartOrderDetails> insurancesForUpdate) {
        CommonUtils.logI(TAG, "начало загрузки SaveCart");

        // Every changed insurance for the cart goes into this single request.
        SaveCartParams params = new SaveCartParams(mCartId, insurancesForUpdate);
        // Blocks the screen before posting; one of the three callbacks above unblocks it.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getGetSaveCartRequest().requestPost(params);
    }

    /**
     * Diffs the previous selection against the edited one, pairing insurances by ticket and
     * package: a newly selected one is New, a dropped one is Delete, and one that stays selected is
     * Update when its rate or the policy holder changed.
     */
    private ArrayList<SaveCartOrderDetails> getUpdatedInsurances(ArrayList<InsuranceSelectionUpdateBean> insurances, InsurancePolicyHolder holder) {
        // Calls the base version directly, so the cloning override is skipped here.
        ArrayList<InsuranceSelectionUpdateBean> insurancesPrev = super.getInsurancesFromExtras();
        ArrayList<SaveCartOrderDetails> result = new ArrayList<>();

        // Read once before the loops and applied to every pair that stays selected.
        boolean isPolicyHolderChanged = isPolicyHolderChanged();

        // Every previous and edited pair is compared; an insurance with no match in the other list
        // yields no entry. Only Reserved counts as selected. For example, Reserved to Available
        // gives Delete, Available to Reserved gives New, and Issued to Issued gives nothing.
        for (InsuranceSelectionUpdateBean insurancePrev : insurancesPrev) {
            for (InsuranceSelectionUpdateBean insurance : insurances) {
                if (insurancePrev.getTicketId().equals(insurance.getTicketId())
                        && insurancePrev.getPackageName() == insurance.getPackageName()) {
                    boolean isSelectedPrev = insurancePrev.getStatus() == ServiceAvailabilityStatus.Reserved;
                    boolean isSelected = insurance.getStatus() == ServiceAvailabilityStatus.Reserved;

                    if (isSelectedPrev == isSelected) {
                        if (isSelected && (isPolicyHolderChanged || insurancePrev.getInsuranceRate() != insurance.getInsuranceRate())) {
                            result.add(getInsuranceForAction(insurance, holder, SaveCartOrderDetails.Action.Update));
                        }
                    } else {
                        // New and Delete entries are both built from the edited bean, so a Delete
                        // carries the current rate and the policy holder.
                        result.add(getInsuranceForAction(insurance, holder,
                                isSelected ? SaveCartOrderDetails.Action.New : SaveCartOrderDetails.Action.Delete));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Each passenger must have a current passport, since its number and country are read
     * directly.
     */
    private SaveCartOrderDetails getInsuranceForAction(InsuranceSelectionUpdateBean insurance, InsurancePolicyHolder holder, SaveCartOrderDetails.Action action) {
        InsuredBean insured = new InsuredBean(insurance.getPassenger().getFirstName(),
                insurance.getPassenger().getLastName(),
                insurance.getPassenger().getBirthDayLongFormat(),
                insurance.getPassenger().getCurrentPassport().getNumber(),
                insurance.getPassenger().getCurrentPassport().getCountry());

        InsuranceCartBean policy = new InsuranceCartBean(insurance.getPackageName(), insurance.getInsuranceRate(), holder, insured);

        // Each entry carries the insurance's order number, a bean holding the pay system tag and
        // order id, and the test flag from Environment.
        return new SaveCartOrderDetails(ServiceKeyType.Insurance,
                action,
                insurance.getInsuranceOrderNumber(),
                new InsuranceSaveCartBean(policy, mPaySystemTag, mOrderId),
                Environment.isInsuranceTest());
    }

    @Override
    protected void finishActivityByErrorDialogButton() {
        // Dismissing an error dialog through this path also returns with the reload result instead
        // of a plain finish.
        returnWithReloadOrder();
    }

    /**
     * RESULT_OK with "extras_key_reload_order" set to true tells the caller to reload the order.
     */
    protected void returnWithReloadOrder() {
        removeProgressAndUnblockScreen();
        Intent intent = new Intent();
        intent.putExtra("extras_key_reload_order", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
