/*
 * Shows hotel fare terms in a web view by requesting pre-order details for a pre-order id and
 * currency stored in the arguments.
 */
package com.evtetec.android.main.terms;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.terms.abstracts.WebTermsFragment;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.requests.params.PreOrderDetailsParams;

public class HotelFareTermsFragment extends WebTermsFragment {

    public static final String TAG = "HotelFareTermsFragment";
    private static final String EXTRA_PRE_ORDER_ID = "extra_pre_order_id";
    private static final String EXTRA_CURRENCY = "extra_currency";

    public static Fragment newInstance(String preOrderId, Currency currency) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_PRE_ORDER_ID, preOrderId);
        extras.putSerializable(EXTRA_CURRENCY, currency);
        Fragment frg = new HotelFareTermsFragment();
        frg.setArguments(extras);
        return frg;
    }

    @Override
    protected String getTermsId() {
        // The id is the class tag, so it stays the same whatever the pre-order or currency.
        return TAG;
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getPreOrderDetailsRequest(), getResponseListener());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        // Both values are read from the arguments on each load, so a retry resends the same
        // pre-order and currency; the fragment must come from newInstance.
        String preOrderId = getArguments().getString(EXTRA_PRE_ORDER_ID);
        Currency currency = (Currency) getArguments().getSerializable(EXTRA_CURRENCY);
        PreOrderDetailsParams params = new PreOrderDetailsParams(preOrderId, currency);
        VolleyManager.INSTANCE.getPreOrderDetailsRequest().request(params);
    }

}
