/*
 * Fetches the physical-person profile, turns the JSON reply into a PersonData plus an
 * info-confirmed flag, and stores the result in the ProfilePhysicCache table. parseDataFromJson
 * first returns an auth error for a bare forbidden string, or a ProfileError for error text. It
 * then records the account creation time from TimerInfo and reads each ProfileInfo field, using
 * empty strings or defaults where a field is missing or empty. The phone is built either from
 * separate number and country fields or from a combined "country|digits" value. The table is
 * cleared before the new row is inserted.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.profile.refactor.ProfilePhysicCache;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.person.DateWithBorder;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProfilePhysicRequest extends BaseRequestWithDeserialization<ProfilePhysicCache, ProfileError> {

    public static final String TAG = "ProfilePhysicRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestProfilePhysic();
    }

    @Override
    protected BaseWrapperDeserialization<ProfilePhysicCache, ProfileError> parseDataFromJson(Gson gson, String json) {
        JsonElement jsonElement = gson.fromJson(json, JsonElement.class);

        // A bare string reply is compared with the exact forbidden text; any other primitive falls
        // through to getAsJsonObject, which Gson rejects for a non-object element.
        if (jsonElement.isJsonPrimitive()) {
            if (jsonElement.getAsString().equals("Forbidden to execute 'GetProfileInfo'")) {
                return generateAuthError();
            }
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        String defaultError = getDefaultErrorText(jsonObject);
        // Parsing stops with a ProfileError only when the error text exists and isErrorNotNone
        // accepts it; otherwise the reply is read as profile data.
        if (defaultError != null && isErrorNotNone(defaultError)) {
            return getDataError(new BaseDeserializerError<ProfileError>(defaultError, ProfileError.class));
        }

        if (isContainsPrimitive(jsonObject, "TimerInfo")) {
            // TimerInfo is treated as elapsed seconds: TimerInfo 3600 saves now minus 3,600,000
            // ms, one hour earlier.
            SessionManager.saveDateCreateAccount(System.currentTimeMillis() - (jsonObject.get("TimerInfo").getAsLong()) * 1000);
        }
        JsonObject profileInfo = jsonObject.getAsJsonObject("ProfileInfo");

        PersonData personData = new PersonData();
        if (isContainsNotEmptyString(profileInfo, "FirstName")) {
            personData.setFirstName(profileInfo.get("FirstName").getAsString());
        } else {
            personData.setFirstName("");
        }

        if (isContainsNotEmptyString(profileInfo, "LastName")) {
            personData.setLastName(profileInfo.get("LastName").getAsString());
        } else {
            personData.setLastName("");
        }

        // Gender.M is passed as the fallback value for the Gender field.
        personData.setGender(CommonUtils.parseToEnum(Gender.class, profileInfo, "Gender", Gender.M));

        // BirthDate is read in the dotted day.month.year form; without it, a date is built by
        // createNewDataForType for the birth-date border type.
        if (isContainsNotEmptyString(profileInfo, "BirthDate")) {
            personData.setBirthDate(
                    DateWithBorder.builder()
                            .setType(LocalDateBlockView.BordersType.BIRTH_DATE)
                            .setDate(TimeAkaJava8.parseToDate(profileInfo.get("BirthDate").getAsString(), TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY))
                            .build()
            );
        } else {
            personData.setBirthDate(DateWithBorder.createNewDataForType(LocalDateBlockView.BordersType.BIRTH_DATE));
        }

        PhoneData.Builder phoneDataBuilder = PhoneData.builder();
        String phoneNumber = null;
        String phoneCountry = null;
        if (isContainsNotEmptyString(profileInfo, "Phone")) {
            phoneNumber = profileInfo.get("Phone").getAsString();
        }
        if (isContainsNotEmptyString(profileInfo, "PhoneCountryCode")) {
            phoneCountry = profileInfo.get("PhoneCountryCode").getAsString();
        }
        // The combined form is split only when no separate country code came and the number holds
        // "|". For "XX|71234567", where country XX has phone code 7, the result is number 1234567,
        // country code XX and numeric code 7. An unknown country, or digits that do not start with
        // the code, leaves all three builder fields unset.
        if (phoneCountry == null && phoneNumber != null && phoneNumber.contains("|")) {
            int indexOfSeparator = phoneNumber.indexOf("|");
            String codeCountry = phoneNumber.substring(0, indexOfSeparator);
            Country country = CommonUtils.parseToEnum(Country.class, codeCountry, null);
            if (country != null) {
                String codeNumber = String.valueOf(country.getPhoneCode());
                String phoneDigits = phoneNumber.substring(indexOfSeparator + 1);
                // contains() ensures phoneDigits is at least as long as the code, so the prefix
                // substring cannot throw.
                if (phoneDigits.contains(codeNumber) && (phoneDigits.substring(0, codeNumber.length()).equals(codeNumber))) {
                    // Drops the leading phone code and keeps only the local digits.
                    phoneDataBuilder.setNumber(phoneDigits.substring(codeNumber.length(), phoneDigits.length()));
                    phoneDataBuilder.setCountryCode(country.name());
                    phoneDataBuilder.setNumericCode(String.valueOf(country.getPhoneCode()));
                }
            }
        } else {
            // This branch handles a separate country code, a number without "|", or no number at
            // all; the number is kept as given, or empty when missing.
            phoneDataBuilder.setNumber(phoneNumber != null ? phoneNumber : "");
            if (phoneCountry != null) {
                phoneDataBuilder.setCountryCode(phoneCountry);
                // The raw country code is stored even when it names no Country; the numeric code
                // then comes from the default country.
                phoneDataBuilder.setNumericCode(String.valueOf(CommonUtils.parseToEnum(Country.class, phoneCountry, Country.getDefaultCountry()).getPhoneCode()));
            } else {
                phoneDataBuilder.setCountryCode("");
                phoneDataBuilder.setNumericCode("");
            }
        }
        personData.setPhone(phoneDataBuilder.build());

        if (isContainsNotEmptyString(profileInfo, "City")) {
            personData.setCityCode(profileInfo.get("City").getAsString());
        } else {
            personData.setCityCode("");
        }

        // A missing IsInfoConfirmed counts as confirmed.
        boolean isInfoConfirmed = isContainsPrimitive(profileInfo, "IsInfoConfirmed") ? profileInfo.get("IsInfoConfirmed").getAsBoolean() : true;

        // A new id is generated on every parse rather than read from the reply.
        personData.setId(CommonUtils.generateId());

        ProfilePhysicCache cache = new ProfilePhysicCache(personData, isInfoConfirmed);
        // Clearing first keeps a single cached profile row after the insert.
        DatabaseFactory.INSTANCE.clearTable(ProfilePhysicCache.class);
        DatabaseFactory.INSTANCE.insert(cache, ProfilePhysicCache.class);
        return new BaseWrapperDeserialization<>(cache);
    }

}
