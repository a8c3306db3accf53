/*
 * Shows a screen where the user picks insurance offers per passenger, grouped into packages with a
 * price caption per rate, and keeps a running total of the picks. Intent extras supply the offers,
 * a price map keyed by package, rate, currency and age type, the currency, a cloned policy holder,
 * an advice flag and an optional current date. Adapter clicks move offers between Available and
 * Reserved, refresh the package item's aggregate state and then recompute the total. Apply hands
 * the offers and policy holder to the subclass's sendResult once a policy holder exists. Otherwise
 * a warning dialog leads to the policy holder screen, whose result replaces the holder.
 */
package com.evtetec.android.main.additionalServices.insurances;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.PolicyHolderActivity;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.core.beans.payment.beans.InsuranceListElement;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageListItem;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionBean;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.terms.InsurancePolicyActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * T is the offer bean type that subclasses receive back in sendResult.
 */
public abstract class InsuranceBaseActivity<T extends InsuranceSelectionBean> extends VolleyActivity {
    /**
     * Tag of the warning shown when apply is pressed without a policy holder; onDialogButtonClick
     * matches it to open the policy holder screen.
     */
    private final static String DIALOG_ENTER_POLICY_HOLDER_DATA=
            "dialog_enter_policy_holder_data";

    /**
     * Used as the key for incoming extras, for saved instance state and for the result intent of
     * the fare variant.
     */
    public final static String EXTRAS_KEY_INSURANCES=
            "extras_key_insurances";
    public final static String EXTRAS_KEY_INSURANCE_POLICY_HOLDER=
            "extras_key_insurance_policy_holder";
    /**
     * Key for the boolean result extra that the fare variant fills from isPolicyHolderChanged.
     */
    public final static String EXTRAS_KEY_INSURANCE_POLICY_HOLDER_CHANGED=
            "extras_key_insurance_policy_holder_changed";
    public final static String EXTRAS_KEY_INSURANCE_PRICES=
            "extras_key_insurance_prices";
    public final static String EXTRAS_KEY_CURRENCY=
            "extras_key_currency";
    public final static String EXTRAS_KEY_ADVICE=
            "extras_key_advice";
    public final static String EXTRAS_KEY_CURRENT_DATE=
            "extras_key_current_date";

    // List element types passed to InsuranceListElement
    private final static int POLICY_HOLDER_TYPE_DATA=0;
    private final static int POLICY_HOLDER_TYPE_EMPTY=1;
    private final static int INSURANCE_TYPE_PACKAGE=2;
    private final static int INSURANCE_TYPE_PASSENGERS_NAME=3;
    private final static int SEPARATOR_TYPE_EMPTY=4;

    /**
     * One bean per offer; a status of Reserved means the user has selected it, and only those
     * beans count toward the total.
     */
    private ArrayList<T> mInsurances;
    /**
     * Price lookup by package, then rate, then currency, then age type. getTotalPrice reads all
     * four levels directly, so every reserved offer's package and rate, the current currency and
     * the passenger's age type must be present.
     */
    private HashMap<InsurancePackageName,
            HashMap<InsuranceRate,
                    HashMap<Currency,
                            HashMap<AgeType,Long>>>> mPrices;
    private Currency mCurrency;
    private InsurancePolicyHolder mInsurancePolicyHolder;
    /**
     * Rebuilt on every updateInsurancesList call; the click handlers search it to refresh package
     * state after a change.
     */
    private ArrayList<InsurancePackageListItem> mPackagesInfo;
    /**
     * Only affects the Package2 item, which shows advice when this flag is set.
     */
    private boolean mIsShowAdvice;
    private InsuranceAdapter mAdapter;
    private TextView mPriceText;
    private Button mApplyButton;
    /**
     * May be null; startPolicyHolderActivity then sends the current time instead.
     */
    private Calendar mCurrentDayCalendar;

