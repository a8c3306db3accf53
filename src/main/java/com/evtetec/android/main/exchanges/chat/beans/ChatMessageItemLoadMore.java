/*
 * Represents a "load more" row in a chat message list for one chat session, dated by the session's
 * finish time. The static getHolder builds the view holder, and bind passes the session's request
 * id to it. A click on the holder's button sends the stored id to the listener's
 * onLoadPreviousChatSession. The holder keeps the id in a field, so a click before any bind sends
 * null.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class ChatMessageItemLoadMore extends ChatMessageItem<ChatMessageItemLoadMore.ViewHolderLoadMore> {

    private ChatSessionData chatSession;

    public ChatMessageItemLoadMore(ChatSessionData chatSession) {
        // The session's finish time goes to the parent constructor, and dateFinished is called
        // before the field is set, so a null session throws here.
        super(chatSession.dateFinished());
        this.chatSession = chatSession;
    }

    public static ViewHolderLoadMore getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderLoadMore(v, listener);
    }

    @Override
    protected void bind(ViewHolderLoadMore holder) {
        // A holder can be reused for another session, so the id is set again on every bind rather
        // than once in the constructor.
        holder.setRequestId(chatSession.requestId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderLoadMore, OnChatMessageItemListener> item) {
        // Two load-more items have the same content when their sessions' request ids are equal;
        // the cast assumes the other item is also a load-more item.
        return chatSession.requestId().equals(((ChatMessageItemLoadMore) item).chatSession.requestId());
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderLoadMore, OnChatMessageItemListener> item) {
        // Any two load-more items count as the same item whatever their session; only
        // areContentsTheSame tells them apart.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_load_more;
    }

    public static class ViewHolderLoadMore extends RecyclerViewHolder<OnChatMessageItemListener> {

        private Button loadMore;

        private String requestId;

        private ViewHolderLoadMore(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            loadMore = (Button) v.findViewById(R.id.chat_ac_list_item_button_load_more);
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read when the click happens, so the id sent is the one from the
                    // latest bind.
                    getListener().onLoadPreviousChatSession(requestId);
                }
            });
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }
    }

}
