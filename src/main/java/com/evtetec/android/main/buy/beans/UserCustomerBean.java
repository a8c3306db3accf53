/*
 * Holds the buyer's email and phone plus an authorized flag, and checks each contact field for
 * validity.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.main.beans.PhoneBean;

import java.io.Serializable;

public class UserCustomerBean implements Serializable {

    private static final long serialVersionUID = -7464068476478831471L;

    private boolean isAuthorized;
    private PhoneBean phone;
    private String email;

    public UserCustomerBean(String email, PhoneBean phone, boolean isAuthorized) {
        this.email = email;
        this.phone = phone;
        this.isAuthorized = isAuthorized;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public PhoneBean getPhoneBean() {
        return phone;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    public boolean isEmailValid() {
        // A null or empty email fails before the regex runs, so the matcher is never given null.
        return this.email != null && this.email.length() > 0 && InputFilters.REGEX.EMAIL.getValid().matcher(this.email).matches();
    }

    public boolean isPhoneValid() {
        // Delegates to the phone bean. A phone left null by the constructor or by setPhone throws
        // here instead of returning false.
        return getPhoneBean().isValid();
    }
}
