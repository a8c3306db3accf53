/*
 * Calls a presenter makes on its router: close the screen, with or without an Intent result, and
 * handle activity results on the main thread.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

import android.content.Intent;

import androidx.annotation.MainThread;

public interface PresenterToRouter {
    @MainThread
    void returnWithoutResult();
    @MainThread
    void returnWithResult(Intent intent);

    @MainThread
    void onActivityResult(int requestCode, int resultCode, Intent data, RouterToPresenter presenter);
}
