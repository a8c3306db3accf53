/*
 * Pairs an insured person with a phone number for a policy holder. getOldPolicyHolder copies that
 * pair field by field into the string-based InsurancePolicyHolder with a PhoneBean.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.beans.PhoneData;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * Insurance policy holder: the person and a contact phone.
 */
@AutoValue
public abstract class PolicyHolderData implements Serializable {

    private static final long serialVersionUID = 1342272604346041232L;

    public abstract InsuredData person();

    public abstract PhoneData phone();

    public static Builder builder() {
        return new AutoValue_PolicyHolderData.Builder();
    }

    /**
     * The holder in the older string-based form, birth date as yyyy-MM-ddT00:00.
     */
    public final InsurancePolicyHolder getOldPolicyHolder() {
        // Appending "T00:00" gives midnight of the birth date, so 7 March 1990 becomes
        // "1990-03-07T00:00".
        String birthDay = TimeAkaJava8.formatToString(person().birthDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd) + "T00:00";
        // Gender is dropped in this form, and the phone's numeric code passes through
        // Integer.valueOf before it reaches PhoneBean.
        return new InsurancePolicyHolder(
                person().firstName(), person().lastName(), birthDay, person().passportNumber(), person().citizenship(),
                new PhoneBean(phone().countryCode(), Integer.valueOf(phone().numericCode()), phone().number())
        );
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setPerson(InsuredData person);

        public abstract Builder setPhone(PhoneData phone);

        public abstract PolicyHolderData build();
    }
}
