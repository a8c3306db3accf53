/*
 * Base class for the chat's input-area items, all of which share one listener interface. Each
 * subclass's layout id doubles as its view type, and getViewHolder maps a layout id back to the
 * matching holder factory.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public abstract class ChatStateItem<T extends RecyclerViewHolder<ChatStateItem.OnChatStateItemListener>> extends RecyclerItem<T, ChatStateItem.OnChatStateItemListener> {

    /**
     * Each constant equals the getLayoutId() value of one subclass, which is what lets
     * getViewHolder switch on it.
     */
    public static final int USER_MESSAGE = R.layout.chat_ac_state_item_user_message;
    public static final int SINGLE_ACTION = R.layout.chat_ac_state_item_single_action;
    public static final int NON_INTERACT = R.layout.chat_ac_state_item_non_interact;

    public static RecyclerViewHolder<OnChatStateItemListener> getViewHolder(int layoutId, View view, OnChatStateItemListener listener) {
        switch (layoutId) {
            case USER_MESSAGE:
                return ChatStateItemUserMessage.getHolder(view, listener);
            case SINGLE_ACTION:
                return ChatStateItemSingleAction.getHolder(view, listener);
            case NON_INTERACT:
                return ChatStateItemNonInteract.getHolder(view, listener);
            default:
                // Any other layout id yields null, so callers must pass one of the three ids
                // above.
                return null;
        }
    }

    /**
     * These callbacks are fired by the state item holders from the attachment icon, the send
     * button, the single action button and every edit of the message text.
     */
    public interface OnChatStateItemListener extends OnRecyclerViewActionListener {

        void onAddAttachment();

        void onSendMessage();

        void onConfirmSuggestion();

        void onCreateNewRequest();

        void onUpdateUserMessage(String message);

    }

}
