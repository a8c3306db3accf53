/*
 * Base screen for choosing travel insurances from an offer, naming a policy holder and showing the
 * total price; subclasses supply the price request parameters and handle the result. The offer,
 * insurances, holder, currency and flags come from intent extras, and the insurances, holder and
 * prices also survive recreation. Each selection change rebuilds the adapter rows and calls
 * requestCalculatePrice. Its answer arrives in the listener set up in initRequests, which
 * refreshes the prices, the total and the apply button. Applying needs a policy holder; without
 * one, a dialog opens the policy holder screen, and onActivityResult reads its result.
 */
package com.evtetec.android.main.additionalServices.travelInsurances;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.PolicyHolderActivity;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelCoverageState;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceListElement;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsurancePricesBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.TravelInsuranceAdapter;
import com.evtetec.android.main.terms.TravelInsurancePolicyActivity;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.requests.params.CalculatePriceParamsOld;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class TravelInsuranceActivity<T extends TravelInsuranceSelectionBean>
        extends VolleyActivity {

    /**
     * Dialog tags routed by onDialogButtonClick: reload repeats the price request, policy holder
     * opens the holder screen, and finish closes this screen.
     */
    private static final String DIALOG_RELOAD_CALCULATE_PRICE = "dialog_reload_calculate_price";
    private static final String DIALOG_ENTER_POLICY_HOLDER_DATA = "dialog_enter_policy_holder_data";
    protected static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";

    public static final String EXTRA_KEY_TRAVEL_INSURANCES_OFFER = "extra_key_travel_insurances_offer";
    public static final String EXTRA_KEY_TRAVEL_INSURANCES = "extra_key_travel_insurances";
    public static final String EXTRA_KEY_CURRENT_MODE = "extra_current_mode";
    public static final String EXTRA_KEY_CURRENT_DATE = "extra_current_date";
    public static final String EXTRA_KEY_TRAVEL_INSURANCE_PRICES = "extra_key_travel_insurance_prices";
    public static final String EXTRA_KEY_TRAVEL_INSURANCE_POLICY_HOLDER = "extra_key_travel_insurance_policy_holder";
    public static final String EXTRA_KEY_TRAVEL_SHOW_AGE_BOARD_WARNING = "extra_key_travel_show_age_board_warning";
    public static final String EXTRA_KEY_CURRENCY = "extra_key_currency";

    private RecyclerView mRecycleView;
    private TravelInsuranceAdapter mAdapter;
    private TextView mPriceText;
    private Button mApplyButton;

    /**
     * When true, the apply button is enabled only while at least one insurance is selected;
     * otherwise it stays enabled.
     */
    private boolean isBuyMode = false;

    private TravelOfferAlfaStraBean mTravelInsuranceOffer;
    private ArrayList<T> mTravelInsurances;
    private InsurancePolicyHolder mInsurancePolicyHolder;
    /**
     * Price bean shown by the adapter and by the total line. It starts empty in the chosen
     * currency and is replaced by each successful price response.
     */
    private TravelInsurancePricesBean mCurrentPrices;
    private Currency mCurrency;
    private Calendar mCurrentDayCalendar;
    private boolean  mIsShowAgeBoard;

    public ArrayList<T> getTravelInsurances() {
        return mTravelInsurances;
    }

    public TravelOfferAlfaStraBean getTravelInsuranceOffer() {
        return mTravelInsuranceOffer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.travel_insurance_base_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        mCurrency = (Currency) getSerializableExtra(EXTRA_KEY_CURRENCY);
        mTravelInsuranceOffer = (TravelOfferAlfaStraBean) getSerializableExtra(EXTRA_KEY_TRAVEL_INSURANCES_OFFER);
        mCurrentDayCalendar = (Calendar) getSerializableExtraUnsafe(EXTRA_KEY_CURRENT_DATE);
        // The age warning flag defaults to false when the extra is missing.
        mIsShowAgeBoard = getIntent().getBooleanExtra(EXTRA_KEY_TRAVEL_SHOW_AGE_BOARD_WARNING,false);

        mTravelInsurances = getTravelInsurancesFromExtras();

        // Works on a copy of the holder so that isPolicyHolderChanged can still compare it with
        // the untouched extra.
        mInsurancePolicyHolder = getCopyInsurancePolicyHolderFromExtras();

        isBuyMode = getIntent().getBooleanExtra(EXTRA_KEY_CURRENT_MODE, false);
        // Prices start empty; real ones come only from the server request.
        mCurrentPrices = new TravelInsurancePricesBean(mCurrency);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Only the insurances, holder and prices are written to the saved state, so only they are
        // read back here.
        mTravelInsurances = (ArrayList<T>) savedInstanceState.getSerializable(EXTRA_KEY_TRAVEL_INSURANCES);
        mInsurancePolicyHolder = (InsurancePolicyHolder) savedInstanceState.getSerializable(EXTRA_KEY_TRAVEL_INSURANCE_POLICY_HOLDER);
        mCurrentPrices = (TravelInsurancePricesBean) savedInstanceState.getSerializable(EXTRA_KEY_TRAVEL_INSURANCE_PRICES);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_KEY_TRAVEL_INSURANCES, mTravelInsurances);
        outState.putSerializable(EXTRA_KEY_TRAVEL_INSURANCE_POLICY_HOLDER, mInsurancePolicyHolder);
        outState.putSerializable(EXTRA_KEY_TRAVEL_INSURANCE_PRICES, mCurrentPrices);

    }

    /**
     * Protected so that subclasses can read the insurances differently; the base reads the list
     * stored under EXTRA_KEY_TRAVEL_INSURANCES.
     */
    protected ArrayList<T> getTravelInsurancesFromExtras() {
        return (ArrayList<T>) getSerializableExtra(EXTRA_KEY_TRAVEL_INSURANCES);

    }

    private InsurancePolicyHolder getInsurancePolicyHolderFromExtras() {

        return (InsurancePolicyHolder) getSerializableExtraUnsafe(EXTRA_KEY_TRAVEL_INSURANCE_POLICY_HOLDER);
    }

    /**
     * Returns null when no holder was passed and a clone when cloning works. If clone throws
     * CloneNotSupportedException, it falls back to the extra's own object.
     */
    private InsurancePolicyHolder getCopyInsurancePolicyHolderFromExtras() {

        InsurancePolicyHolder insurancePolicyHolder = getInsurancePolicyHolderFromExtras();

        if (insurancePolicyHolder == null){
            return null;
        } else {

            try {
                return (InsurancePolicyHolder) insurancePolicyHolder.clone();
            } catch (CloneNotSupportedException e) {
                return insurancePolicyHolder;
            }
        }
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.travel_insurance_base_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mRecycleView = findViewById(R.id.travel_insurance_base_ac_recycler_view);

        mRecycleView.setHasFixedSize(true);

        // The adapter gets the offer's AlfaStra data, the current prices bean and the age warning
        // flag, so it must be built after loadDataFromExtras has filled these fields.
        mAdapter = new TravelInsuranceAdapter(this, mTravelInsuranceOffer.getAlfaStra(), mCurrentPrices,mIsShowAgeBoard);

        mAdapter.setDimensionsEmptyFooter(R.dimen.indent_x2);

        mAdapter.setOnTravelInsuranceElementClickListener(new TravelInsuranceAdapter.OnTravelInsuranceElementClickListener() {
            @Override
            public void onPolicyHolderClick() {
                startPolicyHolderActivity();
            }

            @Override
            public void onCoverageSelectClick(TravelCoverageState travelCoverage) {
                // Toggle rule: from NONE, every unblocked insurance is selected; from PART or ALL,
                // every unblocked one is deselected. For example, three insurances with one
                // selected give PART, so the tap clears all unblocked ones. Blocked insurances
                // keep their state either way.
                boolean isCoverageSelect = (travelCoverage == TravelCoverageState.NONE);
                for (T insurance : mTravelInsurances) {
                    if (!insurance.isBlocked()) {
                        insurance.setSelected(isCoverageSelect);
                    }
                }
                updateTravelInsurancesList();
                requestCalculatePrice();
            }

            @Override
            public void onPolicyInfoClick() {
                startTravelInsurancePolicyActivity();
            }

            // Any single insurance change rebuilds the rows and recalculates the price.
            @Override
            public void onChangeTravelInsuranceState() {
                updateTravelInsurancesList();
                requestCalculatePrice();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecycleView.setLayoutManager(layoutManager);

        mRecycleView.setAdapter(mAdapter);

        mPriceText = findViewById(R.id.travel_insurance_base_ac_text_price);

        mApplyButton = findViewById(R.id.travel_insurance_base_ac_button_apply);
        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply runs only when checkElementsNotBlocked returns true.
                if (checkElementsNotBlocked()) {
                    applyChanges();
                }
            }
        });

        // In buy mode the button starts disabled, and updateApplyButton enables it once something
        // is selected.
        if (isBuyMode) {
            mApplyButton.setEnabled(false);
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Ties the server load to whether any insurance is selected, since with nothing selected
        // requestCalculatePrice makes no network call.
        return hasSelectedTravelInsurances();
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();

        requestCalculatePrice();
    }

    @Override
    public void showDataErrorDialog(int titleResId, String message) {
        // Clears the toolbar progress and unblocks the screen before the error dialog, because
        // requestCalculatePrice blocked it before posting.
        removeProgressAndUnblockScreen();
        super.showDataErrorDialog(titleResId, message);
    }

    @Override
    public void showInternetErrorDialog(String dialogButtonOkTag, String dialogButtonCancelTag) {
        removeProgressAndUnblockScreen();
        super.showInternetErrorDialog(dialogButtonOkTag, dialogButtonCancelTag);
    }

    @Override
    protected void initRequests() {

        // The response listener is bound to the shared calculate-price request.
        // requestCalculatePrice only posts the parameters, and the results come back here.
        addRequest(VolleyManager.INSTANCE.getCalculatePriceTravelInsurancesRequest(),
                new OnResponseListenerVolley<TravelInsurancePricesBean, CalculatePriceError>() {
                    @Override
                    public void onSuccess(TravelInsurancePricesBean result) {
                        // The new bean replaces the old one both here and in the adapter, so later
                        // clearData calls act on the latest response.
                        mCurrentPrices = result;

                        mAdapter.setTravelInsurancePrices(mCurrentPrices);

                        notifyAdapterAndUpdatePrice();

                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(CalculatePriceError errorCode) {
                        // An internal service error shows a no-services dialog, and other data
                        // errors use the generic data error dialog. Both carry the finish tag, so
                        // confirming closes the screen.
                        if (errorCode == CalculatePriceError.InternalServiceError) {
                            showCustomAlertDialog(R.string.dialog_title_no_services, errorCode.getMessage(), R.string.button_ok, DIALOG_FINISH_ACTIVITY, 0, null);
                            removeProgressAndUnblockScreen();
                        } else {
                            showDataErrorDialogAndUnblockScreen(errorCode.getMessage(), DIALOG_FINISH_ACTIVITY);
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        // The reload tag lets the user retry the price request, and the finish tag
                        // closes the screen.
                        showInternetErrorDialog(DIALOG_RELOAD_CALCULATE_PRICE, DIALOG_FINISH_ACTIVITY);
                    }
                });
    }

    private void requestCalculatePrice() {

        // With at least one selection, the screen blocks with toolbar progress and posts the
        // subclass parameters in the chosen currency. Otherwise the prices are cleared locally and
        // the screen is unblocked without a request.
        if (hasSelectedTravelInsurances()) {

            setProgressAndBlockScreen(ProgressMode.TOOLBAR);

            CalculatePriceParamsOld calculatePriceParams = getCalculatePriceParams();

            VolleyManager.INSTANCE.getCalculatePriceTravelInsurancesRequest().
                    requestPost(calculatePriceParams, mCurrency);

        } else {
            mCurrentPrices.clearData();
            notifyAdapterAndUpdatePrice();

            removeProgressAndUnblockScreen();
        }
    }

    @Override
    protected void onDialogButtonClick(final String dialogTag, Bundle bundle) {
        super.onDialogButtonClick(dialogTag, bundle);

        // Tags not listed here are left to the base class call above.
        switch (dialogTag) {
            case DIALOG_RELOAD_CALCULATE_PRICE:
                requestCalculatePrice();
                break;
            case DIALOG_ENTER_POLICY_HOLDER_DATA:
                startPolicyHolderActivity();
                break;
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
        }

    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        updateTravelInsurancesList();
        updatePrice();
    }

    private void updateApplyButton() {
        // Called after every price update and after a new policy holder arrives.
        mApplyButton.setEnabled(isAppButtonEnabled());
    }

    private boolean isAppButtonEnabled(){

        if (isBuyMode) {
           return hasSelectedTravelInsurances();
        } else {
            return true;
        }
    }

    /**
     * Rows always come in a fixed order: one policy holder row, one coverage row, then one row per
     * insurance. For example, a holder plus two insurances gives four rows with types 1, 3, 4, 4.
     */
    private void updateTravelInsurancesList() {
        ArrayList<TravelInsuranceListElement> keySet = new ArrayList<>();

        // item types: 1 - policy holder, 2 - empty policy holder, 3 - coverage state, 4 - insurance product
        if (mInsurancePolicyHolder != null) {
            keySet.add(new TravelInsuranceListElement(1,
                    mInsurancePolicyHolder));
        } else {
            keySet.add(new TravelInsuranceListElement(2,
                    null));
        }

        keySet.add(new TravelInsuranceListElement(3
                , getCoverageState()));

        for (T insurance : mTravelInsurances) {
            keySet.add(new TravelInsuranceListElement(4,
                    insurance));

        }
        mAdapter.setData(keySet);
    }

    /**
     * Reduces the selection flags to one state. With three insurances and two selected,
     * isAllSelect ends false and isOneOrMoreSelect true, giving PART; all three selected give ALL.
     * An empty list sets isAllSelect to false before the loop, so it gives NONE rather than ALL.
     */
    private TravelCoverageState getCoverageState(){
        boolean isAllSelect = true;
        boolean isOneOrMoreSelect = false;

        if (mTravelInsurances.size() <= 0) {
            isAllSelect = false;
        }

        TravelCoverageState resultCoverageState;

        for (T insurance : mTravelInsurances) {
            if (insurance.isSelected()) {
                isOneOrMoreSelect = true;
            } else {
                isAllSelect = false;
            }
        }

        if (isAllSelect) {
            resultCoverageState= TravelCoverageState.ALL;
        } else {
            if (isOneOrMoreSelect) {
                resultCoverageState= TravelCoverageState.PART;
            } else {
                resultCoverageState= TravelCoverageState.NONE;
            }
        }

        return resultCoverageState;
    }


    private void updatePrice() {
        AwadSpannableStringBuilder price = new AwadSpannableStringBuilder(this);

        // A missing total is shown as 0 in the current currency.
        price.appendPriceWithCurrencySymbol(
                mCurrentPrices.getTotalPrice() != null ?
                        mCurrentPrices.getTotalPrice() :
                        "0",
                mCurrency);
        mPriceText.setText(price.build());

        // Refreshing the price also refreshes the apply button, because in buy mode its state
        // depends on the selection.
        updateApplyButton();
    }

    private void notifyAdapterAndUpdatePrice() {
        // Refreshes the whole adapter, since new prices can change every insurance row.
        mAdapter.notifyDataSetChanged();
        updatePrice();
    }

    private void applyChanges() {
        // Results go out only when a policy holder is set; without one, a warning dialog offers to
        // open the holder screen.
        if (mInsurancePolicyHolder != null) {
            sendResult(mTravelInsurances, mInsurancePolicyHolder);
        } else {
            showActionWarningDialog(
                    R.string.label_enter_policy_holder_data,
                    R.string.button_ok,
                    DIALOG_ENTER_POLICY_HOLDER_DATA,
                    0, null);
        }
    }

    /**
     * Subclasses decide how the chosen insurances and policy holder leave this screen; it is
     * called only when a holder is set.
     */
    protected abstract void sendResult(ArrayList<T> insurances, InsurancePolicyHolder mInsurancePolicyHolder);

    private void startPolicyHolderActivity() {
        Intent intent = new Intent(this, PolicyHolderActivity.class);
        // Today's date is put first and then replaced under the same key by mCurrentDayCalendar
        // when that was passed, so the holder screen always gets a date.
        intent.putExtra("extra_key_current_date", Calendar.getInstance());
        if (mInsurancePolicyHolder != null) {
            // The holder is passed only when one exists, so otherwise the holder screen opens
            // without one.
            intent.putExtra("extra_key_policy_holder", mInsurancePolicyHolder);
        }
        if (mCurrentDayCalendar != null) {
            intent.putExtra("extra_key_current_date", mCurrentDayCalendar);
        }
        startActivityForResult(intent, PolicyHolderActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to this request code replaces the holder; any other result keeps
        // the previous holder.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == PolicyHolderActivity.REQUEST_CODE)) {
            mInsurancePolicyHolder = (InsurancePolicyHolder) data.getSerializableExtra("extra_key_policy_holder");
            updateTravelInsurancesList();
            updateApplyButton();
        }
    }

    /**
     * Subclasses build the request body from the current selection; it is called only when at
     * least one insurance is selected.
     */
    protected abstract CalculatePriceParamsOld getCalculatePriceParams();

    private void startTravelInsurancePolicyActivity() {
        Intent intent = new Intent(this, TravelInsurancePolicyActivity.class);
        intent.putExtra("extra_package_type", InsurancePackageName.TravelAbroadInsurance);
        // The insurance class comes from the first travel abroad insurance in the offer, so the
        // offer must contain at least one.
        intent.putExtra("class_name",
                ((TravelAlfaStraBean.TravelAbroadInsurance) mTravelInsuranceOffer.getAlfaStra()
                        .getTravelAbroadInsurance().get(0)).getInsuranceClass());
        startActivity(intent);
    }

    protected final boolean isPolicyHolderChanged() {
        // Compares the edited copy with a fresh read of the original extra, so equals decides
        // whether the holder counts as changed.
        return !mInsurancePolicyHolder.equals(getInsurancePolicyHolderFromExtras());
    }

    protected final boolean hasSelectedTravelInsurances() {
        // A missing list counts as no selection.
        if (mTravelInsurances != null) {
            for (T insurance : mTravelInsurances) {
                if (insurance.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }
}
