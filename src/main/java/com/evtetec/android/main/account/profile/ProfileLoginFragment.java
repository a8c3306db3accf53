/*
 * Profile screen holding a login form and a password-recovery form in one layout, toggled by the
 * mIsLogin flag. The OK button either logs in with the typed credentials or requests a new
 * password for the email field. The forgot button slides the content out and back in and flips the
 * mode partway through the slide. authorize is overridden to fire the login request directly, with
 * no request saved for replay. Listeners for the login and send-new-password requests are
 * registered after the parent's initRequests. Login failures show a dialog rather than ending the
 * session, and the saved state bundle keeps the login text and the mode across recreation.
 */
package com.evtetec.android.main.account.profile;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.EditTextWithTitlePassword;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.LoginParams;
import com.evtetec.android.network.requests.params.SendNewPasswordParams;

public class ProfileLoginFragment extends VolleyProfileFragmentWithAuth {

    public static final String TAG = "ProfileLoginFragment";
    /**
     * EXTRAS_KEY_LOGIN serves both as the newInstance argument key and as the saved-state key for
     * the login text.
     */
    private static final String EXTRAS_KEY_LOGIN = "extras_key_login";
    private static final String EXTRAS_KEY_IS_LOGIN = "extras_key_is_login";
    private EditTextWithTitle mEditTextLogin;
    private EditTextWithTitlePassword mEditTextPassword;

    private EditTextWithTitle mEditTextEmail;
    private Button mButtonOk;
    private Button mButtonForgot;
    private LinearLayout mForgotContainer;
    private LinearLayout mLoginContainer;
    /**
     * Login text carried from saved state into onViewStateRestored, where null becomes an empty
     * field.
     */
    private String mLoginTemp;
    /**
     * true shows the login form and false the password-recovery form.
     */
    private boolean mIsLogin = true;

    public static ProfileLoginFragment newInstance(String login) {
        Bundle args = new Bundle();
        args.putString(EXTRAS_KEY_LOGIN, login);
        ProfileLoginFragment fragment = new ProfileLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The mode is saved every time, but the login text only once the view has been
        // initialised.
        if (mEditTextLogin != null)
            outState.putString(EXTRAS_KEY_LOGIN, mEditTextLogin.getText());
        outState.putBoolean(EXTRAS_KEY_IS_LOGIN, mIsLogin);
    }

    @Override
    protected void loadDataFromSaveInstanceState(@Nullable Bundle savedState) {
        super.loadDataFromSaveInstanceState(savedState);
        // Reads back the same keys that onSaveInstanceState writes.
        mLoginTemp = savedState.getString(EXTRAS_KEY_LOGIN);
        mIsLogin = savedState.getBoolean(EXTRAS_KEY_IS_LOGIN);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The password is always cleared on restore, and the mode is reapplied so the visible
        // container matches mIsLogin.
        mEditTextLogin.setText(mLoginTemp == null ? "" : mLoginTemp);
        mEditTextPassword.setText("");
        changeMode(mIsLogin);
    }

