/*
 * Shows a small static map with one hotel pin, placed either from bare coordinates or from a
 * serialized hotel detail bean. The two factory methods write different argument keys.
 * fullMapUpdate checks for the coordinate key to choose which source to read, then turns off every
 * map control and gesture, adds the pin and sets the camera at ZOOM_LEVEL. Only the bean variant
 * attaches click listeners. A tap on the map or the pin then opens HotelSelectedMapActivity for
 * that bean, with the all-hotels button switched off.
 */
package com.evtetec.android.main.hotels.maps;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.android.R;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class HotelPieceOfMapFragment
        extends BaseMapFragment
        implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    private static final String EXTRA_POSITION_LAT = "extra_position_lat";

    private static final String EXTRA_POSITION_LNG = "extra_position_lng";

    private static final String EXTRAS_KEY_HOTEL_DETAIL_BEAN = "extras_key_hotel_detail_bean";

    /**
     * Zoom for the single moveCamera call in fullMapUpdate; this int is passed where the camera
     * factory takes a float.
     */
    private static final int ZOOM_LEVEL = 14;


    /**
     * Coordinate-only variant: with no bean key in the arguments, fullMapUpdate registers no click
     * listeners, so this map does nothing when tapped.
     */
    public static HotelPieceOfMapFragment newInstance(final double pLatPosition, final double pLngPosition) {
        final Bundle args = new Bundle(2);
        args.putDouble(HotelPieceOfMapFragment.EXTRA_POSITION_LAT, pLatPosition);
        args.putDouble(HotelPieceOfMapFragment.EXTRA_POSITION_LNG, pLngPosition);

        final HotelPieceOfMapFragment fragment = new HotelPieceOfMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Создает фрагмент с информацией об отеле, переданной в Result
     *
     * @param pHotel информация об отеле
     */
    public static HotelPieceOfMapFragment newInstance(final HotelDetailsWrapper.Result pHotel) {
        // Stores the whole bean. fullMapUpdate reads its latitude and longitude, and
        // startSingleMapActivity forwards the same object to the next screen.
        final Bundle args = new Bundle(1);
        args.putSerializable(HotelPieceOfMapFragment.EXTRAS_KEY_HOTEL_DETAIL_BEAN, pHotel);

        final HotelPieceOfMapFragment fragment = new HotelPieceOfMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // A top margin of indent_x3 pushes the map down inside a FrameLayout parent, while
        // MATCH_PARENT on both axes keeps it filling the remaining space.
        params.topMargin = getResources().getDimensionPixelOffset(R.dimen.indent_x3);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The shadow is a plain View tinted with color_shadow_map and appended as a child of the
        // root from onCreateView, which must therefore be a ViewGroup; it is added before the base
        // class's onViewCreated runs.
        View shadowView = new View(getActivity());
        shadowView.setBackgroundResource(R.color.color_shadow_map);
        ((ViewGroup) view).addView(shadowView);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void animateToStartPosition() {
    }

    @Override
    protected void fullMapUpdate() {
        //статичная карта: всё взаимодействие отключено
        getMap().setTrafficEnabled(false);
        getMap().setBuildingsEnabled(false);
        getMap().setIndoorEnabled(false);
        getMap().getUiSettings().setAllGesturesEnabled(false);
        getMap().getUiSettings().setZoomControlsEnabled(false);
        getMap().getUiSettings().setCompassEnabled(false);
        getMap().getUiSettings().setMapToolbarEnabled(false);
        getMap().getUiSettings().setMyLocationButtonEnabled(false);
        getMap().getUiSettings().setRotateGesturesEnabled(false);
        getMap().getUiSettings().setZoomGesturesEnabled(false);
        getMap().getUiSettings().setTiltGesturesEnabled(false);
        getMap().getUiSettings().setScrollGesturesEnabled(false);

        LatLng hotelPosition;

        // If the latitude key is present, the arguments came from the coordinate factory.
        // Otherwise the bean written by the other factory is expected under
        // EXTRAS_KEY_HOTEL_DETAIL_BEAN.
        if (getArguments().containsKey(EXTRA_POSITION_LAT)){
            final double itemLat = getArguments().getDouble(EXTRA_POSITION_LAT);
            final double itemLon = getArguments().getDouble(EXTRA_POSITION_LNG);
            hotelPosition = new LatLng(itemLat, itemLon);
        } else {
            final HotelDetailsWrapper.Result hotel = (HotelDetailsWrapper.Result) getArguments()
                    .getSerializable(HotelPieceOfMapFragment.EXTRAS_KEY_HOTEL_DETAIL_BEAN);
            final double itemLat = hotel.getLatitude();
            final double itemLon = hotel.getLongitude();
            hotelPosition = new LatLng(itemLat, itemLon);
        }
        getMap().addMarker(new MarkerOptions().position(hotelPosition)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_cluster_pin_selected)));

        // moveCamera jumps without animation, and since all gestures were disabled above, the view
        // stays fixed at this spot.
        getMap().moveCamera(
                CameraUpdateFactory.newLatLngZoom(hotelPosition, ZOOM_LEVEL));

        // Listeners are registered only when a bean exists, because startSingleMapActivity
        // forwards that bean as the highlighted hotel.
        if (getArguments().containsKey(HotelPieceOfMapFragment.EXTRAS_KEY_HOTEL_DETAIL_BEAN)) {
            getMap().setOnMapClickListener(this);
            getMap().setOnMarkerClickListener(this);
        }
    }

    @Override
    protected void showStartPosition() {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        startSingleMapActivity();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        startSingleMapActivity();
        // Returning false lets the map also run its default marker handling after the activity has
        // been started.
        return false;
    }

    private void startSingleMapActivity(){
        // Passing false for EXTRA_IS_SHOW_BUTTON_ALL_HOTELS sends HotelSelectedMapActivity down
        // its single-hotel branch. That branch shows a HotelsHighlightedMapFragment when the hotel
        // is found in the local database, and an OrderHotelMapFragment otherwise.
        startActivity(new Intent(getActivity(), HotelSelectedMapActivity.class)
                .putExtra(HotelSelectedMapActivity.EXTRAS_KEY_HIGHLIGHTED_HOTEL,
                        getArguments().getSerializable(HotelPieceOfMapFragment.EXTRAS_KEY_HOTEL_DETAIL_BEAN))
                .putExtra(HotelSelectedMapActivity.EXTRA_IS_SHOW_BUTTON_ALL_HOTELS, false));
    }
}
