/*
 * Shows insurance policy terms in a web view, fetched with the shared insurance policy request,
 * which takes no parameters.
 */
package com.evtetec.android.main.terms;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.terms.abstracts.WebTermsFragment;
import com.evtetec.android.network.VolleyManager;

public class InsurancePoliceTermsFragment extends WebTermsFragment {

    public static final String TAG = "InsurancePoliceTermsFragment";

    @Override
    protected String getTermsId() {
        // The terms id is the current partner from Environment, so it changes with the partner.
        return Environment.getPartner();
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getInsurancePolicyTermsRequest(), getResponseListener());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        VolleyManager.INSTANCE.getInsurancePolicyTermsRequest().request();
    }

}
