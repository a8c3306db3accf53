/*
 * Compound view that hosts the promo-city pager, its page indicator and a button to search by
 * city, reading the city list from the local database. updateView loads the first stored
 * PromoCitiesWrapper, fills the adapter, moves the pager to page 0 and sizes the indicator, while
 * page changes keep the indicator and the background image URL in step. Clicks on the button and
 * on a city page reach the PromoCitiesListener as a city search or a hotel search for that city
 * id. Restoring instance state reloads the data.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ViewPagerIndicator;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.PromoCitiesWrapper;

import java.util.List;

public class PromoCitiesView extends RelativeLayout implements PromoCitiesAdapter.OnPromoCityClickListener {

    /**
     * Image URL of the selected city, read through getBgImageUrl; null before the first load or
     * when the list is empty.
     */
    private String bgImageUrl;
    private ViewPager pager;
    private ViewPagerIndicator pagerIndicator;
    private PromoCitiesAdapter pagerAdapter;
    private PromoCitiesListener listener;

    public PromoCitiesView(Context context) {
        super(context);
        init(context);
    }

    public PromoCitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PromoCitiesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout into this view, so the children below are found with this view's
        // findViewById.
        inflate(context, R.layout.promo_cities_fr, this);

        findViewById(R.id.promo_cities_fr_btn_city).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchCity();
            }
        });

        pagerAdapter = new PromoCitiesAdapter(context);
        pagerAdapter.setOnPromoCityClickListener(this);

        pager = (ViewPager) findViewById(R.id.promo_cities_fr_pager);
        // Keeps up to three pages on each side of the current one alive.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        // pagerIndicator is assigned after this listener is added; the listener reads the field
        // only when a page gets selected.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                pagerIndicator.setSelectedPosition(position);
                bgImageUrl = pagerAdapter.getItem(position).getImageUrl(getResources().getDisplayMetrics());
            }
        });
        pagerIndicator = (ViewPagerIndicator) findViewById(R.id.promo_cities_fr_pager_indicator);
    }

    public void updateView() {
        // When the database holds no wrapper nothing changes and the previously shown cities stay.
        PromoCitiesWrapper wrapper = DatabaseFactory.INSTANCE.getObjectFirst(PromoCitiesWrapper.class);
        if (wrapper != null) {
            List<PromoCitiesWrapper.PromoCity> promoCities = wrapper.getPromoCities();

            pagerAdapter.setData(promoCities);
            // The URL is set directly below rather than left to the page listener, so it is
            // correct even when the pager was already on page 0.
            pager.setCurrentItem(0);

            pagerIndicator.setIndicatorsCount(promoCities.size());

            // An empty list yields null and avoids calling getItem(0) on a list with no entries.
            bgImageUrl = promoCities.isEmpty() ? null
                    : pagerAdapter.getItem(0).getImageUrl(getResources().getDisplayMetrics());
        }
    }

    private void startSearchCity() {
        if (listener != null) listener.onSearchCityClick();
    }

    private void startSearchHotels(String cityId) {
        if (listener != null) listener.onSearchHotelsClick(cityId);
    }

    @Override
    public void onPromoCityClick(String cityId) {
        // Called by the adapter on a page tap; relays the id as a hotel search request.
        startSearchHotels(cityId);
    }

    /*
    LISTENER
     */

    public interface PromoCitiesListener {
        public void onSearchCityClick();
        public void onSearchHotelsClick(String cityId);
    }

    /**
     * May be null; both start methods check it before calling.
     */
    public void setPromoCitiesListener(PromoCitiesListener listener) {
        this.listener = listener;
    }

    /*
    GETTER
     */

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    /*
    STATE RESTORE
     */

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Runs after the superclass restores state, so the pager and indicator show the current
        // database content.
        updateView();
    }
}
