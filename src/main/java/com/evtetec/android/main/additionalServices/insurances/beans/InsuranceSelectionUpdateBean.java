/*
 * Extends an insurance selection with the insurance order number, and adds that number to
 * equality, hashing and cloning.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;

public class InsuranceSelectionUpdateBean extends InsuranceSelectionCreateBean implements Cloneable{

    private static final long serialVersionUID = 762122837510908760L;

    private String insuranceOrderNumber;

    public InsuranceSelectionUpdateBean(
            InsurancePackageName packageName,
            InsuranceRate rate,
            PassengerBean passenger,
            ServiceAvailabilityStatus status,
            String ticketId,
            String insuranceOrderNumber) {
        super(packageName, rate, passenger, status, ticketId);

        this.insuranceOrderNumber = insuranceOrderNumber;
    }

    public String getInsuranceOrderNumber() {
        return insuranceOrderNumber;
    }

    @Override
    public InsuranceSelectionUpdateBean clone() throws CloneNotSupportedException {
        InsuranceSelectionUpdateBean bean = (InsuranceSelectionUpdateBean) super.clone();

        return bean;
    }

    /**
     * Equal only when the superclass equality holds and the order numbers match, two nulls
     * counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsuranceSelectionUpdateBean)) return false;
        if (!super.equals(o)) return false;

        InsuranceSelectionUpdateBean that = (InsuranceSelectionUpdateBean)o;

        return !(insuranceOrderNumber != null ? !insuranceOrderNumber.equals(that.insuranceOrderNumber) : that.insuranceOrderNumber != null);

    }

    @Override
    public int hashCode() {
        // Adds the order number to the superclass hash, null counting as 0, so equal objects hash
        // alike.
        int result = super.hashCode();
        result = 31 * result + (insuranceOrderNumber != null ? insuranceOrderNumber.hashCode() : 0);
        return result;
    }
}
