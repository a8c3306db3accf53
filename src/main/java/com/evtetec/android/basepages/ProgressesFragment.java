package com.evtetec.android.basepages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;

/**
 * Shows at most one progress indicator at a time, tracked by mCurrentProgressMode. The mode is
 * saved in the instance state so the same indicator can be shown again after the view is
 * recreated.
 */
public abstract class ProgressesFragment extends DialogsFragment {

    private static final String EXTRA_KEY_CURRENT_PROGRESS_MODE = "extra_key_current_progress_mode";

    /**
     * Диалоговое окно используемое для отображения полноэкранной загрузки
     */
    private ProgressDialog mProgressDialog;

    /**
     * View контента, который следует отображать/показывать в зависимости от состояния загрузки
     */
    private View mContentProgressBar;

    /**
     * Используемый SwipeLayout
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Текущий режим отображения прогресса
     */
    private ProgressMode mCurrentProgressMode = ProgressMode.NONE;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a recreated view shows the stored mode again. A new view starts with NONE and shows
        // nothing.
        if (savedInstanceState != null) {
            restoreProgressMode();
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        // The dialog needs getActivity(), so it is built here. setProgressDialogMessage and the
        // two full-screen modes use it, so they must not run before onInitView.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.message_loading));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Null formats hide the number and percent text, leaving only the spinner and the message.
        mProgressDialog.setProgressNumberFormat(null);
        mProgressDialog.setProgressPercentFormat(null);
        mProgressDialog.setCancelable(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // This gives null when the key is absent. Both switches skip null, and removeProgress then
        // sets it to NONE.
        mCurrentProgressMode = (ProgressMode) savedInstanceState.get(
                EXTRA_KEY_CURRENT_PROGRESS_MODE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The enum is stored as a Serializable and cast back on restore.
        outState.putSerializable(EXTRA_KEY_CURRENT_PROGRESS_MODE, mCurrentProgressMode);
    }

    private void restoreProgressMode() {
        setCurrentProgressMode();
    }

    /**
     * Applies mCurrentProgressMode without hiding anything first. NONE and null show nothing. A
     * content view or swipe layout that has not been set yet is skipped without failing.
     */
    private void setCurrentProgressMode() {
        if (mCurrentProgressMode != null) {
            switch (mCurrentProgressMode) {
                case FULL_SCREEN_CANCELLABLE:
                    mProgressDialog.show();
                    // Only this mode routes a user cancel to onProgressDialogCancelled.
                    mProgressDialog.setCancelable(true);
                    mProgressDialog.setOnCancelListener(dialog -> ProgressesFragment.this.onProgressDialogCancelled());
                    break;
                case FULL_SCREEN:
                    mProgressDialog.show();
                    // The dialog is shared with the cancellable mode, so cancelability is reset to
                    // false here.
                    mProgressDialog.setCancelable(false);

                    break;
                case TOOLBAR:
                    if (getToolBar() != null) {
                        getToolBar().showProgressBar();
                    }
                    break;
                case CONTENT:
                    if (mContentProgressBar != null) {
                        mContentProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                case SWIPE:
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(true);
                    break;
            }
        }
    }

    /**
     * Инициализировать процесс отображения прогресса на экране
     * <br>
     *
     * @param progressMode режим отображения прогресса на экране {@link ProgressMode}
     */
    protected void setProgressMode(final ProgressMode progressMode) {
        // Switching to a different mode hides the old indicator first. For example, going from
        // TOOLBAR to CONTENT hides the toolbar bar, then shows the content view. Setting the same
        // mode again skips the hide and calls show again.
        if (mCurrentProgressMode != progressMode && mCurrentProgressMode != ProgressMode.NONE) {
            removeProgress();
        }
        mCurrentProgressMode = progressMode;
        setCurrentProgressMode();
    }

    /**
     * Скрыть любое отображение прогресса на экране
     * <br>
     */
    protected void removeProgress() {
        if (mCurrentProgressMode != null) {
            switch (mCurrentProgressMode) {
                case FULL_SCREEN_CANCELLABLE:
                    mProgressDialog.dismiss();
                    // Clearing the listener means a later FULL_SCREEN show cannot reach the cancel
                    // handler.
                    mProgressDialog.setOnCancelListener(null);
                    break;
                case FULL_SCREEN:
                    mProgressDialog.dismiss();
                    mProgressDialog.setOnCancelListener(null);
                    break;
                case TOOLBAR:
                    if (getToolBar() != null) {
                        getToolBar().hideProgressBar();
                    }
                    break;
                case CONTENT:
                    if (mContentProgressBar != null) {
                        mContentProgressBar.setVisibility(View.GONE);
                    }
                    break;
                case SWIPE:
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }

        // Always ends at NONE, even when the mode was null.
        mCurrentProgressMode = ProgressMode.NONE;
    }

    /**
     * Обработчик отмены {@link ProgressDialog}
     * <br>
     */
    protected void onProgressDialogCancelled() {
        // нет реализации
    }

    /**
     * Метод показа/отображения прогресса на экране
     * <br>
     *
     * @param progressMode режим отображения прогресса на экране
     */
    @Deprecated
    public void showProgress(ProgressMode progressMode) {

    }

    /**
     * Метод скрытия/закрытия отображаемого прогресса
     * <br>
     *
     * @param progressMode режим отображения прогресса на экране
     */
    @Deprecated
    protected void hideProgress(ProgressMode progressMode) {

    }

    /**
     * Установить View, который следует отображать/скрывать, при изменении состояний отображения
     * прогресс загрузки (самого контента загрузки)
     * <br>
     *
     * @param contentProgressBar View контента, который следует отображать/скрывать (в зависимости от
     *                           загрузки)
     */
    public void setContentProgressBar(View contentProgressBar) {
        // Setting the view does not change its visibility. It is only used on the next CONTENT
        // show or hide.
        mContentProgressBar = contentProgressBar;
    }

    /**
     * Установить SwipeLayout для отображения его загрузки/отображения прогресса на экране поверх
     * отображаемого контента
     */
    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        mSwipeRefreshLayout = swipeLayout;
    }

    /**
     * Установить сообщение для отображаемого при загрузке {@link ProgressDialog}
     * <br>
     *
     * @param message сообщение отображаемое в окне при отображении {@link ProgressDialog}
     */
    public void setProgressDialogMessage(@StringRes int message) {
        // mProgressDialog exists only after onInitView, so this must not be called earlier.
        mProgressDialog.setMessage(getString(message));
    }
}
