/*
 * Displays a fixed suggestion notice row that holds no data apart from the request time passed to
 * the parent. bind sets nothing and the holder looks up no views. Both comparison methods return
 * true, so any two notice items count as the same item with the same content.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

import org.threeten.bp.LocalDateTime;

public class ChatMessageItemSuggestionNotice extends ChatMessageItem<ChatMessageItemSuggestionNotice.ViewHolderSuggestionNotice> {

    /**
     * The request time is only forwarded to the parent constructor.
     */
    public ChatMessageItemSuggestionNotice(LocalDateTime requestTime) {
        super(requestTime);
    }

    public static ViewHolderSuggestionNotice getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderSuggestionNotice(v, listener);
    }

    /**
     * Nothing to bind, since the layout alone supplies what is shown.
     */
    @Override
    protected void bind(ViewHolderSuggestionNotice holder) {

    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderSuggestionNotice, OnChatMessageItemListener> item) {
        return true;
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderSuggestionNotice, OnChatMessageItemListener> item) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_suggestion_notice;
    }

    public static class ViewHolderSuggestionNotice extends RecyclerViewHolder<OnChatMessageItemListener> {

        private ViewHolderSuggestionNotice(View v, OnChatMessageItemListener listener) {
            super(v, listener);
        }
    }

}
