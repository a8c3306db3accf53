/*
 * Reuses AddPassengerRequestVolley and changes only the request tag and the URL, which
 * UrlManager.requestChangePassenger builds from params. Parsing, error handling and request
 * building are inherited from adding a passenger.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class ChangePassengerRequestVolley extends AddPassengerRequestVolley {

    private static final String TAG = "ChangePassengerRequestVolley";

    public ChangePassengerRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestChangePassenger(params);
    }
}
