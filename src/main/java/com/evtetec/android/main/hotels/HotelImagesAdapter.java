/*
 * Pager adapter for hotel photos that reuses the page views built by ListStringPagerAdapter and
 * adds right padding and centre-crop scaling to each image.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.android.R;

import java.util.List;

public class HotelImagesAdapter extends ListStringPagerAdapter {
    public HotelImagesAdapter(Context context, List<String> imageUrls) {
        super(context, imageUrls);
    }

    @Override
    public Object instantiateItem(ViewGroup containerView, int position) {
        View itemView = (View) super.instantiateItem(containerView, position);

        // The right padding of indent_x2 leaves a gap between neighbouring pages.
        int padding = (int) inflater.getContext().getResources().getDimension(R.dimen.indent_x2);
        itemView.setPadding(0, 0, padding, 0);

        ImageView tvImage = (ImageView) itemView.findViewById(R.id.hotel_images_item_image);
        tvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return itemView;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 80% of the pager width, so part of the next photo stays visible.
        return 0.8f;
    }
}
