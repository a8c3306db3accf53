/*
 * Supplies ViewPager pages, one per TipEntry, each an inflated item whose text view shows the tip
 * text with its icon on the left. instantiateItem adds each page to the container and returns the
 * view itself as the page key, which isViewFromObject matches by equality and destroyItem removes
 * again. getItemPosition always reports POSITION_NONE, so notifyDataSetChanged makes the pager
 * rebuild every page.
 */
package com.evtetec.android.main.flights.searchAnimationScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evtetec.android.R;

import java.util.List;

public class GameTipAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount and instantiateItem read it live.
     */
    private final List<TipEntry> mTips;

    public GameTipAdapter(Context context, List<TipEntry> tips){
        mContext = context;
        mTips = tips;
    }

    @Override
    public int getCount() {
        return mTips.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int page = position;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.search_flights_ac_view_pager_item, null);

        TextView text = itemView.findViewById(R.id.search_flights_ac_view_pager_item_text);
        text.setText(mTips.get(page).text);
        // icon is a drawable resource id shown left of the text; 0 shows no drawable.
        text.setCompoundDrawablesWithIntrinsicBounds(mTips.get(page).icon, 0, 0, 0);

        container.addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static class TipEntry {
        public final String text;
        public final int icon;

        public TipEntry(String text, int icon){
            this.text = text;
            this.icon = icon;
        }
    }
}
