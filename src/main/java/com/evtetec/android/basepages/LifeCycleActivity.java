/*
 * Runs activity setup in onCreate as a fixed sequence of overridable hooks: it sets the layout
 * from getLayoutId, then loads extras, then saved state (only on recreation), builds the toolbar
 * and views, sets up the mock client and finally fills the views from data. Subclasses must supply
 * getLayoutId and override only the hooks they need.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;
import android.view.ViewGroup;

import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.core.utils.ViewExt;

public abstract class LifeCycleActivity extends BaseActivity {

    private PseudoToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The first child of android.R.id.content is the root of the layout just set, so this must
        // follow setContentView; ViewExt adds the bottom inset to its padding.
        ViewExt.applyBottomInsetToPadding((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        loadDataFromExtras();
        // Saved state is read after extras, so restored values can replace those taken from the
        // intent.
        if (savedInstanceState != null)
            loadDataFromSaveInstanceState(savedInstanceState);
        mToolBar = onInitToolbar();
        onInitView();
        initMockClient();
        updateViewFromSource();


    }

    public PseudoToolBar getToolBar() {
        return mToolBar;
    }

    /**
     * load data from extras
     */
    protected void loadDataFromExtras() {
    }

    /**
     * load data from saveInstanceState
     */
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
    }

    /**
     * init toolbar
     */
    protected PseudoToolBar onInitToolbar() {
        // The default of null means no toolbar, and getToolBar then returns null, so callers have
        // to check it.
        return null;
    }

    /**
     * init all views from layout
     */
    protected void onInitView() {
    }

    /**
     * update all views from data in data holder
     */
    protected void updateViewFromSource() {
    }

    protected void initMockClient() {
    }

    protected abstract int getLayoutId();
}
