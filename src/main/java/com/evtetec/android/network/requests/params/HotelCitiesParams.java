/*
 * Query parameters for a hotel cities request, with no instance state, so every instance sends the
 * same fixed bounds and zoom after the language parameters.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class HotelCitiesParams extends AbstractGetRequestParams implements Serializable{

    /**
     * The latitude limits -90 and 90 go out under left and right, and the longitude limits -180
     * and 180 under bottom and top.
     */
    private static final long mLatSouthWest = -90L, mLatNorthEast = 90L, mLngSouthWest = -180L, mLngNorthEast = 180L;
    private static final int mZoom = 20;

    @Override
    protected void initRequestParams() {
        addLangParams();
        addParam("left", mLatSouthWest);
        addParam("right", mLatNorthEast);
        addParam("bottom", mLngSouthWest);
        addParam("top", mLngNorthEast);
        addParam("zoom", mZoom);
    }
}
