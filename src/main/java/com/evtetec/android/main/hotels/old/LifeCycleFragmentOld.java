/*
 * Runs a fixed sequence of overridable hooks over the fragment lifecycle, so a subclass only fills
 * in the steps it needs. Creation loads extras first and saved state second, and inflation is
 * handed to the abstract inflateFragmentView. Once the view exists, the toolbar, view setup, mock
 * client and source-update hooks run in that order. The toolbar returned by the hook is kept and
 * handed out by getToolBar, which returns null unless a subclass supplies one.
 */
package com.evtetec.android.main.hotels.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.android.common.views.PseudoToolBar;

public abstract class LifeCycleFragmentOld extends BaseFragmentOld {

    private PseudoToolBar mToolBar;

    protected abstract View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void loadDataFromExtras() {}

    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {}

    protected PseudoToolBar onInitToolbar(View view) {
        return null;
    }

    protected void onInitView(View rootView) {}

    protected void initMockClient(View v) {}

    protected void updateViewFromSource() {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadDataFromExtras();

        // Saved state exists only when the fragment is recreated, so its hook runs after the
        // extras and can override them.
        if (savedInstanceState != null) {
            loadDataFromSaveInstanceState(savedInstanceState);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        mToolBar = onInitToolbar(getView());
        onInitView(getView());
        initMockClient(getView());
        updateViewFromSource();
        initMockClient(v);

    }

    public PseudoToolBar getToolBar() {
        return mToolBar;
    }


}
