/*
 * Screen calls a presenter makes on the main thread, along with the context and finish methods
 * from MvpContext.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

import androidx.annotation.MainThread;

public interface PresenterToView extends MvpContext {
    @MainThread
    void showToastDebug(String message);

    @MainThread
    void hideKeyboard();
}
