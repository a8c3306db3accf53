/*
 * Splits setup across fragment callbacks in a fixed hook order. onCreate loads extras and then
 * saved state, the latter only on recreation. onCreateView leaves inflation to the abstract
 * inflateFragmentView. onViewCreated builds the toolbar and views, sets up the mock client and
 * fills the views from data. Subclasses override only the hooks they need.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evtetec.android.common.views.PseudoToolBar;

public abstract class LifeCycleFragment extends BaseFragment {
    private PseudoToolBar mToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is loaded in onCreate, before any view exists, so the view hooks in onViewCreated
        // can already use it.
        loadDataFromExtras();
        if (savedInstanceState != null)
            loadDataFromSaveInstanceState(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaceState) {
        return inflateFragmentView(inflater, container, savedInstaceState);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle instanceState) {
        // The toolbar is built first so that onInitView and updateViewFromSource can reach it
        // through getToolBar.
        mToolBar = onInitToolbar(getView());
        onInitView(getView());
        initMockClient(getView());
        updateViewFromSource();
        initMockClient(view);
    }

    public PseudoToolBar getToolBar() {
        return mToolBar;
    }

    /**
     * load data in fragment form extras
     */
    protected void loadDataFromExtras() {
    }

    /**
     * load data in fragment from saveInstanceState
     */
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
    }

    /**
     * inflate layout
     *
     * @return view for this fragment
     */
    protected abstract View inflateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstaceState);

    /**
     * init toolbar
     */
    protected PseudoToolBar onInitToolbar(View view) {
        // The default of null leaves the fragment without a toolbar; getToolBar then returns null.
        return null;
    }

    /**
     * init all views from layout
     */
    protected void onInitView(View rootView) {
    }

    /**
     * update all views from data in data holder
     */
    protected void updateViewFromSource() {
    }

    protected void initMockClient(View view) {
    }


}
