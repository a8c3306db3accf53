/*
 * Shows a hotel's images in a swipeable pager, with the hotel name and star rating in the toolbar
 * and a counter of the current image over the total. The start index comes from the intent extras
 * and is replaced by the saved value after recreation. The pager listener updates it as pages
 * change, and both save overloads write it back.
 */
package com.evtetec.android.main.hotels;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;

public class HotelGalleryActivity extends LifeCycleActivity {

    public static final String EXTRAS_KEY_HOTEL_BEAN = "extras_key_hotel_bean";
    /**
     * Used both as the intent extra key and as the saved-state key for the current index.
     */
    public static final String EXTRAS_KEY_CURRENT_IMAGE_NUM = "extras_key_current_image_num";

    private HotelDetailsWrapper.Result hotel;
    private int currentImageNum;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_gallery_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        hotel = (HotelDetailsWrapper.Result) getSerializableExtra(EXTRAS_KEY_HOTEL_BEAN);
        currentImageNum = getIntExtra(EXTRAS_KEY_CURRENT_IMAGE_NUM);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // The saved index replaces the one from extras only when the key was written. Otherwise
        // the value from extras stays.
        if (savedInstanceState.containsKey(EXTRAS_KEY_CURRENT_IMAGE_NUM))
            currentImageNum = savedInstanceState.getInt(EXTRAS_KEY_CURRENT_IMAGE_NUM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRAS_KEY_CURRENT_IMAGE_NUM, currentImageNum);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The persistable overload writes the same index, so either save path is restored through
        // loadDataFromSaveInstanceState.
        outState.putInt(EXTRAS_KEY_CURRENT_IMAGE_NUM, currentImageNum);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.hotel_gallery_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        TextView txtHotelName = toolBar.findViewById(R.id.hotel_gallery_toolbar_txt_name);
        txtHotelName.setText(hotel.getName());

        RatingBar hotelRating = toolBar.findViewById(R.id.hotel_gallery_toolbar_rating);
        hotelRating.setRating(hotel.getStars());

        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        final TextView txtImageCounter = findViewById(R.id.hotel_gallery_ac_txt_counter);

        final ListStringPagerAdapter imagesPagerAdapter = new ListStringPagerAdapter(this, hotel.getImageList());
        ViewPager pager = findViewById(R.id.hotel_gallery_ac_pager);
        // Keeps three pages on each side of the current one retained rather than destroyed.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(imagesPagerAdapter);
        // The index is set before the listener is added, so onPageSelected does not run for it and
        // the counter is filled in below instead.
        pager.setCurrentItem(currentImageNum);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping the index in the field lets onSaveInstanceState store the page the user
                // is on. The counter is 1-based: at position 0 of 12 images it reads 1, the
                // label_of string, then 12.
                currentImageNum = position;

                AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(HotelGalleryActivity.this);
                stringBuilder.appendInt(currentImageNum + 1).space()
                        .append(R.string.label_of).space()
                        .appendInt(hotel.getImageList().size());

                txtImageCounter.setText(stringBuilder.build());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial counter text for the start page, built the same way as in onPageSelected.
        AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(HotelGalleryActivity.this);
        stringBuilder.appendInt(currentImageNum + 1).space()
                .append(R.string.label_of).space()
                .appendInt(hotel.getImageList().size());
        txtImageCounter.setText(stringBuilder.build());
    }

}
