/*
 * Lets the user pick again which insured people on an order get travel insurance, then sends the
 * picked policies to PaymentActivity. The order id, cart id, pay system tag, currency, offer and
 * current list arrive as extras in loadDataFromExtras. When the user confirms, sendResult first
 * compares the edited list with the list from the extras, and that step also replaces
 * mTravelInsurances. getParams then turns each selected entry into a price item and an order
 * detail, and both lists are handed to payment. A RESULT_OK from payment is passed straight back
 * to this screen's caller.
 */
package com.evtetec.android.main.additionalServices.travelInsurances;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.core.beans.payment.beans.InsuredWithReferenceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionUpdateBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.SaveCartError;
import com.evtetec.android.network.requests.params.CalculatePriceParamsOld;
import com.evtetec.android.network.requests.params.createCart.SaveCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.TravelInsuranceCreateCartBean;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.beans.payment.params.AlfaStra;
import com.evtetec.core.beans.payment.params.CalculatePriceParams;
import com.evtetec.core.beans.payment.params.Coverage;
import com.evtetec.core.beans.payment.params.Insurance;
import com.evtetec.core.beans.payment.params.Insured;
import com.evtetec.core.beans.payment.params.Offer;
import com.evtetec.core.beans.payment.params.OrderDetailParams;
import com.evtetec.core.beans.payment.params.PhoneParams;
import com.evtetec.core.beans.payment.params.PolicyHolderParams;
import com.evtetec.core.beans.payment.params.ServiceInfoItem;
import com.evtetec.core.beans.payment.params.TravelAbroadInsurance;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetailsParams;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceItem;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceItemParams;
import com.evtetec.core.models.payment.PaymentAdditionalServicesData;

import java.util.ArrayList;

public class TravelInsuranceCreateCartActivity extends TravelInsuranceActivity<TravelInsuranceSelectionUpdateBean> {

    public static final int REQUEST_CODE = 826;
    public static final String EXTRA_KEY_ORDER_ID = "extra_key_order_id";
    public static final String EXTRA_KEY_CART_ID = "extra_key_cart_id";
    public static final String EXTRA_KEY_PAY_SYSTEM_TAG = "extra_key_pay_system_tag";
    public static final String TAG = TravelInsuranceSaveCartActivity.class.getSimpleName();
    public static final String EXTRA_KEY_TRAVEL_INSURANCE_FOR_UPDATE = "extra_key_travel_insurance_for_update";
    /**
     * Marks the PaymentActivity launch so that onActivityResult reacts only to that result.
     */
    private static final int PAYMENT_REQUEST_CODE = 690;

    private String mOrderId;
    private String mCartId;
    private String mPaySystemTag;
    private Currency mCurrency;

    /**
     * Starts empty, is replaced from the extras and later by the confirmed list in
     * getUpdatedTravelInsurances. getParams iterates it, so it must hold the confirmed list before
     * getParams runs.
     */
    private ArrayList<TravelInsuranceSelectionUpdateBean> mTravelInsurances = new ArrayList<>();
    /**
     * Holds the changes built on confirmation and is kept across activity recreation through
     * onSaveInstanceState and loadDataFromSaveInstanceState.
     */
    private ArrayList<SaveCartOrderDetails> mTravelInsuranceForUpdate;

    private TravelOfferAlfaStraBean mTravelInsurancesOffer;

