/*
 * Builds the request addresses for the app's network calls as plain strings. Each endpoint has its
 * own static method that pairs a fixed path constant with a Host and passes both to
 * getUrlWithParams. That helper picks the base: Main, Auth and Hotels carry a subdomain label that
 * is formatted into the template from Environment.getHost(), while Geosuggest, Voice and Yandex
 * carry a full address that onDevHost may move onto the host saved under dev_host. The path comes
 * next, then any URL extension and, for url-encoded params, their query string. The logo and
 * promo-city addresses skip the helper and go straight through onDevHost, and nothing is cached,
 * so a changed preference or environment shows up in the next address built.
 */
package com.evtetec.android.network;

import android.util.DisplayMetrics;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requests.params.AbstractUrlEncodedRequestParams;
import com.evtetec.android.network.requests.params.EmptyParams;
import com.evtetec.android.network.requests.params.RequestParams;
import com.evtetec.core.common.utils.PreferenceManager;

/**
 * Holds no state of its own and every member is static, so callers use the methods without an
 * instance.
 */
public class UrlManager {

    /**
     * Each path is appended directly after the host, so it must begin with a slash; nothing is
     * inserted between a path and the params' URL extension, so a trailing slash here decides how
     * the two join.
     */
    private static final String SEND_NEW_PASSWORD = "/Controller/User/SendNewPassword2/";
    private static final String CHANGE_PASSWORD = "/Controller/UserFuncs/BackOffice/ChangePassword2/";

    private static final String VERSION_VALIDATION = "/MobileCompatibilityService/GetCompatibilityStatus";
    private static final String VoiceSearch = "/voice/GetParsedQueries";

    /**
     * requestDeleteAccount uses this with EmptyParams rather than null, so the params checks in
     * getUrlWithParams still run and can add to it after the trailing slash.
     */
    private static final String DELETE_ACCOUNT = "/api/v1/personalData/";

    /**
     * The three offer paths are used with Host.Hotels, so their base is the hotels subdomain of
     * the environment template.
     */
    private static final String OFFER_LIST = "/Offer/List/";
    private static final String OFFER_DETAILS = "/Offer/Details/";
    private static final String OFFER_CREATEPREORDER = "/Offer/CreatePreOrder/";

    /**
     * Used with Host.Main, not Host.Hotels; the hotels segment is part of the path on the main
     * host.
     */
    private static final String HOTELS_PRE_ORDER_DETAILS = "/hotels/api/v2/Order/PreOrderDetails";
    private static final String ORDER_STATUS = "/hotels/Order/GetOrderStatus/";

    /**
     * This path and the next both sit under the cart API on the main host and take GET params.
     */
    private static final String InsurancePolicyPdf = "/api/v1/cart/Print";
    private static final String ServicesAvailability = "/api/v1/cart/GetServicesAvailability";


    private static final String InsurancePolicyTerms = "/GetInsurancePolicyTerms/";
    private static final String TravelInsurancePolicyTerms = "/avia/AlfaInsuranceOfferAgreement/";
    /**
     * A bare slash: the address is the host plus whatever the params contribute, so the params
     * object supplies the actual path.
     */
    private static final String GetConditionData = "/";


    private static final String AirportNames = "/AirportNames/";
    private static final String SearchFlightNewRequest3 = "/api2/NewRequest3/";
    private static final String SearchFlightState = "/api2/RequestState/";
    private static final String SearchFlightFares = "/api2/Fares2/";

    /**
     * A static JSON file on the main host; requestFlightsAlliances passes null params, so the
     * address ends here.
     */
    private static final String FlightsAlliances = "/static/AviaAlliances.json";

    private static final String GetDynamics ="/Subscriptions/Api/GetDynamics/";

    private static final String ConfirmFare = "/api2/ConfirmFare2/";

    private static final String FareRules = "/api2/FareRules2/";

    private static final String OneFare = "/api2/OneFare2/";

    private static final String CreateCart = "/Cart/CreateCart/";

