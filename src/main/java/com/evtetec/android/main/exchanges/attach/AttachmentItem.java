/*
 * Recycler rows that each show one attached file in an ImageView. Files whose extension is 'other'
 * get an icon chosen by the subclass; all other files are loaded from their URI by the image
 * loader. Subclasses choose the layout and the icon. The static factory maps a layout id back to
 * the matching holder, so the layout id serves as both the row's view type and the key for
 * building its holder.
 */
package com.evtetec.android.main.exchanges.attach;

import android.view.View;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class AttachmentItem<T extends RecyclerViewHolder<AttachmentItem.OnAttachedItemListener>> extends RecyclerItem<T, AttachmentItem.OnAttachedItemListener> {

    public static final int ATTACHMENT_FILE_FULL_SCREEN = R.layout.gallery_ac_list_item;
    public static final int ATTACHMENT_FILE_MEDIUM = R.layout.attachment_list_item_medium;

    protected final FileData file;

    public AttachmentItem(FileData file){
        super();
        this.file = file;
    }

    @Override
    protected void bind(T viewHolder) {
        // The row's root view must itself be an ImageView, because both branches cast itemView.
        if (file.extension() == FileData.FileExtension.other) {
            ((ImageView) viewHolder.itemView).setImageResource(getDocumentIcon());
        } else {
            ImageLoader.getInstance().displayImage(file.getUri().toString(), (ImageView) viewHolder.itemView, DisplayOptions.ChatFiles.get());
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<T, OnAttachedItemListener> item) {
        // Rows are matched by URI alone, so two entries with the same URI count as the same row.
        return this.file.getUri().equals(((AttachmentItem) item).file.getUri());
    }

    /**
     * Every pair of matched rows is reported as having equal contents.
     */
    @Override
    public boolean areContentsTheSame(RecyclerItem<T, OnAttachedItemListener> item) {
        return true;
    }

    protected abstract int getDocumentIcon();

    public interface OnAttachedItemListener extends OnRecyclerViewActionListener {
        void onClick(FileData fileData);
        void onDeleteItem(FileData fileData);
    }

    /**
     * Returns null for any layout id other than the two constants; the full-screen holder is built
     * without the listener.
     */
    public static RecyclerViewHolder<OnAttachedItemListener> getViewHolder(int layoutId, View view, OnAttachedItemListener listener) {
        switch (layoutId) {
            case ATTACHMENT_FILE_FULL_SCREEN:
                return AttachmentItemFullScreen.getHolder(view);
            case ATTACHMENT_FILE_MEDIUM:
                return AttachmentItemMedium.getHolder(view, listener);
            default:
                return null;
        }
    }

}
