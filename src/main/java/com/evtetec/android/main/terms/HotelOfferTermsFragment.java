/*
 * Shows the hotel offer agreement text, fetched with the shared hotel agreement request and
 * identified by the fixed terms id hotel_offer_agreement.
 */
package com.evtetec.android.main.terms;

import com.evtetec.android.main.terms.abstracts.TextTermsFragment;
import com.evtetec.android.network.VolleyManager;

public class HotelOfferTermsFragment extends TextTermsFragment {

    public static final String TAG = "HotelOfferTermsFragment";
    @Override
    protected String getTermsId() {
        return "hotel_offer_agreement";
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getHotelAgreementRequest(), getResponseListener());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        // Sent after the base class step, with no parameters.
        VolleyManager.INSTANCE.getHotelAgreementRequest().request();
    }

}
