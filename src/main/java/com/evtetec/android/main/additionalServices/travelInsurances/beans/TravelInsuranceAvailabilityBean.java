/*
 * Records whether travel insurance can be offered and, if it can, the offer details. The
 * no-argument constructor means unavailable, with null info. The other constructor means
 * available, and it trims the given offer in place to its first insurance entry and first
 * coverage.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelInsuranceAvailabilityBean implements Serializable {

    private static final long serialVersionUID = 9067233013498531512L;

    private boolean isTravelInsuranceAvailable;
    private TravelAlfaStraBean travelInsuranceInfo;

    public TravelInsuranceAvailabilityBean() {
        isTravelInsuranceAvailable = false;
    }

    public TravelInsuranceAvailabilityBean(TravelAlfaStraBean travelInsuranceInfo) {
        // The stored object is the caller's own instance after trimming, so the caller sees the
        // shortened lists as well.
        this.travelInsuranceInfo = removeExternalRisksAndCoverages(travelInsuranceInfo);
        isTravelInsuranceAvailable = true;
    }

    /**
     * Mutates and returns the same object. Precondition: the insurance list is non-empty and its
     * first entry has a non-null coverage list, otherwise get(0) or size() throws. Example: three
     * insurance entries with two coverages each become one entry with one coverage.
     */
    public static TravelAlfaStraBean removeExternalRisksAndCoverages(TravelAlfaStraBean travelInsuranceInfo) {
        TravelAlfaStraBean.TravelAbroadInsurance internalInsurance;
        // Keeps only index 0, so the order in which the entries arrive decides which one survives.
        if (travelInsuranceInfo.getTravelAbroadInsurance().size() > 1) {
            internalInsurance = travelInsuranceInfo.getTravelAbroadInsurance().get(0);
            travelInsuranceInfo.getTravelAbroadInsurance().clear();
            travelInsuranceInfo.getTravelAbroadInsurance().add(internalInsurance);
        }
        ArrayList<TravelAlfaStraBean.Coverage> coverages = travelInsuranceInfo.getTravelAbroadInsurance().get(0).getCoverages();
        TravelAlfaStraBean.Coverage coverageInfo;
        if (coverages.size() > 1) {
            // The same element as coverages.get(0). It is saved before clear() so it can be
            // re-added.
            coverageInfo = travelInsuranceInfo.getTravelAbroadInsurance().get(0).getCoverages().get(0);
            coverages.clear();
            coverages.add(coverageInfo);
        }
        return travelInsuranceInfo;
    }

    public boolean isTravelInsuranceAvailable() {
        return isTravelInsuranceAvailable;
    }

    public TravelAlfaStraBean getTravelInsuranceInfo() {
        return travelInsuranceInfo;
    }
}
