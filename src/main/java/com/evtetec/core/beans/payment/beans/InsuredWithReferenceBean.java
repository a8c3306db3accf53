/*
 * Holds an insured person with a reference number and a patronymic. Every field is final and is
 * set once by the constructor. Unlike InsuredBean, its raw birth date has no time part. Equality
 * and hashing compare the raw fields, including the reference number.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.common.utils.DateConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuredWithReferenceBean implements Serializable, Cloneable {

    private static final long serialVersionUID = -559473724714689362L;

    @SerializedName("ReferenceNumber")
    private final int number;

    @SerializedName("FirstName")
    private final String firstName;

    @SerializedName("LastName")
    private final String lastName;

    @SerializedName("Patronymic")
    private final String middleName;

    @SerializedName("BirthDate")
    private final String birthDate;

    @SerializedName("PassportNumber")
    private final String passportNumber;

    @SerializedName("Citizenship")
    private final String citizenship;

    public InsuredWithReferenceBean(int number, String firstName, String lastName, String middleName, String birthDate, String passportNumber, String citizenship) {
        this.number = number;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.birthDate = birthDate;
        this.passportNumber = passportNumber;
        this.citizenship = citizenship;
    }

    public int getNumber() {
        return number;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    /**
     * Converts the raw "yyyy-MM-dd" date to "d MMM yyyy". getBirthDate returns the raw value.
     */
    public String getBirthDateFormatted() {
        return DateConverter.getString(birthDate,"yyyy-MM-dd","d MMM yyyy");
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getCitizenship() {
        return citizenship;
    }

    @Override
    public InsuredWithReferenceBean clone() throws CloneNotSupportedException {
        // A shallow copy is enough here, because every field is final and holds either an int or
        // an immutable String.
        InsuredWithReferenceBean bean = (InsuredWithReferenceBean) super.clone();

        return bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsuredWithReferenceBean)) return false;

        InsuredWithReferenceBean that = (InsuredWithReferenceBean)o;

        // The number is compared directly. Each text field then uses a null-safe comparison, where
        // two nulls match and a null against a value does not.
        if (number != that.number) return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) return false;
        if (middleName != null ? !middleName.equals(that.middleName) : that.middleName != null) return false;
        // birthDate is compared as the raw string, unlike InsuredBean, which compares its
        // formatted form.
        if (birthDate != null ? !birthDate.equals(that.birthDate) : that.birthDate != null) return false;
        if (passportNumber != null ? !passportNumber.equals(that.passportNumber) : that.passportNumber != null) return false;
        return !(citizenship != null ? !citizenship.equals(that.citizenship) : that.citizenship != null);

    }

    @Override
    public int hashCode() {
        // Starts from the reference number itself and folds in each text field with factor 31,
        // with null fields adding 0. For number 1 with all text fields null, the result is 31^6 =
        // 887,503,681.
        int result = number;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
        result = 31 * result + (birthDate != null ? birthDate.hashCode() : 0);
        result = 31 * result + (passportNumber != null ? passportNumber.hashCode() : 0);
        result = 31 * result + (citizenship != null ? citizenship.hashCode() : 0);
        return result;
    }
}
