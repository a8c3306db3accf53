/*
 * Tracks one progress indicator mode at a time and maps it to a progress dialog, the toolbar's
 * bar, a registered content view or a swipe-refresh layout. The mode is saved with the instance
 * state and shown again in onCreate. setProgressMode removes the previous indicator before showing
 * the new one. A cancel of the cancellable dialog resets the mode and calls
 * onProgressDialogCancelled, which finishes the activity by default.
 */
package com.evtetec.android.refactor.core.moxy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;

public abstract class ProgressMoxyActivity extends DialogsMoxyActivity {

    private static final String EXTRA_KEY_CURRENT_PROGRESS_MODE = "extra_key_current_progress_mode";

    private ProgressMode mCurrentProgressMode = ProgressMode.NONE;
    private ProgressDialog mProgressDialog;
    private View mContentProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before setCurrentProgressMode, which shows it for the full-screen
        // modes. The mode is NONE unless loadDataFromSaveInstanceState restored another. A setup
        // hook may already have created it through setProgressMode.
        if (mProgressDialog == null) initProgressDialog();

        setCurrentProgressMode();
    }

    protected void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.message_loading));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setProgressNumberFormat(null);
        mProgressDialog.setProgressPercentFormat(null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void loadDataFromSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restores the mode written with putSerializable in onSaveInstanceState.
        mCurrentProgressMode = (ProgressMode) savedInstanceState.get(EXTRA_KEY_CURRENT_PROGRESS_MODE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_KEY_CURRENT_PROGRESS_MODE, mCurrentProgressMode);
    }

    /**
     * Dismisses a showing dialog so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows the indicator for the current mode; NONE has no case and shows nothing. The toolbar,
     * content and swipe modes do nothing if their view is not available yet, so register views
     * with setContentProgressBar or setSwipeLayout before setting those modes.
     */
    private void setCurrentProgressMode() {
        switch (mCurrentProgressMode) {
            case FULL_SCREEN:
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                break;
            case FULL_SCREEN_CANCELLABLE:
                mProgressDialog.setCancelable(true);
                mProgressDialog.setOnCancelListener(dialogInterface -> {
                    // Resetting to NONE first means the dismissed dialog is not saved as active
                    // and is not dismissed again by a later removeProgress.
                    mCurrentProgressMode = ProgressMode.NONE;
                    onProgressDialogCancelled();
                });
                mProgressDialog.show();
                break;
            case TOOLBAR:
                if (getToolBar() != null) getToolBar().showProgressBar();
                break;
            case CONTENT:
                if (mContentProgressBar != null) mContentProgressBar.setVisibility(View.VISIBLE);
                break;
            case SWIPE:
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Setting the current mode again does nothing. For example, going from TOOLBAR to CONTENT
     * hides the toolbar bar, then shows the content view, while going to NONE only removes the old
     * indicator.
     */
    protected void setProgressMode(ProgressMode progressMode) {
        if (mCurrentProgressMode != progressMode) {
            if (mCurrentProgressMode != ProgressMode.NONE) removeProgress();
            mCurrentProgressMode = progressMode;
            if (mProgressDialog == null) initProgressDialog();
            setCurrentProgressMode();
        }
    }

    /**
     * Hides whichever indicator the current mode shows and always leaves the mode at NONE.
     */
    protected void removeProgress() {
        switch (mCurrentProgressMode) {
            case FULL_SCREEN:
                mProgressDialog.dismiss();
                break;
            case FULL_SCREEN_CANCELLABLE:
                // Drops the cancel listener so it cannot reset the mode or finish the activity if
                // the dialog is later shown in another mode.
                mProgressDialog.setOnCancelListener(null);
                mProgressDialog.dismiss();
                break;
            case TOOLBAR:
                if (getToolBar() != null) getToolBar().hideProgressBar();
                break;
            case CONTENT:
                if (mContentProgressBar != null) mContentProgressBar.setVisibility(View.GONE);
                break;
            case SWIPE:
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        }
        mCurrentProgressMode = ProgressMode.NONE;
    }

    public void setContentProgressBar(View contentProgressBar) {
        mContentProgressBar = contentProgressBar;
    }

    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        mSwipeRefreshLayout = swipeLayout;
    }

    /**
     * Relies on the dialog already existing, which onCreate guarantees.
     */
    public void setProgressDialogMessage(int messageRes){
        mProgressDialog.setMessage(getString(messageRes));
    }

    /**
     * Default reaction to a user cancelling the cancellable dialog; override to stay on the
     * screen.
     */
    protected void onProgressDialogCancelled(){finish();}
}
