/*
 * Shows a pair of accept and reject radio buttons for a suggestion, checked according to the chat
 * status given at construction. When the user checks a button, onAcceptSuggestion or
 * onRejectSuggestion is called on the item listener. The holder's binding flag, set around bind,
 * keeps checks made in code from reaching the listener. Unchecking does nothing, so only the
 * button that becomes checked reports.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

import org.threeten.bp.LocalDateTime;

public class ChatMessageItemSuggestion extends ChatMessageItem<ChatMessageItemSuggestion.ViewHolderSuggestion> {

    /**
     * Decides which button bind checks, and is the only field compared in areContentsTheSame.
     */
    private ChatStatus currentStatus;

    public ChatMessageItemSuggestion(LocalDateTime requestTime, ChatStatus currentStatus) {
        super(requestTime);
        this.currentStatus = currentStatus;
    }

    public static ViewHolderSuggestion getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderSuggestion(v, listener);
    }

    @Override
    protected void bind(ViewHolderSuggestion holder) {
        // Exactly one button ends up checked, and every status other than
        // AWAITING_CONFIRM_CONFIRMED checks reject. setChecked calls the change listeners when the
        // state flips, so the holder ignores those calls while a bind is in progress.
        holder.binding = true;
        holder.buttonAccept.setChecked(currentStatus == ChatStatus.AWAITING_CONFIRM_CONFIRMED);
        holder.buttonReject.setChecked(currentStatus != ChatStatus.AWAITING_CONFIRM_CONFIRMED);
        holder.binding = false;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderSuggestion, OnChatMessageItemListener> item) {
        // A change of status between the old and new item reports different content, for example
        // moving to or from AWAITING_CONFIRM_CONFIRMED.
        return currentStatus == ((ChatMessageItemSuggestion) item).currentStatus;
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderSuggestion, OnChatMessageItemListener> item) {
        // Any two suggestion items count as the same item; only the status tells them apart.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_suggestion;
    }

    public static class ViewHolderSuggestion extends RecyclerViewHolder<OnChatMessageItemListener> {

        private RadioButton buttonAccept;

        private RadioButton buttonReject;

        /**
         * True only while bind runs; both change listeners read it.
         */
        private boolean binding;

        private ViewHolderSuggestion(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            buttonAccept = (RadioButton) v.findViewById(R.id.chat_ac_list_item_suggestion_button_accept);
            buttonReject = (RadioButton) v.findViewById(R.id.chat_ac_list_item_suggestion_button_reject);
            buttonAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reports only a change to checked made outside bind. For example, when bind
                    // checks accept for a confirmed status, this call is skipped because binding
                    // is true.
                    if (getListener() != null && isChecked && !binding) {
                        getListener().onAcceptSuggestion();
                    }
                }
            });
            buttonReject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Same three conditions as the accept listener, tested in a different order,
                    // with the same outcome.
                    if (isChecked &&  getListener() != null && !binding) {
                        getListener().onRejectSuggestion();
                    }
                }
            });
        }
    }

}
