/*
 * A card-number field that is its own InputFilter and inserts a space after each group of four
 * digits, up to 19 characters (16 digits and 3 spaces). A transformation method masks the number,
 * switched on by every setEnabled call and off when the text drops to one character or a full
 * masked number is edited by deletion. isAccNumberValid strips the spaces and runs a Luhn
 * checksum, shaking the view on failure.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtetec.android.common.utils.NumberManager;
import com.evtetec.android.common.utils.PaymentCardTransformationMethod;
import com.evtetec.android.common.utils.ShakeAnimation;

public class EditTextSecureCardNumber extends AppCompatEditText implements InputFilter {
    public EditTextSecureCardNumber(Context context) {
        super(context);
        init();
    }

    public EditTextSecureCardNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextSecureCardNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // This view becomes the only filter, replacing any length filter built from XML
        // attributes.
        setFilters(new InputFilter[]{this});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // A length of one means typing has started again in an empty field, so masking is
                // dropped and the cursor is placed after that character.
                if (editable.length() == 1) {
                    secureMode(false);
                    setSelection(editable.length());
                }
            }
        });
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // end == 0 means the source is empty, i.e. a deletion; deleting from a full, masked
        // 19-character number clears the whole field and unmasks it.
        if (end == 0 && dest.length() == 19 && isSecureMode()) {
            setText("");
            secureMode(false);
        }

        // Deletions and a whole 19-character string (an already formatted number) pass through
        // unchanged.
        if (end == 0 || source.length() == 19) {
            return null;
        }

        // Input at position 19 is dropped. At positions 4, 9 and 14 a space is prepended: with
        // "1234" in the field, typing "5" inserts " 5" and gives "1234 5".
        if (dend == 19) {
            return "";
        } else if (dend == 4 || dend == 9 || dend == 14)
            return " " + source;

        return null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Masking is switched on whether the view is being enabled or disabled.
        secureMode(true);
    }

    public void setNumber(CharSequence text) {
        // The pattern has four groups of four, matching the 19-character layout the filter builds.
        setText(NumberManager.valueOf(text.toString(), "####,####,####,####"));
    }

    public CharSequence getNumber() {
        // Spaces are removed so the checksum sees digits only.
        return getText().toString().replaceAll(" ", "").trim();
    }

    public void secureMode(boolean value) {
        setTransformationMethod(value ? PaymentCardTransformationMethod.getInstance() : null);
    }

    private boolean isSecureMode() {
        return getTransformationMethod() != null;
    }

    public boolean isAccNumberValid() {
        try {
            // A non-digit makes parseInt throw NumberFormatException, which is caught below and
            // treated as invalid.
            if (validateCardNumber(getNumber().toString())) {
                return true;
            } else {
                startAnimation(ShakeAnimation.getInstance(getContext()));
                return false;
            }
        } catch (Throwable e) {
            startAnimation(ShakeAnimation.getInstance(getContext()));
            return false;
        }
    }

    /** Непосредственная валидация кредитной карты */

    /** should contain only numbers and not be empty */
    private boolean validateCardNumber(String number) throws NumberFormatException {
        if (number.isEmpty()) {
            return false;
        }

        int sum = 0;
        boolean alternate = false;
        // Luhn check from the rightmost digit: every second digit is doubled, and a doubled value
        // over 9 becomes n % 10 + 1 (7 gives 14, then 5). For "18": 8, plus 1 doubled to 2, sum
        // 10, so the number passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(number.substring(i, i + 1));
            if (alternate) {
                n *= 2;

                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }
}
