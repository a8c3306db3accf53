/*
 * Activity base that shows toasts and alert dialogs for an MVP page. Presenter-driven dialogs
 * arrive as DialogParams in showCustomDialog, are built by getBuilder and tracked in
 * currentDialog. Their button and cancel events go back to the presenter through
 * handleDialogButtonClick and cancelDialogNotByButton. The popup path takes plain strings, builds
 * its dialog with getPopupBuilder and sends button tags to onDialogButtonClick in the activity
 * itself, which subclasses can override. Every dialog listener clears currentDialog first, and
 * onDestroy dismisses whatever dialog is still tracked.
 */
package com.evtetec.android.basepages.mvp.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.MvpLifeCycleActivity;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToView;
import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsViewToPresenter;

import java.util.Objects;

public abstract class DialogsMvpActivity extends MvpLifeCycleActivity implements DialogsPresenterToView {

    public static final String ANALYTIC_ERROR_CODE_FROM_SERVER = null;
    public static final String ANALYTIC_ERROR_NO_INTERNET = "No network error";
    public static final String ANALYTIC_ERROR_USER_ACTION = "User action error";

    private static final String EXTRAS_DIALOG_PARAMS_BUNDLE = "extras_dialog_params_bundle";

    /**
     * Bundle keys under which setDialogPopupParamsToBundle stores the popup arguments.
     */
    private static final String DIALOG_PARAMS_TITLE = "dialog_params_title";
    private static final String DIALOG_PARAMS_MESSAGE_TEXT = "dialog_params_message_text";
    private static final String DIALOG_PARAMS_MESSAGE_STRING_RES_ID = "dialog_params_message_string_res_id";
    private static final String DIALOG_PARAMS_ICON = "dialog_params_icon";
    private static final String DIALOG_PARAMS_POSITIVE_BUTTON = "dialog_params_positive_button";
    private static final String DIALOG_PARAMS_POSITIVE_TAG = "dialog_params_positive_tag";
    private static final String DIALOG_PARAMS_CANCEL_BUTTON = "dialog_params_cancel_button";
    private static final String DIALOG_PARAMS_CANCEL_TAG = "dialog_params_cancel_tag";
    private static final String DIALOG_PARAMS_EXTRA = "dialog_params_extra";
    private static final String DIALOG_PARAMS_IS_CANCELABLE = "dialog_params_is_cancelable";

    /**
     * Tags passed back through dialog buttons; onDialogButtonClick recognises both and takes no
     * action for either in this class.
     */
    public static final String DIALOG_TAG_NO_ACTION = "dialog_tag_no_action";
    public static final String DIALOG_TAG_FINISH_ACTIVITY = "dialog_tag_finish_activity";

    /**
     * String resource ids for button labels. getBuilder treats 0 as "no button", so a real id is
     * needed for a button to appear.
     */
    public static final int OK_BUTTON = R.string.button_ok;
    public static final int CANCEL_BUTTON = R.string.button_cancel;
    public static final int BACK_BUTTON = R.string.button_back;
    public static final int RETRY_BUTTON = R.string.button_retry;
    public static final int SETTINGS_BUTTON = R.string.button_settings;
    public static final int YES_BUTTON = R.string.button_yes;
    public static final int NO_BUTTON = R.string.button_no;
    public static final int EXIT_BUTTON = R.string.button_profile_logout;
    public static final int DROP_BUTTON = R.string.button_drop;
    public static final int CONTINUE_BUTTON = R.string.button_continue;
    public static final int CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_confirm;
    public static final int NO_CONFIRM_BUTTON = R.string.label_accept_terms_flights_dialog_cancel;

    /**
     * String resource ids for dialog titles, used as DialogParams.title, where 0 means no title.
     */
    public static final int ERROR_TITLE = R.string.dialog_title_error;
    public static final int IMPORTANT_TITLE = R.string.message_title_important;
    public static final int ATTENTION_TITLE = R.string.dialog_title_warning;


    /**
     * One toast shared by both showToast overloads and created on first use.
     */
    private Toast mToast;
    /**
     * The dialog shown by showCustomDialog. Listeners reset it to null when a dialog closes by
     * button or cancel, so onDestroy only dismisses one that is still open.
     */
    private AlertDialog currentDialog;


    @Override
    protected DialogsViewToPresenter getPresenter() {
        return (DialogsViewToPresenter) super.getPresenter();
    }

