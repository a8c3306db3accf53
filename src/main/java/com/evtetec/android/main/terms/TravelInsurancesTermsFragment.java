package com.evtetec.android.main.terms;

import com.evtetec.android.main.terms.abstracts.WebTermsFragment;
import com.evtetec.android.network.VolleyManager;

/**
 * Loads the travel insurance agreement through the shared web terms base, using a request with no
 * parameters and a fixed terms id.
 */
public class TravelInsurancesTermsFragment extends WebTermsFragment {

	public static final String TAG = TravelInsurancesTermsFragment.class.getSimpleName();

	@Override
	protected void initRequests() {
		addRequest(VolleyManager.INSTANCE.getTravelInsurancePolicyTermsRequest(), getResponseListener());
	}

	@Override
	protected void loadDataFromService() {
		super.loadDataFromService();

		VolleyManager.INSTANCE.getTravelInsurancePolicyTermsRequest().request();
	}

	@Override
	protected String getTermsId() {
		// A constant, because the request has no parameters to derive an id from.
		return "travel_insurance_agreement";
	}
}
