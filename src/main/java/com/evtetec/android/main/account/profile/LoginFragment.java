/*
 * Fills the login and, optionally, the password from the arguments after onInitView binds both
 * fields, and keeps the typed login in the saved instance state. initRequests attaches a listener
 * to the shared login request from VolleyManager.INSTANCE. authorization checks both fields and
 * fires that request with their current text. The success callback ignores the returned UserBean
 * and only notifies OnAuthorizeListener; both error callbacks show a dialog. Each callback first
 * removes the full-screen progress.
 */
package com.evtetec.android.main.account.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.EditTextWithTitlePassword;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.requests.params.LoginParams;

/**
 * Login and password form. authorization sends them and tells the listener of a successful login;
 * callers can also read the values through getLogin and getPassword.
 */
public class LoginFragment extends VolleyFragment {

    private static final String EXTRA_LOGIN             = "extra_login";
    private static final String EXTRA_PASSWORD          = "extra_password";

    /**
     * Only the login is written to the saved state; the password is never put in the Bundle.
     */
    private static final String SAVE_INSTANCE_STATE_LOGIN           = "save_instance_state_login";

    /**
     * One tag is shared by the data error dialog and the network error dialog.
     */
    private static final String DIALOG_POSITIVE_BUTTON_DATA_ERROR   = "dialog_positive_button_data_error";

    private OnAuthorizeListener mListener;

    private EditTextWithTitle mEditTextLogin;
    private EditTextWithTitlePassword mEditTextPassword;

    /**
     * This overload leaves EXTRA_PASSWORD absent, so updateViewFromSource sets the password field
     * to "".
     */
    public static LoginFragment newInstance(String login){
        Bundle args = new Bundle();
        args.putString(EXTRA_LOGIN, login);

        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(args);
        return loginFragment;
    }

    public static LoginFragment newInstance(String login, String password){
        Bundle args = new Bundle();
        args.putString(EXTRA_LOGIN, login);
        args.putString(EXTRA_PASSWORD, password);

        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(args);
        return loginFragment;
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fr, container, false);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        mEditTextLogin      = (EditTextWithTitle)view.findViewById(R.id.login_fr_edit_login);
        mEditTextPassword   = (EditTextWithTitlePassword)view.findViewById(R.id.login_fr_edit_password);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // No containsKey check is made here: a missing key clears that field to "" instead of
        // leaving its text.
        if(getArguments() != null){
            mEditTextLogin.setText(getArguments().getString(EXTRA_LOGIN, ""));
            mEditTextPassword.setText(getArguments().getString(EXTRA_PASSWORD, ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the field at save time, so the view must already be bound.
        outState.putString(SAVE_INSTANCE_STATE_LOGIN, mEditTextLogin.getText());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if(savedInstanceState != null){
            // Overwrites whatever login the arguments put in; a Bundle without the key sets the
            // field to "".
            mEditTextLogin.setText(savedInstanceState.getString(SAVE_INSTANCE_STATE_LOGIN, ""));
        }
    }

    @Override
    protected void initRequests() {
        // The listener is typed to UserBean and AuthorizedError so that onSuccess and onDataError
        // get parsed objects, but the user itself is not used here.
        addRequest(VolleyManager.INSTANCE.getLoginRequest(), new OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
            @Override
            public void onSuccess(UserBean user) {
                removeProgress();

                if (mListener != null)
                    mListener.onAuthorizeSuccess();
            }

            @Override
            public void onDataError(BaseDeserializerError<AuthorizedError> error) {
                removeProgress();

                // Shows the message carried by the deserializer's error wrapper.
                showDataErrorDialog(error.getErrorMessage(), DIALOG_POSITIVE_BUTTON_DATA_ERROR);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgress();

                showInternetErrorDialog(DIALOG_POSITIVE_BUTTON_DATA_ERROR);
            }
        });
    }

    /**
     * Sends the login and password; the listener hears of a successful login.
     */
    public void authorization(){
        // Both fields must pass their own validation; otherwise nothing is sent and no progress
        // appears.
        if(mEditTextLogin.isContentValid() && mEditTextPassword.isContentValid()) {
            setProgressMode(ProgressMode.FULL_SCREEN);
            // Sends the text as it reads now through getLogin and getPassword, not the argument
            // values.
            VolleyManager.INSTANCE.getLoginRequest().request(new LoginParams(getLogin(), getPassword()));
        }
    }

    public String getLogin(){
        return mEditTextLogin.getText();
    }

    public void setLogin(String login){
        mEditTextLogin.setText(login);
    }

    public String getPassword(){
        return mEditTextPassword.getText();
    }

    public void setPassword(String password){
        mEditTextPassword.setText(password);
    }

    /**
     * Covers both fields because either one may hold the focus.
     */
    public void hideKeyBoard(){
        mEditTextLogin.hideKeyboard();
        mEditTextPassword.hideKeyboard();
    }

    public void setOnAuthorizeListener(OnAuthorizeListener listener){
        mListener = listener;
    }
}
