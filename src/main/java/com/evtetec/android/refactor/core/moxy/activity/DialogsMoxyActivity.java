/*
 * Shows alert dialogs and toasts for the activity, and keeps the open dialog alive across activity
 * recreation. Every public show method funnels into the ten-argument showCustomAlertDialog. That
 * method records the arguments in a Bundle, builds the dialog with getBuilder and stores both in
 * currentDialog. onSaveInstanceState writes that Bundle out and onCreate rebuilds the dialog from
 * it. Button clicks clear currentDialog and pass the button's tag and extra Bundle to
 * onDialogButtonClick, which subclasses extend with their own tags.
 */
package com.evtetec.android.refactor.core.moxy.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;

public abstract class DialogsMoxyActivity extends AnalyticMoxyActivity {

    /**
     * Button and title constants are string resource ids used as labels and titles; in the show
     * methods a label or title of 0 means that part is left out.
     */
    public static final int OK_BUTTON = R.string.button_ok;
    public static final int CANCEL_BUTTON = R.string.button_cancel;
    public static final int RETRY_BUTTON = R.string.button_retry;
    public static final int CONTINUE_BUTTON = R.string.button_continue;
    public static final int CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_confirm;
    public static final int NO_CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_cancel;
    public static final int BACK_BUTTON = R.string.button_back;
    public static final int EXIT_BUTTON = R.string.button_profile_logout;
    public static final int SETTINGS_BUTTON = R.string.button_settings;
    public static final int ATTENTION_TITLE = R.string.dialog_title_warning;
    public static final int IMPORTANT_TITLE = R.string.message_title_important;
    public static final int ERROR_TITLE = R.string.dialog_title_error;
    public static final int DROP_BUTTON = R.string.button_drop;
    public static final int YES_BUTTON = R.string.button_yes;
    public static final int NO_BUTTON = R.string.button_no;

    /**
     * Tags that onDialogButtonClick handles itself: the no-action tag only lets the dialog close,
     * and the finish tag ends the activity.
     */
    public static final String DIALOG_TAG_NO_ACTION = "dialog_tag_no_action";
    public static final String DIALOG_TAG_FINISH_ACTIVITY = "dialog_tag_finish_activity";

    public static final String ANALYTIC_ERROR_NO_INTERNET = "No network error";
    public static final String ANALYTIC_ERROR_CODE_FROM_SERVER = null;
    public static final String ANALYTIC_ERROR_USER_ACTION = "User action error";

    /**
     * Key in the saved instance state under which the open dialog's parameter Bundle is stored.
     */
    private static final String EXTRAS_DIALOG_PARAMS_BUNDLE = "extras_dialog_params_bundle";

    /**
     * One key per getBuilder argument, so that a saved Bundle holds everything needed to rebuild
     * the same dialog.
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
     * Pairs the open dialog with the Bundle it was built from. It is set on every show and
     * restore, and cleared by a button click or, for cancelable dialogs only, by cancel.
     */
    private Pair<AlertDialog, Bundle> currentDialog;
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation, and only shows a dialog if one was open when the state was
        // saved.
        if (savedInstanceState != null) onRestoreDialog(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A single Toast is reused, so a new message replaces the one on screen instead of queuing
        // behind it; both showToast methods need this to have run first.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a dialog still tracked in currentDialog is saved; one closed by a button or cancel
        // is not brought back.
        if (currentDialog != null) {
            outState.putBundle(EXTRAS_DIALOG_PARAMS_BUNDLE, currentDialog.second);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentDialog != null) {
            // Dismisses the dialog so it does not outlive its window; the Bundle saved in
            // onSaveInstanceState lets the next instance show it again.
            currentDialog.first.dismiss();
        }
    }

