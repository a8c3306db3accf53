/*
 * Holds one app-wide Volley RequestQueue and hands out a shared, lazily created object for each
 * kind of backend request. init must run with a Context before anything is queued: it sets a
 * default SSL socket factory for HttpsURLConnection, then builds the queue over a HurlStack that
 * uses a TrustSocketFactory, and falls back to Volley's default stack if that factory cannot be
 * built. Each getter creates its request object on the first call and caches it in a field for the
 * life of the process, so every caller shares that one instance. Many request objects receive this
 * manager in their constructor, while others are built with no arguments. Requests are tagged when
 * they are enqueued, so callers can cancel them by tag, and a separate tag-keyed map of
 * deserializing requests can be cleared with deletePendingRequests.
 */
package com.evtetec.android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.evtetec.android.network.requests.AddPassengerRequestVolley;
import com.evtetec.android.network.requests.AvailablePaySystemRequestVolley;
import com.evtetec.android.network.requests.BonusAirlinesRequestVolley;
import com.evtetec.android.network.requests.BonusPointsRecalculateRequest;
import com.evtetec.android.network.requests.BonusPointsRequest;
import com.evtetec.android.network.requests.BuyPromoCodeRequest;
import com.evtetec.android.network.requests.CalculatePriceEntityRequest;
import com.evtetec.android.network.requests.CalculatePriceForTravelInsuranceRequest;
import com.evtetec.android.network.requests.CalculatePriceRequest;
import com.evtetec.android.network.requests.CancelCartRequestVolley;
import com.evtetec.android.network.requests.CancelOrderHotelRequestVolley;
import com.evtetec.android.network.requests.CancelOrderRequestVolley;
import com.evtetec.android.network.requests.ChangePassengerRequestVolley;
import com.evtetec.android.network.requests.ChangePasswordRequestVolley;
import com.evtetec.android.network.requests.CreateCartRequestVolley;
import com.evtetec.android.network.requests.CreatePreOrderRequestVolley;
import com.evtetec.android.network.requests.DeletePassengerRequestVolley;
import com.evtetec.android.network.requests.FareRulesRequestVolley;
import com.evtetec.android.network.requests.FareRulesTranslateRequestVolley;
import com.evtetec.android.network.requests.FlightsPromoCodeRequestVolley;
import com.evtetec.android.network.requests.GetStatusCartRequestVolley;
import com.evtetec.android.network.requests.GetTokenRequest;
import com.evtetec.android.network.requests.HideOrderRequest;
import com.evtetec.android.network.requests.HotelAgreementRequestVolley;
import com.evtetec.android.network.requests.HotelApplyDiscountRequestVolley;
import com.evtetec.android.network.requests.HotelCitiesRequestVolley;
import com.evtetec.android.network.requests.HotelDetailsRequestVolley;
import com.evtetec.android.network.requests.HotelDiscardDiscountRequestVolley;
import com.evtetec.android.network.requests.HotelListRequestVolley;
import com.evtetec.android.network.requests.HotelRepriceRequestVolley;
import com.evtetec.android.network.requests.HotelUpdatingStatusRequest;
import com.evtetec.android.network.requests.HotelsPreOrderDetailsRequestVolley;
import com.evtetec.android.network.requests.IATATermsRequestVolley;
import com.evtetec.android.network.requests.InsurancePolicyPdfRequestVolley;
import com.evtetec.android.network.requests.InsurancePolicyRequest;
import com.evtetec.android.network.requests.InsurancePolicyTermsRequestVolley;
import com.evtetec.android.network.requests.OfferDetailsRequestVolley;
import com.evtetec.android.network.requests.OfferListRequestVolley;
import com.evtetec.android.network.requests.OfferTermsRequestVolley;
import com.evtetec.android.network.requests.OrderFlightBaggageRulesRequestVolley;
import com.evtetec.android.network.requests.OrderListUpdateRequestVolley;
import com.evtetec.android.network.requests.OrderRequestVolley;
import com.evtetec.android.network.requests.OrderStatusRequestVolley;
import com.evtetec.android.network.requests.PassengerListRequestVolley;
import com.evtetec.android.network.requests.PreOrderDetailsRequestVolley;
import com.evtetec.android.network.requests.PrivacyPolicyTermsRequestVolley;
import com.evtetec.android.network.requests.PromoCitiesRequestVolley;
import com.evtetec.android.network.requests.RefundInsuranceRequestVolley;
import com.evtetec.android.network.requests.RefundInsuranceV2RequestVolley;
import com.evtetec.android.network.requests.RegisterNewUserRequestVolley;
import com.evtetec.android.network.requests.RepriceRequestVolley;
import com.evtetec.android.network.requests.SaveCartRequestVolley;
import com.evtetec.android.network.requests.SearchAirportRequestVolley;
import com.evtetec.android.network.requests.SearchFlightsGetStateRequestVolley;
import com.evtetec.android.network.requests.SearchFlightsNewRequest3Volley;
import com.evtetec.android.network.requests.SearchSuggestRequestVolley;
import com.evtetec.android.network.requests.SendNewPasswordRequestVolley;
import com.evtetec.android.network.requests.ServicesAvailabilityRequestVolley;
import com.evtetec.android.network.requests.StartOrderProcessRequestVolley;
import com.evtetec.android.network.requests.State3DsRequestVolley;
import com.evtetec.android.network.requests.SupportRequestVolley;
import com.evtetec.android.network.requests.TermUrlRequestVolley;
import com.evtetec.android.network.requests.TravelInsurancePolicyTermsRequest;
import com.evtetec.android.network.requests.UpdateProfileRequestVolley;
import com.evtetec.android.network.requests.VersionValidationRequestVolley;
import com.evtetec.android.network.requests.VoiceSearchRequestVolley;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;
import com.evtetec.android.network.requestsWithDeserialization.ChatInitSessionRequest;
import com.evtetec.android.network.requestsWithDeserialization.ChatSendMessageRequest;
import com.evtetec.android.network.requestsWithDeserialization.ChatSessionDataRequest;
import com.evtetec.android.network.requestsWithDeserialization.ChatSessionsListRequest;
import com.evtetec.android.network.requestsWithDeserialization.ConfirmFareRequest;
import com.evtetec.android.network.requestsWithDeserialization.DeleteAccountRequestVolley;
import com.evtetec.android.network.requestsWithDeserialization.FileInfoRequest;
import com.evtetec.android.network.requestsWithDeserialization.Finish3dsRequest;
import com.evtetec.android.network.requestsWithDeserialization.FlightOrderRequest;
import com.evtetec.android.network.requestsWithDeserialization.GetConditionDataRequest;
import com.evtetec.android.network.requestsWithDeserialization.GraphPricesRequest;
import com.evtetec.android.network.requestsWithDeserialization.LoginRequestOld;
import com.evtetec.android.network.requestsWithDeserialization.PassengersListRequest;
import com.evtetec.android.network.requestsWithDeserialization.PayInvoiceRequest;
import com.evtetec.android.network.requestsWithDeserialization.ProfileCorporatorRequest;
import com.evtetec.android.network.requestsWithDeserialization.ProfilePhysicRequest;
import com.evtetec.android.network.requestsWithDeserialization.SearchFlightsResultRequest;
import com.evtetec.android.network.requestsWithDeserialization.SummaryUserInfoRequest;
import com.evtetec.android.network.requestsWithDeserialization.UnAuthorizeRequest;
import com.evtetec.android.network.requestsWithDeserialization.UploadFileRequest;
import com.google.gson.Gson;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Менеджер запросов.
 */
