/*
 * Dialog that hosts a login form and a forgot-password form as two child fragments and switches
 * between them. onCreateDialog inflates the layout, looks up both fragments by id through
 * getFragmentManager, and wires itself as their listener and as the click listener for the OK,
 * cancel and toggle views. onActivityCreated then hides the forgot-password fragment, so the login
 * form shows first. The OK button acts on whichever fragment is visible, and the toggle swaps the
 * fragments while copying the typed login across. A successful login calls the subclass hook
 * onLoginSuccess and dismisses the dialog, and onDismiss removes both fragments from the fragment
 * manager.
 */
package com.evtetec.android.main.account.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.evtetec.android.R;

/**
 * <p/>
 * A class that build dialog fragment with authorisation view
 */
public abstract class DialogLoginFragmentAbstract extends DialogFragment
        implements View.OnClickListener, OnAuthorizeListener, OnForgotPasswordListener {

    /**
     * Both fragments are found through getFragmentManager() rather than the dialog's own view, and
     * onDismiss removes them from that manager again.
     */
    private LoginFragment mLoginFragment;
    private ForgotPasswordFragment mForgotPasswordFragment;
    private TextView mTextViewForgotPasswordOrCancel;
    private Button mButtonOk;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set for rotation
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog builder attaches the view through
        // setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login_fr, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.button_profile_my_anyway);
        builder.setView(view);
        mLoginFragment = (LoginFragment) getFragmentManager()
                .findFragmentById(R.id.dialog_login_fr_fragment_login);
        // Registering this dialog as the listener routes onAuthorizeSuccess and
        // onSendNewPasswordSuccess back here.
        mLoginFragment.setOnAuthorizeListener(this);
        mForgotPasswordFragment = (ForgotPasswordFragment) getFragmentManager()
                .findFragmentById(R.id.dialog_login_fr_fragment_forgot);
        mForgotPasswordFragment.setOnForgotPasswordListener(this);
        mButtonOk = view.findViewById(R.id.dialog_login_fr_button_ok);
        mButtonOk.setOnClickListener(this);
        mTextViewForgotPasswordOrCancel = view.findViewById(R.id.dialog_login_fr_text_forgot_password_or_cancel);
        mTextViewForgotPasswordOrCancel.setOnClickListener(this);
        view.findViewById(R.id.dialog_login_fr_button_cancel).setOnClickListener(this);
        return builder.create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hide is posted to the OK button's queue, so it commits after the current setup pass
        // and leaves the login form as the only visible one.
        mButtonOk.post(
                () -> getFragmentManager()
                        .beginTransaction()
                        .hide(mForgotPasswordFragment)
                        .commit());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_login_fr_button_ok:
                // The login fragment's visibility decides which form is active; both this branch
                // and the toggle rely on exactly one form being shown.
                if (mLoginFragment.isVisible()) {
                    mLoginFragment.authorization();
                } else {
                    mForgotPasswordFragment.sendNewPassword();
                }
                break;
            case R.id.dialog_login_fr_button_cancel:
                // Cancel notifies the subclass before the dialog is dismissed; the dismissal then
                // runs onDismiss, which removes the child fragments.
                mLoginFragment.hideKeyBoard();
                mForgotPasswordFragment.hideKeyBoard();
                onCancel();
                getDialog().dismiss();
                break;
            case R.id.dialog_login_fr_text_forgot_password_or_cancel:
                if (mLoginFragment.isVisible()) {
                    showForgotPasswordFragment();
                } else {
                    showLoginFragment();
                }
                break;
        }
        // Runs after every branch, including ids no case matches, so any click closes the
        // keyboard.
        mLoginFragment.hideKeyBoard();
        mForgotPasswordFragment.hideKeyBoard();
    }

    protected abstract void onLoginSuccess();

    /**
     * Called by the login fragment when authorization succeeds; it notifies the subclass first and
     * then closes the dialog.
     */
    @Override
    public void onAuthorizeSuccess() {
        onLoginSuccess();
        dismiss();
    }

    protected abstract void onCancel();

    /**
     * After a new password is sent, the dialog returns to the login form and carries the entered
     * email across.
     */
    @Override
    public void onSendNewPasswordSuccess() {
        showLoginFragment();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mLoginFragment.hideKeyBoard();
        mForgotPasswordFragment.hideKeyBoard();
        // Removes both child fragments in one transaction so they do not remain in the host's
        // fragment manager once the dialog closes.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mLoginFragment != null)
            transaction.remove(mLoginFragment);
        if (mForgotPasswordFragment != null)
            transaction.remove(mForgotPasswordFragment);
        transaction.commit();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the dialog from being
        // dismissed when its view is destroyed on rotation.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    /**
     * Each switch updates the button texts and copies the value from the outgoing form into the
     * incoming one, so the user types the email only once.
     */
    private void showLoginFragment() {
        getFragmentManager().beginTransaction()
                .hide(mForgotPasswordFragment)
                .show(mLoginFragment)
                .commit();
        mTextViewForgotPasswordOrCancel.setText(R.string.button_forgot_password);
        mButtonOk.setText(R.string.button_log_in);
        mLoginFragment.setLogin(mForgotPasswordFragment.getLogin());
    }

    private void showForgotPasswordFragment() {
        getFragmentManager().beginTransaction()
                .hide(mLoginFragment)
                .show(mForgotPasswordFragment)
                .commit();
        mTextViewForgotPasswordOrCancel.setText(R.string.button_back);
        mButtonOk.setText(R.string.button_send_mail);
        mForgotPasswordFragment.setLogin(mLoginFragment.getLogin());
    }
}
