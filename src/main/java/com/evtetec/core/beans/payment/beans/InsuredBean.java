/*
 * Holds one insured person's name, birth date, passport number and citizenship, which Gson maps to
 * capitalized JSON keys. The birth date is stored raw as "yyyy-MM-dd'T'HH:mm", and three getters
 * read it through DateConverter. One of those getters gives the timestamp that getAgeType buckets
 * into INF, CNN or ADT. Equality and hashing go through the getters, so they see the display form
 * of the birth date rather than the raw string.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.beans.AgeType;
import com.evtetec.core.common.utils.DateConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class InsuredBean implements Serializable, Cloneable {

    private static final long serialVersionUID = 2027879843062056968L;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("BirthDate")
    private String birthDate;

    @SerializedName("PassportNumber")
    private String passportNumber;

    @SerializedName("Citizenship")
    private String citizenship;

    public InsuredBean(String firstName, String lastName, String birthDate, String passportNumber, String citizenship) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.passportNumber = passportNumber;
        this.citizenship = citizenship;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        // A timestamp of 0 yields an empty string. Otherwise, given the two patterns,
        // "1990-05-17T00:00" reads "17 May 1990" in an English locale.
        long timestamp = DateConverter.getUnix(birthDate, "yyyy-MM-dd'T'HH:mm");
        return timestamp == 0 ? "" : DateConverter.getString(timestamp,"d MMM yyyy");
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    /**
     * The birth date as yyyy-MM-dd, the form the server takes in params.
     */
    public String getBirthDateParams() {
        return DateConverter.getString(birthDate, "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd");
    }

    public long getBirthDateUnix() {
        return DateConverter.getUnix(birthDate, "yyyy-MM-dd'T'HH:mm");
    }

    public AgeType getAgeType(){
        // If this comes back as 0, the difference below is the whole current epoch time, so the
        // result is ADT.
        long birthDateMillis = getBirthDateUnix();
        // The thresholds below start with 1000L so the products are computed in long. One 365-day
        // year is 31,536,000,000 ms, which is beyond int range, and twelve such years are
        // 378,432,000,000 ms.
        long currDateMillis = System.currentTimeMillis();

        Calendar date = Calendar.getInstance();

        // Ages are counted in 365-day years: over 12 is adult, 2 and above is child
        if (currDateMillis - birthDateMillis > 1000L * 60 * 60 * 24 * 365 * 12) {
            // A child born 12 calendar years ago has lived about 4,383 days, which is past the
            // 4,380-day threshold, so ADT starts roughly three days before the twelfth birthday.
            return AgeType.ADT;
        } else if (currDateMillis - birthDateMillis >= 1000L * 60 * 60 * 24 * 365 * 2) {
            return AgeType.CNN;
        } else {
            // Anything under two 365-day years falls here, including a birth date later than now,
            // which gives a negative difference.
            return AgeType.INF;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (this == o) return true;
        if (!(o instanceof InsuredBean)) return false;

        InsuredBean that = (InsuredBean)o;

        if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null) return false;
        if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) return false;
        // getBirthDate returns the formatted day, so raw values that differ only in time, such as
        // "1990-05-17T00:00" and "1990-05-17T12:30", compare equal.
        if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) return false;
        if (getPassportNumber() != null ? !getPassportNumber().equals(that.getPassportNumber()) : that.getPassportNumber() != null) return false;
        return !(getCitizenship() != null ? !getCitizenship().equals(that.getCitizenship()) : that.getCitizenship() != null);
    }

    @Override
    public int hashCode() {
        // Uses the same getters as equals, including the formatted birth date, so beans that
        // compare equal also hash alike.
        int result = getFirstName() != null ? getFirstName().hashCode() : 0;
        result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
        result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
        result = 31 * result + (getPassportNumber() != null ? getPassportNumber().hashCode() : 0);
        result = 31 * result + (getCitizenship() != null ? getCitizenship().hashCode() : 0);
        return result;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
