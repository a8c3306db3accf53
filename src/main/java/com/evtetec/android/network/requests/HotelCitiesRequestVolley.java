/*
 * Fetches the hotel cities inside a rectangle described by the params and replaces the locally
 * stored city list with them. The response type, BaseListsWrapper.HotelCitiesList, is itself
 * returned as the ArrayList<HotelCitiesBean> result, so the same list object is both stored and
 * handed back.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.HotelCitiesBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

public class HotelCitiesRequestVolley extends BaseRequestWithArrayVolley<BaseListsWrapper.HotelCitiesList, ArrayList<HotelCitiesBean>> {

    public static final String TAG = HotelCitiesRequestVolley.class.getSimpleName();


    public HotelCitiesRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<HotelCitiesBean> parseResult(BaseListsWrapper.HotelCitiesList result) {
        // Clearing must come before the insert. That way the table holds only this response's
        // cities; inserting first and clearing after would wipe the rows just written.
        DatabaseFactory.INSTANCE.clearTable(HotelCitiesBean.class);
        DatabaseFactory.INSTANCE.insert(result, HotelCitiesBean.class);
        return result;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCitiesInRectangle(params);
    }

    @Override
    protected GsonRequest<BaseListsWrapper.HotelCitiesList> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), BaseListsWrapper.HotelCitiesList.class, null, getSuccessListener(),
                getErrorListener());
    }
}
