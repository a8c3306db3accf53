/*
 * Fetches the corporate profile and builds a ProfileCorporatorBean from its name, currency and
 * remaining balance. The bean is stored as the only row of its table, and its currency becomes the
 * user's search currency. An error in the reply is returned before anything is stored.
 */
package com.evtetec.android.network.mvp.requests;

import android.text.TextUtils;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ProfileCorporatorRequest extends BaseRequest<ProfileCorporatorBean, ProfileError> {
    public ProfileCorporatorRequest(String requestID) {
        super(requestID);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestProfileCorporator();
    }

    @Override
    protected BaseWrapperDeserialization<ProfileCorporatorBean, ProfileError> parseDataFromJson(Gson gson, String rawData) {
        JsonObject rawJson = gson.fromJson(rawData, JsonObject.class);

        // An Error field that is empty counts as no error, and parsing continues.
        if (isContainsPrimitive(rawJson, "Error")) {
            String error = rawJson.getAsJsonPrimitive("Error").getAsString();
            if (!TextUtils.isEmpty(error)) {
                if (error.equals(ProfileError.Forbidden)) {
                    return new BaseWrapperDeserialization<>(NetworkError.AuthError);
                } else {
                    return new BaseWrapperDeserialization<>(
                            new BaseDeserializerError<>(error, ProfileError.class)
                    );
                }
            }
        }
        // These defaults are used as they stand when the reply has no Response object, giving an
        // empty name, RUB and a rest of 0.
        Currency currency = Currency.RUB;
        int rest = 0;
        String name = "";

        if (isContainsObject(rawJson, "Response")) {
            JsonObject response = rawJson.getAsJsonObject("Response");
            if (isContainsPrimitive(response, "Name")) {
                name = response.get("Name").getAsString();
            }

            // Inside a Response, Name is optional but Currency and Rest are required. A missing
            // one throws, so nothing is stored and the search currency is left unchanged.
            if (isContainsPrimitive(response, "Currency")) {
                currency = Currency.valueOf(response.get("Currency").getAsString());
            } else {
                throw new RuntimeException();
            }

            if (isContainsPrimitive(response, "Rest")) {
                rest = response.get("Rest").getAsInt();
            } else {
                throw new RuntimeException();
            }
        }

        ProfileCorporatorBean result = new ProfileCorporatorBean(name, currency, rest);

        // Clearing before inserting keeps a single cached profile row.
        DatabaseFactory.INSTANCE.clearTable(ProfileCorporatorBean.class);
        DatabaseFactory.INSTANCE.insert(result, ProfileCorporatorBean.class);

        // Runs only after the profile is stored, so the search currency follows the cached
        // profile.
        Currency.setUserSearchCurrency(currency.name());
        return new BaseWrapperDeserialization<>(result);
    }
}
