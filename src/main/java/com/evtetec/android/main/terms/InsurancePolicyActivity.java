/*
 * Shows an insurance policy's terms as HTML and lets the user download the policy conditions as a
 * PDF. The terms are first read from the local database, keyed by the package type name followed
 * by the partner value, and shown in the web view. Because isNeedLoadFromServer returns true, they
 * are then refreshed from the server, and the success handler stores the result and redraws. For
 * the PDF, openPolicyPdf fetches the URL if it is not yet known. startLoadPdf then queues a
 * DownloadManager job into the public Downloads directory, and mDownloadReceiver opens the
 * finished file. If any step on the PDF path throws, the URL is handed to an external app instead.
 */
package com.evtetec.android.main.terms;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.TermsWebView;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.InsurancePolicePdfError;
import com.evtetec.android.network.requests.params.InsurancePolicyParams;
import com.evtetec.android.network.requests.params.InsurancePolicyPdfParams;

import java.io.File;

public class InsurancePolicyActivity extends VolleyActivity implements View.OnClickListener {

    public static final String TAG = InsurancePolicyActivity.class.getSimpleName();
    /**
     * Bundle key for the PDF URL, kept so that a recreated activity can reuse the URL without
     * asking the server again.
     */
    private static final String EXTRA_INSTANCE_URL_PDF = "extra_instance_url_pdf";
    /**
     * Start of the file name: getFile appends the order number and ".pdf", so order 123 gives
     * insurance_policy_for_order_#123.pdf.
     */
    private static final String FILE_PDF_NAME_PREFIX = "insurance_policy_for_order_#";
    /**
     * Dialog tag that onDialogButtonClick matches to retry the terms request; only the terms
     * network error dialog passes it.
     */
    private static final String DIALOG_BUTTON_RETRY_INSURANCE_POLICY_INFO = "dialog_button_retry_insurance_policy_info";

    public static final String EXTRA_PACKAGE_TYPE = "extra_package_type";

    public static final String EXTRA_CART_ID = "extra_cart_id";
    public static final String EXTRA_ORDER_NUMBER = "extra_order_number";

    private InsurancePackageName mPackageType;

    private EmptyView mEmptyView;
    private TermsWebView mWebView;
    private TermsBean mPoliceInfo;
    /**
     * Null until the PDF request succeeds or saved state restores it; openPolicyPdf treats null as
     * the signal to ask the server first.
     */
    private String mUrlPolicyConditionPdf;
    private String mCardId;
    private String mOrderNumber;
    /**
     * Id returned by DownloadManager.enqueue; the receiver opens the file only for a completion
     * broadcast that carries this id.
     */
    private long mDownloadReference;

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.order_insurance_policy_ac_actionbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        // The subtitle is set only when the package type extra is present.
        InsurancePackageName packageName = (InsurancePackageName) getSerializableExtra(EXTRA_PACKAGE_TYPE);
        if (null != packageName) {
            toolBar.setSubTitle(getString(packageName.getName()));
        }

        return toolBar;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        Bundle extras = getIntent().getExtras();

        // Without extras the activity shows an error and closes before any field is read.
        if (null == extras) {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mPackageType = (InsurancePackageName) getSerializableExtra(EXTRA_PACKAGE_TYPE);
        mCardId = extras.getString(EXTRA_CART_ID, null);
        mOrderNumber = extras.getString(EXTRA_ORDER_NUMBER, null);

        // The package type extra must be present here, because its name starts the cache key; the
        // partner value is appended with no separator.
        String key = mPackageType.name() + Environment.getPartner();
        mPoliceInfo = (TermsBean) DatabaseFactory.INSTANCE.getObject(key, TermsBean.class);
    }

    /**
     * True when there were no terms to show; it selects full-screen progress and the inline error
     * view, rather than toolbar progress and error dialogs.
     */
    private boolean mIsEmptyCache;

