/*
 * Query parameters for a login request, sending the login and password under UserName and
 * UserPass; both values can also be read back.
 */
package com.evtetec.android.network.requests.params;

public class LoginParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = -5657720863304379187L;

    private final String mLogin, mPassword;

    public LoginParams(String login, String password) {
        mLogin = login;
        mPassword = password;
    }

    /**
     * Returns the login value given to the constructor, the same one sent as UserName.
     */
    public String getEmail() {
        return mLogin;
    }

    public String getPassword() {
        return mPassword;
    }

    @Override
    protected void initRequestParams() {
        addParam("UserName", mLogin);
        addParam("UserPass", mPassword);
        addJsonSerializeParam();
    }
}
