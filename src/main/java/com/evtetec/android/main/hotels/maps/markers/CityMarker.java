/*
 * Map marker for a city, carrying a name, an alias and a value. Each setter returns the marker, so
 * calls can be chained.
 */
package com.evtetec.android.main.hotels.maps.markers;

import com.google.android.gms.maps.model.LatLng;

public class CityMarker extends AbstractMarker {

	private String name;
	private String alias;
	private String value;
	
	public CityMarker(LatLng latLng)
	{
		super(latLng);
	}

	public String getName()
	{
		return name;
	}

	public String getAlias()
	{
		return alias;
	}

	public String getValue()
	{
		return value;
	}

	public CityMarker setName(String name)
	{
		this.name = name;
		return this;
	}

	public CityMarker setAlias(String alias)
	{
		this.alias = alias;
		return this;
	}

	public CityMarker setValue(String value)
	{
		this.value = value;
		return this;
	}
}