    @Override
    protected void onInitView() {
        super.onInitView();

        Button butDetails = findViewById(R.id.order_insurance_policy_ac_button_terms);
        Button butPdf = findViewById(R.id.order_insurance_policy_ac_button_details_pdf);
        mWebView = findViewById(R.id.order_insurance_policy_ac_webview);
        mEmptyView = findViewById(R.id.order_insurance_policy_ac_empty_view);

        mEmptyView.setViews(butDetails, findViewById(R.id.order_insurance_policy_ac_container_button));
        // The empty view's button reruns the full server load, the same path taken on start.
        mEmptyView.setOnButtonClickListener(v -> loadDataFromService());

        // The PDF button needs both ids because loadUrlPoliceConditionPdf builds its request from
        // them.
        butPdf.setVisibility((mCardId == null || mOrderNumber == null) ? View.GONE : View.VISIBLE);
        butDetails.setOnClickListener(this);
        butPdf.setOnClickListener(this);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Recomputed on each redraw, so after one successful load, later errors are shown in
        // dialogs over the existing terms.
        mIsEmptyCache = (null == mPoliceInfo);

        if (null != mPoliceInfo) {
            mEmptyView.setMode(EmptyView.MODE.NONE);

            // A null base URL and history URL render the stored HTML as a standalone page.
            mWebView.loadDataWithBaseURL(null, mPoliceInfo.getText(), "text/html; charset=UTF-8",
                    "UTF-8", null);
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Always true, so cached terms appear first and are then replaced by the server copy.
        return true;
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();

        loadInsurancePoliceInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(EXTRA_INSTANCE_URL_PDF, mUrlPolicyConditionPdf);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        mUrlPolicyConditionPdf = savedInstanceState.getString(EXTRA_INSTANCE_URL_PDF);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_insurance_policy_ac;
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getInsurancePolicyRequest(), new OnResponseListenerVolley<TermsBean, CommonUnknownError>() {
            @Override
            public void onSuccess(TermsBean data) {
                mPoliceInfo = data;
                updateViewFromSource();

                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                removeProgress();

                // With nothing on screen, the error replaces the content; otherwise the cached
                // terms stay visible and a dialog reports the error.
                if (mIsEmptyCache) {
                    mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                } else {
                    showDataErrorDialog(error.getMessage(), TAG);
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgress();

                if (mIsEmptyCache) {
                    mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                } else {
                    // Passes the retry tag, so the dialog's button comes back to
                    // loadInsurancePoliceInfo through onDialogButtonClick.
                    showInternetErrorDialog(DIALOG_BUTTON_RETRY_INSURANCE_POLICY_INFO, TAG);
                }
            }
        });

        addRequest(VolleyManager.INSTANCE.getInsurancePolicyPdfRequest(),
                new OnResponseListenerVolley<String, InsurancePolicePdfError>() {
                    @Override
                    public void onSuccess(String data) {
                        removeProgress();
                        // Stored so that later taps on the PDF button skip the request and go
                        // straight to the download.
                        mUrlPolicyConditionPdf = data;
                        try {
                            startLoadPdf(mUrlPolicyConditionPdf);
                        } catch (Exception e) {
                            // Setting up the download threw, so the URL is passed to whatever app
                            // handles it.
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(mUrlPolicyConditionPdf)));
                        }
                    }

                    @Override
                    public void onDataError(InsurancePolicePdfError error) {
                        removeProgress();
                        showDataErrorDialog(error.getMessage(), TAG);
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        removeProgress();
                        // This dialog carries no retry tag, so the user retries by tapping the PDF
                        // button again.
                        showInternetErrorDialog(TAG);
                    }
                });
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle arg) {
        super.onDialogButtonClick(tag, arg);

        if (DIALOG_BUTTON_RETRY_INSURANCE_POLICY_INFO.equals(tag)) {
            loadInsurancePoliceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_insurance_policy_ac_button_terms:
                startInsurancePolicyDetails();
                break;

            case R.id.order_insurance_policy_ac_button_details_pdf:
                openPolicyPdf();
                break;
        }
    }

    protected void startInsurancePolicyDetails() {
        startActivity(new Intent(this, TermsActivity.class)
                .putExtra("extra_rules_flight_is_show_insurance_policy", true));
    }

    protected void openPolicyPdf() {
        // A null URL triggers the request; its success handler then starts the same download.
        if (mUrlPolicyConditionPdf == null) {
            loadUrlPoliceConditionPdf();
        } else {
            try {
                startLoadPdf(mUrlPolicyConditionPdf);
            } catch (Exception e) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(mUrlPolicyConditionPdf)));
            }
        }
    }

    private void loadInsurancePoliceInfo() {
        // Uses full-screen progress only while nothing is displayed, so existing terms stay
        // readable during a refresh.
        setProgressMode((mIsEmptyCache) ? ProgressMode.FULL_SCREEN : ProgressMode.TOOLBAR);
        VolleyManager.INSTANCE.getInsurancePolicyRequest().request(getParam());
    }

    protected void loadUrlPoliceConditionPdf() {
        setProgressMode(ProgressMode.FULL_SCREEN);
        // Sends the device language, cart id and order number.
        VolleyManager.INSTANCE.getInsurancePolicyPdfRequest().request(
                new InsurancePolicyPdfParams(App.Companion.getInstance().getDeviceData().getLanguageString(), mCardId, mOrderNumber));
    }

    protected InsurancePolicyParams getParam() {
        return new InsurancePolicyParams(mPackageType);
    }

    protected InsurancePackageName getPackageType() {
        return mPackageType;
    }

    /**
     * Starts a DownloadManager job for the URL. It shows a notification when the job completes and
     * saves to the order's file in Downloads. Exceptions thrown here go to the caller's fallback
     * that opens the URL.
     */
    protected void startLoadPdf(String url) throws Exception {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(getString(R.string.button_insurance_policy_pdf));

        File file = getFile();
        // An earlier download for the same order is deleted first, so the new job writes to the
        // same path.
        if (file.exists()) {
            file.delete();
        }

        request.setDestinationUri(Uri.fromFile(file));

        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mDownloadReference = manager.enqueue(request);

        // Registered after the job is queued; the receiver unregisters itself when it receives a
        // completion broadcast.
        registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void openPdf() throws Exception {
        File file = getFile();
        if (!file.isDirectory()) {
            file.mkdir();
        }

        // Asks a PDF viewer to open the downloaded file through a file Uri; if starting it throws,
        // the receiver falls back to the remote URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        startActivity(intent);
    }

    /**
     * Builds the path in the public Downloads directory from the order number; any failure is
     * rethrown as a plain Exception, which every caller answers with the URL fallback.
     */
    private File getFile() throws Exception {
        try {
            String pdfFile = FILE_PDF_NAME_PREFIX + mOrderNumber + ".pdf";
            return new File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOWNLOADS) + "/" + pdfFile);
        } catch (Exception e) {
            throw new Exception();
        }
    }

    private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the broadcast carries no download id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (mDownloadReference == referenceId) {
                try {
                    openPdf();
                } catch (Exception e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse(mUrlPolicyConditionPdf)));
                }
            }
            // Runs for any completion broadcast, whichever download it belongs to, so the receiver
            // handles only the first broadcast after registration.
            context.unregisterReceiver(this);
        }
    };
}
