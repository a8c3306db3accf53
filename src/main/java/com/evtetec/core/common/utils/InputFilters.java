/*
 * Restricts what a user can type into an Android text field. Each REGEX constant pairs a lenient
 * pattern, checked on every edit, with a stricter pattern for the finished value, and also picks a
 * keyboard input type. The filter keeps only the lenient pattern, taken from the constant when it
 * is built. It tests the text as it would look after each edit and rejects the whole edit when
 * that text does not match.
 */
package com.evtetec.core.common.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class InputFilters implements InputFilter {

    private final Pattern mPattern;

    /**
     * Each constant's input pattern must also match every prefix of a valid value, which is why
     * most allow zero characters, while the valid pattern can demand a complete value. For
     * CARD_NUMBER, typing allows 0 to 16 digits, but a finished value needs 13 to 16.
     */
    public enum REGEX {
        NONE(Pattern.compile(".*"),
                Pattern.compile(".*")),
        PASSPORT_NUMBER(Pattern.compile("^[a-zA-Z_0-9а-яА-Я]*$"),
                Pattern.compile("[a-zA-Z0-9а-яА-Я]+")),
        BONUS_CARD_NUMBER(Pattern.compile("^[[a-zA-Z_0-9]*]{0,20}$"),
                Pattern.compile("^[[a-zA-Z_0-9]*]{0,20}$")),
        EMAIL(Pattern.compile("^[[a-zA-Z0-9_.-]*@{0,1}[a-zA-Z0-9_.-]*]{0,64}$"),
                Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")),
        LAST_NAME(Pattern.compile("^([a-zA-Z]|\\s){0,43}$"),
                Pattern.compile("[[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]]{1,43}")),
        MIDDLE_NAME(Pattern.compile("^([a-zA-Z]|\\s){0,25}$"),
                Pattern.compile("[[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]]{1,25}")),
        FIRST_NAME(Pattern.compile("^([a-zA-Z]|\\s){0,25}$"),
                Pattern.compile("[[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]]{1,25}")),
        CARD_NUMBER(Pattern.compile("^[0-9]{0,16}$"),
                Pattern.compile("[0-9]{13,16}")),
        PHONE(Pattern.compile("^[0-9]{0,18}$"),
                Pattern.compile("^[0-9]{3,18}$")),
        NUMBER_INT(Pattern.compile("^[0-9]{0,9}$"),
                Pattern.compile("^[0-9]{0,9}$")),
        NUMBER_FLOAT(Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$"),
                Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$")),
        CUSTOM_NUMBER(Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$"),
                Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$")),

        PROFILE_LAST_NAME(Pattern.compile("^.{0,43}$"),
                Pattern.compile(".{1,43}")),

        PROFILE_FIRST_NAME(Pattern.compile("^.{0,25}$"),
                Pattern.compile(".{1,25}"));

        private final Pattern input;
        private final Pattern valid;

        REGEX(Pattern input, Pattern valid) {
            this.input = input;
            this.valid = valid;
        }

        public Pattern getInput() {
            return input;
        }

        public Pattern getValid() {
            return valid;
        }

        /**
         * Picks the keyboard kind for a field; NONE and both PROFILE constants fall through to the
         * default plain-text class.
         */
        public int getInputType() {
            switch (this) {
                case PASSPORT_NUMBER:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                case LAST_NAME:
                case MIDDLE_NAME:
                case FIRST_NAME:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                case BONUS_CARD_NUMBER:
                case PHONE:
                case NUMBER_INT:
                case CUSTOM_NUMBER:
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
                case NUMBER_FLOAT:
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                case CARD_NUMBER:
                    return InputType.TYPE_CLASS_NUMBER;
                case EMAIL:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                default:
                    return InputType.TYPE_CLASS_TEXT;
            }
        }
    }

    public InputFilters(REGEX regex) {
        mPattern = regex.getInput();
    }

    /**
     * Rebuilds the text the field would hold after the edit by putting the whole source in place
     * of dest's range dstart to dend. It then returns null to accept the edit, or the old replaced
     * range to cancel it. Example with CARD_NUMBER and dest "123": typing "a" at the end gives
     * "123a", which fails, so dest.subSequence(3, 3), an empty string, is inserted and the text
     * stays "123".
     */
    @Nullable
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        StringBuilder builder = new StringBuilder(dest);
        builder = builder.replace(dstart, dend, source.toString());

        if (mPattern.matcher(builder).matches())
            return null;

        // Ввод отклонён: заменяемый фрагмент остаётся прежним
        if (dest.length() == dend - dstart)
            return dest;

        return dest.subSequence(dstart, dend);
    }

}
