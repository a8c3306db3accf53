/*
 * Ties a RequestHelper to the activity lifecycle: subclasses register requests in initRequests
 * during onCreate, listeners are attached in onResume and detached in onPause, and all requests
 * are cancelled when the activity finishes. On a first start with no saved state, the registered
 * requests are cancelled and loadDataFromService runs if isNeedLoadFromServer returns true. It
 * also keeps the tag of the request a cancellable full-screen progress is waiting on. That tag is
 * saved across recreation, and the matching request is cancelled when the user dismisses the
 * progress dialog.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.requests.BaseRequestWithParser;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;

public abstract class VolleyActivity extends BlockScreenElementsActivity {

    private static final String EXTRAS_KEY_CURRENT_CANCELLABLE_REQUEST = "extras_key_current_cancellable_request";

    private RequestHelper mRequestHelper;

    /**
     * Tag of the request behind the cancellable full-screen progress; null when no such progress
     * is pending.
     */
    private String currentCancellableRequestTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestHelper = new RequestHelper();
        // initRequests must run after the helper exists, because addRequest hands every request to
        // it.
        initRequests();
        // When the activity is recreated from saved state the requests are not cancelled, so
        // listeners reattached in onResume can still get their results.
        if (savedInstanceState == null) {
            cancelAllRequests();
            if (isNeedLoadFromServer()) {
                loadDataFromService();
            }
        }
    }

    protected void addRequest(BaseRequestWithParser request, OnResponseListenerVolley listener) {
        mRequestHelper.addRequest(request, listener);
    }

    protected void addRequest(BaseRequestWithDeserialization requestWithDeserialization, OnResponseListenerDeserialization listener) {
        mRequestHelper.addRequest(requestWithDeserialization, listener);
    }

    protected abstract void initRequests();

    /**
     * Если пришлось отменить все запросы по каким то причинам, когда функция вернёт true - произойдёт
     * вызов loadDataFromService
     */
    protected boolean isNeedLoadFromServer() {
        return false;
    }

    /**
     * Загружает данные с сервера после инициализации экрана
     * <br>
     */
    protected void loadDataFromService() {
    }

    public void cancelAllRequests() {
        // The null check covers calls made before onCreate has built the helper.
        if (mRequestHelper != null)
            mRequestHelper.cancelAllRequests();
    }

    @Override
    protected void onFinishActivity() {
        CommonUtils.logW("VolleyLog", "Отмена всех запросов при выходе с экрана");
        cancelAllRequests();
        super.onFinishActivity();
    }

    // базовые добавления управления Volley
    @Override
    protected void onResume() {
        super.onResume();
        mRequestHelper.attachListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRequestHelper.removeListeners();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        // The key is written only for a non-null tag, so without it the field stays null.
        if (savedInstanceState.containsKey(EXTRAS_KEY_CURRENT_CANCELLABLE_REQUEST)) {
            currentCancellableRequestTag = savedInstanceState.getString(EXTRAS_KEY_CURRENT_CANCELLABLE_REQUEST);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (currentCancellableRequestTag != null) {
            outState.putSerializable(EXTRAS_KEY_CURRENT_CANCELLABLE_REQUEST, currentCancellableRequestTag);
        }
    }

    /**
     * Установить полноэкранную анимацию загрузки с возможностью ее отмены (+ блокировать список
     * подлежащий блокировке)
     * <p>
     *
     * @param currentCancellableRequestTag - тег запроса, загрузку которого нужно отменить
     */
    protected final void setCancellableProgressAndBlockScreen(final String currentCancellableRequestTag) {
        // The progress mode is set first and the tag stored after it; onProgressDialogCancelled
        // reads the tag to know which request to cancel.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN_CANCELLABLE);
        this.currentCancellableRequestTag = currentCancellableRequestTag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void removeProgressAndUnblockScreen() {
        super.removeProgressAndUnblockScreen();

        // Clearing the tag here means a later dialog cancel falls through to the inherited
        // handler.
        if (currentCancellableRequestTag != null) {
            currentCancellableRequestTag = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onProgressDialogCancelled() {
        // With a pending tag, cancelling the dialog cancels the matching request and unblocks
        // screen elements; the tag itself is left set here.
        if (currentCancellableRequestTag != null) {
            mRequestHelper.cancelRequestByTag(currentCancellableRequestTag);
            blockScreenElements(false);
        } else {
            super.onProgressDialogCancelled();
        }
    }

}
