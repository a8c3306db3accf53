/*
 * Fetches the promo cities list with a GET request and keeps a copy in the local database.
 * getGsonRequest builds the request from the URL that getUrlWithParams returns and attaches the
 * inherited listeners. On success, parseResult compares the stored copy's update stamp with the
 * incoming one and then either leaves the database alone or replaces the stored row and records
 * the current time in preferences.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.PromoCitiesWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.core.common.utils.PreferenceManager;

public class PromoCitiesRequestVolley extends BaseRequestWithObjectVolley<PromoCitiesWrapper, CommonUnknownError, PromoCitiesWrapper> {

    public static final String TAG = PromoCitiesRequestVolley.class.getSimpleName();

    public PromoCitiesRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected PromoCitiesWrapper parseResult(PromoCitiesWrapper data) {

        // Only the first stored row is compared. A null result means nothing is cached yet, so the
        // data is stored without any comparison.
        PromoCitiesWrapper promoCitiesWrapper = DatabaseFactory.INSTANCE.getObjectFirst(PromoCitiesWrapper.class);

        if (promoCitiesWrapper != null){

            // A stored copy that is at least as new wins. For example, stored 200 against incoming
            // 150 or 200 skips the insert and the timestamp write, but the incoming data is still
            // returned to the caller.
            if (promoCitiesWrapper.getDateUpdated() >= data.getDateUpdated()){
                return data;
            }else{
                // The stored copy is older, so the table is cleared before the newer wrapper is
                // inserted below.
                DatabaseFactory.INSTANCE.clearTable(PromoCitiesWrapper.class);
            }
        }

        // Wall-clock milliseconds, written only when data is actually inserted.
        PreferenceManager.INSTANCE.put("key_last_update_promo_cities_unix", System.currentTimeMillis());
        DatabaseFactory.INSTANCE.insert(data, PromoCitiesWrapper.class);

        return data;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestPromoCities();
    }

    @Override
    protected GsonRequest<PromoCitiesWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), PromoCitiesWrapper.class, null, getSuccessListener(),
                getErrorListener());
    }
}
