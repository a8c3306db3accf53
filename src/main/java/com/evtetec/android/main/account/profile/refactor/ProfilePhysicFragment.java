/*
 * Shows the signed-in private user's profile and handles logout, account deletion, profile
 * confirmation and password change from the same screen. The cached profile is read first, then
 * `loadDataFromService` refreshes it from the server. Five Volley requests are registered in
 * `initRequests`, and their listeners update `mProfile`, the views, the session and navigation.
 * Dialog buttons come back in `onDialogButtonClick`, which routes each tag to a request method.
 * The change-password flag and parameters are written to the saved state and read back, so the
 * password dialog and a pending retry survive recreation.
 */
package com.evtetec.android.main.account.profile.refactor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EditTextWithTitlePassword;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.main.account.profile.dialogs.ChangePasswordDialog;
import com.evtetec.android.main.account.profile.dialogs.OnChangeDialogClickListener;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.parser.errors.ChangeUserPasswordError;
import com.evtetec.android.network.parser.errors.DeleteAccountError;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.parser.wrappers.ChangeUserPasswordWrapper;
import com.evtetec.android.network.requests.params.ChangePasswordParams;
import com.evtetec.android.network.requests.params.PasswordForDeleteParams;
import com.evtetec.android.network.requests.params.UpdateProfileParams;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.android.ui.auth.LogoutDialogFragment;
import com.evtetec.cache.database.AwadDatabase;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.domain.models.payment.PaymentCardBean;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Implements `OnChangeDialogClickListener` so that the callbacks of `ChangePasswordDialog` reach
 * this fragment, which then drives the change-password request.
 */
