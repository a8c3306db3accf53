/*
 * Inflates the layout from getLayoutId and then runs overridable hooks, all empty by default, in a
 * fixed order: extras, saved state (only on recreation), view setup, toolbar, mock client, then
 * view refresh. Subclasses can rely on data being loaded before onInitView, and on the toolbar
 * from onInitToolbar being reachable through getToolBar from initMockClient onward.
 */
package com.evtetec.android.refactor.core.moxy.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.core.utils.ViewExt;

public abstract class LifecycleMoxyActivity extends BaseMoxyActivity {

    private PseudoToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The first child of the content frame is the root of the just-inflated layout, so this
        // must run after setContentView.
        ViewExt.applyBottomInsetToPadding(((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)));

        loadDataFromExtras();
        if (savedInstanceState != null) loadDataFromSaveInstanceState(savedInstanceState);
        onInitView();
        mToolBar = onInitToolbar();
        initMockClient();
        updateViewFromSource();
    }

    public PseudoToolBar getToolBar() {
        return mToolBar;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void loadDataFromExtras() {

    }

    protected void loadDataFromSaveInstanceState(@NonNull Bundle savedInstanceState) {

    }


    protected void onInitView() {

    }

    protected PseudoToolBar onInitToolbar() {
        return null;
    }

    protected void initMockClient() {

    }

    protected void updateViewFromSource() {

    }


}
