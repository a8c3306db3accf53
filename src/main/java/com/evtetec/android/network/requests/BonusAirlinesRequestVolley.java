/*
 * Loads the airlines available for bonus cards as a BaseListsWrapper.BonusCardAirlineList and
 * converts it into beans with BonusCardAirlineParser. The list handling in
 * BaseRequestWithArrayVolley decides between success, Unknown and ParseDataError, and
 * getGsonRequest builds the request from the UrlManager URL with the shared listeners.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.BonusCardAirlineParser;
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

public class BonusAirlinesRequestVolley extends BaseRequestWithArrayVolley<BaseListsWrapper.BonusCardAirlineList, ArrayList<BonusCardAirlineBean>> {

    /**
     * Also serves as the cache key for undelivered results, so it has to differ from the tags of
     * other requests.
     */
    private static final String TAG = "BonusAirlinesRequestVolley";

    public BonusAirlinesRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<BonusCardAirlineBean> parseResult(BaseListsWrapper.BonusCardAirlineList airlineList) {
        // If the parser returns null, the base class reports ParseDataError to the listener.
        return BonusCardAirlineParser.parse(airlineList);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestBonusAirLines(params);
    }

    @Override
    protected GsonRequest<BaseListsWrapper.BonusCardAirlineList> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), BaseListsWrapper.BonusCardAirlineList.class,
                null, getSuccessListener(), getErrorListener());
    }
}
