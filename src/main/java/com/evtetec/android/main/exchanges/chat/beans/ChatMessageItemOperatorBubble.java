/*
 * Renders an operator's message as a bubble with text, attached files and a formatted date. bind
 * fills all three, while bindWithPayload rebuilds only the files layout; both go through the
 * inherited updateFilesView with the holder's own image listener. That listener replaces a failed
 * image with an empty-gallery drawable. A tap on the text asks the item listener to copy it. Items
 * are matched by message id, and content counts as unchanged only when the message has no file
 * list.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.content.Context;
import android.graphics.Bitmap;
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

public class ChatMessageItemOperatorBubble extends ChatMessageItem<ChatMessageItemOperatorBubble.ViewHolderOperatorBubble> {

    /**
     * Kept from construction and passed to updateFilesView on every full or partial bind.
     */
    private final Context context;

    private final MessageData messageData;


    public ChatMessageItemOperatorBubble(Context context, MessageData messageData) {
        super(messageData.date());
        this.context = context;
        this.messageData = messageData;
    }

    public static ViewHolderOperatorBubble getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderOperatorBubble(v, listener);
    }

    @Override
    protected void bind(ViewHolderOperatorBubble holder) {
        holder.textMessage.setText(messageData.text());
        // The text is hidden only when it is empty and at least one file is attached. For example,
        // empty text with a null or empty file list still shows an empty text view. text() must
        // not be null, because its length is read.
        holder.textMessage.setVisibility(messageData.text().length() == 0 && messageData.files() != null && messageData.files().size() > 0 ? View.GONE : View.VISIBLE);
        updateFilesView(context, holder.files, messageData.files(), holder.getListener(), holder.imageListener);
        // The message date is formatted with the current time zone added, in the human
        // date-and-time format.
        holder.textDate.setText(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(messageData.date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
    }

    /**
     * Partial rebind: text and date keep their values, and only the files views are rebuilt.
     */
    @Override
    protected void bindWithPayload(ViewHolderOperatorBubble holder, List<Object> payloads) {
        updateFilesView(context, holder.files, messageData.files(), holder.getListener(), holder.imageListener);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderOperatorBubble, OnChatMessageItemListener> item) {
        // Ids are compared with ==, and the cast assumes the other item is also an operator
        // bubble.
        return messageData.id() == ((ChatMessageItemOperatorBubble) item).messageData.id();
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderOperatorBubble, OnChatMessageItemListener> item) {
        // The result depends only on this item. A message without a file list counts as unchanged.
        // Any message with a list, even an empty one, reports changed content.
        return messageData.files() == null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_operator_bubble;
    }

    public static class ViewHolderOperatorBubble extends RecyclerViewHolder<OnChatMessageItemListener> {

        private TextView textMessage;

        private LinearLayout files;

        private TextView textDate;

        /**
         * Created once per holder and reused on every bind through updateFilesView.
         */
        private ImageLoadingListener imageListener;

        private ViewHolderOperatorBubble(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            textMessage = (TextView) v.findViewById(R.id.chat_ac_list_item_operator_bubble_text_message);
            files = (LinearLayout) v.findViewById(R.id.chat_ac_list_item_operator_bubble_linear_files);
            textDate = (TextView) v.findViewById(R.id.chat_ac_list_item_operator_bubble_text_date);

            imageListener = new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                // On failure the target view is cast to ImageView and given the empty-gallery
                // drawable; the other three callbacks do nothing.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    ((ImageView)view).setImageResource(R.drawable.ic_empty_gallery);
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
                    // Both the listener and the text are checked before copying. The TextView
                    // itself is passed along with its text.
                    if (getListener() != null){
                        if (textMessage.getText() != null){
                            getListener().onCopyMessage(textMessage, textMessage.getText().toString());
                        }
                    }
                }
            });
        }
    }

}
