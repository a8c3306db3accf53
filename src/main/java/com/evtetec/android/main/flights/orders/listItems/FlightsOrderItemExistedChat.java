/*
 * Renders a row for an existing chat session of one type, showing the type title, a status
 * description and a chat button whose look depends on the status. bind sets the texts, stores the
 * chat type in the holder, and picks the button style and the need-answer label from the status.
 * The holder's button listener passes the stored type to onExistedChatClick. Rows are matched by
 * chat type and rebound when the status or the background state changes.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TextViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.chat.beans.ChatStatus;

public class FlightsOrderItemExistedChat extends FlightsOrderItem<FlightsOrderItemExistedChat.ViewHolderExistedChat> {

    private final ChatSessionType type;
    private final ChatStatus status;


    public FlightsOrderItemExistedChat(TicketBackgroundState state, ChatSessionType type, ChatStatus status) {
        super(state);
        this.type = type;
        this.status = status;
    }

    public static ViewHolderExistedChat getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderExistedChat(itemView, listener);
    }

    @Override
    public void bind(ViewHolderExistedChat viewHolder) {
        super.bind(viewHolder);
        // The type supplies a string resource id, while the status supplies its description text
        // directly.
        viewHolder.labelType.setText(type.getTitleResId());
        viewHolder.textStatus.setText(status.getDescription());
        viewHolder.setChatType(type);

        // Finished and canceled chats get an unselected button on the line background with no
        // need-answer label; every other status gets a selected button on the rectangle
        // background.
        if(status == ChatStatus.FINISHED || status == ChatStatus.CANCELED){
            viewHolder.btnChat.setSelected(false);
            viewHolder.btnChat.setBackgroundResource(R.drawable.bg_pink_line_with_corners);
            viewHolder.labelNeedAnswer.setVisibility(View.GONE);
        }else{
            viewHolder.btnChat.setSelected(true);
            viewHolder.btnChat.setBackgroundResource(R.drawable.bg_pink_rectangle_with_corners);

            // Among open chats, only ANSWERED and AWAITING_CONFIRM show the need-answer label.
            // Each branch sets visibility explicitly because a recycled holder keeps the previous
            // row's state.
            if(status == ChatStatus.ANSWERED || status == ChatStatus.AWAITING_CONFIRM ){
                viewHolder.labelNeedAnswer.setVisibility(View.VISIBLE);
            }else{
                viewHolder.labelNeedAnswer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderExistedChat, OnFlightsOrderActionListener> anotherItem) {
        // Chat types are compared by enum identity, so there is one row per type; the cast assumes
        // the other item is also an existing-chat row.
        return type == ((FlightsOrderItemExistedChat) anotherItem).type;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderExistedChat, OnFlightsOrderActionListener> anotherItem) {
        // The type is not compared here because areItemsTheSame has already matched it.
        return status == ((FlightsOrderItemExistedChat) anotherItem).status && state.equals(((FlightsOrderItemExistedChat) anotherItem).state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_existed_chat;
    }

    public static class ViewHolderExistedChat extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final TextView labelType;
        private final TextView textStatus;
        private final TextViewWithColorStates btnChat;
        private final TextView labelNeedAnswer;
        /**
         * Set on every bind, so the button click reports the type of the row now shown.
         */
        private ChatSessionType chatType;

        private ViewHolderExistedChat(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            labelType = itemView.findViewById(R.id.flights_order_ac_list_item_existed_chat_label_type);
            textStatus = itemView.findViewById(R.id.flights_order_ac_list_item_existed_chat_text_status);
            btnChat = itemView.findViewById(R.id.flights_order_ac_list_item_existed_chat_btn_chat);
            labelNeedAnswer = itemView.findViewById(R.id.flights_order_ac_list_item_existed_chat_label_need_answer);

            btnChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getListener() != null){
                        getListener().onExistedChatClick(chatType);
                    }
                }
            });
        }

        public void setChatType(ChatSessionType chatType) {
            this.chatType = chatType;
        }
    }
}
