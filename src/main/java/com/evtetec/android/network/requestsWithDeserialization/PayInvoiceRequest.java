/*
 * Sends the invoice-payment request and turns the reply into a PayInvoiceData that says whether
 * 3-D Secure must follow. An error text is mapped to Finish3DsError, except UNKNOWN_PAYMENT_STATE,
 * which is returned as success without 3DS. Otherwise Result.InvoiceState decides. Paid,
 * MoneyGuaranteed and Created need no 3DS, WaitingPayment yields a redirect with its navigation
 * data, and every other state or shape ends as Finish3DsError.Unknown.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.beans.d3s.ThreedsV2Data;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

@Deprecated
public class PayInvoiceRequest extends BaseRequestWithDeserialization<PayInvoiceData, Finish3DsError> {

    public static final String TAG = "PayInvoiceRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestPayInvoice();
    }

    @Override
    protected int getTimeout() {
        return 60000;
    }

    /**
     * Only NeedProceed3DS=false is set; every other field keeps the builder's default.
     */
    private BaseWrapperDeserialization<PayInvoiceData, Finish3DsError> successResultWithout3ds() {
        return new BaseWrapperDeserialization<>(
            PayInvoiceData.builder()
                .setNeedProceed3DS(false)
                .build()
        );
    }

    /**
     * navigateUrl and mdOrder come from required fields; paReq and threedsV2Data may be null.
     */
    private BaseWrapperDeserialization<PayInvoiceData, Finish3DsError> redirectTo3ds(String navigateUrl,
                                                                                     String mdOrder,
                                                                                     String paReq,
                                                                                     ThreedsV2Data threedsV2Data) {
        return new BaseWrapperDeserialization<>(
            PayInvoiceData.builder()
                .setNeedProceed3DS(true)
                .setNavigateUrl(navigateUrl)
                .setMdOrder(mdOrder)
                .setPaReq(paReq)
                .setThreedsV2Data(threedsV2Data)
                .build()
        );
    }

    @Override
    protected BaseWrapperDeserialization<PayInvoiceData, Finish3DsError> parseDataFromJson(Gson gson, String json) {

        JsonObject object = gson.fromJson(json, JsonObject.class);

        Finish3DsError error = parse3dsErrorText(object);
        if (error != null) {
            // An unknown payment state gives the caller the same result as a paid invoice, not an
            // error.
            if (error == Finish3DsError.UNKNOWN_PAYMENT_STATE) {
                return successResultWithout3ds();
            } else {
                return getDataError(error);
            }
        }

        if (isContainsObject(object, "Result")) {
            JsonObject resultObject = object.get("Result").getAsJsonObject();
            // A missing Result or an empty InvoiceState falls through to Finish3DsError.Unknown.
            if (isContainsNotEmptyString(resultObject, "InvoiceState")) {
                // InvoiceState.Unknown is passed as the default, and it matches no branch below.
                InvoiceState state = CommonUtils.parseToEnum(InvoiceState.class, resultObject, "InvoiceState", InvoiceState.Unknown);

                if (    state == InvoiceState.Paid ||
                        state == InvoiceState.MoneyGuaranteed ||
                        state == InvoiceState.Created   ) {
                    return successResultWithout3ds();
                }

                if (    state == InvoiceState.WaitingPayment    ) {
                    // NavigateUrl and MdOrder must be present here; unlike PaReq and ThreedsV2Data
                    // they are read without a guard.
                    String navigateUrl = resultObject.get("NavigateUrl").getAsString();
                    String mdOrder = resultObject.get("MdOrder").getAsString();
                    String paReq = null;
                    ThreedsV2Data threedsV2Data = null;

                    // PaReq is optional: if it is absent, JSON null or unreadable as a string,
                    // paReq stays null and the redirect still goes out.
                    try {
                        JsonElement paReqElement = resultObject.get("PaReq");
                        if (paReqElement != null) {
                            paReq = paReqElement.getAsString();
                        }
                    } catch (Throwable ignored) {

                    }

                    try {
                        JsonElement threedsV2DataElement = resultObject.get("ThreedsV2Data");
                        if (threedsV2DataElement != null) {
                            // The element is serialized back to a string and parsed with the same
                            // Gson into ThreedsV2Data; any failure leaves it null without blocking
                            // the redirect.
                            String gsonString = threedsV2DataElement.toString();
                            threedsV2Data = gson.fromJson(gsonString, ThreedsV2Data.class);
                        }
                    } catch (Throwable ignored) {

                    }

                    return redirectTo3ds(navigateUrl, mdOrder, paReq, threedsV2Data);
                }
            }
        }

        return getDataError(Finish3DsError.Unknown);
    }

    /**
     * Canceled and ManualMode have no branch of their own, so parseDataFromJson returns
     * Finish3DsError.Unknown for them.
     */
    private enum InvoiceState {

        Unknown,
        Created,
        Canceled,
        Paid,
        WaitingPayment,
        MoneyGuaranteed,
        ManualMode
    }

    /**
     * Returns null when getDefaultErrorText finds no error text, and passes Finish3DsError.Unknown
     * as the default for text that matches no constant.
     */
    public static Finish3DsError parse3dsErrorText(JsonObject object){
        String error = getDefaultErrorText(object);
        if (error != null) {
            return CommonUtils.parseToEnum(Finish3DsError.class, error, Finish3DsError.Unknown);
        }
        return null;
    }
}
