/*
 * Sends an invoice payment request and maps the reply to PayInvoiceData, which either reports the
 * payment as done or carries the data needed to continue with 3-D Secure. Error text in the reply
 * becomes a Finish3DsError. The value UNKNOWN_PAYMENT_STATE is recorded in analytics and treated
 * as success. Otherwise the InvoiceState inside Result picks the outcome, and every case that is
 * not handled ends as Finish3DsError.Unknown.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.beans.d3s.ThreedsV2Data;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PayInvoiceRequest extends BaseRequest<PayInvoiceData, Finish3DsError> {
    public static final String TAG = "PayInvoiceRequest";

    /**
     * Values are matched to the InvoiceState string by name. Only Paid, MoneyGuaranteed and
     * WaitingPayment lead to a success result; all others end in the Unknown error.
     */
    private enum InvoiceState{
        Unknown,
        Created,
        Canceled,
        Paid,
        WaitingPayment,
        MoneyGuaranteed,
        ManualMode
    }

    public PayInvoiceRequest(String requestID) {
        super(requestID);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestPayInvoice();
    }

    /**
     * Success with no 3-D Secure step. The other PayInvoiceData fields are left unset.
     */
    private BaseWrapperDeserialization<PayInvoiceData, Finish3DsError> successResultWithout3ds() {
        return new BaseWrapperDeserialization<>(
                PayInvoiceData.builder()
                        .setNeedProceed3DS(false)
                        .build()
        );
    }
    /**
     * The only path that sets needProceed3DS to true, together with the redirect URL, the order id
     * and the challenge data.
     */
    private BaseWrapperDeserialization<PayInvoiceData, Finish3DsError> redirectTo3ds(String navigateUrl, String mdOrder, String paReq, ThreedsV2Data threedsV2Data) {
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
    protected BaseWrapperDeserialization<PayInvoiceData, Finish3DsError> parseDataFromJson(Gson gson, String rawData) {
        JsonObject rawObject = gson.fromJson(rawData, JsonObject.class);
        Finish3DsError errorMsg = parse3dsErrorText(rawObject);
        if (errorMsg != null) {
            // An unknown payment state is written under order_status in the analytics data and
            // then reported as success without 3-D Secure, not as an error.
            if (errorMsg == Finish3DsError.UNKNOWN_PAYMENT_STATE){
                DataForAnalytics.INSTANCE.getOrderStatus().put(
                        "order_status",errorMsg.toString()
                );
                return successResultWithout3ds();
            }else{
                return getDataError(errorMsg);
            }
        }


        if (isContainsObject(rawObject, "Result")) {
            JsonObject resultObject = rawObject.get("Result").getAsJsonObject();
            if (isContainsNotEmptyString(resultObject, "InvoiceState")) {
                // An unmatched state string becomes Unknown and falls through to the final error.
                // Example: "Canceled" and "Created" also match no branch and end the same way.
                InvoiceState invoiceState = CommonUtils.parseToEnum(InvoiceState.class, resultObject, "InvoiceState", InvoiceState.Unknown);
                if (
                        invoiceState == InvoiceState.Paid || invoiceState == InvoiceState.MoneyGuaranteed
                        ) {

                    return successResultWithout3ds();

                } else if (invoiceState == InvoiceState.WaitingPayment) {
                    // NavigateUrl and MdOrder are read directly. PaReq and ThreedsV2Data are
                    // optional: each becomes null if it is absent or if reading it throws.
                    String navigateUrl = resultObject.get("NavigateUrl").getAsString();
                    String mdOrder = resultObject.get("MdOrder").getAsString();
                    String paReq;
                    try {
                        JsonElement paReqElement = resultObject.get("PaReq");
                        if (paReqElement != null) {
                            paReq = paReqElement.getAsString();
                        } else {
                            paReq = null;
                        }
                    } catch (Throwable t) {
                        paReq = null;
                    }

                    ThreedsV2Data threedsV2Data;
                    try {
                        JsonElement threedsV2DataElement = resultObject.get("ThreedsV2Data");
                        if (threedsV2DataElement != null) {
                            // The element is turned back into JSON text and mapped onto
                            // ThreedsV2Data by Gson through field names.
                            threedsV2Data = gson.fromJson(threedsV2DataElement.toString(), ThreedsV2Data.class);
                        } else {
                            threedsV2Data = null;
                        }
                    } catch (Throwable t) {
                        threedsV2Data = null;
                    }

                    return redirectTo3ds(navigateUrl, mdOrder, paReq, threedsV2Data);
                }
            }
        }


        // Reached when Result is missing, when InvoiceState is absent or empty, or when the state
        // is not one of the three handled ones.
        return getDataError(Finish3DsError.Unknown);
    }

    @Override
    protected int getTimeout() {
        return 60000;
    }

    /**
     * Returns null when the reply has no error text. Text that names no Finish3DsError value maps
     * to Unknown, so a non-null result always means an error was present.
     */
    public static Finish3DsError parse3dsErrorText(JsonObject rawJson) {
        Finish3DsError result = null;
        String rawError = getDefaultErrorText(rawJson);
        if (rawError != null) {
            result = CommonUtils.parseToEnum(Finish3DsError.class, rawError, Finish3DsError.Unknown);
        }
        return result;
    }
}
