/*
 * Shows the support chat for one order and lets the user reply, attach files, confirm or reject an
 * offer, cancel the request or pay for a ticket exchange. Loading runs as a chain.
 * loadDataFromService fetches the list of chat sessions. Its success fetches the order. The
 * order's success targets the last session through mChatRequestIdToUpdate and fetches that
 * session's messages. That success swaps the fresh session into mChatSessionsList and redraws. The
 * last element of mChatSessionsList is always treated as the active session. mCurrentChatState
 * holds that session's status, except that a pending offer is split into a confirmed or rejected
 * choice made on the device. Failed requests show dialogs whose tags lead back into
 * onDialogButtonClick, which repeats the matching request.
 */
package com.evtetec.android.main.exchanges.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerAdapter;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.exchanges.attach.AttachmentItem;
import com.evtetec.android.main.exchanges.attach.AttachmentItemMedium;
import com.evtetec.android.main.exchanges.attach.BaseActivityWithAttaches;
import com.evtetec.android.main.exchanges.attach.GalleryActivity;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItem;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemChatEnd;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemChatStart;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemLoadMore;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemOperatorBubble;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemSuggestion;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemSuggestionNotice;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemTicketExchangePaid;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemTicketExchangeSuccess;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemTicketExchangeWaitingForPayment;
import com.evtetec.android.main.exchanges.chat.beans.ChatMessageItemUserBubble;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.chat.beans.ChatStateItem;
import com.evtetec.android.main.exchanges.chat.beans.ChatStateItemNonInteract;
import com.evtetec.android.main.exchanges.chat.beans.ChatStateItemSingleAction;
import com.evtetec.android.main.exchanges.chat.beans.ChatStateItemUserMessage;
import com.evtetec.android.main.exchanges.chat.beans.ChatStatus;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.main.exchanges.chat.beans.MessageData;
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.ChatSendMessageParams;
import com.evtetec.android.network.requests.params.ChatSessionDataParams;
import com.evtetec.android.network.requests.params.ChatSessionsListParams;
import com.evtetec.android.network.requests.params.FileInfoParams;
import com.evtetec.android.network.requests.params.FileNotCompressedParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Builds on BaseActivityWithAttaches for picking, uploading and listing attachments. It overrides
 * that class's hooks: getRecyclerViewId, getListItems, updateAttachButton and
 * onFinishUploadAllAttachmentsToServer.
 */
public class ChatActivity extends BaseActivityWithAttaches {
    /**
     * Public request code offered to callers that start this screen for a result; this class
     * itself never reads it.
     */
    public static final int REQUEST_CODE = 730;

    /**
     * The three public keys are read in loadDataFromExtras; the session type key is also reused to
     * hand the type back in startNewRequest.
     */
    public static final String EXTRAS_KEY_CHAT_SESSION_TYPE = "extras_key_chat_session_type";
    public static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    public static final String EXTRAS_KEY_ORDER_NUMBER = "extras_key_order_number";

    private static final String EXTRAS_KEY_ORDER_DATA = "extras_key_order_data";
    private static final String EXTRAS_KEY_KNOWN_FILES = "extras_key_known_files";
    private static final String EXTRAS_KEY_CHAT_SESSIONS_LIST = "extras_key_chat_sessions_list";

    private static final String EXTRAS_KEY_CURRENT_CHAT_STATE = "extras_key_current_chat_state";
    private static final String EXTRAS_KEY_CURRENT_USER_MESSAGE = "extras_key_current_user_message";
    private static final String EXTRAS_KEY_CHAT_REQUEST_ID_TO_UPDATE = "extras_key_chat_request_id_to_update";

    /**
     * Each tag names a retry or confirm dialog and is dispatched in onDialogButtonClick.
     */
    private static final String DIALOG_TAG_RELOAD_ORDER = "dialog_tag_reload_order";
    private static final String DIALOG_TAG_RELOAD_CHAT_SESSIONS_LIST = "dialog_tag_reload_chat_sessions_list";
    private static final String DIALOG_TAG_CANCEL_REQUEST = "dialog_tag_cancel_request";
    private static final String DIALOG_TAG_CONFIRM_MAIN_ACTION = "dialog_tag_confirm_main_action";
    private static final String DIALOG_TAG_RELOAD_CHAT_SESSION_DATA = "dialog_tag_reload_chat_session_data";
    private static final String DIALOG_TAG_RELOAD_CHAT_MESSAGE = "dialog_tag_reload_chat_message";

