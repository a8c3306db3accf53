/*
 * Shows the IATA agreement text, fetched with the shared IATA terms request and identified by the
 * fixed terms id iata_agreement.
 */
package com.evtetec.android.main.terms;

import com.evtetec.android.main.terms.abstracts.TextTermsFragment;
import com.evtetec.android.network.VolleyManager;

public class FlightIataTermsFragment extends TextTermsFragment {

    public static final String TAG = "FlightIataTermsFragment";

    @Override
    protected String getTermsId() {
        return "iata_agreement";
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getIATATermsRequest(), getResponseListener());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        // Sent after the base class step, with no parameters.
        VolleyManager.INSTANCE.getIATATermsRequest().request();
    }

}
