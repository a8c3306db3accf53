/*
 * Fires a screen-open analytics event once per arming. onResume calls sendOpenScreenEvent, which
 * runs the initOpenScreenEvent hook only while the flag is set and clears the flag when the hook
 * returns true. A hook returning false keeps the flag, so the next resume tries again. The flag
 * survives recreation through the saved-state bundle, and startActivityForResultAndRestartAnalytic
 * re-arms it.
 */
package com.evtetec.android.refactor.core.moxy.activity;

import android.content.Intent;
import android.os.Bundle;

public abstract class AnalyticMoxyActivity extends LifecycleMoxyActivity {

    private final static String EXTRA_NEED_SEND_OPEN_SCREEN = "extra_need_send_open_screen";

    private boolean isNeedSendOpenScreen = true;

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Bundle.getBoolean returns false for a missing key, so a bundle without this entry
        // disarms the event.
        isNeedSendOpenScreen = savedInstanceState.getBoolean(EXTRA_NEED_SEND_OPEN_SCREEN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_NEED_SEND_OPEN_SCREEN, isNeedSendOpenScreen);
    }

    protected void sendOpenScreenEvent(){
        if(isNeedSendOpenScreen){
            if(initOpenScreenEvent()){
                isNeedSendOpenScreen = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendOpenScreenEvent();
    }

    protected boolean initOpenScreenEvent(){
        return true;
    }

    public final void startActivityForResultAndRestartAnalytic(Intent intent, int requestCode) {
        // The flag is set before launching, so the event fires again when this activity resumes
        // after the result.
        setActivityReadyToSendOpenScreenAnalytic();
        startActivityForResult(intent, requestCode);
    }

    public void setActivityReadyToSendOpenScreenAnalytic() {
        isNeedSendOpenScreen = true;
    }

}
