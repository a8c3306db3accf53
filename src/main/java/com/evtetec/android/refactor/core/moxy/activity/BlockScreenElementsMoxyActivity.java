/*
 * Tracks whether screen elements are blocked during loading or a pending dialog, on top of the
 * progress display. The flag is saved in and restored from the instance bundle, and onCreate
 * reapplies it through blockScreenElements, which subclasses can override to act on their views.
 * Click handlers call checkElementsNotBlocked, which shows a wait toast and returns false while
 * blocked. The ...AndUnblockScreen helpers show a dialog, then clear both progress and block.
 * showActionWarningDialogAndBlockScreen keeps the screen blocked until a dialog button with
 * DIALOG_TAG_UNBLOCK_SCREEN is clicked.
 */
package com.evtetec.android.refactor.core.moxy.activity;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;

public abstract class BlockScreenElementsMoxyActivity extends ProgressMoxyActivity {

    /**
     * A dialog button click carrying this request tag clears the block in onDialogButtonClick.
     */
    protected final static String DIALOG_TAG_UNBLOCK_SCREEN = "dialog_tag_no_unblock_screen";

    private static final String EXTRA_IS_ELEMENTS_BLOCKED = "extra_is_elements_blocked";

    /**
     * Set to true only by the block helpers or by restored state; false otherwise.
     */
    private boolean mIsElementsBlocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so blockScreenElements is called with the flag value present
        // at that point.
        restoreBlockScreenState();
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // The containsKey check keeps the current value when the bundle has no entry.
        if (savedInstanceState.containsKey(EXTRA_IS_ELEMENTS_BLOCKED)) {
            mIsElementsBlocked = savedInstanceState.getBoolean(EXTRA_IS_ELEMENTS_BLOCKED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_ELEMENTS_BLOCKED, mIsElementsBlocked);
    }

    protected final void restoreBlockScreenState() {
        blockScreenElements(mIsElementsBlocked);
    }

    /**
     * All runtime block changes go through here, so an override should call super to keep
     * checkElementsNotBlocked in step.
     */
    protected void blockScreenElements(boolean isBlocked) {
        mIsElementsBlocked = isBlocked;
    }

    protected void setProgressAndBlockScreen(ProgressMode progressMode) {
        blockScreenElements(true);
        setProgressMode(progressMode);
    }

    protected void removeProgressAndUnblockScreen() {
        blockScreenElements(false);
        removeProgress();
    }

    protected final boolean checkElementsNotBlocked() {
        // While blocked, the click is refused: the toast appears and callers get false.
        if (mIsElementsBlocked) {
            showOnBlockedElementClickMessage();
            return false;
        }
        return true;
    }

    private void showOnBlockedElementClickMessage() {
        showToast(R.string.message_wait_until_loading_complete);
    }

    protected final void showDataErrorDialogAndUnblockScreen(int errorCode, String errorMessage) {
        showDataErrorDialog(errorCode, errorMessage);
        // The dialog is shown first, then progress and block are cleared together.
        removeProgressAndUnblockScreen();
    }

    protected final void showInternetErrorDialogAndUnblockScreen(String buttonConnect, String buttonNotConnect) {
        showInternetErrorDialog(buttonConnect, buttonNotConnect);
        removeProgressAndUnblockScreen();
    }

    protected final void showActionWarningDialogAndUnblockScreen(int messageId, int textId, String okText) {
        showActionWarningDialog(messageId, textId, okText);
        removeProgressAndUnblockScreen();
    }

    protected final void showActionWarningDialogWithTitleAndUnblockScreen(int messageId, int titleId, int textId, String okText) {
        showCustomAlertDialog(messageId, titleId, textId, okText);
        removeProgressAndUnblockScreen();
    }

    protected final void showActionWarningDialogAndBlockScreen(int titleId, int textId, String okTite, int requestId, String cancelTitle) {
        // Resolves the title resource to text and delegates to the CharSequence overload.
        showActionWarningDialogAndBlockScreen(getString(titleId), textId, okTite, requestId, cancelTitle);
    }

    protected final void showActionWarningDialogAndBlockScreen(CharSequence title, int textId, String okTitle, int requestId, String cancelTitle) {
        // Blocking comes before the dialog, so clicks are refused until an unblock-tagged button
        // clears the flag.
        blockScreenElements(true);
        showActionWarningDialog(title, textId, okTitle, requestId, cancelTitle);
    }

    @Override
    protected void onDialogButtonClick(String requestTag, Bundle bundle) {
        super.onDialogButtonClick(requestTag, bundle);
        // Only the unblock tag clears the flag; any other tag leaves the block as it was, after
        // the superclass handling has run.
        switch (requestTag) {
            case DIALOG_TAG_UNBLOCK_SCREEN: {
                blockScreenElements(false);
            }
        }
    }

}
