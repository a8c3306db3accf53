/*
 * Fragment counterpart of the open-screen analytics gate. On each resume it calls the
 * initOpenScreenEvent hook once while a pending flag is set, and it keeps the flag across
 * recreation in the saved-instance bundle. It re-arms the flag before starting an activity for a
 * result.
 */
package com.evtetec.android.basepages;

import android.content.Intent;
import android.os.Bundle;

public abstract class AnalyticFragment extends LifeCycleFragment {

    private static final String EXTRA_NEED_SEND_OPEN_SCREEN = "extra_need_send_open_screen";

    private boolean isNeedSendOpenScreen = true;

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // A missing key reads as false, so a restored fragment does not fire the event again.
        isNeedSendOpenScreen = savedInstanceState.getBoolean(EXTRA_NEED_SEND_OPEN_SCREEN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_NEED_SEND_OPEN_SCREEN, isNeedSendOpenScreen);
    }

    private void sendOpenScreenEvent() {
        if (isNeedSendOpenScreen) {
            // The hook returns nothing here, so the flag clears unconditionally after one call,
            // unlike the activity version.
            initOpenScreenEvent();
            isNeedSendOpenScreen = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sendOpenScreenEvent();
    }

    public final void startActivityForResultAndRestartAnalytic(Intent intent, int requestCode) {
        setFragmentReadyToSendOpenScreenAnalytic();
        startActivityForResult(intent, requestCode);
    }

    public void setFragmentReadyToSendOpenScreenAnalytic() {
        isNeedSendOpenScreen = true;
    }

    protected void initOpenScreenEvent() {
    }

}
