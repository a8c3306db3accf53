/*
 * Fetches additional-services availability with a GET built from the given params, and the class
 * is marked @Deprecated. The raw wrapper is turned into an AdditionalServicesAvailabilityBean by
 * ServicesAvailabilityParser, so any change to the response shape belongs in that parser rather
 * than here. Errors are typed as ServicesAvailabilityError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.ServicesAvailabilityParser;
import com.evtetec.android.network.parser.errors.ServicesAvailabilityError;
import com.evtetec.android.network.parser.wrappers.ServicesAvailabilityWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

@Deprecated
public class ServicesAvailabilityRequestVolley extends BaseRequestWithObjectVolley<ServicesAvailabilityWrapper, ServicesAvailabilityError, AdditionalServicesAvailabilityBean> {

    public static final String TAG = ServicesAvailabilityRequestVolley.class.getSimpleName();

    public ServicesAvailabilityRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected AdditionalServicesAvailabilityBean parseResult(ServicesAvailabilityWrapper data) {
        // All conversion is delegated to the static parser, so this class holds no mapping logic
        // of its own.
        return ServicesAvailabilityParser.parse(data);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // Params are forwarded to UrlManager to form the query.
        return UrlManager.requestServicesAvailability(params);
    }

    @Override
    protected GsonRequest<ServicesAvailabilityWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), ServicesAvailabilityWrapper.class, null, getSuccessListener(),
                getErrorListener());
    }
}
