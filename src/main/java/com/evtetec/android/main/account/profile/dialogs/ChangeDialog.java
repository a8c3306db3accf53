/*
 * Base for change dialogs: a subclass supplies the content view and the positive-button handling,
 * and this class adds Change and Cancel buttons. Positive clicks are sent to onPositiveButtonClick
 * instead of closing the dialog, so a subclass or the listener decides when to close it. Any
 * dismissal, whatever its cause, reports onCancelDialog to the listener if one is set.
 */
package com.evtetec.android.main.account.profile.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;

public abstract class ChangeDialog extends AlertDialog {


    private OnChangeDialogClickListener mListener;

    protected ChangeDialog(Context context) {
        super(context);
        init();
    }

    protected ChangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ChangeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {

        // The soft keyboard stays hidden when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getView is called from the constructor, before subclass field initializers run, so a
        // subclass field given an initializer would overwrite what getView assigned.
        setView(getView());
        // A null listener here; the real positive handler is attached in onShow, once the button
        // exists.
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.button_change), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.button_cancel), (DialogInterface.OnClickListener) null);
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialog) {

                // replace the default click handling so the dialog is not dismissed automatically
                AlertDialog d = (AlertDialog) dialog;
                Button b = d.getButton(BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The dialog is passed on so the receiver can dismiss it when the change
                        // succeeds.
                        onPositiveButtonClick(dialog);
                    }
                });
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                // Also fires after a successful change is dismissed, not only on cancel.
                if (mListener != null) {
                    mListener.onCancelDialog();
                }
            }
        });
    }

    /**
     * May be null or never set; the dismiss handler checks for null.
     */
    public void setOnDialogClickListener(OnChangeDialogClickListener listener) {

        mListener = listener;
    }

    /**
     * Can return null, so subclasses must check it before calling.
     */
    protected final OnChangeDialogClickListener getListener() {

        return mListener;
    }

    protected abstract View getView();

    protected abstract void onPositiveButtonClick(DialogInterface dialog);
}
