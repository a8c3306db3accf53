/*
 * Shows an editable dialog for a passport's issue city and issue date and reports the result to a
 * listener. onCreateDialog inflates the layout and sets up the city field's hint and input filter
 * and the date view's border type. It then wires change listeners that copy the user's edits into
 * mIssueCity and mIssueDate. The OK button checks those two fields and calls either onSaveClick or
 * onCancelClick, while the cancel button calls onCancelClick. If no listener is set through
 * setOnChangeIssueDataListener, both buttons just close the dialog.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.main.person.DateWithBorder;

import org.threeten.bp.LocalDate;

public class PassengerIssueDataDialogFragment extends DialogFragment {

    public static final String TAG = "PassengerMiddleNameDialogFragment";

    private static final String EXTRAS_KEY_PASSENGER_ISSUE_DATA = "extras_key_passenger_issue_data";

    private EditTextWithTitle documentIssueCity;
    private LocalDateBlockView documentIssueDate;
    private DateWithBorder dateWithBorder;
    private OnChangeIssueDataListener mListener;

    /**
     * Both values stay null until the user first edits the matching field, and after that they
     * hold only the latest edit.
     */
    private String mIssueCity;
    private String mIssueDate;

    public static PassengerIssueDataDialogFragment newInstance(String middleName) {
        PassengerIssueDataDialogFragment fragment = new PassengerIssueDataDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRAS_KEY_PASSENGER_ISSUE_DATA, middleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.passenger_passport_issue_data_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_edit);
        builder.setView(dialogView);
        builder.setCancelable(true);

        documentIssueDate = dialogView.findViewById(R.id.passport_view_edit_issue_date);
        documentIssueCity = dialogView.findViewById(R.id.passport_view_edit_issue_city);
        documentIssueCity.setHint(R.string.hint_city, true);
        documentIssueCity.setFilterType(InputFilters.REGEX.FIRST_NAME);
        dateWithBorder = DateWithBorder.builder().setType(LocalDateBlockView.BordersType.DOCUMENT_ISSUE).build();
        documentIssueDate.setDateWithBorder(dateWithBorder);

        builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: the user types a city but never picks a date, so mIssueDate is still
                // null. isDataValid then shows a toast, and the listener receives onCancelClick
                // instead of onSaveClick.
                if (mListener != null) {
                    // The keyboard is hidden before the listener runs, and only when a listener is
                    // set.
                    documentIssueCity.hideKeyboard();
                    if (isDataValid(mIssueCity, mIssueDate))
                        mListener.onSaveClick(mIssueCity, mIssueDate);
                    else
                        mListener.onCancelClick();
                }
            }
        });

        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    documentIssueCity.hideKeyboard();
                    mListener.onCancelClick();
                }
            }
        });

        documentIssueDate.setOnUpdateBirthDateListener(new LocalDateBlockView.OnUpdateBirthDateListener() {
            @Override
            public void onUpdateBirthDate(LocalDate localDate) {
                // The chosen date is stored as a string in the dd_dot_MM_dot_YYYY pattern, and
                // that string is what onSaveClick passes on.
                mIssueDate = TimeAkaJava8.formatToString(localDate, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY);
            }

            @Override
            public void onAnalyticsClick() {
            }
        });

        documentIssueCity.setOnTextChangedListener(new EditTextWithTitle.OnTextChangedListener() {
            @Override
            public void onChanged(CharSequence charSequence) {
                // The text is trimmed on every change, so "  abc " is stored as "abc". A city made
                // only of spaces becomes an empty string, which still passes isDataValid because
                // that method checks only for null.
                mIssueCity = charSequence.toString();
                mIssueCity = mIssueCity.trim();
            }
        });

        return builder.create();
    }

    /**
     * Only null counts as invalid. On failure a long toast is shown as a side effect before false
     * is returned.
     */
    private boolean isDataValid(String issueCity, String issueDate) {
        if (issueCity == null || issueDate == null) {
            Toast.makeText(getActivity(), R.string.validate_rule_unknown, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public void setOnChangeIssueDataListener(OnChangeIssueDataListener listener) {
        mListener = listener;
    }

    public interface OnChangeIssueDataListener {
        void onSaveClick(String issueCity, String issueDate);
        void onCancelClick();
    }

}
