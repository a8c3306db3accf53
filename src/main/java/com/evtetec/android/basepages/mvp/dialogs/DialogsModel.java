/*
 * Model base for pages whose presenter shows dialogs. It narrows getPresenter to
 * DialogsModelToPresenter so subclasses can reach dialog-related presenter calls. Its state hooks
 * only forward the Bundle to Model.
 */
package com.evtetec.android.basepages.mvp.dialogs;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.Model;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsModelToPresenter;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToModel;

public abstract class DialogsModel extends Model implements DialogsPresenterToModel {


    public DialogsModel(DialogsModelToPresenter presenter) {
        super(presenter);
    }

    @Override
    public DialogsModelToPresenter getPresenter() {
        // The cast relies on the constructor having received a DialogsModelToPresenter.
        return ((DialogsModelToPresenter) super.getPresenter());
    }

    @Override
    public void onSaveState(Bundle onStore) {
        super.onSaveState(onStore);
    }

    @Override
    public void onRestoreSavedState(Bundle state) {
        super.onRestoreSavedState(state);
    }
}
