/*
 * Fetches hotel search suggestions as a JSON array with a GET built from the given params.
 * parseResult copies out only the city entries. Callers therefore receive a new list, and the
 * parsed array is left as it was.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.SearchSuggestBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

public class SearchSuggestRequestVolley extends BaseRequestWithArrayVolley<BaseListsWrapper.SearchSuggestList, ArrayList<SearchSuggestBean> > {

    public static final String TAG = SearchSuggestRequestVolley.class.getSimpleName();

    public SearchSuggestRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<SearchSuggestBean> parseResult(BaseListsWrapper.SearchSuggestList data) {
        // A new list is filled so the parsed data is not modified. If no entry is a city, an empty
        // list is returned.
        ArrayList<SearchSuggestBean> list = new ArrayList<>();

        // only city suggestions are kept
        for (SearchSuggestBean bean : data) {
            // Enum identity check, so entries with any other type, or a null type, are skipped.
            // For example, types city, hotel, city give a list of two.
            if(bean.getType() == SearchSuggestBean.Type.city){
                list.add(bean);
            }
        }

        return list;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestSearchSuggest(params);
    }

    @Override
    protected GsonRequest<BaseListsWrapper.SearchSuggestList> getGsonRequest(AbstractGetRequestParams params) {
        // The array type BaseListsWrapper.SearchSuggestList is what the response JSON is
        // deserialized into.
        return new GsonRequest<>(getUrl(params), BaseListsWrapper.SearchSuggestList.class, null, getSuccessListener(),
                getErrorListener());
    }
}
