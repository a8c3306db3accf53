/*
 * Router base for request-handling screens; it adds nothing to DialogsRouter beyond declaring the
 * RequestsPresenterToRouter contract.
 */
package com.evtetec.android.basepages.mvp.requets;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.DialogsRouter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToRouter;

public abstract class RequestsRouter extends DialogsRouter implements RequestsPresenterToRouter {

    public RequestsRouter(MvpContext context, Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }


}
