/*
 * Base presenter that owns the model and router and acts as the link between them and the view.
 * The constructor builds the router from the view and extras, then the model. The view's lifecycle
 * calls for saving state, restoring state and activity results are passed on to the model or
 * router. Resource helpers read strings, dimensions and colors through the view's current context.
 */
package com.evtetec.android.basepages.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.evtetec.android.basepages.mvp.base.interfaces.ModelToPresenter;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToModel;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToRouter;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToView;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;
import com.evtetec.android.basepages.mvp.base.interfaces.ViewToPresenter;
import com.evtetec.core.common.utils.CommonUtils;

public abstract class Presenter implements ViewToPresenter, ModelToPresenter, RouterToPresenter {

    protected PresenterToView getView() {
        return view;
    }

    protected PresenterToRouter getRouter() {
        return router;
    }

    protected PresenterToModel getModel() {
        return model;
    }

    private final PresenterToModel model;
    private final PresenterToView view;
    private final PresenterToRouter router;

    public Presenter(PresenterToView view, Bundle extras) {
        this.view = view;
        // Runs from the constructor, so subclass fields are not yet set; getRouter() and
        // getModel() still return null here.
        this.router = createRouter(view, extras);
        // Created after the router, so createModel can already use getView() and getRouter(), but
        // subclass fields are still unset.
        this.model = createModel();
    }

    protected abstract PresenterToModel createModel();

    protected abstract PresenterToRouter createRouter(MvpContext context, Bundle extras);

    @CallSuper
    @Override
    public void saveState(Bundle bundle) {
        getModel().onSaveState(bundle);
    }

    @CallSuper
    @Override
    public void restoreSavedState(Bundle bundle) {
        getModel().onRestoreSavedState(bundle);
    }

    @CallSuper
    @Override
    public void sendActivityResultToRouter(int requestCode, int resultCode, Intent data) {
        // Passes itself so the router can call back into this presenter as a RouterToPresenter.
        router.onActivityResult(requestCode, resultCode, data, this);
    }

    /**
     * Every resource helper below goes through this, so they all need a live view context.
     */
    protected final Context getContextForResources() {
        return getView().getContextForCurrentView();
    }

    protected final String getString(int resource) {
        return getContextForResources().getString(resource);
    }

    protected final int getSizeInDimensions(int resource) {
        return CommonUtils.getDimensions(getContextForResources(), resource);
    }

    protected final int getColor(int resource) {
        return getContextForResources().getResources().getColor(resource);
    }
}