    private static final String CartGetStatus ="/api/v1/cart/status/";


    private static final String CreateOrderWithCash = "/OldController/avia/createorder/";
    private static final String GetStatusOrderWithCash = "/OldController/avia/statusorder/";


    private static final String SaveCart ="/Cart/SaveCart";

    private static final String GetAvailablePaySystem = "/MobilePayment/GetAvailablePaySystemForToken/";

    private static final String PayInvoice ="/UpsWeb/PayInvoice/";

    private static final String TERM_URL ="/MobilePayment/GetTermUrl/";
    private static final String STATE_3DS ="/MobilePayment/Request3DsState/";
    private static final String FINISH_3DS ="/UpsWeb/Finish3Ds/";

    private static final String ValidateFlights= "/CartReader/Validate/";

    private static final String CalculatePrice= "/CartReader/CalculatePrice";

    private static final String AddPromoCodeToFare = "/Controller/UserFuncs/Promo/Check/";
    private static final String DeletePromoCodeFromFare = "/Controller/UserFuncs/Promo/Delete/";

    private static final String AddPromoCodeToOrder = "/Controller/UserFuncs/Promo/AddPromoCodeToAviaOrder/";
    private static final String DeletePromoCodeFromOrder = "/Controller/UserFuncs/Promo/DeletePromocodeFromAviaOrder/";

    private static final String GetPassengers = "/api2/GetPassengers2/";

    private static final String AUTHORIZE = "/Controller/User/Authorize/";
    private static final String UN_AUTHORIZE = "/Controller/User/UnAuthorize/";

    private static final String REGISTER_NEW_USER ="/auth/RegisterNewUser/";

    private static final String GET_USER_SUMMARY_INFO = "/Controller/User/GetSummaryUserInfo";

    private static final String PROFILE_CORPORATOR = "/Controller/CorporatorFuncs/GetProfileInfo/";
    private static final String PROFILE_PHYSIC = "/Controller/BackOffice/GetProfileInfo/";
    private static final String UPDATE_PROFILE ="/Controller/BackOffice/UpdateProfileInfo/";

    private static final String ORDER_LIST_UPDATE = "/api/v1/cart/orderListUpdate";
    private static final String ORDER="/api/v1/cart/GetServicesInfoFullDetails";
    private static final String REPRICE = "/Cart/Reprice";
    /**
     * Already carries a query string, so requestCancelCart passes null params and this string ends
     * the address.
     */
    private static final String CANCEL_CART = "/proxy/?action=/Cart/CancelCart/";
    private static final String CANCEL_ORDER = "/UserFuncs/BackOffice/CancelPreReservation/";
    private static final String CANCEL_ORDER_HOTEL = "/awad/Cart/CancelCart/";

    /**
     * Both suggest paths go to Host.Geosuggest, a full-address host, so they follow dev_host
     * rather than the environment template.
     */
    private static final String SIMPLE_SUGGEST_2 = "/GeoSuggest/SimpleSuggest2/";
    private static final String CITIES_IN_RECTANGLE ="/GeoSuggest/CitiesInRectangle/";

    private static final String HOTEL_LIST = "/Hotel/List/";
    private static final String HOTEL_DETAILS = "/Hotel/Details/";
    private static final String PRE_ORDER_DETAILS = "/hotels/Order/PreOrderDetails/";


    private static final String HOTEL_UPDATING_STATUS = "/Hotel/GetHotelUpdatingStatus/";

    /**
     * Only the proxy entry point; requestRefundInsurances relies on its params to add everything
     * after it.
     */
    private static final String REFUND_INSURANCES = "/proxy/";
    private static final String REFUND_V2 = "/Cart/ReturnV2";


    private static final String HIDE_ORDER = "/UserFuncs/BackOffice/HideOrder/";

    private static final String ADD_PASSENGER = "/Controller/UserFuncs/BackOffice/AddPassenger2/";
    private static final String CHANGE_PASSENGER = "/Controller/UserFuncs/BackOffice/ChangePassenger2/";
    private static final String DELETE_PASSENGER = "/Controller/UserFuncs/BackOffice/DeletePassenger2/";

