/*
 * Medium-sized attachment row with a small document icon, whose holder turns taps and long presses
 * into listener calls. The holder registers both handlers once, when it is created, and reads its
 * file field only when a click happens. For that reason bind must store the current file in the
 * holder each time the holder is reused.
 */
package com.evtetec.android.main.exchanges.attach;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.exchanges.chat.beans.FileData;

public class AttachmentItemMedium extends AttachmentItem<AttachmentItemMedium.ViewHolderAttachmentMedium> {

    public AttachmentItemMedium(FileData file) {
        super(file);
    }

    public static class ViewHolderAttachmentMedium extends RecyclerViewHolder<OnAttachedItemListener> {

        private FileData file;

        private ViewHolderAttachmentMedium(View itemView, OnAttachedItemListener listener) {
            super(itemView, listener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap passes the last bound file to the listener's onClick; with no listener
                    // nothing happens.
                    if (getListener() != null) {
                        getListener().onClick(file);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getListener() != null) {
                        getListener().onDeleteItem(file);
                    }
                    // Returning true consumes the long press, so it does not also end as a tap.
                    return true;
                }
            });
        }

        public void setFile(FileData file) {
            this.file = file;
        }
    }

    @Override
    protected void bind(ViewHolderAttachmentMedium viewHolder) {
        super.bind(viewHolder);
        // Without this step a recycled holder would report the previous row's file.
        viewHolder.setFile(file);
    }

    public static ViewHolderAttachmentMedium getHolder(View view, OnAttachedItemListener listener) {
        return new ViewHolderAttachmentMedium(view, listener);
    }

    @Override
    protected int getDocumentIcon() {
        return R.drawable.bg_attach_document_small;
    }

    @Override
    public int getLayoutId() {
        return R.layout.attachment_list_item_medium;
    }
}
