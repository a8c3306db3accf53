/*
 * Abstract model for screens with progress operations that adds nothing to the request model's
 * behavior. It narrows the presenter type, and its save and restore hooks only hand the bundle to
 * the parent.
 */
package com.evtetec.android.basepages.mvp.progresses;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressModelToPresenter;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToModel;
import com.evtetec.android.basepages.mvp.requets.RequestsModel;

/**
 * модель с поддержкой прогресс операций
 */
public abstract class ProgressModel extends RequestsModel implements ProgressPresenterToModel {

    public ProgressModel(ProgressModelToPresenter presenter) {
        super(presenter);
    }

    @Override
    public ProgressModelToPresenter getPresenter() {
        // The cast holds because the constructor accepts only a ProgressModelToPresenter.
        return (ProgressModelToPresenter) super.getPresenter();
    }

    //***********сохранение состояния**********************************

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
    }

    @Override
    public void onRestoreSavedState(Bundle savedState) {
        super.onRestoreSavedState(savedState);
    }

}
