/*
 * Base for the chat screen's list rows. Each row keeps the time of its message, and the layout id
 * it reports is what getViewHolder switches on to build a matching holder. updateFilesView is
 * offered to subclasses that show attachments, and it sends taps and missing-detail requests back
 * through OnChatMessageItemListener.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.requests.params.FileNotCompressedParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;

/**
 * Base row of the chat list. The time orders the rows; layout ids double as view types.
 */
public abstract class ChatMessageItem<T extends RecyclerViewHolder<ChatMessageItem.OnChatMessageItemListener>> extends RecyclerItem<T, ChatMessageItem.OnChatMessageItemListener> {

    /**
     * Set once in the constructor: ChatMessageItemChatStart passes the session's creation time and
     * ChatMessageItemChatEnd passes the finish time.
     */
    private final LocalDateTime messageDateTime;

    public ChatMessageItem(LocalDateTime messageDateTime) {
        this.messageDateTime = messageDateTime;
    }

    public LocalDateTime getMessageDateTime() {
        return messageDateTime;
    }

    /**
     * Maps each chat layout id to its row class's holder factory, so the row classes' getLayoutId
     * values must match these cases. An id not listed returns null.
     */
    public static RecyclerViewHolder<OnChatMessageItemListener> getViewHolder(int layoutId, View view, OnChatMessageItemListener listener) {
        switch (layoutId) {
            case R.layout.chat_ac_list_item_load_more:
                return ChatMessageItemLoadMore.getHolder(view, listener);
            case R.layout.chat_ac_list_item_chat_start:
                return ChatMessageItemChatStart.getHolder(view, listener);
            case R.layout.chat_ac_list_item_chat_end:
                return ChatMessageItemChatEnd.getHolder(view, listener);
            case R.layout.chat_ac_list_item_operator_bubble:
                return ChatMessageItemOperatorBubble.getHolder(view, listener);
            case R.layout.chat_ac_list_item_user_bubble:
                return ChatMessageItemUserBubble.getHolder(view, listener);
            case R.layout.chat_ac_list_item_suggestion:
                return ChatMessageItemSuggestion.getHolder(view, listener);
            case R.layout.chat_ac_list_item_suggestion_notice:
                return ChatMessageItemSuggestionNotice.getHolder(view, listener);
            case R.layout.chat_ac_list_item_ticket_exchange_waiting_for_payment:
                return ChatMessageItemTicketExchangeWaitingForPayment.getHolder(view, listener);
            case R.layout.chat_ac_list_item_ticket_exchange_paid:
                return ChatMessageItemTicketExchangePaid.getHolder(view, listener);
            case R.layout.chat_ac_list_item_ticket_exchange_success:
                return ChatMessageItemTicketExchangeSuccess.getHolder(view, listener);
            default:
                return null;
        }
    }

    /**
     * Rebuilds the attachment thumbnails of a message. A file whose details are not known yet asks
     * the listener to load them (the screen rebinds once they arrive); images open in the gallery, other files in the browser.
     */
    protected static void updateFilesView(Context context, LinearLayout filesLayout, ArrayList<FileData> files,
                                          final OnChatMessageItemListener listener, ImageLoadingListener imageListener) {
        // Clearing first keeps a rebind from stacking thumbnails on top of those from the previous
        // call. A null list therefore leaves the layout empty.
        filesLayout.removeAllViews();
        if (files == null) {
            return;
        }
        for (final FileData file : files) {
            // Inflated with attachToRoot false so the view gets the layout's params but is
            // attached only by the addView at the end of the loop.
            ImageView fileView = (ImageView) LayoutInflater.from(context).inflate(R.layout.attachment_list_item_medium, filesLayout, false);
            // When the extension is not known yet, a placeholder is shown and the listener is
            // asked to load the details. Each call to this method repeats that request until the
            // FileData carries an extension.
            if (file.extension() == null) {
                fileView.setImageResource(R.drawable.ic_empty_gallery);
                listener.onLoadAttachExtension(file);
            } else if (file.extension() == FileData.FileExtension.other) {
                fileView.setImageResource(R.drawable.bg_attach_document_small);
                fileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLoadFileFromServer(file);
                    }
                });
            } else {
                // Any other extension is treated as an image. ImageLoader fetches the uncompressed
                // file from the URL UrlManager builds for it, and a tap opens it in the gallery.
                ImageLoader.getInstance().displayImage(UrlManager.requestFileNotCompressed(new FileNotCompressedParams(file)),
                        fileView, DisplayOptions.ChatFiles.get(), imageListener);
                fileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShowImageInGallery(file);
                    }
                });
            }
            filesLayout.addView(fileView);
        }
    }

    /**
     * Actions that chat rows report back to the screen.
     */
    public interface OnChatMessageItemListener extends OnRecyclerViewActionListener {

        void onCopyMessage(View view, String message);

        void onAcceptSuggestion();

        void onRejectSuggestion();

        /**
         * Called by updateFilesView for each file whose extension is null.
         */
        void onLoadAttachExtension(FileData fileData);

        /**
         * Called when a non-image attachment is tapped.
         */
        void onLoadFileFromServer(FileData fileData);

        /**
         * Called when an image attachment is tapped.
         */
        void onShowImageInGallery(FileData fileData);

        void onLoadPreviousChatSession(String chatRequestId);

        void onPayForExchange(FlightsOrderData.Ticket ticket);
    }
}
