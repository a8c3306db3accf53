/*
 * Presenter base that relays view lifecycle signals to the model's request handling and turns
 * network and data errors into dialogs. onViewCanHandleRequestResults and
 * onViewCannotHandleRequestResults map to allowing or suspending model access to requests, and
 * onContextFinishItsWork to declining all of them. A repeatable network error shows a retry dialog
 * whose extras carry the failed request's data. Its retry button routes back through
 * onDialogButtonClick to the model's reloadRequest, and its cancel button closes the view unless
 * the data names another cancel tag. The start and finish notifications are empty hooks for
 * subclasses.
 */
package com.evtetec.android.basepages.mvp.requets;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsModelToPresenter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToModel;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToRouter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToView;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsRouterToPresenter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsViewToPresenter;
import com.evtetec.android.network.NetworkError;

public abstract class RequestsPresenter extends DialogsPresenter implements RequestsViewToPresenter, RequestsModelToPresenter, RequestsRouterToPresenter {
    /**
     * Dialog tag whose button makes the router close the view; it is also the default cancel tag
     * of the internet error dialog.
     */
    private static final String DIALOG_TAG_CLOSE_VIEW_DUE_ERROR = "dialog_tag_close_view_due_error";
    /**
     * Positive tag of the internet error dialog; clicking it reloads the request described by the
     * dialog extras.
     */
    private static final String DIALOG_TAG_RELOAD_REQUEST = "dialog_tag_reload_request";


    public RequestsPresenter(RequestsPresenterToView view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
    }

    @Override
    public RequestsPresenterToView getView() {
        return (RequestsPresenterToView) super.getView();
    }

    @Override
    public RequestsPresenterToRouter getRouter() {
        return (RequestsPresenterToRouter) super.getRouter();
    }

    @Override
    public RequestsPresenterToModel getModel() {
        return (RequestsPresenterToModel) super.getModel();
    }

    @Override
    public abstract RequestsPresenterToModel createModel();

    @Override
    public abstract RequestsPresenterToRouter createRouter(MvpContext context, Bundle savedInstanceState);


    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {
        super.restoreSavedState(savedInstanceState);
    }


    @Override
    public void onViewCanHandleRequestResults() {
        getModel().allowAccessToRequests();
    }

    @Override
    public void onViewCannotHandleRequestResults() {
        getModel().suspendAccessToRequests();
    }

    @Override
    public void onContextFinishItsWork() {
        getModel().declinePerformingAllRequests();
    }


    /**
     * Уведомлние о запуске запроса
     */
    @Override
    public void onStartRequest() {

    }

    /**
     * Уведомление о завершении запроса
     */
    @Override
    public void onFinishRequest() {

    }

    @Override
    public void showInternetErrorDialog(Bundle data) {
        // The cancel tag is read from data under the model's cancel key when present, otherwise
        // DIALOG_TAG_CLOSE_VIEW_DUE_ERROR is used. For example, data without that key makes Cancel
        // close the view. data must be non-null because containsKey is called on it. The same
        // bundle is passed as extras so that a retry can find the request tag.
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.message_error_internet_title)
                .setMessageResId(R.string.message_error_internet_description)
                .setPositiveButton(R.string.button_retry)
                .setPositiveTag(DIALOG_TAG_RELOAD_REQUEST)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag(data.containsKey(getModel().getCancelRequestRetryTag()) ? data.getString(getModel().getCancelRequestRetryTag()) : DIALOG_TAG_CLOSE_VIEW_DUE_ERROR)
                .setExtras(data));
    }

    /**
     * Уведомление о возможности повторно загрузить запрос
     */
    @Override
    public void onRepeatableNetworkError(NetworkError networkError, Bundle data) {
        // networkError is not used; only the bundle shapes the dialog.
        showInternetErrorDialog(data);
    }

    /**
     * Перезагрузка запроса
     */
    protected void reloadRequest(Bundle data) {
        getModel().reloadRequest(data);
    }


    /**
     * Ошибка загруженных данных, на сервере которые не соответствуют приложению
     */
    protected void showDataErrorDialog(int messageId, String completeTag) {
        // A single OK button; its tag reaches onDialogButtonClick, so passing
        // DIALOG_TAG_CLOSE_VIEW_DUE_ERROR makes the click close the view.
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_error)
                .setMessageResId(messageId)
                .setPositiveButton(R.string.button_ok)
                .setPositiveTag(completeTag));
    }

    /**
     * Вывод сообщения об ошибке данных, при котором нужно закрыть окно
     */
    @Override
    public void onCriticalRequestErrorWithClosingContext(int messageId) {
        showDataErrorDialog(messageId, DIALOG_TAG_CLOSE_VIEW_DUE_ERROR);
    }

    protected void cancelCurrentRequest() {
        // Leaves through the router with no result, not through the close-due-error path.
        getRouter().returnWithoutResult();
    }


    @Override
    protected void onDialogButtonClick(String tag, Bundle extras) {
        // Only this class's two tags are handled here; any other tag, including a custom cancel
        // tag taken from the data, falls through to the superclass.
        switch (tag) {
            case DIALOG_TAG_RELOAD_REQUEST:
                reloadRequest(extras);
                break;
            case DIALOG_TAG_CLOSE_VIEW_DUE_ERROR:
                getRouter().closeViewDueError();
                break;
            default:
                super.onDialogButtonClick(tag, extras);
        }
    }


}
