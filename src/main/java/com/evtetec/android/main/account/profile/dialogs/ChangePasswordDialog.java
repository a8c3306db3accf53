/*
 * Collects the old and new password: the positive button checks the old field with isContentValid,
 * shakes the new field when it is empty, and otherwise passes both texts to the listener. Closing
 * is left to the listener through the dialog it receives.
 */
package com.evtetec.android.main.account.profile.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.EditTextWithTitlePassword;

public class ChangePasswordDialog extends ChangeDialog {

    public static final String TAG = "ChangePasswordDialog";

    private EditTextWithTitle mEditTextPass;
    private EditTextWithTitlePassword mEditTextPassNew;

    public ChangePasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {

        // Null parent, since the AlertDialog hosts the view set from it.
        View view = getLayoutInflater().inflate(R.layout.profile_change_password_dialog, null);

        mEditTextPass = view.findViewById(R.id.change_password_dialog_edit_text_old_pass);
        mEditTextPassNew = view.findViewById(R.id.change_password_dialog_edit_text_new_pass);

        // Only the old-password field is switched to password input; the new one is an
        // EditTextWithTitlePassword.
        mEditTextPass.setInputTypePassword();

        // Runs inside getView, that is, during construction.
        setTitle(R.string.title_profile_change_password);

        return view;
    }

    @Override
    protected void onPositiveButtonClick(DialogInterface dialog) {

        //проверка на валидность
        if(mEditTextPass.isContentValid()){

            // When the old password fails isContentValid, this method itself neither shakes nor
            // calls the listener.
            if(mEditTextPassNew.isEmpty()) {
                mEditTextPassNew.startAnimShake();

            } else {
                // Nothing is sent without a listener, and the dialog stays open either way.
                if (getListener() != null) {
                    getListener().onChangePasswordClick(dialog,
                            mEditTextPass.getText(), mEditTextPassNew.getText());
                }

            }
        }

    }

    /**
     * Lets a caller mark the old-password field after this dialog has passed it on.
     */
    public void startAnimEditTextOldPassword(){
        mEditTextPass.startAnimShake();
    }

}
