/*
 * Provides an activity base class that shows alert dialogs built from string and drawable resource
 * ids or from plain strings, plus one reusable toast. Every show path packs its arguments into a
 * parameter Bundle, builds an AlertDialog from the same arguments, and records both in
 * currentDialog. When state is saved, that Bundle goes into outState, and on recreation onCreate
 * reads it back and rebuilds and reshows the dialog. Button clicks clear currentDialog and pass
 * the button's alert id and extra Bundle to onDialogButtonClick, which subclasses override to
 * react; onDestroy dismisses the tracked dialog.
 */
package com.evtetec.android.basepages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.network.parser.errors.SearchFlightsFaresError;

import java.util.Objects;

public abstract class DialogsActivity extends AnalyticActivity {

    /**
     * Title resource ids offered to callers; the data error helpers choose ERROR_TITLE or one of
     * the three search-specific titles.
     */
    public static final int ATTENTION_TITLE = R.string.dialog_title_warning;
    public static final int ERROR_TITLE = R.string.dialog_title_error;
    public static final int NO_FARES_FOUND_ERROR_TITLE = R.string.search_avia_no_fares_found_title;
    public static final int INVALID_REQUEST_ERROR_TITLE = R.string.search_avia_invalid_request_title;
    public static final int INVALID_DEPARTURE_DATE_ERROR_TITLE = R.string.search_avia_invalid_departure_date_title;
    public static final int SUCCESS_REGISTRATION_TITLE = R.string.title_success_registration;
    public static final int IMPORTANT_TITLE = R.string.message_title_important;

    /**
     * Button label resource ids; OK_BUTTON, RETRY_BUTTON and CANCEL_BUTTON are the ones the
     * helpers in this class pass themselves.
     */
    public static final int YES_BUTTON = R.string.button_yes;
    public static final int NO_BUTTON = R.string.button_no;
    public static final int RETRY_BUTTON = R.string.button_retry;
    public static final int OK_BUTTON = R.string.button_ok;
    public static final int BACK_BUTTON = R.string.button_back;
    public static final int CONTINUE_BUTTON = R.string.button_continue;
    public static final int CANCEL_BUTTON = R.string.button_cancel;
    public static final int SETTINGS_BUTTON = R.string.button_settings;
    public static final int DROP_BUTTON = R.string.button_drop;
    public static final int DELETE_ACCOUNT_BUTTON = R.string.button_profile_delete;
    public static final int EXIT_BUTTON = R.string.button_profile_logout;

    public static final int CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_confirm;
    public static final int NO_CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_cancel;

    public static final String ANALYTIC_ERROR_USER_ACTION = "User action error";
    public static final String ANALYTIC_ERROR_NO_INTERNET = "No network error";
    public static final String ANALYTIC_ERROR_CODE_FROM_SERVER = null;

    /**
     * Key under which the current dialog's parameter Bundle is stored in the saved instance state.
     */
    private static final String EXTRAS_DIALOG_PARAMS_BUNDLE = "extras_dialog_params_bundle";
    /**
     * Keys inside the parameter Bundle. Resource-based dialogs store title and button labels as
     * ints under these keys, and popup dialogs store them as Strings.
     * createCustomAlertDialogFromBundle tells the two apart by the type found under
     * DIALOG_PARAMS_POSITIVE_BUTTON.
     */
    private static final String DIALOG_PARAMS_TITLE = "dialog_params_title";
    private static final String DIALOG_PARAMS_MESSAGE_TEXT = "dialog_params_message_text";
    private static final String DIALOG_PARAMS_MESSAGE_STRING_RES_ID = "dialog_params_message_string_res_id";
    private static final String DIALOG_PARAMS_ICON = "dialog_params_icon";
    private static final String DIALOG_PARAMS_POSITIVE_BUTTON = "dialog_params_positive_button";
    private static final String DIALOG_PARAMS_POSITIVE_TAG = "dialog_params_positive_tag";
    private static final String DIALOG_PARAMS_CANCEL_BUTTON = "dialog_params_cancel_button";
    private static final String DIALOG_PARAMS_CANCEL_TAG = "dialog_params_cancel_tag";
    private static final String DIALOG_PARAMS_IS_CANCELABLE = "dialog_params_is_cancelable";
    private static final String DIALOG_PARAMS_EXTRA = "dialog_params_extra";

