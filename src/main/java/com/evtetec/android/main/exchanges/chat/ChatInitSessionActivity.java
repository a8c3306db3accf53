/*
 * Collects a reason and a message to the operator, then asks the server to open an exchange or
 * refund chat session for one order. The launching intent supplies the order id, order number,
 * session type and selected tickets, and the session type chooses which reasons the spinner
 * offers. The chosen reason and the message survive recreation through the saved state. The ready
 * button sends the request, either directly or through the attachment flow when files are
 * attached. On success the session type is returned as the activity result and the screen
 * finishes.
 */
package com.evtetec.android.main.exchanges.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.exchanges.attach.AttachmentItem;
import com.evtetec.android.main.exchanges.attach.AttachmentItemMedium;
import com.evtetec.android.main.exchanges.attach.BaseActivityWithAttaches;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.ChatInitSessionParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ChatInitSessionActivity extends BaseActivityWithAttaches {

    public static final String EXTRAS_KEY_CHAT_SESSION_TYPE  = "extras_key_chat_session_type";

    public static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    public static final String EXTRAS_KEY_ORDER_NUMBER = "extras_key_order_number";
    public static final String EXTRAS_KEY_SELECTED_TICKETS = "extras_key_selected_tickets";

    private static final String DIALOG_TAG_RELOAD_INIT_CHAT_SESSION = "dialog_tag_reload_init_chat_session";

    private static final String EXTRAS_KEY_REASON_TYPE = "extras_key_reason_type";
    private static final String EXTRAS_KEY_MESSAGE_TO_OPERATOR = "extras_key_message_to_operator";

    /**
     * Each reason pairs a label string resource, shown in the spinner rows, with a description
     * string resource, shown under the spinner once that reason is chosen.
     */
    public enum RequestReason {
        PERSONAL(R.string.label_reason_personal, R.string.label_reason_personal_info),
        DELAY(R.string.label_reason_delay, R.string.label_reason_delay_info),
        DEATH(R.string.label_reason_illness_or_death, R.string.label_reason_illness_info_or_death),
        ILLNESS(R.string.label_reason_illness, R.string.label_reason_illness_info),
        REFUSE(R.string.label_reason_refuse, R.string.label_reason_refuse_info);

        private int labelResId;
        private int descriptionResId;

        RequestReason(int labelResId, int descriptionResId) {
            this.labelResId = labelResId;
            this.descriptionResId = descriptionResId;
        }

        public int getLabelResId() {
            return labelResId;
        }

        public int getDescriptionResId() {
            return descriptionResId;
        }
    }

    /**
     * Reasons offered for an exchange; the order here is the spinner order, so a spinner position
     * indexes straight into this array.
     */
    private static final RequestReason[] ChangeReasons = {

            RequestReason.PERSONAL,
            RequestReason.DELAY,
            RequestReason.ILLNESS,
            RequestReason.REFUSE
    };

    /**
     * Reasons offered for a refund; it matches the exchange list except that DEATH takes the place
     * of ILLNESS.
     */
    private static final RequestReason[] RefundReasons = {

            RequestReason.PERSONAL,
            RequestReason.DELAY,
            RequestReason.DEATH,
            RequestReason.REFUSE
    };

    /**
     * Filled in loadDataFromExtras, which has to run before onInitView reads it to build the
     * spinner adapter.
     */
    private final HashMap<ChatSessionType, RequestReason[]> REASONS = new HashMap<>();


    public static final int REQUEST_CODE = 721;

    private InitiationRequestReasonSpinnerAdapter mSpinnerAdapter;
    private Spinner mSpinnerReason;
    private TextView mLabelReason;
    private TextView mTextReasonInfo;
    private EditText mEditTextMessage;
    private ImageView mButtonAddAttach;

    private String mOrderId;
    private String mOrderNumber;
    private HashSet<String> mTicketsList;
    private ChatSessionType mChatSessionType;
    /**
     * PERSONAL heads both reason lists, so this default matches spinner position 0 before any
     * selection or restored state.
     */
    private RequestReason mReasonType = RequestReason.PERSONAL;
    /**
     * Starts empty so the ready button's length check works before the user types anything.
     */
    private String mMessageToOperator = "";

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        REASONS.put(ChatSessionType.CHANGE, ChangeReasons);
        REASONS.put(ChatSessionType.RETURN, RefundReasons);

        mOrderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        mOrderNumber = getStringExtra(EXTRAS_KEY_ORDER_NUMBER);

        mChatSessionType = (ChatSessionType) getSerializableExtra(EXTRAS_KEY_CHAT_SESSION_TYPE);
        mTicketsList = (HashSet<String>) getSerializableExtra(EXTRAS_KEY_SELECTED_TICKETS);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        // Restored values replace the defaults; updateViewFromSource later pushes them into the
        // spinner and the text field.
        mReasonType = (RequestReason)savedInstanceState.getSerializable(EXTRAS_KEY_REASON_TYPE);
        mMessageToOperator = savedInstanceState.getString(EXTRAS_KEY_MESSAGE_TO_OPERATOR);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(EXTRAS_KEY_REASON_TYPE, mReasonType);
        outState.putString(EXTRAS_KEY_MESSAGE_TO_OPERATOR, mMessageToOperator);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {

        PseudoToolBar toolBar = (PseudoToolBar) findViewById(R.id.chat_init_session_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.addStringButton(PseudoToolBar.ToolbarStringButtonType.READY_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty message blocks sending and only shows a toast, even when files are
                // attached.
                if (mMessageToOperator.length() > 0) {

                    if (getAttachedFiles().size() > 0) {
                        // send files
                        checkPermissionBeforeSendFile();
                    } else {
                        // send request
                        onFinishUploadAllAttachmentsToServer();
                    }
                } else {
                    showToast(R.string.message_add_text_to_request);
                }
            }
        });


        // Any session type other than CHANGE, RETURN included, gets the refund title.
        toolBar.setTitle(mChatSessionType == ChatSessionType.CHANGE ? R.string.title_exchange_tickets : R.string.title_refund_tickets);
        // Joins the two localized labels and the order number with single spaces, e.g. "<order
        // label> <number label> 12345".
        toolBar.setSubTitle(getString(R.string.label_order) + " " +getString(R.string.text_number_localized) + " " + mOrderNumber);

        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mLabelReason = (TextView) findViewById(R.id.chat_init_session_ac_text_reason);
        mLabelReason.setText(mChatSessionType == ChatSessionType.CHANGE ? R.string.label_choose_exchange_reason : R.string.label_choose_refund_reason);

        mSpinnerReason = (Spinner) findViewById(R.id.chat_init_session_ac_spinner_reason);
        // The adapter and the selection listener both read the same array from REASONS, so a
        // spinner position maps to the same reason in each.
        mSpinnerAdapter = new InitiationRequestReasonSpinnerAdapter(this, REASONS.get(mChatSessionType));
        mSpinnerReason.setAdapter(mSpinnerAdapter);
        mSpinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                RequestReason reason = REASONS.get(mChatSessionType)[position];
                // The spinner reports position 0 when it is first laid out; if the reason is
                // unchanged, this check skips a redundant update.
                if (reason!= mReasonType) {

                    mReasonType = reason;
                    updateReasonText();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mTextReasonInfo = (TextView) findViewById(R.id.chat_init_session_ac_text_reason_info);

        mButtonAddAttach = (ImageView) findViewById(R.id.chat_init_session_ac_btn_attach);
        mButtonAddAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPermissionBeforeOpenDeviceGallery();
            }
        });

        mEditTextMessage = (EditText) findViewById(R.id.chat_init_session_ac_edit_text_message);
        mEditTextMessage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Consumes both the down and up events of Enter and hides the keyboard, so a
                // hardware Enter adds no line break to the message.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    CommonUtils.setSoftKeyboardVisibility(mEditTextMessage, false);
                    return true;
                }
                return false;
            }
        });

        mEditTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the field in step with the text box; setText in updateMessageToOperator
                // fires this with the same text, which the equality check turns into a no-op.
                if (!mMessageToOperator.equals(s.toString())) {
                    mMessageToOperator = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Selection runs before the description update, so the info text matches the restored
        // reason even when the spinner listener skips an unchanged one.
        updateReasonType();
        updateReasonText();
        updateMessageToOperator();
    }

    private void updateReasonType() {

        // the spinner shows only the reasons of the current session type, so select by position in that list
        RequestReason[] reasons = REASONS.get(mChatSessionType);
        if (reasons != null) {
            for (int i = 0; i < reasons.length; i++) {
                if (reasons[i] == mReasonType) {
                    // Selecting by index in the current type's list matters, e.g. REFUSE is at
                    // index 3 in both lists but DEATH appears only in the refund list.
                    mSpinnerReason.setSelection(i);
                    break;
                }
            }
        }
    }

    private void updateReasonText() {

        // Shows the description resource, not the label, of the current reason.
        mTextReasonInfo.setText(mReasonType.getDescriptionResId());
    }

    private void updateMessageToOperator() {

        mEditTextMessage.setText(mMessageToOperator);
    }

    @Override
    protected void updateAttachButton(int filesCount) {

        // Adding stays enabled while fewer than six files are attached, e.g. 5 files leaves it on
        // and 6 turns it off.
        mButtonAddAttach.setEnabled(filesCount < 6);
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // One listener serves every call of the shared init-session request, both the first send
        // and any retry.
        addRequest(VolleyManager.INSTANCE.getChatInitSessionRequest(),
                new OnResponseListenerDeserialization<ChatSessionData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(ChatSessionData data) {

                        // Clears the full-screen progress set in requestInitNewChatRequest before
                        // returning the result.
                        removeProgressAndUnblockScreen();
                        startChatActivity();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> baseDeserializerError) {
                        showDataErrorDialogAndUnblockScreen(baseDeserializerError.getErrorMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {

                        if (networkError == NetworkError.AuthError) {
                            // Rebuilds the params from the current state and passes them with the
                            // same request to authorize; this branch does not unblock the screen.
                            authorize(VolleyManager.INSTANCE.getChatInitSessionRequest(), getInitChatSessionParams());
                        } else {
                            // Shows a dialog with two tags: the reload tag leads
                            // onDialogButtonClick to send the request again.
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_INIT_CHAT_SESSION, "dialog_tag_finish_activity");
                        }
                    }
                });
    }

    @Override
    protected void onFinishUploadAllAttachmentsToServer() {
        requestInitNewChatRequest();
    }

    private void requestInitNewChatRequest() {

        // Every response branch except the auth branch clears this progress: success removes it
        // and the error dialogs unblock the screen.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getChatInitSessionRequest().request(getInitChatSessionParams());
    }

    @Override
    protected boolean isNeedToCatchBackPress() {
        return false;
    }

    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle extras) {
        super.onDialogButtonClick(dialogTag, extras);

        // Only the reload tag is handled here; any other tag is left to the superclass call above.
        switch (dialogTag) {

            case DIALOG_TAG_RELOAD_INIT_CHAT_SESSION:
                requestInitNewChatRequest();
                break;
        }
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.chat_init_session_ac_recycler_attachments;
    }

    @Override
    protected ArrayList<AttachmentItem> getListItems(ArrayList<FileData> files) {
        ArrayList<AttachmentItem> items = new ArrayList<>();
        // Keeps the order of the files, one medium-sized item per file; an empty list gives an
        // empty result.
        for (FileData data : files) {
            items.add(new AttachmentItemMedium(data));
        }
        return items;
    }

    private ChatInitSessionParams getInitChatSessionParams() {
        // Built fresh on each call, so a retry or re-authorization sends the reason, message and
        // attachments as they are at that moment.
        return new ChatInitSessionParams(mChatSessionType, mReasonType, mTicketsList, mOrderId, mMessageToOperator, getAttachedFiles());
    }

    private void startChatActivity() {

        // Despite its name this starts nothing: it hands the session type back to the caller as a
        // RESULT_OK result and closes the screen.
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_KEY_CHAT_SESSION_TYPE, mChatSessionType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_init_session_ac;
    }
}
