/*
 * Returns the insurance choice for a fare to the caller: all offers with their statuses, the
 * policy holder, and whether the holder differs from the one passed in. The screen then closes.
 */
package com.evtetec.android.main.additionalServices.insurances;

import android.content.Intent;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionBean;

import java.util.ArrayList;

public class InsuranceCreateForFareActivity extends InsuranceBaseActivity<InsuranceSelectionBean>{
    public final static int REQUEST_CODE=800;

    @Override
    protected void sendResult(ArrayList<InsuranceSelectionBean> insurances, InsurancePolicyHolder insurancePolicyHolder) {
        final Intent data = new Intent();

        // The whole list is returned, not just the Reserved offers, so the caller reads the
        // selection from each status.
        data.putExtra(EXTRAS_KEY_INSURANCES, insurances);
        data.putExtra(EXTRAS_KEY_INSURANCE_POLICY_HOLDER, insurancePolicyHolder);
        data.putExtra(EXTRAS_KEY_INSURANCE_POLICY_HOLDER_CHANGED,isPolicyHolderChanged());

        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    protected void initRequests() {

    }
}
