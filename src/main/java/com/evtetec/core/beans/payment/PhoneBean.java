/*
 * A phone number split into country code text, a numeric dial code and a local number, mapped by
 * Gson keys. isValid needs all three parts present and the number to match the InputFilters PHONE
 * pattern. getFullNumberToShow and removeNumericCodeFromNumber both work from the dial code.
 * equals and hashCode use all three fields, and clone is a shallow copy.
 */
package com.evtetec.core.beans.payment;

import com.evtetec.core.common.utils.InputFilters;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("CloneableImplementsClone")
public class PhoneBean implements Serializable, Cloneable {

    private static final long serialVersionUID = -5714322233864930651L;

    public PhoneBean(String countryCode, int numericCode, String number) {
        this.countryCode = countryCode;
        this.numericCode = numericCode;
        this.number = number;
    }

    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("NumericCode")
    private int numericCode;
    @SerializedName("Number")
    private String number;

    public String getCountryCode() {
        return countryCode;
    }

    public int getNumericCode() {
        return numericCode;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public PhoneBean clone() throws CloneNotSupportedException {
        return (PhoneBean) super.clone();
    }

    /**
     * A numericCode of 0 or less, or an empty country code or number, fails before the pattern is
     * tried.
     */
    public boolean isValid() {
        return this.countryCode != null && this.countryCode.length() > 0
                && this.numericCode > 0
                && this.number != null && this.number.length() > 0
                && InputFilters.REGEX.PHONE.getValid().matcher(this.number).matches();
    }

    public String getFullNumberToShow() {
        // Example: code 7 and number "9161234567" give "+79161234567", with no separator added.
        return "+" + numericCode + number;
    }

    public void removeNumericCodeFromNumber() {
        // Does nothing unless isValid passes, so the number is non-null and non-empty before it is
        // cut.
        if (isValid()) {
            String prefix = String.valueOf(numericCode);
            // Removes the dial code only when the number starts with it: code 7 turns
            // "79161234567" into "9161234567". The contains check runs first, so a number shorter
            // than the prefix never reaches substring.
            if (number.contains(prefix) && number.substring(0, prefix.length()).equals(prefix)) {
                number = number.substring(prefix.length(), number.length());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhoneBean)) return false;

        PhoneBean phoneBean = (PhoneBean) o;

        if (numericCode != phoneBean.numericCode) return false;
        if (!countryCode.equals(phoneBean.countryCode)) return false;
        return number.equals(phoneBean.number);
    }

    @SuppressWarnings("EqualsHashCode")
    @Override
    public int hashCode() {
        int result = countryCode.hashCode();
        result = 31 * result + numericCode;
        result = 31 * result + number.hashCode();
        return result;
    }
}
