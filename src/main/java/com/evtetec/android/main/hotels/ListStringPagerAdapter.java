/*
 * Shows a swipeable strip with one page per image URL in the list. Each page is inflated from a
 * layout and its image is loaded through the shared ImageLoader. A tap on a page reports that
 * page's position to an optional listener. Pages are added to the container when created and
 * removed when destroyed, and each page view also serves as its own key.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.DisplayOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ListStringPagerAdapter extends PagerAdapter {

    protected final LayoutInflater inflater;
    protected final List<String> images;
    protected OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ListStringPagerAdapter(final Context context, final List<String> images) {
        inflater = LayoutInflater.from(context);
        this.images = images;
    }


    public void setOnImageClickListener(final OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches only its own
        // view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = inflater.inflate(R.layout.hotel_images_item, null);
        final ImageView image = (ImageView) view.findViewById(R.id.hotel_images_item_image);
        ImageLoader.getInstance().displayImage(images.get(position), image, DisplayOptions.PromoCities.get());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener is read at click time, so one set after pages are built still
                // receives their clicks.
                if (listener != null) {
                    listener.onImageClick(position);
                }
            }
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }
}
