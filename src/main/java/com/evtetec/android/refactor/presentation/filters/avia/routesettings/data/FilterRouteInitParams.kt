/*
 * Carries the RouteData for the route settings screen as navigation init params, writing it to a
 * Parcel and reading it back in the same single-field order.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings.data

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.android.refactor.core.navigation.InitParams
import com.evtetec.android.refactor.model.filters.avia.RouteData

class FilterRouteInitParams(val route: RouteData) : InitParams {
    
    /**
     * Reads back the one parcelable that writeToParcel wrote; the !! throws if the parcel held
     * null, so a route is required.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<RouteData>(RouteData::class.java.classLoader)!!
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(route, flags)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Android looks up this creator by the CREATOR name to rebuild instances; newArray only
     * returns empty slots.
     */
    companion object CREATOR : Parcelable.Creator<FilterRouteInitParams> {
        override fun createFromParcel(parcel: Parcel): FilterRouteInitParams {
            return FilterRouteInitParams(parcel)
        }
        
        override fun newArray(size: Int): Array<FilterRouteInitParams?> {
            return arrayOfNulls(size)
        }
    }
}
