package com.evtetec.android.basepages.mvp.dialogs;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.Presenter;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToView;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsModelToPresenter;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToModel;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToRouter;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToView;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsViewToPresenter;

/**
 * Presenter который работает с Моделью через интерфейсы, а с View через интерфейс
 */
public abstract class DialogsPresenter extends Presenter implements DialogsViewToPresenter, DialogsModelToPresenter {


    public DialogsPresenter(PresenterToView view, Bundle extras) {
        super(view, extras);
    }

    @Override
    public DialogsPresenterToView getView() {
        // The cast holds only if the view passed to the constructor implements
        // DialogsPresenterToView; any other view throws ClassCastException here.
        return (DialogsPresenterToView) super.getView();
    }

    @Override
    public DialogsPresenterToRouter getRouter() {
        // Subclasses create the router in createRouter, which must return a
        // DialogsPresenterToRouter, so this cast holds.
        return (DialogsPresenterToRouter) super.getRouter();
    }

    @Override
    public DialogsPresenterToModel getModel() {
        // The model built for this presenter must implement DialogsPresenterToModel, or this cast
        // throws ClassCastException.
        return (DialogsPresenterToModel) super.getModel();
    }


//***********Сохранение состояния**********************************


    /**
     * параметры для сохранения диалога
     */
    private static final String EXTRAS_KEY_CURRENT_DIALOG_PARAMS = "extras_key_current_dialog_params";

    /**
     * параметры текущего диалога
     */
    private DialogParams currentDialogParams;


    @Override
    public void saveState(Bundle outState) {
        // Base state is written first; the dialog key is added beside it in the same bundle.
        super.saveState(outState);
        //В сохраненное состояние помещаем параметры текущего диалога, чтобы при восстановлении отобразить его
        if (currentDialogParams != null) {
            // The key is written only while a dialog is open. When currentDialogParams is null no
            // key is stored, so restore shows no dialog.
            outState.putBundle(EXTRAS_KEY_CURRENT_DIALOG_PARAMS, currentDialogParams.getDialogParams());
        }
    }


    @Override
    public void restoreSavedState(Bundle savedState) {
        super.restoreSavedState(savedState);
        //Если в сохраненном состоянии есть ключ к параметрам диалога, значит нужно восстановить диалог, с сохраненными в состоянии параметрами;
        if (savedState.containsKey(EXTRAS_KEY_CURRENT_DIALOG_PARAMS)) {
            // A fresh DialogParams starts with the field defaults, and setDialogParams then
            // overwrites every field from the bundle.
            currentDialogParams = new DialogParams();
            currentDialogParams.setDialogParams(savedState.getBundle(EXTRAS_KEY_CURRENT_DIALOG_PARAMS));
            // currentDialogParams stays set after a restore, so the next saveState stores the same
            // dialog again until the user closes it.
            getView().showCustomDialog(currentDialogParams);
        }
    }


//***********Обработка диалогов**********************************

    /**
     * отображение кастомного диалога
     */
    protected void showCustomAlertDialog(DialogParams dialogParams) {
        // The params are kept before the dialog is shown, so a saveState during display can
        // persist them. Only a button click or a cancel clears them.
        currentDialogParams = dialogParams;
        getView().showCustomDialog(currentDialogParams);
    }


    /**
     * Обрабатывает нажатие на кнопку диалогового окна и передаёт его на обработку наследникам по тегу диалога.
     *
     * @param dialogTag - тег диалога
     */
    @Override
    public void handleDialogButtonClick(String dialogTag, Bundle results) {

        // The field is cleared before subclasses handle the click. A subclass that opens a new
        // dialog from onDialogButtonClick then keeps that new dialog's params.
        currentDialogParams = null;

        //вызываем метод для обработки в наследниках
        onDialogButtonClick(dialogTag, results);

    }


    /**
     * Обрабатимый диалог отменился не по кнопкам, а по клавише назад, касанию экрана за границами диалога и тому подобному
     */
    @Override
    public void cancelDialogNotByButton() {
        // The dialog is gone without a button, so there is nothing to bring back on restore.
        currentDialogParams = null;
    }

    /**
     * метод для обработки нажатий на диалоги в наследниках
     *
     * @param dialogTag - тег диалога
     */
    protected void onDialogButtonClick(String dialogTag, Bundle results) {
        // A String switch throws NullPointerException on a null tag, so dialogTag must not be
        // null. The base ignores every tag and subclasses override to react.
        switch (dialogTag) {
            case DIALOG_TAG_NO_ACTION: {
                break;
            }
        }
    }

