/*
 * Extends the insured-person record with a phone, which Gson writes and reads under the "Phone"
 * key next to the inherited name, birth date, passport and citizenship keys. Cloning, equality and
 * hashing first defer to the parent and then fold in the phone. None of the three checks the phone
 * for null, so the phone must be set before any of them is called.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.beans.payment.PhoneBean;
import com.google.gson.annotations.SerializedName;

public class InsurancePolicyHolder extends InsuredBean implements Cloneable {

    private static final long serialVersionUID = -559473724714689362L;

    @SerializedName("Phone")
    private PhoneBean phone;

    public InsurancePolicyHolder(String firstName, String lastName, String birthDate, String passportNumber, String citizenship, PhoneBean phone) {
        super(firstName, lastName, birthDate, passportNumber, citizenship);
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
        InsurancePolicyHolder bean = (InsurancePolicyHolder) super.clone();

        // The inherited Object.clone copies only the phone reference, so the phone is cloned as
        // well; this keeps the copy's phone separate from the original's.
        bean.setPhone(bean.getPhone().clone());

        return bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsurancePolicyHolder)) return false;
        if (!super.equals(o)) return false;

        InsurancePolicyHolder that = (InsurancePolicyHolder)o;

        return phone.equals(that.phone);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + phone.hashCode();
        return result;
    }
}
