/*
 * Lets an authenticated user edit a PersonData profile and send it to the server. The person comes
 * in as a serializable extra, or from saved state after recreation, and
 * ProfileDetailsListItemsBuilder shows it as editable list items. Each edit replaces mUpdatingUser
 * through the builder's listener. Tapping Save validates that person, blocks the screen and sends
 * the update-profile request. The listener registered in initRequests then returns the edited
 * person to the caller, shows an error, or hands the request to authorize; a network failure
 * offers a dialog whose button resends it.
 */
package com.evtetec.android.main.account.profile.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.person.PersonListItemsBuilder;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.UpdateProfileParams;
import com.evtetec.android.refactor.model.passenger.PersonData;

public class ProfileDetailsActivity extends VolleyActivityWithAuth {

    public static final String EXTRAS_KEY_USER = "extras_key_user";
    public static final int REQUEST_CODE = 1100;
    private static final String DIALOG_TAG_SAVE_PROFILE = "dialog_tag_save_profile";
    /**
     * Working copy of the person being edited. List edits replace it, it is saved across
     * recreation under EXTRAS_KEY_USER, and it is the value returned on success.
     */
    private PersonData mUpdatingUser;
    private ProfileDetailsListItemsBuilder mBuilder;
    private RecyclerView mRecyclerView;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mUpdatingUser = (PersonData) getSerializableExtra(EXTRAS_KEY_USER);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restores the edited copy, so changes made before recreation are not lost by reverting to
        // the original extra.
        mUpdatingUser = (PersonData) savedInstanceState.getSerializable(EXTRAS_KEY_USER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRAS_KEY_USER, mUpdatingUser);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.person_details_ac_toolbar);
        toolbar.setTitle(R.string.title_edit);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ProfileDetailsActivity.this);
                if (checkElementsNotBlocked()) {
                    int messageResId = PersonUtils.isPersonValidForProfile(mUpdatingUser);
                    // A result of -1 means the person is valid. Any other value is treated as a
                    // string resource id and shown as a toast, and no request is sent.
                    if (messageResId != -1) {
                        showToast(messageResId);
                    } else {
                        requestSaveProfile();
                    }
                }
            }
        });
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The person_details_ac layout's remove container and regulaLayout section are hidden on
        // this screen.
        findViewById(R.id.person_details_ac_container_remove).setVisibility(View.GONE);
        findViewById(R.id.regulaLayout).setVisibility(View.GONE);

        mBuilder = new ProfileDetailsListItemsBuilder(this, mUpdatingUser, new PersonListItemsBuilder.OnUpdatePersonDataListener() {
            @Override
            public void onUpdatePerson(PersonData personData, boolean validationEnabled) {
                // This assignment is the only place the activity's copy follows the list edits,
                // and both save and retry read mUpdatingUser.
                mUpdatingUser = personData;
            }

            @Override
            public void onScrollToNewItem(int newItemPosition) {

            }
        }, true);
        // The builder is created before the RecyclerView so the helper can take its items as the
        // data source.
        mRecyclerView = new RecycleViewHelper.RecyclerBuilder().setActivity(this)
                .setLayoutResId(R.id.person_details_ac_recycler_view)
                .setItemBuilder(mBuilder).build();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateListItems();
    }

    private void updateListItems() {
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, mBuilder.getItems());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        addRequest(VolleyManager.INSTANCE.getUpdateProfileRequest(), new OnResponseListenerVolley() {
            @Override
            public void onSuccess(Object response) {
                removeProgressAndUnblockScreen();
                // The result intent puts the edited person under the same key used for the input
                // extra.
                setResult(RESULT_OK, new Intent().putExtra(EXTRAS_KEY_USER, mUpdatingUser));
                finish();
            }

            @Override
            public void onDataError(ErrorMessage error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_no_action");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                if (networkError == NetworkError.AuthError) {
                    // On an auth error, the same request and new params built from the current
                    // mUpdatingUser are passed to authorize instead of an error being shown.
                    authorize(VolleyManager.INSTANCE.getUpdateProfileRequest(), new UpdateProfileParams(mUpdatingUser));
                } else {
                    // The DIALOG_TAG_SAVE_PROFILE tag routes this dialog's button to
                    // onDialogButtonClick, which sends the save again with the current person.
                    showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_SAVE_PROFILE, "dialog_tag_no_action");
                }
            }
        });
    }

    private void requestSaveProfile() {
        // Full-screen progress is set before sending; the success, data-error and network-error
        // branches clear it, while the auth-error branch leaves it to authorize.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getUpdateProfileRequest().request(new UpdateProfileParams(mUpdatingUser));
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle data) {
        super.onDialogButtonClick(tag, data);
        // Only the save-profile retry tag is handled here; other tags reach only the superclass.
        switch (tag) {
            case DIALOG_TAG_SAVE_PROFILE:
                requestSaveProfile();
                break;
        }
    }

    @Override
    public void onHomeButtonClick() {
        // The keyboard is hidden before the superclass handles the cancel button.
        CommonUtils.hideKeyboard(ProfileDetailsActivity.this);
        super.onHomeButtonClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_details_ac;
    }
}
