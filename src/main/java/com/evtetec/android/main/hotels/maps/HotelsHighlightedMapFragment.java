/*
 * A highlighted-map fragment that marks one hotel list item, passed in through its arguments, with
 * a selected-hotel marker. onViewCreated reads the item before the base class sets up.
 * isNeedAddCluster and createHighlightedMarker both depend on whether the item was present:
 * without it, no cluster is requested and no marker is built.
 */
package com.evtetec.android.main.hotels.maps;

import android.os.Bundle;
import android.view.View;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.evtetec.android.main.hotels.maps.markers.SelectedHotelMarker;
import com.google.android.gms.maps.model.LatLng;

public class HotelsHighlightedMapFragment extends BaseHighlightedMapFragment {

    protected static final String EXTRAS_KEY_HIGHLIGHTED_HOTEL = "extras_key_highlighted_hotel";

    private HotelListWrapper.Result.Item mHighlightedHotel;


    /**
     * Построение карты с конкретным отелем
     * @param pHotel информация об отеле
     */
    public static HotelsHighlightedMapFragment newInstanceOneHighlightedHotel(HotelListWrapper.Result.Item pHotel) {
        final Bundle args = new Bundle(1);
        // Stored serialized; onViewCreated reads it back before handing control to super.
        args.putSerializable(EXTRAS_KEY_HIGHLIGHTED_HOTEL, pHotel);

        final HotelsHighlightedMapFragment fragment = new HotelsHighlightedMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HotelListWrapper.Result.Item getHighlightedHotel() {
        return mHighlightedHotel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments().containsKey(EXTRAS_KEY_HIGHLIGHTED_HOTEL)) {
            mHighlightedHotel = (HotelListWrapper.Result.Item) getArguments()
                    .getSerializable(EXTRAS_KEY_HIGHLIGHTED_HOTEL);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isNeedAddCluster() {
        // A cluster is requested only when a hotel was supplied.
        return mHighlightedHotel != null;
    }

    /**
     * Создание и инициализация маркера выделенного отеля
     */
    @Override
    protected AbstractMarker createHighlightedMarker() {
        // Stays null when no hotel was passed. Otherwise the marker carries the name, daily price,
        // star count, main image, the user's search currency and the id.
        AbstractMarker marker = null;
        if (mHighlightedHotel != null) {
            final LatLng position = new LatLng(mHighlightedHotel.getLatitude(), mHighlightedHotel.getLongitude());
            marker = new SelectedHotelMarker(position);
            ((SelectedHotelMarker) marker)
                    .setHotelName(mHighlightedHotel.getName())
                    .setPrice(mHighlightedHotel.getHotelDailyPrice())
                    .setStarsCount(mHighlightedHotel.getStars())
                    .setImageUrl(mHighlightedHotel.getMainImage())
                    .setCurrency(Currency.getUserSearchCurrency())
                    .setId(mHighlightedHotel.getId());
        }
        return marker;
    }
}
