/*
 * Asks the server to send a new password for the login typed into a single field. newInstance
 * stores an optional login in the arguments, and updateViewFromSource copies it into the field
 * that onInitView binds. initRequests attaches a listener to the shared send-new-password request
 * from VolleyManager.INSTANCE, and sendNewPassword fires that same request. Every callback first
 * removes the full-screen progress that sendNewPassword showed, then shows a toast and notifies
 * the OnForgotPasswordListener, or shows an error dialog.
 */
package com.evtetec.android.main.account.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.SendNewPasswordParams;

public class ForgotPasswordFragment extends VolleyFragment {

    public static final String TAG = "ForgotPasswordFragment";

    private static final String BUNDLE_KEY_LOGIN                = "bundle_key_login";

    private OnForgotPasswordListener mListener;

    private EditTextWithTitle mEditTextLogin;

    /**
     * The login goes into the arguments rather than straight into the field, because the view does
     * not exist yet; updateViewFromSource applies it later.
     */
    public static ForgotPasswordFragment newInstance(String login){
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_LOGIN, login);

        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        forgotPasswordFragment.setArguments(bundle);
        return forgotPasswordFragment;
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.forgot_password_fr, container, false);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        mEditTextLogin = (EditTextWithTitle)view.findViewById(R.id.forgot_password_fr_edit_login);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Without the key the field keeps its current text; a login stored as null comes back as
        // "" through the default value.
        if(getArguments() != null && getArguments().containsKey(BUNDLE_KEY_LOGIN)){
            mEditTextLogin.setText(getArguments().getString(BUNDLE_KEY_LOGIN, ""));
        }
    }

    @Override
    protected void initRequests() {
        // The listener is bound to the same shared request object that sendNewPassword later
        // fires, so this must run before any send.
        addRequest(VolleyManager.INSTANCE.getSendNewPasswordRequest(), new OnResponseListenerVolley() {
            @Override
            public void onSuccess(Object t) {
                removeProgress();

                Toast.makeText(getActivity(), R.string.message_new_password_sent, Toast.LENGTH_SHORT).show();

                // The listener is optional; with none set, the toast is the only feedback.
                if(mListener != null)
                    mListener.onSendNewPasswordSuccess();
            }

            @Override
            public void onDataError(ErrorMessage errorMessage) {
                removeProgress();

                // TAG identifies the dialog for both the data error and the network error cases.
                showDataErrorDialog(errorMessage.getMessage(), TAG);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgress();

                showInternetErrorDialog(TAG);
            }
        });
    }

    public void sendNewPassword(){
        // If the field fails its own validation, no progress is shown and no request is sent.
        if(mEditTextLogin.isContentValid()) {
            setProgressMode(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getSendNewPasswordRequest().request(new SendNewPasswordParams(mEditTextLogin.getText()));
        }
    }

    /**
     * This and the other field accessors dereference mEditTextLogin, so they need onInitView to
     * have run first, or they throw NullPointerException.
     */
    public String getLogin(){
        return mEditTextLogin.getText();
    }

    public void setLogin(String login){
        mEditTextLogin.setText(login);
    }

    public void hideKeyBoard(){
        mEditTextLogin.hideKeyboard();
    }

    public void setOnForgotPasswordListener(OnForgotPasswordListener listener){
        mListener = listener;
    }
}
