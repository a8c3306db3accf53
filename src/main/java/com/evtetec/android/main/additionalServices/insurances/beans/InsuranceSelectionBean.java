/*
 * Mutable record of one insurance choice for one passenger: the package and rate passed to
 * InsuranceBaseBean, the passenger, and an availability status. The three-argument constructor
 * defaults the status to Available, while the four-argument one takes the status as given. clone
 * also copies the passenger, and equals and hashCode combine passenger, package, rate and status.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.android.main.beans.AgeType;

/**
 * Бин для хранения даннных о выбранной страховке
 */

public class InsuranceSelectionBean extends InsuranceBaseBean implements Cloneable {
    private static final long serialVersionUID = 1897104382352911109L;
    private PassengerBean passenger;
    private ServiceAvailabilityStatus status;

    public InsuranceSelectionBean(InsurancePackageName packageName, InsuranceRate rate, PassengerBean passenger) {
        super(packageName, rate);
        this.passenger = passenger;
        status = ServiceAvailabilityStatus.Available;
    }

    public InsuranceSelectionBean(InsurancePackageName packageName,
                                  InsuranceRate rate,
                                  PassengerBean passenger,
                                  ServiceAvailabilityStatus status) {
        super(packageName, rate);
        this.passenger = passenger;
        this.status = status;
    }

    public PassengerBean getPassenger() {
        return passenger;
    }

    /**
     * Private, so outside callers cannot replace the passenger after construction; only clone()
     * uses it.
     */
    private void setPassenger(PassengerBean passenger) {
        this.passenger = passenger;
    }

    /**
     * Delegates to the passenger, so it throws NullPointerException if the bean was built with a
     * null passenger.
     */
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
        // super.clone() copies fields shallowly; cloning the passenger keeps the copy from sharing
        // it, while status is copied as the same reference.
        InsuranceSelectionBean clone = (InsuranceSelectionBean) super.clone();
        clone.setPassenger(passenger.clone());
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsuranceSelectionBean)) return false;
        InsuranceSelectionBean that = (InsuranceSelectionBean) o;
        // Any InsuranceSelectionBean can match, including an InsuranceSelectionCreateBean, and
        // passenger must be non-null. Package and rate are compared by reference, which holds for
        // enum constants because each constant exists only once.
        if (!passenger.equals(that.passenger)) return false;
        if (getPackageName() != that.getPackageName()) return false;
        if (getInsuranceRate() != that.getInsuranceRate()) return false;
        return status == that.status;
    }

    @Override
    public int hashCode() {
        // A null package or rate hashes as 0, but passenger and status must be non-null. The
        // fields are combined with the multiplier 31 in the same order that equals checks them.
        int result = passenger.hashCode();
        result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
        result = 31 * result + (getInsuranceRate() != null ? getInsuranceRate().hashCode() : 0);
        result = 31 * result + status.hashCode();
        return result;
    }
}
