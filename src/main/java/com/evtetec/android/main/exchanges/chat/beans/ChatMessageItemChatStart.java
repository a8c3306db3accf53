/*
 * List row opening a chat session, showing the session type's title and the session's creation
 * time. The session's request id identifies the row when the list is diffed.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

/**
 * Row that opens a chat session: the session's title and the time it was created.
 */
public class ChatMessageItemChatStart extends ChatMessageItem<ChatMessageItemChatStart.ViewHolderChatStart> {

    private final ChatSessionData chatSession;

    public ChatMessageItemChatStart(ChatSessionData chatSession) {
        // chatSession is dereferenced here, so a null session throws. The creation time becomes
        // the row's message time.
        super(chatSession.dateCreated());
        this.chatSession = chatSession;
    }

    public static ViewHolderChatStart getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderChatStart(v, listener);
    }

    @Override
    protected void bind(ViewHolderChatStart holder) {
        // The title comes from the session type's string resource. The date comes from the
        // creation time in TimeAkaJava8's human date-and-time format.
        holder.textTitle.setText(chatSession.type().getTitleResId());
        holder.textDate.setText(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(chatSession.dateCreated(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderChatStart, OnChatMessageItemListener> item) {
        // Rows for the same session match; the cast requires the other item to be a
        // ChatMessageItemChatStart.
        return chatSession.requestId().equals(((ChatMessageItemChatStart) item).chatSession.requestId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderChatStart, OnChatMessageItemListener> item) {
        // Always true, so once the request ids match the row is never reported as changed. A
        // different type or creation time for the same session is not rebound through this check.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_chat_start;
    }

    public static class ViewHolderChatStart extends RecyclerViewHolder<OnChatMessageItemListener> {

        private final TextView textTitle;

        private final TextView textDate;

        private ViewHolderChatStart(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            textTitle = v.findViewById(R.id.chat_ac_list_item_chat_start_text_title);
            textDate = v.findViewById(R.id.chat_ac_list_item_chat_start_text_date);
        }
    }
}
