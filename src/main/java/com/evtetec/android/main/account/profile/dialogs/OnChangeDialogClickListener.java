/*
 * Callbacks from the change dialogs; each submit receives the dialog to close, and onCancelDialog
 * fires on every dismissal.
 */
package com.evtetec.android.main.account.profile.dialogs;

import android.content.DialogInterface;

public interface OnChangeDialogClickListener {

    void onChangePasswordClick(DialogInterface dialog, String oldPassword, String newPassword);

    void onChangeEmailClick(DialogInterface dialog, String newEmail, String password);

    void onCancelDialog();
}
