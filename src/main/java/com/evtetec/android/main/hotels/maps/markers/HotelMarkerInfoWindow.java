/*
 * Builds the whole info window for hotel markers, finding each one by position in a map of cluster
 * items. Because the map draws an info window once as a still image, the hotel image takes two
 * passes. The first getInfoWindow call starts a background download. When the bitmap arrives, the
 * window is hidden and shown again, so the next call finds it in mBitmap and draws it.
 */
package com.evtetec.android.main.hotels.maps.markers;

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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class HotelMarkerInfoWindow implements GoogleMap.InfoWindowAdapter
{
	public static final String TAG = "HotelMarkerInfoWindow";
	
	private final LayoutInflater mInflater;
	/**
	 * Keyed by LatLng, so a marker is found only when its position equals the key exactly.
	 */
	private final Map<LatLng, AbstractMarker> mMarkerMap;
	private final Context mContext;

	/**
	 * One-shot handoff from a finished download to the next getInfoWindow call; null means no
	 * image is waiting.
	 */
	private Bitmap mBitmap;

	public HotelMarkerInfoWindow(Context context, Map<LatLng, AbstractMarker> markersMap)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mMarkerMap = markersMap;
	}

	@Override
	public View getInfoWindow(final Marker marker)
	{
		// Returning null makes the map try getInfoContents and then fall back to its default
		// window.
		if(mMarkerMap.get(marker.getPosition()) == null) {
			return null;
		}
		
		View v = mInflater.inflate(R.layout.hotel_marker_info_window, null);

		TextView hotelNameText = (TextView) v.findViewById(R.id.hotel_marker_info_window_name);
		TextView offerPriceText = (TextView) v.findViewById(R.id.hotel_marker_info_window_price);
		RatingBar hotelStarsCount = (RatingBar) v.findViewById(R.id.hotel_marker_info_window_rating);
		final ImageView hotelImageView = (ImageView) v.findViewById(R.id.hotel_marker_info_window_image);

		// The cast requires every entry found in the map to be a HotelMarker.
		HotelMarker hotelMarker = (HotelMarker) mMarkerMap.get(marker.getPosition());
		hotelNameText.setText(hotelMarker.getHotelName());

		AwadSpannableStringBuilder priceString = new AwadSpannableStringBuilder(mContext);
		priceString.append(R.string.text_terms_hotel_daily_price).space().appendPriceWithCurrencySymbol(hotelMarker.getPrice(), hotelMarker.getCurrency());
		offerPriceText.setText(priceString.build());
		
		hotelStarsCount.setRating(hotelMarker.getStarsCount());

		if (mBitmap == null)
		{
			loadImageFromUrl(hotelMarker.getImageUrl(), marker);
		}
		else
		{
			hotelImageView.setImageBitmap(mBitmap);
			// Cleared once used, so the next window opened starts its own download instead of
			// showing this image.
			mBitmap = null;
		}
		
		return v;
	}

	@Override
	public View getInfoContents(Marker marker)
	{
		// Если есть InfoWindow вроде как InfoContents не нужен.
		return null;
	}

	private void loadImageFromUrl(final String url, final Marker marker)
	{
		// Created on the calling main thread, so the posted runnable below runs there, where
		// marker methods may be called.
		final Handler handler = new Handler();

		(new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								URL urlConnection = new URL(url);
								InputStream in = urlConnection.openStream();

								final Bitmap bitmap = BitmapFactory.decodeStream(in);

								in.close();

								// reopen the info window so it picks up the loaded image
								handler.post(new Runnable()
											{
												@Override
												public void run()
												{
													// Reopens only a window still shown, so a closed
													// window stays closed, and only with a decoded image,
													// so an undecodable one is not downloaded again.
													if (bitmap != null && marker != null && marker.isInfoWindowShown())
													{
														mBitmap = bitmap;
														marker.hideInfoWindow();
														marker.showInfoWindow();
													}
												}
											});
							}
							catch (Exception e)
							{
								// Any failure, such as a bad address or a network error, is only
								// logged, and the window keeps showing no image.
								CommonUtils.logE(TAG, "Error hotel image loading: " + e.getMessage());
							}
						}
					})).start();
	}
}
