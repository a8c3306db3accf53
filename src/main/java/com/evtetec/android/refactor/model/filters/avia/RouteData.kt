/*
 * Carries one flight direction's route (index, date, arrival and departure points and fare
 * variants) across Android Parcel boundaries. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, then rebuilds each variant with the builder. CREATOR hands that
 * constructor to the platform.
 */
package com.evtetec.android.refactor.model.filters.avia

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.android.main.beans.TimeIntervalData
import com.evtetec.android.main.flights.data.SegmentData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsPointData
import java.io.Serializable

/**
 * Данные о маршруте с фильтрацией
 */
data class RouteData(
    val directionIndex: Int,
    val tripDate: String?,
    val arrivalPoint: FlightsPointData,
    val departurePoint: FlightsPointData,
    val variants: MutableList<FareData.Variant> = mutableListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as FlightsPointData,
        parcel.readSerializable() as FlightsPointData
    ) {
        // The count written before the variants sets how many entries follow; zero leaves variants
        // empty.
        val variantSize = parcel.readInt()

        for (i in 0 until variantSize) {
            // Only id, travel time and segment are written per variant, so only those three are
            // set on each rebuilt Variant.
            variants.add(
                FareData.Variant.builder()
                    .setId(parcel.readString())
                    .setTravelTime(parcel.readSerializable() as TimeIntervalData)
                    .setSegment(parcel.readSerializable() as SegmentData)
                    .build()
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(directionIndex)
        parcel.writeString(tripDate)
        parcel.writeSerializable(arrivalPoint)
        parcel.writeSerializable(departurePoint)
        parcel.writeInt(variants.size)

        for (variant in variants) {
            parcel.writeString(variant.id())
            // These casts throw ClassCastException if travel time or segment is not Serializable.
            parcel.writeSerializable(variant.travelTime() as Serializable)
            parcel.writeSerializable(variant.segment() as Serializable)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<RouteData> {
        override fun createFromParcel(parcel: Parcel): RouteData {
            return RouteData(parcel)
        }

        override fun newArray(size: Int): Array<RouteData?> {
            return arrayOfNulls(size)
        }
    }
}
