/*
 * Keeps a text field's content matching a per-field regular expression while the user types. REGEX
 * pairs an input pattern with a stricter valid pattern for the finished value. The input pattern
 * is checked on every keystroke against the whole would-be text. REGEX also supplies the matching
 * keyboard InputType. The filter reads only getInput, and getValid is exposed for other callers.
 */
package com.evtetec.android.common.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;

import java.util.regex.Pattern;

public class InputFilters implements InputFilter {

    /**
     * Must match the whole text, since matches() is used rather than find().
     */
    private final Pattern mPattern;

    public InputFilters(REGEX pattern){
        this.mPattern = pattern.getInput();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Build the text as it would look after the edit and reject the edit if it doesn't match the input pattern
        StringBuilder sb = new StringBuilder(dest).replace(dstart, dend, source.toString());

        if (!mPattern.matcher(sb).matches() ){
            // Rejecting hands back the text being replaced, so the field stays unchanged. For
            // example, with CARD_NUMBER and "1234", typing "a" at 4 gives "1234a", which fails;
            // the empty span 4..4 is returned and the keystroke is dropped.
            if ( dest.length() == (dend-dstart) ) {
                return dest;
            } else {
                return dest.subSequence(dstart, dend);
            }
        }

        // Null tells the framework to accept the edit as typed.
        return null;
    }

    public enum REGEX {
        /**
         * The first pattern filters typing and permits partial or empty text; the second describes
         * a complete value. For example, PHONE accepts 0 to 18 digits while typing but needs 3 to
         * 18 to be valid.
         */
        NONE(Pattern.compile(".*"), Pattern.compile(".*")),
        PASSPORT_NUMBER(Pattern.compile("^[a-zA-Z_0-9а-яА-Я]*$"), Pattern.compile("[a-zA-Z0-9а-яА-Я]+")),
        BONUS_CARD_NUMBER(Pattern.compile("^[[a-zA-Z_0-9]*]{0,20}$"), Pattern.compile("^[[a-zA-Z_0-9]*]{0,20}$")),
        EMAIL(Pattern.compile("^[[a-zA-Z0-9_.-]*@{0,1}[a-zA-Z0-9_.-]*]{0,64}$"), Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")),
        LAST_NAME(Pattern.compile("^([a-zA-Z]|\\s){0,43}$"), Pattern.compile("[[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]]{1,43}")),
        MIDDLE_NAME(Pattern.compile("^([a-zA-Z]|\\s){0,25}$"), Pattern.compile("[[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]]{1,25}")),
        FIRST_NAME(Pattern.compile("^([a-zA-Z]|\\s){0,25}$"), Pattern.compile("[[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]+\\s{0,1}[a-zA-Z]]{1,25}")),
        CARD_NUMBER(Pattern.compile("^[0-9]{0,16}$"), Pattern.compile("[0-9]{13,16}")),
        PHONE(Pattern.compile("^[0-9]{0,18}$"), Pattern.compile("^[0-9]{3,18}$")),
        NUMBER_INT(Pattern.compile("^[0-9]{0,9}$"), Pattern.compile("^[0-9]{0,9}$")),
        NUMBER_FLOAT(Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$"), Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$")),
        CUSTOM_NUMBER(Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$"), Pattern.compile("^[0-9]{0,9}\\.?[0-9]{0,2}$")), // TODO add regular expressions
        PROFILE_LAST_NAME(Pattern.compile("^.{0,43}$"), Pattern.compile(".{1,43}")),
        PROFILE_FIRST_NAME(Pattern.compile("^.{0,25}$"), Pattern.compile(".{1,25}"));

        private final Pattern input;
        private final Pattern valid;

        REGEX(Pattern I, Pattern V) {
            this.input = I;
            this.valid = V;
        }

        public Pattern getInput() {
            return input;
        }

        public Pattern getValid() {
            return valid;
        }

        public int getInputType() {
            switch (this) {
                // The flags occupy separate bits, so adding them gives the same value as OR-ing
                // them.
                case PASSPORT_NUMBER: return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                case BONUS_CARD_NUMBER: return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED;
                case EMAIL: return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                case LAST_NAME:
                case MIDDLE_NAME:
                case FIRST_NAME: return InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                            + InputType.TYPE_TEXT_VARIATION_PERSON_NAME + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                case CARD_NUMBER: return InputType.TYPE_CLASS_NUMBER;
                case PHONE:
                case NUMBER_INT: return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED;
                case NUMBER_FLOAT: return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL;
                case CUSTOM_NUMBER: return InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED;

                // NONE and the PROFILE name entries fall back to plain text.
                default: return InputType.TYPE_CLASS_TEXT;
            }
        }
    }
}
