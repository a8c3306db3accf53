/*
 * Shows a corporate user's name and deposit, first from the profile cached in the database and
 * then from a server request that runs every time the page opens. `initRequests` registers
 * listeners for the profile and logout requests. `loadDataFromService` and the dialog buttons send
 * those requests, and the listeners update the views or show errors. A profile request that fails
 * with an auth error is handed to the parent's `authorize()`. That logs in again with the session
 * credentials; because it saves no request, a successful login calls `loadDataFromService` once
 * more.
 */
package com.evtetec.android.main.account.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.core.common.utils.PreferenceManager;

public class ProfileUserCorporatorFragment extends VolleyProfileFragmentWithAuth {
    @SuppressWarnings("WeakerAccess")
    public static final String TAG = "ProfileUserCorporatorFragment";

    /**
     * Tag for dialog buttons that only close the dialog; `onDialogButtonClick` has no case for it.
     */
    private static final String DIALOG_BUTTON_NO_ACTION = "dialog_button_no_action";
    private static final String DIALOG_POSITIVE_BUTTON_LOGOUT_CONFIRM = "dialog_positive_button_logout_confirm";
    private static final String DIALOG_POSITIVE_BUTTON_PROFILE_RELOAD = "dialog_positive_button_profile_reload";

    private NavController navController;

    private NavHostFragment navHostFragment;

    /**
     * A null value means nothing has been shown yet; it chooses the progress mode and whether
     * errors go to the empty view or to a dialog.
     */
    private ProfileCorporatorBean mProfile;

    private TextView mTextViewName;
    private TextView mTextViewDeposit;

    private EmptyView mEmptyView;

    private ProfileRouter router;

