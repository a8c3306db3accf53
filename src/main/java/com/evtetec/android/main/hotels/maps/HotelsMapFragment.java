/*
 * Adds a second cluster layer to the highlighted-hotel map, holding a marker for each stored hotel
 * except the highlighted one. initMap rebuilds the markers from the hotel list in DatabaseFactory
 * and keeps them in mHotelMarkers, while mHotelsClusterManager holds whichever of them are
 * currently on the map. The show-markers button switches between an empty manager and one holding
 * every marker. initMap relies on the manager already created by addClusterManagers. Without a
 * highlighted hotel, the start camera is fitted to the bounds of all hotel markers.
 */
package com.evtetec.android.main.hotels.maps;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.OfferListActivity;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.evtetec.android.main.hotels.maps.markers.HotelMarker;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class HotelsMapFragment extends HotelsHighlightedMapFragment {

	public static final String TAG = "HotelsMapFragment";
	
	/**
	 * Argument key whose true value makes isShowAllMarkersButton return true; only
	 * newInstanceListWithHighlightedHotel sets it.
	 */
	private static final String EXTRAS_KEY_IS_SHOW_ALL_HOTELS = "extras_key_is_show_all_hotels";
	
	/**
	 * True keeps the hotel markers out of the cluster manager. onCreateView resets it, so a
	 * recreated view forgets an earlier toggle.
	 */
	private boolean isHotelsHidden = true;
	
	/**
	 * Every marker built by the latest initMap, kept even while hidden so the toggle can re-add
	 * them after clearItems; null until initMap has run.
	 */
	private ArrayList<AbstractMarker> mHotelMarkers;
	/**
	 * Created on the first addClusterManagers call and reused afterwards, so its listeners are
	 * attached only once.
	 */
	private ClusterManager<AbstractMarker> mHotelsClusterManager;
	
	protected boolean isHotelsHidden()
	{
		return isHotelsHidden;
	}
	
	protected void setHotelsHidden(boolean isHotelsHidden)
	{
		this.isHotelsHidden = isHotelsHidden;
	}
	
	/**
	 * Stores the highlighted hotel and switches on the show-all button for the returned fragment.
	 */
	public static HotelsMapFragment newInstanceListWithHighlightedHotel(HotelListWrapper.Result.Item highlightedHotel)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("extras_key_highlighted_hotel", highlightedHotel);
		bundle.putBoolean(EXTRAS_KEY_IS_SHOW_ALL_HOTELS, true);
		HotelsMapFragment fragment = new HotelsMapFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// hotel markers start hidden every time the view is created
		setHotelsHidden(true); 
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		getChangeShowMarkersButton().setOnClickListener(	new View.OnClickListener()
															{
																@Override
																public void onClick(View clickedView)
																{
																	// The flag is flipped first, so the branch below
																	// acts on the new state: hidden clears the items,
																	// shown adds the whole stored list.
																	setHotelsHidden(!isHotelsHidden());

																	if (isHotelsHidden())
																	{
																		mHotelsClusterManager.clearItems();
																	}
																	else
																	{
																		mHotelsClusterManager.addItems(mHotelMarkers);
																	}

																	// Neither clearItems nor addItems changes the map
																	// until cluster() re-renders the items.
																	mHotelsClusterManager.cluster();
																}
															});
	}
	
	@Override
	protected void addClusterManagers(ArrayList<ClusterManager<AbstractMarker>> allClusterManagers, GoogleMap map)
	{
		super.addClusterManagers(allClusterManagers, map);

		// Later calls skip creation and only add the existing manager to the list again.
		if (mHotelsClusterManager == null)
		{
			mHotelsClusterManager = new ClusterManager<>(getActivity(), map, getMarkerManager());
			mHotelsClusterManager.setOnClusterItemInfoWindowClickListener(	new ClusterManager.OnClusterItemInfoWindowClickListener<AbstractMarker>()
																			{
																				@Override
																				public void onClusterItemInfoWindowClick(AbstractMarker clickedClusterItem)
																				{
																					CommonUtils.logD("Test", "клик onClusterItemInfoWindowClick");

																					// Passes the hotel search parameters from the
																					// hosting activity's intent, together with the
																					// clicked marker's id, on to the offer list.
																					HotelListParams hotelListParams = (HotelListParams) getActivity().getIntent().getExtras().getSerializable("extras_key_hotel_list_params");

																					Intent detailsHotelOffers = new Intent(getActivity(), OfferListActivity.class);

																					detailsHotelOffers.putExtra("extras_key_hotel_id", clickedClusterItem.getId());
																					detailsHotelOffers.putExtra("extras_key_hotel_list_params", hotelListParams);

																					startActivity(detailsHotelOffers);
																				}
																			});

			mHotelsClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<AbstractMarker>()
															{
																@Override
																public boolean onClusterClick(Cluster<AbstractMarker> cluster)
																{
																	CommonUtils.logD("Test", "клик onClusterClick");

																	// For a cluster of three hotels, the bounds grow to
																	// the smallest box holding all three positions, and
																	// the camera zooms to fit that box.
																	LatLngBounds.Builder markerBounds = new LatLngBounds.Builder();

																	for (AbstractMarker item : cluster.getItems())
																	{
																		markerBounds.include(item.getPosition());
																	}
																	
																	getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(markerBounds.build(), getCameraMapPadding()));

																	// Returning true marks the click as handled, so the
																	// library's default cluster-click handling does not
																	// also run.
																	return true;
																}
															});
		}

		allClusterManagers.add(mHotelsClusterManager);
	}
	
	@Override
	protected void initMap()
	{
		super.initMap();
		
		// Clearing before the rebuild keeps repeated initMap calls from stacking duplicate
		// markers.
		mHotelsClusterManager.clearItems();

		mHotelMarkers = createHotelMarkers();

		// Markers are built even while hidden, so the toggle and getCameraBounds still have them.
		if (!isHotelsHidden())
		{
			mHotelsClusterManager.addItems(mHotelMarkers);
		}
		
		mHotelsClusterManager.cluster();
	}
	
	protected void showHotelsNotFoundDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.dialog_title_warning);
		builder.setMessage(R.string.label_fares_empty_filters);

		builder.setPositiveButton(R.string.button_ok, null);
		builder.show();
	}
	
	private ArrayList<AbstractMarker> createHotelMarkers()
	{
		ArrayList<AbstractMarker> hotelMarkers = new ArrayList<>();

		DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;

		List<HotelListWrapper.Result.Item> hotels = databaseFactory.getList(HotelListWrapper.Result.Item.class);

		// With no stored hotels, the warning dialog appears and an empty list is returned.
		// getCameraBounds then returns null and the camera is left unmoved.
		if (hotels == null || hotels.size() == 0)
		{	
			showHotelsNotFoundDialog();
			
			return hotelMarkers;
		}
		
		for (HotelListWrapper.Result.Item hotel : hotels)
		{
			// The highlighted hotel, matched by id, gets no entry in this list.
			if (getHighlightedHotel() != null
				&& hotel.getId().equals(getHighlightedHotel().getId()))
			{
				continue;
			}
			
			LatLng markerPosition = new LatLng(hotel.getLatitude(), hotel.getLongitude());
			HotelMarker hotelMarker = new HotelMarker(markerPosition);
			// Every marker takes the user's current search currency, not one stored with the
			// hotel.
			hotelMarker.setHotelName(hotel.getName())
						.setPrice(hotel.getHotelDailyPrice())
						.setStarsCount(hotel.getStars())
						.setImageUrl(hotel.getMainImage())
						.setCurrency(Currency.getUserSearchCurrency())
						.setId(hotel.getId());
			
			hotelMarkers.add(hotelMarker);
		}

		return hotelMarkers;
	}

	@Override
	protected boolean isShowAllMarkersButton()
	{
		// False when there are no arguments or the key was never set.
		return getArguments() != null && getArguments().getBoolean(EXTRAS_KEY_IS_SHOW_ALL_HOTELS);
	}
	
	@Override
	protected void showStartPosition()
	{
		if (getHighlightedHotel() != null)
		{
			super.showStartPosition();
		}
		else
		{
			// Null here means there are no hotel markers, and the camera is then left where it is.
			LatLngBounds.Builder markerBounds = getCameraBounds();

			if (markerBounds != null)
			{
				// The overload with an explicit width and height, taken from getPoint, lets the
				// camera be set before the map view has been laid out.
				getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(markerBounds.build(), getPoint().x, getPoint().y, getCameraMapPadding()));
			}
		}
	}
	
	@Override
	protected void animateToStartPosition()
	{
		if (getHighlightedHotel() != null)
		{
			super.animateToStartPosition();
		}
		else
		{
			LatLngBounds.Builder markerBounds = getCameraBounds();
			
			if (markerBounds != null)
			{
				// Same bounds as showStartPosition, but the camera moves there with an animation.
				getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(markerBounds.build(), getPoint().x, getPoint().y, getCameraMapPadding()));
			}
		}
	}

	/**
	 * Returns the builder rather than built bounds, or null when initMap has not run or produced
	 * no markers. One marker yields a single-point box.
	 */
	protected LatLngBounds.Builder getCameraBounds()
	{
		if (mHotelMarkers == null || mHotelMarkers.size() == 0)
		{
			return null;
		}
		
		LatLngBounds.Builder markerBounds = new LatLngBounds.Builder();
		
		for (AbstractMarker markers : mHotelMarkers)
		{
			markerBounds.include(markers.getLatLng());
		}
		
		return markerBounds;
	}
}
