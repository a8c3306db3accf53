/*
 * Maps a zero-based position to a color resource so each route header can be colored by its index.
 */
package com.evtetec.android.main.flights.fareFamilies

import com.evtetec.android.R

enum class FlightColors(val color: Int) {
    BLUE(R.color.blue),
    PINK(R.color.pink),
    GREEN(R.color.green),
    ORANGE(R.color.orange),
    LIGHT_ORANGE(R.color.light_orange),
    GRAY_DEFAULT(R.color.grey);

    companion object {
        /**
         * Only positions 0 to 4 get distinct colors; negative positions and 5 or more all give
         * GRAY_DEFAULT.
         */
        fun getColor(position: Int): FlightColors {
            return when (position) {
                0 -> BLUE
                1 -> PINK
                2 -> GREEN
                3 -> ORANGE
                4 -> LIGHT_ORANGE
                else -> GRAY_DEFAULT
            }
        }
    }
}
