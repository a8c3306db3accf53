/*
 * A list item that shows one image URL, loaded into the holder's root view through Universal Image
 * Loader with the chat-file display options. A failed load shows a placeholder drawable instead.
 * Two items count as the same when their URLs are equal, but their contents always compare as
 * different.
 */
package com.evtetec.android.main.exchanges.attach;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class GalleryItem extends RecyclerItem<GalleryItem.ViewHolderGallery, RecyclerItem.OnRecyclerViewActionListener> {

    private static final int GALLERY_ITEM = R.layout.gallery_ac_list_item;

    private final String url;

    public GalleryItem(String url) {
        this.url = url;
    }

    /**
     * Static factory that GalleryActivity's adapter uses to build holders from inflated views.
     */
    public static ViewHolderGallery getHolder(View itemView) {
        return new ViewHolderGallery(itemView);
    }

    @Override
    protected void bind(ViewHolderGallery holder) {
        // The layout's root view must be an ImageView, since itemView is cast directly and no
        // child view is looked up.
        ImageLoader.getInstance().
                displayImage(url,
                        (ImageView) holder.itemView,
                        DisplayOptions.ChatFiles.get(),
                        holder.imageListener);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderGallery, OnRecyclerViewActionListener> sameItem) {
        // Assumes the other item is also a GalleryItem; any other item type fails the cast.
        return url.equals(((GalleryItem) sameItem).url);
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderGallery, OnRecyclerViewActionListener> sameItem) {
        // Always false, so an item that matches by URL is never treated as unchanged.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return GALLERY_ITEM;
    }

    public static class ViewHolderGallery extends RecyclerViewHolder<OnRecyclerViewActionListener> {

        public ViewHolderGallery(View itemView) {
            // No action listener is passed because gallery images have no click actions.
            super(itemView, null);
        }

        /**
         * One listener per holder: a failed load paints the holder's own itemView with a
         * placeholder, and the other loading events do nothing.
         */
        ImageLoadingListener imageListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {}

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((ImageView) itemView).setImageResource(R.drawable.bg_empty_gallery);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}

            @Override
            public void onLoadingCancelled(String imageUri, View view) {}
        };
    }
}
