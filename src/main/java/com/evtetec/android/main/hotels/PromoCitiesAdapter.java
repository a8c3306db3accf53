/*
 * Supplies ViewPager pages for promotional cities, each inflated from one layout and filled with
 * an image loaded through Universal Image Loader and a name and short text in the current app
 * language. setData replaces the list and notifies the pager, and because getItemPosition returns
 * POSITION_NONE, each notification makes the pager drop and recreate its pages. Taps on a page's
 * bottom area pass the city id to the registered listener through a debouncing click listener.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evtetec.android.R;
import com.evtetec.android.common.DebouncingOnClickListener;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.hotels.beans.PromoCitiesWrapper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PromoCitiesAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    /**
     * Null until setData is called; getCount then reports 0, but getItem would fail.
     */
    private List<PromoCitiesWrapper.PromoCity> promoCities;
    private OnPromoCityClickListener listener;

    public PromoCitiesAdapter(final Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<PromoCitiesWrapper.PromoCity> promoCities) {
        this.promoCities = promoCities;
        notifyDataSetChanged();
    }

    public void setOnPromoCityClickListener(OnPromoCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return promoCities == null ? 0 : promoCities.size();
    }

    public PromoCitiesWrapper.PromoCity getItem(int position) {
        return promoCities.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a page matches only
        // its own view.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so after setData the pager rebuilds pages instead of
        // keeping views bound to the old cities.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent; the view is attached to the container by hand further down.
        View itemView = inflater.inflate(R.layout.promo_cities_pager_item, null);

        final ViewHolder vh = new ViewHolder(itemView);

        final PromoCitiesWrapper.PromoCity promoCity = promoCities.get(position);
        DisplayMetrics metrics = inflater.getContext().getResources().getDisplayMetrics();
        ImageLoader.getInstance().displayImage(promoCity.getImageUrl(metrics), vh.imageBg, DisplayOptions.PromoCities.get());
        // The language enum's ordinal indexes the city's texts, so the texts must follow the
        // enum's order with one entry per language; ordinal 1 reads the second entry.
        int languageIndex = Environment.getLanguage().ordinal();
        vh.name.setText(promoCity.getTexts().get(languageIndex).getName());
        vh.descr.setText(promoCity.getTexts().get(languageIndex).getTextShort());

        vh.linearBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) listener.onPromoCityClick(promoCity.getId());
            }
        });

        // Inserted at index 0 of the container, and the view is returned as the key that
        // isViewFromObject and destroyItem receive.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it detaches that
        // page.
        container.removeView((View) object);
    }

    private static class ViewHolder {
        public final ImageView imageBg;
        public final ViewGroup linearBottom;
        public final TextView name;
        public final TextView descr;

        public ViewHolder(View itemView) {
            imageBg = (ImageView) itemView.findViewById(R.id.promo_cities_pager_item_image_bg);
            linearBottom = (ViewGroup) itemView.findViewById(R.id.promo_cities_pager_item_linear_bottom);
            name = (TextView) itemView.findViewById(R.id.promo_cities_pager_item_txt_name);
            descr = (TextView) itemView.findViewById(R.id.promo_cities_pager_item_txt_descr);
        }
    }

    public interface OnPromoCityClickListener {
        public void onPromoCityClick(String cityId);
    }
}
