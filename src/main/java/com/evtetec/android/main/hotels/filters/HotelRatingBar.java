/*
 * A rating bar that never shows fewer than one star: setRating raises any zero or negative value,
 * such as an unset star limit from the params, to 1 before passing it to AppCompatRatingBar.
 */
package com.evtetec.android.main.hotels.filters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class HotelRatingBar extends AppCompatRatingBar {

    public HotelRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HotelRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelRatingBar(Context context) {
        super(context);
    }

    @Override
    public void setRating(float rating) {
        if (rating > 0) {
            super.setRating(rating);
        } else {
            super.setRating(1);
        }
    }
}
