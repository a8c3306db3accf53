/*
 * Router base for block-screen pages. It fixes the router type to BlockScreenPresenterToRouter,
 * the type BlockScreenPresenter's getRouter casts to, and passes context and state on to
 * ProgressRouter.
 */
package com.evtetec.android.basepages.mvp.blockElements;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.android.basepages.mvp.progresses.ProgressRouter;

public abstract class BlockScreenRouter extends ProgressRouter implements BlockScreenPresenterToRouter{

    public BlockScreenRouter(MvpContext mvpContext, Bundle state) {
        super(mvpContext, state);
    }
}
