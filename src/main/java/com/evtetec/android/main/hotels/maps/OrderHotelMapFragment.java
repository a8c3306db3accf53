/*
 * Shows one selected-hotel marker built from a hotel's details. The hotel given to
 * newInstanceOneMarker is read back from the arguments in onViewCreated. This happens before super
 * runs, so mHighlightedHotel is set by the time createHighlightedMarker reads its position and id.
 */
package com.evtetec.android.main.hotels.maps;

import android.os.Bundle;
import android.view.View;

import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.evtetec.android.main.hotels.maps.markers.SelectedMarker;
import com.google.android.gms.maps.model.LatLng;

public class OrderHotelMapFragment extends BaseHighlightedMapFragment {

	private static final String EXTRAS_KEY_HIGHLIGHTED_ORDER_HOTEL = "extras_key_highlighted_order_hotel";

	private HotelDetailsWrapper.Result mHighlightedHotel;
	
	public static OrderHotelMapFragment newInstanceOneMarker(HotelDetailsWrapper.Result highlightedHotel)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRAS_KEY_HIGHLIGHTED_ORDER_HOTEL, highlightedHotel);
		
		OrderHotelMapFragment fragment = new OrderHotelMapFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Must come before super.onViewCreated, since the parent's setup may already ask for the
		// highlighted marker.
		if (getArguments().containsKey(EXTRAS_KEY_HIGHLIGHTED_ORDER_HOTEL))
		{
			mHighlightedHotel = (HotelDetailsWrapper.Result) getArguments().getSerializable(EXTRAS_KEY_HIGHLIGHTED_ORDER_HOTEL);
		}
		
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	protected AbstractMarker createHighlightedMarker()
	{
		LatLng makerPosition = new LatLng(mHighlightedHotel.getLatitude(), mHighlightedHotel.getLongitude());
		SelectedMarker hightlightedMarker = new SelectedMarker(makerPosition);
		hightlightedMarker.setId(mHighlightedHotel.getId());
		return hightlightedMarker;
	}

	@Override
	protected void actionOnMarkerClick(AbstractMarker clickedClusterItem)
	{
		// A marker click only clears the clicked item held by the info window adapter and opens
		// nothing.
		getClusterInfoWindowAdapter().setClickedClusterItem(null);
	}
}
