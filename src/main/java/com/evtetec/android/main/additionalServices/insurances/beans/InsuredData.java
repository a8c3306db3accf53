/*
 * Immutable description of one insured person, built through the nested Builder and read through
 * accessor methods. getSerializedString turns an instance into the JSON object for price requests,
 * and getFullName joins the names for display.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import androidx.annotation.Nullable;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import org.threeten.bp.LocalDate;

import java.io.Serializable;

/**
 * Insured person of a policy.
 */
@AutoValue
public abstract class InsuredData implements Serializable {

    private static final long serialVersionUID = 3361366578306377761L;

    public abstract String firstName();

    public abstract String lastName();

    public abstract LocalDate birthDate();

    public abstract String passportNumber();

    /**
     * Gender and citizenship are the only optional properties, so the builder accepts null for
     * them. The four unmarked ones must be set before build succeeds, as AutoValue requires.
     */
    @Nullable
    public abstract String gender();

    @Nullable
    public abstract String citizenship();

    public static Builder builder() {
        return new AutoValue_InsuredData.Builder();
    }

    public String getFullName() {
        // The last name comes first: lastName "Lee" and firstName "Ann" give "Lee Ann".
        return lastName() + " " + firstName();
    }

    /**
     * The insured person as the server reads it in price requests, birth date as yyyy-MM-dd.
     */
    public static JsonObject getSerializedString(InsuredData insured) {
        // Gender is not sent. A null citizenship still produces a "Citizenship" key, because
        // Gson's addProperty stores null as JsonNull instead of leaving the key out.
        JsonObject json = new JsonObject();
        json.addProperty("FirstName", insured.firstName());
        json.addProperty("LastName", insured.lastName());
        json.addProperty("BirthDate", TimeAkaJava8.formatToString(insured.birthDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd));
        json.addProperty("PassportNumber", insured.passportNumber());
        json.addProperty("Citizenship", insured.citizenship());
        return json;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setFirstName(String firstName);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setBirthDate(LocalDate birthDate);

        public abstract Builder setPassportNumber(String passportNumber);

        public abstract Builder setGender(String gender);

        public abstract Builder setCitizenship(String citizenship);

        public abstract InsuredData build();
    }
}