public enum VolleyManager {

    /**
     * The only instance. Callers reach the queue and every cached request object through it, so
     * all state in the fields below is process-wide. As an enum constant it is created once, when
     * the enum class is first initialized.
     */
    INSTANCE;

    public static final String LOG_TAG = "VolleyLog";

    /**
     * Stays null until init runs. getRequestQueue returns it as it is, and addToRequestQueue
     * dereferences it, so init must come first. Calling init a second time replaces it with a
     * fresh queue, and any requests still on the old queue are then beyond the reach of
     * cancelPendingRequests.
     */
    private RequestQueue mRequestQueue;

    //----- request
    private SearchAirportRequestVolley searchAirportRequest;
    /**
     * Cached request objects, one per field. Each stays null until its getter below first runs. In
     * this enum they are assigned only inside those getters and are never reset, so each one lives
     * as long as INSTANCE.
     */
    private SearchFlightsNewRequest3Volley searchFlightsNewRequest;
    private SearchFlightsGetStateRequestVolley searchFlightsGetStateRequest;
    private SearchFlightsResultRequest searchFlightsResultRequest;
    private GetConditionDataRequest getConditionDataRequest;
    private FareRulesRequestVolley fareRulesRequest;
    private ConfirmFareRequest confirmFareRequest;
    private CreateCartRequestVolley createCartRequest;
    private GetStatusCartRequestVolley getStatusCartRequest;
    private SaveCartRequestVolley saveCartRequest;
    private AvailablePaySystemRequestVolley AvailablePaySystemRequest;
    private PayInvoiceRequest payInvoiceRequest;
    private TermUrlRequestVolley termUrlRequest;
    private State3DsRequestVolley state3DsRequest;
    private Finish3dsRequest finish3DsRequest;
    private ServicesAvailabilityRequestVolley servicesAvailabilityRequest;
    private CalculatePriceRequest calculatePriceRequest;
    private CalculatePriceForTravelInsuranceRequest calculatePriceTravelInsurancesRequest;
    private CalculatePriceEntityRequest calculatePriceEntity;
    private FlightsPromoCodeRequestVolley fightsPromoCodeRequest;
    private PassengersListRequest passengersListRequest;
    /**
     * This deprecated PassengerListRequestVolley is cached apart from passengersListRequest above.
     * Each of the two getters fills only its own field, so the two never share an instance.
     */
    @Deprecated
    private PassengerListRequestVolley passengerListRequest;
    private SummaryUserInfoRequest summaryUserInfoRequest;
    private RegisterNewUserRequestVolley registerNewUserRequestVolley;
    private SendNewPasswordRequestVolley sendNewPasswordRequest;
    private LoginRequestOld loginRequest;
    private UnAuthorizeRequest logoutRequest;
    private DeleteAccountRequestVolley deleteAccountRequest;
    private ProfilePhysicRequest profilePhysicRequest;
    private ProfileCorporatorRequest profileCorporatorRequest;
    private UpdateProfileRequestVolley updateProfileRequest;
    private ChangePasswordRequestVolley changePasswordRequestVolley;
    private OrderListUpdateRequestVolley orderListUpdateRequest;
    private SupportRequestVolley supportRequest;
    private OrderRequestVolley orderRequest;
    private RepriceRequestVolley repriceRequest;
    private FlightOrderRequest flightOrderRequest;
    private CancelCartRequestVolley cancelCartRequest;
    private CancelOrderRequestVolley cancelOrderRequest;
    private CancelOrderHotelRequestVolley cancelOrderHotelRequest;
    private RefundInsuranceRequestVolley refundInsuranceRequest;
    private RefundInsuranceV2RequestVolley refundInsuranceV2Request;
    private BonusAirlinesRequestVolley bonusAirlinesRequest;
    private InsurancePolicyRequest insurancePolicyInfoRequest;
    private PreOrderDetailsRequestVolley preOrderDetailsRequest;
    private AddPassengerRequestVolley addPassengerRequest;
    private ChangePassengerRequestVolley changePassengerRequest;
    private DeletePassengerRequestVolley deletePassengerRequest;
    private VersionValidationRequestVolley versionValidationRequest;
    private OrderFlightBaggageRulesRequestVolley orderFlightBaggageRulesRequest;
    private FareRulesTranslateRequestVolley fareRulesTranslateRequest;
    private HideOrderRequest hideOrderRequest;
    private BonusPointsRequest mBonusPointsRequest;
    private GetTokenRequest tokenRequest;
    private BuyPromoCodeRequest buyPromoCodeRequest;
    private ChatInitSessionRequest chatInitSessionRequest;
    private ChatSessionsListRequest chatSessionsListRequest;
    private ChatSessionDataRequest chatSessionDataRequest;
    private ChatSendMessageRequest chatSendMessageRequest;
    private UploadFileRequest uploadFileRequest;
    private FileInfoRequest fileInfoRequest;
    private PromoCitiesRequestVolley promoCitiesRequest;
    private SearchSuggestRequestVolley searchSuggestRequest;
    private HotelCitiesRequestVolley hotelCitiesRequest;
    private HotelListRequestVolley hotelListRequest;
    private HotelUpdatingStatusRequest hotelUpdatingStatusRequest;
    private HotelDetailsRequestVolley hotelDetailsRequest;
    private OfferListRequestVolley offerListRequest;
    private OfferDetailsRequestVolley offerDetailsRequest;
    private CreatePreOrderRequestVolley createPreOrderRequest;
    private HotelsPreOrderDetailsRequestVolley hotelsPreOrderDetailsRequestVolley;
    private HotelRepriceRequestVolley hotelRepriceRequest;
    private HotelApplyDiscountRequestVolley hotelApplyDiscountRequest;
    private HotelDiscardDiscountRequestVolley hotelDiscardDiscountRequest;
    private StartOrderProcessRequestVolley startOrderProcessRequest;
    private OrderStatusRequestVolley orderStatusRequestVolley;
    private OfferTermsRequestVolley offerTermsRequest;
    private PrivacyPolicyTermsRequestVolley personalDataTermsRequest;
    private IATATermsRequestVolley IATATermsRequest;
    private HotelAgreementRequestVolley hotelAgreementRequest;
    private InsurancePolicyPdfRequestVolley insurancePolicyPdfRequest;
    private InsurancePolicyTermsRequestVolley insurancePolicyTermsRequest;
    private TravelInsurancePolicyTermsRequest travelInsurancePolicyTermsRequest;
    private VoiceSearchRequestVolley voiceSearchRequest;
    private GraphPricesRequest graphPricesRequest;
    private BonusPointsRecalculateRequest bonusPointsRecalculateRequest;

