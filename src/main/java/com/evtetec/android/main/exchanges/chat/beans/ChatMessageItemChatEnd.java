/*
 * List row marking the end of a chat session. It shows a string resource and the finish time, and
 * the finish time also serves as the row's identity when the list is diffed.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

import org.threeten.bp.LocalDateTime;

/**
 * Row that closes a chat session: how it ended and when.
 */
public class ChatMessageItemChatEnd extends ChatMessageItem<ChatMessageItemChatEnd.ViewHolderChatEnd> {

    /**
     * String resource chosen by the caller; it is the only value compared for content changes.
     */
    private final int textResId;

    public ChatMessageItemChatEnd(LocalDateTime dateFinished, @StringRes int textResId) {
        super(dateFinished);
        this.textResId = textResId;
    }

    public static ViewHolderChatEnd getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderChatEnd(v, listener);
    }

    @Override
    protected void bind(ViewHolderChatEnd holder) {
        // The date shown is the time passed to the constructor, formatted by TimeAkaJava8 in its
        // human date-and-time format.
        holder.textMessage.setText(textResId);
        holder.textDate.setText(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(getMessageDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderChatEnd, OnChatMessageItemListener> item) {
        // Two end rows with the same finish time count as the same item. The unchecked cast means
        // the other item must also be a ChatMessageItemChatEnd, or a ClassCastException follows.
        return getMessageDateTime().equals(((ChatMessageItemChatEnd) item).getMessageDateTime());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderChatEnd, OnChatMessageItemListener> item) {
        // The time is already covered by areItemsTheSame, so only the text resource is compared
        // here.
        return textResId == ((ChatMessageItemChatEnd) item).textResId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_chat_end;
    }

    public static class ViewHolderChatEnd extends RecyclerViewHolder<OnChatMessageItemListener> {

        private final TextView textMessage;

        private final TextView textDate;

        private ViewHolderChatEnd(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            textMessage = v.findViewById(R.id.chat_ac_list_item_chat_end_text_message);
            textDate = v.findViewById(R.id.chat_ac_list_item_chat_end_text_date);
        }
    }
}
