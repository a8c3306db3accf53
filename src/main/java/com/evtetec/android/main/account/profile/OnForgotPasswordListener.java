/*
 * Callback that ForgotPasswordFragment calls once a new password is sent.
 */
package com.evtetec.android.main.account.profile;

public interface OnForgotPasswordListener {

    void onSendNewPasswordSuccess();

}
