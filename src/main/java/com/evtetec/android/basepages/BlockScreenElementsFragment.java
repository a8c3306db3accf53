/*
 * Fragment counterpart of the element-blocking flag. It saves the flag in the instance bundle and
 * replays it through the overridable blockScreenElements once the view exists.
 * checkElementNotBlocked guards clicks and shows a wait toast when blocked. The progress helpers
 * pair blocking with showing progress, and the error-dialog helpers unblock first and then show
 * the dialog.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;
import android.view.View;

import com.evtetec.android.R;

public abstract class BlockScreenElementsFragment extends ProgressesFragment {

    private static final String EXTRAS_KEY_IS_ELEMENTS_BLOCKED = "extras_key_is_elements_blocked";

    private boolean mIsElementsBlocked = false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays only on recreation; a new fragment starts unblocked and needs no replay.
        if (savedInstanceState != null) {
            restoreBlockScreenState();
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(EXTRAS_KEY_IS_ELEMENTS_BLOCKED)) {
            mIsElementsBlocked = savedInstanceState.getBoolean(EXTRAS_KEY_IS_ELEMENTS_BLOCKED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRAS_KEY_IS_ELEMENTS_BLOCKED, mIsElementsBlocked);
    }

    protected void restoreBlockScreenState() {
        blockScreenElements(mIsElementsBlocked);
    }

    protected void blockScreenElements(boolean block) {
        mIsElementsBlocked = block;
    }

    protected void setProgressAndBlockScreen(ProgressMode progressMode) {
        blockScreenElements(true);
        setProgressMode(progressMode);
    }

    protected void removeProgressAndUnblockScreen() {
        blockScreenElements(false);
        removeProgress();
    }

    /**
     * Returns false and shows the toast while blocked, so callers can abandon the click.
     */
    protected boolean checkElementNotBlocked() {
        if (mIsElementsBlocked) {
            showOnBlockedElementClickMessage();
            return false;
        }
        return true;
    }

    private void showOnBlockedElementClickMessage() {
        showToast(R.string.message_wait_until_loading_complete);
    }

    public void showDataErrorDialogAndUnblockScreen(int code, String errorMessage) {
        // Unlike the activity helper, this removes the progress and lifts the block before the
        // dialog appears.
        removeProgressAndUnblockScreen();
        showDataErrorDialog(code, errorMessage);
    }

    public void showInternetErrorDialogAndUnblockScreen(String title, String message) {
        removeProgressAndUnblockScreen();
        showInternetErrorDialog(title, message);
    }

}