    /**
     * Keyed by the caller's tag object through equals and hashCode. This differs from Volley's tag
     * matching in cancelAll, so one tag value can clear an entry here without cancelling the
     * matching queued request, or the other way round.
     */
    private final HashMap<Object, BaseRequestWithDeserialization> activeRequests = new HashMap<Object, BaseRequestWithDeserialization>();

    /**
     * Must be called before addToRequestQueue. Both steps below swallow their checked exceptions
     * after printing them, so init itself never throws them, and the caller cannot tell which path
     * was taken.
     */
    public void init(Context context) {
        try {
            // Sets the process-wide default for every HttpsURLConnection, not only for the
            // connections Volley opens. If the factory cannot be built, the error is only printed
            // and the platform default stays in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TrustSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // Runs whether or not the first block failed, and builds its own second
            // TrustSocketFactory instance. The null first argument to HurlStack is the URL
            // rewriter, so request URLs go out unchanged.
            mRequestQueue = Volley.newRequestQueue(context, new HurlStack(null, new TrustSocketFactory()));
        } catch (KeyManagementException e) {
            e.printStackTrace();
            // Fallback to Volley's default stack. That stack sets no socket factory on its
            // connections, so HTTPS uses HttpsURLConnection's default, which the first block may
            // already have replaced.
            mRequestQueue = Volley.newRequestQueue(context);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Same fallback for the other exception type. On every path a queue is assigned, and
            // newRequestQueue starts that queue before returning it.
            mRequestQueue = Volley.newRequestQueue(context);
        }
    }

    /**
     * Returns whatever GsonHelper.getGson() returns. No Gson instance is created or held in this
     * enum.
     */
    public Gson getGson() {
        return GsonHelper.getGson();
    }

    public RequestQueue getRequestQueue() {
        // Returns null until init has run.
        return mRequestQueue;
    }

    /**
     * Tags the request before adding it, so cancelPendingRequests can find it. Volley's cancelAll
     * compares tags by reference, so callers must cancel with the same object they passed here.
     * For example, tagging with new String("search") and later cancelling with a different String
     * equal to "search" cancels nothing. Throws NullPointerException if init has not run.
     */
    public <T> void addToRequestQueue(Request<T> req, Object tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // The null check makes this a no-op before init instead of a NullPointerException.
        if (mRequestQueue != null) {
            // Cancels both queued and in-flight Volley requests that carry this tag. It does not
            // touch activeRequests, which deletePendingRequests clears separately.
            mRequestQueue.cancelAll(tag);
        }
    }

