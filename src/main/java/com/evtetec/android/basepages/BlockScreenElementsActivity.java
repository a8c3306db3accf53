/*
 * Tracks whether the screen's interactive elements are blocked while progress or a warning dialog
 * is shown, and keeps that flag across recreation in the saved-instance bundle.
 * blockScreenElements is the single writer of the flag and is overridable, and
 * restoreBlockScreenState replays the stored value through it. Click handlers call
 * checkElementsNotBlocked, which shows a wait toast and returns false while blocked. Helpers pair
 * progress or dialog display with blocking or unblocking, and a dialog button tagged
 * DIALOG_TAG_UNBLOCK_SCREEN clears the block.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;

import com.evtetec.android.R;

public abstract class BlockScreenElementsActivity extends ProgressesActivity {

    protected static final String DIALOG_TAG_UNBLOCK_SCREEN = "dialog_tag_no_unblock_screen";

    private static final String EXTRA_IS_ELEMENTS_BLOCKED = "extra_is_elements_blocked";

    private boolean mIsElementsBlocked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replays the current flag through blockScreenElements so overrides can apply it after the
        // base onCreate has run.
        restoreBlockScreenState();
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Overwrites the field only when the key was saved; otherwise the current value stays.
        if (savedInstanceState.containsKey(EXTRA_IS_ELEMENTS_BLOCKED)) {
            mIsElementsBlocked = savedInstanceState.getBoolean(EXTRA_IS_ELEMENTS_BLOCKED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_ELEMENTS_BLOCKED, mIsElementsBlocked);
    }

    /**
     * Declared final so the replay cannot be skipped; subclasses customise by overriding
     * blockScreenElements.
     */
    protected final void restoreBlockScreenState() {
        blockScreenElements(mIsElementsBlocked);
    }

    protected void blockScreenElements(boolean block) {
        mIsElementsBlocked = block;
    }

    protected void setProgressAndBlockScreen(ProgressMode progressMode) {
        // Blocks before showing progress; removeProgressAndUnblockScreen reverses both steps.
        blockScreenElements(true);
        setProgressMode(progressMode);
    }

    protected void removeProgressAndUnblockScreen() {
        blockScreenElements(false);
        removeProgress();
    }

    /**
     * Guard for click handlers: true lets the action proceed, and false means the wait toast has
     * already been shown.
     */
    protected final boolean checkElementsNotBlocked() {
        if (mIsElementsBlocked) {
            showOnBlockedElementClickMessage();
            return false;
        }
        return true;
    }

    protected final boolean checkElementsNotBlockedWithoutMessage() {
        return !mIsElementsBlocked;
    }

    private void showOnBlockedElementClickMessage() {
        showToast(R.string.message_wait_until_loading_complete);
    }

    protected final void showDataErrorDialogAndUnblockScreen(int code, String errorMessage) {
        // The dialog is shown first; then the progress is removed and the block lifted.
        showDataErrorDialog(code, errorMessage);
        removeProgressAndUnblockScreen();
    }

    protected final void showInternetErrorDialogAndUnblockScreen(String title, String message) {
        showInternetErrorDialog(title, message);
        removeProgressAndUnblockScreen();
    }

    protected final void showActionWarningDialogAndUnblockScreen(int message, int buttonTextId,
                                                                 String tag) {
        showActionWarningDialog(message, buttonTextId, tag);
        removeProgressAndUnblockScreen();
    }

    protected final void showActionWarningDialogWithTitleAndUnblockScreen(int title, int titleId, int buttonTextId,
                                                                          String tag) {
        showCustomAlertDialog(title, titleId, buttonTextId, tag);
        removeProgressAndUnblockScreen();
    }

    protected final void showActionWarningDialogAndBlockScreen(int title, int message, String buttonText,
                                                               int cancelId, String tag) {
        // Resolves the title resource to a string and delegates to the CharSequence overload.
        showActionWarningDialogAndBlockScreen(getString(title), message, buttonText, cancelId, tag);
    }


    protected final void showActionWarningDialogAndBlockScreen(CharSequence title, int message, String buttonText,
                                                               int cancelId, String tag) {
        // Blocks without showing progress; the block stays until a DIALOG_TAG_UNBLOCK_SCREEN
        // button click or another unblocking call clears it.
        blockScreenElements(true);
        showActionWarningDialog(title, message, buttonText, cancelId, tag);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle args) {
        super.onDialogButtonClick(tag, args);
        // Any other tag leaves the block unchanged.
        switch (tag) {
            case DIALOG_TAG_UNBLOCK_SCREEN:
                blockScreenElements(false);
        }
    }

}
