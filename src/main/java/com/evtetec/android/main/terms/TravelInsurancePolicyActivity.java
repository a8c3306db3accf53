/*
 * Insurance policy screen for travel insurance. It adds a class name to the terms request
 * parameters and takes the PDF URL from the intent instead of requesting it from the server. It
 * opens the travel insurance terms for details. The download, the receiver and the fallback to an
 * external app are reused from the parent through startLoadPdf.
 */
package com.evtetec.android.main.terms;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.network.requests.params.InsurancePolicyParams;
import com.evtetec.android.network.requests.params.TravelInsurancePolicyParams;

public class TravelInsurancePolicyActivity extends InsurancePolicyActivity {
    public static final String EXTRA_URL_POLICY_PDF = "url_policy_pdf";
    public static final String EXTRA_CLASS_NAME = "class_name";

    private String className;
    private String urlPolicyPdf;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Read after super.loadDataFromExtras, which has already set the package type that
        // getParam uses.
        className = getStringExtra(EXTRA_CLASS_NAME);
        urlPolicyPdf = getIntent().getStringExtra(EXTRA_URL_POLICY_PDF);
    }

    @Override
    protected InsurancePolicyParams getParam() {
        return new TravelInsurancePolicyParams(getPackageType(), className);
    }

    @Override
    protected void openPolicyPdf() {
        // Without a URL in the intent, only an error toast appears; no server request is made for
        // it here.
        if (urlPolicyPdf == null) {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
        } else {
            try {
                startLoadPdf(urlPolicyPdf);
            } catch (Exception e) {
                // Same fallback as the parent: if the download cannot be queued, the URL goes to
                // an external app.
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(urlPolicyPdf)));
            }
        }
    }

    @Override
    protected void startInsurancePolicyDetails() {
        startActivity(new Intent(this, TermsActivity.class)
                .putExtra("extra_rules_flight_is_show_travel_insurances", true));
    }
}
