/*
 * Keeps at most one progress indicator active, recorded in mCurrentProgressMode. It can be a
 * spinner dialog, the toolbar bar, a content view or a swipe refresh. setProgressMode hides the
 * old indicator through removeProgress, which always leaves NONE, and then shows the new one
 * through setCurrentProgressMode. The mode is saved with the instance state, so onCreate shows the
 * same indicator again after recreation. CONTENT and SWIPE show nothing until their views are
 * registered with setContentProgressBar or setSwipeLayout. Cancelling the cancellable dialog
 * resets the mode to NONE and calls onProgressDialogCancelled.
 */
package com.evtetec.android.basepages;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;

/**
 * Base activity which can operate with progress.
 * All actions with progress must be operated by it
 * for using right restoring after device rotation.
 */

public abstract class ProgressesActivity extends DialogsActivity {

    private static final String EXTRA_KEY_CURRENT_PROGRESS_MODE = "extra_key_current_progress_mode";
    /**
     * A fresh activity starts with no indicator shown.
     */
    private ProgressMode mCurrentProgressMode = ProgressMode.NONE;
    private ProgressDialog mProgressDialog;
    private View mContentProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before setCurrentProgressMode, which may show it. Any mode
        // restored through loadDataFromSaveInstanceState must already be set here. A setup hook
        // may already have created it through setProgressMode.
        if (mProgressDialog == null) initProgressDialog();
        setCurrentProgressMode();
    }

    /**
     * A spinner without number or percent text; outside touches never close it, while back-button
     * cancelling is set per mode.
     */
    protected  void initProgressDialog(){
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.message_loading));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setProgressNumberFormat(null);
        mProgressDialog.setProgressPercentFormat(null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle state) {
        super.loadDataFromSaveInstanceState(state);
        // Reads back the enum that onSaveInstanceState stored as a Serializable.
        mCurrentProgressMode = (ProgressMode) state.get(EXTRA_KEY_CURRENT_PROGRESS_MODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_KEY_CURRENT_PROGRESS_MODE, mCurrentProgressMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity.
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private void setCurrentProgressMode() {
        // NONE matches no case, so nothing is shown.
        switch (mCurrentProgressMode) {
            case FULL_SCREEN:
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                break;
            case FULL_SCREEN_CANCELLABLE:
                mProgressDialog.setCancelable(true);
                // The listener is removed again in removeProgress, so it stays with this mode
                // only.
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reset before the callback, so the cancelled dialog is neither saved nor
                        // shown again after recreation.
                        mCurrentProgressMode = ProgressMode.NONE;
                        ProgressesActivity.this.onProgressDialogCancelled();
                    }
                });

                mProgressDialog.show();
                break;
            case TOOLBAR:
                if (getToolBar() != null)
                    getToolBar().showProgressBar();
                break;
            case CONTENT:
                if (mContentProgressBar != null) mContentProgressBar.setVisibility(View.VISIBLE);
                break;
            case SWIPE:
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    protected void setProgressMode(ProgressMode mode) {
        // Repeating the current mode does nothing. E.g. going from TOOLBAR to CONTENT hides the
        // toolbar bar, passes through NONE and then shows the content view; setProgressMode(NONE)
        // acts as removeProgress.
        if (mCurrentProgressMode != mode) {
            if (mCurrentProgressMode != ProgressMode.NONE)
                removeProgress();
            mCurrentProgressMode = mode;
            if (mProgressDialog == null) initProgressDialog();
            setCurrentProgressMode();
        }
    }

    protected void removeProgress() {
        switch (mCurrentProgressMode) {
            case FULL_SCREEN:
                mProgressDialog.dismiss();
                break;
            case FULL_SCREEN_CANCELLABLE:
                mProgressDialog.setOnCancelListener(null);
                mProgressDialog.dismiss();
                break;
            case TOOLBAR:
                if (getToolBar() != null)
                    getToolBar().hideProgressBar();
                break;
            case CONTENT:
                if (mContentProgressBar != null) mContentProgressBar.setVisibility(View.GONE);
                break;
            case SWIPE:
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
        // Reset to NONE whichever indicator was hidden, including when its view was never
        // registered.
        mCurrentProgressMode = ProgressMode.NONE;
    }

    public void setContentProgressBar(View contentProgressBar) {
        // Only stores the view; an already active CONTENT mode is not shown on it until it is
        // applied again.
        mContentProgressBar = contentProgressBar;
    }

    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        mSwipeRefreshLayout = swipeLayout;
    }

    public void setProgressDialogMessage(@StringRes int message) {
        // Needs the dialog to exist, i.e. after onCreate or a setProgressMode call.
        mProgressDialog.setMessage(getString(message));
    }

    protected void onProgressDialogCancelled() {
        // By default a cancelled loading dialog closes the activity; override to keep it open.
        finish();
    }


}
