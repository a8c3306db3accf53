/*
 * Ties one passenger to a chosen insurance package and rate, and records whether the service is
 * available for that passenger. The parent class keeps the package and rate, while this class adds
 * the passenger and the status. It gets the passenger's age type from the passenger's own record,
 * and it defines cloning, equality and hashing over all four values. The ticket and order-number
 * subclasses build on it.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.beans.AgeType;
import com.evtetec.core.beans.account.PassengerBean;
import com.evtetec.core.beans.payment.ServiceAvailabilityStatus;

public class InsuranceSelectionBean extends InsuranceBaseBean implements Cloneable {

    private static final long serialVersionUID = 1897104382352911109L;

    private PassengerBean passenger;
    private ServiceAvailabilityStatus status;

    public InsuranceSelectionBean(InsurancePackageName packageName, InsuranceRate rate, PassengerBean passenger) {
        super(packageName, rate);
        this.passenger = passenger;
        // Without an explicit status, the selection starts as Available.
        this.status = ServiceAvailabilityStatus.Available;
    }

    public InsuranceSelectionBean(InsurancePackageName packageName, InsuranceRate rate, PassengerBean passenger, ServiceAvailabilityStatus status) {
        super(packageName, rate);
        this.passenger = passenger;
        this.status = status;
    }

    public PassengerBean getPassenger() {
        return passenger;
    }

    /**
     * Private because only clone replaces the passenger; outside code can read the passenger but
     * cannot swap it.
     */
    private void setPassenger(PassengerBean passenger) {
        this.passenger = passenger;
    }

    public AgeType getPassengerAgeType() {
        return getPassenger().getAgeType();
    }

    public ServiceAvailabilityStatus getStatus() {
        return status;
    }

    public void setStatus(ServiceAvailabilityStatus status) {
        this.status = status;
    }

    @Override
    public InsuranceSelectionBean clone() throws CloneNotSupportedException {
        InsuranceSelectionBean bean = (InsuranceSelectionBean) super.clone();

        // The inherited shallow copy would share the passenger object with the original, so the
        // copy gets its own clone of it.
        bean.setPassenger(passenger.clone());

        return bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsuranceSelectionBean)) return false;

        InsuranceSelectionBean that = (InsuranceSelectionBean)o;

        // Passenger, package, rate and status take part in equality.
        if (!passenger.equals(that.passenger)) return false;
        // Package and rate are compared by identity, which matches equal values for enum constants
        // such as InsuranceRate.
        if (getPackageName() != that.getPackageName()) return false;
        if (getInsuranceRate() != that.getInsuranceRate()) return false;
        return status == that.status;

    }

    @Override
    public int hashCode() {
        // passenger and status are dereferenced here and in equals without null checks, so both
        // must be set. Package and rate may be null, and then they contribute 0.
        int result = passenger.hashCode();
        result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
        result = 31 * result + (getInsuranceRate() != null ? getInsuranceRate().hashCode() : 0);
        result = 31 * result + status.hashCode();
        return result;
    }
}
