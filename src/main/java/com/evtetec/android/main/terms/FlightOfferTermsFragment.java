/*
 * Shows offer terms in a web view, fetched for a given currency and language. Both are packed into
 * one OfferTermsParams in the arguments, which supplies both the terms id and the request
 * parameters.
 */
package com.evtetec.android.main.terms;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.terms.abstracts.WebTermsFragment;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.requests.params.OfferTermsParams;

public class FlightOfferTermsFragment extends WebTermsFragment {

    public static final String TAG = "FlightOfferTermsFragment";
    private static final String EXTRAS_KEY_PARAMS = "extras_key_params";

    public static Fragment newInstance(Currency currency, AwadLanguage language) {
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRAS_KEY_PARAMS, new OfferTermsParams(currency, language));
        Fragment frg = new FlightOfferTermsFragment();
        frg.setArguments(extras);
        return frg;
    }

    @Override
    protected String getTermsId() {
        // Arguments must come from newInstance; otherwise getArguments is null and this call
        // fails.
        OfferTermsParams params = (OfferTermsParams) getArguments().get(EXTRAS_KEY_PARAMS);
        return params.getTermsIdForCache();
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getOfferTermsRequest(), getResponseListener());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        // Sends the same params object that produced the terms id, so request and id always agree.
        VolleyManager.INSTANCE.getOfferTermsRequest().request((OfferTermsParams) getArguments().get(EXTRAS_KEY_PARAMS));
    }

}
