/*
 * Holds a phone number as a country code string, an integer dialling code and the local number,
 * with Gson field names matching the JSON keys. The number can be validated, shown with a plus
 * prefix, and cleaned of a leading dialling code.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.common.utils.InputFilters;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneBean implements Serializable, Cloneable {
    private static final long serialVersionUID = -5714322233864930651L;

    @SerializedName(value = "CountryCode")
    private String countryCode;
    @SerializedName(value = "NumericCode")
    private int numericCode;
    @SerializedName(value = "Number")
    private String number;

    public PhoneBean(String countryCode, int numericCode, String number) {
        this.countryCode = countryCode;
        this.numericCode = numericCode;
        this.number = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getNumericCode() {
        return numericCode;
    }

    public String getNumber() {
        return number;
    }

    /**
     * super.clone copies the fields shallowly, which is enough because all three field types are
     * immutable.
     */
    @Override
    public PhoneBean clone() throws CloneNotSupportedException {
        return (PhoneBean) super.clone();
    }

    /**
     * Every part must be present, the dialling code must be positive, and the number must match
     * the shared phone pattern from InputFilters.
     */
    public boolean isValid() {
        return countryCode != null
                && countryCode.length() > 0
                && numericCode > 0
                && number != null
                && number.length() > 0
                && InputFilters.REGEX.PHONE.getValid().matcher(number).matches();
    }

    /**
     * e.g. numericCode 44 and number "123456" give "+44123456", with no separator.
     */
    public String getFullNumberToShow() {
        return "+" + numericCode + number;
    }

    /**
     * Strips the dialling code only when it starts the number; e.g. code 44 turns "44123456" into
     * "123456" but leaves "12344" unchanged. The contains check ensures the number is at least as
     * long as the code before substring runs.
     */
    public void removeNumericCodeFromNumber() {
        if (isValid()) {
            String numericCodeString = String.valueOf(numericCode);
            if (number.contains(numericCodeString)) {
                if (number.substring(0, numericCodeString.length()).equals(numericCodeString))
                    number = number.substring(numericCodeString.length(), number.length());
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

    @Override
    public int hashCode() {
        int result = countryCode.hashCode();
        result = 31 * result + numericCode;
        result = 31 * result + number.hashCode();
        return result;
    }
}
