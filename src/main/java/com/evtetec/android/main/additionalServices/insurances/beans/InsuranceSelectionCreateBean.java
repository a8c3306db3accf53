/*
 * Selection bean that also carries a ticket id. It passes the other fields to the four-argument
 * InsuranceSelectionBean constructor, so the status is given explicitly rather than defaulted to
 * Available.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;

public class InsuranceSelectionCreateBean extends InsuranceSelectionBean implements Cloneable {
    private static final long serialVersionUID = 762122837510908760L;

    private String ticketId;

    public InsuranceSelectionCreateBean(InsurancePackageName packageName, InsuranceRate rate, PassengerBean passenger,
                                        ServiceAvailabilityStatus status, String ticketId) {
        super(packageName, rate, passenger, status);
        this.ticketId = ticketId;
    }

    public String getTicketId() {
        return ticketId;
    }

    @Override
    public InsuranceSelectionCreateBean clone() throws CloneNotSupportedException {
        // Relies on the parent's clone, which already copies the passenger; ticketId is a String,
        // which is immutable, so sharing it needs no copy.
        InsuranceSelectionCreateBean clone = (InsuranceSelectionCreateBean) super.clone();
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsuranceSelectionCreateBean)) return false;
        if (!super.equals(o)) return false;
        InsuranceSelectionCreateBean that = (InsuranceSelectionCreateBean) o;
        // Adds ticketId to the parent's comparison; ticketId must be non-null here.
        return ticketId.equals(that.ticketId);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Extends the parent's hash with ticketId using the multiplier 31, matching the field that
        // equals adds.
        result = 31 * result + ticketId.hashCode();
        return result;
    }
}
