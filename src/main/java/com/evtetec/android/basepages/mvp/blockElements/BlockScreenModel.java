/*
 * Model base for block-screen pages. It ties a ProgressModel to a BlockScreenModelToPresenter, so
 * subclasses can call onStartRequest with a screen-lock flag through getPresenter. The state hooks
 * only pass their Bundle on to the superclass and add no keys of their own.
 */
package com.evtetec.android.basepages.mvp.blockElements;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.android.basepages.mvp.progresses.ProgressModel;

public abstract class BlockScreenModel extends ProgressModel implements BlockScreenPresenterToModel{

    public BlockScreenModel(BlockScreenModelToPresenter presenter) {
        super(presenter);
    }

    @Override
    public BlockScreenModelToPresenter getPresenter() {
        return ((BlockScreenModelToPresenter) super.getPresenter());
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
