/*
 * Base model that keeps its presenter and offers empty save and restore hooks, which Presenter
 * calls when the activity saves or rebuilds its state.
 */
package com.evtetec.android.basepages.mvp.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.evtetec.android.basepages.mvp.base.interfaces.ModelToPresenter;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToModel;

public abstract class Model implements PresenterToModel {
    private final ModelToPresenter presenter;

    public Model(ModelToPresenter presenter) {
        this.presenter = presenter;
    }

    @CallSuper
    @Override
    public void onSaveState(Bundle bundle) {

    }

    @CallSuper
    @Override
    public void onRestoreSavedState(Bundle bundle) {

    }

    protected ModelToPresenter getPresenter() {
        return presenter;
    }
}
