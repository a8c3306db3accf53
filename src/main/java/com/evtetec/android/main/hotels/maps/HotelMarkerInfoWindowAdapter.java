/*
 * Builds the custom info window for the clicked HotelMarker, showing its name, daily price, star
 * rating and photo in a single view that is inflated once. setClickedClusterItem stores the
 * selection, and getInfoWindow fills the view from it. When no photo is cached, a background
 * thread downloads it. The result is posted back to the calling thread, cached and shown by
 * reopening the window, but only if the same hotel is still selected.
 */
package com.evtetec.android.main.hotels.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.hotels.maps.markers.HotelMarker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.io.InputStream;
import java.net.URL;

public class HotelMarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public static final String TAG = "HotelMarkerInfoWindowAdapter";

    /**
     * Photo of the current selection; reset to null whenever the selection changes so a stale
     * image is never shown.
     */
    private Bitmap bitmap;
    private HotelMarker clickedClusterItem;
    private final Context mContext;
    /**
     * This one view is refilled and returned for every info window.
     */
    private final View contentView;
    private final TextView textViewName;
    private final TextView textViewPrice;
    private final RatingBar ratingBar;
    private final ImageView imageView;

    public HotelMarkerInfoWindowAdapter(Context context) {
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.hotel_marker_info_window, null);
        textViewName = (TextView) contentView.findViewById(R.id.hotel_marker_info_window_name);
        textViewPrice = (TextView) contentView.findViewById(R.id.hotel_marker_info_window_price);
        ratingBar = (RatingBar) contentView.findViewById(R.id.hotel_marker_info_window_rating);
        imageView = (ImageView) contentView.findViewById(R.id.hotel_marker_info_window_image);
    }

    public void setClickedClusterItem(HotelMarker clickedClusterItem) {
        // Passing the same hotel again keeps its cached photo; a different hotel or null clears
        // it.
        if (clickedClusterItem == null || clickedClusterItem != this.clickedClusterItem) {
            this.clickedClusterItem = clickedClusterItem;
            bitmap = null;
        }
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        CommonUtils.logD("Test", "отрисовка всплывающего окна");
        if (clickedClusterItem != null) {
            textViewName.setText(clickedClusterItem.getHotelName());
            AwadSpannableStringBuilder priceStringBuilder = new AwadSpannableStringBuilder(mContext);
            priceStringBuilder.append(R.string.text_terms_hotel_daily_price).space().appendPriceWithCurrencySymbol(clickedClusterItem.getPrice(), clickedClusterItem.getCurrency());
            textViewPrice.setText(priceStringBuilder.build());
            ratingBar.setRating(clickedClusterItem.getStarsCount());
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // The image is blanked before loading so the previous hotel's photo does not
                // remain.
                imageView.setImageBitmap(null);
                loadImageFromUrl(clickedClusterItem.getImageUrl(), marker);
            }
            return contentView;
        } else {
            return null;
        }
    }

    private void loadImageFromUrl(final String url, final Marker marker) {
        // Bound to the looper of the thread that calls getInfoWindow, so the bitmap and the marker
        // are updated on that thread.
        final Handler handler = new Handler();
        // Captures the selection when the request starts, to detect a change before the result
        // arrives.
        final HotelMarker item = clickedClusterItem;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL uri = new URL(url);
                    InputStream inputStream = uri.openStream();
                    final Bitmap loaded = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // A failed decode leaves bitmap null, so the next getInfoWindow starts another
                    // download.
                    if (loaded == null) {
                        CommonUtils.logE(TAG, "Error hotel image loading: image could not be decoded");
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the result if another hotel, or none, was selected while the
                            // download ran.
                            if (item != clickedClusterItem) {
                                return;
                            }
                            bitmap = loaded;
                            if (marker != null && marker.isInfoWindowShown()) {
                                // Info windows are drawn as snapshots, so hiding and showing the
                                // window again calls getInfoWindow, which now finds the cached
                                // bitmap.
                                marker.hideInfoWindow();
                                marker.showInfoWindow();
                            }
                        }
                    });

                } catch (Exception e) {
                    CommonUtils.logE(TAG, "Error hotel image loading: " + e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null here, together with a null getInfoWindow, keeps the default info window.
        return null;
    }

}
