/*
 * Sends the old password, then the new password twice, as "NewPassword" and
 * "PasswordConfirmation", so the confirmation always matches, then the JSON serialize marker.
 */
package com.evtetec.android.network.requests.params;

public class ChangePasswordParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = -1295867918425801324L;

    private String mOldPassword;
    private String mNewPassword;

    public ChangePasswordParams(String oldPassword, String newPassword) {
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
    }

    @Override
    protected void initRequestParams() {
        addParam("OldPassword", mOldPassword);
        addParam("NewPassword", mNewPassword);
        addParam("PasswordConfirmation", mNewPassword);

        addJsonSerializeParam();
    }

    public String getNewPassword() {
        return mNewPassword;
    }
}
