/*
 * Base router that holds the screen's context and extras and closes the screen through the
 * MvpContext, with or without a result.
 */
package com.evtetec.android.basepages.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToRouter;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;

public abstract class Router implements PresenterToRouter {

    private final MvpContext mvpContext;
    /**
     * The bundle the presenter passed when it created the router; in MvpLifeCycleActivity that is
     * the intent extras or an empty bundle.
     */
    private final Bundle extras;

    public Router(MvpContext mvpContext, Bundle extras) {
        this.mvpContext = mvpContext;
        this.extras = extras;
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, RouterToPresenter presenter) {

    }

    protected final Context getMvpContextForNavigation() {
        return mvpContext.getContextForCurrentView();
    }

    @Override
    public final void returnWithoutResult() {
        mvpContext.finishWithoutResult();
    }

    @Override
    public final void returnWithResult(Intent data) {
        mvpContext.finishWithResult(data);
    }

    protected Bundle getExtras() {
        return extras;
    }
}
