/*
 * Loads the hotel agreement and turns the HotelAgreementBean from the server into a TermsBean
 * through TermsParser. The request URL ignores the params it is given.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelAgreementBean;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelAgreementRequestVolley  extends BaseRequestWithObjectVolley<HotelAgreementBean, CommonUnknownError, TermsBean> {
    public static final String TAG = HotelAgreementRequestVolley.class.getSimpleName();

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    public HotelAgreementRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected TermsBean parseResult(HotelAgreementBean result) {
        // All conversion is done by TermsParser.parseHotelsAgreement, and whatever it returns
        // becomes the result handed back.
        return TermsParser.parseHotelsAgreement(result);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params are not used: the agreement URL takes no arguments, so any params value,
        // including null, gives the same address.
        return UrlManager.requestHotelAgreement();
    }

    @Override
    protected GsonRequest<HotelAgreementBean> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (this.getUrl(params), HotelAgreementBean.class,  null,
                getSuccessListener(), getErrorListener());
    }
}
