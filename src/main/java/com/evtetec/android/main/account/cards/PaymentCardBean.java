/*
 * Holds one saved payment card as an ORMLite row. Number, name, validity and owner map to named
 * columns, while the CVV stays an unpersisted field. Besides plain accessors, it derives display
 * data from the stored strings: expiry month and year are cut from a fixed "MM/YY" layout, a
 * masked label keeps the digits from index 12 on, and logo drawables are picked by matching the
 * number against three scheme patterns. Validators check the number's length and Luhn checksum, a
 * non-empty owner, a three-character CVV and the two-digit date shape.
 */
package com.evtetec.android.main.account.cards;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.regex.Pattern;

@DatabaseTable(tableName = PaymentCardBean.DB_TABLE_NAME_PAYMENT_CARD)
public class PaymentCardBean implements Serializable, Cloneable {

    public static final String DB_TABLE_NAME_PAYMENT_CARD = "db_table_name_payment_card";
    public static final String DB_CARD_PAYMENT_CARD_NUMBER = "db_card_payment_card_number";
    public static final String DB_CARD_PAYMENT_CARD_NAME = "db_card_payment_card_name";
    public static final String DB_CARD_PAYMENT_CARD_VALIDITY = "db_card_payment_card_validity";
    public static final String DB_CARD_PAYMENT_CARD_OWNER = "db_card_payment_card_owner";
    private static final long serialVersionUID = 3956454241195668961L;
    /**
     * Shape only: two digits, a slash, two digits, e.g. "07/27"; the month value itself is not
     * range-checked here.
     */
    private static final Pattern PATTERN_DATE = Pattern.compile("^[0-9]{2}/[0-9]{2}$");
    /**
     * Sixteen digits whose first two are 51 to 55.
     */
    private static final Pattern PATTERN_CARD_MASTER_CARD = Pattern.compile("^5[1-5][0-9]{14}$");
    /**
     * A leading 4, then 12 more digits, optionally 3 more, so 13 or 16 digits in all.
     */
    private static final Pattern PATTERN_CARD_VISA = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
    /**
     * A leading 2 followed by 15 more digits.
     */
    private static final Pattern PATTERN_CARD_MIR = Pattern.compile("^2[0-9]{15}$");
    /**
     * Assigned by ORMLite on insert and exposed through getId and setId.
     */
    @DatabaseField(generatedId = true)
    private long generateId;
    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_NUMBER)
    private String number;
    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_NAME)
    private String cardName;
    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_VALIDITY)
    private String validity;
    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_OWNER)
    private String owner;
    private String cvvCode;

    public long getId() {
        return generateId;
    }

    public String getNumber() {
        return number;
    }

    public String getValidity() {
        return validity;
    }

    public String getOwner() {
        return owner;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCvvCode() {
        return cvvCode;
    }

    public void setId(long id) {
        this.generateId = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Assumes the "MM/YY" layout: characters 0-1 are the month, so "07/27" gives "07".
     */
    public String getCardExpMonth() {
        if (validity != null)
            return validity.substring(0, 2);
        else
            return "";
    }

    /**
     * Characters 3-4 skip the slash at index 2, so "07/27" gives "27"; null validity yields an
     * empty string, as the month getter does.
     */
    public String getCardExpYear() {
        if (validity != null)
            return validity.substring(3, 5);
        else
            return "";
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCvvCode(String cvvCode) {
        this.cvvCode = cvvCode;
    }

    @NonNull
    @Override
    public PaymentCardBean clone() {
        PaymentCardBean payment = null;
        try {
            // Object.clone copies field by field, so the copy shares the same String references.
            payment = (PaymentCardBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only when Cloneable is missing, and this class declares it.
            throw new RuntimeException("Попытака клонировать объект, который не реализует cloneable интейфейс.");
        }
        return payment;
    }

    public String getShortHalfEncodedNumber() {
        // Keeps everything from index 12, so a 16-digit number shows its last four digits, e.g. "*
        // * * *  3456", while a 13-digit number shows only its last digit.
        return "* * * *  " + getNumber().substring(12);
    }

    public int getColoredLogoResId() {
        // The three patterns start with different digits, so at most one can match; 0 means no
        // logo.
        if (PATTERN_CARD_VISA.matcher(number).matches()) {
            return R.drawable.logo_visa;
        }

        if (PATTERN_CARD_MASTER_CARD.matcher(number).matches()) {
            return R.drawable.logo_mastercard;
        }

        if (PATTERN_CARD_MIR.matcher(number).matches()) {
            return R.drawable.logo_mir;
        }

        return 0;
    }


    /**
     * Same three-way match as getColoredLogoResId, returning the grey variant of each drawable.
     */
    public int getGrayLogoResId() {
        if (PATTERN_CARD_VISA.matcher(number).matches()) {
            return R.drawable.logo_visa_gray;
        }

        if (PATTERN_CARD_MASTER_CARD.matcher(number).matches()) {
            return R.drawable.logo_mastercard_gray;
        }

        if (PATTERN_CARD_MIR.matcher(number).matches()) {
            return R.drawable.logo_mir_gray;
        }

        return 0;
    }

    public boolean isCardNumberValid() {
        return validateCardNumber(getNumber());
    }

    public boolean isOwnerValid() {
        return !owner.isEmpty();
    }

    public boolean isCvvValid() {
        // Counts characters only; whether they are digits is not checked.
        return cvvCode.length() == 3;
    }

    public boolean isValidityDateValid() {
        if (!PATTERN_DATE.matcher(validity).matches())
            return false;
        return true;
    }

    // Luhn check: every second digit from the right is doubled
    private boolean validateCardNumber(String nc) throws NumberFormatException {
        // Only 16-digit numbers can pass, so a 13-digit number that the logo pattern accepts never
        // validates here.
        if (nc.length() != 16)
            return false;
        // Starts false, so the rightmost check digit is added as is and every second digit moving
        // left is doubled.
        boolean isOdd = false;
        int sum = 0;
        for (int index = nc.length() - 1; index >= 0; index--) {
            int c = Integer.parseInt(nc.substring(index, index + 1));
            if (isOdd)
                if ((c *= 2) > 9)
                    c = c - 9;
            sum += c;
            isOdd = !isOdd;
        }
        // Example "4111111111111111": the leading 4 doubles to 8, seven doubled ones give 14,
        // eight plain ones give 8, so the sum is 30 and the number passes.
        return sum % 10 == 0;
    }

}
