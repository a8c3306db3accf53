/*
 * Concrete login dialog that forwards the success and cancel hooks to an optional
 * OnDialogLoginAction listener; with no listener set, both events are dropped.
 */
package com.evtetec.android.main.account.profile;

/**
 * <p/>
 * A class that build dialog fragment with authorisation view
 */
public class DialogLoginFragmentInstance extends DialogLoginFragmentAbstract {

    public static final String TAG = "DialogLoginFragmentInstance";

    /**
     * Set through setOnDialogLoginAction and may be null, which each hook checks.
     */
    private OnDialogLoginAction mListener;

    public interface OnDialogLoginAction {
        void onSuccess();

        void onCancel();
    }

    @Override
    protected void onLoginSuccess() {
        if (mListener != null)
            mListener.onSuccess();
    }

    @Override
    protected void onCancel() {
        if (mListener != null)
            mListener.onCancel();
    }

    public void setOnDialogLoginAction(OnDialogLoginAction listener) {
        mListener = listener;
    }
}
