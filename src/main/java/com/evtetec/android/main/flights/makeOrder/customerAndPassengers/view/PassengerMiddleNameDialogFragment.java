/*
 * Shows a one-field dialog for editing a passenger's middle name and reports the outcome to a
 * listener. newInstance stores the current middle name in the arguments bundle, and onCreateDialog
 * reads it back into the text field with the cursor at the end. OK passes the field's current text
 * to onSaveClick as is, with no trimming or validation, and Cancel calls onCancelClick. With no
 * listener set, either button just closes the dialog.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public class PassengerMiddleNameDialogFragment extends DialogFragment {

    public static final String TAG = "PassengerMiddleNameDialogFragment";

    private static final String EXTRAS_KEY_PASSENGER_MIDDLE_NAME = "extras_key_passenger_middle_name";

    private EditTextWithTitle editTextMiddleName;
    private OnChangeMiddleNameListener mListener;

    /**
     * Create the fragment through this factory, because onCreateDialog reads getArguments()
     * without a null check and so needs the arguments to exist.
     */
    public static PassengerMiddleNameDialogFragment newInstance(String middleName) {
        PassengerMiddleNameDialogFragment fragment = new PassengerMiddleNameDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRAS_KEY_PASSENGER_MIDDLE_NAME, middleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.passenger_middle_name_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_edit);
        builder.setView(dialogView);
        builder.setCancelable(true);
        editTextMiddleName = dialogView.findViewById(R.id.passenger_middle_name_dialog_edit_text_middle_name);
        editTextMiddleName.setText(getArguments().getString(EXTRAS_KEY_PASSENGER_MIDDLE_NAME));
        // Moves the cursor after the prefilled text so the user can append or delete from the end
        // straight away.
        editTextMiddleName.setSelectionToEnd();

        builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    // The keyboard is hidden before the listener runs, and only when a listener is
                    // set.
                    editTextMiddleName.hideKeyboard();
                    mListener.onSaveClick(editTextMiddleName.getText());
                }
            }
        });

        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    editTextMiddleName.hideKeyboard();
                    mListener.onCancelClick();
                }
            }
        });

        return builder.create();
    }

    public void setOnChangeMiddleNameListener(OnChangeMiddleNameListener listener) {
        mListener = listener;
    }

    public interface OnChangeMiddleNameListener {
        void onSaveClick(String middleName);
        void onCancelClick();
    }

}