    private String mOrderId;
    private String mOrderNumber;
    private ChatSessionType mChatSessionType;
    /**
     * Trimmed text of the reply being typed. It is reset to empty after a send succeeds or fails
     * on data, and is replaced with fixed texts before cancel and confirm sends.
     */
    private String mCurrentUserMessage;
    private FlightsOrderData mFlightsOrderData;
    /**
     * Cache keyed by server file id holding file details already fetched by requestFileInfo. It is
     * reapplied whenever a session is reloaded, so resolved details survive when the session
     * object is replaced.
     */
    private HashMap<String, FileData> mKnownFilesInChat = new HashMap<>();
    /**
     * Ordered sessions for this order, with the last one as the active session. An entry whose
     * messages() is null has not been loaded yet.
     */
    private ArrayList<ChatSessionData> mChatSessionsList;
    /**
     * Null until the first session data arrives. Set by changeCurrentChatState, by the accept and
     * reject callbacks and by requestCancelChat, and sent to the server as the status with each
     * message.
     */
    private ChatStatus mCurrentChatState;
    /**
     * Id of the session whose data request is in flight. requestChatSessionData sends it and the
     * data listener matches on it, so it must be set before the request and is cleared only after
     * a matching session was replaced.
     */
    private String mChatRequestIdToUpdate;

