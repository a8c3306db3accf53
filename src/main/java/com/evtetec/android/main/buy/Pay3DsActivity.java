/*
 * Runs a card 3-D Secure check in a web view and turns its outcome into this activity's result.
 * The launching intent's extras supply either the v1 inputs (navigation URL, mdOrder, PaReq) or a
 * serialized v2 block, and start3dsFlow uses them to load the first page. When the web view
 * reports authorization with md and paRes, a finish request is sent. Its response either maps an
 * error code to a status, loads another challenge page, or triggers a state query whose answer
 * sets the final status. Most outcomes end in startOrderWithOkStatus or startOrder, both of which
 * set RESULT_OK and finish. finish3dsFullError carries a finish error over to the state listener.
 */
package com.evtetec.android.main.buy;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderPayment;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.beans.d3s.Finish3DsResult;
import com.evtetec.android.main.buy.beans.d3s.State3DsBean;
import com.evtetec.android.main.buy.beans.d3s.ThreedsV2Data;
import com.evtetec.android.main.buy.utils.Secure3DWebView;
import com.evtetec.android.main.flights.searchAnimationScreen.FlightsGameViewProgress;
import com.evtetec.android.main.flights.thankYouPage.TYPStatus;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.requests.params.Finish3DsParams;
import com.evtetec.android.network.requests.params.State3DsParams;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.TrustManagerFactory;

