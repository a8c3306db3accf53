/*
 * Hotel marker subtype that adds nothing, told apart only by its class.
 */
package com.evtetec.android.main.hotels.maps.markers;

import com.google.android.gms.maps.model.LatLng;

public class SelectedHotelMarker extends HotelMarker {

	public SelectedHotelMarker(LatLng latLng)
	{
		super(latLng);
	}
}
