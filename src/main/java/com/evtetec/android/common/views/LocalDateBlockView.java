/*
 * Date field that shows the date held in a DateWithBorder as formatted text and lets the user
 * change it through two dialogs. A tap on the text opens a LocalDatePickerDialogFragment; a tap on
 * the icon opens a ChangeDateDialog. Both routes pass the chosen date through isNewDateCorrect,
 * whose bounds depend on the held BordersType, then store it with setSelectedDate and report it to
 * the OnUpdateBirthDateListener. setDateWithBorder must run before any tap, because the click
 * handlers read its type and date, and the context must be an Activity.
 */
package com.evtetec.android.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.person.ChangeDateDialog;
import com.evtetec.android.main.person.DateWithBorder;

import org.threeten.bp.LocalDate;

public class LocalDateBlockView extends RelativeLayout {

    public static final String TAG = "LocalDateBlockView";

    public enum BordersType {
        BIRTH_DATE,
        POLICY_HOLDER,
        DOCUMENT_VALIDITY,
        DOCUMENT_ISSUE
    }

    private EditTextWithTitle textWithTitle;
    /**
     * Created on the first text tap according to the type at that moment. It is reused afterwards,
     * even if a later DateWithBorder has another type.
     */
    private LocalDatePickerDialogFragment datePicker;
    private ChangeDateDialog changeBirthDateDialog;

    private LocalDatePickerDialogFragment.OnDateChangeListener dateDialogListener;
    private ImageView datePickerIcon;

    private DateWithBorder dateWithBorder;
    private OnUpdateBirthDateListener updateBirthDateListener;


    public LocalDateBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LocalDateBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Single lazily created listener. Besides storing the date, it re-enables taps at once instead
     * of waiting for the timer.
     */
    private LocalDatePickerDialogFragment.OnDateChangeListener getDateDialogListener() {
        if (dateDialogListener == null) {
            dateDialogListener = new LocalDatePickerDialogFragment.OnDateChangeListener() {
                @Override
                public void onDateChange(LocalDate date) {
                    setNewDateIfCorrect(date);
                    canChangeDate = true;
                }
            };
        }
        return dateDialogListener;
    }

    /**
     * Tap guard shared by both click handlers. It is cleared on a tap and set again 500 ms later,
     * or sooner when the picker returns a date. For example, two taps 200 ms apart open only one
     * dialog.
     */
    boolean canChangeDate = true;

