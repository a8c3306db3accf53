/*
 * Requests the user's passenger notebook without parameters and turns the JSON reply into
 * NotebookWithUserInfoData, which holds the contact email, the phone and a name-sorted list of
 * passengers with their passports and bonus cards. The caller chooses through request(boolean)
 * whether passengers with no parsed passport are dropped. That choice is kept in a field and read
 * later, when parseDataFromJson handles the reply. A bad priority entry, passport, bonus card or
 * passenger is logged and skipped, and the rest of the reply is still used. Under a developer flag
 * the sorted list can also seed the PassengerCache table.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.notebook.refactor.PassengerCache;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.NotebookWithUserInfoData;
import com.evtetec.android.main.person.DateWithBorder;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.threeten.bp.LocalDate;

public class NotebookRequest extends BaseRequest<NotebookWithUserInfoData, CommonUnknownError> {
    /**
     * True until request(boolean) overrides it. parseDataFromJson reads it for every passenger, so
     * it must be set before the reply is parsed.
     */
    private boolean removePassengersWithoutPassports = true;

    public NotebookRequest(String requestID) {
        super(requestID);
    }

    @Override
    protected String getUrl() {
        return UrlManager.requestGetPassengers();
    }

    /**
     * Stores the filter choice before the request starts, because the parse step has no other way
     * to receive it.
     */
    public final void request(boolean removePassengersWithoutPassports) {
        this.removePassengersWithoutPassports = removePassengersWithoutPassports;
        requestGetWithoutParams();
    }

    @Override
    protected BaseWrapperDeserialization<NotebookWithUserInfoData, CommonUnknownError> parseDataFromJson(Gson gson, String rawData) {
        JsonObject rawJson = gson.fromJson(rawData, JsonObject.class);
        // getDefaultErrorText yields null when the reply carries no error. Any non-null text takes
        // the error branch, and no notebook data is parsed.
        String errorString = getDefaultErrorText(rawJson);
        if (errorString != null) {
            // A missing profile is reported as an authorization failure, not as a data error.
            // Every other error text is wrapped as a CommonUnknownError.
            if (errorString.equals("UserProfileNotFound")) {
                return generateAuthError();
            } else {
                return getDataError(
                        new BaseDeserializerError<CommonUnknownError>(errorString, CommonUnknownError.class)
                );
            }
        } else {
            NotebookWithUserInfoData.Builder notebookDataBuilder = NotebookWithUserInfoData.builder();
            // Email falls back to an empty string, never null, when the field is absent or empty.
            if (isContainsNotEmptyString(rawJson, "PersonalEmail")) {
                notebookDataBuilder.setEmail(rawJson.get("PersonalEmail").getAsString());
            } else {
                notebookDataBuilder.setEmail("");
            }

            PhoneData.Builder phoneBuilder = PhoneData.builder();
            if (isContainsObject(rawJson, "Phone")) {
                JsonObject phoneObject = rawJson.get("Phone").getAsJsonObject();
                // parseToEnum is given the default country as its fallback. The numeric dial code
                // is always taken from that same Country value, so the name and the code stay
                // consistent.
                Country countryCode = CommonUtils.parseToEnum(Country.class, phoneObject, "CountryCode", Country.getDefaultCountry());
                phoneBuilder.setCountryCode(countryCode.name());
                phoneBuilder.setNumericCode(String.valueOf(countryCode.getPhoneCode()));

                if (isContainsNotEmptyString(phoneObject, "Number")) {
                    phoneBuilder.setNumber(phoneObject.get("Number").getAsString());
                } else {
                    phoneBuilder.setNumber("");
                }
            } else {
                // Without a Phone object the number is blank and the default country fills both
                // codes, so the phone always has a country.
                phoneBuilder.setNumber("");
                phoneBuilder.setCountryCode(Country.getDefaultCountry().name());
                phoneBuilder.setNumericCode(String.valueOf(Country.getDefaultCountry().getPhoneCode()));
            }
            notebookDataBuilder.setPhone(
                    phoneBuilder.build().removeNumericCodeFromNumber()
            );




            ArrayList<PersonData> personDataArrayList = new ArrayList<>();
            Set<String> firstPassengers = new HashSet<>(); //Список приоритетных пассажиров. Если ID есть в списке - пассажир в приоритетном списке

            //Составление списка приоритетных пассажиров
            {
                // Only PassengerId is kept from each entry. The set makes the later lookup a hash
                // check and collapses duplicate ids. An entry that throws while being read is
                // logged and skipped.
                if (isContainsNotEmptyArray(rawJson, "FirstPassengers")) {
                    JsonArray firstPassengersArray = rawJson.getAsJsonArray("FirstPassengers");
                    for (int i = 0, len = firstPassengersArray.size(); i < len; i++) {
                        try {
                            firstPassengers.add(getInternString(firstPassengersArray.get(i).getAsJsonObject(), "PassengerId"));
                        } catch (Exception e) {
                            CommonUtils.logE("NotebookRequest", "Ошибка при парсинге приоритетного пассажира");
                        }
                    }
                }
            }
            //Парсинг пассажиров
            {
                if (isContainsNotEmptyArray(rawJson, "Passengers")) {
                    JsonArray passengersArray = rawJson.getAsJsonArray("Passengers");

                    // Each passenger is parsed inside its own try, so an exception anywhere in one
                    // entry drops only that passenger. Passports and bonus cards have inner tries
                    // that drop just the failing item.
                    for (int i = 0, passengersArrayLen = passengersArray.size(); i < passengersArrayLen; i++) {
                        try {
                            PersonData data = new PersonData();

                            JsonObject passengerObject = passengersArray.get(i).getAsJsonObject();
                            // If PassportList is absent, this is null and no passports are parsed,
                            // so the flag decides whether the passenger is kept.
                            JsonArray passportListArray = passengerObject.getAsJsonArray("PassportList");

                            //Парсинг паспортов
                            ArrayList<PassportData> passportsArrayList = new ArrayList<>();
                            {
                                for (int j = 0, passportListLen = passportListArray == null ? 0 : passportListArray.size(); j < passportListLen; j++) {
                                    try {
                                        JsonObject passportObject = passportListArray.get(j).getAsJsonObject();

                                        PassportData passport = new PassportData();
                                        passport.setId(getInternString(passportObject,"DocumentRelationId"));
                                        passport.setNumber(getInternString(passportObject,"PassportNum"));
                                        passport.setCountry(CommonUtils.parseToEnum(Country.class, passportObject, "PassCountry"));
                                        // Validity and issue dates are null when the field is
                                        // absent or empty. They are still wrapped in a
                                        // DateWithBorder with their border type, so a parsed
                                        // passport always carries both wrappers.
                                        LocalDate validityDate = isContainsNotEmptyString(passportObject, "PassportValidity") ? TimeAkaJava8.parseToDate(passportObject.get("PassportValidity").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd) : null;
                                        passport.setValidityDate(
                                                DateWithBorder.builder()
                                                        .setType(LocalDateBlockView.BordersType.DOCUMENT_VALIDITY)
                                                        .setDate(validityDate)
                                                        .build()
                                        );

                                        // A missing or unmatched document type becomes Other
                                        // instead of failing the passport.
                                        passport.setType(CommonUtils.parseToEnum(PassportData.DocumentType.class, passportObject, "DocumentType", PassportData.DocumentType.Other));

                                        LocalDate issueDate = isContainsNotEmptyString(passportObject, "DateIssue") ? TimeAkaJava8.parseToDate(passportObject.get("DateIssue").getAsString(),TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd) : null;
                                        passport.setIssueDate(
                                                DateWithBorder.builder()
                                                        .setType(LocalDateBlockView.BordersType.DOCUMENT_ISSUE)
                                                        .setDate(issueDate)
                                                        .build()
                                        );

                                        // A blank or absent IssueCity is stored as null, unlike
                                        // the middle name, which becomes an empty string.
                                        if (isContainsNotEmptyString(passportObject, "IssueCity")) {
                                            passport.setIssueCity(getInternString(passportObject, "IssueCity"));
                                        } else {
                                            passport.setIssueCity(null);
                                        }

                                        passportsArrayList.add(passport);
                                    }catch (Exception e){
                                        CommonUtils.logE("NotebookRequest", "Ошибка при парсинге паспорта");
                                    }
                                }

                            }
                            // Example: with the flag true, a passenger whose PassportList is
                            // absent, or whose two passports both failed to parse, has an empty
                            // list and is dropped. With the flag false, the same passenger is kept
                            // with an empty list. The check runs before any other passenger field
                            // is read.
                            if (!removePassengersWithoutPassports || passportsArrayList.size() != 0) {
                                data.setPassportsList(passportsArrayList);

                                // The id is kept in a local because it is also the key for the
                                // priority lookup below.
                                String passengerId = getInternString(passengerObject, "PassengerId");
                                data.setId(passengerId);
                                data.setFirstName(getInternString(passengerObject, "FName"));
                                data.setLastName(getInternString(passengerObject, "LName"));

                                // Middle name becomes an empty string when absent, so the name
                                // comparator never meets a null middle name for passengers parsed
                                // here.
                                if (isContainsNotEmptyString(passengerObject, "MName")) {
                                    data.setMiddleName(getInternString(passengerObject, "MName"));
                                } else {
                                    data.setMiddleName("");
                                }
                                data.setGender( CommonUtils.parseToEnum(Gender.class, passengerObject, "Sex") );

                                // BirthDate goes to the parser with no emptiness check. An
                                // exception from it is caught by the passenger-level catch, which
                                // drops this passenger.
                                data.setBirthDate(DateWithBorder.builder().setType(LocalDateBlockView.BordersType.BIRTH_DATE).setDate(TimeAkaJava8.parseToDate(getInternString(passengerObject, "BirthDate"), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd)).build());


                                //Парсинг бонускарт
                                ArrayList<BonusCardData> bonusCardList = new ArrayList<>();
                                {
                                    if (isContainsNotEmptyArray(passengerObject, "BonusCards")) {
                                        JsonArray bonusCardListArray = passengerObject.getAsJsonArray("BonusCards");

                                        for (int j = 0, bonusCardListLen = bonusCardListArray.size(); j < bonusCardListLen; j++) {
                                            try {
                                                JsonObject bonusCardListItemObject = bonusCardListArray.get(j).getAsJsonObject();

                                                BonusCardData bonusCardData = new BonusCardData();
                                                // Card ids are not read from the reply. Each card
                                                // gets one from CommonUtils.generateId.
                                                bonusCardData.setId(CommonUtils.generateId());
                                                bonusCardData.setNumber(getInternString(bonusCardListItemObject, "Number"));
                                                bonusCardData.setAirlineCode(getInternString(bonusCardListItemObject, "Aircompany"));
                                                bonusCardList.add(bonusCardData);
                                            }catch (Exception e){
                                                CommonUtils.logE("NotebookRequest","Ошибка при парсинге бонусной карты");
                                            }
                                        }
                                    }
                                }
                                data.setBonusCardsList(bonusCardList);





                                // A passenger is marked priority only when its id appeared in
                                // FirstPassengers. The order of that array has no effect on the
                                // sorting, which uses names only.
                                data.setFirstPassenger(firstPassengers.contains(passengerId));
                                personDataArrayList.add(data);
                            }
                        } catch (Exception e) {
                            CommonUtils.logE("NotebookRequest", "Ошибка при парсинге пассажира");
                        }
                    }
                }
            }

            // Sorting happens before caching, so the cache and the returned list share the same
            // order.
            sortPassengersByName(personDataArrayList);

            if (DevActivity.isDevFlagSet("dev_mock_not_update_flights_entity_profile")) {
                // The parsed list seeds PassengerCache only when the table is empty, so rows
                // already in the cache are not replaced here.
                if (DatabaseFactory.INSTANCE.getList(PassengerCache.class).size() == 0) {
                    List<PassengerCache> insertedValues = new ArrayList<>();
                    for (PersonData passenger : personDataArrayList) {
                        insertedValues.add(new PassengerCache(passenger));
                    }
                    DatabaseFactory.INSTANCE.clearTable(PassengerCache.class);
                    DatabaseFactory.INSTANCE.insert(insertedValues, PassengerCache.class);
                }
            }
            notebookDataBuilder.setPassengers(personDataArrayList);


            return new BaseWrapperDeserialization<>(notebookDataBuilder.build());
        }
    }


    /**
     * Сортировка листа с пассажирами
     * 1. Сортировка по ФАМИЛИИ
     * 2. Сортировка по ИМЕНИ
     * 3. Сортировка по ОТЧЕСТВУ
     * 4. Сортировка по $id пассажира
     */
    public static void sortPassengersByName(ArrayList<PersonData> passengers) {
        // Each level compares without regard to case and moves to the next key only on a tie.
        // Example: "smith, Bob" and "Smith, Ann" tie on last name, so the first names decide and
        // Ann comes first. Two entries equal in all three names are ordered by id, which keeps the
        // order repeatable.
        Collections.sort(passengers, (o1, o2) -> {
            int result = o1.getLastName().compareToIgnoreCase(o2.getLastName());

            if (result == 0) {
                //Если фамилии равны.
                result = o1.getFirstName().compareToIgnoreCase(o2.getFirstName());

                if (result == 0) {
                    //Если имена равны. Сортировка по отчеству.
                    result = o1.getMiddleName().compareToIgnoreCase(o2.getMiddleName());

                    if (result == 0) {
                        //Если отчества равны.
                        result = o1.getId().compareToIgnoreCase(o2.getId());
                    }
                }

            }
            return result;
        });
    }
}
