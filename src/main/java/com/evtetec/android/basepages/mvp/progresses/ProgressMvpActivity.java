/*
 * Abstract activity base that draws whichever progress indicator the presenter asks for: a toolbar
 * spinner, a blocking or cancellable full-screen dialog, a content view, or the swipe-refresh
 * indicator. The presenter calls showProgress and later removeProgress with the same mode, and
 * each mode touches only its own widget. Subclasses must register the content view and swipe
 * layout through the setters, or those modes do nothing. Both full-screen modes share one lazily
 * created dialog, and cancelling it is reported back to the presenter.
 */
package com.evtetec.android.basepages.mvp.progresses;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToView;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressViewToPresenter;
import com.evtetec.android.basepages.mvp.requets.RequestsMvpActivity;

/**
 * вью , которое поддерживает отображение прогресса
 */
public abstract class ProgressMvpActivity extends RequestsMvpActivity implements ProgressPresenterToView {

    /**
     * диалог прогрессбара
     */
    private ProgressDialog progressDialog;

    /**
     * прогрессбар
     */
    private View contentProgressBar;

    /**
     * Progress для свайпа
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected ProgressViewToPresenter getPresenter() {
        return (ProgressViewToPresenter) super.getPresenter();
    }


    @Override
    protected abstract ProgressViewToPresenter initPresenter(Bundle extras);

    /**
     * Built on first use and then reused by both full-screen modes, so any flag or listener set
     * for one mode stays until the other mode overwrites it.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = initProgressDialog();
        }
        return progressDialog;
    }

    /**
     * настройки диалога прогрессбара
     */
    protected ProgressDialog initProgressDialog() {
        // Subclasses may override this to restyle the dialog. Spinner style with both formats
        // cleared shows only the loading message, and because touching outside never closes it,
        // Back is the only way to cancel in the cancellable mode.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.message_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The field is checked directly so a dialog is not built only to be dismissed. A dialog
        // still showing when the activity is destroyed is closed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            getProgressDialog().dismiss();
        }
    }


    /**
     * отображает длительную операцию над данными
     */
    @Override
    public final void showProgress(ProgressMode progressMode) {
        // NONE, or any mode without a case, does nothing.
        switch (progressMode) {
            case TOOLBAR: {
                if (getToolBar() != null){
                    getToolBar().showProgressBar();
                }
                break;
            }
            case FULL_SCREEN: {
                // Reset to non-cancelable because the shared dialog may still carry the flag set
                // by the cancellable mode.
                getProgressDialog().setCancelable(false);
                getProgressDialog().show();
                break;
            }
            case FULL_SCREEN_CANCELLABLE: {
                getProgressDialog().setCancelable(true);
                // A Back press goes to onProgressDialogCancelled, which lets the presenter reset
                // its mode to NONE and cancel the current request.
                getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onProgressDialogCancelled();
                    }
                });
                getProgressDialog().show();
                break;
            }
            case CONTENT: {
                // Stays null until a subclass calls setContentProgressBar, and the mode is skipped
                // until then.
                if (contentProgressBar != null) {
                    contentProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case SWIPE: {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                break;
            }
        }
    }


    /**
     * убирает длительные операции над данными
     */
    @Override
    public final void removeProgress(ProgressMode progressMode) {
        switch (progressMode) {
            case TOOLBAR: {
                if (getToolBar() != null){
                    getToolBar().hideProgressBar();
                }
                break;
            }
            case FULL_SCREEN: {
                getProgressDialog().dismiss();
                break;
            }
            case FULL_SCREEN_CANCELLABLE: {
                // Clearing the listener stops the shared dialog from carrying it into a later
                // FULL_SCREEN show.
                getProgressDialog().setOnCancelListener(null);
                getProgressDialog().dismiss();
                break;
            }
            case CONTENT: {
                if (contentProgressBar != null) {
                    contentProgressBar.setVisibility(View.GONE);
                }
                break;
            }
            case SWIPE: {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            }
        }
    }

    /**
     * устанавливает прогрессбар контента
     */
    protected final void setContentProgressBar(View contentProgressBar) {
        this.contentProgressBar = contentProgressBar;
    }

    /**
     * устанавливает разметку для свайпа
     */
    protected final void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        this.swipeRefreshLayout = swipeLayout;
    }

    /**
     * действие, когда пользователь закрыл диалог прогрессбара
     */
    protected final void onProgressDialogCancelled() {
        getPresenter().handleCancelProgress();
    }


}
