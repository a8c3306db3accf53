/*
 * Shows one read-only line of text in the chat's state area. Its holder treats the whole inflated
 * view as the TextView.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class ChatStateItemNonInteract extends ChatStateItem<ChatStateItemNonInteract.ViewHolderNonInteract> {

    private String message;

    public ChatStateItemNonInteract(String message) {
        this.message = message;
    }

    public static ViewHolderNonInteract getHolder(View view, OnChatStateItemListener listener) {
        return new ViewHolderNonInteract(view, listener);
    }

    @Override
    protected void bind(ViewHolderNonInteract holder) {
        holder.label.setText(message);
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderNonInteract, OnChatStateItemListener> item) {
        // The comparison uses equals on the other item's message, so that message must be
        // non-null. The cast assumes the other item is also of this class.
        return ((ChatStateItemNonInteract) item).message.equals(this.message);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderNonInteract, OnChatStateItemListener> item) {
        // Every item passed in counts as the same item, so differences between two instances
        // surface only through areContentsTheSame.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_state_item_non_interact;
    }

    public static class ViewHolderNonInteract extends RecyclerViewHolder<OnChatStateItemListener> {

        private TextView label;

        private ViewHolderNonInteract(View view, OnChatStateItemListener listener) {
            super(view, listener);
            // The layout's root view is itself the TextView, so it is cast directly instead of
            // looked up by id.
            label = (TextView) view;
        }
    }
}