    public static ProfileUserCorporatorFragment newInstance(ProfileRouter router) {
        ProfileUserCorporatorFragment fragment = new ProfileUserCorporatorFragment();
        fragment.router = router;

        return fragment;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Takes the first cached profile; this is null until a profile has been stored.
        mProfile = DatabaseFactory.INSTANCE.getObjectFirst(ProfileCorporatorBean.class);

    }


    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_user_corporator_fr, container, false);
    }

    @Override
    protected PseudoToolBar onInitToolbar(View rootView) {
        PseudoToolBar toolBar = rootView.findViewById(R.id.profile_user_corporator_fr_toolbar);

        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());

        return toolBar;
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);

        // The parent fragment must be a `NavHostFragment`, or this cast throws
        // `ClassCastException`; the controller is needed later for the logout navigation.
        navHostFragment = (NavHostFragment) getParentFragment();
        navController = navHostFragment.getNavController();

        mTextViewName = rootView.findViewById(R.id.profile_user_corporator_fr_text_name);
        mTextViewDeposit = rootView.findViewById(R.id.profile_user_corporator_fr_text_deposit);

        mEmptyView = rootView.findViewById(R.id.profile_user_corporator_fr_empty_view);
        // The retry button on the error state reloads only while the screen is not blocked, so a
        // request already running is not sent twice.
        mEmptyView.setOnButtonClickListener(v -> {
            if (checkElementNotBlocked()) {
                loadDataFromService();
            }
        });
        ImageView imageViewGender = rootView.findViewById(R.id.profile_user_corporator_fr_image_gender);
        LinearLayout linCorporatorInfo = rootView.findViewById(R.id.profile_user_corporator_fr_linear_user_content);
        mEmptyView.setViews(mTextViewName, mTextViewDeposit, imageViewGender, linCorporatorInfo);

        View buttonLogout = rootView.findViewById(R.id.profile_user_corporator_fr_button_logout);
        // The click only asks for confirmation; the logout request is sent in
        // `onDialogButtonClick` once the positive button's tag comes back.
        buttonLogout.setOnClickListener(v -> {
            if (checkElementNotBlocked()) {
                showCustomAlertDialog(R.string.message_logout_confirm, R.string.message_logout_warning,
                        R.string.button_profile_logout, DIALOG_POSITIVE_BUTTON_LOGOUT_CONFIRM, R.string.button_cancel,
                        DIALOG_BUTTON_NO_ACTION);
            }
        });

    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // With no cached profile the views stay empty until the first successful response fills
        // `mProfile`.
        if (mProfile != null) {
            updateCorporatorInfo();
        }
    }

    private void updateCorporatorInfo() {
        mTextViewName.setText(mProfile.getName());
        AwadSpannableStringBuilder awadSpannableStringBuilder = new AwadSpannableStringBuilder(getActivity());
        // Builds the deposit line as the label, a colon, then the deposit formatted with the
        // profile's currency symbol.
        awadSpannableStringBuilder.append(R.string.label_deposit).colon().appendPriceWithCurrencySymbol(mProfile.getDeposit(),
                mProfile.getCurrency());
        mTextViewDeposit.setText(awadSpannableStringBuilder.build());
    }

    @Override
    protected void loadDataFromService() {
        // With a cached profile on screen, only a toolbar progress is shown and the old data stays
        // visible; with none, progress covers the whole screen.
        setProgressAndBlockScreen(mProfile != null ? ProgressMode.TOOLBAR : ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getProfileCorporatorRequest().requestGetWithoutParams();
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getProfileCorporatorRequest(), new OnResponseListenerDeserialization<ProfileCorporatorBean, ProfileError>() {
            @Override
            public void onSuccess(ProfileCorporatorBean pProfile) {
                mProfile = pProfile;

                // Leaves any error state the empty view may have been put in by an earlier failed
                // load.
                mEmptyView.setMode(EmptyView.MODE.NONE);

                removeProgressAndUnblockScreen();

                updateCorporatorInfo();
            }

            @Override
            public void onDataError(BaseDeserializerError<ProfileError> error) {
                // Without cached data the empty view's error state, with its retry button,
                // replaces the content; with cached data a dialog keeps the old values on screen.
                if (mProfile == null) {
                    removeProgressAndUnblockScreen();
                    mEmptyView.setMode(EmptyView.MODE.ERROR);
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), DIALOG_BUTTON_NO_ACTION);
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {

                // Progress is not removed here: the re-login keeps the screen blocked until the
                // repeated profile request or the login's own error handling ends it.
                if (error == NetworkError.AuthError) {
                    authorize();
                } else {
                    removeProgressAndUnblockScreen();
                    if (mProfile == null) {
                        mEmptyView.setMode(EmptyView.MODE.ERROR);
                    } else {
                        // Choosing reload in this dialog returns
                        // `DIALOG_POSITIVE_BUTTON_PROFILE_RELOAD`, which runs
                        // `loadDataFromService` again.
                        showInternetErrorDialog(DIALOG_POSITIVE_BUTTON_PROFILE_RELOAD, DIALOG_BUTTON_NO_ACTION);
                    }

                }

            }
        });

        // Success, data error and network error all end the same way, so the user is logged out
        // locally even if the server call fails.
        addRequest(VolleyManager.INSTANCE.getLogoutRequest(), new OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
            @Override
            public void onSuccess(UserBean user) {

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

            // Clears the session, moves to the login screen, then removes the stored chat and
            // bonus-point counts so none of them carry over to the next user.
            private void finishLogout() {
                removeProgress();

                SessionManager.clearDataAndStopAutoLoadingService(getActivity());
                navController.navigate(R.id.action_profileUserCorporatorFragment_to_profileCabinetLoginFragment);

                PreferenceManager.INSTANCE.remove("key_count_chats");
                PreferenceManager.INSTANCE.remove("key_count_bonus_points");
            }

        });

    }

    @Override
    protected void onDialogButtonClick(String buttonTag, Bundle data) {
        super.onDialogButtonClick(buttonTag, data);

        switch (buttonTag) {
            case DIALOG_POSITIVE_BUTTON_PROFILE_RELOAD:
                loadDataFromService();
                break;
            case DIALOG_POSITIVE_BUTTON_LOGOUT_CONFIRM:
                // Full-screen progress blocks the page until `finishLogout` navigates away.
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                VolleyManager.INSTANCE.getLogoutRequest().requestGetWithoutParams();
                break;
        }

    }


    @Override
    protected boolean isNeedLoadFromServer() {
        // Forces a server load even when a cached profile exists, so the deposit is refreshed on
        // each visit.
        return true;
    }


}
