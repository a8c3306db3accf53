/*
 * Parses an airport search into a reported count and the airport array. getError always returns
 * null, so the presence of the Array key is the only thing that can mark a reply as bad.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchAirportWrapper extends BaseWrapper<CommonUnknownError> implements Serializable {

    private static final long serialVersionUID = 6495622683427181853L;

    /**
     * Count is read straight from the reply and never compared with the size of airportList, so
     * the two may disagree.
     */
    @SerializedName("Count")
    private int count;

    @SerializedName("Array")
    private ArrayList<SearchAirportBean> airportList;

    @Override
    protected CommonUnknownError getError() {
        return null;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        return airportList != null;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<SearchAirportBean> getAirportList() {
        return airportList;
    }
}
