/*
 * Callback the authorization model uses to report a wrong email or password.
 */
package com.evtetec.android.basepages.mvp.auth.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;

public interface AuthModelToPresenter extends BlockScreenModelToPresenter {
    /**
     * The argument is passed on as a message resource, so it is an int, not text.
     */
    void onIncorrectEmailOrPasswordError(int message);
}