    protected void init(final Context context, final AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.local_date_block_view, this);
        textWithTitle = findViewById(R.id.local_date_block_view_text_edit);
        datePickerIcon = findViewById(R.id.local_date_view_text_icon);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LocalDateBlockView, defStyleAttr, 0);
        try {
            // The title is taken from index 1 of the LocalDateBlockView attributes.
            CharSequence title = a.getText(1);
            textWithTitle.mTextViewTitle.setText(title);
        } finally {
            a.recycle();
        }
        // Focus is disabled so the field cannot be typed into and taps go to the click listener
        // below. The context menu listener is removed.
        textWithTitle.mEditText.setClickable(false);
        textWithTitle.mEditText.setFocusable(false);
        textWithTitle.mEditText.setFocusableInTouchMode(false);
        textWithTitle.mEditText.setSelected(false);
        textWithTitle.mEditText.setOnCreateContextMenuListener(null);
        textWithTitle.mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics callback runs on every tap, including ones dropped by the guard.
                if (updateBirthDateListener != null) {
                    updateBirthDateListener.onAnalyticsClick();
                }
                if (LocalDateBlockView.this.canChangeDate) {
                    LocalDateBlockView.this.canChangeDate = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalDateBlockView.this.canChangeDate = true;
                        }
                    }, 500);
                    if (datePicker == null) {
                        switch (dateWithBorder.type()) {
                            case DOCUMENT_ISSUE:
                                datePicker = LocalDatePickerDialogFragment.newDocumentIssueInstance();
                                break;
                            case DOCUMENT_VALIDITY:
                                datePicker = LocalDatePickerDialogFragment.newDocumentValidityInstance();
                                break;
                            case POLICY_HOLDER:
                                datePicker = LocalDatePickerDialogFragment.newPassengerPolicyHolder();
                                break;
                            case BIRTH_DATE:
                                datePicker = LocalDatePickerDialogFragment.newPassengerBirthdayInstance();
                                break;
                        }
                        datePicker.setOnDateChangeListener(getDateDialogListener());
                    }
                    datePicker.setCurrentDate(dateWithBorder.date());
                    // The context is cast to Activity for the fragment manager and the keyboard
                    // helper.
                    datePicker.show(((Activity) context).getFragmentManager(), LocalDateBlockView.TAG);
                    CommonUtils.hideKeyboard((Activity) context);
                }
            }
        });
        datePickerIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateBirthDateListener != null) {
                    updateBirthDateListener.onAnalyticsClick();
                }
                if (LocalDateBlockView.this.canChangeDate) {
                    LocalDateBlockView.this.canChangeDate = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalDateBlockView.this.canChangeDate = true;
                        }
                    }, 500);
                    findViewById(R.id.local_date_view_view_for_focus).requestFocus();
                    // A new dialog is built on every tap with the current date and type. Entered
                    // dates are validated, while clearing stores null without validation.
                    changeBirthDateDialog = new ChangeDateDialog(context, dateWithBorder.date(), dateWithBorder.type(), new ChangeDateDialog.onDateEnterListener() {
                        @Override
                        public void onDateEnter(LocalDate date) {
                            setNewDateIfCorrect(date);
                        }

                        @Override
                        public void onClearData() {
                            setSelectedDate(null);
                        }
                    });
                    changeBirthDateDialog.show();
                }
            }
        });
    }


    public final DateWithBorder getDate() {
        return dateWithBorder;
    }

    /**
     * A null argument is stored but leaves the shown text and listener untouched.
     */
    public final void setDateWithBorder(DateWithBorder dateWithBorder) {
        this.dateWithBorder = dateWithBorder;
        if (dateWithBorder != null) {
            setSelectedDate(dateWithBorder.date());
        }
    }

    /**
     * Requires a non-null dateWithBorder. The result of setNewDate replaces the field. The text
     * shows the date in medium human format, or is emptied for null, and the listener receives the
     * new date, null included.
     */
    private void setSelectedDate(LocalDate date) {
        if (dateWithBorder.date() != date || dateWithBorder.date() == null || date == null || dateWithBorder.date().isEqual(date)) {
            dateWithBorder = dateWithBorder.setNewDate(date);
            if (date != null) {
                textWithTitle.setText(TimeAkaJava8.formatToString(date, TimeAkaJava8.CustomLocaleFormat.human_format_date_medium));
            } else {
                textWithTitle.setText("");
            }
            if (updateBirthDateListener != null)
                updateBirthDateListener.onUpdateBirthDate(date);

        }
    }

    /**
     * A rejected date is not kept. The user sees a toast, the stored date is cleared so the
     * listener receives null, and the field shakes.
     */
    private void setNewDateIfCorrect(LocalDate newDate) {
        if (isNewDateCorrect(newDate)) {
            setSelectedDate(newDate);
        } else {
            Toast.makeText(getContext(), R.string.message_incorrect_date, Toast.LENGTH_LONG).show();
            setSelectedDate(null);
            startAnimShake();
        }
    }


    /**
     * Expects a non-null date and a set dateWithBorder. For the first two types, isBefore and
     * isAfter are strict, so the boundary dates themselves pass.
     */
    private boolean isNewDateCorrect(LocalDate date) {
        switch (dateWithBorder.type()) {
            case BIRTH_DATE:
                // Birth date from 110 years ago up to 14 days ago. A date 10 days ago is rejected;
                // one 20 days ago passes.
                return !(date.isBefore(LocalDate.now().minusYears(110)) || date.isAfter(LocalDate.now().minusDays(14)));
            case POLICY_HOLDER:
                // Policy holder at least 18 years old and born no earlier than the day after the
                // date 110 years ago. Someone turning 18 tomorrow is rejected.
                return !(date.isBefore(LocalDate.now().minusYears(110).plusDays(1)) || date.isAfter(LocalDate.now().minusYears(18)));
            case DOCUMENT_VALIDITY:
                // Validity must end strictly after today, so today itself is rejected.
                // DOCUMENT_ISSUE likewise requires a day strictly before today.
                return date.isAfter(LocalDate.now());
            case DOCUMENT_ISSUE:
                return date.isBefore(LocalDate.now());
            default:
                return false;
        }
    }

    /**
     * Only checks that a date is stored, not that it meets the type's bounds.
     */
    public final boolean isDateValid() {
        return dateWithBorder.date() != null;
    }

    public final void startAnimShake() {
        textWithTitle.startAnimShake();
    }

    public void setOnUpdateBirthDateListener(OnUpdateBirthDateListener listener) {
        this.updateBirthDateListener = listener;
    }

    public interface OnUpdateBirthDateListener {
        void onUpdateBirthDate(LocalDate date);

        void onAnalyticsClick();
    }

}
