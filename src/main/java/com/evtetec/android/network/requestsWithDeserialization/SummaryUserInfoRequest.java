/*
 * Loads a user summary for the start screen: personal account amount, order counts and employee
 * gate settings, returned as a UserInfo. request() sends a GET without params to the summary URL.
 * parseDataFromJson maps the error text "UserProfileNotFound" to an auth error and any other error
 * text to a CommonUnknownError.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.main.start.UserInfo;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SummaryUserInfoRequest extends BaseRequestWithDeserialization<UserInfo, CommonUnknownError> {

    public final static String TAG = "SummaryUserInfoRequest";

    public final void request(){
        requestGetWithoutParams();
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.reqestSummaryUserInfo();
    }

    @Override
    protected BaseWrapperDeserialization<UserInfo, CommonUnknownError> parseDataFromJson(Gson gson, String json) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        Float amount = 0.0f;
        String defaultError = getDefaultErrorText(jsonObject);
        // Any non-null error text ends parsing here; there is no separate check for a "none"
        // value.
        if (defaultError != null) {
            if( defaultError.equals("UserProfileNotFound")){
                return generateAuthError();
            }
            return getDataError(new BaseDeserializerError<CommonUnknownError>(defaultError, CommonUnknownError.class));
        }
        // amount stays 0 when PersonalAccountList is absent; only the first
        // PersonalAccountInfoData entry is read.
        if(isContainsObject(jsonObject,"PersonalAccountList")){
            amount = jsonObject.getAsJsonObject("PersonalAccountList").getAsJsonArray("PersonalAccountInfoData").get(0).getAsJsonObject().get("Amount").getAsFloat();
        }
        // The reply must carry OrderListInfo and UserInfo.EmployeeInfo with these fields, because
        // they are read without presence checks.
        int changeIndicator = jsonObject.getAsJsonObject("OrderListInfo").get("ChangeIndicatorCount").getAsInt();
        int countInInbox =jsonObject.getAsJsonObject("OrderListInfo").get("TotalOrders").getAsInt();
        boolean isGateUser = jsonObject.getAsJsonObject("UserInfo").getAsJsonObject("EmployeeInfo").get("IsGateUser").getAsBoolean();
        String url = jsonObject.getAsJsonObject("UserInfo").getAsJsonObject("EmployeeInfo").get("GateAuthorizationPageUrl").getAsString();

        UserInfo result = new UserInfo(amount, countInInbox, changeIndicator, isGateUser,url);
        return new BaseWrapperDeserialization<>(result);
    }

}