    /**
     * The returned router must implement DialogsPresenterToRouter, because getRouter casts to it.
     */
    @Override
    public abstract DialogsPresenterToRouter createRouter(MvpContext mvpContext, Bundle extras);

    /**
     * параметры для создания диалога
     */
    public final class DialogParams {
        /**
         * ключ параметра для заголовка диалога
         **/
        private static final String DIALOG_PARAMS_TITLE = "dialog_params_title";
        /**
         * ключ параметра для сообщения диалога(строка)
         **/
        private static final String DIALOG_PARAMS_MESSAGE_TEXT = "dialog_params_message_text";
        /**
         * ключ параметра для сообщения диалога(строка res)
         **/
        private static final String DIALOG_PARAMS_MESSAGE_STRING_RES_ID = "dialog_params_message_string_res_id";
        /**
         * ключ параметра для иконки диалога
         **/
        private static final String DIALOG_PARAMS_ICON = "dialog_params_icon";
        /**
         * ключ параметра для кнопки диалога через ok
         **/
        private static final String DIALOG_PARAMS_POSITIVE_BUTTON = "dialog_params_positive_button";
        /**
         * ключ параметра для тега диалога через ok
         **/
        private static final String DIALOG_PARAMS_POSITIVE_TAG = "dialog_params_positive_tag";
        /**
         * ключ параметра для кнопки диалога через cancel
         **/
        private static final String DIALOG_PARAMS_CANCEL_BUTTON = "dialog_params_cancel_button";
        /**
         * ключ параметра для тега диалога через cancel
         **/
        private static final String DIALOG_PARAMS_CANCEL_TAG = "dialog_params_cancel_tag";
        /**
         * ключ параметра для флага что - можно отменить диалог без кнопки
         **/
        private static final String DIALOG_PARAMS_IS_CANCELABLE = "dialog_params_is_cancelable";
        /**
         * ключ параметра для дополнительных параметров. Можно использовать для хранения внутренних параметров
         **/
        private static final String DIALOG_PARAMS_EXTRAS = "dialog_params_extras";

        /**
         * Заголовок диалога
         */
        protected int title = ATTENTION_TITLE;


        /**
         * Текст диалога
         */
        protected CharSequence messageText;


        /**
         * Ресурс текста диалога
         */
        protected int messageResId;


        /**
         * Иконка диалога
         */
        protected int icon = 0;

        /**
         * Текст и тег на кнопке, которая закрывает диалоговое окно. "ок"
         */
        protected int positiveButton;
        protected String positiveTag;


        /**
         * Текст и тег на кнопке, которая закрывает диалоговое окно. "отмена"
         */
        protected int cancelButton;
        protected String cancelTag;


        /**
         * Можно ли отменить диалоговое окно без кнопки
         */
        protected boolean isCancelable = false;


        /**
         * Кастомная информация
         */
        protected Bundle extras = new Bundle();


