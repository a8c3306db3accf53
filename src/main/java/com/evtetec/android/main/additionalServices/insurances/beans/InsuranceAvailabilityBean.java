/*
 * Collects the active insurance packages of an order and builds a price lookup from them: package
 * name, then rate, then currency, then age type, giving a price. The no-argument constructor marks
 * insurance as unavailable and leaves the package list and price map null; the list constructor
 * builds the map at once and marks insurance as available. At each level, entries with a null or
 * Unknown key, a price of 0 or less, or nothing left after filtering are dropped, so every map
 * that is stored holds at least one entry.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.core.common.utils.Currency;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class InsuranceAvailabilityBean implements Serializable {
    private static final long serialVersionUID = 6870044624863163480L;

    private boolean isInsuranceAvailable;
    private List<InsuranceActivePackageBean> activePackages;
    /**
     * Read as prices.get(name).get(rate).get(currency).get(ageType); null after the no-argument
     * constructor.
     */
    private HashMap<InsurancePackageName, HashMap<InsuranceRate, HashMap<Currency, HashMap<AgeType, Long>>>> prices;

    /**
     * Neither packages nor prices are set, so their getters return null.
     */
    public InsuranceAvailabilityBean() {
        isInsuranceAvailable = false;
    }

    /**
     * activePackages must be non-null and assigned before the conversion, which iterates the field
     * directly.
     */
    public InsuranceAvailabilityBean(List<InsuranceActivePackageBean> activePackages) {
        this.activePackages = activePackages;
        convertLevelPricesToNormalFormat();
        isInsuranceAvailable = true;
    }

    public boolean isInsuranceAvailable() {
        return isInsuranceAvailable;
    }

    /**
     * True as soon as one ticket of any package is not Issued, e.g. one Reserved ticket among
     * Issued ones gives true; false with no packages, or when every status is Issued or the lists
     * are empty.
     */
    public boolean areAnyNotIssuedInsurances() {
        if(getActivePackages() == null)
            return false;
        for(InsuranceActivePackageBean insuranceActivePackageBean : getActivePackages())
            for(InsuranceActivePackageBean.Availability availability : insuranceActivePackageBean.getAvailability())
                if(availability.getStatus() != ServiceAvailabilityStatus.Issued)
                    return true;
        return false;
    }

    public List<InsuranceActivePackageBean> getActivePackages() {
        return activePackages;
    }

    public HashMap<InsurancePackageName, HashMap<InsuranceRate, HashMap<Currency, HashMap<AgeType, Long>>>> getPrices() {
        return prices;
    }

    /**
     * Later entries overwrite earlier ones with the same key: a second package with the same name,
     * a second level price with the same rate, or a second price with the same currency replaces
     * the first one's map.
     */
    private void convertLevelPricesToNormalFormat(){
        prices = new HashMap<>();

        for(InsuranceActivePackageBean bean:activePackages){
            if(bean.getLevelPrices() != null && bean.getLevelPrices().size() > 0){
                HashMap<InsuranceRate, HashMap<Currency, HashMap<AgeType, Long>>> packagePrices = new HashMap<>();
                for (InsuranceActivePackageBean.LevelPrice levelPrice : bean.getLevelPrices()){
                    if(levelPrice.getRate() != null && levelPrice.getRate() != InsuranceRate.Unknown &&
                            levelPrice.getPrices() != null && levelPrice.getPrices().size() > 0){
                        HashMap<Currency, HashMap<AgeType, Long>> levelAgeTypePriceMap = new HashMap<>();
                        for(InsuranceActivePackageBean.Price price : levelPrice.getPrices()){
                            // A price needs a currency and at least one non-empty list; both lists
                            // may still hold only filtered-out entries, hence the size check
                            // below.
                            if(price.getCurrency() != null &&
                                    (ageTypePriceListIsNotEmpty(price.getAgeTypePrices()) || ageTypePriceListIsNotEmpty(price.getPassengerPrices())) ){
                                HashMap<AgeType, Long> ageTypePriceMap = new HashMap<>();

                                if(ageTypePriceListIsNotEmpty(price.getAgeTypePrices()))
                                    fillAgeTypePriceMapFromList(ageTypePriceMap,price.getAgeTypePrices());

                                // Passenger prices are added after age-type prices, so for the
                                // same age type they win: 100 from the first list and 120 from the
                                // second leaves 120.
                                if(ageTypePriceListIsNotEmpty(price.getPassengerPrices()))
                                    fillAgeTypePriceMapFromList(ageTypePriceMap,price.getPassengerPrices());

                                if(ageTypePriceMap.size() > 0)
                                    levelAgeTypePriceMap.put(price.getCurrency(),ageTypePriceMap);
                            }
                        }

                        // An empty map is not stored, so a rate with no usable currency gets no
                        // key at all.
                        if(levelAgeTypePriceMap.size() > 0)
                            packagePrices.put(levelPrice.getRate(),levelAgeTypePriceMap);
                    }
                }

                // Keyed by the package name even when it is null; HashMap allows one null key.
                if(packagePrices.size() > 0)
                    prices.put(bean.getPackageName(),packagePrices);
            }
        }
    }

    private boolean ageTypePriceListIsNotEmpty(List<InsuranceActivePackageBean.AgeTypePrice> ageTypePriceList){
        return ageTypePriceList != null && ageTypePriceList.size() > 0;
    }

    private void fillAgeTypePriceMapFromList(HashMap<AgeType, Long> ageTypePriceMap, List<InsuranceActivePackageBean.AgeTypePrice> ageTypePriceList){
        for(InsuranceActivePackageBean.AgeTypePrice ageTypePrice : ageTypePriceList){
            // Skips entries with a null or Unknown age type or a price of 0 or less.
            if(ageTypePrice.getAgeType() != null && ageTypePrice.getAgeType() != AgeType.Unknown  && ageTypePrice.getPrice() > 0){
                ageTypePriceMap.put(ageTypePrice.getAgeType(), ageTypePrice.getPrice());
            }
        }
    }
}
