/*
 * Callback that LoginFragment calls after a successful login request.
 */
package com.evtetec.android.main.account.profile;

public interface OnAuthorizeListener {

    void onAuthorizeSuccess();

}