    private void onRestoreDialog(@NonNull Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(EXTRAS_DIALOG_PARAMS_BUNDLE)) {
            createCustomAlertDialogFromBundle(savedInstanceState.getBundle(EXTRAS_DIALOG_PARAMS_BUNDLE));
        }
    }

    public void showToast(int resId) {
        mToast.setText(resId);
        mToast.show();
    }

    public void showToast(String message) {
        mToast.setText(message);
        mToast.show();
    }

    /**
     * Only the two built-in tags are handled here and unknown tags do nothing, so an override that
     * adds its own tags keeps those two working only if it calls super.
     */
    protected void onDialogButtonClick(@NonNull String tag, @Nullable Bundle extra) {
        switch (tag) {
            case DIALOG_TAG_NO_ACTION:
                break;
            case DIALOG_TAG_FINISH_ACTIVITY:
                finishActivityByErrorDialogButton();
                break;
        }
    }

    /**
     * Hook for the finish tag; subclasses can override it to do more than finish.
     */
    protected void finishActivityByErrorDialogButton() {
        finish();
    }

    public void showInternetErrorDialog(String positiveTag) {
        // Passing 0 and null for the cancel button means getBuilder adds no negative button, so
        // the user sees only OK.
        showInternetErrorDialog(OK_BUTTON, positiveTag, 0, null);
    }

    public void showInternetErrorDialog(String positiveTag, String cancelTag) {
        showInternetErrorDialog(RETRY_BUTTON, positiveTag, CANCEL_BUTTON, cancelTag);
    }

    private void showInternetErrorDialog(int positiveButton, String positiveTag, int cancelButton, String cancelTag) {
        // Always non-cancelable, so the dialog closes only through one of its buttons.
        showCustomAlertDialog(ATTENTION_TITLE, R.string.message_error_internet, 0, positiveButton, positiveTag, cancelButton, cancelTag, false, null);
    }

    public void showDataErrorDialog(int msgResId, @NonNull String tag) {
        showDataErrorDialog(msgResId, tag, null);
    }

    public void showDataErrorDialog(int msgResId, @NonNull String tag, @Nullable Bundle extra) {
        showCustomAlertDialog(ERROR_TITLE, msgResId, 0, OK_BUTTON, tag, 0, null, false, extra);
    }

    public void showDataErrorDialog(CharSequence text, @NonNull String tag) {
        showCustomAlertDialog(ERROR_TITLE, text, 0, OK_BUTTON, tag, 0, null, false, null);
    }

    public void showActionWarningDialog(CharSequence text, int positiveButton, String positiveTag) {
        showCustomAlertDialog(ATTENTION_TITLE, text, 0, positiveButton, positiveTag, 0, null, false, null);
    }

    public void showActionWarningDialog(CharSequence text, int positiveButton, String positiveTag, int negativeButton, String negativeTag) {
        showCustomAlertDialog(ATTENTION_TITLE, text, 0, positiveButton, positiveTag, negativeButton, negativeTag, false, null);
    }

    public void showActionWarningDialog(int textResId, int positiveButton, String positiveTag) {
        showActionWarningDialog(textResId, positiveButton, positiveTag, 0, null);
    }

    /**
     * Takes the message id before the title id, the reverse of the showCustomAlertDialog
     * overloads.
     */
    public void showCustomTextDialog(@StringRes int msgResId, @StringRes int titleResId, int positiveButton, @NonNull String positiveTag) {
        showCustomDialog(msgResId, titleResId, positiveButton, positiveTag, 0, null, null);
    }

    public void showCustomDialog(int msgResId, @StringRes int titleResId, int positiveButton, @NonNull String positiveTag,
                                 int negativeButton, @Nullable String negativeTag, @Nullable Bundle extra) {
        showCustomAlertDialog(titleResId, msgResId, 0, positiveButton, positiveTag, negativeButton, negativeTag, false, extra);
    }

    public void showActionWarningDialog(int textResId, int positiveButton, String positiveTag, int negativeButton, String negativeTag) {
        showActionWarningDialog(textResId, positiveButton, positiveTag, negativeButton, negativeTag, null);
    }

    public void showCustomAlertDialog(int titleResId, int messageResId, int positiveButton, @NonNull String positiveTag) {
        showCustomAlertDialog(titleResId, messageResId, 0, positiveButton, positiveTag, 0, null, false, null);
    }

    public void showCustomAlertDialog(int titleResId, int messageResId, int positiveButton,
                                      @NonNull String positiveTag, int negativeButton, @Nullable String negativeTag) {
        showCustomAlertDialog(titleResId, messageResId, 0, positiveButton, positiveTag, negativeButton, negativeTag, false, null);
    }

    public void showActionWarningDialog(int messageResId, int positiveButton, String positiveTag, int negativeButton, String negativeTag, @Nullable Bundle extra) {
        showCustomAlertDialog(ATTENTION_TITLE, messageResId, 0, positiveButton, positiveTag, negativeButton, negativeTag, false, extra);
    }

    public void showCustomAlertDialog(int titleResId, int messageResId, int icon,
                                      int positiveButton, @Nullable String positiveTag, int negativeButton,
                                      @Nullable String negativeTag, boolean setCanceable, @Nullable Bundle extra) {
        // Passes null text, so getBuilder uses the message resource.
        showCustomAlertDialog(titleResId, null, messageResId, icon, positiveButton, positiveTag, negativeButton, negativeTag, setCanceable, extra);
    }

    public void showCustomAlertDialog(int titleResId, CharSequence text, int icon,
                                      int positiveButton, @Nullable String positiveTag, int negativeButton,
                                      @Nullable String negativeTag, boolean setCanceable, @Nullable Bundle extra) {
        // Passes 0 as the message resource, which makes getBuilder fall back to the text.
        showCustomAlertDialog(titleResId, text, 0, icon, positiveButton, positiveTag, negativeButton, negativeTag, setCanceable, extra);
    }

    public void showCustomAlertDialog(int titleResId, CharSequence text, int messageResId, int icon,
                                      int positiveButton, @Nullable String positiveTag,
                                      int negativeButton, @Nullable String negativeTag, boolean setCanceable, @Nullable Bundle extra) {

        // The same arguments feed both the saved Bundle and the builder, so a dialog restored
        // after recreation matches the one shown now.
        Bundle params = setDialogParamsToBundle(titleResId, text, messageResId, icon,
                positiveButton, positiveTag, negativeButton, negativeTag, setCanceable, extra);

        AlertDialog dialog = getBuilder(titleResId, text, messageResId, icon, positiveButton, positiveTag, negativeButton, negativeTag, setCanceable, extra);
        saveCurrentDialogParams(dialog, params);
        dialog.show();
    }

    @NonNull
    private Bundle setDialogParamsToBundle(int titleResId, CharSequence text, int messageResId, int icon,
                                           int positiveButton, @Nullable String positiveTag,
                                           int negativeButton, @Nullable String negativeTag,
                                           boolean setCanceable, @Nullable Bundle extra) {
        Bundle params = new Bundle();
        params.putInt(DIALOG_PARAMS_TITLE, titleResId);
        // Stored as a plain String, so styling spans in a CharSequence do not survive a restore.
        params.putString(DIALOG_PARAMS_MESSAGE_TEXT, text != null ? text.toString() : null);
        params.putInt(DIALOG_PARAMS_MESSAGE_STRING_RES_ID, messageResId);
        params.putInt(DIALOG_PARAMS_ICON, icon);
        params.putInt(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton);
        params.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveTag);
        params.putInt(DIALOG_PARAMS_CANCEL_BUTTON, negativeButton);
        params.putString(DIALOG_PARAMS_CANCEL_TAG, negativeTag);
        params.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, setCanceable);
        // The extra Bundle is nested as is and is handed back to onDialogButtonClick after a
        // restore, so it must hold only values a Bundle can save.
        params.putBundle(DIALOG_PARAMS_EXTRA, extra);
        return params;
    }

    private void createCustomAlertDialogFromBundle(@NonNull Bundle dialogParams) {
        // The defaults match what the show path writes for missing parts: 0 for absent resources
        // and null for absent text or tags.
        AlertDialog dialog = getBuilder(dialogParams.getInt(DIALOG_PARAMS_TITLE, 0),
                dialogParams.getString(DIALOG_PARAMS_MESSAGE_TEXT, null),
                dialogParams.getInt(DIALOG_PARAMS_MESSAGE_STRING_RES_ID, 0),
                dialogParams.getInt(DIALOG_PARAMS_ICON, 0),
                dialogParams.getInt(DIALOG_PARAMS_POSITIVE_BUTTON, 0),
                dialogParams.getString(DIALOG_PARAMS_POSITIVE_TAG, null),
                dialogParams.getInt(DIALOG_PARAMS_CANCEL_BUTTON, 0),
                dialogParams.getString(DIALOG_PARAMS_CANCEL_TAG, null),
                dialogParams.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false),
                dialogParams.getBundle(DIALOG_PARAMS_EXTRA)
        );
        dialog.show();
        // Registers the rebuilt dialog again, so it can also survive a further recreation.
        saveCurrentDialogParams(dialog, dialogParams);

    }

    private void saveCurrentDialogParams(AlertDialog dialog, Bundle params) {
        currentDialog = new Pair<>(dialog, params);
    }

    /**
     * Only builds the dialog; the callers show it.
     */
    private AlertDialog getBuilder(int titleResId, CharSequence text, int msgResId, int icon,
                                   int positiveButton, @Nullable String positiveTag,
                                   int negativeButton, @Nullable String negativeTag,
                                   boolean setCanceable, @Nullable Bundle extra) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A non-cancelable dialog ignores back presses and outside touches, which is why it gets
        // no cancel listener below.
        builder.setCancelable(setCanceable);

        if (setCanceable) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    currentDialog = null;
                }
            });
        }

        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }

        // A message resource takes precedence over text. For example, showDataErrorDialog(text,
        // tag) passes resource 0 and so shows the text.
        if (msgResId != 0) {
            builder.setMessage(msgResId);
        } else if (text != null) {
            builder.setMessage(text);
        }

        if (icon != 0) {
            builder.setIcon(icon);
        }

        // A button is added only when both its label id and its tag are given. A label with a null
        // tag, or a tag with label 0, adds no button.
        if (positiveButton != 0 && positiveTag != null) {
            builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cleared before the callback, so that a dialog shown from onDialogButtonClick
                    // becomes the new currentDialog and is not wiped afterwards.
                    currentDialog = null;
                    onDialogButtonClick(positiveTag, extra);
                }
            });
        }
        if (negativeButton != 0 && negativeTag != null) {
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cleared first for the same reason as the positive button.
                    currentDialog = null;
                    onDialogButtonClick(negativeTag, extra);
                }
            });
        }

        return builder.create();
    }

}
