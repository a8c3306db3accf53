/*
 * Fetches the saved passenger list, builds PersonData objects with passports and bonus cards,
 * sorts them by name and replaces the local PassengerCache table with the result. request(boolean)
 * stores whether passengers without a readable passport are dropped, then starts a GET without
 * params; parseDataFromJson reads that flag later. Parsing is tolerant: a bad passport, bonus card
 * or passenger is logged and skipped instead of failing the response. Ids listed in
 * FirstPassengers mark the matching passengers as first passengers.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.notebook.refactor.PassengerCache;
import com.evtetec.android.main.person.DateWithBorder;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.requests.NotebookRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.LocalDate;

@Deprecated
public class PassengersListRequest extends BaseRequestWithDeserialization<ArrayList<PersonData>, CommonUnknownError> {

    public static final String TAG = "PassengersListRequest";
    /**
     * Defaults to true and keeps the last value passed to request, since nothing here resets it.
     */
    private boolean removePassengersWithoutPassports = true;

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params are ignored; the passenger URL takes no arguments.
        return UrlManager.requestGetPassengers();
    }

    public final void request(boolean removePassengersWithoutPassports) {
        // Set before the request starts so parseDataFromJson sees this call's value.
        this.removePassengersWithoutPassports = removePassengersWithoutPassports;
        requestGetWithoutParams();
    }

    @Override
    protected BaseWrapperDeserialization<ArrayList<PersonData>, CommonUnknownError> parseDataFromJson(Gson gson, String json) {
        JsonObject object = gson.fromJson(json, JsonObject.class);

        // Any non-null error text ends parsing. UserProfileNotFound goes through
        // generateAuthError, and any other text becomes a CommonUnknownError-typed error. In both
        // cases the cache is not touched.
        String error = getDefaultErrorText(object);
        if (error != null) {
            if (error.equals("UserProfileNotFound"))
                return generateAuthError();
            else
                return getDataError(new BaseDeserializerError<CommonUnknownError>(error, CommonUnknownError.class));
        }

        ArrayList<PersonData> listPassengers = new ArrayList<>();
        // Ids are collected first so each passenger parsed below is flagged with one set lookup.
        Set<String> firstPass = new HashSet<>();

        if (isContainsNotEmptyArray(object, "FirstPassengers")) {

            JsonArray firstPassArray = object.getAsJsonArray("FirstPassengers");
            int arrayLength = firstPassArray.size();

            for (int i = 0; i < arrayLength; i++) {

                // An entry that is not an object or has no readable id is logged and skipped; the
                // other ids still count.
                try {

                    JsonObject objPass = firstPassArray.get(i).getAsJsonObject();

                    String passengerId = getInternString(objPass, "PassengerId");
                    firstPass.add(passengerId);

                } catch (Exception e) {
                    CommonUtils.logE(TAG,"Ошибка при парсинге приоритетного пассажира");
                }
            }
        }

        if (isContainsNotEmptyArray(object, "Passengers")) {

            JsonArray passArray = object.getAsJsonArray("Passengers");
            int arrayLength = passArray.size();

            // The label lets the passport check below skip the rest of this passenger's fields.
            passLabel:
            for (int i = 0; i < arrayLength; i++) {

                PersonData personData = new PersonData();
                JsonObject objPass;
                JsonArray arrayPass;

                try {

                    objPass = passArray.get(i).getAsJsonObject();
                    // Without PassportList no passports are read, so
                    // removePassengersWithoutPassports decides whether the passenger is kept.
                    arrayPass = objPass.getAsJsonArray("PassportList");

                    ArrayList<PassportData> listPassports = new ArrayList<>();
                    // A missing PassportList yields null here, so the inner loop runs zero times.
                    // A PassportList that is not an array throws instead, and the outer catch
                    // drops the passenger.
                    int arrayLengthPassports = arrayPass == null ? 0 : arrayPass.size();

                    for (int u = 0; u < arrayLengthPassports; u++) {

                        try {

                            JsonObject objPassport;

                            // This inner catch handles elements that are not objects; both it and
                            // the outer catch skip only the current passport.
                            try {
                                objPassport = arrayPass.get(u).getAsJsonObject();
                            } catch (Exception e) {
                                CommonUtils.logE(TAG,"Ошибка при парсинге паспорта");
                                continue;
                            }

                            PassportData passport = new PassportData();
                            passport.setId(getInternString(objPassport, "DocumentRelationId"));
                            passport.setNumber(getInternString(objPassport, "PassportNum"));
                            passport.setCountry(CommonUtils.parseToEnum(Country.class, objPassport, "PassCountry"));

                            // An empty or missing date stays null, but a DateWithBorder with its
                            // border type is still built, so validity and issue date are never
                            // null objects.
                            LocalDate validity = null;
                            if (isContainsNotEmptyString(objPassport, "PassportValidity"))
                                validity = TimeAkaJava8.parseToDate(objPassport.get("PassportValidity").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);

                            passport.setValidityDate(DateWithBorder.builder()
                                    .setType(LocalDateBlockView.BordersType.DOCUMENT_VALIDITY)
                                    .setDate(validity)
                                    .build());

                            LocalDate issue = null;
                            if (isContainsNotEmptyString(objPassport, "DateIssue"))
                                issue = TimeAkaJava8.parseToDate(objPassport.get("DateIssue").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);

                            passport.setIssueDate(DateWithBorder.builder()
                                    .setType(LocalDateBlockView.BordersType.DOCUMENT_ISSUE)
                                    .setDate(issue)
                                    .build());

                            // An empty or absent IssueCity is stored as null; MName below becomes
                            // "" instead.
                            if (isContainsNotEmptyString(objPassport, "IssueCity"))
                                passport.setIssueCity(getInternString(objPassport, "IssueCity"));
                            else
                                passport.setIssueCity(null);

                            // DocumentType.Other is passed as the default.
                            passport.setType(CommonUtils.parseToEnum(PassportData.DocumentType.class, objPassport, "DocumentType", PassportData.DocumentType.Other));

                            listPassports.add(passport);

                        } catch (Exception e) {
                            CommonUtils.logE(TAG,"Ошибка при парсинге паспорта");
                            continue;
                        }
                    }

                    // This counts parsed passports, so with the flag on, a passenger whose two
                    // passports are both malformed has size 0 and is dropped, like one with no
                    // PassportList.
                    if (removePassengersWithoutPassports && listPassports.size() == 0)
                        continue passLabel;

                    personData.setPassportsList(listPassports);
                    // The id is read once and reused for the FirstPassengers lookup below.
                    String passengerId = getInternString(objPass, "PassengerId");
                    personData.setId(passengerId);
                    personData.setFirstName(getInternString(objPass, "FName"));
                    personData.setLastName(getInternString(objPass, "LName"));
                    if (isContainsNotEmptyString(objPass, "MName"))
                        personData.setMiddleName(getInternString(objPass, "MName"));
                    else
                        personData.setMiddleName("");
                    personData.setGender(CommonUtils.parseToEnum(Gender.class, objPass, "Sex"));

                    // BirthDate has no presence check, unlike MName; any exception from reading or
                    // parsing it reaches the outer catch and drops the passenger.
                    DateWithBorder birthDate = DateWithBorder.builder()
                            .setType(LocalDateBlockView.BordersType.BIRTH_DATE)
                            .setDate(TimeAkaJava8.parseToDate(getInternString(objPass, "BirthDate"), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd))
                            .build();
                    personData.setBirthDate(birthDate);
                    ArrayList<BonusCardData> bonusCardsList = new ArrayList<>();

                    if(isContainsNotEmptyArray(objPass, "BonusCards")) {

                        JsonArray arrayCards = objPass.getAsJsonArray("BonusCards");
                        int arrayLengthCards = arrayCards.size();

                        for (int u = 0; u < arrayLengthCards; u++) {

                            try {

                                JsonObject objBonusCard = arrayCards.get(u).getAsJsonObject();
                                BonusCardData card = new BonusCardData();

                                // The card id comes from CommonUtils.generateId, not from the
                                // response.
                                card.setId(CommonUtils.generateId());

                                card.setNumber(getInternString(objBonusCard, "Number"));

                                card.setAirlineCode(getInternString(objBonusCard, "Aircompany"));

                                bonusCardsList.add(card);

                            } catch (Exception e) {
                                CommonUtils.logE(TAG,"Ошибка при парсинге бонусной карты");
                            }
                        }
                    }
                    personData.setBonusCardsList(bonusCardsList);
                    // When FirstPassengers is missing or empty, every passenger gets false.
                    personData.setFirstPassenger(firstPass.contains(passengerId));

                    listPassengers.add(personData);

                } catch (Exception e) {
                    CommonUtils.logE(TAG,"Ошибка при парсинге пассажира");
                    continue;
                }
            }
        }

        // Sorted before the cache list is built, so cacheList follows the same name order as the
        // returned list.
        NotebookRequest.sortPassengersByName(listPassengers);

        ArrayList<PassengerCache> cacheList = new ArrayList<>();

        for (PersonData passenger : listPassengers) {
            cacheList.add(new PassengerCache(passenger));
        }

        // The table is cleared first so it holds exactly this response's passengers; an empty
        // result leaves it empty.
        DatabaseFactory.INSTANCE.clearTable(PassengerCache.class);
        DatabaseFactory.INSTANCE.insert(cacheList, PassengerCache.class);

        return new BaseWrapperDeserialization<>(listPassengers);
    }

}
