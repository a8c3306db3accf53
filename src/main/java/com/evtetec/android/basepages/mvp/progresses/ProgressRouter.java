/*
 * Abstract router for progress screens that adds no behavior, only joining the request router to
 * the progress router interface and passing context and extras up.
 */
package com.evtetec.android.basepages.mvp.progresses;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToRouter;
import com.evtetec.android.basepages.mvp.requets.RequestsRouter;

public abstract class ProgressRouter extends RequestsRouter implements ProgressPresenterToRouter {
    public ProgressRouter(MvpContext mvpContext, Bundle extras) {
        super(mvpContext, extras);
    }
}
