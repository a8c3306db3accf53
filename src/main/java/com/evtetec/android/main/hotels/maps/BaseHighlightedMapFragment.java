/*
 * Adds one highlighted marker, built by createHighlightedMarker, to the map and centres the camera
 * on it at zoom 16. addClusterManagers runs first and registers a dedicated cluster manager.
 * initMap then fills that manager with the single marker, and showStartPosition or
 * animateToStartPosition moves the camera to it. The back-to-main-point button is switched on, so
 * a tap animates back to the marker.
 */
package com.evtetec.android.main.hotels.maps;

import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

public abstract class BaseHighlightedMapFragment extends BaseMapFragment {

    public static final String TAG = "BaseHighlightedMapFragment";

    private AbstractMarker mHighlightedMarker;
    private ClusterManager<AbstractMarker> mHighlightedClusterManager;


    @Override
    protected boolean isShowBackToMainPointButton() {
        return true;
    }

    /**
     * Subclasses return false to skip the dedicated manager; both addClusterManagers and initMap
     * check it.
     */
    protected boolean isNeedAddCluster() {
        return true;
    }

    @Override
    protected void addClusterManagers(ArrayList<ClusterManager<AbstractMarker>> clusterManagers, GoogleMap googleMap) {
        if (isNeedAddCluster()) {
            // The manager is created once and kept, so later map updates reuse it.
            if (mHighlightedClusterManager == null) {
                mHighlightedClusterManager = new ClusterManager<>(getActivity(), googleMap, getMarkerManager());
            }
            clusterManagers.add(mHighlightedClusterManager);
        }
    }

    @Override
    protected void initMap() {
        super.initMap();
        if (isNeedAddCluster()) {
            // mHighlightedClusterManager is set here because fullMapUpdate calls
            // createMapClusters, and so addClusterManagers, before initMap; clearing first keeps
            // repeated updates from stacking copies of the marker.
            mHighlightedClusterManager.clearItems();
            mHighlightedMarker = createHighlightedMarker();
            mHighlightedClusterManager.addItem(mHighlightedMarker);
            mHighlightedClusterManager.cluster();
        }
    }

    @Override
    protected void showStartPosition() {
        // The camera does nothing when no marker was created.
        if (mHighlightedMarker != null) {
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(mHighlightedMarker.getPosition(), 16));
        }
    }

    @Override
    protected void animateToStartPosition() {
        if (mHighlightedMarker != null) {
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(mHighlightedMarker.getPosition(), 16));
        }
    }

    protected AbstractMarker createHighlightedMarker() {
        return null;
    }
}
