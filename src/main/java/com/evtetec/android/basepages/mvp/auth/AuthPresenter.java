/*
 * Presenter base for authorizing screens that reacts to a wrong email or password by ending the
 * request state and handing the message to SessionManager.
 */
package com.evtetec.android.basepages.mvp.auth;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.auth.interfaces.AuthModelToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenPresenter;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.common.utils.SessionManager;

public abstract class AuthPresenter extends BlockScreenPresenter implements AuthModelToPresenter {
    public AuthPresenter(BlockScreenPresenterToView view, Bundle extras) {
        super(view, extras);
    }

    @Override
    public void onIncorrectEmailOrPasswordError(int message) {
        // Runs before the session call so the inherited request state is finished while this
        // screen still has its context.
        onFinishRequest();
        SessionManager.clearAndDropTask(getContextForResources(), message);
    }
}