    /**
     * Filled by getParams together with serviceInfoItems, with one entry in each list per selected
     * insured at the same index.
     */
    private ArrayList<OrderDetailParams> orderDetailParams = new ArrayList<>();
    private ArrayList<ServiceInfoItem> serviceInfoItems = new ArrayList<>();

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRA_KEY_ORDER_ID);
        mCartId = getStringExtra(EXTRA_KEY_CART_ID);
        mPaySystemTag = getStringExtra(EXTRA_KEY_PAY_SYSTEM_TAG);
        // A value that is not an ArrayList throws ClassCastException here, while element types are
        // not checked until an element is read; a missing extra leaves the field null.
        mTravelInsurances = (ArrayList<TravelInsuranceSelectionUpdateBean>)
                getSerializableExtra("extra_key_travel_insurances");
        mTravelInsurancesOffer = (TravelOfferAlfaStraBean) getSerializableExtra("extra_key_travel_insurances_offer");
        mCurrency = (Currency) getSerializableExtra("extra_key_currency");
    }

    @Override
    protected ArrayList<TravelInsuranceSelectionUpdateBean> getTravelInsurancesFromExtras() {
        // Hands the screen copies of the beans, so the user's edits leave the objects returned by
        // super unchanged, and getUpdatedTravelInsurances reads super's list as the previous
        // state. Any exception, whether from a single clone or from a null list, makes it return
        // the uncopied list instead.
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

        // The key is present only if the changes were built before the activity was recreated.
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
        // Must run before getParams, because besides building the changes it replaces
        // mTravelInsurances with insurancesForMain, which getParams iterates.
        mTravelInsuranceForUpdate = getUpdatedTravelInsurances(insurancesForMain,holder);

        Intent intent = new Intent(TravelInsuranceCreateCartActivity.this,PaymentActivity.class);

        // Rebuilds serviceInfoItems and orderDetailParams from the selected entries only; if none
        // is selected, both lists are empty and payment still starts.
        getParams(getTravelInsuranceOffer(),holder);

        CalculatePriceParams calculatePriceParams = new CalculatePriceParams(serviceInfoItems, "JSON");

        intent.putExtra("key_payment_additional_services_booking_extra",
                new PaymentAdditionalServicesData(null, calculatePriceParams, orderDetailParams, mOrderId, mCartId));
        // The payment result comes back in onActivityResult under PAYMENT_REQUEST_CODE.
        startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    @Override
    protected CalculatePriceParamsOld getCalculatePriceParams() {
        return new CalculatePriceParamsOld(getTravelInsuranceOffer(),getTravelInsurances(), mOrderId);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Every callback of the save-cart request unblocks the screen; on success it also closes
        // with the reload result, and on errors it shows a dialog.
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
     * Pairs every previous entry with every confirmed entry that has the same first name, last
     * name, passport number and citizenship, calling equals on the previous values, so those must
     * be non-null. For each pair, an entry selected both times with a changed holder, end date or
     * sport type gives Update, a change to selected gives New, and a change to unselected gives
     * Delete; anything else gives nothing. Example: previously A selected and B unselected, now A
     * selected with a new end date and B selected, so the result is A Update and B New.
     */
    private ArrayList<SaveCartOrderDetails> getUpdatedTravelInsurances(ArrayList<TravelInsuranceSelectionUpdateBean> insurancesForMain, InsurancePolicyHolder holder) {
        // non-physical customers paying in rubles use the ruble bank card pay system
        if(!SessionManager.getIsPhysic() && mCurrency == Currency.RUB) {
            mPaySystemTag = "BankCardRub";
        }

        // Taken from super rather than from this class's copying override, so the edited copies
        // are not read here.
        ArrayList<TravelInsuranceSelectionUpdateBean> insurancesPrev = super.getTravelInsurancesFromExtras();
        ArrayList<SaveCartOrderDetails> insurances = new ArrayList<>();

        // Computed once per call, so a holder change marks every matched entry that is still
        // selected for Update, even if its own dates and sport type are unchanged.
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
                            insurances.add(getTravelInsuranceForAction(mainInsurance, holder,SaveCartOrderDetails.Action.New));
                        }
                        if (!mainInsurance.isSelected()) {
                            insurances.add(getTravelInsuranceForAction(mainInsurance, holder,SaveCartOrderDetails.Action.Delete));
                        }
                    }
                }
            }
        }

        // Stores the confirmed list for getParams, which sendResult calls after this method.
        mTravelInsurances = insurancesForMain;

        return insurances;
    }

    private SaveCartOrderDetails getTravelInsuranceForAction(TravelInsuranceSelectionUpdateBean insuranceBean, InsurancePolicyHolder holder, SaveCartOrderDetails.Action action) {
        // Every entry shares the same offer, holder, order id, pay system tag and currency; only
        // the insured's info and the order number differ.
        TravelInsuranceCreateCartBean bean =
                new TravelInsuranceCreateCartBean(getTravelInsuranceOffer(), holder,
                        insuranceBean.getTravelInsuranceInfo(), mOrderId, mPaySystemTag, mCurrency);

        return new SaveCartOrderDetails(ServiceKeyType.TravelAbroadInsurance,
                insuranceBean.getTravelInsuranceOrderNumber(), bean,
                Environment.isTravelInsuranceTest());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including a cancelled payment, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == PAYMENT_REQUEST_CODE) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void finishActivityByErrorDialogButton() {
        returnWithReloadOrder();
    }

    /**
     * Both a successful save and the error-dialog exit come here, so the caller gets RESULT_OK
     * with the reload flag in either case.
     */
    protected void returnWithReloadOrder() {
        removeProgressAndUnblockScreen();
        Intent intent = new Intent();
        intent.putExtra("extras_key_reload_order", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds both output lists from scratch on every call, so a second confirmation does not add
     * to the earlier ones. The insurances parameter is the offer: its coverage info supplies the
     * single coverage, and its first travel abroad insurance supplies risks and class, so that
     * list must not be empty. Each selected entry yields a TravelAbroadInsuranceItem without a
     * policy holder and a TravelAbroadInsuranceItemParams that adds the holder and the user's
     * search currency.
     */
    private void getParams(TravelOfferAlfaStraBean insurances, InsurancePolicyHolder holder){
        serviceInfoItems = new ArrayList<>();
        orderDetailParams = new ArrayList<>();
        for (TravelInsuranceSelectionUpdateBean insurance : mTravelInsurances) {
            if (!insurance.isSelected()) {
                continue;
            }

            Insured insured = new Insured(insurance.getTravelInsuranceInfo().getInsuredInfo().getFirstName(),
                    insurance.getTravelInsuranceInfo().getInsuredInfo().getLastName(),
                    insurance.getTravelInsuranceInfo().getInsuredInfo().getPassportNumber(),
                    insurance.getTravelInsuranceInfo().getInsuredInfo().getCitizenship(),
                    insurance.getTravelInsuranceInfo().getInsuredInfo().getBirthDate(),
                    null);
            Insurance insuranceParams = new Insurance(insurance.getTravelInsuranceInfo().getStartParams(),
                    insurance.getTravelInsuranceInfo().getEndParams(),
                    insurance.getTravelInsuranceInfo().getSportType(),
                    insured);
            Coverage coverage = new Coverage(insurances.getAlfaStra().getCoverageInfo().getCurrency().toString(),
                    Double.valueOf(insurances.getAlfaStra().getCoverageInfo().getDailyRate()),
                    Double.valueOf(insurances.getAlfaStra().getCoverageInfo().getDailyRateEur()),
                    insurances.getAlfaStra().getCoverageInfo().getParValue(),
                    insurances.getAlfaStra().getCoverageInfo().getSince(),
                    insurances.getAlfaStra().getCoverageInfo().getTillHi(),
                    insurances.getAlfaStra().getCoverageInfo().getTillLo(),
                    Integer.valueOf(insurances.getAlfaStra().getCoverageInfo().getZone()));

            ArrayList<Coverage> coverages = new ArrayList<>();
            coverages.add(coverage);

            TravelAbroadInsurance travelAbroadInsurance = new TravelAbroadInsurance(coverages,
                    insurances.getAlfaStra().getTravelAbroadInsurance().get(0).getRisks(),
                    insurances.getAlfaStra().getTravelAbroadInsurance().get(0).getInsuranceClass());
            ArrayList<TravelAbroadInsurance> travelAbroadInsurances = new ArrayList<>();
            travelAbroadInsurances.add(travelAbroadInsurance);
            AlfaStra alfaStra = new AlfaStra(travelAbroadInsurances);
            Offer offer = new Offer(alfaStra);
            TravelAbroadInsuranceDetails travelAbroadInsuranceDetails = new TravelAbroadInsuranceDetails(offer,
                    insuranceParams,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    mOrderId,
                    null,
                    null);

            // The holder's phone is read for each selected entry, so the holder and its phone must
            // be non-null whenever at least one entry is selected.
            PhoneParams phoneParams = new PhoneParams(holder.getPhone().getCountryCode(),
                    holder.getPhone().getNumber(),
                    String.valueOf(holder.getPhone().getNumericCode()));
            PolicyHolderParams params = new PolicyHolderParams(holder.getBirthDateParams(),
                    holder.getFirstName(),
                    holder.getLastName(),
                    holder.getPassportNumber(),
                    holder.getCitizenship(),
                    phoneParams
            );

            // Uses the user's search currency string, not mCurrency from the extras.
            TravelAbroadInsuranceDetailsParams detailsParams = new TravelAbroadInsuranceDetailsParams(offer, insuranceParams,params,null,null,null,null,null, mOrderId, Currency.getUserSearchCurrencyString());
            TravelAbroadInsuranceItemParams itemParams = new TravelAbroadInsuranceItemParams(ServiceKeyType.TravelAbroadInsurance.name(), detailsParams, Environment.isInsuranceTest());
            TravelAbroadInsuranceItem travelAbroadInsuranceItem = new TravelAbroadInsuranceItem(ServiceKeyType.TravelAbroadInsurance.name(),travelAbroadInsuranceDetails);

            // Both lists get their element in the same pass, which keeps them index-aligned.
            serviceInfoItems.add(travelAbroadInsuranceItem);
            orderDetailParams.add(itemParams);
        }
    }
}
