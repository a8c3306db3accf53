/*
 * Extends an insurance selection with a ticket id. Cloning relies on the parent to copy the
 * passenger. Equality and hashing run the parent's checks first and then add the ticket id, which
 * both methods dereference, so it must be non-null.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.beans.account.PassengerBean;
import com.evtetec.core.beans.payment.ServiceAvailabilityStatus;

public class InsuranceSelectionCreateBean extends InsuranceSelectionBean implements Cloneable{

    private static final long serialVersionUID = 762122837510908760L;

    private String ticketId;

    public InsuranceSelectionCreateBean(InsurancePackageName packageName, InsuranceRate rate, PassengerBean passenger, ServiceAvailabilityStatus status, String ticketId) {
        super(packageName, rate, passenger, status);
        this.ticketId = ticketId;
    }

    public String getTicketId() {
        return ticketId;
    }

    @Override
    public InsuranceSelectionCreateBean clone() throws CloneNotSupportedException {
        // The parent's clone already copies the passenger, and the ticket id is an immutable
        // String, so sharing it is enough.
        InsuranceSelectionCreateBean bean = (InsuranceSelectionCreateBean) super.clone();

        return bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsuranceSelectionCreateBean)) return false;
        if (!super.equals(o)) return false;

        InsuranceSelectionCreateBean that = (InsuranceSelectionCreateBean)o;

        return ticketId.equals(that.ticketId);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ticketId.hashCode();
        return result;
    }
}
