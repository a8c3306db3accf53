/*
 * Map marker holding what a hotel's info window shows: the name, a price with its currency, a star
 * count and an image address. Each setter returns the same instance, so a marker can be filled in
 * one chained expression.
 */
package com.evtetec.android.main.hotels.maps.markers;

import com.evtetec.core.common.utils.Currency;
import com.google.android.gms.maps.model.LatLng;

public class HotelMarker extends AbstractMarker {

	private String hotelName;
	private int price;
	private Currency currency;
	/**
	 * A separate field from starsCount. createHotelMarkers never sets it, so there it stays 0.
	 */
	private int rating;
	private String imageUrl;
	private int starsCount;;
	
	public HotelMarker(LatLng latLng)
	{
		super(latLng);
	}

	public String getHotelName()
	{
		return hotelName;
	}

	public int getPrice()
	{
		return price;
	}

	public Currency getCurrency()
	{
		return currency;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public int getStarsCount()
	{
		return starsCount;
	}

	public int getRating()
	{
		return rating;
	}

	public HotelMarker setHotelName(String hotelName)
	{
		this.hotelName = hotelName;
		return this;
	}

	public HotelMarker setPrice(int price)
	{
		this.price = price;
		return this;
	}

	public HotelMarker setCurrency(Currency currency)
	{
		this.currency = currency;
		return this;
	}

	public HotelMarker setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
		return this;
	}

	public HotelMarker setStarsCount(int starsCount)
	{
		this.starsCount = starsCount;
		return this;
	}

	public HotelMarker setRating(int rating)
	{
		this.rating = rating;
		return this;
	}
}
