/*
 * Holds the status of a hotel data update. The payload is one of three Result states, and progress
 * is read from the Progress key.
 */
package com.evtetec.android.main.hotels.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelUpdatingStatusBean extends BaseHotelWrapper<HotelUpdatingStatusBean.Result> implements Serializable {

    private static final long serialVersionUID = -2392982006307685123L;

    @Override
    protected boolean isDataValid() {
        return true;
    }

    public enum Result {
        Updated, Updating, Completed
    }

    @SerializedName("HotelsCount")
    private int hotelsCount;

    @SerializedName("Progress")
    private int progress;

    public int getProgress() {
        return progress;
    }
}
