/*
 * Calls a presenter makes on its model to save and restore state on the main thread.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

import android.os.Bundle;

import androidx.annotation.MainThread;

public interface PresenterToModel {
    @MainThread
    void onSaveState(Bundle bundle);
    @MainThread
    void onRestoreSavedState(Bundle bundle);
}
