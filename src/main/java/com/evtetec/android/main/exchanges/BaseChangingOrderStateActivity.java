/*
 * Base for screens that change an order state: leaving through the error dialog's button or, by
 * default, the back key ends the screen with RESULT_OK and a reload flag for the caller.
 */
package com.evtetec.android.main.exchanges;

import android.content.Intent;

import com.evtetec.android.basepages.VolleyActivityWithAuth;

public abstract class BaseChangingOrderStateActivity extends VolleyActivityWithAuth {

    protected void returnWithReloadOrder() {
        removeProgressAndUnblockScreen();
        Intent intent = new Intent();
        intent.putExtra("extras_key_reload_order", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void finishActivityByErrorDialogButton() {
        returnWithReloadOrder();
    }

    @Override
    public void onBackPressed() {
        if (isNeedToCatchBackPress()) {
            returnWithReloadOrder();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Subclasses return false to get the normal back behaviour, which finishes without this
     * result.
     */
    protected boolean isNeedToCatchBackPress() {
        return true;
    }

}
