/*
 * Base map fragment that owns the GoogleMap, a shared MarkerManager and the list of cluster
 * managers that subclasses contribute. onCreateView checks Play services and shows an error view
 * with an update button if they are missing. On the first map-ready callback, fullMapUpdate clears
 * the map, builds the overlay buttons, creates or clears the cluster managers, lets the subclass
 * fill them in initMap, and then positions the camera. Location permission decides whether the
 * built-in my-location button or a custom substitute is shown, and onActivityResult reattaches the
 * fragment after a Play services update.
 */
package com.evtetec.android.main.hotels.maps;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.evtetec.android.main.hotels.maps.markers.HotelMarker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

public abstract class BaseMapFragment extends MapFragment {

    public static final String TAG = "BaseMapFragment";

    /**
     * onActivityResult matches this request code to know the Play services update screen has
     * returned.
     */
    private static final int REQUEST_CODE_UPDATE_GPS_SUCCESS = 9;
    /**
     * Default value of getCameraMapPadding, which subclasses can override.
     */
    private static final int CAMERA_MAP_PADDING = 60;

    private GoogleMap mMap;
    /**
     * Created once in createMapClusters; later full updates only clear the items of each manager.
     */
    private ArrayList<ClusterManager<AbstractMarker>> mClusterManagers;
    private MarkerManager mMarkerManager;
    /**
     * Screen size in pixels, filled only when Play services are available; otherwise it stays
     * null.
     */
    private Point mPoint;
    private LinearLayout mLinearButtons;
    private ImageView mPseudoMyLocationButton;
    private ImageView mChangeShowMarkersButton;
    private ImageView mBackToMainPointButton;
    private View mMyLocationButton;
    /**
     * Called by the substitute location button, which is shown only while location permission is
     * missing.
     */
    private OnTryLocationWithoutPermission mLocationListener;
    /**
     * A single lazily created adapter serves every cluster manager, so the selection stored by
     * actionOnMarkerClick is the one getInfoWindow reads.
     */
    private HotelMarkerInfoWindowAdapter clusterInfoWindowAdapter;
    private EmptyView mEmptyView;

    public interface OnTryLocationWithoutPermission {

        void onButtonClick();
    }

    public BaseMapFragment() {

    }

    protected boolean isShowAllMarkersButton() {
        return false;
    }

    protected boolean isShowBackToMainPointButton() {
        return false;
    }

    public HotelMarkerInfoWindowAdapter getClusterInfoWindowAdapter() {
        if (clusterInfoWindowAdapter == null) {
            clusterInfoWindowAdapter = new HotelMarkerInfoWindowAdapter(getActivity());
        }
        return clusterInfoWindowAdapter;
    }

    public Point getPoint() {
        return mPoint;
    }

    public GoogleMap getMap() {
        return mMap;
    }

    protected MarkerManager getMarkerManager() {
        return mMarkerManager;
    }

