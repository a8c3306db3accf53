/*
 * Tracks one passenger's insurance choice: a selected flag, a blocked flag and a
 * TravelInsuranceBean holding dates, sport type and insured-person data. The constructor builds
 * that bean from the passenger and from the offer's first coverage, starting unselected with sport
 * type None. clone copies the flags and replaces the insurance bean with its own clone, and equals
 * and hashCode use the selected flag and insurance bean but never isBlocked.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.core.beans.payment.beans.InsuredWithReferenceBean;

import java.io.Serializable;

public class TravelInsuranceSelectionBean implements Serializable, Cloneable {

    private static final long serialVersionUID = 9137926000333650786L;

    private boolean isSelected;

    private boolean isBlocked;


    private TravelInsuranceBean travelInsuranceInfo;


    public TravelInsuranceSelectionBean(PassengerBean passenger, TravelOfferAlfaStraBean offer,
                                        int referenceNumber) {

        // The passenger's birthday text is converted from the "d MMM yyyy" pattern to "yyyy-MM-dd"
        // before it is stored on the insured person.
        String birthDay = DateConverter.getString(passenger.getBirthDay(), "d MMM yyyy",
                "yyyy-MM-dd");
        isSelected = false;
        // Needs a passenger with a current passport and an offer whose getCoverage can reach a
        // first insurance and first coverage, or construction fails; the coverage's since and
        // tillLo values become the default start and end dates.
        travelInsuranceInfo = new TravelInsuranceBean(offer.getCoverage().getSince(),
                offer.getCoverage().getTillLo(),
                TravelInsuranceSportType.None.getTextForServer(),
                new InsuredWithReferenceBean(referenceNumber, passenger.getFirstName(),
                        passenger.getLastName(), passenger.getMiddleName(), birthDay, passenger
                        .getCurrentPassport().getNumber(), passenger.getCurrentPassport().getCountry()));
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBlocked(final boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public TravelInsuranceBean getTravelInsuranceInfo() {
        return travelInsuranceInfo;
    }

    public void setTravelInsuranceInfo(TravelInsuranceBean travelInsuranceInfo) {
        this.travelInsuranceInfo = travelInsuranceInfo;
    }


    /**
     * Without replacing the insurance bean, the copy would share it through Object.clone, so date
     * or sport edits on the copy would change the original; a null insurance bean makes this throw
     * NullPointerException.
     */
    @Override
    public TravelInsuranceSelectionBean clone() throws CloneNotSupportedException {
        TravelInsuranceSelectionBean beanCopy = (TravelInsuranceSelectionBean) super.clone();
        beanCopy.setTravelInsuranceInfo(travelInsuranceInfo.clone());
        return beanCopy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TravelInsuranceSelectionBean)) {
            return false;
        }

        TravelInsuranceSelectionBean other = (TravelInsuranceSelectionBean) o;

        if (isSelected != other.isSelected) {
            return false;
        }

        // The insurance beans are compared null-safely, so two selections that both lack insurance
        // data are equal when their selected flags match.
        return travelInsuranceInfo != null ? travelInsuranceInfo.equals(other.travelInsuranceInfo) :
                other.travelInsuranceInfo == null;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: selected counts as 1, so a selected bean whose insurance hash is 7 gives
        // 31 * 1 + 7 = 38; isBlocked stays out so equal beans hash alike.
        int result = (isSelected ? 1 : 0);
        result = 31 * result + (travelInsuranceInfo != null ? travelInsuranceInfo.hashCode() : 0);
        return result;
    }

}
