/*
 * Presenter base that keeps an "elements blocked by action" flag, which subclasses raise with
 * blockScreenByAction, clear with unblockScreenByAction and read with
 * checkAreElementsBlockedForActions. Unlike BlockScreenPresenter, nothing here ties the flag to
 * the start or finish of a request, so it changes only when a subclass calls those methods. The
 * flag survives recreation: saveState writes it into the Bundle after the superclass has written
 * its own entries, and restoreSavedState reads it back the same way. The getters narrow the
 * inherited view, router and model to the block-screen interfaces.
 */
package com.evtetec.android.basepages.mvp.blockElements;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.basepages.mvp.progresses.ProgressPresenter;

public abstract class BlockScreenByActionPresenter extends ProgressPresenter
        implements BlockScreenModelToPresenter, BlockScreenViewToPresenter, BlockScreenRouterToPresenter{


    private static final String EXTRAS_KEY_ARE_ELEMENTS_BLOCKED_BY_ACTION = "extras_key_are_elements_blocked_by_action";

    /**
     * Starts false, so a fresh presenter with no saved state leaves elements usable.
     */
    private boolean areElementsBlockedByAction = false;

    public BlockScreenByActionPresenter(BlockScreenPresenterToView view, Bundle state) {
        super(view, state);
    }

    @Override
    public BlockScreenPresenterToView getView() {
        // The cast expects the stored view to implement BlockScreenPresenterToView, which the
        // constructor's parameter type guarantees for the view passed in.
        return ((BlockScreenPresenterToView) super.getView());
    }

    @Override
    public BlockScreenPresenterToRouter getRouter() {
        return ((BlockScreenPresenterToRouter) super.getRouter());
    }

    @Override
    public BlockScreenPresenterToModel getModel() {
        return ((BlockScreenPresenterToModel) super.getModel());
    }

    @Override
    public void saveState(Bundle state) {
        super.saveState(state);
        state.putBoolean(EXTRAS_KEY_ARE_ELEMENTS_BLOCKED_BY_ACTION, areElementsBlockedByAction);
    }

    @Override
    public void restoreSavedState(Bundle savedState) {
        super.restoreSavedState(savedState);
        // Bundle.getBoolean returns false when the key is absent, so a bundle without this entry
        // restores the screen as unblocked.
        areElementsBlockedByAction = savedState.getBoolean(EXTRAS_KEY_ARE_ELEMENTS_BLOCKED_BY_ACTION);
    }

    protected final void blockScreenByAction() {
        areElementsBlockedByAction = true;
    }

    protected final void unblockScreenByAction() {
        areElementsBlockedByAction = false;
    }

    protected final boolean checkAreElementsBlockedForActions() {
        return areElementsBlockedByAction;
    }

    @Override
    protected void showCustomAlertDialog(DialogsPresenter.DialogParams dialogParams) {
        super.showCustomAlertDialog(dialogParams);
    }

    /**
     * Subclasses must return a BlockScreenPresenterToModel, because getModel casts the stored
     * model to that type.
     */
    @Override
    public abstract BlockScreenPresenterToModel createModel();

    @Override
    public abstract BlockScreenPresenterToRouter createRouter(MvpContext mvpContext, Bundle state);
}
