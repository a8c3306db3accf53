/*
 * Lets the user edit one person as a policy holder and returns the edited PersonData to the
 * caller. The person arrives under EXTRAS_KEY_POLICY_HOLDER and is stored under the same key when
 * the screen is recreated. Each edit reported by PolicyHolderListItemsBuilder replaces it. Tapping
 * the toolbar save button validates the current person with PersonUtils and, only when it is
 * valid, sets it as the RESULT_OK data and finishes.
 */
package com.evtetec.android.main.additionalServices.policyHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.person.PersonListItemsBuilder;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.refactor.model.passenger.PersonData;

public class PolicyHolderActivity extends VolleyActivityWithAuth {

    public static final String EXTRAS_KEY_POLICY_HOLDER = "extras_key_policy_holder";
    /**
     * Request code that callers pass to startActivityForResult to recognise this screen's result.
     */
    public static final int REQUEST_CODE = 850;

    private PolicyHolderListItemsBuilder mBuilder;
    private RecyclerView mRecyclerView;
    /**
     * The person being edited. Save reads it, the builder listener writes it and the saved state
     * stores it, so it holds the latest edit.
     */
    private PersonData mUpdatingPolicyHolder;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mUpdatingPolicyHolder = (PersonData) getSerializableExtra(EXTRAS_KEY_POLICY_HOLDER);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mUpdatingPolicyHolder = (PersonData) savedInstanceState.getSerializable(EXTRAS_KEY_POLICY_HOLDER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRAS_KEY_POLICY_HOLDER, mUpdatingPolicyHolder);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.person_details_ac_toolbar);
        toolBar.setTitle(R.string.title_policy_holder);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);

        toolBar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(PolicyHolderActivity.this);

                // Save does nothing while checkElementsNotBlocked returns false.
                if (checkElementsNotBlocked()) {
                    int stringResId = PersonUtils.isPersonValidForPolicyHolder(mUpdatingPolicyHolder);

                    // -1 means the person data is valid, otherwise it is an error message resource
                    if (stringResId != -1){
                        showToast(stringResId);
                    } else {
                        Intent intent = new Intent();
                        // The result uses the same key as the input extra, so a caller reads it
                        // back with EXTRAS_KEY_POLICY_HOLDER.
                        intent.putExtra(EXTRAS_KEY_POLICY_HOLDER, mUpdatingPolicyHolder);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        return toolBar;
    }

    @Override
    public void onHomeButtonClick() {
        // Hides the keyboard before the base home handling, as the save path also does.
        CommonUtils.hideKeyboard(PolicyHolderActivity.this);
        super.onHomeButtonClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_details_ac;
    }


    @Override
    protected void onInitView() {
        super.onInitView();

        // The shared person layout has a remove block and a second section that this screen hides,
        // leaving only the editable list.
        findViewById(R.id.person_details_ac_container_remove).setVisibility(View.GONE);
        findViewById(R.id.regulaLayout).setVisibility(View.GONE);

        mBuilder = new PolicyHolderListItemsBuilder(this, mUpdatingPolicyHolder, new PersonListItemsBuilder.OnUpdatePersonDataListener() {
            @Override
            public void onUpdatePerson(PersonData newObject, boolean isNotValid) {
                // Each edit replaces the held person even when isNotValid is true, because
                // validity is checked only on save.
                mUpdatingPolicyHolder = newObject;
            }

            @Override
            public void onScrollToNewItem(int position) {
            }

        }, true);

        // The builder becomes the item source for the recycler found by
        // person_details_ac_recycler_view.
        mRecyclerView = new RecycleViewHelper.
                RecyclerBuilder().
                setActivity(this).
                setLayoutResId(R.id.person_details_ac_recycler_view).
                setItemBuilder(mBuilder).
                build();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Rebuilds the rows from the builder so the list shows the current person.
        updateListItems();
    }

    private void updateListItems(){
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, mBuilder.getItems());
    }
}