    /**
     * Starting a session and adding a reply take null params, while the list and data calls below
     * take GET params.
     */
    private static final String CHAT_INIT_SESSION = "/Controller/UserFuncs/BackOffice/AddCustomerRequest/";
    private static final String CHATS_LIST = "/UserFuncs/BackOffice/GetCustomerRequestsList/";
    private static final String CHAT_DATA = "/UserFuncs/BackOffice/GetCustomerRequest/";
    private static final String CHAT_ADD_REPLY = "/Controller/UserFuncs/BackOffice/AddReply/";

    private static final String BAGGAGE_RULES = "/Controller/Baggage/GetOrderInfo/";
    /**
     * Appended after the Yandex prefix, which already ends in a versioned path, so the result ends
     * in tr.json/translate.
     */
    private static final String FARE_RULES_TRANSLATE = "/translate";

    private static final String UPLOAD_FILE_TO_SERVER = "/Controller/UserFuncs/FileManager/AddFile/";
    private static final String GET_FILE_INFO ="/Controller/UserFuncs/FileManager/GetFileInfo/";
    private static final String DOWNLOAD_FILE_FROM_SERVER = "/Controller/UserFuncs/FileManager/GetFile/";

    private static final String BONUS_POINT = "/UserFuncs/PersonalAccountsPrivateOffice/GetCustomerPersonalAccountOperationList2/";
    private static final String BONUS_POINTS_RECALCULATE = "/UserFuncs/PersonalAccountsPrivateOffice/RecalculateToCurrency/";
    private static final String GET_TOKEN = "/Controller/User/GetToken/";
    private static final String BONUS_AIRLINES = "/Controller/UserFuncs/BackOffice/GetAirlines/";

    private static final String DEVICE_PROMO ="/UserFuncs/Promo/GetDevicePromo/";
    private static final String PROMO_TERMS ="/UserFuncs1/Promo/GetActionAgreement/";

    /**
     * Absolute address, not built from Host or Environment; onDevHost moves it onto the host saved
     * under dev_host, when one is saved.
     */
    private static final String PROMO_CITIES = "https://www.travel-app.example/mob/promo_cities/promo_cities_density.json";

    /**
     * Relative to the main host, unlike PROMO_CITIES, so it follows the environment template
     * rather than dev_host.
     */
    private static final String SUPPORT = "/mob/support_phones.json";
    private static final String BUY_PROMO_CODE = "/UserFuncs/PersonalAccountsPrivateOffice/BuyPromoCode2/";

    private static final String HOTEL_REPRICE = "/hotels/Order/Reprice/";
    private static final String APPLY_DISCOUNT = "/hotels/Order/ApplyDiscount/";
    private static final String DISCARD_DISCOUNT = "/hotels/Order/DiscardDiscount/";

    private static final String START_ORDER_PROCESS = "/hotels/Order/StartOrderProcess/";

    /**
     * Also a bare slash, like PersonalData below; with these the whole path after the host comes
     * from the params' URL extension and query string.
     */
    private static final String FlightsAgreement = "/";
    private static final String PersonalData = "/";
    private static final String GetIATA2 = "/api2/GetIATA2/";
    private static final String HotelAgreement = "/terms/gettext/";
    private static final String InsurancePolicy = "/GetSmallInsurancePolicyTerms/";

    /**
     * Public pattern with one %s slot for the carrier code. It is an absolute address, not built
     * from the environment host; the getters move it onto the host saved under dev_host.
     */
    public static final String PATH_AIRLINE_LOGO_240_PROD
            = "https://www.travel-app.example/mob/airline_logos/240x80/%s.png";
    /**
     * Same pattern at twice the size; getAirlineLogoUrl picks it only for densities of exactly 3.0
     * or 4.0.
     */
    public static final String PATH_AIRLINE_LOGO_480_PROD
            = "https://www.travel-app.example/mob/airline_logos/480x160/%s.png";