        /**
         * Добавляет все параметры в бандл
         */
        private Bundle getDialogParams() {
            // Every field is written, including nulls and zeros, so setDialogParams can rebuild
            // the same dialog.
            Bundle outState = new Bundle();
            outState.putInt(DIALOG_PARAMS_TITLE, title);
            // Only the text survives: a styled CharSequence comes back from restore as a plain
            // String.
            outState.putString(DIALOG_PARAMS_MESSAGE_TEXT, messageText != null ? messageText.toString() : null);
            outState.putInt(DIALOG_PARAMS_MESSAGE_STRING_RES_ID, messageResId);
            outState.putInt(DIALOG_PARAMS_ICON, icon);
            outState.putInt(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton);
            outState.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveTag);
            outState.putInt(DIALOG_PARAMS_CANCEL_BUTTON, cancelButton);
            outState.putString(DIALOG_PARAMS_CANCEL_TAG, cancelTag);
            outState.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, isCancelable);
            outState.putBundle(DIALOG_PARAMS_EXTRAS, extras);
            return outState;
        }

        /**
         * парсит и заполняет параметры из бандла
         */
        private void setDialogParams(Bundle savedState) {
            // A missing key gives 0 here rather than ATTENTION_TITLE, so field defaults apply only
            // to a freshly built DialogParams.
            title = savedState.getInt(DIALOG_PARAMS_TITLE, 0);
            messageText = savedState.getString(DIALOG_PARAMS_MESSAGE_TEXT, null);
            messageResId = savedState.getInt(DIALOG_PARAMS_MESSAGE_STRING_RES_ID, 0);
            icon = savedState.getInt(DIALOG_PARAMS_ICON, 0);
            positiveButton = savedState.getInt(DIALOG_PARAMS_POSITIVE_BUTTON, 0);
            positiveTag = savedState.getString(DIALOG_PARAMS_POSITIVE_TAG, null);
            cancelButton = savedState.getInt(DIALOG_PARAMS_CANCEL_BUTTON, 0);
            cancelTag = savedState.getString(DIALOG_PARAMS_CANCEL_TAG, null);
            isCancelable = savedState.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false);
            // If the bundle lacks the extras key this sets null, unlike the empty Bundle a new
            // DialogParams starts with. getExtras then returns null.
            extras = savedState.getBundle(DIALOG_PARAMS_EXTRAS);
        }

        /**
         * Defaults are the attention title, no icon, not cancelable and empty extras.
         */
        public DialogParams() {
        }

        /**
         * Each setter returns this so params can be built in one chained expression.
         */
        public DialogParams setTitle(int title) {
            this.title = title;
            return this;
        }

        public DialogParams setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public DialogParams setMessageResId(int messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        public DialogParams setMessageText(CharSequence messageText) {
            this.messageText = messageText;
            return this;
        }

        public DialogParams setPositiveButton(int positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public DialogParams setPositiveTag(String positiveTag) {
            this.positiveTag = positiveTag;
            return this;
        }

        public DialogParams setCancelButton(int cancelButton) {
            this.cancelButton = cancelButton;
            return this;
        }

        public DialogParams setCancelTag(String cancelTag) {
            this.cancelTag = cancelTag;
            return this;
        }

        public DialogParams setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public DialogParams setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Bundle getExtras() {
            return extras;
        }
    }

//***********обработка событий аналитики**********************************

    /**
     * Ошибка, когда нет интернета и пользователь выбрал его включить или отменил
     */
    protected static final String ANALYTIC_ERROR_NO_INTERNET = "No network error";
    /**
     * Ошибка, когда пользователь отменил отправку запроса на сервер из-за какого-то его действия
     */
    protected static final String ANALYTIC_ERROR_USER_ACTION = "User action error";
    /**
     * Ошибка, когда сервер отдал ошибку
     */
    protected static final String ANALYTIC_ERROR_CODE_FROM_SERVER = null;

//***********тексты диалогов**********************************

    /**
     * Тег для диалога не для событий
     */
    public static final String DIALOG_TAG_NO_ACTION = "dialog_tag_no_action";
    /**
     * Тег для диалога отмены оформления заказа
     */
    public static final String DIALOG_TAG_CANCEL_ISSUE = "dialog_tag_cancel_issue";
    /**
     * Заголовок серьезного сообщения "Важно"
     */
    protected static final int IMPORTANT_TITLE = R.string.message_title_important;
    /**
     * Заголовок ошибки "Ошибка"
     */
    protected static final int ERROR_TITLE = R.string.dialog_title_error;
    /**
     * Заголовок делать обратить внимание "Внимание"
     **/
    protected static final int ATTENTION_TITLE = R.string.dialog_title_warning;

    /**
     * кнопка "ок"
     */
    protected static final int OK_BUTTON = R.string.button_ok;
    /**
     * кнопка "нет"
     */
    protected static final int NO_BUTTON = R.string.button_no;
    /**
     * кнопка "да"
     */
    protected static final int YES_BUTTON = R.string.button_yes;
    /**
     * кнопка "выйти"
     */
    protected static final int EXIT_BUTTON = R.string.button_profile_logout;
    /**
     * кнопка "отбросить"
     */
    protected static final int DROP_BUTTON = R.string.button_drop;
    /**
     * кнопка "редактировать"
     */
    protected static final int EDIT_BUTTON = R.string.button_edit;
    /**
     * кнопка "вернуть"
     */
    protected static final int BACK_BUTTON = R.string.button_back;
    /**
     * кнопка "отмена"
     */
    protected static final int CANCEL_BUTTON = R.string.button_cancel;
    /**
     * кнопка "продолжить"
     */
    protected static final int CONTINUE_BUTTON = R.string.button_continue;
    /**
     * кнопка "повторить"
     */
    protected static final int RETRY_BUTTON = R.string.button_retry;
    /**
     * кнопка "настройки"
     */
    protected static final int SETTINGS_BUTTON = R.string.button_settings;


}
