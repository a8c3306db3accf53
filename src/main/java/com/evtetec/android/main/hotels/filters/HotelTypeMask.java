/*
 * Accommodation types whose ordinals serve as bit positions in the hotel type mask.
 */
package com.evtetec.android.main.hotels.filters;

public enum HotelTypeMask {
    HOSTEL, HOTEL, APARTMENTS, UNUSUAL, HOUSE_VILLA
}
