/*
 * Holds one insured traveller's name, birth date, document number and citizenship under the JSON
 * keys in its annotations, and derives display and age data from the raw birth date. The stored
 * birth date is a string in the pattern yyyy-MM-dd'T'HH:mm. getBirthDate reformats it for display,
 * getBirthDateUnix parses it to epoch time, and getAgeType sorts the traveller into an age
 * category from that time. equals and hashCode both read the formatted birth date, so they agree
 * with each other.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.main.beans.AgeType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class InsuredOnlineBean implements Serializable {

    private static final long serialVersionUID = 3544765278538147190L;

    /**
     * Each field is read and written under the key in its annotation; passportNumber uses
     * DocumentNumber.
     */
    @SerializedName("FirstName") private String firstName;
    @SerializedName("LastName") private String lastName;
    @SerializedName("BirthDate") private String birthDate;
    @SerializedName("DocumentNumber") private String passportNumber;
    @SerializedName("Citizenship") private String citizenship;

    public InsuredOnlineBean(String firstName, String lastName, String birthDate, String passportNumber, String citizenship) {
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

    /**
     * Returns the display form, not the stored string, so this getter and the setter do not
     * round-trip: a value set in the pattern yyyy-MM-dd'T'HH:mm comes back in the pattern d MMM
     * yyyy. A parse result of 0 is treated as no date and gives an empty string.
     */
    public String getBirthDate() {
        long unix = DateConverter.getUnix(birthDate, "yyyy-MM-dd'T'HH:mm");
        return unix == 0 ? "" : DateConverter.getString(unix, "d MMM yyyy");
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
     * Uses the same parse pattern as getBirthDate, and its result feeds getAgeType.
     */
    public long getBirthDateUnix() {
        return DateConverter.getUnix(this.birthDate, "yyyy-MM-dd'T'HH:mm");
    }

    public AgeType getAgeType() {
        // Age is the raw millisecond gap, with no calendar arithmetic. Exactly 12 × 365 days gives
        // a diff of 378432000000, which is not greater than the first threshold, so the result is
        // CNN. Exactly 2 × 365 days is also CNN. A future birth date gives a negative diff and
        // INF. If the parse yields 0, diff is the whole current epoch time, so the result is ADT.
        long diff = System.currentTimeMillis() - getBirthDateUnix();
        Calendar.getInstance();

        // Thresholds: 12 and 2 years of 365 days, in milliseconds
        return
                diff > 378432000000L ? AgeType.ADT :
                        diff >= 63072000000L ? AgeType.CNN : AgeType.INF;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsuredOnlineBean)) {
            return false;
        }

        InsuredOnlineBean otherBean = (InsuredOnlineBean) other;
        // Compares field by field with null-safe checks. Birth dates are compared in formatted
        // form, so two raw strings that format the same count as equal.
        return (this.getFirstName() != null ? this.getFirstName().equals(otherBean.getFirstName()) : otherBean.getFirstName() == null) &&
                (this.getLastName() != null ? this.getLastName().equals(otherBean.getLastName()) : otherBean.getLastName() == null) &&
                (this.getBirthDate() != null ? this.getBirthDate().equals(otherBean.getBirthDate()) : otherBean.getBirthDate() == null) &&
                (this.getPassportNumber() != null ? this.getPassportNumber().equals(otherBean.getPassportNumber()) : otherBean.getPassportNumber() == null) &&
                (this.getCitizenship() != null ? this.getCitizenship().equals(otherBean.getCitizenship()) : otherBean.getCitizenship() == null);
    }

    @Override
    public int hashCode() {
        int firstNameHash = this.getFirstName() != null ? this.getFirstName().hashCode() : 0;
        int lastNameHash = this.getLastName() != null ? this.getLastName().hashCode() : 0;
        int birthDateHash = this.getBirthDate() != null ? this.getBirthDate().hashCode() : 0;
        int passportNumberHash = this.getPassportNumber() != null ? this.getPassportNumber().hashCode() : 0;
        int citizenshipHash = this.getCitizenship() != null ? this.getCitizenship().hashCode() : 0;

        // Combines the field hashes in the order equals checks them, using a multiplier of 31. int
        // overflow wraps silently, which does not matter for a hash. The getters are the same ones
        // equals uses, so equal beans hash alike.
        int result = firstNameHash;
        result = 31 * result + lastNameHash;
        result = 31 * result + birthDateHash;
        result = 31 * result + passportNumberHash;
        result = 31 * result + citizenshipHash;
        return result;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
