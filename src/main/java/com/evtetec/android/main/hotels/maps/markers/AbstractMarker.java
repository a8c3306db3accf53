/*
 * Base cluster item with a fixed map position and a string id set afterwards. getPosition and
 * getLatLng return the same value.
 */
package com.evtetec.android.main.hotels.maps.markers;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public abstract class AbstractMarker implements ClusterItem {

	private final LatLng latLng;
	private String id;
	
	public AbstractMarker(LatLng latLng)
	{
		this.latLng =latLng;
	}

	public String getId()
	{
		return id;
	}

	public LatLng getLatLng()
	{
		return latLng;
	}

	public AbstractMarker setId(String id)
	{
		this.id = id;
		return this;
	}

	@Override
	public LatLng getPosition()
	{
		return latLng;
	}
	
	@Override
	public boolean equals(Object o)
	{
		// This also rejects null, since instanceof is false for it.
		if(o instanceof AbstractMarker == false) {
			return false;
		}
		
		if(o == this) {
			return true;
		} else {
			AbstractMarker marker = (AbstractMarker) o;
			// Equality needs the same id and exactly equal coordinates.
			return marker.getId().equals(id) 
					&& marker.getPosition().latitude == latLng.latitude 
					&& marker.getPosition().longitude == latLng.longitude ? true : false;
					
		}
	}
	
	@Override
	public int hashCode() 
	{
		// Adds the id's hash and the truncated sum of the coordinates: latitude 55.7 and longitude
		// 37.6 sum to 93.3, so 93 is added to 28 plus the id hash.
		return 28 + id.hashCode() + (int) (latLng.latitude + latLng.longitude);
	}
	
	@Override
	public String toString()
	{
		return "MARKER:  id = " + id + "; position = " + latLng.latitude + "," + latLng.longitude;
	}
}
