/*
 * Sends a one-time open-screen analytics event from onResume while a pending flag is set, through
 * the overridable initOpenScreenEvent hook. The flag is kept in the saved-instance bundle, so
 * recreating the activity does not resend the event. It is armed again only by an explicit call,
 * as startActivityForResultAndRestartAnalytic does before launching a screen for a result.
 */
package com.evtetec.android.basepages;

import android.content.Intent;
import android.os.Bundle;

public abstract class AnalyticActivity extends LifeCycleActivity {

    private static final String EXTRA_NEED_SEND_OPEN_SCREEN = "extra_need_send_open_screen";

    private boolean isNeedSendOpenScreen = true;

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Bundle.getBoolean yields false when the key is absent, so a restored state without it
        // suppresses the event.
        isNeedSendOpenScreen = savedInstanceState.getBoolean(EXTRA_NEED_SEND_OPEN_SCREEN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_NEED_SEND_OPEN_SCREEN, isNeedSendOpenScreen);
    }

    protected void sendOpenScreenEvent() {
        if (isNeedSendOpenScreen) {
            // The flag clears only when the hook reports success; returning false retries on the
            // next onResume.
            if (initOpenScreenEvent()) {
                isNeedSendOpenScreen = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendOpenScreenEvent();
    }

    public final void startActivityForResultAndRestartAnalytic(Intent intent, int requestCode) {
        setActivityReadyToSendOpenScreenAnalytic();
        startActivityForResult(intent, requestCode);
    }

    public void setActivityReadyToSendOpenScreenAnalytic() {
        isNeedSendOpenScreen = true;
    }

    /**
     * The default hook reports success, so the flag clears after the first resume.
     */
    protected boolean initOpenScreenEvent() {
        return true;
    }

}
