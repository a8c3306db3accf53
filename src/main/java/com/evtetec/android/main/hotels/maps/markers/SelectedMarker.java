/*
 * Hotel marker subtype that adds nothing, used for a single highlighted hotel.
 */
package com.evtetec.android.main.hotels.maps.markers;

import com.google.android.gms.maps.model.LatLng;

public class SelectedMarker extends HotelMarker {

	public SelectedMarker(LatLng latLng)
	{
		super(latLng);
	}
}
