/*
 * Builds AlertDialogs from string resource ids or plain text and sends each button press to the
 * overridable onDialogButtonClick, keyed by that button's tag. The convenience overloads all end
 * in showCustomAlertDialog with a String message. It packs the parameters with
 * setDialogParamsToBundle, stores them in mLastDialogBundle and shows the dialog through
 * showCustomAlertDialog(Bundle) and getBuilder. mLastDialogBundle is written to the saved state
 * and read back by loadDataFromSaveInstanceState, so that onViewCreated can show the same dialog
 * again after recreation. Any button press or cancel clears it, so an answered dialog is not shown
 * again. Popups shown through showCustomPopupDialog are never recorded and therefore are not
 * restored.
 */
package com.evtetec.android.basepages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;

import java.util.Objects;

/**
 * Base fragment which can operate with dialogs ({@link AlertDialog}).
 * All actions with dialogs must be operated by it
 * for using right restoring after device rotation.
 */

public abstract class DialogsFragment
        extends
        AnalyticFragment {

    public static final String ANALYTIC_ERROR_NO_INTERNET = "No network error";
    public static final String ANALYTIC_ERROR_USER_ACTION = "User action error";
    public static final String ANALYTIC_ERROR_CODE_FROM_SERVER = null;

    /**
     * String resource ids used as titles and button labels by the overloads below; a button id of
     * 0 means that button is left out, because getBuilder adds a button only for a non-zero id
     * with a non-null tag.
     */
    public static final int IMPORTANT_TITLE = R.string.message_title_important;
    public static final int ATTENTION_TITLE = R.string.dialog_title_warning;
    public static final int ERROR_TITLE = R.string.dialog_title_error;
    public static final int NO_BUTTON = R.string.button_no;
    public static final int YES_BUTTON = R.string.button_yes;
    public static final int OK_BUTTON = R.string.button_ok;
    public static final int CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_confirm;
    public static final int NO_CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_cancel;
    public static final int CANCEL_BUTTON = R.string.button_cancel;
    public static final int RETRY_BUTTON = R.string.button_retry;
    public static final int BACK_BUTTON = R.string.button_back;
    public static final int EXIT_BUTTON = R.string.button_profile_logout;
    public static final int DROP_BUTTON = R.string.button_drop;
    public static final int CONTINUE_BUTTON = R.string.button_continue;
    public static final int SETTINGS_BUTTON = R.string.button_settings;
    //Use in dialogs, where after Cancel no action
    public static final String DIALOG_TAG_NO_ACTION = "dialog_tag_no_action";
    /**
     * Keys of the parameter bundle; each is read back in showCustomAlertDialog(Bundle) with the
     * same type it was stored with, e.g. the title is put with putInt and must be read with
     * getInt.
     */
    private static final String DIALOG_PARAMS_CANCEL_TAG = "dialog_params_cancel_tag";
    private static final String DIALOG_PARAMS_MESSAGE_TEXT = "dialog_params_message_text";
    private static final String DIALOG_PARAMS_TITLE = "dialog_params_title";
    private static final String EXTRAS_DIALOG_PARAMS_BUNDLE = "extras_dialog_params_bundle";
    private static final String DIALOG_PARAMS_EXTRA = "dialog_params_extra";
    private static final String DIALOG_PARAMS_ICON = "dialog_params_icon";
    private static final String DIALOG_PARAMS_MESSAGE_STRING_RES_ID = "dialog_params_message_string_res_id";
    private static final String DIALOG_PARAMS_MESSAGE = "dialog_params_message";
    private static final String DIALOG_PARAMS_POSITIVE_BUTTON = "dialog_params_positive_button";
    private static final String DIALOG_PARAMS_POSITIVE_TAG = "dialog_params_positive_tag";
    private static final String DIALOG_PARAMS_CANCEL_BUTTON = "dialog_params_DialogsActivity";


    private static final String DIALOG_PARAMS_IS_CANCELABLE = "dialog_params_is_cancelable";
    /**
     * Key under which mLastDialogBundle is kept in the fragment's saved state.
     */
    private static final String DIALOG_PARAMS_SAVED_DIALOG = "dialog_params_title";
    /**
     * Parameters of the resource-based dialog meant to be on screen, or null when none is pending;
     * each new dialog overwrites it, so only the most recently shown one is restored.
     */
    private Bundle mLastDialogBundle;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a recreated fragment restores a dialog; this relies on
        // loadDataFromSaveInstanceState having filled mLastDialogBundle before onViewCreated runs.
        if (savedInstanceState != null) {
            onRestoreDialog();
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle state) {
        super.loadDataFromSaveInstanceState(state);
        // Without the key, mLastDialogBundle is left as it was, meaning no dialog was pending when
        // the state was saved.
        if (state.containsKey(DIALOG_PARAMS_SAVED_DIALOG))
            mLastDialogBundle = state.getBundle(DIALOG_PARAMS_SAVED_DIALOG);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only while a dialog is unanswered, since every button and cancel path sets it to
        // null.
        if (mLastDialogBundle != null)
            outState.putBundle(DIALOG_PARAMS_SAVED_DIALOG, mLastDialogBundle);
    }

    private void onRestoreDialog() {
        if (mLastDialogBundle != null) {
            // The same Bundle is reused, so the restored dialog keeps its tags and extras and its
            // buttons clear mLastDialogBundle again.
            showCustomAlertDialog(mLastDialogBundle);
        }
    }


    public void showToast(int toastMessage) {
        // When the fragment is detached, getActivity() is null, so the instanceof check fails and
        // nothing is shown; the same holds for a host that is not a DialogsActivity.
        if (getActivity() instanceof DialogsActivity)
            ((DialogsActivity) getActivity()).showToast(toastMessage);
    }


    /**
     * override to apply actions for dialog buttons
     *
     * @param dialogTag          {@link String} tag of the clicked dialog button
     * @param extrasDialogBundle extras Bundle passed when the dialog was shown
     */
    protected void onDialogButtonClick(String dialogTag, Bundle extrasDialogBundle) {
        // Subclasses override this and switch on their own tags; the base handles only
        // DIALOG_TAG_NO_ACTION, by doing nothing. The tag is never null here, because buttons are
        // only added with a non-null tag.
        switch (dialogTag) {
            case DIALOG_TAG_NO_ACTION:
                //no action
        }
    }

    public void showInternetErrorDialog(String positive) {
        // A single OK button; the 0 label and null tag leave out the negative button.
        showInternetErrorDialog(OK_BUTTON, positive, 0, null);
    }

    public void showInternetErrorDialog(String positive, String cancel) {
        // Retry and Cancel buttons; each tag reaches onDialogButtonClick when its button is
        // pressed.
        showInternetErrorDialog(RETRY_BUTTON, positive, CANCEL_BUTTON, cancel);
    }

    private void showInternetErrorDialog(int positiveButton,
            String positiveDialogTag,
            int negativeButton,
            String cancelDialogTag) {
        // Not cancelable, so back and outside touches do not close it and the user must press a
        // button.
        showCustomAlertDialog(ATTENTION_TITLE,
                R.string.message_error_internet,
                0,
                positiveButton,
                positiveDialogTag,
                negativeButton,
                cancelDialogTag,
                false,
                null);
    }


    public void showDataErrorDialog(@StringRes int message, String positiveTag) {
        showDataErrorDialog(message, positiveTag, null);
    }

    /**
     * bundle is handed back unchanged as extrasDialogBundle to onDialogButtonClick.
     */
    public void showDataErrorDialog(@StringRes int message, String positiveTag, Bundle bundle) {
        showCustomAlertDialog(ERROR_TITLE,
                message,
                0,
                OK_BUTTON,
                positiveTag,
                0,
                null,
                false,
                bundle);
    }

    public void showCustomAlertDialog(@StringRes int message, String posititvTag, Bundle bundle) {
        // Same single-OK layout as showDataErrorDialog, but with the title_success_registration
        // title.
        showCustomAlertDialog(
            R.string.title_success_registration,
                message,
                0,
                OK_BUTTON,
                posititvTag,
                0,
                null,
                false,
                bundle);
    }

    public void showActionWarningDialog(String message,
            int positiveButton,
            String positiveDialogTag) {
        // Text message with the attention title and only a positive button.
        showCustomAlertDialog(ATTENTION_TITLE,
                message,
                0,
                positiveButton,
                positiveDialogTag,
                0,
                null,
                false,
                null);
    }

    public void showActionWarningDialog(@StringRes int message,
            int positiveButton,
            String positiveDialogTag) {
        showActionWarningDialog(message, positiveButton, positiveDialogTag, 0, null);
    }

    public void showActionWarningDialog(@StringRes int message,
            int positiveButton,
            String positiveDialogTag,
            int negativeButton,
            String negativeTag) {
        showActionWarningDialog(message,
                positiveButton,
                positiveDialogTag,
                negativeButton,
                negativeTag,
                null);
    }

    /**
     * navigateTag is the tag of the negative button.
     */
    public void showActionWarningDialog(@StringRes int message,
            int positiveButton,
            String positiveDialogTag,
            int negativeButton,
            String navigateTag,
            Bundle bundle) {
        showCustomAlertDialog(ATTENTION_TITLE,
                message,
                0,
                positiveButton,
                positiveDialogTag,
                negativeButton,
                navigateTag,
                false,
                bundle);
    }


    public void showCustomAlertDialog(
            @StringRes int title,
            @StringRes int message,
            @StringRes int positiveButton,
            String dialogsTag,
            @StringRes int negativeButton,
            String negativeDialogTag) {
        // The message id is resolved with getString here, so the stored bundle holds text rather
        // than an id.
        showCustomAlertDialog(title,
                getString(message),
                0,
                positiveButton,
                dialogsTag,
                negativeButton,
                negativeDialogTag,
                false,
                null);
    }

    public void showCustomAlertDialog(
            @StringRes int title,
            @StringRes int message,
            @DrawableRes int icon,
            @StringRes int positiveButton,
            String dialogsTag,
            @StringRes int negativeButton,
            String negativeDialogTag,
            boolean cancelable,
            Bundle bundle) {
        showCustomAlertDialog(title,
                getString(message),
                icon,
                positiveButton,
                dialogsTag,
                negativeButton,
                negativeDialogTag,
                cancelable,
                bundle);
    }
    /**
     * Takes already resolved texts and shows the popup without setting mLastDialogBundle, so it is
     * not reshown after recreation; its buttons still set mLastDialogBundle to null.
     */
    public void showCustomPopupDialog(
            String title,
            String message,
            @DrawableRes int icon,
            String positiveButtonText,
            String dialogsTag,
            String negativeButtonText,
            String negativeDialogTag,
            boolean cancelable,
            Bundle bundle) {

        AlertDialog builder = getPopupBuilder(title, message, icon,
                positiveButtonText, dialogsTag, negativeButtonText, negativeDialogTag, cancelable, bundle);
        builder.show();


    }

    /**
     * Packs the popup texts much like setDialogParamsToBundle, but with String labels and the
     * extras under the key "URL".
     */
    private Bundle setDialogPopupParamsToBundle(String title, String message, int icon,
            String positiveButton, String positiveDialogTag,
            String cancelButton, String cancelDialogTag,
            boolean is_cancelable, Bundle extrasBundle) {
        Bundle dialogParamsBundle = new Bundle();
        dialogParamsBundle.putString(DIALOG_PARAMS_TITLE, title);
        dialogParamsBundle.putString(DIALOG_PARAMS_MESSAGE_TEXT, message);
        dialogParamsBundle.putInt(DIALOG_PARAMS_ICON, icon);
        dialogParamsBundle.putString(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton);
        dialogParamsBundle.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveDialogTag);
        dialogParamsBundle.putString(DIALOG_PARAMS_CANCEL_BUTTON, cancelButton);
        dialogParamsBundle.putString(DIALOG_PARAMS_CANCEL_TAG, cancelDialogTag);
        dialogParamsBundle.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, is_cancelable);
        dialogParamsBundle.putBundle("URL", extrasBundle);
        return dialogParamsBundle;
    }

    private AlertDialog getPopupBuilder(String title,
                                         String message,
                                         @DrawableRes int icon,
                                         String positiveButton, String positiveDialogTag,
                                         String cancelButton, String cancelDialogTag,
                                         boolean is_cancelable, Bundle extrasBundle) {

        // getActivity() must be non-null, so the fragment has to be attached when a popup is
        // built.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(is_cancelable);
        if (is_cancelable)
            builder.setOnCancelListener(
                dialog -> mLastDialogBundle = null);
        // Only a title equal to "" is skipped; a null title still reaches setTitle.
        if (!Objects.equals(title, ""))
            builder.setTitle(title);
        if (message != null)
            builder.setMessage(message);
        if (icon != 0)
            builder.setIcon(icon);
        // positiveButton and cancelButton must not be null, since equals is called on them; pass
        // "" to leave a button out.
        if (!positiveButton.equals("") && positiveDialogTag != null) {
            builder.setPositiveButton(positiveButton,
                    (dialog, which) -> {
                        mLastDialogBundle = null;
                        onDialogButtonClick(positiveDialogTag, extrasBundle);
                    });
        }
        if (!cancelButton.equals("") && cancelDialogTag != null)
            builder.setNegativeButton(cancelButton,
                    (dialog, which) -> {
                        mLastDialogBundle = null;
                        onDialogButtonClick(cancelDialogTag, extrasBundle);
                    });
        return builder.create();
    }

    public void showCustomAlertDialog(
            @StringRes int title,
            String message,
            @DrawableRes int icon,
            @StringRes int positiveButton,
            String positiveDialogTag,
            @StringRes int negativeButton,
            String negativeDialogTag,
            boolean is_cancelable,
            Bundle extrasBundle) {
        // Recorded before showing, so a state save while the dialog is open keeps it for
        // restoring.
        mLastDialogBundle = setDialogParamsToBundle(title, message, icon, positiveButton,
                positiveDialogTag, negativeButton, negativeDialogTag, is_cancelable, extrasBundle);

        showCustomAlertDialog(mLastDialogBundle);
    }

    /**
     * Icon 0 and button id 0 are stored as-is and read back as "absent" by getBuilder.
     */
    private Bundle setDialogParamsToBundle(@StringRes int title, String message, int icon,
            @StringRes int positiveButton, String positiveDialogTag,
            @StringRes int cancelButton, String cancelDialogTag,
            boolean is_cancelable, Bundle extrasBundle) {
        Bundle dialogParamsBundle = new Bundle();
        dialogParamsBundle.putInt(DIALOG_PARAMS_TITLE, title);
        dialogParamsBundle.putString(DIALOG_PARAMS_MESSAGE, message);
        dialogParamsBundle.putInt(DIALOG_PARAMS_ICON, icon);
        dialogParamsBundle.putInt(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton);
        dialogParamsBundle.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveDialogTag);
        dialogParamsBundle.putInt(DIALOG_PARAMS_CANCEL_BUTTON, cancelButton);
        dialogParamsBundle.putString(DIALOG_PARAMS_CANCEL_TAG, cancelDialogTag);
        dialogParamsBundle.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, is_cancelable);
        dialogParamsBundle.putBundle(DIALOG_PARAMS_EXTRA, extrasBundle);
        return dialogParamsBundle;
    }

    public void showCustomAlertDialog(Bundle bundle) {
        // The defaults mean "absent": ids 0, null tags, not cancelable, and "" for a missing or
        // null message. This method does not set mLastDialogBundle itself, so a bundle passed in
        // directly is not restored.
        AlertDialog builder = getBuilder(bundle.getInt(DIALOG_PARAMS_TITLE, 0),
                bundle.getString(DIALOG_PARAMS_MESSAGE, "") ,
                bundle.getInt(DIALOG_PARAMS_ICON, 0),
                bundle.getInt(DIALOG_PARAMS_POSITIVE_BUTTON, 0),
                bundle.getString(DIALOG_PARAMS_POSITIVE_TAG, null),
                bundle.getInt(DIALOG_PARAMS_CANCEL_BUTTON, 0),
                bundle.getString(DIALOG_PARAMS_CANCEL_TAG, null),
                bundle.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false),
                bundle.getBundle(DIALOG_PARAMS_EXTRA));
        builder.show();

    }

    private AlertDialog getBuilder(int title,
                                    String message,
                                    int icon,
                                    int positiveButton, String positiveDialogTag,
                                    int cancelButton, String cancelDialogTag,
                                    boolean is_cancelable,
                                    final Bundle extrasDialogBundle) {
        // Needs an attached fragment; getActivity() supplies the dialog's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(is_cancelable);
        // Cancelling clears the saved parameters so a dismissed dialog is not restored;
        // non-cancelable dialogs are cleared only by their buttons.
        if (is_cancelable)
            builder.setOnCancelListener(dialog -> {
                mLastDialogBundle = null;
            });
        if (title != 0)
            builder.setTitle(title);
        // The message is always set; an empty string gives an empty message area.
        builder.setMessage(message);
        if (icon != 0)
            builder.setIcon(icon);

        // A button needs both a label id and a tag; e.g. showInternetErrorDialog(String) passes 0
        // and null for the negative side, so only OK appears.
        if (positiveButton != 0 && positiveDialogTag != null) {
            builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cleared before the callback so that a new dialog shown from
                    // onDialogButtonClick keeps its freshly stored parameters instead of having
                    // them wiped.
                    mLastDialogBundle = null;
                    onDialogButtonClick(positiveDialogTag, extrasDialogBundle);
                }
            });
        }
        if (cancelButton != 0 && cancelDialogTag != null)
            builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Same ordering as for the positive button: clear first, then dispatch the
                    // negative tag with the same extras.
                    mLastDialogBundle = null;
                    onDialogButtonClick(cancelDialogTag, extrasDialogBundle);
                }
            });
        return builder.create();
    }


}
