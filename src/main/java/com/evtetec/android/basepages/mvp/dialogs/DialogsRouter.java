/*
 * Abstract router for dialog screens: when the presenter asks to close the view because of an
 * error, it ends the screen through the inherited return-without-result path.
 */
package com.evtetec.android.basepages.mvp.dialogs;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.Router;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToRouter;

public abstract class DialogsRouter extends Router implements DialogsPresenterToRouter {

    public DialogsRouter(MvpContext mvpContext, Bundle extras) {
        super(mvpContext, extras);
    }

    @Override
    public void closeViewDueError() {
        // No error code or message is passed back, so callers learn only that the screen ended
        // without a result.
        returnWithoutResult();
    }
}
