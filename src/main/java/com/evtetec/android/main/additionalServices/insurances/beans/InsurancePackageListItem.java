/*
 * One package row of the insurance selection list: the package name, the rate in use, price text
 * for each rate, whether to show advice, and the passengers' insurance selections. The row's
 * selection state is derived from the statuses of those selections, and a rate change is pushed to
 * every selection.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;

import java.util.ArrayList;
import java.util.HashMap;

public class InsurancePackageListItem {
    private InsurancePackageName packageName;
    private InsuranceRate packageRate;
    private PackageSelectionState packageState;
    private HashMap<InsuranceRate, CharSequence> priceTextForRate;
    private boolean isShowAdvice;
    private ArrayList<InsuranceSelectionBean> insurances;

    public InsurancePackageListItem(InsurancePackageName name, HashMap<InsuranceRate, CharSequence> text, boolean showAdvice, ArrayList<InsuranceSelectionBean> insurances){
        packageName = name;
        priceTextForRate = text;
        isShowAdvice = showAdvice;
        this.insurances = insurances;
        // The list must hold at least one selection: the starting rate is read from the first one,
        // and an empty list throws here.
        packageRate = insurances.get(0).getInsuranceRate();
        // The state is computed only here and in explicit calls, so callers must call
        // updateStateForPackage again after changing statuses.
        updateStateForPackage();
    }

    public InsurancePackageName getPackageName(){
        return packageName;
    }

    public HashMap<InsuranceRate, CharSequence> getPriceTextForRate(){
        return priceTextForRate;
    }

    public boolean isShowAdvice() {
        return isShowAdvice;
    }

    public PackageSelectionState getPackageState() {
        return packageState;
    }

    public void setPackageState(PackageSelectionState packageState) {
        this.packageState = packageState;
    }

    public InsuranceRate getPackageRate() {
        return packageRate;
    }

    /**
     * Keeps every selection's rate equal to the package rate.
     */
    public void setPackageRate(InsuranceRate packageRate) {
        this.packageRate = packageRate;
        for(InsuranceSelectionBean insuranceSelectionBean:getInsurances())
            insuranceSelectionBean.setInsuranceRate(getPackageRate());
    }

    /**
     * False once any selection is Issued; an empty list gives true.
     */
    public boolean isCanChangeRate(){
        for(InsuranceSelectionBean insuranceSelectionBean:getInsurances()){
            if(insuranceSelectionBean.getStatus() == ServiceAvailabilityStatus.Issued)
                return false;
        }
        return true;
    }

    public ArrayList<InsuranceSelectionBean> getInsurances() {
        return insurances;
    }

    /**
     * Statuses other than Reserved, Available and Issued are not counted.
     */
    public void updateStateForPackage(){
        int selected = 0;
        int available = 0;
        int bought = 0;
        for (InsuranceSelectionBean insuranceSelectionBean : getInsurances()){
            if(insuranceSelectionBean.getStatus() == ServiceAvailabilityStatus.Reserved)
                selected++;
            if(insuranceSelectionBean.getStatus() == ServiceAvailabilityStatus.Available)
                available++;
            if(insuranceSelectionBean.getStatus() == ServiceAvailabilityStatus.Issued)
                bought++;
        }
        // PART when some are reserved and some available; ALL_BOUGHT when some are issued and none
        // reserved or available; otherwise ALL when none are available, e.g. 2 reserved and 1
        // issued; otherwise NONE, e.g. 1 available and none reserved.
        setPackageState(selected > 0 && available > 0 ? PackageSelectionState.PART : bought > 0 && selected == 0 && available == 0 ? PackageSelectionState.ALL_BOUGHT : available == 0 ? PackageSelectionState.ALL : PackageSelectionState.NONE);
    }

    public enum PackageSelectionState{
        NONE,
        PART,
        ALL,
        ALL_BOUGHT
    }
}
