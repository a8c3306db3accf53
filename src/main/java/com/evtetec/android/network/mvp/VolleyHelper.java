/*
 * Holds the one Volley RequestQueue and a registry of request objects grouped by model tag. init
 * must run before any request is queued: it installs a TrustSocketFactory as the
 * HttpsURLConnection default and builds the queue on it. The typed getters each return the one
 * registered instance of a request class for a model tag, creating and registering it on first
 * use. BaseRequest enqueues through addToRequestQueue with its modelTag as the Volley tag.
 * cancelRequestsForModel and deleteRequestsForModel use that tag to stop pending calls, and the
 * latter also forgets the instances.
 */
package com.evtetec.android.network.mvp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.GsonHelper;
import com.evtetec.android.network.TrustSocketFactory;
import com.evtetec.android.network.mvp.requests.AvailablePaySystemRequest;
import com.evtetec.android.network.mvp.requests.AlliancesRequest;
import com.evtetec.android.network.mvp.requests.AuthorizationRequest;
import com.evtetec.android.network.mvp.requests.CalculatePriceRequest;
import com.evtetec.android.network.mvp.requests.ChangePromoCodeStateRequest;
import com.evtetec.android.network.mvp.requests.CreateCartRequest;
import com.evtetec.android.network.mvp.requests.CreateOrderWithCashRequest;
import com.evtetec.android.network.mvp.requests.GetStatusForCashRequest;
import com.evtetec.android.network.mvp.requests.GetStatusCartRequest;
import com.evtetec.android.network.mvp.requests.PayInvoiceRequest;
import com.evtetec.android.network.mvp.requests.ProfileCorporatorRequest;
import com.evtetec.android.network.mvp.requests.FlightsMakeOrderRequest;
import com.evtetec.android.network.mvp.requests.GraphPricesCalendarRequest;
import com.evtetec.android.network.mvp.requests.NotebookRequest;
import com.evtetec.android.network.mvp.requests.SaveCartRequest;
import com.evtetec.android.network.mvp.requests.ServicesAvailabilityRequest;
import com.evtetec.android.network.mvp.requests.ValidateCustomerAndPassengersRequest;
import com.google.gson.Gson;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public enum VolleyHelper {

    /**
     * The single enum constant makes this a process-wide singleton shared by every BaseRequest.
     */
    INSTANCE;


    /**
     * Also used by BaseRequest.sendToLog, so both classes log under one tag.
     */
    public static final String LOG_TAG = "VolleyLog";

    /**
     * Maps a model tag to the request objects created for it; getRequestsForModelByTag lazily adds
     * an empty set for any tag it is asked about.
     */
    private final HashMap<Object, Set<BaseRequest>> activeRequests = new HashMap<>();

    /**
     * Null until init runs; addToRequestQueue depends on it.
     */
    private RequestQueue mRequestQueue;

    public void init(Context app) {
        try {
            // A failure here is only printed and the method goes on to build the queue.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TrustSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // The null first argument of HurlStack means no URL rewriting; the second makes the
            // stack open connections with TrustSocketFactory.
            mRequestQueue = Volley.newRequestQueue(app,
                    new HurlStack(null,new TrustSocketFactory()));
        } catch (KeyManagementException e) {
            e.printStackTrace();
            // On KeyManagementException the queue falls back to Volley's default stack.
            mRequestQueue = Volley.newRequestQueue(app);
        } catch (NoSuchAlgorithmException e) {
            // On NoSuchAlgorithmException the queue uses a plain HurlStack with no custom socket
            // factory.
            mRequestQueue = Volley.newRequestQueue(app,
                    new HurlStack(null));
            e.printStackTrace();
        }
    }

    public Gson getGson() {
        // Delegates to GsonHelper, so every caller shares that helper's Gson configuration.
        return GsonHelper.getGson();
    }

    private void setDebugSSLSocketFactoryAndHostnameVerifier() {

        // Builds a socket factory from the platform trust store: initializing the factory with a
        // null KeyStore selects the system default certificates.
        try {
            // Create a trust manager that validates certificate chains against the platform key store
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();

            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new java.security.SecureRandom());
            // This replaces whatever default factory init installed, for every HttpsURLConnection
            // created afterwards.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            // Create host name verifier backed by the platform verifier
            final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HostnameVerifier hostsVerifier = new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    return platformVerifier.verify(hostname, session);
                }
            };

            // Install the host verifier
            HttpsURLConnection.setDefaultHostnameVerifier(hostsVerifier);
        } catch (Exception e) {
            // Any failure is printed and swallowed; if it happens after the socket factory is set,
            // the hostname verifier stays unchanged.
            e.printStackTrace();
        }
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * Add a new request to the request queue
     */
    public final <T> void addToRequestQueue(Request<T> req, Object modelTag) {
        // The tag must be the same modelTag later passed to cancelRequestsForModel, because
        // Volley's cancelAll matches tags by equality.
        req.setTag(modelTag);
        // Throws a NullPointerException if init has not run, since the queue is still null.
        getRequestQueue().add(req);
    }

    public final void cancelRequestsForModel(String modelTag) {
        CommonUtils.logW(LOG_TAG, "Отмена запросов для модели " + modelTag);
        // Safe to call before init: without a queue there is nothing to cancel.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(modelTag);
        }
    }

    public final void deleteRequestsForModel(String modelTag) {
        // Only tags present in the registry are cancelled and removed; a tag never seen by a
        // getter or lookup cancels nothing. After removal, the next getter builds a new instance,
        // and its constructor clears that request's cached result.
        if (activeRequests.containsKey(modelTag)) {
            cancelRequestsForModel(modelTag);
            CommonUtils.logW(LOG_TAG, "Удаление из памяти запросов для модели " + modelTag);
            activeRequests.remove(modelTag);
        }
    }

    private Set<BaseRequest> getRequestsForModelByTag(String modelTag) {
        if (!activeRequests.containsKey(modelTag)) {
            // Lookups have a side effect: even getRequestByTag registers an empty set for an
            // unknown tag.
            activeRequests.put(modelTag, new HashSet<BaseRequest>());
        }
        return activeRequests.get(modelTag);
    }

    private <T extends BaseRequest> T getRequest(String modelTag, Class<T> clazz) {
        for (BaseRequest request : getRequestsForModelByTag(modelTag)) {
            // Exact class equality is used, so an instance of a subclass does not match its parent
            // class.
            if (request.getClass() == clazz) {
                return (T) request;
            }
        }
        return null;
    }

    public BaseRequest getRequestByTag(String modelTag, String tag) {
        for (BaseRequest request : getRequestsForModelByTag(modelTag)) {
            // Compares getRequestTag, the simple class name, so the tag must be the bare class
            // name without a package.
            if (request.getRequestTag().equals(tag)) {
                return request;
            }
        }
        return null;
    }

    public AuthorizationRequest getAuthorizationRequest(String modelTag) {
        AuthorizationRequest requestHolder = getRequest(modelTag, AuthorizationRequest.class);
        if (requestHolder == null) {
            requestHolder = new AuthorizationRequest(modelTag);
            // The get cannot return null here, because getRequest has just created the set for
            // this tag through getRequestsForModelByTag.
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    /**
     * Like every getter below, at most one instance per class is kept for each model tag, so
     * repeated calls share listener and builder state.
     */
    public FlightsMakeOrderRequest getFlightsMakeOrderRequest(String modelTag) {
        FlightsMakeOrderRequest requestHolder = getRequest(modelTag, FlightsMakeOrderRequest.class);
        if (requestHolder == null) {
            requestHolder = new FlightsMakeOrderRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public GraphPricesCalendarRequest getGraphPricesCalendarRequest(String modelTag) {
        GraphPricesCalendarRequest requestHolder = getRequest(modelTag, GraphPricesCalendarRequest.class);
        if (requestHolder == null) {
            requestHolder = new GraphPricesCalendarRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public NotebookRequest getNotebookRequest(String modelTag) {
        NotebookRequest requestHolder = getRequest(modelTag, NotebookRequest.class);
        if (requestHolder == null) {
            requestHolder = new NotebookRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    /**
     * Despite the method name, the instance stored and returned is a
     * ValidateCustomerAndPassengersRequest.
     */
    public ValidateCustomerAndPassengersRequest getValidateFlightsMakeOrderPassengersRequest(String modelTag) {
        ValidateCustomerAndPassengersRequest requestHolder = getRequest(modelTag, ValidateCustomerAndPassengersRequest.class);
        if (requestHolder == null) {
            requestHolder = new ValidateCustomerAndPassengersRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public AlliancesRequest getAlliancesRequest(String modelTag) {
        AlliancesRequest requestHolder = getRequest(modelTag, AlliancesRequest.class);
        if (requestHolder == null) {
            requestHolder = new AlliancesRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public ServicesAvailabilityRequest getServicesAvailabilityRequest(String modelTag) {
        ServicesAvailabilityRequest requestHolder = getRequest(modelTag, ServicesAvailabilityRequest.class);
        if (requestHolder == null) {
            requestHolder = new ServicesAvailabilityRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public CalculatePriceRequest getCalculatePriceRequest(String modelTag) {
        CalculatePriceRequest requestHolder = getRequest(modelTag, CalculatePriceRequest.class);
        if (requestHolder == null) {
            requestHolder = new CalculatePriceRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    /**
     * Returning the stored instance keeps any cached cart-save result reachable, since a new
     * instance would clear it in its constructor.
     */
    public SaveCartRequest getSaveCartRequest(String modelTag) {
        SaveCartRequest requestHolder = getRequest(modelTag, SaveCartRequest.class);
        if (requestHolder == null) {
            requestHolder = new SaveCartRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    /**
     * Returns the ChangePromoCodeStateRequest instance for this tag, shared by all callers that
     * use this tag.
     */
    public ChangePromoCodeStateRequest getChangeFlightsPromoCodeStateRequest(String modelTag) {
        ChangePromoCodeStateRequest requestHolder = getRequest(modelTag, ChangePromoCodeStateRequest.class);
        if (requestHolder == null) {
            requestHolder = new ChangePromoCodeStateRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public CreateCartRequest getCreateCartRequest(String modelTag) {
        CreateCartRequest requestHolder = getRequest(modelTag, CreateCartRequest.class);
        if (requestHolder == null) {
            requestHolder = new CreateCartRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public CreateOrderWithCashRequest getCreateOrderWithCashRequest(String modelTag) {
        CreateOrderWithCashRequest requestHolder = getRequest(modelTag, CreateOrderWithCashRequest.class);
        if (requestHolder == null) {
            requestHolder = new CreateOrderWithCashRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public GetStatusForCashRequest getGetStatusForCashRequest(String modelTag) {
        GetStatusForCashRequest requestHolder = getRequest(modelTag, GetStatusForCashRequest.class);
        if (requestHolder == null) {
            requestHolder = new GetStatusForCashRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    /**
     * The instance stored and returned is a GetStatusCartRequest.
     */
    public GetStatusCartRequest getGetStatusRequest(String modelTag) {
        GetStatusCartRequest requestHolder = getRequest(modelTag, GetStatusCartRequest.class);
        if (requestHolder == null) {
            requestHolder = new GetStatusCartRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public PayInvoiceRequest getPayInvoiceRequest(String modelTag) {
        PayInvoiceRequest requestHolder = getRequest(modelTag, PayInvoiceRequest.class);
        if (requestHolder == null) {
            requestHolder = new PayInvoiceRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    public ProfileCorporatorRequest getProfileCorporatorRequest(String modelTag) {
        ProfileCorporatorRequest requestHolder = getRequest(modelTag, ProfileCorporatorRequest.class);
        if (requestHolder == null) {
            requestHolder = new ProfileCorporatorRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

    /**
     * Unlike the other getters, this name has no get prefix, but it follows the same
     * find-or-create pattern for AvailablePaySystemRequest.
     */
    public AvailablePaySystemRequest availablePaySystemRequest(String modelTag) {
        AvailablePaySystemRequest requestHolder = getRequest(modelTag, AvailablePaySystemRequest.class);
        if (requestHolder == null) {
            requestHolder = new AvailablePaySystemRequest(modelTag);
            activeRequests.get(modelTag).add(requestHolder);
        }
        return requestHolder;
    }

}
