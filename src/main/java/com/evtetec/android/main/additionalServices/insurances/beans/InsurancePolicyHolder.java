/*
 * Extends InsuredBean with a phone that Gson reads and writes under the JSON key "Phone", and adds
 * a clone that copies the phone and an equality check that includes the phone.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.google.gson.annotations.SerializedName;

public class InsurancePolicyHolder extends InsuredBean implements Cloneable {
    private static final long serialVersionUID = -559473724714689362L;

    @SerializedName("Phone")
    private PhoneBean phone;

    public InsurancePolicyHolder(String firstName, String middleName, String lastName, String birthday, String docNumber,
                                 PhoneBean phone) {
        super(firstName, middleName, lastName, birthday, docNumber);
        this.phone = phone;
    }

    public PhoneBean getPhone() {
        return phone;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    @Override
    public InsurancePolicyHolder clone() throws CloneNotSupportedException {
        InsurancePolicyHolder insurancePolicyHolder = (InsurancePolicyHolder) super.clone();
        insurancePolicyHolder.setPhone(insurancePolicyHolder.getPhone().clone());
        return insurancePolicyHolder;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another InsurancePolicyHolder whose inherited fields match under
        // InsuredBean.equals and whose phone is equal; phone must be non-null here.
        if (this == o) return true;
        if (!(o instanceof InsurancePolicyHolder)) return false;
        if (!super.equals(o)) return false;
        InsurancePolicyHolder that = (InsurancePolicyHolder) o;
        return phone.equals(that.phone);
    }

    @Override
    public int hashCode() {
        // Extends the inherited hash with the phone using the multiplier 31, covering the same
        // fields that equals compares.
        int result = super.hashCode();
        result = 31 * result + phone.hashCode();
        return result;
    }
}