    public void deletePendingRequests(Object tag) {
        // Removes the entry whose key equals the tag, and nothing more. No Volley request is
        // cancelled here, and a tag that is absent from the map leaves the map unchanged.
        if (activeRequests.containsKey(tag)) {
            activeRequests.remove(tag);
        }
    }

    private void setDebugSSLSocketFactoryAndHostnameVerifier() {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            }
        }};

        // Install the all-trusting trust manager
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -------------------- request
    public SearchAirportRequestVolley getSearchAirportRequest() {
        if (searchAirportRequest == null) {
            searchAirportRequest = new SearchAirportRequestVolley(this);
        }
        return searchAirportRequest;
    }

    /**
     * The request object receives this manager as its constructor argument, as most objects from
     * the requests package do here.
     */
    public SearchFlightsNewRequest3Volley getSearchFlightsNewRequest() {
        if (searchFlightsNewRequest == null) {
            searchFlightsNewRequest = new SearchFlightsNewRequest3Volley(this);
        }
        return searchFlightsNewRequest;
    }

    public SearchFlightsGetStateRequestVolley getSearchFlightsGetStateRequest() {
        if (searchFlightsGetStateRequest == null) {
            searchFlightsGetStateRequest = new SearchFlightsGetStateRequestVolley(this);
        }
        return searchFlightsGetStateRequest;
    }

    /**
     * Built with no arguments, unlike the two search getters above. Its type comes from the
     * deserializing-request package, the same package that supplies the value type of
     * activeRequests.
     */
    public SearchFlightsResultRequest getSearchFlightsResultRequest() {
        if (searchFlightsResultRequest == null) {
            searchFlightsResultRequest = new SearchFlightsResultRequest();
        }
        return searchFlightsResultRequest;
    }

    /**
     * Also built with no arguments. The getter name carries a doubled Get because the field itself
     * begins with get.
     */
    public GetConditionDataRequest getGetConditionDataRequest() {
        if (getConditionDataRequest == null) {
            getConditionDataRequest = new GetConditionDataRequest();
        }
        return getConditionDataRequest;
    }

    /**
     * A no-argument construction from the deserializing-request package. It is cached in
     * confirmFareRequest.
     */
    public ConfirmFareRequest getConfirmFareRequest() {
        if (confirmFareRequest == null) {
            confirmFareRequest = new ConfirmFareRequest();
        }
        return confirmFareRequest;
    }

    /**
     * Receives this manager. Its field, fareRulesRequest, is separate from
     * fareRulesTranslateRequest further down, so the two getters never return the same object.
     */
    public FareRulesRequestVolley getFareRulesRequest() {
        if (fareRulesRequest == null) {
            fareRulesRequest = new FareRulesRequestVolley(this);
        }
        return fareRulesRequest;
    }

    public CreateCartRequestVolley getCreateCartRequest() {
        if (createCartRequest == null) {
            createCartRequest = new CreateCartRequestVolley(this);
        }
        return createCartRequest;
    }

    /**
     * Receives this manager. As in getGetConditionDataRequest, the doubled Get comes from the
     * field name getStatusCartRequest.
     */
    public GetStatusCartRequestVolley getGetStatusCartRequest() {
        if (getStatusCartRequest == null) {
            getStatusCartRequest = new GetStatusCartRequestVolley(this);
        }
        return getStatusCartRequest;
    }

    /**
     * The name reads getGetSaveCartRequest, but the method fills and returns the field
     * saveCartRequest.
     */
    public SaveCartRequestVolley getGetSaveCartRequest() {
        if (saveCartRequest == null) {
            saveCartRequest = new SaveCartRequestVolley(this);
        }
        return saveCartRequest;
    }

    /**
     * The method name is spelled getAvaliablePaySystemRequest, while the field it fills is
     * AvailablePaySystemRequest, with a capital A. Unlike most objects from the requests package,
     * this one is built with no arguments.
     */
    public AvailablePaySystemRequestVolley getAvaliablePaySystemRequest() {
        if (AvailablePaySystemRequest == null) {
            AvailablePaySystemRequest = new AvailablePaySystemRequestVolley();
        }
        return AvailablePaySystemRequest;
    }

    /**
     * No-argument construction, cached in payInvoiceRequest.
     */
    public PayInvoiceRequest getPayInvoiceRequest() {
        if (payInvoiceRequest == null) {
            payInvoiceRequest = new PayInvoiceRequest();
        }
        return payInvoiceRequest;
    }

    /**
     * Receives this manager and is cached in termUrlRequest.
     */
    public TermUrlRequestVolley getTermUrlRequest() {
        if (termUrlRequest == null) {
            termUrlRequest = new TermUrlRequestVolley(this);
        }
        return termUrlRequest;
    }

    /**
     * Receives this manager. Its field is separate from finish3DsRequest below, and the two types
     * come from different packages.
     */
    public State3DsRequestVolley getState3DsRequest() {
        if (state3DsRequest == null) {
            state3DsRequest = new State3DsRequestVolley(this);
        }
        return state3DsRequest;
    }

    /**
     * Built with no arguments from the deserializing-request package. It is cached in
     * finish3DsRequest, with a capital D in the field name, while the type is spelled
     * Finish3dsRequest.
     */
    public Finish3dsRequest getFinish3DsRequest() {
        if (finish3DsRequest == null) {
            finish3DsRequest = new Finish3dsRequest();
        }
        return finish3DsRequest;
    }

    public ServicesAvailabilityRequestVolley getServicesAvailabilityRequest() {
        if (servicesAvailabilityRequest == null) {
            servicesAvailabilityRequest = new ServicesAvailabilityRequestVolley(this);
        }
        return servicesAvailabilityRequest;
    }

    /**
     * Receives this manager. This getter, the travel-insurance price getter and
     * getCalculatePriceEntity each keep their own field, so each returns a different object.
     */
    public CalculatePriceRequest getCalculatePriceRequest() {
        if (calculatePriceRequest == null) {
            calculatePriceRequest = new CalculatePriceRequest(this);
        }
        return calculatePriceRequest;
    }


    /**
     * Cached in calculatePriceTravelInsurancesRequest, with a plural in the field name, while the
     * type is CalculatePriceForTravelInsuranceRequest.
     */
    public CalculatePriceForTravelInsuranceRequest getCalculatePriceTravelInsurancesRequest() {
        if (calculatePriceTravelInsurancesRequest == null) {
            calculatePriceTravelInsurancesRequest = new CalculatePriceForTravelInsuranceRequest(this);
        }
        return calculatePriceTravelInsurancesRequest;
    }

    /**
     * The name has no Request suffix, but it returns a CalculatePriceEntityRequest built with this
     * manager and cached in calculatePriceEntity.
     */
    public CalculatePriceEntityRequest getCalculatePriceEntity() {
        if (calculatePriceEntity == null) {
            calculatePriceEntity = new CalculatePriceEntityRequest(this);
        }
        return calculatePriceEntity;
    }

    /**
     * The method and field are named fightsPromoCodeRequest, and the type is
     * FlightsPromoCodeRequestVolley. Callers must use the name exactly as written.
     */
    public FlightsPromoCodeRequestVolley getFightsPromoCodeRequest() {
        if (fightsPromoCodeRequest == null) {
            fightsPromoCodeRequest = new FlightsPromoCodeRequestVolley(this);
        }
        return fightsPromoCodeRequest;
    }

    /**
     * Built with no arguments. Its field, passengersListRequest, is separate from the deprecated
     * passengerListRequest, so these two getters return different objects.
     */
    public PassengersListRequest getPassengersListRequest() {
        if (passengersListRequest == null) {
            passengersListRequest = new PassengersListRequest();
        }
        return passengersListRequest;
    }

    /**
     * No-argument construction from the deserializing-request package, cached in
     * summaryUserInfoRequest.
     */
    public SummaryUserInfoRequest getSummaryUserInfoRequest() {
        if (summaryUserInfoRequest == null) {
            summaryUserInfoRequest = new SummaryUserInfoRequest();
        }
        return summaryUserInfoRequest;
    }

    /**
     * Built with no arguments, although most objects from the requests package here receive this
     * manager. The getter name keeps the Volley suffix of its field.
     */
    public RegisterNewUserRequestVolley getRegisterNewUserRequestVolley() {
        if (registerNewUserRequestVolley == null) {
            registerNewUserRequestVolley = new RegisterNewUserRequestVolley();
        }
        return registerNewUserRequestVolley;
    }

    /**
     * Still fills its own deprecated field when called. Callers switching to
     * getPassengersListRequest get a different object of a different type.
     */
    @Deprecated
    public PassengerListRequestVolley getPassengerListRequest() {
        if (passengerListRequest == null) {
            passengerListRequest = new PassengerListRequestVolley(this);
        }
        return passengerListRequest;
    }

    /**
     * Returns a LoginRequestOld built with no arguments and cached in loginRequest.
     */
    public LoginRequestOld getLoginRequest() {
        if (loginRequest == null) {
            loginRequest = new LoginRequestOld();
        }
        return loginRequest;
    }

    /**
     * Receives this manager, although its type is imported from the deserializing-request package,
     * where the other types in this enum are built without it.
     */
    public DeleteAccountRequestVolley getDeleteAccountRequest() {
        if (deleteAccountRequest == null) {
            deleteAccountRequest = new DeleteAccountRequestVolley(this);
        }
        return deleteAccountRequest;
    }

    /**
     * Returns an UnAuthorizeRequest, built with no arguments and stored in the field
     * logoutRequest.
     */
    public UnAuthorizeRequest getLogoutRequest() {
        if (logoutRequest == null) {
            logoutRequest = new UnAuthorizeRequest();
        }
        return logoutRequest;
    }

    /**
     * No-argument construction. It is cached apart from profileCorporatorRequest, so the two
     * profile getters return different objects.
     */
    public ProfilePhysicRequest getProfilePhysicRequest() {
        if (profilePhysicRequest == null) {
            profilePhysicRequest = new ProfilePhysicRequest();
        }
        return profilePhysicRequest;
    }

    /**
     * No-argument construction, cached in profileCorporatorRequest.
     */
    public ProfileCorporatorRequest getProfileCorporatorRequest() {
        if (profileCorporatorRequest == null) {
            profileCorporatorRequest = new ProfileCorporatorRequest();
        }
        return profileCorporatorRequest;
    }

    /**
     * Receives this manager. This field is separate from both profile fields above.
     */
    public UpdateProfileRequestVolley getUpdateProfileRequest() {
        if (updateProfileRequest == null) {
            updateProfileRequest = new UpdateProfileRequestVolley(this);
        }
        return updateProfileRequest;
    }

    /**
     * Receives this manager and is cached in changePasswordRequestVolley. The getter name drops
     * the Volley suffix.
     */
    public ChangePasswordRequestVolley getChangePasswordRequest() {
        if (changePasswordRequestVolley == null) {
            changePasswordRequestVolley = new ChangePasswordRequestVolley(this);
        }
        return changePasswordRequestVolley;
    }

    /**
     * Receives this manager and is cached in sendNewPasswordRequest.
     */
    public SendNewPasswordRequestVolley getSendNewPasswordRequest() {
        if (sendNewPasswordRequest == null) {
            sendNewPasswordRequest = new SendNewPasswordRequestVolley(this);
        }
        return sendNewPasswordRequest;
    }

    public OrderListUpdateRequestVolley getOrderListUpdateRequest() {
        if (orderListUpdateRequest == null) {
            orderListUpdateRequest = new OrderListUpdateRequestVolley(this);
        }
        return orderListUpdateRequest;
    }

    public SupportRequestVolley getSupportRequest() {
        if (supportRequest == null) {
            supportRequest = new SupportRequestVolley(this);
        }
        return supportRequest;
    }

    public OrderRequestVolley getOrderRequest() {
        if (orderRequest == null) {
            orderRequest = new OrderRequestVolley(this);
        }
        return orderRequest;
    }

    /**
     * The only getter that takes a parameter. The Context reaches the constructor on the first
     * call only. Later calls return the cached object and ignore their argument, so the object
     * stays built with the first caller's Context.
     */
    public FlightOrderRequest getFlightOrderRequest(Context context) {
        if (flightOrderRequest == null) {
            flightOrderRequest = new FlightOrderRequest(context);
        }
        return flightOrderRequest;
    }

    /**
     * Receives this manager. It is cached apart from hotelRepriceRequest, so flight and hotel
     * reprice getters return different objects.
     */
    public RepriceRequestVolley getRepriceRequest() {
        if (repriceRequest == null) {
            repriceRequest = new RepriceRequestVolley(this);
        }
        return repriceRequest;
    }

    public CancelCartRequestVolley getCancelCartRequest() {
        if (cancelCartRequest == null) {
            cancelCartRequest = new CancelCartRequestVolley(this);
        }
        return cancelCartRequest;
    }

    /**
     * Receives this manager. cancelCartRequest, cancelOrderRequest and cancelOrderHotelRequest are
     * three separate fields, each filled only by its own getter.
     */
    public CancelOrderRequestVolley getCancelOrderRequest() {
        if (cancelOrderRequest == null) {
            cancelOrderRequest = new CancelOrderRequestVolley(this);
        }
        return cancelOrderRequest;
    }

    public CancelOrderHotelRequestVolley getCancelOrderHotelRequest() {
        if (cancelOrderHotelRequest == null) {
            cancelOrderHotelRequest = new CancelOrderHotelRequestVolley(this);
        }
        return cancelOrderHotelRequest;
    }

    public BonusAirlinesRequestVolley getBonusAirlinesRequest() {
        if (bonusAirlinesRequest == null) {
            bonusAirlinesRequest = new BonusAirlinesRequestVolley(this);
        }
        return bonusAirlinesRequest;
    }

    /**
     * Receives this manager, unlike getRefundInsuranceV2Request below, which builds its object
     * with no arguments.
     */
    public RefundInsuranceRequestVolley getRefundInsuranceRequest() {
        if (refundInsuranceRequest == null) {
            refundInsuranceRequest = new RefundInsuranceRequestVolley(this);
        }
        return refundInsuranceRequest;
    }

    /**
     * No-argument construction, cached in refundInsuranceV2Request.
     */
    public RefundInsuranceV2RequestVolley getRefundInsuranceV2Request() {
        if (refundInsuranceV2Request == null) {
            refundInsuranceV2Request = new RefundInsuranceV2RequestVolley();
        }
        return refundInsuranceV2Request;
    }

    /**
     * Fills the field insurancePolicyInfoRequest, whose name differs from the getter's.
     */
    public InsurancePolicyRequest getInsurancePolicyRequest() {
        if (insurancePolicyInfoRequest == null) {
            insurancePolicyInfoRequest = new InsurancePolicyRequest(this);
        }
        return insurancePolicyInfoRequest;
    }

    /**
     * Receives this manager. Its field is separate from both insurancePolicyInfoRequest and
     * insurancePolicyTermsRequest.
     */
    public InsurancePolicyPdfRequestVolley getInsurancePolicyPdfRequest() {
        if (insurancePolicyPdfRequest == null) {
            insurancePolicyPdfRequest = new InsurancePolicyPdfRequestVolley(this);
        }
        return insurancePolicyPdfRequest;
    }

    /**
     * Receives this manager. It is cached apart from hotelsPreOrderDetailsRequestVolley, which has
     * its own getter further down.
     */
    public PreOrderDetailsRequestVolley getPreOrderDetailsRequest() {
        if (preOrderDetailsRequest == null) {
            preOrderDetailsRequest = new PreOrderDetailsRequestVolley(this);
        }
        return preOrderDetailsRequest;
    }

    /**
     * Receives this manager. The add, change and delete passenger getters each cache a separate
     * object.
     */
    public AddPassengerRequestVolley getAddPassengerRequest() {
        if (addPassengerRequest == null) {
            addPassengerRequest = new AddPassengerRequestVolley(this);
        }
        return addPassengerRequest;
    }

    public ChangePassengerRequestVolley getChangePassengerRequest() {
        if (changePassengerRequest == null) {
            changePassengerRequest = new ChangePassengerRequestVolley(this);
        }
        return changePassengerRequest;
    }

    public DeletePassengerRequestVolley getDeletePassengerRequest() {
        if (deletePassengerRequest == null) {
            deletePassengerRequest = new DeletePassengerRequestVolley(this);
        }
        return deletePassengerRequest;
    }

    /**
     * Receives this manager and is cached in versionValidationRequest.
     */
    public VersionValidationRequestVolley getVersionValidationRequest() {
        if (versionValidationRequest == null) {
            versionValidationRequest = new VersionValidationRequestVolley(this);
        }
        return versionValidationRequest;
    }

    public OrderFlightBaggageRulesRequestVolley getOrderFlightBaggageRulesRequest() {
        if (orderFlightBaggageRulesRequest == null) {
            orderFlightBaggageRulesRequest = new OrderFlightBaggageRulesRequestVolley(this);
        }
        return orderFlightBaggageRulesRequest;
    }

    public FareRulesTranslateRequestVolley getFareRulesTranslateRequest() {
        if (fareRulesTranslateRequest == null) {
            fareRulesTranslateRequest = new FareRulesTranslateRequestVolley(this);
        }
        return fareRulesTranslateRequest;
    }

    /**
     * Receives this manager and is cached in hideOrderRequest.
     */
    public HideOrderRequest getHideOrderRequest() {
        if (hideOrderRequest == null) {
            hideOrderRequest = new HideOrderRequest(this);
        }
        return hideOrderRequest;
    }

    /**
     * Fills the field mBonusPointsRequest, the only request field here with an m prefix. That
     * field is separate from bonusPointsRecalculateRequest.
     */
    public BonusPointsRequest getBonusPointsRequest() {
        if (mBonusPointsRequest == null) {
            mBonusPointsRequest = new BonusPointsRequest(this);
        }
        return mBonusPointsRequest;
    }

    public BonusPointsRecalculateRequest getBonusPointsRecalculateRequest() {
        if (bonusPointsRecalculateRequest == null) {
            bonusPointsRecalculateRequest = new BonusPointsRecalculateRequest(this);
        }
        return bonusPointsRecalculateRequest;
    }

    /**
     * The getter is named getTokenRequest, and the field it fills is tokenRequest, of type
     * GetTokenRequest.
     */
    public GetTokenRequest getTokenRequest() {
        if (tokenRequest == null) {
            tokenRequest = new GetTokenRequest(this);
        }
        return tokenRequest;
    }

    public BuyPromoCodeRequest getBuyPromoCodeRequest() {
        if (buyPromoCodeRequest == null) {
            buyPromoCodeRequest = new BuyPromoCodeRequest(this);
        }
        return buyPromoCodeRequest;
    }

    /**
     * The four chat getters from here on build their objects with no arguments and cache each one
     * in its own field.
     */
    public ChatInitSessionRequest getChatInitSessionRequest() {
        if (chatInitSessionRequest == null) {
            chatInitSessionRequest = new ChatInitSessionRequest();
        }
        return chatInitSessionRequest;
    }

    public ChatSessionsListRequest getChatSessionsListRequest() {
        if (chatSessionsListRequest == null) {
            chatSessionsListRequest = new ChatSessionsListRequest();
        }
        return chatSessionsListRequest;
    }

    public ChatSessionDataRequest getChatSessionDataRequest() {
        if (chatSessionDataRequest == null) {
            chatSessionDataRequest = new ChatSessionDataRequest();
        }
        return chatSessionDataRequest;
    }

    public ChatSendMessageRequest getChatSendMessageRequest() {
        if (chatSendMessageRequest == null) {
            chatSendMessageRequest = new ChatSendMessageRequest();
        }
        return chatSendMessageRequest;
    }

    /**
     * No-argument construction, cached in uploadFileRequest and separate from fileInfoRequest
     * below.
     */
    public UploadFileRequest getUploadFileRequest() {
        if (uploadFileRequest == null) {
            uploadFileRequest = new UploadFileRequest();
        }
        return uploadFileRequest;
    }

    public FileInfoRequest getFileInfoRequest() {
        if (fileInfoRequest == null) {
            fileInfoRequest = new FileInfoRequest();
        }
        return fileInfoRequest;
    }

    /**
     * Receives this manager and is cached in promoCitiesRequest, which is separate from
     * hotelCitiesRequest.
     */
    public PromoCitiesRequestVolley getPromoCitiesRequest() {
        if (promoCitiesRequest == null) {
            promoCitiesRequest = new PromoCitiesRequestVolley(this);
        }
        return promoCitiesRequest;
    }

    public SearchSuggestRequestVolley getSearchSuggestRequest() {
        if (searchSuggestRequest == null) {
            searchSuggestRequest = new SearchSuggestRequestVolley(this);
        }
        return searchSuggestRequest;
    }

    public HotelCitiesRequestVolley getHotelCitiesRequest() {
        if (hotelCitiesRequest == null) {
            hotelCitiesRequest = new HotelCitiesRequestVolley(this);
        }
        return hotelCitiesRequest;
    }

    /**
     * Receives this manager. The hotel list, updating-status and details getters that follow each
     * keep their own object.
     */
    public HotelListRequestVolley getHotelListRequest() {
        if (hotelListRequest == null) {
            hotelListRequest = new HotelListRequestVolley(this);
        }
        return hotelListRequest;
    }

    public HotelUpdatingStatusRequest getHotelUpdatingStatusRequest() {
        if (hotelUpdatingStatusRequest == null) {
            hotelUpdatingStatusRequest = new HotelUpdatingStatusRequest(this);
        }
        return hotelUpdatingStatusRequest;
    }

    public HotelDetailsRequestVolley getHotelDetailsRequest() {
        if (hotelDetailsRequest == null) {
            hotelDetailsRequest = new HotelDetailsRequestVolley(this);
        }
        return hotelDetailsRequest;
    }

    /**
     * Receives this manager. The offer list and offer details getters cache separate objects.
     */
    public OfferListRequestVolley getOfferListRequest() {
        if (offerListRequest == null) {
            offerListRequest = new OfferListRequestVolley(this);
        }
        return offerListRequest;
    }

    public OfferDetailsRequestVolley getOfferDetailsRequest() {
        if (offerDetailsRequest == null) {
            offerDetailsRequest = new OfferDetailsRequestVolley(this);
        }
        return offerDetailsRequest;
    }

    /**
     * Receives this manager and is cached in createPreOrderRequest.
     */
    public CreatePreOrderRequestVolley getCreatePreOrderRequest() {
        if (createPreOrderRequest == null) {
            createPreOrderRequest = new CreatePreOrderRequestVolley(this);
        }
        return createPreOrderRequest;
    }

    /**
     * Fills hotelsPreOrderDetailsRequestVolley, a field whose name keeps the Volley suffix that
     * the getter drops.
     */
    public HotelsPreOrderDetailsRequestVolley getHotelsPreOrderDetailsRequest() {
        if (hotelsPreOrderDetailsRequestVolley == null) {
            hotelsPreOrderDetailsRequestVolley = new HotelsPreOrderDetailsRequestVolley(this);
        }
        return hotelsPreOrderDetailsRequestVolley;
    }

    public HotelRepriceRequestVolley getHotelRepriceRequest() {
        if (hotelRepriceRequest == null) {
            hotelRepriceRequest = new HotelRepriceRequestVolley(this);
        }
        return hotelRepriceRequest;
    }

    /**
     * Receives this manager. The apply-discount and discard-discount getters cache separate
     * objects.
     */
    public HotelApplyDiscountRequestVolley getHotelApplyDiscountRequest() {
        if (hotelApplyDiscountRequest == null) {
            hotelApplyDiscountRequest = new HotelApplyDiscountRequestVolley(this);
        }
        return hotelApplyDiscountRequest;
    }

    public HotelDiscardDiscountRequestVolley getHotelDiscardDiscountRequest() {
        if (hotelDiscardDiscountRequest == null) {
            hotelDiscardDiscountRequest = new HotelDiscardDiscountRequestVolley(this);
        }
        return hotelDiscardDiscountRequest;
    }

    public StartOrderProcessRequestVolley getStartOrderProcessRequest() {
        if (startOrderProcessRequest == null) {
            startOrderProcessRequest = new StartOrderProcessRequestVolley(this);
        }
        return startOrderProcessRequest;
    }

    /**
     * The getter and its field keep the Volley suffix, unlike most getters here.
     */
    public OrderStatusRequestVolley getOrderStatusRequestVolley() {
        if (orderStatusRequestVolley == null) {
            orderStatusRequestVolley = new OrderStatusRequestVolley(this);
        }
        return orderStatusRequestVolley;
    }

    public OfferTermsRequestVolley getOfferTermsRequest() {
        if (offerTermsRequest == null) {
            offerTermsRequest = new OfferTermsRequestVolley(this);
        }
        return offerTermsRequest;
    }

    /**
     * The getter is named for personal data terms but returns a PrivacyPolicyTermsRequestVolley,
     * stored in personalDataTermsRequest.
     */
    public PrivacyPolicyTermsRequestVolley getPersonalDataTermsRequest() {
        if (personalDataTermsRequest == null) {
            personalDataTermsRequest = new PrivacyPolicyTermsRequestVolley(this);
        }
        return personalDataTermsRequest;
    }

    /**
     * Fills IATATermsRequest, a field that starts with a capital letter, and passes this manager
     * to the constructor.
     */
    public IATATermsRequestVolley getIATATermsRequest() {
        if (IATATermsRequest == null) {
            IATATermsRequest = new IATATermsRequestVolley(this);
        }
        return IATATermsRequest;
    }

    public HotelAgreementRequestVolley getHotelAgreementRequest() {
        if (hotelAgreementRequest == null) {
            hotelAgreementRequest = new HotelAgreementRequestVolley(this);
        }
        return hotelAgreementRequest;
    }

    public InsurancePolicyTermsRequestVolley getInsurancePolicyTermsRequest() {
        if (insurancePolicyTermsRequest == null) {
            insurancePolicyTermsRequest = new InsurancePolicyTermsRequestVolley(this);
        }
        return insurancePolicyTermsRequest;
    }

    /**
     * Receives this manager. It is cached apart from insurancePolicyTermsRequest, so the two terms
     * getters return different objects.
     */
    public TravelInsurancePolicyTermsRequest getTravelInsurancePolicyTermsRequest() {
        if (travelInsurancePolicyTermsRequest == null) {
            travelInsurancePolicyTermsRequest = new TravelInsurancePolicyTermsRequest(this);
        }
        return travelInsurancePolicyTermsRequest;
    }

    /**
     * Receives this manager and is cached in voiceSearchRequest.
     */
    public VoiceSearchRequestVolley getVoiceSearchRequest() {
        if (voiceSearchRequest == null) {
            voiceSearchRequest = new VoiceSearchRequestVolley(this);
        }
        return voiceSearchRequest;
    }

    /**
     * The last getter, built with no arguments from the deserializing-request package and cached
     * in graphPricesRequest.
     */
    public GraphPricesRequest getGraphPricesRequest() {
        if (graphPricesRequest == null) {
            graphPricesRequest = new GraphPricesRequest();
        }
        return graphPricesRequest;
    }
}