    /**
     * Used by getNewAirlineLogoUrl, which has no density choice.
     */
    public static final String PATH_AIRLINE_LOGO_NEW_PROD = "https://www.travel-app.example/mob/airline_logos/mobile/%s.png";

    /**
     * Chooses the logo size from the screen density, moves the pattern onto dev_host if one is
     * saved, then fills in the carrier code.
     */
    public static String getAirlineLogoUrl(String carrier, DisplayMetrics displayMetrics) {
        String result;
        // An exact float comparison: 3.0 and 4.0 get the 480x160 image, while any other value,
        // such as 2.0, 2.625 or 3.5, falls to 240x80.
        if (displayMetrics.density == 3.0 || displayMetrics.density == 4.0) {
            result = onDevHost(PATH_AIRLINE_LOGO_480_PROD);
        } else {
            result = onDevHost(PATH_AIRLINE_LOGO_240_PROD);
        }
        // The carrier goes in last, after onDevHost has swapped only the scheme and host, so the
        // %s in the path is still there to receive it; a null carrier becomes the text null in the
        // address.
        return String.format(result, carrier);
    }

    /**
     * Same steps as getAirlineLogoUrl, with one fixed size and no density check.
     */
    public static String getNewAirlineLogoUrl(String carrier) {
        return String.format(onDevHost(PATH_AIRLINE_LOGO_NEW_PROD), carrier);
    }


