/*
 * Saved payment card persisted by ORMLite, with the table and column names exposed as constants
 * for queries. Besides plain accessors, it derives display data from the stored strings: the
 * expiry month and year from the MM/YY validity, a masked number, and a Visa, Mastercard or Mir
 * logo chosen by regex. The is...Valid methods check input, and the card number must pass a Luhn
 * checksum.
 */
package com.evtetec.core.beans.paymentCard;

import com.evtetec.core.R;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.regex.Pattern;

@DatabaseTable(tableName = PaymentCardBean.DB_TABLE_NAME_PAYMENT_CARD)
public class PaymentCardBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 3956454241195668961L;
    public static final String DB_TABLE_NAME_PAYMENT_CARD = "db_table_name_payment_card";
    public static final String DB_CARD_PAYMENT_CARD_NUMBER = "db_card_payment_card_number";
    public static final String DB_CARD_PAYMENT_CARD_VALIDITY = "db_card_payment_card_validity";
    public static final String DB_CARD_PAYMENT_CARD_OWNER = "db_card_payment_card_owner";
    public static final String DB_CARD_PAYMENT_CARD_NAME = "db_card_payment_card_name";
    /**
     * Requires exactly two digits, a slash and two digits; the value range is not checked, so
     * 13/99 matches.
     */
    private static final Pattern PATTERN_DATE = Pattern.compile("^[0-9]{2}/[0-9]{2}$");
    private static final Pattern PATTERN_CARD_MASTER_CARD = Pattern.compile("^5[1-5][0-9]{14}$");
    private static final Pattern PATTERN_CARD_VISA = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
    private static final Pattern PATTERN_CARD_MIR = Pattern.compile("^2[0-9]{15}$");


    /**
     * ORMLite fills this in on insert; a new bean holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    private long generateId;

    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_NUMBER)
    private String number;

    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_VALIDITY)
    private String validity;

    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_OWNER)
    private String owner;

    @DatabaseField(columnName = DB_CARD_PAYMENT_CARD_NAME)
    private String cardName;

    /**
     * Этот код не хранится в базе данных.
     */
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

    public String getCardExpMonth() {
        // Takes characters 0-1 of MM/YY and returns an empty string when validity is null or
        // shorter than two characters.
        if (validity != null && validity.length() >= 2) {
            return validity.substring(0, 2);
        } else {
            return "";
        }
    }

    public String getCardExpYear() {
        // Takes characters 3-4, skipping the slash at index 2, and needs a length of at least 5.
        if (validity != null && validity.length() >= 5) {
            return validity.substring(3, 5);
        } else {
            return "";
        }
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

    @Override
    public PaymentCardBean clone() {
        try {
            return (PaymentCardBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Попытака клонировать объект, который не реализует cloneable интерфейс.");
        }
    }

    public String getShortHalfEncodedNumber() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("* * * *  ");
        // Keeps the characters from index 12 onward, which are the last four of a 16-digit number;
        // number must be non-null and at least 12 characters long.
        stringBuilder.append(getNumber().substring(12));
        return stringBuilder.toString();
    }

    public int getColoredLogoResId() {
        // The three patterns start with 4, 5 and 2, so at most one can match and the order of
        // checks does not change the result; 0 means no known brand, and number must be non-null.
        if (PATTERN_CARD_VISA.matcher(number).matches()) {
            return R.drawable.logo_visa;
        } else if (PATTERN_CARD_MASTER_CARD.matcher(number).matches()) {
            return R.drawable.logo_mastercard;
        } else if (PATTERN_CARD_MIR.matcher(number).matches()) {
            return R.drawable.logo_mir;
        } else {
            return 0;
        }
    }

    /**
     * Uses the same brand detection as getColoredLogoResId but returns the gray logo variants.
     */
    public int getGrayLogoResId() {
        if (PATTERN_CARD_VISA.matcher(number).matches()) {
            return R.drawable.logo_visa_gray;
        } else if (PATTERN_CARD_MASTER_CARD.matcher(number).matches()) {
            return R.drawable.logo_mastercard_gray;
        } else if (PATTERN_CARD_MIR.matcher(number).matches()) {
            return R.drawable.logo_mir_gray;
        } else {
            return 0;
        }
    }

    public boolean isCardNumberValid() {
        return validateCardNumber(getNumber());
    }

    public boolean isOwnerValid() {
        // owner, cvvCode and validity must be non-null before these checks are called.
        return !owner.isEmpty();
    }

    public boolean isCvvValid() {
        return cvvCode.length() == 3;
    }

    public boolean isValidityDateValid() {
        if (!PATTERN_DATE.matcher(validity).matches()) {
            return false;
        }
        return true;
    }

    private boolean validateCardNumber(String cardNumber) throws NumberFormatException {
        if (cardNumber.length() != 16) {
            return false;
        }

        int sum = 0;
        boolean alternate = false;
        // Luhn check starting from the rightmost digit: every second digit is doubled, and 9 is
        // subtracted when the product exceeds 9, so 7 gives 14 and then 5. For 4111111111111111
        // the undoubled ones sum to 8, the seven doubled ones to 14 and the doubled leading 4 to
        // 8, for a total of 30, which is valid. Any non-digit character makes parseInt throw
        // NumberFormatException.
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n = n - 9;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

}