public class ProfilePhysicFragment extends VolleyFragment implements
        OnChangeDialogClickListener {
    public static final String TAG = "ProfilePhysicFragment";
    /**
     * Each tag is passed to the base dialog helpers and comes back in `onDialogButtonClick`, where
     * the switch maps it to an action.
     */
    private static final String DIALOG_TAG_LOGOUT_CONFIRM = "dialog_tag_logout_confirm";
    private static final String DIALOG_TAG_PROFILE_CONFIRM = "dialog_tag_profile_confirm";
    private static final String DIALOG_TAG_CHANGE_PASSWORD = "dialog_tag_change_password";
    private static final String DIALOG_TAG_DELETE_ACCOUNT = "dialog_tag_delete_account";
    private static final String DIALOG_TAG_PROFILE_RELOAD = "dialog_tag_profile_reload";

    /**
     * Keys under which the password-dialog flag and its pending parameters are written in
     * `onSaveInstanceState` and read in `loadDataFromSaveInstanceState`.
     */
    private static final String EXTRAS_KEY_HAS_SHOW_CHANGE_PASSWORD_DIALOG = "extras_key_has_show_change_password_dialog";
    private static final String EXTRAS_KEY_CHANGE_PASSWORD_PARAMS = "extras_key_change_password_params";
    private ProfileRouter router;
    /**
     * Null means no profile is known yet. `updateProfileInfo` then shows the empty state, and
     * `requestProfileInfo` picks full-screen progress instead of none.
     */
    private PersonData mProfile;

    private ImageView mImageViewGender;
    private TextView mTextViewName;
    private TextView mTextViewBirthday;
    private TextView mTextViewEmail;
    private TextView mTextViewPhone;
    private TextView mTextViewCity;
    private EmptyView mEmptyView;
    private NavHostFragment navHostFragment;
    private NavController navController;

    private ChangePasswordDialog mChangePasswordDialog;
    /**
     * True while the change-password dialog should be on screen. The cancel callback and a
     * successful change both reset it, so the dialog is not rebuilt after recreation.
     */
    private boolean mHasShowChangePasswordDialog;

    /**
     * Kept after the request is sent, because the success listener reads the new password from it.
     * The network-error retry also resends these same parameters.
     */
    private ChangePasswordParams mChangePasswordParams;

    /**
     * The router is stored straight in a field; it is not placed in the fragment's arguments.
     */
    public static ProfilePhysicFragment newInstance(ProfileRouter router) {
        ProfilePhysicFragment fragment = new ProfilePhysicFragment();
        fragment.router = router;
        return fragment;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Showing the first cached profile lets the screen fill in before the server answers. If
        // there is no cache, `mProfile` stays null and the empty state is used.
        ProfilePhysicCache profileCache = DatabaseFactory.INSTANCE.getObjectFirst(ProfilePhysicCache.class);
        if (profileCache != null) {
            mProfile = profileCache.getProfileData();
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // `getBoolean` returns false when the key is absent, so a state saved without the flag
        // leaves the dialog closed.
        mHasShowChangePasswordDialog = savedInstanceState.getBoolean(EXTRAS_KEY_HAS_SHOW_CHANGE_PASSWORD_DIALOG);
        // The key exists only if the parameters were non-null when saved, so
        // `mChangePasswordParams` otherwise keeps its current value.
        if (savedInstanceState.containsKey(EXTRAS_KEY_CHANGE_PASSWORD_PARAMS)) {
            mChangePasswordParams = (ChangePasswordParams) savedInstanceState.getSerializable(EXTRAS_KEY_CHANGE_PASSWORD_PARAMS);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A new dialog is built and its listener attached here, so its callbacks reach this
        // fragment instance after recreation.
        if (mHasShowChangePasswordDialog) {
            mChangePasswordDialog = new ChangePasswordDialog(getActivity());
            mChangePasswordDialog.setOnDialogClickListener(this);
            mChangePasswordDialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRAS_KEY_HAS_SHOW_CHANGE_PASSWORD_DIALOG, mHasShowChangePasswordDialog);
        if (mChangePasswordParams != null) {
            outState.putSerializable(EXTRAS_KEY_CHANGE_PASSWORD_PARAMS, mChangePasswordParams);
        }
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_physic_fr, container, false);
    }

    @Override
    protected PseudoToolBar onInitToolbar(View view) {
        PseudoToolBar toolBar = view.findViewById(R.id.profile_physic_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());
        // The edit button opens the details screen with the current profile; `updateProfileInfo`
        // hides it while no profile is known.
        toolBar.addButton(PseudoToolBar.ToolbarButtonType.EDIT, v -> startEditProfileActivity());
        return toolBar;
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // Assumes the parent is a `NavHostFragment`; any other parent makes this cast throw a
        // `ClassCastException`. The controller is used later for logout navigation.
        navHostFragment = (NavHostFragment) getParentFragment();
        navController = navHostFragment.getNavController();
        mImageViewGender = view.findViewById(R.id.profile_physic_fr_image_gender);
        mTextViewName = view.findViewById(R.id.profile_physic_fr_text_name);
        mTextViewBirthday = view.findViewById(R.id.profile_physic_fr_text_birthdate);
        mTextViewEmail = view.findViewById(R.id.profile_physic_fr_text_email);
        mTextViewPhone = view.findViewById(R.id.profile_physic_fr_text_phone);
        mTextViewCity = view.findViewById(R.id.profile_physic_fr_text_city);
        mEmptyView = view.findViewById(R.id.profile_physic_fr_empty_view);
        // The empty/error view's button retries the profile request.
        mEmptyView.setOnButtonClickListener(v -> requestProfileInfo());
        // The detail views are handed to the empty view. `updateProfileInfo` and the profile
        // listener switch its mode between EMPTY, ERROR and NONE.
        mEmptyView.setViews(mImageViewGender, mTextViewName, mTextViewBirthday, mTextViewEmail, mTextViewPhone, mTextViewCity);
        // These event parameters are built once per view creation and reused by every logout click
        // for the analytics event.
        HashMap eventParams = new HashMap<>();
        eventParams.put("eventType", "interaction");
        eventParams.put("screenName", "MyAnyway");
        view.findViewById(R.id.profile_physic_fr_btn_logout).setOnClickListener(v -> {
            SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Выйти", eventParams);
            showLogoutDialog();
        });
        // This is the first confirmation step. Its positive tag leads to
        // `showDeleteAccountConfirm`, which asks for the password. The cancel tag has no case in
        // this class's switch.
        view.findViewById(R.id.profile_physic_fr_btn_delete_account).setOnClickListener(v ->
                showCustomAlertDialog(R.string.message_delete_account_confirm, R.string.message_delete_account_warning,
                        R.string.button_profile_delete, DIALOG_TAG_DELETE_ACCOUNT,
                        R.string.button_cancel, "dialog_tag_no_action"));
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateProfileInfo();

    }

    private void updateProfileInfo() {
        // Without a profile, the empty mode is shown and editing is disabled, since there is
        // nothing to edit.
        if (mProfile == null) {
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.EDIT, View.GONE);
        } else {
            mEmptyView.setMode(EmptyView.MODE.NONE);
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.EDIT, View.VISIBLE);
            // Assumes `getGender()` is non-null for any loaded profile.
            mImageViewGender.setImageResource(mProfile.getGender().getProfileImageRes());
            mTextViewName.setText(PersonUtils.getProfileName(getActivity(), mProfile));
            mTextViewBirthday.setText(PersonUtils.getProfileBirthDate(getActivity(), mProfile));
            // The email field shows the session user name, not a field of the profile.
            mTextViewEmail.setText(SessionManager.getUserName());
            mTextViewPhone.setText(PersonUtils.getProfilePhoneNumber(getActivity(), mProfile));
            mTextViewCity.setText(PersonUtils.getProfileCity(getActivity(), mProfile));
        }
    }

    @Override
    protected void loadDataFromService() {
        requestProfileInfo();
    }

    @Override
    protected void initRequests() {
        // When deletion succeeds, the logout request follows. Its listener then clears the
        // session, the cached orders and cards, and navigates to login.
        addRequest(VolleyManager.INSTANCE.getDeleteAccountRequest(), new OnResponseListenerVolley<String, DeleteAccountError>() {
            @Override
            public void onSuccess(String response) {
                removeProgressAndUnblockScreen();
                requestLogout();
            }

            @Override
            public void onDataError(DeleteAccountError deleteAccountError) {
                showDataErrorDialogAndUnblockScreen(deleteAccountError.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                removeProgressAndUnblockScreen();
                showInternetErrorDialog("dialog_tag_finish_activity");
            }
        });
        // Profile refresh. This listener replaces `mProfile` and asks the user to confirm an
        // unconfirmed profile. It also stores the full name in the session and redraws the views.
        addRequest(VolleyManager.INSTANCE.getProfilePhysicRequest(), new OnResponseListenerDeserialization<ProfilePhysicCache, ProfileError>() {
            @Override
            public void onSuccess(ProfilePhysicCache profile) {
                removeProgressAndUnblockScreen();
                mProfile = profile.getProfileData();
                if (!profile.isConfirmed()) {
                    // The OK button of this warning returns `DIALOG_TAG_PROFILE_CONFIRM`, which
                    // sends `requestConfirmProfile` with the profile just loaded.
                    showActionWarningDialog(R.string.message_profile_confirm_profile_info,
                            R.string.button_ok, DIALOG_TAG_PROFILE_CONFIRM);
                }
                // The full name is stored as last name, a space, then first name.
                SessionManager.saveFullName(profile.getProfileData().getLastName() + " " + profile.getProfileData().getFirstName());
                updateProfileInfo();
            }

            @Override
            public void onDataError(BaseDeserializerError<ProfileError> error) {
                // A `UserIsNotPhysic` error clears the session data. Any other error shows the
                // error state only when nothing is cached, so a cached profile stays visible.
                if (error.getError() == ProfileError.UserIsNotPhysic) {
                    removeProgressAndUnblockScreen();
                    SessionManager.clearDataAndStopAutoLoadingService(getActivity());
                } else {
                    removeProgressAndUnblockScreen();
                    if (mProfile == null) {
                        mEmptyView.setMode(EmptyView.MODE.ERROR);
                    }
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // On `AuthError` this listener does nothing, not even removing the progress
                // indicator.
                if (error != NetworkError.AuthError) {
                    removeProgressAndUnblockScreen();
                    if (mProfile == null) {
                        mEmptyView.setMode(EmptyView.MODE.ERROR);
                    }
                }
            }
        });
        // A successful update goes straight into a fresh profile request. That request sets its
        // own progress and picks up the new confirmation state.
        addRequest(VolleyManager.INSTANCE.getUpdateProfileRequest(), new OnResponseListenerVolley() {
            @Override
            public void onSuccess(Object response) {
                requestProfileInfo();
            }

            @Override
            public void onDataError(ErrorMessage error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_no_action");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                if (networkError != NetworkError.AuthError) {
                    // The retry tag is `DIALOG_TAG_PROFILE_CONFIRM`, so retrying sends the
                    // confirmation update again with the current `mProfile`.
                    showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_PROFILE_CONFIRM, "dialog_tag_no_action");
                }
            }
        });
        addRequest(VolleyManager.INSTANCE.getChangePasswordRequest(), new OnResponseListenerVolley<ChangeUserPasswordWrapper, ChangeUserPasswordError>() {
            @Override
            public void onSuccess(ChangeUserPasswordWrapper data) {
                removeProgressAndUnblockScreen();
                // The new password must be read before `mChangePasswordParams` is cleared a few
                // lines below. Clearing the flag keeps the dialog from being rebuilt after
                // recreation.
                SessionManager.savePassword(mChangePasswordParams.getNewPassword());
                mHasShowChangePasswordDialog = false;
                mChangePasswordDialog.dismiss();
                mChangePasswordParams = null;
                Toast.makeText(getActivity(), R.string.message_password_changed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataError(ChangeUserPasswordError error) {
                // Only the progress indicator is removed, and the dialog stays open so the user
                // can correct the input.
                removeProgress();
                switch (error) {
                    case WrongOldPassword: {
                        // A wrong old password animates the old-password field.
                        mChangePasswordDialog.startAnimEditTextOldPassword();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // A message value of 0 means the error has no text resource, so no toast is shown.
                if (error.getMessage() != 0) {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                if (networkError != NetworkError.AuthError) {
                    // Retrying with `DIALOG_TAG_CHANGE_PASSWORD` calls `requestChangePassword`,
                    // which resends the kept parameters.
                    showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_CHANGE_PASSWORD, "dialog_tag_no_action");
                }
            }
        });
        // Success, data error and network error all end in `finishLogout`, so local logout happens
        // whatever the server replies.
        addRequest(VolleyManager.INSTANCE.getLogoutRequest(), new OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
            @Override
            public void onSuccess(UserBean data) {
                finishLogout();
            }

            @Override
            public void onDataError(BaseDeserializerError<AuthorizedError> error) {
                finishLogout();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                finishLogout();
            }

            private void finishLogout() {
                removeProgressAndUnblockScreen();
                SessionManager.clearDataAndStopAutoLoadingService(getActivity());
                // Both database clears run on the io scheduler without waiting. Navigation and the
                // preference removals below therefore go ahead before they finish.
                Completable.fromAction(() -> AwadDatabase.Companion.getInstance(getContext()).cachedOrderListDao().clearOrderList()).subscribeOn(Schedulers.io()).subscribe();
                Completable.fromAction(() -> DatabaseFactory.INSTANCE.clearTable(PaymentCardBean.class)).subscribeOn(Schedulers.io()).subscribe();
                navController.navigate(R.id.action_profilePhysicFragment_to_profileCabinetLoginFragment);
                PreferenceManager.INSTANCE.remove("key_count_chats");
                PreferenceManager.INSTANCE.remove("key_count_bonus_points");
            }
        });
    }

    private void requestProfileInfo() {
        // With a cached profile the data stays visible and no progress is shown; otherwise
        // full-screen progress covers the empty screen.
        setProgressAndBlockScreen(mProfile != null ? ProgressMode.NONE : ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getProfilePhysicRequest().requestGetWithoutParams();
    }

    private void requestLogout() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getLogoutRequest().requestGetWithoutParams();
    }

    private void requestConfirmProfile() {
        setProgressAndBlockScreen(ProgressMode.NONE);
        // The current profile is sent unchanged as the update, which acts as the user's
        // confirmation of it.
        VolleyManager.INSTANCE.getUpdateProfileRequest().request(new UpdateProfileParams(mProfile));
    }

    private void requestChangePassword() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getChangePasswordRequest().request(mChangePasswordParams);
    }

    private void requestDeleteAccount(String password) {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        // The password typed in the confirmation dialog is sent in a POST body.
        VolleyManager.INSTANCE.getDeleteAccountRequest().requestPost(new PasswordForDeleteParams(password));
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle args) {
        // The base handler runs first. A tag with no case below is ignored here.
        super.onDialogButtonClick(tag, args);
        switch (tag) {
            case DIALOG_TAG_LOGOUT_CONFIRM: {
                requestLogout();
                break;
            }
            case DIALOG_TAG_PROFILE_CONFIRM: {
                requestConfirmProfile();
                break;
            }
            case DIALOG_TAG_CHANGE_PASSWORD: {
                requestChangePassword();
                break;
            }
            case DIALOG_TAG_DELETE_ACCOUNT: {
                showDeleteAccountConfirm();
                break;
            }
            case DIALOG_TAG_PROFILE_RELOAD: {
                requestProfileInfo();
                break;
            }
        }
    }

    public void showDeleteAccountConfirm() {
        // This is the second delete step: a custom dialog with a password field. OK sends the
        // delete request with the typed text, then closes the dialog; Cancel only closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        // A null parent is passed to `inflate`, since the dialog supplies its own container
        // through `setView`.
        View view = getLayoutInflater().inflate(R.layout.delete_account_confirm_fragment, null);
        Button okButton = view.findViewById(R.id.dialog_delete_acc_button_ok);
        Button cancelButton = view.findViewById(R.id.dialog_delete_acc_button_cancel);
        EditTextWithTitlePassword editTextWithTitlePassword = view.findViewById(R.id.password_for_delete_account_confirm);

        alertDialogBuilder.setView(view);
        AlertDialog alertDialog = alertDialogBuilder.create();

        okButton.setOnClickListener(v -> {
            requestDeleteAccount(editTextWithTitlePassword.getText());
            alertDialog.cancel();
            alertDialog.dismiss();
        });
        cancelButton.setOnClickListener(v -> alertDialog.cancel());

        alertDialog.show();
    }

    /**
     * Deprecated and empty, because this screen does not change email.
     */
    @Deprecated
    @Override
    public void onChangeEmailClick(DialogInterface dialog, String newEmail, String newPassword) {
    }

    @Override
    public void onChangePasswordClick(DialogInterface dialog, String oldPassword, String newPassword) {
        // The parameters are stored before sending, so the success listener can save the new
        // password and a network-error retry can resend them.
        CommonUtils.hideKeyboardPost(getActivity());
        mChangePasswordParams = new ChangePasswordParams(oldPassword, newPassword);
        requestChangePassword();
    }

    @Override
    public void onCancelDialog() {
        // Clearing the flag means the dialog is not rebuilt on the next view-state restore.
        CommonUtils.hideKeyboardPost(getActivity());
        mHasShowChangePasswordDialog = false;
    }

    private void startEditProfileActivity() {
        Intent intent = new Intent(getActivity(), ProfileDetailsActivity.class);
        // The profile goes out under `"extras_key_user"`, and `onActivityResult` reads the edited
        // profile back under the same key.
        intent.putExtra("extras_key_user", mProfile);
        startActivityForResult(intent, ProfileDetailsActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the details screen is handled. `data` is assumed non-null in that
        // case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ProfileDetailsActivity.REQUEST_CODE) {
                mProfile = (PersonData) data.getSerializableExtra("extras_key_user");
                // The returned profile is drawn at once. The follow-up request then runs with no
                // progress indicator, since `mProfile` is no longer null.
                updateProfileInfo();
                requestProfileInfo();
            }
        }
    }

    public void showLogoutDialog() {
        // The callback returns `Unit.INSTANCE` because the dialog takes a Kotlin function. This
        // path runs `onLogoutSuccess` directly and sends no logout request.
        LogoutDialogFragment.Companion.newInstance(() -> {
            onLogoutSuccess();
            return Unit.INSTANCE;
        }).show(getChildFragmentManager(), LogoutDialogFragment.class.getName());
    }

    /**
     * Performs the same local cleanup as `finishLogout` in the logout listener, but navigation
     * runs only when the controller is set. The card table cleared here is the `PaymentCardBean`
     * from the `core.beans.paymentCard` package.
     */
    private void onLogoutSuccess() {
        SessionManager.clearDataAndStopAutoLoadingService(getActivity());
        Completable.fromAction(() -> AwadDatabase.Companion.getInstance(getContext()).cachedOrderListDao().clearOrderList()).subscribeOn(Schedulers.io()).subscribe();
        Completable.fromAction(() -> DatabaseFactory.INSTANCE.clearTable(com.evtetec.core.beans.paymentCard.PaymentCardBean.class)).subscribeOn(Schedulers.io()).subscribe();
        if (navController != null) {
            navController.navigate(R.id.action_profilePhysicFragment_to_profileCabinetLoginFragment);
        }
        PreferenceManager.INSTANCE.remove("key_count_chats");
        PreferenceManager.INSTANCE.remove("key_count_bonus_points");
    }
}