    protected int getCameraMapPadding() {
        return CAMERA_MAP_PADDING;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When Play services are missing, the map view from super is never created and an error
        // layout is returned in its place.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            mPoint = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(mPoint);
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            View view = inflater.inflate(R.layout.google_play_services_map_error_fr, container, false);
            mEmptyView = (EmptyView) view.findViewById(R.id.google_play_services_map_error_empty_view);
            mEmptyView.setMode(EmptyView.MODE.ERROR);
            mEmptyView.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request code makes onActivityResult reattach this fragment, which runs
                    // this availability check again.
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")), REQUEST_CODE_UPDATE_GPS_SUCCESS);
                }
            });
            return view;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The buttons are inflated without a parent; their layout params are built later in
        // updateCustomButtonsContainer.
        mLinearButtons = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.hotel_map_buttons, null);
        mPseudoMyLocationButton = (ImageView) mLinearButtons.findViewById(R.id.hotel_map_buttons_image_pseudo_location);
        mChangeShowMarkersButton = (ImageView) mLinearButtons.findViewById(R.id.hotel_map_buttons_image_show_hotels);
        mBackToMainPointButton = (ImageView) mLinearButtons.findViewById(R.id.hotel_map_buttons_image_back_to_main_point);
        // On the first view the map is fetched asynchronously and fully set up; if the map is
        // already held, only the buttons are attached to the new view.
        if (mMap == null) {
            getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;
                    fullMapUpdate();
                }
            });
        } else {
            initCustomButtonsContainer();
        }
    }

    /**
     * Lets the host rerun the permission check, for example after a permission prompt, and toggle
     * between the built-in and substitute location buttons.
     */
    public void updateLocationPermissions() {
        updateCustomButtonsContainer(initMyLocationButton());
    }

    /**
     * Needs mMap to be set, because initMyLocationButton calls it.
     */
    private void initCustomButtonsContainer() {
        updateCustomButtonsContainer(initMyLocationButton());
        ((ViewGroup) getView()).addView(mLinearButtons);
        if (isShowAllMarkersButton()) {
            mChangeShowMarkersButton.setVisibility(View.VISIBLE);
        } else {
            mChangeShowMarkersButton.setVisibility(View.GONE);
        }
        if (isShowBackToMainPointButton()) {
            mBackToMainPointButton.setVisibility(View.VISIBLE);
            mBackToMainPointButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateToStartPosition();
                }
            });
        } else {
            mBackToMainPointButton.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: cluster managers must exist before initMap adds items to them, and items
     * must be present before showStartPosition reads marker positions.
     */
    protected void fullMapUpdate() {
        mMap.clear();
        initCustomButtonsContainer();
        createMapClusters();
        initMap();
        showStartPosition();
    }

    private void initClusterMangers(GoogleMap googleMap) {
        for (final ClusterManager<AbstractMarker> manager : mClusterManagers) {
            // Each manager gets its own renderer, but all of them share one info window adapter.
            ClusterRenderer renderer = new ClusterRenderer(getActivity(), googleMap, manager);
            manager.setRenderer(renderer);
            manager.getMarkerCollection().setOnInfoWindowAdapter(getClusterInfoWindowAdapter());
            manager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<AbstractMarker>() {
                @Override
                public boolean onClusterItemClick(AbstractMarker marker) {
                    CommonUtils.logD("Test", "клик onClusterItemClick");
                    actionOnMarkerClick(marker);
                    // Returning true consumes the click so the map shows no info window; only
                    // HotelMarker clicks fall through to the default info window.
                    return !(marker instanceof HotelMarker);
                }
            });
        }
    }

    /**
     * The first call creates the MarkerManager and asks subclasses for managers; later calls clear
     * existing items. Listeners are set again on every call.
     */
    private void createMapClusters() {
        if (mClusterManagers == null) {
            mClusterManagers = new ArrayList<>();
            mMarkerManager = new MarkerManager(mMap);
            addClusterManagers(mClusterManagers, mMap);
            initClusterMangers(mMap);
        } else {
            for (ClusterManager<AbstractMarker> manager : mClusterManagers) {
                manager.clearItems();
            }
        }
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Camera changes are fanned out so every manager re-clusters when the zoom
                // changes.
                for (ClusterManager<AbstractMarker> manager : mClusterManagers) {
                    manager.onCameraChange(cameraPosition);
                }
            }
        });
        // The MarkerManager sends marker clicks and info windows on to the collection that owns
        // each marker.
        mMap.setInfoWindowAdapter(mMarkerManager);
        mMap.setOnMarkerClickListener(mMarkerManager);
        mMap.setOnInfoWindowClickListener(mMarkerManager);
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {

            @Override
            public boolean onMyLocationButtonClick() {
                LocationManager locationManager = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE));
                // Returning false lets the map perform its default my-location action; when
                // neither the GPS nor the network provider is enabled, the click is consumed and a
                // dialog is shown.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    return false;
                }
                showLocationErrorDialog();
                return true;
            }
        });
    }

    /**
     * Returns true only when both fine and coarse location are granted and enabling succeeded; any
     * exception yields false. It then restyles the map's own location button.
     */
    private boolean initMyLocationButton() {
        boolean result = false;
        try {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
                result = true;
            } else {
                mMap.setMyLocationEnabled(false);
                return result;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            // Looks up the built-in button through fixed view ids; any failure here is ignored and
            // does not change the result.
            View mapButtonsContainer = (View) getView().findViewById(Integer.parseInt("1")).getParent();
            mMyLocationButton = mapButtonsContainer.findViewById(Integer.parseInt("2"));
            // Pins the built-in button to the bottom right with an indent_x7 bottom margin, the
            // same margin the custom column uses when the button is absent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.indent_x7);
            mMyLocationButton.setLayoutParams(layoutParams);
            ((ImageView) mMyLocationButton).setImageResource(R.drawable.btn_float_map_location);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * When the built-in button is shown, the custom column is raised to indent_x16 to clear it and
     * the substitute is hidden; otherwise the column sits at indent_x7 and the substitute forwards
     * taps to mLocationListener.
     */
    private void updateCustomButtonsContainer(boolean activeButton) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLinearButtons.getLayoutParams();
        // Params are null before the first attach, so they are created once with bottom-right
        // gravity and reused afterwards.
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }
        if (activeButton) {
            params.bottomMargin = (getResources().getDimensionPixelOffset(R.dimen.indent_x16));
            mPseudoMyLocationButton.setVisibility(View.GONE);
            mPseudoMyLocationButton.setOnClickListener(null);
        } else {
            params.bottomMargin = (getResources().getDimensionPixelOffset(R.dimen.indent_x7));
            mPseudoMyLocationButton.setVisibility(View.VISIBLE);
            mPseudoMyLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLocationListener != null) {
                        mLocationListener.onButtonClick();
                    }
                }
            });
        }
        mLinearButtons.setLayoutParams(params);
    }

    private void showLocationErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_geo_location_disabled);
        builder.setMessage(R.string.message_geo_location_disabled);
        builder.setPositiveButton(R.string.button_turn_on, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system location settings; Cancel only dismisses the dialog.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    /**
     * Hook called once per map from createMapClusters; subclasses add managers built with
     * getMarkerManager, which is already set at that point.
     */
    protected void addClusterManagers(ArrayList<ClusterManager<AbstractMarker>> clusterManagers, GoogleMap googleMap) {
    }

    /**
     * Hook run after the managers are created or cleared, where subclasses add their items.
     */
    protected void initMap() {

    }

    protected void actionOnMarkerClick(AbstractMarker marker) {
        if (marker instanceof HotelMarker) {
            // A hotel click stores the marker for the info window; any other type clears it, so
            // getInfoWindow returns null.
            getClusterInfoWindowAdapter().setClickedClusterItem((HotelMarker) marker);
        } else {
            getClusterInfoWindowAdapter().setClickedClusterItem(null);
        }
    }

    protected abstract void showStartPosition();

    protected abstract void animateToStartPosition();

    public ImageView getChangeShowMarkersButton() {
        return mChangeShowMarkersButton;
    }

    public void setOnTryLocationWithoutPermission(OnTryLocationWithoutPermission listener) {
        mLocationListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_GPS_SUCCESS:
                // Detaching and reattaching the fragment stored under BaseMapFragment.TAG rebuilds
                // its view and runs the Play services check again; nothing happens if no fragment
                // is registered under that tag.
                Fragment fragment = getFragmentManager().findFragmentByTag(BaseMapFragment.TAG);
                if (fragment != null) {
                    getFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
                }
                break;
        }
    }
}
