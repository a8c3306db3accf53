/*
 * Base activity that ties the layout, presenter and toolbar together and forwards lifecycle events
 * to the presenter. onCreate sets the layout, builds the presenter from the intent extras, sets up
 * the toolbar and views, then either restores saved state or starts fresh. State saving and
 * activity results also go through the presenter. The finish methods let a router close this
 * screen, with or without a result.
 */
package com.evtetec.android.basepages.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToView;
import com.evtetec.android.basepages.mvp.base.interfaces.ViewToPresenter;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.core.utils.ViewExt;

public abstract class MvpLifeCycleActivity extends BaseActivity implements MvpContext, PresenterToView {
    private ViewToPresenter presenter;
    private PseudoToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The layout root must be a ViewGroup, or this cast throws; its bottom padding takes the
        // bottom inset.
        ViewExt.applyBottomInsetToPadding(
                (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // if there are no extras, an empty bundle is passed instead
        presenter = initPresenter(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());

        // Runs after the presenter exists, so toolbar and view setup can use getPresenter().
        mToolBar = onInitToolbar();

        onInitView();

        // Exactly one of these runs, and only after onInitView, so the presenter always sees views
        // that already exist.
        if (savedInstanceState != null) {
            presenter.restoreSavedState(savedInstanceState);
        } else {
            presenter.initBaseState();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only calls super; presenter state is restored in onCreate from the same bundle.
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract ViewToPresenter initPresenter(Bundle extras);

    public PseudoToolBar getToolBar() {
        return mToolBar;
    }

    protected PseudoToolBar onInitToolbar() {
        // Default is no toolbar, so getToolBar returns null unless a subclass overrides this.
        return null;
    }

    protected void onInitView() {

    }

    protected ViewToPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards the case where a result arrives before onCreate has set the presenter.
        if (presenter != null) {
            presenter.sendActivityResultToRouter(requestCode, resultCode, data);
        }
    }

    @Override
    public void finishWithResult(Intent data) {
        // Always reports RESULT_OK; finishWithoutResult sets no result code at all.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void finishWithoutResult() {
        finish();
    }

    @Override
    public void showToastDebug(String message) {
        super.showToastDebug(message);
    }

    @Override
    public void hideKeyboard() {
        CommonUtils.hideKeyboard(this);
    }

    @Override
    public Context getContextForCurrentView() {
        return this;
    }
}