    /**
     * Built-in alert id handled by the base onDialogButtonClick: it finishes the activity through
     * finishActivityByErrorDialogButton.
     */
    public static final String DIALOG_TAG_FINISH_ACTIVITY = "dialog_tag_finish_activity";

    /**
     * Alert id for a button that only closes the dialog; the base handler does nothing for it.
     */
    public static final String DIALOG_TAG_NO_ACTION = "dialog_tag_no_action";

    /**
     * One Toast reused for every message, so new text replaces what is on screen instead of
     * queueing another toast; it is created in onInitView.
     */
    private Toast mToast;

    /**
     * The dialog now on screen (first) and the parameters it was built from (second). Only the
     * latest shown dialog is held. It becomes null when a button is clicked or the dialog is
     * cancelled, so that dialog is not saved again.
     */
    private Pair<AlertDialog, Bundle> currentDialog;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the activity is being recreated, e.g. after rotation; a dialog
        // that was open when the state was saved is rebuilt and shown again.
        if (savedInstanceState != null) {
            onRestoreDialog(savedInstanceState);
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Empty placeholder text; showToast sets the real text before each show.
        mToast = Toast.makeText(this,
                "",
                Toast.LENGTH_SHORT);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        // Adds nothing to the superclass; dialog restoration happens in onCreate instead.
        super.loadDataFromSaveInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the parameter Bundle is saved, since an AlertDialog cannot go into a Bundle;
        // onRestoreDialog rebuilds the dialog from it.
        if (currentDialog != null) {
            outState.putBundle(EXTRAS_DIALOG_PARAMS_BUNDLE, currentDialog.second);
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity. On a configuration
        // change onSaveInstanceState has already stored the parameters, so the dialog still comes
        // back in the new instance.
        if(currentDialog != null) {
            currentDialog.first.dismiss();
        }
    }

    private void onRestoreDialog(Bundle savedInstanceState) {
        // A state saved with no dialog open has no such key, and nothing is shown.
        if (savedInstanceState.containsKey(EXTRAS_DIALOG_PARAMS_BUNDLE)) {
            createCustomAlertDialogFromBundle(savedInstanceState.getBundle(EXTRAS_DIALOG_PARAMS_BUNDLE));
        }
    }

    /**
     * Precondition for both overloads: onInitView must have run, since it creates mToast.
     */
    public void showToast(int id) {
        mToast.setText(id);
        mToast.show();
    }

    public void showToast(String s) {
        mToast.setText(s);
        mToast.show();
    }

    /**
     * Default reaction to a dialog button. Every button listener calls it with the button's alert
     * id and the extra Bundle given when the dialog was shown. Subclasses override it for their
     * own ids; other ids fall through and do nothing. Listeners are attached only for non-null
     * ids, so this class never passes null to the switch.
     */
    protected void onDialogButtonClick(String alertId, Bundle extra) {
        switch (alertId) {
            case DIALOG_TAG_NO_ACTION:
                break;
            case DIALOG_TAG_FINISH_ACTIVITY:
                finishActivityByErrorDialogButton();
                break;
        }
    }

    /**
     * Same handling without an extra Bundle; the button listeners in this class call the
     * two-argument version.
     */
    protected void onDialogButtonClick(String alertId) {
        switch (alertId) {
            case DIALOG_TAG_NO_ACTION:
                break;
            case DIALOG_TAG_FINISH_ACTIVITY:
                finishActivityByErrorDialogButton();
                break;
        }
    }

    /**
     * Hook for DIALOG_TAG_FINISH_ACTIVITY; subclasses can override it to do more than finish the
     * activity.
     */
    protected void finishActivityByErrorDialogButton() {
        finish();
    }

    /**
     * Single-button variant: OK reports positiveButtonAlertId, and the negative pair of 0 and null
     * makes getBuilder add no second button.
     */
    public void showInternetErrorDialog(String positiveButtonAlertId) {
        showInternetErrorDialog(OK_BUTTON, positiveButtonAlertId, 0, null);
    }

    /**
     * Two-button variant with Retry and Cancel, each reporting its own alert id.
     */
    public void showInternetErrorDialog(String positiveButtonAlertId, String cancelButtonAlertId) {
        showInternetErrorDialog(RETRY_BUTTON, positiveButtonAlertId, CANCEL_BUTTON, cancelButtonAlertId);
    }

    private void showInternetErrorDialog(@StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                         @StringRes int negativeButtonTextId, String cancelButtonAlertId) {
        // Not cancelable, so back press or an outside touch cannot close it and the user has to
        // pick a button; icon 0 means no icon.
        showCustomAlertDialog(R.string.message_error_internet_title,
                R.string.message_error_internet_description,
                0,
                positiveButtonTextId,
                positiveButtonAlertId,
                negativeButtonTextId,
                cancelButtonAlertId,
                false,
                null);
    }

    public void showDataErrorDialog(@StringRes int messageId, String alertId) {
        // The cast picks the Bundle overload; a bare null would match both the Bundle and the
        // SearchFlightsFaresError three-argument overloads and fail to compile.
        showDataErrorDialog(messageId, alertId, (Bundle) null);
    }

    public void showDataErrorDialog(@StringRes int messageId, String alertId, SearchFlightsFaresError error) {
        showDataErrorDialog(messageId, alertId, null, error);
    }

    /**
     * Picks the title from the error kind, e.g. SearchFlightsFaresError.InvalidRequest gives
     * INVALID_REQUEST_ERROR_TITLE, and any other value falls back to ERROR_TITLE. error must not
     * be null, since equals is called on it. Each branch shows one OK button and is not
     * cancelable.
     */
    public void showDataErrorDialog(@StringRes int messageId, String alertId, Bundle extra, SearchFlightsFaresError error) {

        if(error.equals(SearchFlightsFaresError.NoFaresFound)){
            showCustomAlertDialog(NO_FARES_FOUND_ERROR_TITLE,
                    messageId,
                    0,
                    OK_BUTTON,
                    alertId,
                    0,
                    null,
                    false,
                    extra);
        } else if(error.equals(SearchFlightsFaresError.InvalidRequest)){
            showCustomAlertDialog(INVALID_REQUEST_ERROR_TITLE,
                    messageId,
                    0,
                    OK_BUTTON,
                    alertId,
                    0,
                    null,
                    false,
                    extra);
        } else if(error.equals(SearchFlightsFaresError.InvalidDepartureDate)){
            showCustomAlertDialog(INVALID_DEPARTURE_DATE_ERROR_TITLE,
                    messageId,
                    0,
                    OK_BUTTON,
                    alertId,
                    0,
                    null,
                    false,
                    extra);
        } else {
        showCustomAlertDialog(ERROR_TITLE,
                messageId,
                0,
                OK_BUTTON,
                alertId,
                0,
                null,
                false,
                extra);
        }
    }

    public void showDataErrorDialog(@StringRes int messageId, String alertId, Bundle extra) {
            // Generic error: ERROR_TITLE, the message resource, and one OK button that reports
            // alertId together with extra.
            showCustomAlertDialog(ERROR_TITLE,
                    messageId,
                    0,
                    OK_BUTTON,
                    alertId,
                    0,
                    null,
                    false,
                    extra);
        }

    public void showDataErrorDialog(@NonNull CharSequence message, String alertId) {
        // Message text that is not a resource goes through the CharSequence overload, so no
        // message resource id is set.
        showCustomAlertDialog(ERROR_TITLE,
                message,
                0,
                OK_BUTTON,
                alertId,
                0,
                null,
                false,
                null);
    }

    public void showActionWarningDialog(@NonNull CharSequence message, @StringRes int positiveButtonTextId,
                                        String positiveButtonAlertId) {
        // Warning dialog titled ATTENTION_TITLE with only a caller-chosen positive button.
        showCustomAlertDialog(ATTENTION_TITLE,
                message,
                0,
                positiveButtonTextId,
                positiveButtonAlertId,
                0,
                null,
                false,
                null);
    }

    public void showActionWarningDialog(@NonNull CharSequence message, @StringRes int positiveButtonTextId,
                                        String positiveButtonAlertId, @StringRes int negativeButtonTextId,
                                        String cancelButtonAlertId) {
        // The negative button appears only when negativeButtonTextId is non-zero and
        // cancelButtonAlertId is non-null.
        showCustomAlertDialog(ATTENTION_TITLE,
                message,
                0,
                positiveButtonTextId,
                positiveButtonAlertId,
                negativeButtonTextId,
                cancelButtonAlertId,
                false,
                null);
    }

    public void showActionWarningDialog(@StringRes int messageResId, @StringRes int positiveButtonTextId,
                                        String positiveButtonAlertId) {
        // Delegates with 0 and null for the negative button, so only the positive one appears.
        showActionWarningDialog(messageResId, positiveButtonTextId, positiveButtonAlertId, 0, null);
    }

    public void showActionWarningDialog(@StringRes int messageResId, @StringRes int positiveButtonTextId,
                                        String positiveButtonAlertId, @StringRes int negativeButtonTextId,
                                        String cancelButtonAlertId) {
        showActionWarningDialog(messageResId, positiveButtonTextId, positiveButtonAlertId, negativeButtonTextId, cancelButtonAlertId, null);
    }

    public void showCustomAlertDialog(@StringRes int titleTextId, @StringRes int messageTextId,
                                      @StringRes int positiveButtonTextId, String positiveButtonAlertId) {
        // Shortcut: no icon, no negative button, not cancelable, no extra.
        showCustomAlertDialog(titleTextId, messageTextId, 0, positiveButtonTextId, positiveButtonAlertId,
                0, null, false, null);
    }

    public void showCustomAlertDialog(@StringRes int titleTextId, @StringRes int messageTextId,
                                      @StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                      @StringRes int negativeButtonTextId, String cancelButtonAlertId) {
        showCustomAlertDialog(titleTextId, messageTextId, 0, positiveButtonTextId, positiveButtonAlertId,
                negativeButtonTextId, cancelButtonAlertId, false, null);
    }

    public void showActionWarningDialog(@StringRes int messageResId, @StringRes int positiveButtonTextId,
                                        String positiveButtonAlertId, @StringRes int negativeButtonTextId, String cancelButtonAlertId,
                                        Bundle extra) {
        // Resource-message warning overloads end here with ATTENTION_TITLE; extra is passed back
        // to onDialogButtonClick from either button.
        showCustomAlertDialog(ATTENTION_TITLE,
                messageResId,
                0,
                positiveButtonTextId,
                positiveButtonAlertId,
                negativeButtonTextId,
                cancelButtonAlertId,
                false,
                extra);
    }

    public void showCustomAlertDialog(@StringRes int titleTextId, @StringRes int messageTextId, @DrawableRes int iconId,
                                      @StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                      @StringRes int negativeButtonTextId, String cancelButtonAlertId,
                                      boolean isCancelable, Bundle extra) {
        // Resource-message path: messageText is null, so getBuilder uses messageTextId.
        showCustomAlertDialog(titleTextId, null, messageTextId, iconId, positiveButtonTextId,
                positiveButtonAlertId, negativeButtonTextId, cancelButtonAlertId, isCancelable, extra);
    }

    public void showCustomAlertDialog(@StringRes int titleTextId, CharSequence messageText, @DrawableRes int iconId,
                                      @StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                      @StringRes int negativeButtonTextId, String cancelButtonAlertId,
                                      boolean isCancelable, Bundle extra) {
        // Text-message path: messageTextId is 0, so getBuilder falls back to messageText.
        showCustomAlertDialog(titleTextId, messageText, 0, iconId, positiveButtonTextId,
                positiveButtonAlertId, negativeButtonTextId, cancelButtonAlertId, isCancelable, extra);
    }

    /* Set either messageText or messageTextId; a non-zero messageTextId takes precedence */
    public void showCustomAlertDialog(@StringRes int titleTextId, CharSequence messageText,
                                      @StringRes int messageTextId, @DrawableRes int iconId,
                                      @StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                      @StringRes int negativeButtonTextId, String cancelButtonAlertId,
                                      boolean isCancelable, Bundle extra) {
        // The Bundle and the dialog come from the same arguments, so a dialog rebuilt from the
        // Bundle matches the one shown now. The pair is recorded before show, so currentDialog
        // already points at this dialog when it appears.
        Bundle dialogParams = setDialogParamsToBundle(titleTextId, messageText, messageTextId,
                iconId, positiveButtonTextId, positiveButtonAlertId, negativeButtonTextId,
                cancelButtonAlertId, isCancelable, extra);
        AlertDialog builder = getBuilder(titleTextId, messageText, messageTextId, iconId,
                positiveButtonTextId, positiveButtonAlertId, negativeButtonTextId,
                cancelButtonAlertId, isCancelable, extra);
        saveCurrentDialogParams(builder, dialogParams);
        builder.show();
    }

    /**
     * Popup variant whose title, message and button labels are plain Strings instead of resource
     * ids; its parameters are stored as Strings so the restore path can recognise it.
     */
    public void showCustomPopupDialog(String title, String message, int iconId,
                                      String positiveButtonText, String positiveButtonAlertId,
                                      String negativeButtonText, String cancelButtonAlertId,
                                      boolean isCancelable, Bundle extra) {
        Bundle dialogParams = setDialogPopupParamsToBundle(title,message,iconId,positiveButtonText,
                positiveButtonAlertId, negativeButtonText,  cancelButtonAlertId, isCancelable, extra);
        AlertDialog builder = getPopupBuilder(title, message, iconId,
                positiveButtonText, positiveButtonAlertId, negativeButtonText,
                cancelButtonAlertId, isCancelable, extra);
        saveCurrentDialogParams(builder, dialogParams);
        builder.show();
    }

    private Bundle setDialogPopupParamsToBundle(String title, String message, int iconId,
                                                String positiveButtonText, String positiveButtonAlertId,
                                                String negativeButtonText, String cancelButtonAlertId,
                                                boolean isCancelable, Bundle extra){
        Bundle dialogParams = new Bundle();
        dialogParams.putString(DIALOG_PARAMS_TITLE, title);
        dialogParams.putString(DIALOG_PARAMS_MESSAGE_TEXT, message);
        dialogParams.putInt(DIALOG_PARAMS_ICON, iconId);
        dialogParams.putString(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButtonText);
        dialogParams.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveButtonAlertId);
        dialogParams.putString(DIALOG_PARAMS_CANCEL_BUTTON, negativeButtonText);
        dialogParams.putString(DIALOG_PARAMS_CANCEL_TAG, cancelButtonAlertId);
        dialogParams.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, isCancelable);
        // extra is stored under the key "URL" here rather than DIALOG_PARAMS_EXTRA, and the
        // restore path reads it back under the same key.
        dialogParams.putBundle("URL", extra);
        return dialogParams;
    }

    private Bundle setDialogParamsToBundle(@StringRes int titleTextId, CharSequence messageText,
                                           @StringRes int messageTextId, @DrawableRes int iconId,
                                           @StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                           @StringRes int negativeButtonTextId, String cancelButtonAlertId,
                                           boolean isCancelable, Bundle extra) {
        Bundle dialogParams = new Bundle();
        dialogParams.putInt(DIALOG_PARAMS_TITLE, titleTextId);
        // A CharSequence is stored as its plain String, so styling spans in the message are not
        // kept after recreation.
        dialogParams.putString(DIALOG_PARAMS_MESSAGE_TEXT, messageText != null ? messageText.toString() : null);
        dialogParams.putInt(DIALOG_PARAMS_MESSAGE_STRING_RES_ID, messageTextId);
        dialogParams.putInt(DIALOG_PARAMS_ICON, iconId);
        dialogParams.putInt(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButtonTextId);
        dialogParams.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveButtonAlertId);
        dialogParams.putInt(DIALOG_PARAMS_CANCEL_BUTTON, negativeButtonTextId);
        dialogParams.putString(DIALOG_PARAMS_CANCEL_TAG, cancelButtonAlertId);
        dialogParams.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, isCancelable);
        dialogParams.putBundle(DIALOG_PARAMS_EXTRA, extra);
        return dialogParams;
    }

    private void createCustomAlertDialogFromBundle(@NonNull Bundle dialogParams) {
        // Popup dialogs store their texts as strings and are rebuilt with the popup builder.
        if (dialogParams.get(DIALOG_PARAMS_POSITIVE_BUTTON) instanceof String) {
            AlertDialog popup = getPopupBuilder(dialogParams.getString(DIALOG_PARAMS_TITLE),
                    dialogParams.getString(DIALOG_PARAMS_MESSAGE_TEXT),
                    dialogParams.getInt(DIALOG_PARAMS_ICON, 0),
                    dialogParams.getString(DIALOG_PARAMS_POSITIVE_BUTTON),
                    dialogParams.getString(DIALOG_PARAMS_POSITIVE_TAG),
                    dialogParams.getString(DIALOG_PARAMS_CANCEL_BUTTON),
                    dialogParams.getString(DIALOG_PARAMS_CANCEL_TAG),
                    dialogParams.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false),
                    dialogParams.getBundle("URL"));
            // Restored dialogs are shown first and tracked afterwards; currentDialog is still set
            // before any click, because clicks are delivered later on the main thread.
            popup.show();
            saveCurrentDialogParams(popup, dialogParams);
            return;
        }
        // Defaults of 0 and null stand for absent elements under getBuilder's rules, so a key
        // missing from the Bundle just leaves that part out.
        AlertDialog builder = getBuilder(dialogParams.getInt(DIALOG_PARAMS_TITLE, 0),
                dialogParams.getString(DIALOG_PARAMS_MESSAGE_TEXT, null),
                dialogParams.getInt(DIALOG_PARAMS_MESSAGE_STRING_RES_ID, 0),
                dialogParams.getInt(DIALOG_PARAMS_ICON, 0),
                dialogParams.getInt(DIALOG_PARAMS_POSITIVE_BUTTON, 0),
                dialogParams.getString(DIALOG_PARAMS_POSITIVE_TAG, null),
                dialogParams.getInt(DIALOG_PARAMS_CANCEL_BUTTON, 0),
                dialogParams.getString(DIALOG_PARAMS_CANCEL_TAG, null),
                dialogParams.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false),
                dialogParams.getBundle(DIALOG_PARAMS_EXTRA));
        builder.show();
        saveCurrentDialogParams(builder, dialogParams);
    }

    private void saveCurrentDialogParams(AlertDialog dialog, Bundle params) {
        // Replaces any earlier pair; a dialog shown before is then no longer saved or dismissed by
        // this class.
        currentDialog = new Pair<>(dialog, params);
    }

    private AlertDialog getPopupBuilder(String title, String message, int iconId,
                                        String positiveButtonText, String positiveButtonAlertId,
                                        String negativeButtonText, String cancelButtonAlertId,
                                        boolean isCancelable, Bundle extra){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(isCancelable);
        // A cancel listener is needed only when cancelling is allowed; it clears currentDialog so
        // a cancelled dialog is not restored.
        if (isCancelable) {
            builder.setOnCancelListener(dialog -> {
                currentDialog = null;
            });
        }
        // Only an empty title is skipped; Objects.equals avoids calling equals on a null title.
        if (!Objects.equals(title, "")) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        // A button is added only with non-empty text and a non-null alert id; e.g. negative text
        // "" gives a one-button dialog.
        if (!positiveButtonText.equals("") && positiveButtonAlertId != null) {
            builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
                // Cleared before the callback, so if the callback shows a new dialog, that new
                // dialog is the one left in currentDialog rather than being wiped afterwards.
                currentDialog = null;
                onDialogButtonClick(positiveButtonAlertId, extra);
            });
        }
        if (!negativeButtonText.equals("") && cancelButtonAlertId != null) {
            builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
                currentDialog = null;
                onDialogButtonClick(cancelButtonAlertId, extra);
            });
        }
        return builder.create();
    }


    private AlertDialog getBuilder(@StringRes int titleTextId, CharSequence messageText,
                                   @StringRes int messageTextId, @DrawableRes int iconId,
                                   @StringRes int positiveButtonTextId, String positiveButtonAlertId,
                                   @StringRes int negativeButtonTextId, String cancelButtonAlertId,
                                   boolean isCancelable, Bundle extra) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A dialog that is not cancelable cannot be closed by back press or an outside touch, so
        // it ends only through a button or onDestroy.
        builder.setCancelable(isCancelable);
        if (isCancelable) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    currentDialog = null;
                }
            });
        }
        // Title id 0 gives a dialog with no title.
        if (titleTextId != 0) {
            builder.setTitle(titleTextId);
        }
        // Implements the message precedence: a non-zero messageTextId shows that resource and
        // ignores messageText; with 0 and a null text the dialog has no message.
        if (messageTextId != 0) {
            builder.setMessage(messageTextId);
        } else if (messageText != null) {
            builder.setMessage(messageText);
        }
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        // Same rule as in the popup builder, with 0 instead of an empty string meaning no label.
        if (positiveButtonTextId != 0 && positiveButtonAlertId != null) {
            builder.setPositiveButton(positiveButtonTextId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cleared before onDialogButtonClick, so a dialog the handler shows stays
                    // tracked and is saved on the next state save.
                    currentDialog = null;
                    onDialogButtonClick(positiveButtonAlertId, extra);
                }
            });
        }
        if (negativeButtonTextId != 0 && cancelButtonAlertId != null) {
            builder.setNegativeButton(negativeButtonTextId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    currentDialog = null;
                    onDialogButtonClick(cancelButtonAlertId, extra);
                }
            });
        }
        return builder.create();
    }
}
