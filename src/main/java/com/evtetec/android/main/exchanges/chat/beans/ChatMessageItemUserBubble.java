/*
 * Renders a message the user sent as a chat bubble, showing its text, attached files and a
 * formatted send time. Attachments are drawn by updateFilesView from the base class. That method
 * receives the holder's file container, the listener and an image-loading listener that replaces
 * failed images with an empty-gallery icon. When a payload bind arrives, only the file views are
 * redrawn. Tapping the text asks the listener to copy it.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ChatMessageItemUserBubble extends ChatMessageItem<ChatMessageItemUserBubble.ViewHolderUserBubble> {

    /**
     * The context is kept so updateFilesView can build attachment views on every bind.
     */
    private final Context context;
    private final MessageData messageData;

    public ChatMessageItemUserBubble(Context context, MessageData messageData) {
        super(messageData.date());
        this.messageData = messageData;
        this.context = context;
    }

    public static ViewHolderUserBubble getHolder(View view, OnChatMessageItemListener listener) {
        return new ViewHolderUserBubble(view, listener);
    }

    @Override
    protected void bind(ViewHolderUserBubble holder) {
        // Confirmed and canceled messages are shown in bold. Every other status explicitly resets
        // the typeface to normal, because a recycled holder may still carry bold from an earlier
        // message.
        if (messageData.status() == ChatStatus.CONFIRMED || messageData.status() == ChatStatus.CANCELED) {
            holder.textMessage.setTypeface(holder.textMessage.getTypeface(), Typeface.BOLD);
        }else {
            holder.textMessage.setTypeface(Typeface.create(holder.textMessage.getTypeface(), Typeface.NORMAL));
        }
        holder.textMessage.setText(messageData.text());
        // Attachments are rebuilt on each full bind, using the same listeners the holder created
        // once.
        updateFilesView(context, holder.files, messageData.files(), holder.getListener(), holder.imageListener);

        // The send time is formatted in the device's current time zone.
        holder.textDate.setText(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(messageData.date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
    }

    @Override
    protected void bindWithPayload(ViewHolderUserBubble holder, List<Object> payloads) {
        // A payload bind redraws only the attachments and leaves the text, typeface and date as
        // last bound.
        updateFilesView(context, holder.files, messageData.files(), holder.getListener(), holder.imageListener);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderUserBubble, OnChatMessageItemListener> item) {
        // Two bubbles are the same item when their message ids compare with ==.
        return messageData.id() == (((ChatMessageItemUserBubble)item).messageData.id());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderUserBubble, OnChatMessageItemListener> item) {
        // Nothing from the other item is compared. Contents count as unchanged only when this
        // message has no files, so a bubble with attachments is always reported as changed.
        return messageData.files() == null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_user_bubble;
    }

    public static class ViewHolderUserBubble extends RecyclerViewHolder<OnChatMessageItemListener> {
        private TextView textMessage, textDate;
        private LinearLayout files;
        /**
         * Created once per holder and reused by every bind, so failed image loads fall back to the
         * empty-gallery drawable.
         */
        private final ImageLoadingListener imageListener;

        private ViewHolderUserBubble(View view, OnChatMessageItemListener listener) {
            super(view, listener);
            textMessage = view.findViewById(R.id.chat_ac_list_item_user_bubble_text_message);
            files = view.findViewById(R.id.chat_ac_list_item_user_bubble_linear_files);
            textDate = view.findViewById(R.id.chat_ac_list_item_user_bubble_text_date);

            imageListener = new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The target view is cast to ImageView and given the empty-gallery drawable.
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.drawable.ic_empty_gallery);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            };

            textMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copying is requested only when a listener is present and the text is
                    // non-null. The TextView itself is passed along with its text.
                    if (getListener() != null && textMessage.getText() != null) {
                        getListener().onCopyMessage(textMessage, textMessage.getText().toString());
                    }
                }
            });

        }
    }
}
