/*
 * Shows a dialog with a card name field, pre-filled from the argument given to newInstance. It
 * reports the entered name to a listener when OK is pressed. The listener is a plain field and is
 * not kept when the fragment is recreated, so the host must set it again after a restore. An empty
 * name makes the field shake instead of closing, and a cancel click just dismisses.
 */
package com.evtetec.android.main.buy.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

@Deprecated
public class PaymentCardChangeCardNameDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "PaymentCardChangeCardNameDialog";

    private static final String EXTRAS_KEY_NAME = "extras_key_name";
    private EditTextWithTitle mEditTextCardName;
    private PaymentCardChangeCardNameDialog.OnPaymentCardSaveInfoDialogClickListener mListener;

    /**
     * The name travels in the arguments Bundle, so it survives fragment recreation, unlike the
     * listener.
     */
    public static final PaymentCardChangeCardNameDialog newInstance(String cardName) {
        Bundle args = new Bundle();
        args.putString(EXTRAS_KEY_NAME, cardName);

        PaymentCardChangeCardNameDialog dialog = new PaymentCardChangeCardNameDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

        b.setTitle(R.string.dialog_title_warning);

        View dialogContentView = LayoutInflater.from(getActivity()).inflate(R.layout.payment_card_save_info_dialog, null, false);

        dialogContentView.findViewById(R.id.payment_card_save_info_dialog_button_ok).setOnClickListener(this);
        dialogContentView.findViewById(R.id.payment_card_save_info_dialog_button_cancel).setOnClickListener(this);

        mEditTextCardName = dialogContentView.findViewById(R.id.payment_card_save_info_dialog_edit_card_name);

        // A dialog built with the plain constructor has no arguments, so its field starts empty.
        if (getArguments() != null && getArguments().containsKey(EXTRAS_KEY_NAME)) {
            mEditTextCardName.setText(getArguments().getString(EXTRAS_KEY_NAME));
            mEditTextCardName.setSelectionToEnd();
        }

        b.setView(dialogContentView);
        return b.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreateDialog, so the field already exists here. The keyboard is
        // shown again each time the dialog returns to the foreground.
        mEditTextCardName.showKeyboard();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.payment_card_save_info_dialog_button_ok) {
            // With no listener set, OK does nothing: no empty check, no callback and no dismiss.
            if (mListener != null) {
                if (!mEditTextCardName.isEmpty()) {
                    mEditTextCardName.hideKeyboard();
                    mListener.onPaymentCardSaveInfoDialogClick(mEditTextCardName.getText());
                    dismiss();
                } else {
                    // The dialog stays open so the user can type a name.
                    mEditTextCardName.startAnimShake();
                }
            }

        } else {
            // Any click other than OK, which here is the cancel button, closes the dialog without
            // calling the listener.
            dismiss();
        }
    }

    public void setOnPaymentCardSaveInfoDialogClickListener(PaymentCardChangeCardNameDialog.OnPaymentCardSaveInfoDialogClickListener listener) {
        this.mListener = listener;
    }

    public interface OnPaymentCardSaveInfoDialogClickListener {
        void onPaymentCardSaveInfoDialogClick(String cardName);
    }
}
