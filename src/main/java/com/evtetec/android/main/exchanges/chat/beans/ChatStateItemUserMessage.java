/*
 * Shows the message input row: an editable text field, a send button and an attachment icon that
 * can be disabled. Every text change is reported through onUpdateUserMessage. Send and attach
 * clicks carry no data and only notify the listener. Payload binds rewrite the field only when its
 * text differs from the item's message, so typing is not disturbed by an equal value.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

import java.util.List;

public class ChatStateItemUserMessage extends ChatStateItem<ChatStateItemUserMessage.ViewHolderChatStateUserMessage> {

    private final String message;
    /**
     * Controls only whether the attachment icon is enabled.
     */
    private final boolean isAttachFilesEnabled;

    public ChatStateItemUserMessage(String message, boolean isAttachFilesEnabled) {
        this.message = message;
        this.isAttachFilesEnabled = isAttachFilesEnabled;
    }

    public static ViewHolderChatStateUserMessage getHolder(View view, OnChatStateItemListener listener){
        return new ViewHolderChatStateUserMessage(view, listener);
    }

    @Override
    protected void bind(ViewHolderChatStateUserMessage holder) {
        // Calling setText on the EditText fires its TextWatcher, so binding itself reports the
        // message back through onUpdateUserMessage.
        holder.editTextMessage.setText(message);

        holder.iconAttach.setEnabled(isAttachFilesEnabled);
    }

    @Override
    protected void bindWithPayload(ViewHolderChatStateUserMessage holder, List<Object> payloads) {
        // The field is reset only when it differs from the item's message. For example, a field
        // holding "Hel" against a message "Hello" triggers a full bind. When they are equal the
        // field is left alone, which avoids a watcher callback and keeps the cursor where it is.
        if (!holder.editTextMessage.getText().toString().equals(message)){
            bind(holder);
        }

        // The enabled state is applied on every payload bind, even when the text is left
        // untouched.
        holder.iconAttach.setEnabled(isAttachFilesEnabled);
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderChatStateUserMessage, OnChatStateItemListener> item) {
        // Always false, so every update of this item counts as a content change.
        return false;
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderChatStateUserMessage, OnChatStateItemListener> item) {
        // Any item passed in counts as the same item, so the input row is treated as one
        // continuing entry.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_state_item_user_message;
    }

    public static class ViewHolderChatStateUserMessage extends RecyclerViewHolder<OnChatStateItemListener> {

        private EditText editTextMessage;
        private Button buttonSend;
        private ImageView iconAttach;

        private ViewHolderChatStateUserMessage(View view, OnChatStateItemListener listener) {
            super(view, listener);
            iconAttach = view.findViewById(R.id.chat_ac_state_item_user_message_icon_attach);
            editTextMessage = view.findViewById(R.id.chat_ac_state_item_user_message_edit_text);
            buttonSend = view.findViewById(R.id.chat_ac_state_item_user_message_button_send);

            iconAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        getListener().onAddAttachment();
                    }
                }
            });

            editTextMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on every change, including changes made by setText during bind.
                    if (getListener() != null) {
                        getListener().onUpdateUserMessage(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            buttonSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        getListener().onSendMessage();
                    }
                }
            });


        }
    }
}
