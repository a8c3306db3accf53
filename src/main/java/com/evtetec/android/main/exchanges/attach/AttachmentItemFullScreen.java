/*
 * Full-screen attachment row: it uses the gallery list layout and the large document icon, and its
 * holder gets a null listener, so this class wires no tap handling for it.
 */
package com.evtetec.android.main.exchanges.attach;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.exchanges.chat.beans.FileData;

public class AttachmentItemFullScreen extends AttachmentItem<AttachmentItemFullScreen.ViewHolderFullScreen> {

    public AttachmentItemFullScreen(FileData file) {
        super(file);
    }

    public static class ViewHolderFullScreen extends RecyclerViewHolder<OnAttachedItemListener> {
        public ViewHolderFullScreen(View itemView, OnAttachedItemListener listener) {
            super(itemView, listener);
        }
    }

    public static ViewHolderFullScreen getHolder(View view) {
        return new ViewHolderFullScreen(view, null);
    }

    /**
     * Shown instead of a loaded image when the file's extension is 'other'.
     */
    @Override
    protected int getDocumentIcon() {
        return R.drawable.bg_attach_document;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallery_ac_list_item;
    }
}
