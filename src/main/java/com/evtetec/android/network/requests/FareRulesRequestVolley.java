/*
 * Fetches fare rules for one fare, stores the parsed wrapper in the local database tagged with a
 * fare id, and returns the wrapper's list of direction beans. A caller sets the id with
 * request(params, fareRulesId), which records it in a field and then starts the inherited request.
 * parseResult reads that field only when the response arrives, so the id must be set before the
 * request starts.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.FareRulesWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

public class FareRulesRequestVolley extends BaseRequestWithObjectVolley<FareRulesWrapper, CommonUnknownError, ArrayList<FareRulesDirectionBean>> {

    public static final String TAG = FareRulesRequestVolley.class.getSimpleName();

    /**
     * This id is kept between calls, so a plain request(params) reuses whatever id was set last. A
     * null id means the response is not stored.
     */
    private String fareRulesId;

    public FareRulesRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<FareRulesDirectionBean> parseResult(FareRulesWrapper result) {
        // The if covers the whole try block. With no id, the directions are returned without
        // touching the database. With an id, any exception while tagging or inserting makes the
        // method return null instead of the directions.
        if(fareRulesId != null)
        try{
            result.setFareId(fareRulesId);
            DatabaseFactory.INSTANCE.insert(result, FareRulesWrapper.class);
        } catch (Exception ex){
            return null;
        }
        return result.getDirections();
    }

    public void request(AbstractGetRequestParams params, String fareRulesId) {
        this.fareRulesId = fareRulesId;

        request(params);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestFareRules(params);
    }

    @Override
    protected GsonRequest<FareRulesWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), FareRulesWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }

}
