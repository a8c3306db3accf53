/*
 * Abstract fragment base whose back-press, home-button and debug-toast hooks do nothing until a
 * subclass overrides them.
 */
package com.evtetec.android.main.hotels.old;

import android.app.Fragment;

public abstract class BaseFragmentOld extends Fragment {

    public boolean onBackPress() {
        return false;
    }

    public boolean onHomeButtonClick() {
        return false;
    }

    public void showToastDebug(String message) {
    }

}
