/*
 * Loads the corporate profile's name, currency and balance, replaces the stored
 * ProfileCorporatorBean with it and makes that currency the user search currency. A Forbidden
 * error becomes NetworkError.AuthError, and any other non-empty error becomes a ProfileError-typed
 * error. With no Response object, the bean is still saved with defaults: empty name, RUB and a
 * balance of 0.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import android.text.TextUtils;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

@Deprecated
public class ProfileCorporatorRequest extends BaseRequestWithDeserialization<ProfileCorporatorBean, ProfileError> {

    public static final String TAG = "ProfileCorporatorRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestProfileCorporator();
    }

    @Override
    protected BaseWrapperDeserialization<ProfileCorporatorBean, ProfileError> parseDataFromJson(Gson gson, String json) {
        JsonObject object = gson.fromJson(json, JsonObject.class);

        if (isContainsPrimitive(object, "Error")) {
            String error = object.getAsJsonPrimitive("Error").getAsString();
            // An empty Error string counts as no error, and parsing goes on.
            if (!TextUtils.isEmpty(error)) {
                if (error.equals(ProfileError.Forbidden.toString())) {
                    return new BaseWrapperDeserialization<>(NetworkError.AuthError);
                }
                return new BaseWrapperDeserialization(new BaseDeserializerError(error, ProfileError.class));
            }
        }
        // These defaults are used only when Response is absent.
        Currency currency = Currency.RUB;
        String name = "";
        int balance = 0;

        if (isContainsObject(object, "Response")) {
            JsonObject valueObject = object.getAsJsonObject("Response");

            if (isContainsPrimitive(valueObject, "Name"))
                name = valueObject.get("Name").getAsString();

            // Once Response exists, Currency and Rest are both required; either one missing throws
            // RuntimeException, so nothing is saved and the search currency is unchanged.
            if (isContainsPrimitive(valueObject, "Currency")) {
                currency = Currency.valueOf(valueObject.get("Currency").getAsString());
            } else {
                throw new RuntimeException();
            }

            if (isContainsPrimitive(valueObject, "Rest")) {
                // getAsInt keeps the integer part of a numeric value, e.g. a Rest of 1500.75
                // becomes 1500.
                balance = valueObject.get("Rest").getAsInt();
            } else {
                throw new RuntimeException();
            }
        }

        ProfileCorporatorBean data = new ProfileCorporatorBean(name, currency, balance);
        // Clearing before the insert leaves a single stored profile.
        DatabaseFactory.INSTANCE.clearTable(ProfileCorporatorBean.class);
        DatabaseFactory.INSTANCE.insert(data, ProfileCorporatorBean.class);
        // The search currency is set only after the profile is stored.
        Currency.setUserSearchCurrency(currency.name());
        return new BaseWrapperDeserialization<>(data);
    }
}
