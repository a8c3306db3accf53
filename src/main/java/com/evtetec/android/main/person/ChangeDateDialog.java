/*
 * Shows a dialog where the user types a date as dd.MM.yyyy, titled for either a birth date or a
 * document-validity date, and reports the result through onDateEnterListener. An input filter
 * checks each keystroke against partial day, month and year patterns and inserts the dots itself.
 * The OK button checks the whole text, then either passes the parsed LocalDate to the listener and
 * closes the dialog, or shakes the field. For a validity date, a delete button also asks the
 * listener to clear the value.
 */
package com.evtetec.android.main.person;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.LocalDateBlockView.BordersType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.threeten.bp.LocalDate;

public class ChangeDateDialog extends AlertDialog {

    public static final String TAG = "ChangeDateDialog";

    private EditTextWithTitle mEditTextDate;

    private onDateEnterListener listener;

    public ChangeDateDialog(Context context, LocalDate date, BordersType type, onDateEnterListener listener) {
        super(context);
        this.listener = listener;
        init(context, date, type);
    }

    private void init(Context context, LocalDate date, BordersType type) {

        // Opens the soft keyboard together with the dialog, since the date is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        setCanceledOnTouchOutside(false);

        // Border types other than these two get no title and no delete button.
        switch (type) {
            case BIRTH_DATE:
                setTitle(R.string.label_birth_date);
                break;
            case DOCUMENT_VALIDITY:
                setTitle(R.string.label_passport_expire);
                setButton(BUTTON_NEUTRAL, context.getString(R.string.button_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditTextDate.hideKeyboard();
                        if (listener != null) {
                            listener.onClearData();
                        }
                    }
                });
                break;
        }

        View v = this.getLayoutInflater().inflate(R.layout.change_birth_date_dialog, null);

        mEditTextDate = v.findViewById(R.id.change_birth_date_dialog_edit);
        mEditTextDate.setFilterType(InputFilters.REGEX.CUSTOM_NUMBER);
        mEditTextDate.setInputFilters(new InputFilter[]{new BirthDateValidityFilter()});

        setView(v);

        if (date != null) {
            //если дата пришла в параметрах, то заполняем поле
            mEditTextDate.setText(TimeAkaJava8.formatToString(date, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY));
            mEditTextDate.setSelectionToLastSymbol();
        }

        // Passing a null listener here only creates the OK button; its real handler is attached in
        // onShow, because a handler set through setButton would close the dialog even when the
        // text is invalid.
        setButton(BUTTON_POSITIVE, context.getString(R.string.button_ok), (DialogInterface.OnClickListener) null);

        setButton(BUTTON_NEGATIVE, context.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mEditTextDate.hideKeyboard();
            }
        });

        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dvalidityAlert) {

                Button b = ((AlertDialog) dvalidityAlert).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Commas are read as dots, and then only the shape of two, two and four
                        // digits is checked, so a text like 31.02.2000 passes this step.
                        String dateStr = mEditTextDate.getText().replace(",", ".");
                        Matcher matcher = BirthDateValidityFilter.PATTERN_FULL.matcher(dateStr);

                        if (matcher.matches()) {
                            if (listener != null) {
                                listener.onDateEnter(TimeAkaJava8.parseToDate(dateStr, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY));
                                mEditTextDate.hideKeyboard();
                                ChangeDateDialog.this.dismiss();
                            }
                        } else {
                            startAnimShake();
                        }
                    }
                });
            }
        });
    }

    private void startAnimShake() {
        mEditTextDate.startAnimShake();
    }

    public interface onDateEnterListener {
        void onDateEnter(LocalDate date);

        void onClearData();
    }

    private static class BirthDateValidityFilter implements InputFilter {

        private static final String DOT = ".";
        private static final String ZPT = ",";

        private static final Pattern PATTERN_DAY = Pattern.compile("^(([0][1-9]?)|([1-2][0-9]?)|([3][0-1]?))$");
        private static final Pattern PATTERN_MONTH = Pattern.compile("^(0[1-9]|1[012]|01|02|03|04|05|06|07|08|09|0|1)$");
        private static final Pattern PATTERN_YEAR = Pattern.compile("^1(9?|9[0-9]{0,2})|2(0?|0[0-9]{0,2})$");
        private static final Pattern PATTERN_FULL = Pattern.compile("^[0-9]{2}\\.[0-9]{2}\\.[0-9]{4}$");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (end == 0) {
                return null;
            }

            // A pasted full date of ten characters, such as 12.05.1990, is accepted whole.
            if (end == 10) {
                Matcher matcher = PATTERN_FULL.matcher(source);
                if (matcher.matches()) {
                    return source;
                }
            }

            if (source.equals(ZPT)) {
                source = DOT;
            }

            // Characters outside the allowed class are stripped before the partial checks.
            CharSequence sourceTmp = source.subSequence(start, end).toString()
                    .replaceAll("[^0-9_._,\\-@]", "");

            String textTmp = dest.toString().concat(sourceTmp.toString());

            // After dd.MM. the year part is checked: with 12.05.19 typed, adding 9 gives 199,
            // which the year pattern accepts.
            if (dend > 5) {
                String dY = textTmp.substring(6);
                Matcher matcher = PATTERN_YEAR.matcher(dY);
                if (matcher.matches()) {
                    return null;
                }
            } else if (dend == 5) {

                // Right after the month a dot is kept, and a year's first digit such as 1 is
                // returned as .1, so the separator is inserted automatically.
                if (source.equals(DOT)) {
                    return null;
                }

                Matcher matcher = PATTERN_YEAR.matcher(source);
                if (matcher.matches()) {
                    return DOT + source;
                }
            } else if (dend < 5 && dend > 2) {
                // Month digits are checked together, so 12.0 plus 5 gives 05 and is kept, while
                // 12.1 plus 3 gives 13 and is dropped.
                String dM = textTmp.substring(3);
                Matcher matcher = PATTERN_MONTH.matcher(dM);
                if (matcher.matches()) {
                    return null;
                }
            } else if (dend == 2) {
                // After two day digits, a month's first digit, 0 or 1, is returned with a leading
                // dot; any other digit is dropped.
                if (source.equals(DOT)) {
                    return null;
                }
                Matcher matcher = PATTERN_MONTH.matcher(source);
                if (matcher.matches()) {
                    return DOT + source;
                }
            } else if (dend < 2) {
                // The day text so far must fit the day pattern, so 3 then 1 is kept but 3 then 2
                // is dropped.
                Matcher matcher = PATTERN_DAY.matcher(textTmp);
                if (matcher.matches()) {
                    return null;
                }
            }
            // Input that matches no branch, such as an out-of-range digit, is rejected.
            return "";
        }
    }
}
