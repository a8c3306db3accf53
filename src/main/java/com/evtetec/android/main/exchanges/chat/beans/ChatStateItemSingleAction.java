/*
 * Shows a single button whose label and action depend on a ButtonType: confirming a suggestion, or
 * starting a new exchange or refund request. bind sets the label and stores the type on the
 * holder. The holder's click listener reads that stored type to choose which callback to fire.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class ChatStateItemSingleAction extends ChatStateItem<ChatStateItemSingleAction.ViewHolderSingleAction> {

    /**
     * Each type carries the string resource id used as its button label.
     */
    public enum ButtonType {
        ConfirmSuggestion(R.string.button_confirm_suggestion),
        CreateNewExchange(R.string.button_create_new_exchange),
        CreateNewRefund(R.string.button_create_new_refund);

        private int textResId;

        ButtonType(int textResId) {
            this.textResId = textResId;
        }

        public int getTextResId() {
            return textResId;
        }
    }

    /**
     * Decides both the label and the click action. Two items have equal contents only when their
     * types are identical.
     */
    private final ButtonType buttonType;

    public ChatStateItemSingleAction(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public static ViewHolderSingleAction getHolder(View view, OnChatStateItemListener listener) {
        return new ViewHolderSingleAction(view, listener);
    }

    @Override
    protected void bind(ViewHolderSingleAction holder) {
        holder.button.setText(buttonType.textResId);

        // This must run on every bind so that a recycled holder dispatches the action for the
        // current type rather than a previous one.
        holder.setButtonType(buttonType);
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderSingleAction, OnChatStateItemListener> item) {
        return ((ChatStateItemSingleAction) item).buttonType == buttonType;
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderSingleAction, OnChatStateItemListener> item) {
        // Any item passed in counts as the same item, so only a change of button type shows up,
        // through areContentsTheSame.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_state_item_single_action;
    }

    public static class ViewHolderSingleAction extends RecyclerViewHolder<OnChatStateItemListener> {

        private Button button;
        /**
         * Set by bind and read by the click listener.
         */
        private ButtonType buttonType;

        public void setButtonType(ButtonType buttonType) {
            this.buttonType = buttonType;
        }

        private ViewHolderSingleAction(View view, OnChatStateItemListener listener) {
            super(view, listener);
            button = view.findViewById(R.id.chat_ac_state_item_single_action_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        // ConfirmSuggestion calls onConfirmSuggestion. Both creation types share
                        // onCreateNewRequest, so that call alone does not tell exchange apart from
                        // refund.
                        switch (buttonType) {
                            case ConfirmSuggestion:
                                getListener().onConfirmSuggestion();
                                break;
                            case CreateNewExchange:
                            case CreateNewRefund:
                                getListener().onCreateNewRequest();
                                break;
                        }
                    }
                }
            });

        }
    }
}