    @Override
    protected PseudoToolBar onInitToolbar() {
        final PseudoToolBar toolBar=findViewById(R.id.insurance_base_ac_toolbar);

        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        final ListView contentList=findViewById(R.id.insurance_base_ac_list_content);

        mAdapter=new InsuranceAdapter(this);

        mAdapter.setOnInsuranceElementClick(new InsuranceAdapter.OnInsuranceElementClickListener() {
            @Override
            public void onInsuranceClick(InsuranceSelectionBean insurance) {
                // Only Available and Reserved swap; an offer in any other status stays as it is,
                // but the list and total are still refreshed.
                if(insurance.getStatus()==ServiceAvailabilityStatus.Available){
                    insurance.setStatus(ServiceAvailabilityStatus.Reserved);
                }else if(insurance.getStatus()==ServiceAvailabilityStatus.Reserved){
                    insurance.setStatus(ServiceAvailabilityStatus.Available);
                }

                // Each package item whose package name matches the clicked offer's recomputes its
                // aggregate selection state from its offers.
                for(InsurancePackageListItem insurancePackage:mPackagesInfo){
                    if(insurancePackage.getPackageName()==insurance.getPackageName()){
                        insurancePackage.updateStateForPackage();
                    }
                }

                notifyAdapterAndUpdatePrice();
            }

            @Override
            public void onPackageSelectionClick(InsurancePackageListItem insurancePackage) {
                final ServiceAvailabilityStatus searchState;
                final ServiceAvailabilityStatus resultState;

                // When every offer is selected the click clears them all; otherwise it selects the
                // rest. Example: three offers with one Reserved is not ALL, so the two Available
                // ones become Reserved.
                if(insurancePackage.getPackageState()==InsurancePackageListItem.PackageSelectionState.ALL){
                    searchState=ServiceAvailabilityStatus.Reserved;
                    resultState=ServiceAvailabilityStatus.Available;
                }else{
                    searchState=ServiceAvailabilityStatus.Available;
                    resultState=ServiceAvailabilityStatus.Reserved;
                }

                for(InsuranceSelectionBean insurance:insurancePackage.getInsurances()){
                    if(insurance.getStatus()==searchState){
                        insurance.setStatus(resultState);
                    }
                }

                insurancePackage.updateStateForPackage();

                notifyAdapterAndUpdatePrice();
            }

            @Override
            public void onPackageRateClick(InsurancePackageListItem insurancePackage, InsuranceRate insuranceRate) {
                // Only the package item receives the new rate; the total is recomputed from the
                // beans' own rates.
                insurancePackage.setPackageRate(insuranceRate);

                notifyAdapterAndUpdatePrice();
            }

            @Override
            public void onPolicyInfoClick(InsurancePackageName packageName) {
                Intent intent=new Intent(InsuranceBaseActivity.this,InsurancePolicyActivity.class);
                intent.putExtra("extra_package_type",packageName);
                startActivity(intent);
            }

            @Override
            public void onPolicyHolderClick() {
                startPolicyHolderActivity();
            }
        });

        contentList.setAdapter(mAdapter);

        mPriceText=findViewById(R.id.insurance_base_ac_text_price);

        mApplyButton=findViewById(R.id.insurance_base_ac_button_apply);

        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyChanges();
            }
        });
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        // The policy holder is kept as a clone, so the extras instance stays unchanged for
        // isPolicyHolderChanged to compare against.
        mInsurances=getInsurancesFromExtras();
        mPrices=(HashMap<InsurancePackageName,
                HashMap<InsuranceRate,
                        HashMap<Currency,
                                HashMap<AgeType,Long>>>>)getSerializableExtra(EXTRAS_KEY_INSURANCE_PRICES);
        mCurrency=(Currency)getSerializableExtra(EXTRAS_KEY_CURRENCY);
        mInsurancePolicyHolder=getCopyInsurancePolicyHolderFromExtras();
        // Assumes the intent carries an extras bundle.
        mIsShowAdvice=getIntent().getExtras().getBoolean(EXTRAS_KEY_ADVICE,false);
        mCurrentDayCalendar=(Calendar) getSerializableExtraUnsafe(EXTRAS_KEY_CURRENT_DATE);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        // Only the selections and the policy holder are restored here, matching what
        // onSaveInstanceState writes.
        mInsurances=(ArrayList<T>) savedInstanceState.getSerializable(EXTRAS_KEY_INSURANCES);
        mInsurancePolicyHolder=
                (InsurancePolicyHolder)savedInstanceState.getSerializable(EXTRAS_KEY_INSURANCE_POLICY_HOLDER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(EXTRAS_KEY_INSURANCES,mInsurances);
        outState.putSerializable(EXTRAS_KEY_INSURANCE_POLICY_HOLDER,mInsurancePolicyHolder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.insurance_base_ac;
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The rows are rebuilt first, which also refreshes mPackagesInfo, before the total and the
        // apply button state are set.
        updateInsurancesList();
        updatePrice();
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle extras) {
        super.onDialogButtonClick(tag, extras);

        switch(tag){
            case DIALOG_ENTER_POLICY_HOLDER_DATA:startPolicyHolderActivity();break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new policy holder replaces the current one. The list is rebuilt so the holder row
        // shows its data, and the button is re-evaluated because a holder can enable it; the total
        // does not depend on the holder.
        if(resultCode==RESULT_OK){
            if(requestCode==PolicyHolderActivity.REQUEST_CODE){
                mInsurancePolicyHolder=(InsurancePolicyHolder)
                        data.getSerializableExtra("extra_key_policy_holder");

                updateInsurancesList();
                updateApplyButton();
            }
        }
    }

    /**
     * Called only from applyChanges, and always with a non-null policy holder.
     */
    protected abstract void sendResult(ArrayList<T> insurances,
                                       InsurancePolicyHolder insurancePolicyHolder);

    protected final InsurancePolicyHolder getInsurancePolicyHolder(){
        return mInsurancePolicyHolder;
    }

    /**
     * Enabled by any selection or by a policy holder; subclasses may narrow this.
     */
    protected boolean isAppButtonEnabled(){
        return hasSelectedInsurances()||mInsurancePolicyHolder!=null;
    }

    /**
     * Requires a non-null current holder. By the equals contract, a missing holder in the extras
     * makes this true.
     */
    protected final boolean isPolicyHolderChanged(){
        return !mInsurancePolicyHolder.equals(getInsurancePolicyHolderFromExtras());
    }

    /**
     * Returns false for a null list or when nothing is Reserved.
     */
    protected final boolean hasSelectedInsurances(){
        if(mInsurances!=null){
            for(T insurance:mInsurances){
                if(insurance.getStatus()==ServiceAvailabilityStatus.Reserved){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Row order: a gap, the holder row (data or empty placeholder), a gap, the Package2 block, the
     * Package1 block, then a closing gap; each non-empty block ends with a divider. Example: a
     * holder and Package1 offers for two passengers give gap, holder, gap, package, name, name,
     * divider, gap, which is 8 rows.
     */
    private void updateInsurancesList(){
        ArrayList<InsuranceListElement> insuranceList=new ArrayList<>();

        mPackagesInfo=new ArrayList<>();

        // The two separators differ only in the boolean; the divider variant closes each package
        // block.
        InsuranceListElement emptyElement=new InsuranceListElement(SEPARATOR_TYPE_EMPTY,false);
        InsuranceListElement emptyDevider=new InsuranceListElement(SEPARATOR_TYPE_EMPTY,true);

        insuranceList.add(emptyElement);

        if(mInsurancePolicyHolder!=null){
            insuranceList.add(new InsuranceListElement(POLICY_HOLDER_TYPE_DATA,mInsurancePolicyHolder));
            insuranceList.add(emptyElement);
        }else{
            insuranceList.add(new InsuranceListElement(POLICY_HOLDER_TYPE_EMPTY,null));
            insuranceList.add(emptyElement);
        }

        // Package2 is listed above Package1, and a package with no offers adds no rows.
        final ArrayList<InsuranceListElement> insurancePackage2List=getInsuranceListItemsForPackage(InsurancePackageName.Package2);

        if(insurancePackage2List.size()>0){
            insuranceList.addAll(insurancePackage2List);
            insuranceList.add(emptyDevider);
        }

        final ArrayList<InsuranceListElement> insurancePackage1List=getInsuranceListItemsForPackage(InsurancePackageName.Package1);

        if(insurancePackage1List.size()>0){
            insuranceList.addAll(insurancePackage1List);
            insuranceList.add(emptyDevider);
        }

        insuranceList.add(emptyElement);

        mAdapter.setData(insuranceList);
    }

    private void updatePrice(){
        mPriceText.setText(getPriceForSelectedInsurances());

        updateApplyButton();
    }

    private void updateApplyButton(){
        mApplyButton.setEnabled(isAppButtonEnabled());
    }

    private void notifyAdapterAndUpdatePrice(){
        mAdapter.notifyDataSetChanged();

        updatePrice();
    }

    /**
     * With no offers for the package this returns an empty list early, so no package item is
     * registered in mPackagesInfo.
     */
    private ArrayList<InsuranceListElement> getInsuranceListItemsForPackage(InsurancePackageName insurancePackageName){
        ArrayList<InsuranceListElement> resultList=new ArrayList<>();
        ArrayList<InsuranceSelectionBean> insurances=new ArrayList<>();

        for(T insurance:mInsurances){
            if(insurance.getPackageName()==insurancePackageName){
                insurances.add(insurance);
            }
        }

        if(insurances.size()==0){ return resultList; }

        final HashMap<InsuranceRate, CharSequence> prices = new HashMap<>();

        // Requires a price entry for this package whenever it has offers; each rate gets its own
        // caption.
        for(Map.Entry<InsuranceRate,HashMap<Currency,HashMap<AgeType,Long>>> entry: mPrices.get(insurancePackageName).entrySet()) {
            final InsuranceRate insuranceRate = entry.getKey();
            final HashMap<Currency, HashMap<AgeType, Long>> currencyHashMapHashMap = entry.getValue();
            // The caption lists the adult price, then the child and infant prices, each with its
            // label; child and infant parts start with a comma. Example: ADT and INF only gives
            // "adult price label, infant price label".
            final AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);

            if (currencyHashMapHashMap.get(mCurrency).containsKey(AgeType.ADT)) {
                builder
                        .appendPriceWithCurrencySymbol(currencyHashMapHashMap.get(mCurrency).get(AgeType.ADT), mCurrency);
                builder
                        .space().append(R.string.label_for_one_policy);
            }

            if (currencyHashMapHashMap.get(mCurrency).containsKey(AgeType.CNN)) {
                builder
                        .comma()
                        .appendPriceWithCurrencySymbol(currencyHashMapHashMap.get(mCurrency).get(AgeType.CNN), mCurrency);
                builder
                        .space().append(R.string.label_for_one_policy_for_a_child);
            }

            if (currencyHashMapHashMap.get(mCurrency).containsKey(AgeType.INF)) {
                builder
                        .comma()
                        .appendPriceWithCurrencySymbol(currencyHashMapHashMap.get(mCurrency).get(AgeType.INF), mCurrency);
                builder
                        .space().append(R.string.label_for_one_policy_for_an_infant);
            }

            prices.put(insuranceRate, builder.build());
        }

        final InsurancePackageListItem packageListItem=
                new InsurancePackageListItem(insurancePackageName,
                        prices,
                        insurancePackageName==InsurancePackageName.Package2&&mIsShowAdvice,
                        insurances);

        mPackagesInfo.add(packageListItem);

        final InsuranceListElement packageItem= new InsuranceListElement(INSURANCE_TYPE_PACKAGE, packageListItem);


        // Duplicates are judged by the passenger objects' equals and hashCode, so a passenger with
        // several offers in this package gets one name row, built from that passenger's first
        // offer.
        final HashSet<Object> passengers = new HashSet<>();

        resultList.add(packageItem);

        for(InsuranceSelectionBean insurance:insurances){

            if(passengers.add(insurance.getPassenger())){
                resultList.add(new InsuranceListElement(INSURANCE_TYPE_PASSENGERS_NAME,insurance));
            }
        }

        return resultList;
    }

    private CharSequence getPriceForSelectedInsurances(){
        final long price = getTotalPrice();

        final AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(this);

        stringBuilder.appendPriceWithCurrencySymbol(price, mCurrency);

        return stringBuilder.build();
    }

    /**
     * Sums the prices of the reserved offers, chosen by each offer's own rate and its passenger's
     * age type. Example: two reserved adults at 500 and one child at 300 give 1300.
     */
    private long getTotalPrice(){
        long result=0;

        for(InsuranceSelectionBean insurance:mInsurances){
            if(insurance.getStatus()==ServiceAvailabilityStatus.Reserved){
                result+=
                        mPrices.get(insurance.getPackageName()).
                                get(insurance.getInsuranceRate()).get(mCurrency).
                                get(insurance.getPassenger().getAgeType());
            }
        }

        return result;
    }

    /**
     * Without a policy holder the warning's button leads to the policy holder screen through
     * onDialogButtonClick.
     */
    private void applyChanges(){

        if(mInsurancePolicyHolder!=null){
            sendResult(mInsurances,mInsurancePolicyHolder);
        }else{
            showActionWarningDialog(R.string.label_enter_policy_holder_data,
                    R.string.button_ok,DIALOG_ENTER_POLICY_HOLDER_DATA,0,null);
        }
    }

    private void startPolicyHolderActivity(){
        final Intent intent=new Intent(this,PolicyHolderActivity.class);

        // The current time is the default; putting mCurrentDayCalendar under the same key below
        // replaces it when present.
        intent.putExtra("extra_key_current_date", Calendar.getInstance());

        if(mInsurancePolicyHolder!=null){
            intent.putExtra("extra_key_policy_holder",mInsurancePolicyHolder);
        }
        if(mCurrentDayCalendar!=null){
            intent.putExtra("extra_key_current_date",mCurrentDayCalendar);
        }
        startActivityForResult(intent,PolicyHolderActivity.REQUEST_CODE);
    }

    /**
     * Protected so a subclass can supply the offers from elsewhere.
     */
    protected ArrayList<T> getInsurancesFromExtras(){
        return (ArrayList<T>)getSerializableExtra(EXTRAS_KEY_INSURANCES);
    }

    private InsurancePolicyHolder getInsurancePolicyHolderFromExtras(){
        return (InsurancePolicyHolder) getSerializableExtraUnsafe(EXTRAS_KEY_INSURANCE_POLICY_HOLDER);
    }

    /**
     * Returns null when no holder was passed; if cloning throws, the extras instance itself is
     * returned.
     */
    private InsurancePolicyHolder getCopyInsurancePolicyHolderFromExtras(){
        InsurancePolicyHolder result=getInsurancePolicyHolderFromExtras();

        if(result==null){ return null; }

        try {
            result = result.clone();
        } catch (CloneNotSupportedException e) { }

        return result;
    }

    public Currency getCurrency() {
        return mCurrency;
    }
}
