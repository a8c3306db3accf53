/*
 * Lifecycle calls the activity makes on its presenter; MvpLifeCycleActivity calls initBaseState on
 * a fresh start and restoreSavedState when it is rebuilt.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.MainThread;

public interface ViewToPresenter {
    @MainThread
    void initBaseState();

    @MainThread
    void saveState(Bundle outState);

    @MainThread
    void restoreSavedState(Bundle savedInstanceState);

    @MainThread
    void sendActivityResultToRouter(int requestCode, int resultCode, Intent data);
}