public class Pay3DsActivity extends
        VolleyActivity {

    /**
     * Key of a boolean extra read in loadDataFromExtras; it defaults to false when the caller
     * leaves it out.
     */
    public final static String EXTRAS_KEY_IS_FLIGHTS_MAKE_ORDER = "extras_key_is_flights_make_order";

    /**
     * Tags that identify which dialog a click came from; onDialogButtonClick switches on these
     * exact strings, so a changed value must be changed in both places.
     */
    private static final String DIALOG_TAG_CANCEL_3DS = "dialog_tag_cancel_3ds";
    private static final String DIALOG_TAG_INTERNET_ERROR = "dialog_tag_internet_error";
    private static final String DIALOG_TAG_NEED_CHANGE_CARD = "dialog_tag_need_change_card";
    private static final String DIALOG_TAG_RELOAD_STATE_3DS = "dialog_tag_reload_state_3ds";
    private static final String DIALOG_TAG_TERM_URL_REQUEST_ERROR = "dialog_tag_term_url_request_error";
    private static final String DIALOG_TAG_STATE_ERROR = "dialog_tag_state_error";
    private static final String DIALOG_TAG_RELOAD_TERM_URL = "dialog_tag_reload_term_url";

    /**
     * Keys of the input extras read in loadDataFromExtras, except EXTRA_NEED_CHANGE_CARD, which
     * this activity writes into its own result intent.
     */
    public static final String EXTRA_NAVIGATION_URL = "extra_navigation_url";
    public static final String EXTRA_MD_ORDER = "extra_md_order";
    public static final String EXTRA_PA_REQ = "extra_pa_req";
    public static final String EXTRA_INVOICE_NUMBER = "extra_invoice_number";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_NEED_CHANGE_CARD = "extra_need_change_card";

    /**
     * Key of a Serializable ThreedsV2Data extra; when it is present the v2 flow is used instead of
     * the v1 fields.
     */
    public static final String EXTRA_THREEDS_V2_DATA = "threeds_v2_data";

    public static final int REQUEST_CODE= 651;


    private static final String SUB_CERTIFICATE = "sub";
    private static final String ROOT_CERTIFICATE = "root";

    /**
     * Web view that shows the bank pages and reports back through the listener set in onInitView.
     */
    private Secure3DWebView webView;
    private String navigationUrl;
    /**
     * Order identifier from the extras; it is passed to every web view load and to the state
     * query, so it must stay the same for the whole flow.
     */
    private String mdOrder;
    private String paReq;
    private String invoiceNumber;
    private boolean isFlightsMakeOrder;
    /**
     * Passed as the last argument of both initial web view loads in start3dsFlow.
     */
    private String termUrl = "https://www.google.com/";
    private AtomicBoolean paymentProcessed = new AtomicBoolean(false);

    /**
     * Finish error with a non-null code, stored by the finish listener; the state listener checks
     * it first when deciding between the normal-state table and the error table.
     */
    private BaseDeserializerError<Finish3DsError> finish3dsFullError;
    /**
     * Null for the v1 flow; when set, start3dsFlow loads the ACS page from its URL and CReq.
     */
    private ThreedsV2Data threedsV2Data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        // Uses an arrow home button and a fixed title; the toolbar is returned to the base class.
        PseudoToolBar toolBar = findViewById(R.id.pay_3ds_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_pay_3ds);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The listener must be attached before start3dsFlow runs below, otherwise callbacks from
        // the first page load would have nowhere to go.
        webView = findViewById(R.id.pay_3ds_ac_webview);
        webView.setListener(new Secure3DWebView.Listener() {
            @Override
            public void onAuthorizationSucceed(String md, String paRes) {
                // Stops the page from loading further once the bank has returned its result, so
                // the web view does not keep navigating while the finish request runs.
                webView.stopLoading();
                // Both progress views stay visible until the activity finishes or the web view
                // loads another page.
                findViewById(R.id.pay_3ds_ac_game_progress).setVisibility(View.VISIBLE);
                findViewById(R.id.pay_3ds_ac_progress).setVisibility(View.VISIBLE);
                // paRes may be null; requestFinish3Ds then sends md alone.
                requestFinish3Ds(md, paRes);
            }

            @Override
            public void onReceivedSslError(SslError error) {
                // Any reported SSL error ends the flow at once with ERROR_PAYMENT instead of
                // letting the page continue.
                if (error != null) {
                    startOrderWithOkStatus(new Intent(), TYPStatus.ERROR_PAYMENT.name());
                }
            }

            @Override
            public void setCRes(String cRes) {

            }

            @Override
            public void onFinishLoading(String invoceNumber, String navigateUrl) {

            }

            @Override
            public void onShouldInterceptRequest(String url, String method){

            }

            @Override
            public void shouldOverrideUrlLoading(Uri uri, String method) {

            }
        });


        // Starts the first load with the fields read from the extras, so loadDataFromExtras must
        // have filled them before this point.
        start3dsFlow();
        ((FlightsGameViewProgress) findViewById(R.id.pay_3ds_ac_game_progress)).setProgress(1);
    }

    /**
     * Builds a TrustManagerFactory that trusts the bundled sub and root CA certificates.
     *
     * @return TrustManagerFactory
     * @throws Exception if the certificates can't be loaded
     */
    private TrustManagerFactory initTrustStore() throws Exception {
        try {
            // Load Sub CA Certificate
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate subCerti = cf.generateCertificate(this.readPemCert(SUB_CERTIFICATE));

            // Load Root CA Certificate
            Certificate rootCerti = cf.generateCertificate(this.readPemCert(ROOT_CERTIFICATE));

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Create an empty key-store
            keyStore.load(null, null);
            // add trust cert to key-store
            keyStore.setCertificateEntry(SUB_CERTIFICATE, subCerti);
            keyStore.setCertificateEntry(ROOT_CERTIFICATE, rootCerti);

            TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Add to trust
            tmf.init(keyStore);
            return tmf;
        } catch (Exception e) {
            throw new Exception("Error during TrustManagerFactory initialization");
        }
    }

    /**
     * Reads the raw PEM certificate with the given name and returns its decoded content.
     *
     * @return InputStream
     */
    private InputStream readPemCert(String certificateTypeName) {
        String pem = this.getPemAsString(certificateTypeName);
        return fromPem(pem);
    }

    /**
     * Reads the raw resource with the given name as a string.
     *
     * @return String
     */
    private String getPemAsString(String certificateTypeName) {
        int certId = getResources().getIdentifier(certificateTypeName, "raw", getPackageName());
        InputStream is = getResources().openRawResource(certId);
        StringBuilder sb = new StringBuilder();
        int i;
        try {
            try (Reader reader = new BufferedReader(new InputStreamReader(is, Charset.forName(StandardCharsets.UTF_8.name())))) {
                while ((i = reader.read()) != -1) {
                    sb.append((char) i);
                }
            }
        } catch (IOException e) {
            Log.d("WEB_VIEW_EXAMPLE", "read pem error");
        }
        return sb.toString();
    }

    /**
     * To process the Pem.
     *
     * @return InputStream
     */
    private InputStream fromPem(String pem) {
        return fromBase64String(pemKeyContent(pem));
    }

    /**
     * Strips line breaks and PEM header/footer lines, leaving the Base64 content.
     *
     * @return String
     */
    private String pemKeyContent(String pem) {
        return pem
                .replace("\\s+", "")
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("-----BEGIN CERTIFICATE-----", "")
                .replace("-----END CERTIFICATE-----", "");
    }

    /**
     * To process Base64 String conversion.
     *
     * @return InputStream
     */
    private InputStream fromBase64String(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        return new ByteArrayInputStream(bytes);
    }

    private void sendEventToAnalytics() {
        HashMap<String, Object> params = GTMMakeOrderPayment.payClickParams;

        params.remove("flight_direction");
        params.remove("flight_type");
        params.remove("travelers_quantity");
        params.remove("total_travelers_quantity");
        params.remove("service_class");
        params.remove("time");
        params.remove("airlines");
        params.remove("order_status");
        params.remove("checkin");
        params.remove("cancellation_insurance");
        params.remove("duration_insurance");
        params.remove("travel_insurance");
        params.remove("flight_direction1");
        params.remove("flight_direction2");
        params.remove("flight_direction3");
        params.remove("flight_direction4");
        params.remove("departure_date1");
        params.remove("departure_date2");
        params.remove("departure_date3");
        params.remove("departure_date4");
        params.remove("search_currency");

        params.put("order_number", invoiceNumber);
        params.put("eventType", "openScreen");
        params.put("screenName", "ConfirmationAvia");

        SessionManager.sendAppMetricaAnalytics("Авиа. Оплата заказа. Открытие сторонних способов", params);
    }

    private void start3dsFlow() {
        // Chooses the flow by whether v2 data was passed, not by whether the v1 fields are filled.
        if (threedsV2Data != null) {
            // Both the ACS URL and the CReq are needed for the POST load; if either is null
            // nothing is loaded and the screen shows only the empty web view.
            if (threedsV2Data.getAcsUrl() != null && threedsV2Data.getCreq() != null) {
                webView.loadWithPostRedirectType(threedsV2Data.getAcsUrl(), mdOrder,
                        threedsV2Data.getCreq(), termUrl);
            }
        } else {
            // v1 path: loads the navigation URL with mdOrder and PaReq, any of which may be null
            // if the caller left the extra out.
            webView.load(navigationUrl, mdOrder, paReq, termUrl);
        }
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Each field keeps the value from the launching intent for the activity's lifetime;
        // nothing else in this class writes them.
        isFlightsMakeOrder = getBooleanExtra(EXTRAS_KEY_IS_FLIGHTS_MAKE_ORDER, false);
        navigationUrl = getStringExtra(EXTRA_NAVIGATION_URL);
        mdOrder = getStringExtra(EXTRA_MD_ORDER);
        paReq = getStringExtraUnsafe(EXTRA_PA_REQ);
        invoiceNumber = getStringExtra(EXTRA_INVOICE_NUMBER);
        // The cast fails with ClassCastException if the extra under this key holds any other
        // Serializable type.
        threedsV2Data = (ThreedsV2Data) getSerializableExtraUnsafe(EXTRA_THREEDS_V2_DATA);
    }

    /**
     * Asks the server for the payment state by mdOrder and invoiceNumber; the answer arrives in
     * the State3DsRequest listener registered in initRequests.
     */
    private void request3DsState() {
        State3DsParams params = new State3DsParams();
        params.setMdOrder(mdOrder);
        params.setInvoiceNumber(invoiceNumber);
        VolleyManager.INSTANCE.getState3DsRequest().requestPost(params);
    }

    /**
     * Sends md and optional paRes from the web view; the answer arrives in the Finish3DsRequest
     * listener registered in initRequests.
     */
    private void requestFinish3Ds(String md, String paRes) {
        Finish3DsParams params = new Finish3DsParams();

        // PaRes is only set when the web view supplied one, so a null value is left out rather
        // than sent as null.
        if (paRes != null) {
            params.setPaRes(paRes);
        }

        params.setMd(md);
        VolleyManager.INSTANCE.getFinish3DsRequest().request(params);
    }

    /**
     * Binds one listener to each of the two requests; requestFinish3Ds and request3DsState only
     * send, and all decisions happen in these callbacks.
     */
    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getFinish3DsRequest(), new OnResponseListenerDeserialization<Finish3DsResult, Finish3DsError>() {

            @Override
            public void onSuccess(Finish3DsResult finish3DsResult) {
                // SUCCESS_PAYMENT is the default and stays only when the result carries no error
                // state.
                String status = TYPStatus.SUCCESS_PAYMENT.name();

                if (finish3DsResult.getErrorState() != null) {
                    // Each listed error maps to the TYPStatus of the same name, except
                    // WRONG_CARDDATA to WRONG_CARD_DATA and INVALID_REQUEST to
                    // INVALID_REQUEST_PAYMENT; any other value gives ERROR_PAYMENT. For example,
                    // AMOUNT_EXCEEDED finishes with status AMOUNT_EXCEEDED.
                    switch (finish3DsResult.getErrorState()) {

                        case PRICE_CHANGED: {
                            status = TYPStatus.PRICE_CHANGED.name();
                            break;
                        }
                        case THREEDS_ERROR: {
                            status = TYPStatus.THREEDS_ERROR.name();
                            break;
                        }
                        case CANT_BLOCK_MONEY_NOT_ENOUGH: {
                            status = TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH.name();
                            break;
                        }
                        case CANT_BLOCK_MONEY: {
                            status = TYPStatus.CANT_BLOCK_MONEY.name();
                            break;
                        }
                        case ISSUER_FAIL: {
                            status = TYPStatus.ISSUER_FAIL.name();
                            break;
                        }
                        case AMOUNT_EXCEEDED: {
                            status = TYPStatus.AMOUNT_EXCEEDED.name();
                            break;
                        }
                        case WRONG_CARDDATA: {
                            status = TYPStatus.WRONG_CARD_DATA.name();
                            break;
                        }
                        case EXPIRED: {
                            status = TYPStatus.EXPIRED.name();
                            break;
                        }
                        case INTERNAL_SERVER_ERROR: {
                            status = TYPStatus.INTERNAL_SERVER_ERROR.name();
                            break;
                        }
                        case UNKNOWN_PAYMENT_STATE: {
                            status = TYPStatus.UNKNOWN_PAYMENT_STATE.name();
                            break;
                        }
                        case INVALID_3DS_AUTHENTICATION: {
                            status = TYPStatus.INVALID_3DS_AUTHENTICATION.name();
                            break;
                        }
                        case THREEDS_ISSUER_FAIL: {
                            status = TYPStatus.THREEDS_ISSUER_FAIL.name();
                            break;
                        }
                        case INVALID_REQUEST: {
                            status = TYPStatus.INVALID_REQUEST_PAYMENT.name();
                            break;
                        }
                        default: {
                            status = TYPStatus.ERROR_PAYMENT.name();
                            break;
                        }
                    }

                    // An error state always ends the screen here, without asking the state
                    // endpoint.
                    startOrderWithOkStatus(new Intent(), status);
                } else {
                    // With no error state, an invoice state equal to the literal WaitingPayment
                    // loads the returned navigate URL with the new CReq and the same mdOrder, so
                    // another authorization callback and finish request follow. Any other invoice
                    // state, including null, goes to the state query.
                    if ("WaitingPayment".equals(finish3DsResult.getInvoiceState())) {
                        webView.loadNav(finish3DsResult.getNavigateUrl(), mdOrder, finish3DsResult.getCReq());
                    } else {
                        request3DsState();
                    }
                }

                // Runs on every success path, so SUCCESS_PAYMENT is recorded even when the flow
                // goes on to another page or to the state query.
                DataForAnalytics.INSTANCE.getOrderStatus().put("order_status", status);
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> finish3DsError) {
                // A null error code carries no usable status, so the state endpoint is asked
                // instead.
                if (finish3DsError.getError() != null) {
                    // Stored so the state listener would see this error, though the branch below
                    // finishes the screen straight away.
                    finish3dsFullError = finish3DsError;
                    String status = TYPStatus.ERROR_PAYMENT.name();

                    // Uses the same mapping as the success path: WRONG_CARDDATA becomes
                    // WRONG_CARD_DATA, INVALID_REQUEST becomes INVALID_REQUEST_PAYMENT, and
                    // unlisted codes stay ERROR_PAYMENT.
                    switch(finish3DsError.getError()) {

                        case PRICE_CHANGED: {
                            status = TYPStatus.PRICE_CHANGED.name();
                            break;
                        }
                        case THREEDS_ERROR: {
                            status = TYPStatus.THREEDS_ERROR.name();
                            break;
                        }
                        case CANT_BLOCK_MONEY_NOT_ENOUGH: {
                            status = TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH.name();
                            break;
                        }
                        case CANT_BLOCK_MONEY: {
                            status = TYPStatus.CANT_BLOCK_MONEY.name();
                            break;
                        }
                        case ISSUER_FAIL: {
                            status = TYPStatus.ISSUER_FAIL.name();
                            break;
                        }
                        case AMOUNT_EXCEEDED: {
                            status = TYPStatus.AMOUNT_EXCEEDED.name();
                            break;
                        }
                        case WRONG_CARDDATA: {
                            status = TYPStatus.WRONG_CARD_DATA.name();
                            break;
                        }
                        case EXPIRED: {
                            status = TYPStatus.EXPIRED.name();
                            break;
                        }
                        case INTERNAL_SERVER_ERROR: {
                            status = TYPStatus.INTERNAL_SERVER_ERROR.name();
                            break;
                        }
                        case UNKNOWN_PAYMENT_STATE: {
                            status = TYPStatus.UNKNOWN_PAYMENT_STATE.name();
                            break;
                        }
                        case INVALID_3DS_AUTHENTICATION: {
                            status = TYPStatus.INVALID_3DS_AUTHENTICATION.name();
                            break;
                        }
                        case THREEDS_ISSUER_FAIL: {
                            status = TYPStatus.THREEDS_ISSUER_FAIL.name();
                            break;
                        }
                        case INVALID_REQUEST: {
                            status = TYPStatus.INVALID_REQUEST_PAYMENT.name();
                            break;
                        }
                        default: {
                            status = TYPStatus.ERROR_PAYMENT.name();
                            break;
                        }

                    }
                    startOrderWithOkStatus(new Intent(), status);
                } else {
                    request3DsState();
                }
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // The screen stays open behind the dialog; clicking it closes the activity through
                // startOrder with no status extras.
                showInternetErrorDialog(DIALOG_TAG_INTERNET_ERROR);
            }
        });

        addRequest(VolleyManager.INSTANCE.getState3DsRequest(), new OnResponseListenerVolley<State3DsBean, Finish3DsError>() {
            @Override
            public void onSuccess(State3DsBean response) {
                // ERROR_PAYMENT is kept for any state or error not matched by the switches below.
                String status = TYPStatus.ERROR_PAYMENT.name();

                // The normal-state table is used only when there is neither a stored finish error
                // nor an error inside the state response.
                if (finish3dsFullError == null && response.getErrorFromData() == null) {
                    // Four states map to IN_PROGRESS and four to SUCCESS_PAYMENT; any other state
                    // keeps ERROR_PAYMENT. For example, Paid gives SUCCESS_PAYMENT and
                    // QrCodeCreated gives IN_PROGRESS.
                    switch (response.getState()) {

                        case ManualMode:
                        case MoneyBlockedFraud:
                        case QrCodeCreated:
                        case UnknownMoneyBlockResult:
                            status = TYPStatus.IN_PROGRESS.name();
                            break;
                        case MoneyBlocked:
                        case MoneyCaptured:
                        case MoneyGuaranteed:
                        case Paid:
                            status = TYPStatus.SUCCESS_PAYMENT.name();
                            break;
                    }
                    startOrderWithOkStatus(new Intent(), status);
                } else {
                    // finish3dsFullError is only stored after its code was seen non-null, and this
                    // branch runs only when it or the response error is set, so one of the two
                    // supplies the code.
                    Finish3DsError finishError = finish3dsFullError != null ? finish3dsFullError.getError() : null;

                    // An error in the state response takes precedence over the stored finish
                    // error. For example, a stored THREEDS_ERROR and a response error EXPIRED give
                    // status EXPIRED.
                    finishError = response.getErrorFromData() != null ? response.getErrorFromData() : finishError;

                    // Same mapping as the finish listener, plus PAY_IN_PROGRESS, which maps to the
                    // status of the same name.
                    switch (finishError) {
                        case PRICE_CHANGED: {
                            status = TYPStatus.PRICE_CHANGED.name();
                            break;
                        }
                        case THREEDS_ERROR: {
                            status = TYPStatus.THREEDS_ERROR.name();
                            break;
                        }
                        case CANT_BLOCK_MONEY_NOT_ENOUGH: {
                            status = TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH.name();
                            break;
                        }
                        case CANT_BLOCK_MONEY: {
                            status = TYPStatus.CANT_BLOCK_MONEY.name();
                            break;
                        }
                        case ISSUER_FAIL: {
                            status = TYPStatus.ISSUER_FAIL.name();
                            break;
                        }
                        case AMOUNT_EXCEEDED: {
                            status = TYPStatus.AMOUNT_EXCEEDED.name();
                            break;
                        }
                        case WRONG_CARDDATA: {
                            status = TYPStatus.WRONG_CARD_DATA.name();
                            break;
                        }
                        case EXPIRED: {
                            status = TYPStatus.EXPIRED.name();
                            break;
                        }
                        case INTERNAL_SERVER_ERROR: {
                            status = TYPStatus.INTERNAL_SERVER_ERROR.name();
                            break;
                        }
                        case UNKNOWN_PAYMENT_STATE: {
                            status = TYPStatus.UNKNOWN_PAYMENT_STATE.name();
                            break;
                        }
                        case INVALID_3DS_AUTHENTICATION: {
                            status = TYPStatus.INVALID_3DS_AUTHENTICATION.name();
                            break;
                        }
                        case THREEDS_ISSUER_FAIL: {
                            status = TYPStatus.THREEDS_ISSUER_FAIL.name();
                            break;
                        }
                        case INVALID_REQUEST: {
                            status = TYPStatus.INVALID_REQUEST_PAYMENT.name();
                            break;
                        }
                        case PAY_IN_PROGRESS: {
                            status = TYPStatus.PAY_IN_PROGRESS.name();
                            break;
                        }
                        default: {
                            status = TYPStatus.ERROR_PAYMENT.name();
                            break;
                        }
                    }
                    startOrderWithOkStatus(new Intent(), status);
                }
            }

            @Override
            public void onDataError(Finish3DsError finish3DsError) {
                // This switch has no default, so any code not listed keeps ERROR_PAYMENT.
                String status = TYPStatus.ERROR_PAYMENT.name();

                switch (finish3DsError) {
                    case PRICE_CHANGED: {
                        status = TYPStatus.PRICE_CHANGED.name();
                        break;
                    }
                    case THREEDS_ERROR: {
                        status = TYPStatus.THREEDS_ERROR.name();
                        break;
                    }
                    case CANT_BLOCK_MONEY_NOT_ENOUGH: {
                        status = TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH.name();
                        break;
                    }
                    case CANT_BLOCK_MONEY: {
                        status = TYPStatus.CANT_BLOCK_MONEY.name();
                        break;
                    }
                    case ISSUER_FAIL: {
                        status = TYPStatus.ISSUER_FAIL.name();
                        break;
                    }
                    case AMOUNT_EXCEEDED: {
                        status = TYPStatus.AMOUNT_EXCEEDED.name();
                        break;
                    }
                    case WRONG_CARDDATA: {
                        status = TYPStatus.WRONG_CARD_DATA.name();
                        break;
                    }
                    case EXPIRED: {
                        status = TYPStatus.EXPIRED.name();
                        break;
                    }
                    case INTERNAL_SERVER_ERROR: {
                        status = TYPStatus.INTERNAL_SERVER_ERROR.name();
                        break;
                    }
                    case UNKNOWN_PAYMENT_STATE: {
                        status = TYPStatus.UNKNOWN_PAYMENT_STATE.name();
                        break;
                    }
                    case INVALID_3DS_AUTHENTICATION: {
                        status = TYPStatus.INVALID_3DS_AUTHENTICATION.name();
                        break;
                    }
                    case THREEDS_ISSUER_FAIL: {
                        status = TYPStatus.THREEDS_ISSUER_FAIL.name();
                        break;
                    }
                    case INVALID_REQUEST: {
                        status = TYPStatus.INVALID_REQUEST_PAYMENT.name();
                        break;
                    }
                    case PAY_IN_PROGRESS: {
                        status = TYPStatus.PAY_IN_PROGRESS.name();
                        break;
                    }
                }
                startOrderWithOkStatus(new Intent(), status);
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // Unlike the finish request, a network failure here ends the flow at once with
                // ERROR_PAYMENT rather than showing a dialog.
                startOrderWithOkStatus(new Intent(), TYPStatus.ERROR_PAYMENT.name());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; a warning dialog is shown, and a click tagged
        // DIALOG_TAG_CANCEL_3DS reaches onDialogButtonClick, which closes it.
        showActionWarningDialog(R.string.message_pay_3ds_cancel, R.string.button_ok, DIALOG_TAG_CANCEL_3DS,
                R.string.button_cancel, "");
    }

    @Override
    protected void onDialogButtonClick(String viewTag, Bundle bundle) {
        super.onDialogButtonClick(viewTag, bundle);
        // Tags not listed, such as the empty tag given to the back-press dialog's second button,
        // fall through and leave the screen open.
        switch (viewTag) {
            // Cancel, network, term URL and state errors all close with a bare RESULT_OK, which
            // the caller can tell apart only by the missing 3DS extras.
            case DIALOG_TAG_CANCEL_3DS:
                startOrder(new Intent());
                break;
            case DIALOG_TAG_INTERNET_ERROR:
                startOrder(new Intent());
                break;
            case DIALOG_TAG_NEED_CHANGE_CARD:
                Intent intent = new Intent();
                // The only dialog outcome that puts an extra in the result, telling the caller to
                // let the user pick another card.
                intent.putExtra(EXTRA_NEED_CHANGE_CARD, true);
                startOrder(intent);
                break;
            case DIALOG_TAG_RELOAD_STATE_3DS:
                // Repeats the state query and keeps the screen open; its answer is handled by the
                // state listener as before.
                request3DsState();
                break;
            case DIALOG_TAG_TERM_URL_REQUEST_ERROR:
                startOrder(new Intent());
                break;
            case DIALOG_TAG_STATE_ERROR:
                startOrder(new Intent());
                break;


        }
    }

    /**
     * Sets RESULT_OK with the given intent, without the 3DS flag or status, then closes the
     * activity.
     */
    private void startOrder(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds a true flag and a TYPStatus name under fixed keys that the caller reads from the
     * result; the result code is RESULT_OK even for failed payments, so the status extra carries
     * the outcome.
     */
    private void startOrderWithOkStatus(Intent intent, String status) {
        intent.putExtra("extras_key_ok_3ds", true);
        intent.putExtra("extras_key_ok_3ds_status", status);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean initOpenScreenEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the toolbar, web view and both progress views looked up by id in
        // this class.
        return R.layout.pay_3ds_ac;
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the 3DSecure analytics state after the base class teardown, whether the flow
        // finished or was abandoned.
        GTM.INSTANCE.get3DSecure().cleanup();
    }
}
