/*
 * Fetches an offer list and returns its items. Before handing back the item list, parseResult
 * stores the response's currency through Currency.setUserSearchCurrency, so parsing a result also
 * changes that currency setting.
 */
package com.evtetec.android.network.requests;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.hotels.beans.OfferListWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

public class OfferListRequestVolley extends BaseRequestWithObjectVolley<OfferListWrapper, CommonUnknownError, ArrayList<OfferListWrapper.Result.Item>>
{
    private static final String TAG = OfferListRequestVolley.class.getSimpleName();
    
    public OfferListRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<OfferListWrapper.Result.Item> parseResult(OfferListWrapper wrapper)
    {
        // This runs before the items are returned: the currency enum's name() is stored first, so
        // a missing result or currency throws NullPointerException and no items come back.
        Currency.setUserSearchCurrency(wrapper.getResult().getCurrency().name());
        return wrapper.getResult().getItems();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        return UrlManager.requestOfferList(abstractRequestParams);
    }

    @Override
    protected GsonRequest<OfferListWrapper> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p), OfferListWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }
}