    @Override
    protected PseudoToolBar onInitToolbar(View view) {
        PseudoToolBar toolbar = (PseudoToolBar) view.findViewById(R.id.profile_login_fr_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.MENU, getActivity());
        return toolbar;
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_login_fr, container, false);
    }

    @Override
    protected void onInitView(@NonNull View rootView) {
        super.onInitView(rootView);

        mButtonOk = (Button) rootView.findViewById(R.id.profile_login_fr_button_ok);
        // In login mode this shows a full-screen progress and logs in through the overridden
        // authorize; in recovery mode it requests a new password. The keyboard is hidden in both
        // cases.
        mButtonOk.setOnClickListener(v -> {
            if (mIsLogin) {
                setProgressMode(ProgressMode.FULL_SCREEN);
                ProfileLoginFragment.this.authorize(mEditTextLogin.getText(), mEditTextPassword.getText());
            } else {
                sendNewPassword();
            }
            CommonUtils.hideKeyboard(getActivity());

        });

        mButtonForgot = (Button) rootView.findViewById(R.id.profile_login_fr_button_forgot_password);
        mButtonForgot.setOnClickListener(v -> {
            // The content view is looked up from the activity, not from rootView.
            ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(R.id.profile_login_fr_layout_content);
            // The animators are built once, on the first tap, and reused, so their distances come
            // from the view width at that moment. For example, a width of 1080 gives a slide from
            // 0 to -1080 and then from 1080 back to 0.
            if (animatorHide == null) {
                animatorHide = ObjectAnimator.ofFloat(viewGroup, "translationX", 0f, -viewGroup.getWidth());
                animatorHide.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The mode flips 150 ms after the slide-out starts, while the content is
                        // moving off screen, so the container swap happens mid-slide.
                        viewGroup.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mIsLogin = !mIsLogin;
                                changeMode(mIsLogin);
                            }
                        }, 150);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            if (animatorShow == null) {
                animatorShow = ObjectAnimator.ofFloat(viewGroup, "translationX", viewGroup.getWidth(), 0f);
            }
            AnimatorSet animSet = new AnimatorSet();
            // The slide-out plays first and then the slide-in, so the content leaves to the left
            // and returns from the right.
            animSet.play(animatorHide).before(animatorShow);
            animSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animSet.start();
            CommonUtils.hideKeyboard(getActivity());
        });

        mEditTextLogin = (EditTextWithTitle) rootView.findViewById(R.id.login_fr_edit_login);
        mEditTextPassword = (EditTextWithTitlePassword) rootView.findViewById(R.id.login_fr_edit_password);
        mEditTextEmail = (EditTextWithTitle) rootView.findViewById(R.id.forgot_password_fr_edit_login);

        mLoginContainer = (LinearLayout) rootView.findViewById(R.id.login_fr_container);
        mForgotContainer = (LinearLayout) rootView.findViewById(R.id.forgot_password_fr_container);
    }

    private ObjectAnimator animatorHide;
    private ObjectAnimator animatorShow;

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
    }

    /**
     * true restores login mode: the title, button texts and containers switch, and the recovery
     * email is copied back into the login field only when it is not empty. false copies the login
     * field into the email field every time.
     */
    private void changeMode(boolean mode) {
        if (mode) {
            getToolBar().setTitle(R.string.button_profile_my_anyway);
            mLoginContainer.setVisibility(View.VISIBLE);
            mButtonOk.setText(R.string.button_log_in);
            mButtonForgot.setText(R.string.button_forgot_password);
            if (!mEditTextEmail.isEmpty()) {
                mEditTextLogin.setText(mEditTextEmail.getText());
            }
            mForgotContainer.setVisibility(View.GONE);
        } else {
            getToolBar().setTitle(R.string.title_recovery_password);
            mLoginContainer.setVisibility(View.GONE);
            mButtonOk.setText(R.string.button_send_mail);
            mButtonForgot.setText(R.string.button_cancel);
            mEditTextEmail.setText(mEditTextLogin.getText());
            mForgotContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Overrides the base overload, so nothing is saved for replay and the login request goes out
     * directly with the typed values.
     */
    @Override
    protected void authorize(@NonNull String login, @NonNull String password) {
        VolleyManager.INSTANCE.getLoginRequest().request(new LoginParams(login, password));
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // On success the screen returns to login mode with a toast; errors show dialogs tagged
        // with TAG.
        addRequest(VolleyManager.INSTANCE.getSendNewPasswordRequest(), new OnResponseListenerVolley() {
            @Override
            public void onSuccess(Object object) {
                removeProgress();
                Toast.makeText(getActivity(), R.string.message_new_password_sent, Toast.LENGTH_SHORT).show();
                mIsLogin = true;
                changeMode(mIsLogin);
            }

            @Override
            public void onDataError(ErrorMessage errors) {
                removeProgress();
                showDataErrorDialog(errors.getMessage(), TAG);
            }

            @Override
            public void onNetworkError(NetworkError errors) {
                removeProgress();
                showInternetErrorDialog(TAG);
            }
        });
        addRequest(VolleyManager.INSTANCE.getLoginRequest(), new OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
            @Override
            public void onSuccess(UserBean object) {
                // Fires getProfilePhysicRequest before onAuthSuccess.
                VolleyManager.INSTANCE.getProfilePhysicRequest().requestGetWithoutParams();
                onAuthSuccess(object);
            }

            @Override
            public void onDataError(BaseDeserializerError<AuthorizedError> errors) {
                onAuthDataError(errors);
            }

            @Override
            public void onNetworkError(NetworkError errors) {
                onAuthNetworkError(errors);
            }
        });
    }

    /**
     * Replaces the base class's replay logic: only the progress and the screen block are removed.
     */
    @Override
    protected void onAuthSuccess(UserBean user) {
        removeProgressAndUnblockScreen();
    }

    /**
     * Unlike the base class, there is no gate check, and a wrong email or password shows the
     * NotAuthorized message instead of clearing the session. The empty tag matches none of the
     * base class's auth button tags.
     */
    @Override
    protected void onAuthDataError(BaseDeserializerError<AuthorizedError> errors) {
        removeProgressAndUnblockScreen();
        if (errors.getError() != null && errors.getError() == AuthorizedError.IncorrectEmailOrPassword) {
            showDataErrorDialog(AuthorizedError.NotAuthorized.getMessage(), "");
        } else {
            showDataErrorDialog(errors.getErrorMessage(), "");
        }
    }

    /**
     * The request is sent only when the email field's content is valid; otherwise nothing happens
     * and no progress is shown.
     */
    public void sendNewPassword() {
        if (mEditTextEmail.isContentValid()) {
            setProgressMode(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getSendNewPasswordRequest().request(new SendNewPasswordParams(mEditTextEmail.getText()));
        }
    }
}
