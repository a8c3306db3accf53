/*
 * Immutable AutoValue phone record that keeps the dialling code as a string. Changes return new
 * instances built through toBuilder. The country code string is used both as a Country enum name
 * and as the source of the dialling code.
 */
package com.evtetec.android.main.beans;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.utils.NumberManager;
import com.evtetec.core.common.utils.Country;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class PhoneData implements Serializable {
    private static final long serialVersionUID = 5747758116067432766L;

    public static Builder builder() {
        return new AutoValue_PhoneData.Builder();
    }

    public abstract String countryCode();

    public abstract String numericCode();

    public abstract String number();

    /**
     * Here the dialling code only needs to be non-empty; the number must still match the shared
     * phone pattern.
     */
    public final boolean isValid() {
        return countryCode() != null
                && countryCode().length() > 0
                && numericCode().length() > 0
                && number() != null
                && number().length() > 0
                && InputFilters.REGEX.PHONE.getValid().matcher(number()).matches();
    }

    abstract Builder toBuilder();

    public PhoneData removeNumericCodeFromNumber() {
        return this.toBuilder()
                .setNumber(getNumberWithoutNumericCode(number(), numericCode()))
                .build();

    }

    /**
     * An empty dialling code drops the "+code " prefix, and the number goes through NumberManager
     * with a grouping pattern.
     */
    public final String getFullNumberToShow() {
        return (numericCode().isEmpty() ? "" : "+" + numericCode() + " ")
                + NumberManager.valueOf(
                number().isEmpty() ? "" : number(),
                "###,###,####");
    }

    /**
     * Returns the same instance when nothing changed. Otherwise the dialling code is recomputed
     * from the Country constant named by countryCodeEnumString, and Enum.valueOf throws
     * IllegalArgumentException when no constant has that name.
     */
    public final PhoneData updatePhone(String number, String countryCodeEnumString) {
        if (number.equals(number()) && countryCodeEnumString.equals(countryCode())) {
            return this;
        } else {
            return toBuilder()
                    .setNumber(number)
                    .setCountryCode(countryCodeEnumString)
                    .setNumericCode(String.valueOf(Country
                            .valueOf(countryCodeEnumString)
                            .getPhoneCode()))
                    .build();
        }
    }

    /**
     * Removes a leading dialling code once; e.g. ("44123", "44") gives "123" and ("12344", "44")
     * stays "12344". An empty numericCode matches every prefix and leaves the number whole.
     */
    public static String getNumberWithoutNumericCode(String number, String numericCode) {
        if (number.equals("")) {
            return number;
        } else {
            return number.startsWith(numericCode)
                    ? number.substring(numericCode.length(), number.length())
                    : number;
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setCountryCode(String value);

        public abstract Builder setNumericCode(String value);

        public abstract Builder setNumber(String value);

        public abstract PhoneData build();
    }

    /**
     * Starts from the default country with an empty number, so isValid is false until a number is
     * set.
     */
    public static PhoneData createNewEmptyPhoneData() {
        return PhoneData.builder()
                .setNumber("")
                .setCountryCode(Country.getDefaultCountry().name())
                .setNumericCode(String.valueOf(Country.getDefaultCountry().getPhoneCode()))
                .build();
    }

    public final Country country() {
        return CommonUtils.parseToEnum(Country.class, countryCode(), Country.getDefaultCountry());
    }
}
