/*
 * Defines three bonus levels, each fixing a flight and hotel percentage, a flight and hotel point
 * cap, an illustration drawable and three string resources for the general, flight and hotel
 * descriptions. BonusProgressView compares against these constants to choose how a point count
 * maps onto its bar.
 */
package com.evtetec.android.main.bonus.bean;

import com.evtetec.android.R;

public enum BonusLevel {
    /**
     * Arguments follow the constructor order (flight percent, hotel percent, flight cap, hotel
     * cap, image, then the general, flight and hotel description strings). The flight percent and
     * cap double from level to level (0.25/82, 0.5/165, 1/330), while the hotel values stay at 1
     * and 450.
     */
    level1(.25f, 1f, 82, 450,
            R.drawable.tourist_illustration,
            R.string.text_bonus_count_description,
            R.string.text_bonus_flight_description,
            R.string.text_bonus_hotel_description),

    level2(.5f, 1f, 165, 450,
            R.drawable.traveler_illustration,
            R.string.text_bonus_count_description,
            R.string.text_bonus_flight_description,
            R.string.text_bonus_hotel_description),

    /**
     * Only this level uses a different general description string.
     */
    level3(1f, 1f, 330, 450,
            R.drawable.man_of_world,
            R.string.text_bonus_count_description_man_world,
            R.string.text_bonus_flight_description,
            R.string.text_bonus_hotel_description),;
    private final float flightPercent;
    private final float hotelPercent;
    private final int flightMaxPoint;
    private final int hotelMaxPoint;
    private final int description;
    private final int descriptionFlight;
    private final int descriptionHotel;
    private final int image;

    /**
     * Parameter order differs from field order, with image before the three descriptions; since
     * all are plain ints, swapped arguments still compile.
     */
    BonusLevel(float flightPercent, float hotelPercent, int flightMaxPoint, int hotelMaxPoint,
               int image, int description, int descriptionFlight, int descriptionHotel) {
        this.flightMaxPoint = flightMaxPoint;
        this.hotelMaxPoint = hotelMaxPoint;
        this.flightPercent = flightPercent;
        this.hotelPercent = hotelPercent;
        this.description = description;
        this.descriptionFlight = descriptionFlight;
        this.descriptionHotel = descriptionHotel;
        this.image = image;
    }


    public float getFlightPercent() {
        return flightPercent;
    }

    public float getHotelPercent() {
        return hotelPercent;
    }

    public int getFlightMaxPoint() {
        return flightMaxPoint;
    }

    public int getHotelMaxPoint() {
        return hotelMaxPoint;
    }

    public int getDescription() {
        return description;
    }

    public int getDescriptionFlight() {
        return descriptionFlight;
    }

    public int getDescriptionHotel() {
        return descriptionHotel;
    }

    public int getImage() {
        return image;
    }
}