    @Override
    protected abstract DialogsViewToPresenter initPresenter(Bundle savedInstanceState);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still on screen from outliving the activity's
        // window.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public final void showToast(@StringRes int resId) {
        // Created with empty text on the first call and reused afterwards, so each later message
        // replaces the text of the same Toast instead of making a new one.
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            mToast.getView();
        }
        mToast.setText(resId);
        mToast.show();
    }

    protected final void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }

    @Override
    public final void showCustomDialog(DialogsPresenter.DialogParams dialogParams) {
        // Stored before show so onDestroy can dismiss it if the activity ends while the dialog is
        // open.
        currentDialog = getBuilder(dialogParams);
        currentDialog.show();
    }

    public void showCustomPopupDialog(String title, String message,
                                      int icon, String positiveButton,
                                      String positiveTag, String negativeButton,
                                      String negativeTag, boolean isCancelable, Bundle extras) {
        setDialogPopupParamsToBundle(title, message, icon,
                positiveButton, positiveTag, negativeButton, negativeTag, isCancelable, extras);
        // Built from the raw arguments on each call; its buttons route their tag and the extras to
        // onDialogButtonClick rather than to the presenter.
        getPopupBuilder(title, message, icon, positiveButton, positiveTag, negativeButton,
                negativeTag, isCancelable, extras).show();

    }

    /**
     * Packs the popup arguments under the DIALOG_PARAMS_* keys, with the extras kept as a nested
     * Bundle entry.
     */
    private Bundle setDialogPopupParamsToBundle(String title, String message,
                                                int icon, String positiveButton,
                                                String positiveTag, String negativeButton,
                                                String negativeTag, boolean isCancelable, Bundle extras) {
        Bundle dialogParams = new Bundle();
        dialogParams.putString(DIALOG_PARAMS_TITLE, title);
        dialogParams.putString(DIALOG_PARAMS_MESSAGE_TEXT, message);
        dialogParams.putInt(DIALOG_PARAMS_ICON, icon);
        dialogParams.putString(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton);
        dialogParams.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveTag);
        dialogParams.putString(DIALOG_PARAMS_CANCEL_BUTTON, negativeButton);
        dialogParams.putString(DIALOG_PARAMS_CANCEL_TAG, negativeTag);
        dialogParams.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, isCancelable);
        dialogParams.putBundle("URL", extras);
        return dialogParams;
    }

    /**
     * Handles tags from popup buttons. It is protected and non-final, so subclasses override it to
     * act on their own tags; both built-in tags end with no action here.
     */
    protected void onDialogButtonClick(String tag, Bundle data) {
        switch (tag) {
            case DIALOG_TAG_NO_ACTION: {
                break;
            }
            case DIALOG_TAG_FINISH_ACTIVITY: {
                break;
            }
        }
    }

    private AlertDialog getPopupBuilder(String title, String message, int icon, String positiveButton,
                                        String positiveTag, String negativeButton, String negativeTag,
                                        boolean isCancelable, Bundle extras) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(isCancelable);
        // The cancel listener is set only for cancelable dialogs, since a non-cancelable dialog
        // cannot be dismissed by back or by an outside touch.
        if (isCancelable) {
            builder.setOnCancelListener(dialog -> {
                currentDialog = null;
            });
        }
        // Only an exactly empty title is skipped; a null title passes this check and is handed to
        // setTitle.
        if (!Objects.equals(title, "")) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (icon != 0) {
            builder.setIcon(icon);
        }
        // A button appears only with a non-empty label and a non-null tag. For example, label "OK"
        // with a null tag gives no positive button.
        if (!positiveButton.equals("") && positiveTag != null) {
            builder.setPositiveButton(positiveButton, (dialog, which) -> {
                currentDialog = null;
                onDialogButtonClick(positiveTag, extras);
            });
        }
        if (!negativeButton.equals("") && negativeTag != null) {
            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                currentDialog = null;
                onDialogButtonClick(negativeTag, extras);
            });
        }
        return builder.create();
    }

    /**
     * Follows the same layout rules as getPopupBuilder, but takes resource ids, where 0 means
     * absent, and reports clicks and cancels to the presenter.
     */
    private AlertDialog getBuilder(final DialogsPresenter.DialogParams dialogParams) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(dialogParams.isCancelable);
        if (dialogParams.isCancelable) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    currentDialog = null;
                    // A cancel by back or by an outside touch is reported separately from button
                    // clicks, so the presenter can tell the two apart.
                    getPresenter().cancelDialogNotByButton();
                }
            });
        }
        if (dialogParams.title != 0) {
            builder.setTitle(dialogParams.title);
        }
        // The resource message wins over the text: with any nonzero messageResId, messageText is
        // ignored, and with 0 and a null text the dialog has no message.
        if (dialogParams.messageResId != 0) {
            builder.setMessage(dialogParams.messageResId);
        } else if (dialogParams.messageText != null) {
            builder.setMessage(dialogParams.messageText);
        }
        if (dialogParams.icon != 0) {
            builder.setIcon(dialogParams.icon);
        }
        // The tag must be non-null as well as the label id nonzero, because the tag is what
        // handleDialogButtonClick receives.
        if (dialogParams.positiveButton != 0 && dialogParams.positiveTag != null) {
            builder.setPositiveButton(dialogParams.positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    currentDialog = null;
                    // Passes the extras from the same DialogParams the listener captured when the
                    // dialog was built.
                    getPresenter().handleDialogButtonClick(dialogParams.positiveTag, dialogParams.extras);
                }
            });
        }
        if (dialogParams.cancelButton != 0 && dialogParams.cancelTag != null) {
            builder.setNegativeButton(dialogParams.cancelButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    currentDialog = null;
                    getPresenter().handleDialogButtonClick(dialogParams.cancelTag, dialogParams.extras);
                }
            });
        }
        return builder.create();
    }


}
