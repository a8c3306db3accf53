/*
 * Extends the hotels map with a second, clustered layer of city markers for every stored city
 * except the current one. The city list comes from the local database and the current city alias
 * from the arguments, and both are loaded once in onViewCreated. addClusterManagers creates the
 * cities cluster manager on the shared marker manager, and initMap refills it. Tapping a city
 * marker asks for confirmation and then has the host HotelListActivity search hotels in that city.
 * onReloadHotelList calls initMap again, so the new current city drops out of the layer and the
 * previous one returns.
 */
package com.evtetec.android.main.hotels.maps;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.HotelListActivity;
import com.evtetec.android.main.hotels.beans.HotelCitiesBean;
import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.evtetec.android.main.hotels.maps.markers.CityMarker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class HotelsAndCitiesMapFragment
        extends HotelsMapFragment
        implements HotelListActivity.OnReloadHotelListListener {

    public static final String TAG = "HotelsAndCitiesMapFragment";

    private static final String EXTRA_CURRENT_CITY = "extra_current_city";

    private ClusterManager<AbstractMarker> mCitiesClusterManager;

    protected List<AbstractMarker> mCitiesMarkers;

    protected List<HotelCitiesBean> mCitiesList;

    /**
     * Alias of the city whose hotels are shown. It is excluded from the city markers and replaced
     * when the user confirms a city change.
     */
    private String mCurrentCity;

    public static HotelsAndCitiesMapFragment newInstance(String pCurrentCityAlias) {
        Bundle args = new Bundle(1);
        args.putString(HotelsAndCitiesMapFragment.EXTRA_CURRENT_CITY, pCurrentCityAlias);

        HotelsAndCitiesMapFragment fragment = new HotelsAndCitiesMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // A bottom margin of indent_x7 leaves space under the map in a FrameLayout parent;
        // setHotelsHidden(false) keeps hotel markers shown alongside the cities.
        params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.indent_x7);
        view.setLayoutParams(params);
        setHotelsHidden(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both fields are filled only while null, so a view recreated after a city change keeps
        // the chosen alias rather than the original argument. They are set before
        // super.onViewCreated runs its own setup.
        if (mCitiesList == null) {
            mCitiesList = DatabaseFactory.INSTANCE.getList(HotelCitiesBean.class);
        }
        if (mCurrentCity == null) {
            mCurrentCity = getArguments().getString(EXTRA_CURRENT_CITY);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void addClusterManagers(ArrayList<ClusterManager<AbstractMarker>> pClusterManagers, GoogleMap pMap) {
        super.addClusterManagers(pClusterManagers, pMap);
        // The manager is built once and reused on later calls, but it is appended to
        // pClusterManagers on every call. It uses getMarkerManager, so the city layer and the base
        // layers share one marker manager.
        if (mCitiesClusterManager == null) {
            mCitiesClusterManager = new ClusterManager<>(getActivity(), pMap, getMarkerManager());
            mCitiesClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<AbstractMarker>() {
                @Override
                public boolean onClusterClick(Cluster<AbstractMarker> cluster) {
                    CommonUtils.logD("Test", "клик onClusterClick");
                    // The bounds span every city in the tapped cluster. The camera then animates
                    // to fit them with getCameraMapPadding as the inset, zooming in until the
                    // cluster can split.
                    final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (AbstractMarker item : cluster.getItems()) {
                        builder.include(item.getPosition());
                    }
                    getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap pGoogleMap) {
                            pGoogleMap.animateCamera(
                                    CameraUpdateFactory.newLatLngBounds(
                                            builder.build(),
                                            getCameraMapPadding())
                            );
                        }
                    });
                    //возвращаем тру ("обрабатываем событие”)
                    return true;
                }
            });
        }
        pClusterManagers.add(mCitiesClusterManager);
    }

    @Override
    protected void initMap() {
        super.initMap();
        // Requires addClusterManagers to have created mCitiesClusterManager. Clearing first means
        // repeated calls, such as from onReloadHotelList, replace the city markers instead of
        // duplicating them; cluster() then redraws.
        mCitiesClusterManager.clearItems();
        mCitiesMarkers = createCitiesMarkers();
        //плохой стиль так приводить но мы это допускаем
        mCitiesClusterManager.addItems((ArrayList) mCitiesMarkers);
        mCitiesClusterManager.cluster();
    }

    private ArrayList<AbstractMarker> createCitiesMarkers() {
        ArrayList<AbstractMarker> citiesMarkers = new ArrayList<>();
        // With no stored city list, the result is empty and no city markers appear.
        if (mCitiesList != null) {
            for (HotelCitiesBean city : mCitiesList) {
                // For example, stored aliases a, b and c with current city b yield markers for a
                // and c only.
                if (!city.getAlias().equals(mCurrentCity)) {
                    final CityMarker cityMarker = new CityMarker(new LatLng(city.getLat(), city.getLon()));
                    cityMarker
                            .setName(city.getName())
                            .setAlias(city.getAlias())
                            .setValue(city.getValue())
                            .setId(city.getId());
                    citiesMarkers.add(cityMarker);
                }
            }
        }
        return citiesMarkers;
    }

    @Override
    protected void actionOnMarkerClick(AbstractMarker pMarker) {
        // City markers open the confirmation dialog, and the base handling still runs afterwards
        // for every marker type.
        if (pMarker instanceof CityMarker) {
            showChangeCityDialog(pMarker);
        }
        super.actionOnMarkerClick(pMarker);
    }

    private void showChangeCityDialog(final AbstractMarker pMarker) {
        // The message starts with the marker's value field, followed by a new line and the prompt
        // text.
        String currentCityName = ((CityMarker) pMarker).getValue();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_warning);
        builder.setMessage(currentCityName + "\n" + getString(R.string.message_hotel_ask_for_new_search));
        builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The new alias is stored before the host is asked to load that city, and the cast
                // requires the host to be a HotelListActivity. Cancel just dismisses the dialog
                // with no change.
                mCurrentCity = ((CityMarker) pMarker).getAlias();
                ((HotelListActivity) getActivity()).requestHotelListNewCity(mCurrentCity);
            }
        });
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    @Override
    public void onReloadHotelList() {
        // Rebuilding through initMap uses the latest mCurrentCity, so the newly chosen city loses
        // its marker.
        initMap();
    }

}
