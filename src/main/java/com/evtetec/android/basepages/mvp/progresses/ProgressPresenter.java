package com.evtetec.android.basepages.mvp.progresses;

import android.os.Bundle;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressModelToPresenter;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToModel;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToRouter;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToView;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressRouterToPresenter;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressViewToPresenter;
import com.evtetec.android.basepages.mvp.requets.RequestsPresenter;
import com.evtetec.android.network.NetworkError;

/**
 * Presenter который работает с Моделью и Router через интерфейсы, а с View через интерфейс
 */
public abstract class ProgressPresenter
        extends RequestsPresenter
        implements ProgressModelToPresenter, ProgressViewToPresenter, ProgressRouterToPresenter {

    public ProgressPresenter(ProgressPresenterToView view, Bundle extras) {
        super(view, extras);
    }

    @Override
    public ProgressPresenterToView getView() {
        // The cast holds because the constructor accepts only a ProgressPresenterToView.
        return (ProgressPresenterToView) super.getView();
    }

    @Override
    public ProgressPresenterToRouter getRouter() {
        return (ProgressPresenterToRouter) super.getRouter();
    }

    @Override
    public ProgressPresenterToModel getModel() {
        return (ProgressPresenterToModel) super.getModel();
    }

    @Override
    public abstract ProgressPresenterToModel createModel();

    @Override
    public abstract ProgressPresenterToRouter createRouter(MvpContext mvpContext, Bundle extras);


//***********сохранение состояния**********************************

    /**
     * для сохранения текущего режима прогрессбара
     */
    private static final String EXTRAS_KEY_CURRENT_PROGRESS_MODE = "extras_key_current_progress_mode";


    /**
     * текущий режим прогрессбара
     */
    private ProgressMode currentProgressMode = ProgressMode.NONE;


    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        //сохраняем режим Progress, чтобы потом его восстановить
        outState.putSerializable(EXTRAS_KEY_CURRENT_PROGRESS_MODE, currentProgressMode);
    }


    @Override
    public void restoreSavedState(Bundle savedState) {
        // The restored mode is shown through showProgress. NONE matches the initial mode and shows
        // nothing. A missing key gives null, which the view's switch cannot take.
        super.restoreSavedState(savedState);
        //устаналиваем те прогрессы, с которыми ушли при сворачивании или уничтожении.
        showProgress((ProgressMode) savedState.get(EXTRAS_KEY_CURRENT_PROGRESS_MODE));
    }


//***********обработка прогресса**********************************

    /**
     * Отображает прогрессбар, убрав предыдущий прогрессбар, если тип отличается
     *
     * @param progressMode тип рогрессбара
     */
    protected final void showProgress(ProgressMode progressMode) {

        // Asking again for the mode already shown is a no-op, so repeated starts do not show the
        // indicator twice.
        if (currentProgressMode != progressMode) {
            //Если новый режим отображения отличается от текущего - убираем текущий
            if (currentProgressMode != ProgressMode.NONE) {
                // The old indicator is hidden first, so only one is up. For example, TOOLBAR to
                // FULL_SCREEN hides the toolbar bar, then shows the dialog.
                removeProgress();
            }
            currentProgressMode = progressMode;
            getView().showProgress(currentProgressMode);
        }
    }

    /**
     * убирает текущий прогрессбар
     */
    protected final void removeProgress() {
        // The view is told before the reset, because it needs the old mode to know what to hide.
        // With NONE the view does nothing.
        getView().removeProgress(currentProgressMode);
        currentProgressMode = ProgressMode.NONE;
    }

    /**
     * Нужно обработать ситуацию, когда пользователь отменил диалог прогресбара
     */
    @Override
    public final void handleCancelProgress() {
        // The user already closed the dialog, so only the mode is reset here, without calling the
        // view.
        currentProgressMode = ProgressMode.NONE;
        onProgressCancelled();
    }


    /**
     * обрабатывает отмену диалога прогрессбара, когда он отображается
     */
    protected void onProgressCancelled() {
        //Отменяем текущий запрос
        cancelCurrentRequest();
    }


    /**
     * Обрабатывает повторяемые ошибки
     */
    @Override
    public void onRepeatableNetworkError(NetworkError error, Bundle extras) {
        //Передаем в качестве параметров текущий прогресс, чтобы восстановить его при повторе запроса
        extras.putSerializable(EXTRAS_KEY_CURRENT_PROGRESS_MODE, currentProgressMode);
        //убираем прогрессбар
        removeProgress();
        // The mode was stored in extras before removeProgress reset it to NONE. This call needs a
        // non-null extras.
        super.onRepeatableNetworkError(error, extras);
    }


    /**
     * Вызывается после того, как пользователь просил повторить запрос
     */
    @Override
    protected void reloadRequest(Bundle extras) {
        // The mode saved in onRepeatableNetworkError is shown again before the request restarts.
        showProgress((ProgressMode) extras.getSerializable(EXTRAS_KEY_CURRENT_PROGRESS_MODE));
        super.reloadRequest(extras);
    }

    @Override
    public void onCriticalRequestErrorWithClosingContext(int messageResId) {
        //Убираем прогресс и делаем остальные действия
        removeProgress();
        // The progress is removed before the base handles the error and closes the screen.
        super.onCriticalRequestErrorWithClosingContext(messageResId);
    }


//***********Старт и завершение запросов. как правило - для обработки прогрессбара**********************************

    /**
     * Вызывается при выполнении запроса к данным
     */
    @Override
    public void onStartRequest() {
        // Without an explicit mode the request uses getDefaultProgressMode, which is TOOLBAR
        // unless a subclass overrides it.
        onStartRequest(getDefaultProgressMode());
    }

    /**
     * Тип Progress, по умолчанию
     */
    protected ProgressMode getDefaultProgressMode() {
        return ProgressMode.TOOLBAR;
    }

    @Override
    public void onStartRequest(ProgressMode progressMode) {
        //отображаем прогресс для запроса
        showProgress(progressMode);
        // The progress is shown before the base start handling runs.
        super.onStartRequest();
    }

    /**
     * Завершение любых запросов, после того как данные получены(не получены, при ошибках, к которым относитесь не репитабельно)
     */
    @Override
    public void onFinishRequest() {
        // Every finished request hides whatever mode is current, whatever the outcome.
        removeProgress();
        super.onFinishRequest();
    }


}
