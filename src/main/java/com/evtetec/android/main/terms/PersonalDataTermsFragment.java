/*
 * Shows the personal data terms through the shared web terms base, using a request language fixed
 * when the fragment is created. newInstance stores PersonalDataParams in the arguments. Both the
 * server request and getTermsId read those params back, so the fragment must be created through
 * newInstance for its arguments to exist.
 */
package com.evtetec.android.main.terms;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.main.terms.abstracts.WebTermsFragment;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.requests.params.PersonalDataParams;

public class PersonalDataTermsFragment extends WebTermsFragment {
    private final static String EXTRAS_KEY_PARAMS = "extras_key_params";

    public static final String TAG = PersonalDataTermsFragment.class.getSimpleName();

    public static Fragment newInstance(AwadLanguage language) {
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRAS_KEY_PARAMS, new PersonalDataParams(language));

        Fragment fragment = new PersonalDataTermsFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    protected void initRequests() {
        // Sends the personal data request's responses to the base class's listener.
        addRequest(VolleyManager.INSTANCE.getPersonalDataTermsRequest(), getResponseListener());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();

        VolleyManager.INSTANCE.getPersonalDataTermsRequest()
                .request((PersonalDataParams) getArguments().get(EXTRAS_KEY_PARAMS));
    }

    @Override
    protected String getTermsId() {
        // The terms id comes from the same params object that the request sends.
        return ((PersonalDataParams) getArguments().get(EXTRAS_KEY_PARAMS)).getTermsIdForCache();
    }
}