    private RecyclerView mRecyclerChat;
    private LinearLayoutManager mLayoutManagerChat;
    /**
     * mStateAdapter drives the bottom panel (input, single button or notice); mChatAdapter drives
     * the message list.
     */
    private RecyclerAdapter<ChatStateItem, ChatStateItem.OnChatStateItemListener> mStateAdapter;
    private RecyclerAdapter<ChatMessageItem, ChatMessageItem.OnChatMessageItemListener> mChatAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        mOrderNumber = getStringExtra(EXTRAS_KEY_ORDER_NUMBER);
        mChatSessionType = (ChatSessionType) getSerializableExtra(EXTRAS_KEY_CHAT_SESSION_TYPE);
        // Starts as an empty string, not null, so the length check in onSendMessage and the send
        // params always have a value.
        mCurrentUserMessage = "";
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
    }

    /**
     * Only delegates to the base class; none of this class's own fields are written to the bundle
     * here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = (PseudoToolBar) findViewById(R.id.chat_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        // Cancel asks for confirmation first; the positive button carries
        // DIALOG_TAG_CANCEL_REQUEST, and "dialog_tag_no_action" has no case in
        // onDialogButtonClick, so the negative button does nothing here.
        toolbar.addButton(PseudoToolBar.ToolbarButtonType.CANCEL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkElementsNotBlocked()) {
                    showActionWarningDialog(R.string.message_confirm_cancel_chat, R.string.button_ok, DIALOG_TAG_CANCEL_REQUEST, R.string.button_cancel, "dialog_tag_no_action");
                }
            }
        }).setActivated(true);
        // Refresh restarts the chain at the order request, not at the session list, so the known
        // sessions are kept and the last one is reloaded.
        toolbar.addButton(PseudoToolBar.ToolbarButtonType.REFRESH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkElementsNotBlocked()) {
                    requestOrderInfo();
                }
            }
        });

        // mChatSessionType comes from the extras and must be present, or calling getTitleResId on
        // it throws a NullPointerException.
        toolbar.setTitle(mChatSessionType.getTitleResId());
        toolbar.setSubTitle(getString(R.string.label_order) + " " + getString(R.string.text_number_localized) + " " + mOrderNumber);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mRecyclerChat = (RecyclerView) findViewById(R.id.chat_ac_recycler_view_messages);
        // Messages are laid out top to bottom, not reversed, so the newest item is at the last
        // adapter position that scrollChatToLastMessage targets.
        mLayoutManagerChat = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerChat.setLayoutManager(mLayoutManagerChat);
        mChatAdapter = new RecyclerAdapter<ChatMessageItem, ChatMessageItem.OnChatMessageItemListener>(new ChatMessageItem.OnChatMessageItemListener() {
            @Override
            public void onCopyMessage(View view, final String message) {
                // Long-press copy menu. Any item click copies the message, and the trimmed text is
                // what goes to the clipboard.
                PopupMenu popup = new PopupMenu(ChatActivity.this, view);
                popup.inflate(R.menu.menu_popup_copy);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        CommonUtils.putStringIntoClipboard(ChatActivity.this, message, message.trim());
                        return true;
                    }
                });
                popup.show();
            }

            @Override
            public void onAcceptSuggestion() {
                if (mCurrentChatState != ChatStatus.AWAITING_CONFIRM_CONFIRMED) {
                    mCurrentChatState = ChatStatus.AWAITING_CONFIRM_CONFIRMED;
                    updateCurrentChatState();
                    updateChatMessages();
                    scrollChatToLastMessage();
                }
            }

            @Override
            public void onRejectSuggestion() {
                if (mCurrentChatState != ChatStatus.AWAITING_CONFIRM_REJECTED) {
                    mCurrentChatState = ChatStatus.AWAITING_CONFIRM_REJECTED;
                    updateCurrentChatState();
                    updateChatMessages();
                    scrollChatToLastMessage();
                }
            }

            @Override
            public void onLoadAttachExtension(FileData fileData) {
                if (checkElementsNotBlocked()) {
                    requestFileInfo(fileData);
                }
            }

            @Override
            public void onLoadFileFromServer(FileData fileData) {
                if (checkElementsNotBlocked()) {
                    loadFileByBrowser(fileData);
                }
            }

            @Override
            public void onShowImageInGallery(FileData fileData) {
                if (checkElementsNotBlocked()) {
                    showGallery(fileData);
                }
            }

            @Override
            public void onLoadPreviousChatSession(String chatRequestId) {
                if (checkElementsNotBlocked()) {
                    mChatRequestIdToUpdate = chatRequestId;
                    requestChatSessionData();
                }
            }

            @Override
            public void onPayForExchange(FlightsOrderData.Ticket ticket) {
                startPayForExchangeActivity(ticket);
            }
        }) {
            @Override
            public RecyclerViewHolder<ChatMessageItem.OnChatMessageItemListener> onCreateViewHolderToLayout(int viewType, View view, ChatMessageItem.OnChatMessageItemListener listener) {
                return ChatMessageItem.getViewHolder(viewType, view, listener);
            }
        };
        mRecyclerChat.setAdapter(mChatAdapter);

        RecyclerView recyclerViewState = (RecyclerView) findViewById(R.id.chat_ac_recycler_view_states);
        // The state list uses reverse layout, so its single item sits against the bottom edge.
        LinearLayoutManager layoutManagerChatState = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        recyclerViewState.setLayoutManager(layoutManagerChatState);
        mStateAdapter = new RecyclerAdapter<ChatStateItem, ChatStateItem.OnChatStateItemListener>(
                new ChatStateItem.OnChatStateItemListener() {
                    @Override
                    public void onUpdateUserMessage(String message) {
                        // Stored trimmed on each change, so text that is only whitespace counts as
                        // empty when sending.
                        mCurrentUserMessage = message.trim();
                    }

                    @Override
                    public void onAddAttachment() {
                        checkPermissionBeforeOpenDeviceGallery();
                    }

                    @Override
                    public void onSendMessage() {
                        CommonUtils.hideKeyboard(ChatActivity.this);
                        scrollChatToLastMessage();
                        if (mCurrentUserMessage.length() > 0) {
                            requestSendUserMessage();
                        } else {
                            showToast(R.string.message_add_text_to_request);
                        }
                    }

                    @Override
                    public void onConfirmSuggestion() {
                        if (checkElementsNotBlocked()) {
                            showActionWarningDialog(
                                    (mChatSessionType == ChatSessionType.CHANGE ? R.string.message_confirm_exchange_tickets : R.string.message_confirm_refund_tickets),
                                    R.string.button_ok,
                                    DIALOG_TAG_CONFIRM_MAIN_ACTION,
                                    R.string.button_cancel,
                                    "dialog_tag_no_action");
                        }
                    }

                    @Override
                    public void onCreateNewRequest() {
                        startNewRequest();
                    }

                }) {
            @Override
            public RecyclerViewHolder<ChatStateItem.OnChatStateItemListener> onCreateViewHolderToLayout(int viewType, View view, ChatStateItem.OnChatStateItemListener listener) {
                return ChatStateItem.getViewHolder(viewType, view, listener);
            }
        };
        recyclerViewState.setAdapter(mStateAdapter);
    }

    private void scrollChatToLastMessage() {
        // The empty check is needed because an empty adapter would give a target position of -1.
        if (mChatAdapter.getItemCount() > 0) {
            mLayoutManagerChat.smoothScrollToPosition(mRecyclerChat, null, mChatAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Returns true unconditionally; loadDataFromService below starts the request chain.
        return true;
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateToolbarButtons();
        updateCurrentChatState();
        updateChatMessages();
    }

    @Override
    protected void updateAttachButton(int countAttach) {
        updateCurrentChatState();
    }

    private void updateToolbarButtons() {
        // Cancel is hidden before any state is known and in the end states CONFIRMED, FINISHED and
        // CANCELED. It is visible in every other state, including REQUESTED and ANSWERED.
        if (mCurrentChatState == null || (mCurrentChatState == ChatStatus.CONFIRMED || mCurrentChatState == ChatStatus.FINISHED || mCurrentChatState == ChatStatus.CANCELED)) {
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.CANCEL, View.GONE);
        } else {
            getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.CANCEL, View.VISIBLE);
        }
    }

    /**
     * Maps the state to at most one panel item and sets the attachment strip's visibility.
     * AWAITING_CONFIRM_CONFIRMED shows the confirm button. REQUESTED and CONFIRMED show a
     * read-only notice. FINISHED and CANCELED offer a new request of the same type.
     * AWAITING_CONFIRM_REJECTED and ANSWERED show the input. Any other state empties the panel and
     * hides the strip. Example: ANSWERED with 2 files attached shows the strip and an input that
     * still allows adding, since 2 < 6.
     */
    private void updateCurrentChatState() {
        if (mCurrentChatState != null) {
            List<ChatStateItem> stateItems = new ArrayList<>();
            int visibility = View.GONE;
            switch (mCurrentChatState) {
                case AWAITING_CONFIRM_CONFIRMED:
                    stateItems.add(new ChatStateItemSingleAction(ChatStateItemSingleAction.ButtonType.ConfirmSuggestion));
                    break;
                case REQUESTED:
                case CONFIRMED:
                    stateItems.add(new ChatStateItemNonInteract(getString(R.string.label_request_processed)));
                    break;
                case FINISHED:
                case CANCELED:
                    stateItems.add(new ChatStateItemSingleAction(mChatSessionType == ChatSessionType.CHANGE ? ChatStateItemSingleAction.ButtonType.CreateNewExchange : ChatStateItemSingleAction.ButtonType.CreateNewRefund));
                    break;
                case AWAITING_CONFIRM_REJECTED:
                case ANSWERED:
                    if (getAttachedFiles().size() > 0) {
                        visibility = View.VISIBLE;
                    }
                    // more attachments can be added while fewer than six are attached
                    stateItems.add(new ChatStateItemUserMessage(mCurrentUserMessage, getAttachedFiles().size() < 6));
                    break;
                default:
                    break;
            }
            // Replaces the panel's items with the freshly built list, which holds at most one
            // item.
            RecycleViewHelper.updateDataInAdapter(mStateAdapter, stateItems);

            // Visibility is changed only when it differs. The chat scrolls to the end only when
            // the strip becomes visible, so the latest message stays in view above it.
            if (getAttachmentRecycler().getVisibility() != visibility) {
                getAttachmentRecycler().setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    scrollChatToLastMessage();
                }
            }
        }
    }

    /**
     * Rebuilds the whole message list from the sessions and the order, and does nothing until both
     * have arrived. Each loaded session adds a start marker, its bubbles, a possible offer block
     * and an end marker if finished. For CHANGE sessions, the order's exchange events are merged
     * in and everything is sorted by date.
     */
    private void updateChatMessages() {
        if (mChatSessionsList != null && mFlightsOrderData != null) {
            List<ChatMessageItem> messages = new ArrayList<>();
            int size = mChatSessionsList.size();
            boolean hasLoadMore = false;
            for (int position = 0; position < size; position++) {
                ChatSessionData chatData = mChatSessionsList.get(position);
                ArrayList<MessageData> messagesData = chatData.messages();
                // Unloaded sessions get a load-more item only when the next session is loaded.
                // Example: sessions [unloaded, unloaded, loaded] yield one load-more item, for the
                // second session, placed right before the loaded block.
                if (messagesData == null) {
                    if (position + 1 < size && mChatSessionsList.get(position + 1).messages() != null) {
                        messages.add(new ChatMessageItemLoadMore(chatData));
                        hasLoadMore = true;
                    }
                } else {
                    messages.add(new ChatMessageItemChatStart(chatData));

                    int messageSize = messagesData.size();
                    for (int pos = 0; pos < messageSize; pos++) {
                        MessageData messageData = messagesData.get(pos);
                        if (messageData.isFromClient()) {
                            messages.add(new ChatMessageItemUserBubble(this, messageData));
                        } else {
                            messages.add(new ChatMessageItemOperatorBubble(this, messageData));
                            // The offer block appears only if the operator's AWAITING_CONFIRM
                            // message is the last message of its session. It is built with the
                            // current local state, and the rejection notice is added only after
                            // the user rejected.
                            if (messageData.status() == ChatStatus.AWAITING_CONFIRM) {
                                if (pos == messageSize - 1) {
                                    messages.add(new ChatMessageItemSuggestion(messageData.date(), mCurrentChatState));
                                    if (mCurrentChatState == ChatStatus.AWAITING_CONFIRM_REJECTED) {
                                        messages.add(new ChatMessageItemSuggestionNotice(messageData.date()));
                                    }
                                }
                            }
                        }
                    }

                    // A finished session gets an end marker. Its label reads cancelled when the
                    // session status is CANCELED and finished otherwise.
                    if (chatData.dateFinished() != null) {
                        messages.add(new ChatMessageItemChatEnd(chatData.dateFinished(), chatData.status() == ChatStatus.CANCELED ? R.string.label_request_cancelled : R.string.label_request_finished));
                    }
                }
            }
            // Exchange entries come from every ticket of every airline in the order: a pending
            // payment, a paid request and each successful exchange. Other session types show only
            // chat items, in list order and unsorted.
            if (mChatSessionType == ChatSessionType.CHANGE) {
                List<FlightsOrderData.AirCompany> airCompanies = mFlightsOrderData.airCompanies();
                for (FlightsOrderData.AirCompany airCompany : airCompanies) {
                    List<FlightsOrderData.Ticket> tickets = airCompany.tickets();
                    for (FlightsOrderData.Ticket ticket : tickets) {
                        if (ticket.waitingForPaymentExchangeRequest() != null) {
                            messages.add(new ChatMessageItemTicketExchangeWaitingForPayment(ticket, mFlightsOrderData.cartState()));
                        }
                        if (ticket.paidExchangeRequest() != null) {
                            messages.add(new ChatMessageItemTicketExchangePaid(ticket));
                        }
                        if (ticket.successExchangeRequests() != null) {
                            for (FlightsOrderData.SuccessExchangeRequest successExchangeRequest : ticket.successExchangeRequests()) {
                                messages.add(new ChatMessageItemTicketExchangeSuccess(ticket, successExchangeRequest));
                            }
                        }
                    }
                }
                Collections.sort(messages, getExchangeChatMessagesComparator());

                // While older history is still unloaded, everything sorted in front of the first
                // start marker is dropped, except load-more items. Example: an exchange dated
                // before the first loaded session is removed until that history is loaded and its
                // start marker moves earlier.
                if (hasLoadMore) {
                    Iterator<ChatMessageItem> it = messages.iterator();
                    while (it.hasNext()) {
                        ChatMessageItem item = it.next();
                        if (item instanceof ChatMessageItemChatStart) {
                            break;
                        } else if (!(item instanceof ChatMessageItemLoadMore)) {
                            it.remove();
                        }
                    }
                }
            }

            RecycleViewHelper.updateDataInAdapter(mChatAdapter, messages);
            // The keyboard is hidden after each rebuild, including rebuilds after a send or a
            // reload.
            CommonUtils.hideKeyboard(this);
        }
    }

    @Override
    protected void loadDataFromService() {
        requestChatSessionsList();
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getChatSessionsListRequest(),
                new OnResponseListenerDeserialization<ArrayList<ChatSessionData>, CommonUnknownError>() {
                    @Override
                    public void onSuccess(ArrayList<ChatSessionData> chatSessionData) {
                        // An empty list is treated as a parse error. Later steps read the last
                        // element with get(size - 1), which would throw on an empty list.
                        if (chatSessionData.size() == 0) {
                            onDataError(new BaseDeserializerError<CommonUnknownError>(CommonUnknownError.ParseDataError));
                        } else {
                            mChatSessionsList = chatSessionData;
                            requestOrderInfo();
                        }
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        if (error == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getChatSessionsListRequest(),
                                    new ChatSessionsListParams(mOrderId, mChatSessionType));
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHAT_SESSIONS_LIST, "dialog_tag_finish_activity");
                        }
                    }
                });

        addRequest(VolleyManager.INSTANCE.getFlightOrderRequest(this),
                new OnResponseListenerDeserialization<FlightsOrderData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(FlightsOrderData flightsOrderData) {
                        mFlightsOrderData = flightsOrderData;
                        // Once the order is known, the active (last) session is always the one
                        // reloaded, whether this is the first load or a refresh.
                        mChatRequestIdToUpdate = getLastActiveChatData().requestId();
                        requestChatSessionData();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        if (error == NetworkError.AuthError) {
                            FlightsOrderParams params = new FlightsOrderParams();
                            params.addOrderId(mOrderId);
                            params.setRequestType(FlightsOrderParams.RequestType.ForUpdateChatState);
                            authorize(VolleyManager.INSTANCE.getFlightOrderRequest(ChatActivity.this), params);
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
                        }
                    }
                });

        addRequest(VolleyManager.INSTANCE.getChatSessionDataRequest(),
                new OnResponseListenerDeserialization<ChatSessionData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(ChatSessionData newData) {

                        // Swaps in cached file details by server id, so files already resolved
                        // keep their extension after the session object is replaced.
                        for (MessageData messageData : newData.messages()) {
                            if (messageData.files() != null) {
                                int size = messageData.files().size();
                                for (int i = 0; i < size; i++) {
                                    FileData newFileData = messageData.files().get(i);
                                    if (mKnownFilesInChat.containsKey(newFileData.fileIdOnServer())) {
                                        messageData.files().set(i, mKnownFilesInChat.get(newFileData.fileIdOnServer()));
                                    }
                                }
                            }
                        }

                        // Replaces the matching session in place. State, panel and toolbar are
                        // recomputed only if it is the active session; the message list is always
                        // rebuilt. Scrolling happens only for the active session, so loading older
                        // history does not jump to the end.
                        boolean updated = false;
                        int size = mChatSessionsList.size();
                        for (int i = 0; i < size; i++) {
                            if (mChatRequestIdToUpdate.equals(mChatSessionsList.get(i).requestId())) {
                                mChatSessionsList.set(i, newData);
                                updated = true;

                                if (mChatRequestIdToUpdate.equals(getLastActiveChatData().requestId())) {
                                    changeCurrentChatState();
                                    updateCurrentChatState();
                                    updateToolbarButtons();
                                }

                                updateChatMessages();

                                if (mChatRequestIdToUpdate.equals(getLastActiveChatData().requestId())) {
                                    scrollChatToLastMessage();
                                }

                                break;
                            }
                        }
                        // The pending id is cleared and progress removed only when a session with
                        // that id was found and replaced.
                        if (updated) {
                            mChatRequestIdToUpdate = null;
                            removeProgressAndUnblockScreen();
                        }
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        if (error == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getChatSessionDataRequest(),
                                    new ChatSessionDataParams(mChatRequestIdToUpdate));
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHAT_SESSION_DATA, "dialog_tag_finish_activity");
                        }
                    }
                });

        addRequest(VolleyManager.INSTANCE.getChatSendMessageRequest(),
                new OnResponseListenerDeserialization<ChatSessionData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(ChatSessionData newData) {
                        // Input and attachments are cleared before the redraw, so the panel
                        // rebuilt below shows an empty field.
                        clearUserMessage();

                        // The reply replaces the active session found by id; the remove-then-add
                        // at the same index keeps the list order.
                        String chatUpdatedId = getLastActiveChatData().requestId();
                        int size = mChatSessionsList.size();
                        for (int i = 0; i < size; i++) {
                            if (chatUpdatedId.equals(mChatSessionsList.get(i).requestId())) {
                                mChatSessionsList.remove(i);
                                mChatSessionsList.add(i, newData);

                                changeCurrentChatState();
                                updateCurrentChatState();
                                updateToolbarButtons();

                                updateChatMessages();

                                scrollChatToLastMessage();

                                break;
                            }
                        }

                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        // After a data error the input is still cleared. The active session is set
                        // as the reload target, and the dialog's tag reloads session data instead
                        // of sending again.
                        clearUserMessage();
                        mChatRequestIdToUpdate = getLastActiveChatData().requestId();
                        showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), DIALOG_TAG_RELOAD_CHAT_SESSION_DATA);
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        if (error == NetworkError.AuthError) {
                            // Re-authorization sends again with the message, state and files that
                            // are still held, since nothing has been cleared on this path.
                            authorize(VolleyManager.INSTANCE.getChatSendMessageRequest(), new ChatSendMessageParams(
                                    getLastActiveChatData().requestId(),
                                    mCurrentUserMessage,
                                    mCurrentChatState,
                                    getAttachedFiles()
                            ));
                        } else {
                            // Retrying through DIALOG_TAG_RELOAD_CHAT_MESSAGE calls
                            // requestSendUserMessage again, which goes through the attachment path
                            // if files are still attached.
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHAT_MESSAGE, "dialog_tag_finish_activity");
                        }
                    }
                });

        addRequest(VolleyManager.INSTANCE.getFileInfoRequest(),
                new OnResponseListenerDeserialization<FileData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(FileData fileData) {
                        // Caches the details, then replaces only the first message file with the
                        // same server id; all three loops stop at that match. Any other copies
                        // pick up the cached details on the next session reload.
                        mKnownFilesInChat.put(fileData.fileIdOnServer(), fileData);
                        boolean updated = false;
                        for (ChatSessionData chatSessionData : mChatSessionsList) {
                            if (chatSessionData.messages() != null) {
                                for (MessageData messageData : chatSessionData.messages()) {
                                    if (messageData.files() != null) {
                                        int size = messageData.files().size();
                                        for (int i = 0; i < size; i++) {
                                            FileData chatFile = messageData.files().get(i);
                                            if (fileData.fileIdOnServer().equals(chatFile.fileIdOnServer())) {
                                                messageData.files().set(i, fileData);
                                                updated = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (updated) {
                                        break;
                                    }
                                }
                            }
                            if (updated) {
                                break;
                            }
                        }
                        updateChatMessages();
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        // File info failures only show a toast and unblock the screen; there is no
                        // retry dialog.
                        showToast(R.string.message_error_server);
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showToast(R.string.message_error_internet);
                        removeProgressAndUnblockScreen();
                    }
                });
    }

    @Override
    protected int getRecyclerViewId() {
        // Id of the attachment strip handed to the base class; getAttachmentRecycler is the same
        // view.
        return R.id.chat_ac_recycler_view_attaches;
    }

    private void requestChatSessionsList() {
        // The first load blocks the whole screen with a progress the user can cancel.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN_CANCELLABLE);
        ChatSessionsListParams params = new ChatSessionsListParams(mOrderId, mChatSessionType);
        VolleyManager.INSTANCE.getChatSessionsListRequest().request(params);
    }

    private void requestOrderInfo() {
        // Chooses full-screen progress while the active session's messages are still unloaded (the
        // first load), and toolbar progress after that. Requires a non-empty session list.
        setProgressAndBlockScreen(mChatSessionsList.get(mChatSessionsList.size() - 1).messages() == null ? ProgressMode.FULL_SCREEN_CANCELLABLE : ProgressMode.TOOLBAR);
        FlightsOrderParams params = new FlightsOrderParams();
        params.addOrderId(mOrderId);
        params.setRequestType(FlightsOrderParams.RequestType.ForUpdateChatState);
        VolleyManager.INSTANCE.getFlightOrderRequest(this).request(params);
    }

    private void requestChatSessionData() {
        // Sends mChatRequestIdToUpdate, which must be set before this call; the progress mode
        // follows the same rule as requestOrderInfo.
        setProgressAndBlockScreen(mChatSessionsList.get(mChatSessionsList.size() - 1).messages() == null ? ProgressMode.FULL_SCREEN_CANCELLABLE : ProgressMode.TOOLBAR);
        ChatSessionDataParams params = new ChatSessionDataParams(mChatRequestIdToUpdate);
        VolleyManager.INSTANCE.getChatSessionDataRequest().request(params);
    }

    private void requestSendUserMessage() {
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        // With attachments, the send goes through checkPermissionBeforeSendFile first. Without
        // any, it goes straight to onFinishUploadAllAttachmentsToServer.
        if (getAttachedFiles().size() > 0) {
            checkPermissionBeforeSendFile();
        } else {
            onFinishUploadAllAttachmentsToServer();
        }
    }

    @Override
    protected void onFinishUploadAllAttachmentsToServer() {
        // The message always goes to the active (last) session and carries mCurrentChatState as
        // the status. A confirm, reject or cancel reaches the server this way.
        ChatSendMessageParams params = new ChatSendMessageParams(
                getLastActiveChatData().requestId(),
                mCurrentUserMessage,
                mCurrentChatState,
                getAttachedFiles()
        );
        VolleyManager.INSTANCE.getChatSendMessageRequest().request(params);
    }

    private void requestCancelChat() {
        // The state is set to CANCELED before sending, so the params carry it. A fixed text
        // replaces whatever was typed, and attachments are dropped so the cancel is sent without
        // files.
        mCurrentChatState = ChatStatus.CANCELED;
        mCurrentUserMessage = getString(R.string.message_cancel_request);
        getAttachedFiles().clear();
        requestSendUserMessage();
    }

    private void requestFileInfo(FileData fileData) {
        // Toolbar progress only; the screen remains visible while the file's details load.
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        FileInfoParams params = new FileInfoParams(fileData);
        VolleyManager.INSTANCE.getFileInfoRequest().request(params);
    }

    @Override
    protected void onCancelReAuth() {
        returnWithReloadOrder();
    }

    @Override
    protected void onAuthFailed() {
        returnWithReloadOrder();
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle data) {
        super.onDialogButtonClick(tag, data);
        // Tags not listed here, such as "dialog_tag_no_action", do nothing in this switch after
        // the base class has handled the click.
        switch (tag) {
            case DIALOG_TAG_RELOAD_ORDER:
                requestOrderInfo();
                break;
            case DIALOG_TAG_RELOAD_CHAT_SESSIONS_LIST:
                requestChatSessionsList();
                break;
            case DIALOG_TAG_CANCEL_REQUEST:
                requestCancelChat();
                break;
            case DIALOG_TAG_CONFIRM_MAIN_ACTION:
                // A fixed acceptance text is sent without files. The state stays
                // AWAITING_CONFIRM_CONFIRMED, the only state that shows the confirm button.
                mCurrentUserMessage = getString(R.string.text_accepted_terms);
                getAttachedFiles().clear();
                requestSendUserMessage();
                break;
            case DIALOG_TAG_RELOAD_CHAT_SESSION_DATA:
                requestChatSessionData();
                break;
            case DIALOG_TAG_RELOAD_CHAT_MESSAGE:
                requestSendUserMessage();
                break;
        }
    }

    @Override
    protected ArrayList<AttachmentItem> getListItems(ArrayList<FileData> fileDataList) {
        ArrayList<AttachmentItem> items = new ArrayList<>();
        for (FileData fileData : fileDataList) {
            items.add(new AttachmentItemMedium(fileData));
        }
        return items;
    }

    private void changeCurrentChatState() {
        // Takes the active session's status. AWAITING_CONFIRM becomes AWAITING_CONFIRM_CONFIRMED
        // by default but keeps a choice the user already made. Example: server AWAITING_CONFIRM
        // with local REJECTED stays REJECTED, while with local null it becomes CONFIRMED. Any
        // other server status overwrites the local one.
        ChatStatus chatState = getLastActiveChatData().status();

        if (chatState == ChatStatus.AWAITING_CONFIRM) {
            if (mCurrentChatState != ChatStatus.AWAITING_CONFIRM_CONFIRMED && mCurrentChatState != ChatStatus.AWAITING_CONFIRM_REJECTED) {
                mCurrentChatState = ChatStatus.AWAITING_CONFIRM_CONFIRMED;
            }

        } else {
            mCurrentChatState = chatState;
        }

    }

    private ChatSessionData getLastActiveChatData() {
        // Active session lookup. It throws on an empty list, which the list listener prevents by
        // rejecting empty responses.
        return mChatSessionsList.get(mChatSessionsList.size() - 1);
    }

    private Comparator<ChatMessageItem> getExchangeChatMessagesComparator() {
        // Orders items by date. Equal dates are broken by type: a start marker before bubbles, an
        // end marker after bubbles, an operator bubble before its offer or notice, and an offer
        // before its notice. This matters because the offer items reuse the bubble's own date.
        // Other ties return 0, and Collections.sort is stable, so those keep the order they were
        // built in.
        return new Comparator<ChatMessageItem>() {
            public int compare(ChatMessageItem leftElement, ChatMessageItem rightElement) {
                if (leftElement.getMessageDateTime().isBefore(rightElement.getMessageDateTime())) {
                    return -1;
                } else if (leftElement.getMessageDateTime().isAfter(rightElement.getMessageDateTime())) {
                    return 1;
                } else {
                    if (leftElement instanceof ChatMessageItemChatStart &&
                            (rightElement instanceof ChatMessageItemUserBubble || rightElement instanceof ChatMessageItemOperatorBubble)) {
                        return -1;
                    } else if (rightElement instanceof ChatMessageItemChatStart &&
                            (leftElement instanceof ChatMessageItemUserBubble || leftElement instanceof ChatMessageItemOperatorBubble)) {
                        return 1;
                    } else if (leftElement instanceof ChatMessageItemChatEnd &&
                            (rightElement instanceof ChatMessageItemUserBubble || rightElement instanceof ChatMessageItemOperatorBubble)) {
                        return 1;
                    } else if (rightElement instanceof ChatMessageItemChatEnd &&
                            (leftElement instanceof ChatMessageItemUserBubble || leftElement instanceof ChatMessageItemOperatorBubble)) {
                        return -1;
                    } else if (leftElement instanceof ChatMessageItemOperatorBubble &&
                            (rightElement instanceof ChatMessageItemSuggestion || rightElement instanceof ChatMessageItemSuggestionNotice)) {
                        return -1;
                    } else if (rightElement instanceof ChatMessageItemOperatorBubble &&
                            (leftElement instanceof ChatMessageItemSuggestion || leftElement instanceof ChatMessageItemSuggestionNotice)) {
                        return 1;
                    } else if (leftElement instanceof ChatMessageItemSuggestion &&
                            rightElement instanceof ChatMessageItemSuggestionNotice) {
                        return -1;
                    } else if (rightElement instanceof ChatMessageItemSuggestion &&
                            leftElement instanceof ChatMessageItemSuggestionNotice) {
                        return 1;
                    }
                    return 0;
                }
            }
        };
    }

    private void clearUserMessage() {
        // The attachment strip is hidden directly, since updateCurrentChatState only changes it
        // when the state's visibility differs.
        mCurrentUserMessage = "";
        getAttachedFiles().clear();
        getAttachmentRecycler().setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful payment result leaves through returnWithReloadOrder; other results
        // keep the chat open.
        if (resultCode == RESULT_OK && requestCode == PayForExchangeActivity.REQUEST_CODE) {
            returnWithReloadOrder();
        }
    }

    private void startNewRequest() {
        Intent resultData = new Intent();
        // The caller gets the session type back with RESULT_OK, so it can start a new request of
        // that type.
        resultData.putExtra(EXTRAS_KEY_CHAT_SESSION_TYPE, mChatSessionType);
        setResult(RESULT_OK, resultData);
        finish();
    }

    private void startPayForExchangeActivity(FlightsOrderData.Ticket ticket) {
        Intent intent = new Intent(ChatActivity.this, PayForExchangeActivity.class);
        // The payment screen gets the order number, the ticket, its current segments and the
        // contact email and phone from the loaded order.
        intent.putExtra("extras_key_order_number", mOrderNumber);
        intent.putExtra("extras_key_ticket", ticket);
        intent.putExtra("extras_key_current_segments", mFlightsOrderData.getCurrentSegmentsForTicket(ticket));
        intent.putExtra("extras_key_email", mFlightsOrderData.email());
        intent.putExtra("extras_key_phone_data", mFlightsOrderData.phone());
        startActivityForResult(intent, PayForExchangeActivity.REQUEST_CODE);
    }

    private void loadFileByBrowser(FileData fileData) {
        // Opens the full, uncompressed file URL with ACTION_VIEW in whatever app handles it.
        String url = UrlManager.requestFileNotCompressed(new FileNotCompressedParams(fileData));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void showGallery(FileData fileData) {
        // Collects URLs of every file with a resolved extension other than "other", across all
        // loaded sessions, in chat order. The start position is the index of the tapped file, or 0
        // if it is not among them. Example: three such files with the tapped one second gives 3
        // URLs and start position 1.
        ArrayList<String> urls = new ArrayList<>();
        int startPosition = 0;
        for (ChatSessionData sessionData : mChatSessionsList) {
            if (sessionData.messages() != null) {
                for (MessageData messageData : sessionData.messages()) {
                    if (messageData.files() != null) {
                        int size = messageData.files().size();
                        for (int i = 0; i < size; i++) {
                            FileData currentFileData = messageData.files().get(i);
                            if (currentFileData.extension() != null && currentFileData.extension() != FileData.FileExtension.other) {
                                urls.add(UrlManager.requestFileNotCompressed(new FileNotCompressedParams(currentFileData)));
                                if (currentFileData.fileIdOnServer().equals(fileData.fileIdOnServer())) {
                                    startPosition = urls.size() - 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("extras_key_urls", urls);
        intent.putExtra("extras_key_start_position", startPosition);
        startActivityForResult(intent, RequestAndResultCodes.GALLERY_ATTACHED_FILES);
    }
}