    /**
     * Like the other request methods, this only builds the address: the params add their URL
     * extension and, if url-encoded, their query string, and nothing is sent from here.
     */
    public static String requestAirportNames(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, AirportNames, params);
    }

    public static String requestSearchFlightsNewRequest3(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, SearchFlightNewRequest3, params);
    }

    public static String requestSearchFlightsGetState(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, SearchFlightState, params);
    }

    public static String requestSearchFlightsFares(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, SearchFlightFares, params);
    }

    /**
     * Takes JSON-body params: they add their URL extension, and a query string only if the object
     * is also an AbstractUrlEncodedRequestParams. With the bare slash path, that extension is the
     * whole path.
     */
    public static String requestGetConditionData(AbstractPostSerializeJsonRequestParams params) {
        return getUrlWithParams(Host.Main, GetConditionData, params);
    }

    public static String requestGraphPrices(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, GetDynamics, params);
    }

    public static String requestConfirmFare(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, ConfirmFare, params);
    }

    public static String requestFareRules(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, FareRules, params);
    }

    public static String requestOneFare(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, OneFare, params);
    }

    /**
     * Null params: the address is exactly the main host plus the path.
     */
    public static String requestValidateFights(){
        return getUrlWithParams(Host.Main, ValidateFlights, null);
    }


    public static String requestFlightsAlliances(){
        return getUrlWithParams(Host.Main, FlightsAlliances, null);
    }

    public static String requestCreateCart() {
        return getUrlWithParams(Host.Main, CreateCart, null);
    }

    public static String requestGetStatusCart(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main,CartGetStatus,params);
    }

    public static String requestCreateOrderWithCash(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, CreateOrderWithCash, params);
    }

    public static String requestGetStatusOrderWithCash(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, GetStatusOrderWithCash, params);
    }

    public static String requestSaveCart() {
        return getUrlWithParams(Host.Main, SaveCart, null);
    }

    public static String requestAvailablePaySystem() {
        return getUrlWithParams(Host.Main, GetAvailablePaySystem, null);
    }

    public static String requestPayInvoice() {
        return getUrlWithParams(Host.Main, PayInvoice, null);
    }

    public static String requestTermUrl() {
        return getUrlWithParams(Host.Main, TERM_URL, null);
    }

    /**
     * The term-URL, 3-D Secure state and finish addresses take no params, so each is fixed for the
     * current environment.
     */
    public static String requestState3Ds() {
        return getUrlWithParams(Host.Main, STATE_3DS, null);
    }

    public static String requestFinish3Ds() {
        return getUrlWithParams(Host.Main, FINISH_3DS, null);
    }

    public static String requestServicesAvailability(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, ServicesAvailability, params);
    }

    public static String requestCalculatePrice(){
        return getUrlWithParams(Host.Main, CalculatePrice, null);
    }

    public static String requestAddPromoCodeToFare(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, AddPromoCodeToFare, params);
    }

    public static String requestDeletePromoCodeFromFare(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, DeletePromoCodeFromFare, params);
    }

    public static String requestAddPromoCodeToOrder(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, AddPromoCodeToOrder, params);
    }

    public static String requestDeletePromoCodeFromOrder(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, DeletePromoCodeFromOrder, params);
    }

    /**
     * EmptyParams instead of null sends the object through both checks in getUrlWithParams, so
     * whatever it reports as an extension or query is appended.
     */
    public static String requestGetPassengers() {
        return getUrlWithParams(Host.Main, GetPassengers, new EmptyParams());
    }

    public static String requestDeleteAccount() {
        return getUrlWithParams(Host.Main, DELETE_ACCOUNT, new EmptyParams());
    }

    public static String requestLogin(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, AUTHORIZE, params);
    }

    public static String requestLogout(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, UN_AUTHORIZE, params);
    }

    /**
     * The only endpoint on Host.Auth, so its base is the auth subdomain of the environment
     * template.
     */
    public static String requestRegister(){
        return getUrlWithParams(Host.Auth,REGISTER_NEW_USER,null);
    }

    public static String reqestSummaryUserInfo(){
        return getUrlWithParams(Host.Main, GET_USER_SUMMARY_INFO, new EmptyParams());
    }

    /**
     * Both profile addresses take null params and differ only in path.
     */
    public static String requestProfilePhysic() {
        return getUrlWithParams(Host.Main, PROFILE_PHYSIC, null);
    }

    public static String requestProfileCorporator() {
        return getUrlWithParams(Host.Main, PROFILE_CORPORATOR, null);
    }

    public static String requestUpdateProfile(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, UPDATE_PROFILE, params);
    }

    public static String requestChangePassword(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, CHANGE_PASSWORD, params);
    }

    public static String requestSendNewPassword(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, SEND_NEW_PASSWORD, params);
    }

    public static String requestOrderListUpdate(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, ORDER_LIST_UPDATE, params);
    }

    public static String requestSupport(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, SUPPORT, params);
    }

    public static String requestOrder(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, ORDER, params);
    }

    //Refresh prices
    public static String requestReprice(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, REPRICE, params);
    }

    /**
     * With null params, the query already inside CANCEL_CART stays the end of the address.
     */
    public static String requestCancelCart() {
        return getUrlWithParams(Host.Main, CANCEL_CART, null);
    }

    public static String requestCancelOrder(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, CANCEL_ORDER, params);
    }

    public static String requestCancelOrderHotel(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, CANCEL_ORDER_HOTEL, params);
    }

    public static String requestBonusAirLines(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, BONUS_AIRLINES, params);
    }

    public static String requestRefundInsurances(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, REFUND_INSURANCES, params);
    }

    public static String requestPreOrderDetails(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, PRE_ORDER_DETAILS, params);
    }


    public static String requestAddPassenger(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, ADD_PASSENGER, params);
    }

    public static String requestChangePassenger(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, CHANGE_PASSENGER, params);
    }

    public static String requestDeletePassenger(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, DELETE_PASSENGER, params);
    }

    public static String requestPromoTerms(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, PROMO_TERMS, params);
    }

    public static String requestDevicePromo(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, DEVICE_PROMO, params);
    }

    public static String requestVersionValidation(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, VERSION_VALIDATION, params);
    }

    public static String requestBaggageRules(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, BAGGAGE_RULES, params);
    }

    /**
     * Goes to the external translation service; with dev_host saved, only its scheme and host are
     * replaced, so the versioned path from the prefix still comes before /translate.
     */
    public static String requestFareRulesTranslate(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Yandex, FARE_RULES_TRANSLATE, params);
    }

    public static String requestHideOrder(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, HIDE_ORDER, params);
    }

    public static String requestBonusPoint(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, BONUS_POINT, params);
    }

    public static String requestBonusPointsRecalculate(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, BONUS_POINTS_RECALCULATE, params);
    }

    public static String requestGetToken(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, GET_TOKEN, params);
    }

    public static String requestBuyPromoCode(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, BUY_PROMO_CODE, params);
    }

    public static String requestInitChatSession(){
        return getUrlWithParams(Host.Main, CHAT_INIT_SESSION, null);
    }

    public static String requestChatSessionsList(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, CHATS_LIST, params);
    }

    public static String requestChatSessionData(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, CHAT_DATA, params);
    }

    public static String requestChatAddReply(){
        return getUrlWithParams(Host.Main, CHAT_ADD_REPLY, null);
    }

    public static String requestReturnV2(){
        return getUrlWithParams(Host.Main, REFUND_V2, null);
    }

    public static String requestUploadFile(){
        return getUrlWithParams(Host.Main, UPLOAD_FILE_TO_SERVER, null);
    }

    public static String requestFileInfo(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, GET_FILE_INFO, params);
    }

    public static String requestFileNotCompressed(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, DOWNLOAD_FILE_FROM_SERVER, params);
    }
    /**
     * Bypasses getUrlWithParams: no Host, no environment template and no params, only the fixed
     * address or its dev_host version.
     */
    public static String requestPromoCities() {
        return onDevHost(PROMO_CITIES);
    }

    /**
     * Geosuggest is a full-address host, so this ignores Environment.getHost() and follows
     * dev_host instead.
     */
    public static String requestSearchSuggest(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Geosuggest, SIMPLE_SUGGEST_2, params);
    }

    public static String requestCitiesInRectangle(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Geosuggest, CITIES_IN_RECTANGLE, params);
    }

    /**
     * The hotel list, updating status, details, offer and create-pre-order calls and
     * StartOrderProcess use the hotels subdomain; the pre-order details, reprice, discount and
     * order-status calls use the main one.
     */
    public static String requestHotelList(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Hotels, HOTEL_LIST, params);
    }

    public static String requestHotelUpdatingStatus(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Hotels, HOTEL_UPDATING_STATUS, params);
    }

    public static String requestHotelDetails(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Hotels, HOTEL_DETAILS, params);
    }

    public static String requestOfferList(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Hotels, OFFER_LIST, params);
    }

    public static String requestOfferDetails(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Hotels, OFFER_DETAILS, params);
    }

    public static String requestCreatePreOrder(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Hotels, OFFER_CREATEPREORDER, params);
    }

    /**
     * Main host; the hotels segment in the path is what sets these calls apart.
     */
    public static String requestHotelsPreOrderDetails(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, HOTELS_PRE_ORDER_DETAILS, params);
    }

    public static String requestHotelReprice(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, HOTEL_REPRICE, params);
    }

    public static String requestHotelApplyDiscount(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, APPLY_DISCOUNT, params);
    }

    public static String requestHotelDiscardDiscount(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, DISCARD_DISCOUNT, params);
    }

    /**
     * Null params on the hotels host, so the address is that base plus the path only.
     */
    public static String requestStartOrderProcess(){
        return getUrlWithParams(Host.Hotels, START_ORDER_PROCESS, null);
    }

    public static String requestOrderStatus(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, ORDER_STATUS, params);
    }

    public static String requestFlightsAgreement(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, FlightsAgreement, params);
    }

    public static String requestPrivacyPolicy(AbstractGetRequestParams params) {
        return getUrlWithParams(Host.Main, PersonalData, params);
    }

    public static String requestGetIATA(){
        return getUrlWithParams(Host.Main, GetIATA2, new EmptyParams());
    }

    /**
     * Hotels host with EmptyParams, so the params checks still run on an otherwise fixed path.
     */
    public static String requestHotelAgreement(){
        return getUrlWithParams(Host.Hotels, HotelAgreement, new EmptyParams());
    }

    public static String requestInsurancePolicy(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, InsurancePolicy, params);
    }

    public static String requestInsurancePolicyPdf(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Main, InsurancePolicyPdf, params);
    }


    public static String requestInsurancePolicyTerms(){
        return getUrlWithParams(Host.Main, InsurancePolicyTerms, new EmptyParams());
    }
    public static String requestTravelInsurancePolicyTerms(){
        return getUrlWithParams(Host.Main, TravelInsurancePolicyTerms, new EmptyParams());
    }
    /**
     * Voice is a full-address host using plain http; the pattern in onDevHost accepts both http
     * and https, so dev_host replaces it too.
     */
    public static String requestVoiceSearchRecognize(AbstractGetRequestParams params){
        return getUrlWithParams(Host.Voice,VoiceSearch, params);
    }


    /**
     * An absolute address of another service, moved onto the host saved under dev_host when one is
     * saved, so that the one setting points every call at the same place.
     */
    private static String onDevHost(String url) {
        // An empty default stands for no override: with nothing saved, the address is returned
        // unchanged.
        String devHost = PreferenceManager.INSTANCE.getString(PreferenceManager.DEV_HOST, "");
        // The saved value is itself a format template: Main's prefix www fills its slot before it
        // replaces the first scheme-and-authority match, and the original path and any %s in it
        // are kept. A saved value without %s is used as is, and because the value is a
        // replaceFirst replacement, a $ or backslash in it is read as a group reference or escape.
        return devHost.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", String.format(devHost, Host.Main.getPrefix()));
    }

    // Full-address hosts are used as they are, or on the dev_host when one is saved; the others are substituted into the environment host template.
    private static String getUrlWithParams(Host host, String url, RequestParams params) {
        // The pieces go on in a fixed order: base, path, URL extension, then query string. Nothing
        // separates them, so each piece must bring its own slash or question mark.
        StringBuilder stringBuilder = new StringBuilder();
        switch (host){
            case Geosuggest:
            case Voice:
            case Yandex:
                // Here the prefix is a whole base address, so it is used directly or rewritten
                // onto dev_host.
                stringBuilder.append(onDevHost(host.getPrefix()));
                break;
            default:
                // Main, Auth and Hotels put their label into the %s slot of the environment's host
                // template, so Hotels yields the hotels subdomain; dev_host is not consulted on
                // this branch.
                stringBuilder.append(String.format(Environment.getHost(), host.getPrefix()));
                break;
        }
        stringBuilder.append(url);
        // Null params end the address after the path; EmptyParams and every other object continue
        // through both checks.
        if (params != null) {
            String urlExtension = params.getUrlExtension();
            // A null extension is skipped rather than appended as the text null.
            if (urlExtension != null) {
                stringBuilder.append(urlExtension);
            }
            // Only url-encoded params add a query string; other params types contribute their
            // extension alone.
            if (params instanceof AbstractUrlEncodedRequestParams) {
                stringBuilder.append(((AbstractUrlEncodedRequestParams) params).getStringWithParamsForRequest());
            }
        }
        return stringBuilder.toString();
    }



    /**
     * What each prefix means is decided by the switch in getUrlWithParams: a subdomain label for
     * Main, Auth and Hotels, a full base address for the rest. A new constant lands on the
     * template branch unless it is also added to that switch.
     */
    private enum Host {
        Main("www"),
        Auth("auth"),
        Hotels("hotels"),
        Geosuggest("https://geosuggest.travel-app.example"),
        Voice("http://voice.travel-app.example"),
        /**
         * Its prefix already includes a versioned path, so any path used with it is appended after
         * that path.
         */
        Yandex("https://translate.yandex.net/api/v1.5/tr.json");

        /**
         * Set once by the constructor and never changed afterwards.
         */
        private String prefix;

        Host(String prefix) {
            this.prefix = prefix;
        }

        public String getPrefix() {
            return prefix;
        }
    }
}
