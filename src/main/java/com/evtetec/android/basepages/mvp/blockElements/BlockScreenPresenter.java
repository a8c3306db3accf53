/*
 * Presenter base that blocks screen elements while a request runs. When onStartRequest arrives,
 * the request flag is raised, unless the caller passes false for locking, before the superclass
 * starts its progress handling. onFinishRequest clears the flag before the superclass finishes.
 * Subclasses call checkAreElementsBlockedByRequest before acting on user input, and by default a
 * blocked check also asks the view to show its wait message. The flag is saved to and restored
 * from the state Bundle, so it survives presenter recreation.
 */
package com.evtetec.android.basepages.mvp.blockElements;

import android.os.Bundle;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.basepages.mvp.progresses.ProgressPresenter;

public abstract class BlockScreenPresenter extends ProgressPresenter
        implements BlockScreenModelToPresenter, BlockScreenViewToPresenter, BlockScreenRouterToPresenter {

    private static final String EXTRAS_KEY_ARE_ELEMENTS_BLOCKED_BY_REQUEST = "extras_key_are_elements_blocked_by_request";

    private boolean areElementsBlockedByRequest = false;

    public BlockScreenPresenter(BlockScreenPresenterToView view, Bundle state) {
        super(view, state);
    }

    @Override
    public BlockScreenPresenterToView getView() {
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
        state.putBoolean(EXTRAS_KEY_ARE_ELEMENTS_BLOCKED_BY_REQUEST, areElementsBlockedByRequest);
    }

    @Override
    public void restoreSavedState(Bundle savedState) {
        super.restoreSavedState(savedState);
        areElementsBlockedByRequest = savedState.getBoolean(EXTRAS_KEY_ARE_ELEMENTS_BLOCKED_BY_REQUEST);
    }

    /**
     * Private, so only the request callbacks below change the flag; subclasses cannot block or
     * unblock by request directly.
     */
    private void blockScreenByRequest() {
        areElementsBlockedByRequest = true;
    }

    private void unblockScreenByRequest() {
        areElementsBlockedByRequest = false;
    }

    protected final boolean checkAreElementsBlockedByRequest() {
        return checkAreElementsBlockedByRequest(true);
    }

    /**
     * Reads the flag once and touches the view only when the flag is set. For example, blocked
     * with isMessageNeedToShow false returns true silently, while unblocked returns false and
     * never calls the view.
     */
    protected final boolean checkAreElementsBlockedByRequest(boolean isMessageNeedToShow) {
        boolean areBlocked = areElementsBlockedByRequest;
        if (areBlocked && isMessageNeedToShow) {
            getView().showBlockedElementByRequestMessage();
        }
        return areBlocked;
    }


    @Override
    public void onStartRequest(ProgressMode progressMode) {
        onStartRequest(progressMode, true);
    }


    @Override
    public void onStartRequest(ProgressMode progressMode, boolean isNeedToLockScreen) {
        // With isNeedToLockScreen false the progress still starts, but the flag keeps its previous
        // value, so a screen that is already blocked stays blocked.
        if (isNeedToLockScreen) {
            blockScreenByRequest();
        }
        super.onStartRequest(progressMode);
    }

    @Override
    public void onFinishRequest() {
        // Clears the flag unconditionally. The flag is one boolean, not a count, so if two locking
        // requests overlap, the first onFinishRequest unblocks the screen while the second is
        // still running.
        unblockScreenByRequest();
        super.onFinishRequest();
    }

    @Override
    public abstract BlockScreenPresenterToModel createModel();

    @Override
    public abstract BlockScreenPresenterToRouter createRouter(MvpContext mvpContext, Bundle state);
}
