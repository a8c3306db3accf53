/*
 * Turns the JSON body of a flight fare search response into a FaresData result, or into a typed
 * error when the response carries an error text. Parsing starts from the References block, which
 * is read into lookup maps for airports, planes and carriers. The fare walk then resolves every
 * code against those maps, from airlines to fares, directions, variants and legs. The server's
 * current time is read once; its date fixes the year of the leg dates, which come without one. On
 * success the result is also stored in the database cache, the in-memory repository and
 * CommonUtils. Min and max prices are written into shared static analytics maps along the way.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import android.util.Log;

import com.evtetec.android.analytic.galvenor.SearchAviaEventParams;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsPointData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsSearchResultCache;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.SearchFlightsFaresError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Request for the fare search, with FaresData as the success type and SearchFlightsFaresError as
 * the error type. The static helpers are public so other parsers can reuse the same reference and
 * fare parsing.
 */
public class SearchFlightsResultRequest extends BaseRequestWithDeserialization<FaresData, SearchFlightsFaresError> {

    /**
     * Used both as the request tag and as the log tag for every log call in this class.
     */
    public static final String TAG = "SearchFlightsResultRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams commonRequestParams) {
        return UrlManager.requestSearchFlightsFares(commonRequestParams);
    }

    /**
     * Runs in two branches: a non-null value from getDefaultErrorText is treated as an error text,
     * and anything else is parsed as fares. Only a non-empty fare list becomes a successful
     * result; an empty one sends an analytics event and returns a parse error.
     */
    @Override
    protected BaseWrapperDeserialization<FaresData, SearchFlightsFaresError> parseDataFromJson(Gson gson, String data) {
        // Read once here and passed to getFareFromAirCompany as its getBonuses flag, so bonus
        // levels are parsed only when this session flag is true.
        boolean isPhysic = SessionManager.getIsPhysic();
        JsonObject rootObject = gson.fromJson(data, JsonObject.class);

        String defaultError = getDefaultErrorText(rootObject);
        if (defaultError != null) {
            try {
                // Works on a copy of the shared values map, so the three removed keys and the
                // added event fields never change GTMSearchAvia.values itself.
                HashMap<String,Object> params = new HashMap<>(GTMSearchAvia.values);
                params.remove("ecommerce");
                params.remove("days_before");
                params.remove("currency");

                params.put("eventType", "openScreen");
                params.put("screenName", "SearchResultsAvia");
                params.put("event_error", defaultError);

                // Any exception from building or sending the event is only logged, so a failure in
                // analytics never stops the error result below from being returned.
                SessionManager.sendAppMetricaAnalytics("Авиа. Ошибка результатов поиска",params);

            } catch (Exception e) {
                Log.e("APPMETRIC", e.toString());
            }
            // NoFaresFound is passed as the fallback value, so an error text that matches no enum
            // constant is reported the same way as an empty search.
            SearchFlightsFaresError parsedError = CommonUtils.parseToEnum(SearchFlightsFaresError.class, defaultError, SearchFlightsFaresError.NoFaresFound);
            if (parsedError == SearchFlightsFaresError.NoFaresFound) {
                Log.w(TAG, "No fares found for the search criteria");
            }
            return getDataError(parsedError);
        } else {
            // All three maps come from the same References object; the airport map is keyed by
            // both airport codes and city codes (see getFlightsPointInfoListFromJsonArray), which
            // is what lets request and leg codes of either kind resolve.
            HashMap<String, FlightsPointData> pointDataList = getFlightsPointInfoListFromJsonArray(rootObject.getAsJsonObject("References").getAsJsonArray("Airports"));
            HashMap<String, CodeNameData> planes = getCodeNamesListFromJsonArray(rootObject.getAsJsonObject("References").getAsJsonArray("Planes"));
            HashMap<String, CodeNameData> carriersIata = getCodeNamesListFromJsonArray(rootObject.getAsJsonObject("References").getAsJsonArray("Carriers"));
            // The server clock, not the device clock, fixes the year for every leg date, through
            // serverTime.toLocalDate() in parseLegsToSegment.
            LocalDateTime serverTime = getServerDateTime(rootObject);

            FaresData.Builder dataBuilder = FaresData.builder();
            // This map is separate from carriersIata because it drops carriers whose code is empty
            // or a single space; that makes it fit the air company filter.
            HashMap<String, CodeNameData> liveAirlineList = getCodeNamesListFromJsonArrayForFilters(rootObject.getAsJsonObject("References").getAsJsonArray("Carriers"));
            dataBuilder.setAirCompanyByCode(liveAirlineList);
            dataBuilder.setCurrency(CommonUtils.parseToEnum(Currency.class, rootObject.get("Currency").getAsString()));

            // Null default code lists mean that a request direction whose code is missing from the
            // airport map keeps a null point here.
            RequestData searchRequest = getSearchRequestData(rootObject.getAsJsonObject("Request"), pointDataList, null, null);
            dataBuilder.setRequest(searchRequest);


            ArrayList<FareData> allFaresList = new ArrayList<>();
            // Becomes true as soon as one fare lists more than one air company; the flag is never
            // reset to false.
            boolean hasDifferentAirCompaniesInSingleFare = false;
            // Создаем коллекцию вариантов цен
            int cntAirlines = rootObject.getAsJsonArray("Airlines").size();

            for (int i = 0; i < cntAirlines; i++) {
                JsonObject airline = rootObject.getAsJsonArray("Airlines").get(i).getAsJsonObject();
                CodeNameData currentAirCompany = isContainsNotEmptyString(airline, "Code") ? carriersIata.get(airline.get("Code").getAsString()) : null;
                //Проходимся по всем fare текущей авиакомпании и создаем коллекцию fare каждой авиакомпании.
                int cntFares = airline.getAsJsonArray("Fares").size();
                for (int j = 0; j < cntFares; j++) {
                    FareData fareFromAirCompany = getFareFromAirCompany(airline.getAsJsonArray("Fares").get(j).getAsJsonObject(), searchRequest, currentAirCompany, pointDataList, planes, carriersIata, false, serverTime,isPhysic);
                    if (fareFromAirCompany != null) {
                        // A null fare means one of its directions had no variants; it is skipped
                        // and counts neither for the flag nor for the list.
                        hasDifferentAirCompaniesInSingleFare = hasDifferentAirCompaniesInSingleFare || fareFromAirCompany.airCompaniesInFlights().size() > 1;
                        allFaresList.add(fareFromAirCompany);
                    }
                }
            }

            // Called before sorting, so it sees the fares in response order: by airline, then by
            // fare.
            SearchAviaEventParams.INSTANCE.getAviaParamsForGalvenor(allFaresList, rootObject);

            // Сортируем все fare по цене от min до max
            Collections.sort(allFaresList, FareData.MinPriceComparator);

            // After the sort the first element holds the lowest price and the last the highest, so
            // these two reads give the min and max; with a single fare both are the same value.
            if (allFaresList.size() > 0) {
                String min_price = (String.valueOf(allFaresList.get(0).price()));
                String max_price = (String.valueOf(allFaresList.get(allFaresList.size() - 1).price()));

                try {
                    // These writes go into shared static maps and change state for later analytics
                    // events; failures are only logged and do not affect parsing.
                    GTMSearchAvia.values.put("min_price", min_price);
                    GTMSearchAvia.values.put("max_price", max_price);

                    GTMSearchAvia.clickOnPriceValues.put("min_price", min_price);
                    GTMSearchAvia.clickOnPriceValues.put("max_price", max_price);

                    Log.d("sort", String.valueOf(allFaresList.get(0).price()));
                    Log.d("sort", String.valueOf(allFaresList.get(allFaresList.size() - 1).price()));
                } catch (Exception ex) {
                    Log.e(TAG, ex.toString());
                }
            }

            if (allFaresList.size() > 0) {
                // The EUR analytics price is taken from the cheapest fare after the sort. The
                // airline count is the number of airline blocks in the response, not the number of
                // distinct carriers.
                dataBuilder.setMinPriceEur(allFaresList.get(0).priceEurForAnalytic());
                dataBuilder.setTotalAirlinesCount(cntAirlines);
                dataBuilder.setTotalFaresCount(allFaresList.size());


                // Собираем общие на все ветки данные для всех fare
                HashSet<String> allAdditionalInformationForAllLegs = new HashSet<>();
                // A LinkedHashMap keeps the fares in sorted price order by id. If two fares share
                // an id, the later one replaces the value but keeps the first one's position.
                LinkedHashMap<String, FareData> baseFaresLinkedHashMap = new LinkedHashMap<>();

                for (FareData fare : allFaresList) {
                    // The condition tags are the union of every direction's common tags across all
                    // fares; each direction's set is itself an intersection over its variants.
                    baseFaresLinkedHashMap.put(fare.id(), fare);
                    for (FareData.Direction direction : fare.directions()) {
                        allAdditionalInformationForAllLegs.addAll(direction.commonAdditionalInformationForAllLegs());
                    }
                }
                dataBuilder.setBaseFares(baseFaresLinkedHashMap);
                dataBuilder.setConditionTags(allAdditionalInformationForAllLegs);

                //Получаем ID и  связанные варианты перелетов
                LinkedHashMap<String, LinkedHashSet<String>> allLinkedFareIds = FaresData.getLinkedFareIds(allFaresList);
                dataBuilder.setBaseLinkedFaresIds(allLinkedFareIds);

                // Очищаем списки кода-наименования и аэропортов
                pointDataList.clear();
                // Along with the airport map cleared just above, these maps only served as lookups
                // while parsing. The built fares already hold their own CodeNameData and
                // FlightsPointData references, so clearing the maps leaves the result unchanged.
                planes.clear();
                carriersIata.clear();

                // The price graph is offered only for a single-direction request. A round trip has
                // two directions and gets false.
                dataBuilder.setHasGraphPrices(searchRequest.directions().size() == 1);
                dataBuilder.setHasDifferentAirCompaniesInSingleFare(hasDifferentAirCompaniesInSingleFare);
                dataBuilder.setServerDateTime(serverTime);
                // Uses the id-keyed map, so a fare whose id was replaced by a duplicate is not
                // counted twice.
                dataBuilder.setAirCompaniesByCategories(FaresData.getAirCompaniesFromFares(baseFaresLinkedHashMap, searchRequest.isNeedSplitByTravelClass()));

                FaresData parsedFaresData = dataBuilder.build();
                // The user search currency is taken from the built result, so it follows the
                // currency the server answered with, not the one requested.
                Currency.setUserSearchCurrency(parsedFaresData.currency().name());
                // The cache table is emptied before the insert, so it keeps only the latest search
                // result; the repository is handled the same way, cleared and then saved.
                DatabaseFactory.INSTANCE.clearTable(FlightsSearchResultCache.class);
                DatabaseFactory.INSTANCE.insert(new FlightsSearchResultCache(parsedFaresData), FlightsSearchResultCache.class);
                FlightSearchResultRepository.INSTANCE.clear();
                FlightSearchResultRepository.INSTANCE.saveFlightSearchResult(parsedFaresData);
                CommonUtils.saveFares(parsedFaresData);

                return new BaseWrapperDeserialization<>(parsedFaresData);
            } else {
                // Если пользователя выгнало на страничку с результатами поиска обработать здесь ошибку и показать
                HashMap<String,Object> params = new HashMap<>(GTMSearchAvia.values);
                // Same key removals and event fields as the error branch, but without event_error,
                // because there is no server error text here, only no usable fares.
                params.remove("ecommerce");
                params.remove("days_before");
                params.remove("currency");

                params.put("eventType", "openScreen");
                params.put("screenName", "SearchResultsAvia");

                SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Ошибка парсинга",params);
                // Reached when the response had no error text and yet no fare survived parsing,
                // for example because every fare had a direction without variants.
                return generateParseError();
            }
        }
    }

    /**
     * Builds one lookup map holding both airport codes and city codes, so a code of either kind
     * resolves to a FlightsPointData.
     */
    public static HashMap<String, FlightsPointData> getFlightsPointInfoListFromJsonArray(JsonArray airports) {
        HashMap<String, FlightsPointData> hashMap = new HashMap<>();
        for (JsonElement jsonAirport : airports) {
            FlightsPointData.Builder builder = FlightsPointData.builder();

            // Every field is read without a presence check, so an airport entry lacking any of
            // these six fields makes the whole parse throw.
            String code = jsonAirport.getAsJsonObject().get("Code").getAsString();
            String cityCode = jsonAirport.getAsJsonObject().get("CityCode").getAsString();
            builder.setAirport(CodeNameData.create(code, jsonAirport.getAsJsonObject().get("Name").getAsString()));
            builder.setCity(CodeNameData.create(jsonAirport.getAsJsonObject().get("CityCode").getAsString(), jsonAirport.getAsJsonObject().get("City").getAsString()));
            builder.setCountry(CodeNameData.create(jsonAirport.getAsJsonObject().get("CountryCode").getAsString(), jsonAirport.getAsJsonObject().get("Country").getAsString()));
            // The airport code always overwrites its entry. A city code is added only if that key
            // is not there yet, so for two airports in one city the city key points to the first
            // airport listed, and a later airport whose code equals an earlier city code replaces
            // that entry.
            hashMap.put(code, builder.build());
            if (!hashMap.containsKey(cityCode)) {
                hashMap.put(cityCode, builder.build());
            }
        }
        return hashMap;
    }

    /**
     * Generic code-to-name map used for both planes and carriers. A duplicate code keeps the last
     * entry, and empty codes are kept.
     */
    public static HashMap<String, CodeNameData> getCodeNamesListFromJsonArray(JsonArray planes) {
        HashMap<String, CodeNameData> planesHas = new HashMap<>();
        for (JsonElement jsonPlane : planes) {
            String code = jsonPlane.getAsJsonObject().get("Code").getAsString();
            planesHas.put(code, CodeNameData.create(code, jsonPlane.getAsJsonObject().get("Name").getAsString()));
        }
        return planesHas;
    }

    /**
     * Same as getCodeNamesListFromJsonArray, but the code is compared with exactly empty and
     * exactly one space, and both are skipped; longer blank codes still pass.
     */
    public static HashMap<String, CodeNameData> getCodeNamesListFromJsonArrayForFilters(JsonArray carriers) {
        HashMap<String, CodeNameData> carriersHash = new HashMap<>();
        for (JsonElement jsonCarrier : carriers) {
            String code = jsonCarrier.getAsJsonObject().get("Code").getAsString();
            String name = jsonCarrier.getAsJsonObject().get("Name").getAsString();
            if (!code.equals("") && !code.equals(" ")) {
                carriersHash.put(code, CodeNameData.create(code, name));
            }
        }
        return carriersHash;
    }

    /**
     * The CurrentTime value is extended with ":00" so that a value with hours and minutes only
     * fits a pattern that also has seconds.
     */
    public static LocalDateTime getServerDateTime(JsonObject rootObject) {
        return TimeAkaJava8.parseToDateTime(rootObject.get("CurrentTime").getAsString() + ":00", TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);
    }

    /**
     * Builds the echoed search request. Directions are read in order, and the index i is also the
     * index into the default code lists.
     */
    public static RequestData getSearchRequestData(JsonObject requestData, HashMap<String, FlightsPointData> airportHash, ArrayList<String> defaultDepartureCodes, ArrayList<String> defaultArrivalCodes) {
        RequestData.Builder builder = RequestData.builder();
        builder.setSynonymId(requestData.get("SynonymId").getAsString());
        builder.setTravelClass(CommonUtils.parseToEnum(TravelClass.class, requestData, "Class"));

        ArrayList<RequestData.RequestDirection> directions = new ArrayList<>();
        int i = 0;
        for (JsonElement jsonElementRequestDirection : requestData.getAsJsonArray("Directions")) {
            JsonObject requestDirectionJson = jsonElementRequestDirection.getAsJsonObject();
            RequestData.RequestDirection.Builder directionBuilder = RequestData.RequestDirection.builder();
            // A direction code missing from the airport map falls back to the default list at the
            // same index. A non-empty default list shorter than the directions array throws
            // IndexOutOfBoundsException, and a missing fallback code still leaves the point null.
            FlightsPointData startPoint = airportHash.get(requestDirectionJson.getAsJsonObject("Departure").get("Code").getAsString());
            if (startPoint == null) {
                if (defaultDepartureCodes != null && defaultDepartureCodes.size() > 0) {
                    startPoint = airportHash.get(defaultDepartureCodes.get(i));
                }
            }

            directionBuilder.setDeparturePoint(startPoint);
            FlightsPointData endPoint = airportHash.get(requestDirectionJson.getAsJsonObject("Arrival").get("Code").getAsString());
            if (endPoint == null) {
                if (defaultArrivalCodes != null && defaultArrivalCodes.size() > 0) {
                    endPoint = airportHash.get(defaultArrivalCodes.get(i));
                }
            }

            directionBuilder.setArrivalPoint(endPoint);
            // The direction date is a plain calendar date; leg times are rebuilt separately from
            // partial strings in getDateTimeForPartialDate.
            directionBuilder.setDate(TimeAkaJava8.parseToDate(requestDirectionJson.get("Date").getAsString(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd));
            directions.add(directionBuilder.build());
            builder.setDirections(directions);
            i++;
        }

        // The three passenger counts are read as ints with no check, so a missing field makes the
        // request parse throw.
        builder.setAdtCount(requestData.get("ADTCount").getAsInt());
        builder.setCnnCount(requestData.get("CNNCount").getAsInt());
        builder.setInfCount(requestData.get("INFCount").getAsInt());

        return builder.build();
    }

    /**
     * Builds one FareData from a fare JSON object. It returns null as soon as any direction has no
     * variants; parseDataFromJson then drops that fare. currentAirCompany is the airline block's
     * carrier; when it is null, each direction's plating carrier is used instead. isShowParseError
     * only turns on a warning log.
     */
    public static FareData getFareFromAirCompany(JsonObject jsonFare, RequestData requestData, CodeNameData currentAirCompany, HashMap<String, FlightsPointData> airportHash, HashMap<String, CodeNameData> planes, HashMap<String, CodeNameData> carriersIata, boolean isShowParseError, LocalDateTime serverTime, boolean getBonuses) {

        FareData.Builder fareBuilder = FareData.builder();
        // Добавляем идейник цены
        fareBuilder.setId(jsonFare.get("Id").getAsString());
        // Добавляем сумму тарифа
        fareBuilder.setPrice(jsonFare.get("TotalAmount").getAsLong());
        fareBuilder.setPriceEurForAnalytic(jsonFare.get("TotalAmountEur").getAsDouble());
        fareBuilder.setIsMultiticket(jsonFare.get("MultiTicket").getAsBoolean());
        fareBuilder.setIsHub(jsonFare.get("Hub").getAsBoolean());
        fareBuilder.setCreditPaymentInfoJson(jsonFare.get("CreditPaymentInfo").toString());
        // FilterData is mapped with a fresh default Gson instance rather than the one passed to
        // parseDataFromJson.
        fareBuilder.setFilterData(new GsonBuilder().create().fromJson(jsonFare.get("FilterData").getAsJsonObject().toString(), FareData.FilterData.class));

        HashMap<Integer, Integer> bonusByLevel = new HashMap<>();

        // Bonus levels are read only when getBonuses is true; otherwise an empty map is set, never
        // null.
        if (getBonuses) {
            if (isContainsNotEmptyArray(jsonFare, "BonusLevel")) {
                for (JsonElement jsonBonusLevel : jsonFare.getAsJsonArray("BonusLevel")) {
                    JsonObject jsonBonusData = jsonBonusLevel.getAsJsonObject();
                    if (isContainsPrimitive(jsonBonusData, "Index") && isContainsNotEmptyString(jsonBonusData, "Name")) {
                        // Only entries whose Name equals this exact literal are kept, keyed by
                        // Index. A repeated Index keeps the last Amount, and a missing Amount
                        // makes the parse throw.
                        if (jsonBonusData.get("Name").getAsString().equals("Awad")) {
                            bonusByLevel.put(jsonBonusData.get("Index").getAsInt(), jsonBonusData.get("Amount").getAsInt());
                        }
                        //тип тут не проверяем, так как он и так понятен из названия
                    }
                }
            }
        }
        fareBuilder.setBonusByLevel(bonusByLevel);

        // A HashSet, so a carrier named by several directions is counted once.
        // airCompaniesInFlights().size() > 1 in parseDataFromJson therefore means really different
        // carriers.
        HashSet<CodeNameData> airCompanies = new HashSet<>();
        if (currentAirCompany != null) {
            airCompanies.add(currentAirCompany);
        }
        // Stays economy unless the request asks to split by travel class. In that case each
        // direction restarts from F and takes its value from the leg classes.
        TravelClass travelClass = TravelClass.E;
        ArrayList<FareData.Direction> directions = new ArrayList<>();

        int cntDirections = jsonFare.getAsJsonArray("Directions").size();

        // Only adds a warning log when the fare's direction count differs from the request's; it
        // does not change how many directions are parsed.
        if (isShowParseError) {
            cntDirections = jsonFare.getAsJsonArray("Directions").size();
            if (jsonFare.getAsJsonArray("Directions").size() != requestData.directions().size()) {
                CommonUtils.logW(TAG, "Бонусный перелёт, Цена = " + String.valueOf(jsonFare.get("TotalAmount").getAsLong()));
            }
        }

        // Becomes false once any direction has more than two points. Two points are one origin and
        // one destination; three mean one connection.
        boolean isDirectFlight = true;
        // Заполняем все направления текущего fare
        for (int i = 0; i < cntDirections; i++) {
            FareData.Direction.Builder directionBuilder = FareData.Direction.builder();
            JsonObject currentJsonDirection = jsonFare.getAsJsonArray("Directions").get(i).getAsJsonObject();
            // The carrier comes from carriersIata, so it is null for a code that is not in the
            // references. Such a null is still added to the set and set as the plating carrier.
            if (currentAirCompany == null && isContainsNotEmptyString(currentJsonDirection, "PlatingCarrier")) {
                CodeNameData carrier = carriersIata.get(currentJsonDirection.get("PlatingCarrier").getAsString());
                airCompanies.add(carrier);
                directionBuilder.setPlatingCarrier(carrier);
            }
            if (isDirectFlight && currentJsonDirection.get("Points").getAsJsonArray().size() > 2) {
                // Если у fare есть пересадки, то мы отображаем пересадки, даже если они вдруг не указаны.
                isDirectFlight = false;
            }
            // При unknown ставим econom но идет подмена на first when обработаем ответ
            if (requestData.isNeedSplitByTravelClass()) {
                // Runs for every direction, so the travelClass set on the fare is the one left
                // after the last direction's variants.
                travelClass = TravelClass.F;
            }

            // Union of the known FlightsAdditionalInformation values across all variants of this
            // direction, kept sorted by the TreeSet; values that map to no enum constant are
            // dropped.
            TreeSet<FlightsAdditionalInformation>  flightsAdditionalInformationHashSet = new TreeSet<>();
            //Создаем коллекцию вариантов для текущего направления перелета.
            ArrayList<FareData.Variant> variants = new ArrayList<>();
            // Ends up as the intersection of the first-leg info codes over all variants. With
            // variant 0 giving {A, B} and variant 1 giving {B, C}, it is {B}; once empty, it stays
            // empty, because later variants are checked only while it is non-empty.
            HashSet<String> allAdditionalInformationForAllLegs = new HashSet<>();
            int searchDirectionIndex = currentJsonDirection.get("SearchDirectionIndex").getAsInt();
            int cntVariants = currentJsonDirection.getAsJsonArray("Variants").size();
            // Upsell support is taken from the first variant only; later variants do not change
            // it.
            boolean isUpsellSupported = false;
            for (int j = 0; j < cntVariants; j++) {
                // Создаем варианты для текущего перелета
                JsonObject jsonVariant = currentJsonDirection.getAsJsonArray("Variants").get(j).getAsJsonObject();
                FareData.Variant.Builder variantBuilder = FareData.Variant.builder();


                String currentTariffBrandId = jsonVariant.get("Id").getAsString();
                if (j == 0) {
                    isUpsellSupported = jsonVariant.get("UpsellSupported").getAsBoolean();
                }

                variantBuilder.setId(currentTariffBrandId);



                variantBuilder.setTravelTime(TimeIntervalData.getIntervalFromHoursMinutesString(jsonVariant.get("TravelTime").getAsString()));
                // Legs are scanned only while the class is still F. The scan stops at the first
                // business leg; otherwise it keeps the last leg's class. For leg classes E then B
                // the result is B, and for E, E it is E, so later variants of this direction are
                // not scanned again.
                if (requestData.isNeedSplitByTravelClass()) {
                    if (travelClass == TravelClass.F) {
                        // Определяем клавссы ног полета.
                        int cntLegs = jsonVariant.getAsJsonArray("Legs").size();
                        for (int o = 0; o < cntLegs; o++) {
                            JsonObject jsonLeg = jsonVariant.getAsJsonArray("Legs").get(o).getAsJsonObject();
                            travelClass = CommonUtils.parseToEnum(TravelClass.class, jsonLeg.get("Class").getAsString());
                            if (travelClass == TravelClass.B) {
                                break;
                            }
                        }
                    }
                }
                HashSet<String> variantAdditionalInformations = new HashSet<>();
                // The direction index i becomes the segment number. The server date is the
                // reference date for the partial leg dates, and variantAdditionalInformations is
                // filled with the first leg's codes.
                SegmentData segmentData = parseLegsToSegment(currentJsonDirection.getAsJsonArray("Points"),
                        jsonVariant, i, airportHash, planes, carriersIata, serverTime.toLocalDate(), variantAdditionalInformations);
                variantBuilder.setSegment(segmentData);
                // Variant 0 seeds the common set; each later variant removes the codes it does not
                // share.
                if (j == 0) {
                    allAdditionalInformationForAllLegs.addAll(variantAdditionalInformations);
                } else if (allAdditionalInformationForAllLegs.size() > 0) {
                    Iterator<String> iterator = allAdditionalInformationForAllLegs.iterator();
                    while (iterator.hasNext()) {
                        if (!variantAdditionalInformations.contains(iterator.next())) {
                            iterator.remove();
                        }
                    }
                }

                if (isContainsNotEmptyArray(jsonVariant, "AdditionalInformations")) {
                    JsonArray arr = jsonVariant.get("AdditionalInformations").getAsJsonArray();

                    for (JsonElement item : arr) {
                        FlightsAdditionalInformation value = CommonUtils.parseToEnum(FlightsAdditionalInformation.class,item.getAsJsonPrimitive().getAsString(),null);
                        if (value != null) {
                            flightsAdditionalInformationHashSet.add(value);
                        }
                    }
                }
                variants.add(variantBuilder.build());
            }

            //Если у текущего направления мы не нашли ни одного перелёта, не распознан формат, то нам не интересен такой FareData
            if (variants.size() == 0)
                return null;

            // The direction keeps its search index from the response, so fare directions can be
            // matched to request directions by that index rather than by position.
            directionBuilder.setIsUpsellSupported(isUpsellSupported);
            directionBuilder.setAllKnownAdditionalInformationFromVariants(flightsAdditionalInformationHashSet);
            //Заполняем виды перелётов
            directionBuilder.setCommonAdditionalInformationForAllLegs(allAdditionalInformationForAllLegs);
            directionBuilder.setVariants(variants);
            directionBuilder.setSearchDirectionIndex(searchDirectionIndex);
            directions.add(directionBuilder.build());

        }

        fareBuilder.setDirections(directions);
        fareBuilder.setTravelClass(travelClass);
        fareBuilder.setType(isDirectFlight ? FareData.Type.DIRECT_ONLY : FareData.Type.WITH_TRANSFERS);

        // The list is filled from a HashSet, so its order is not stable between runs; do not rely
        // on its first element being the airline block's carrier.
        ArrayList<CodeNameData> airCompaniesArray = new ArrayList<>();
        airCompaniesArray.addAll(airCompanies);


        fareBuilder.setAirCompanyList(airCompaniesArray);
        fareBuilder.setAirCompaniesInFlights(airCompanies);
        return fareBuilder.build();
    }

    /**
     * Builds one SegmentData for a variant. Point k of points describes where leg k departs and
     * where leg k-1 arrives, and point number legs describes the final arrival. With two legs and
     * three points, point 0 is the start, point 1 is a transfer and point 2 is the end. points
     * must therefore have at least legs+1 entries, and legs must not be empty, or the indexing
     * throws.
     */
    private static SegmentData parseLegsToSegment(JsonArray points, JsonObject currentVariant, int directionIndex, HashMap<String, FlightsPointData> airportHash, HashMap<String, CodeNameData> planes, HashMap<String, CodeNameData> carriersIata, LocalDate nowDate, HashSet<String> allAdditionalInformationForAllLegs) {
        SegmentData.Builder segmentDataBuilder = SegmentData.builder();

        segmentDataBuilder.setNumber(directionIndex);
        // Парсим полёты
        ArrayList<JsonObject> legsJsonArray = new ArrayList<>();
        JsonArray jsonLegs = currentVariant.get("Legs").getAsJsonArray();
        int cntLegs = jsonLegs.size();
        for (int j = 0; j < cntLegs; j++) {
            legsJsonArray.add(jsonLegs.get(j).getAsJsonObject());
        }

        // Парсим трансферы
        ArrayList<JsonObject> transfersJsonArray = new ArrayList<>();
        // The Points array of the direction is shared by every variant of that direction, so each
        // variant's legs are read against the same points.
        int cntPoints = points.size();
        for (int k = 0; k < cntPoints; k++) {
            transfersJsonArray.add(points.get(k).getAsJsonObject());
        }

        ArrayList<SegmentData.SegmentPoint> transfers = new ArrayList<>();
        int cntLegsJson = legsJsonArray.size();
        // The leg at index 0 becomes the start point and each later leg a transfer point. The
        // arrival fields of a transfer come from the previous leg.
        for (int o = 0; o < cntLegsJson; o++) {
            SegmentData.SegmentPoint.Builder pointBuilder = SegmentData.SegmentPoint.builder();

            int transferIndex = o;
            JsonObject leg = legsJsonArray.get(transferIndex);
            // Set on every iteration, so the check-in id left in the segment is the last leg's Id.
            segmentDataBuilder.setIdForCheckIn(leg.get("Id").getAsString());
            pointBuilder.setDepartureFromDateTime(getDateTimeForPartialDate(leg.get("DepartureDate").getAsString(), nowDate));
            FlightsPointData airportPoint;
            // A point without a DepartureCode falls back to its ArrivalCode. The airport map
            // lookup is not null-checked, so an unknown code throws on the next line.
            if (isContainsNotEmptyString(transfersJsonArray.get(transferIndex), "DepartureCode")) {
                airportPoint = airportHash.get(transfersJsonArray.get(transferIndex).get("DepartureCode").getAsString());
            } else {
                airportPoint = airportHash.get(transfersJsonArray.get(transferIndex).get("ArrivalCode").getAsString());
            }
            pointBuilder.setCityName(airportPoint.city().name());
            pointBuilder.setCountryName(airportPoint.country().name());
            pointBuilder.setDepartureAirport(airportPoint.airport());
            if (isContainsNotEmptyString(transfersJsonArray.get(transferIndex), "DepartureTerminal")) {
                pointBuilder.setDepartureTerminal(transfersJsonArray.get(transferIndex).get("DepartureTerminal").getAsString());
            }

            // Only transfer points get arrival data. Their arrival time and ground time come from
            // the previous leg; a missing DurationOfChange gives an empty interval rather than
            // null.
            if (o > 0) {
                int index = o - 1;
                pointBuilder.setArrivalToDateTime(getDateTimeForPartialDate(legsJsonArray.get(index).get("ArrivalDate").getAsString(), nowDate));
                pointBuilder.setArrivalAirport(airportHash.get(transfersJsonArray.get(transferIndex).get("ArrivalCode").getAsString()).airport());
                if (isContainsNotEmptyString(transfersJsonArray.get(transferIndex), "ArrivalTerminal")) {
                    pointBuilder.setArrivalTerminal(transfersJsonArray.get(transferIndex).get("ArrivalTerminal").getAsString());
                }
                if (isContainsNotEmptyString(legsJsonArray.get(index), "DurationOfChange")) {
                    pointBuilder.setOnEarthTimeInterval(TimeIntervalData.getIntervalFromHoursMinutesString(legsJsonArray.get(index).get("DurationOfChange").getAsString()));
                } else {
                    pointBuilder.setOnEarthTimeInterval(TimeIntervalData.builder().build());
                }
            }

            String flightNumber = leg.get("FlightNumber").getAsString();
            // The carrier is taken from the first two characters of the flight number, so a flight
            // number shorter than two characters throws.
            pointBuilder.setFlightAirCompany(carriersIata.get(flightNumber.substring(0, 2)));
            // The plane code must be in the planes map; a missing entry throws when its name is
            // read.
            pointBuilder.setPlaneName(planes.get(leg.get("Plane").getAsString()).name());
            pointBuilder.setFlightNumber(flightNumber);
            pointBuilder.setFlightTime(TimeIntervalData.getIntervalFromHoursMinutesString(leg.get("FlightDuration").getAsString()));
            pointBuilder.setTravelClass(CommonUtils.parseToEnum(TravelClass.class, leg.get("Class").getAsString()));
            // Only the operating carrier's name is stored. Its code must be in carriersIata
            // whenever Carrier is present.
            if (isContainsNotEmptyString(leg, "Carrier")) {
                pointBuilder.setCurrentCarrierName(carriersIata.get(leg.get("Carrier").getAsString()).name());
            }
            if (isContainsNotEmptyArray(leg, "StopList")) {
                pointBuilder.setStops(getStopsFromTrip(leg.getAsJsonArray("StopList"), airportHash));
            }

            // При некорректных данных багажа пропускаем только багаж
            baggage:
            if (isContainsObject(leg, "Baggage") && isContainsObject(leg.getAsJsonObject("Baggage"), "ADT")) {
                // Every break baggage leaves the point without baggage but keeps parsing the leg.
                // Any exception here is logged and has the same effect, so bad baggage data never
                // drops the fare.
                try {
                    JsonObject baggageObject = leg.getAsJsonObject("Baggage").getAsJsonObject("ADT");

                    // A missing or null type skips baggage entirely, because every later branch
                    // depends on the type.
                    if (!baggageObject.has("QuantityAndWeightType") || baggageObject.get("QuantityAndWeightType").isJsonNull()) {
                        Log.w(TAG, "QuantityAndWeightType is null or missing");
                        break baggage;
                    }

                    FlightsBaggageData.QuantityAndWeightType baggageType = CommonUtils.parseToEnum(FlightsBaggageData.QuantityAndWeightType.class,baggageObject.get("QuantityAndWeightType").getAsString());

                    // Guards against a type string that matches no constant; parseToEnum returns
                    // null in that case, as this check shows.
                    if (baggageType == null) {
                        Log.w(TAG, "Unknown QuantityAndWeightType");
                        break baggage;
                    }

                    FlightsBaggageData.Builder baggageBuilder = FlightsBaggageData.builder();
                    baggageBuilder.setType(baggageType);

                    // Each type requires only its own fields: Q needs Quantity, W needs Weight and
                    // its unit, and QW needs all three. A missing field skips the whole baggage
                    // entry rather than storing it partly.
                    switch (baggageType) {
                        case Q:
                            if (baggageObject.has("Quantity") && !baggageObject.get("Quantity").isJsonNull()) {
                                baggageBuilder.setQuantity(baggageObject.get("Quantity").getAsInt());
                            } else {
                                Log.e(TAG, "Quantity is null for type Q");
                                break baggage;
                            }
                            break;
                        case W:
                            if (baggageObject.has("Weight") && !baggageObject.get("Weight").isJsonNull() &&
                                    baggageObject.has("WeightMeasureUnit") && !baggageObject.get("WeightMeasureUnit").isJsonNull()) {
                                baggageBuilder.setWeight(baggageObject.get("Weight").getAsInt());

                                FlightsBaggageData.WeightMeasureUnit weightMeasureUnit = CommonUtils.parseToEnum(FlightsBaggageData.WeightMeasureUnit.class, baggageObject.get("WeightMeasureUnit").getAsString());

                                if (weightMeasureUnit != null) {
                                    baggageBuilder.setWeightType(weightMeasureUnit);
                                } else {
                                    Log.e(TAG, "Unknown WeightMeasureUnit for type W");
                                    break baggage;
                                }
                            } else {
                                Log.e(TAG, "Weight or WeightMeasureUnit is null for type W");
                                break baggage;
                            }
                            break;
                        case QW:
                            if (baggageObject.has("Weight") && !baggageObject.get("Weight").isJsonNull() &&
                                    baggageObject.has("Quantity") && !baggageObject.get("Quantity").isJsonNull() &&
                                    baggageObject.has("WeightMeasureUnit") && !baggageObject.get("WeightMeasureUnit").isJsonNull()) {

                                baggageBuilder.setWeight(baggageObject.get("Weight").getAsInt());
                                baggageBuilder.setQuantity(baggageObject.get("Quantity").getAsInt());

                                FlightsBaggageData.WeightMeasureUnit weightMeasureUnit = CommonUtils.parseToEnum(FlightsBaggageData.WeightMeasureUnit.class, baggageObject.get("WeightMeasureUnit").getAsString());

                                if (weightMeasureUnit != null) {
                                    baggageBuilder.setWeightType(weightMeasureUnit);
                                } else {
                                    Log.e(TAG, "Unknown WeightMeasureUnit for type QW");
                                    break baggage;
                                }
                            } else {
                                Log.e(TAG, "Weight, Quantity or WeightMeasureUnit is null for type QW");
                                break baggage;
                            }
                            break;
                        // Any other type is stored with only its type set and no quantity or
                        // weight.
                        default:
                            break; // none тип например

                    }
                    // Reached only when no break baggage ran, so a stored baggage always has the
                    // fields its type requires.
                    pointBuilder.setBaggage(baggageBuilder.build());
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing baggage data", e);
                }

            }

            try {
                // Only the first leg's fare family is used for the segment. Its errors are printed
                // and ignored, so a bad FareFamily never fails the leg.
                if (isContainsObject(leg, "FareFamily") && !leg.get("FareFamily").isJsonNull() && o == 0) {
                    try {
                        JsonObject fareFamilyObject = leg.get("FareFamily").getAsJsonObject();
                        SegmentData.FareFamily.Builder fareFamilyBuilder = SegmentData.FareFamily.builder();
                        fareFamilyBuilder.setName(fareFamilyObject.get("Name").getAsString());
                        fareFamilyBuilder.setDescription(fareFamilyObject.get("Description").getAsString());
                        segmentDataBuilder.setFareFamily(fareFamilyBuilder.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // The point built for leg 0 is the departure start, and every other point is a
            // transfer, in leg order.
            if (o == 0) {
                segmentDataBuilder.setStartPoint(pointBuilder.build());
            } else {
                transfers.add(pointBuilder.build());
            }

            // Leg codes are kept as raw strings, unlike the variant-level values, which are mapped
            // to an enum.
            Set<String> additionalInformationForThisLeg = new HashSet<>();
            // Читаем и записываем виды после перелётов.
            if (isContainsNotEmptyArray(leg, "AdditionalInformations")) {
                JsonArray additionalInformations = leg.get("AdditionalInformations").getAsJsonArray();

                for (int f = 0, additionalInformationsSize = additionalInformations.size(); f < additionalInformationsSize; f++) {
                    JsonElement additionalInformation = additionalInformations.get(f);
                    additionalInformationForThisLeg.add(additionalInformation.getAsString());
                }
            }

            // Only the first leg's codes reach the caller's set, so the common tags in
            // getFareFromAirCompany reflect each variant's first leg.
            if (o == 0) {
                allAdditionalInformationForAllLegs.addAll(additionalInformationForThisLeg);
            }
        }

        // With a single leg the transfers are left unset rather than set to an empty list.
        if (transfers.size() > 0) {
            segmentDataBuilder.setTransfers(transfers);
        }

        // The end point uses the last leg's arrival time and the point just after the last leg,
        // which must be there in points.
        JsonObject lastLeg = legsJsonArray.get(cntLegsJson - 1);
        SegmentData.SegmentPoint.Builder pointBuilder = SegmentData.SegmentPoint.builder();
        pointBuilder.setArrivalToDateTime(getDateTimeForPartialDate(lastLeg.get("ArrivalDate").getAsString(), nowDate));
        // As above, an arrival code missing from the airport map throws here.
        FlightsPointData airportPoint = airportHash.get(transfersJsonArray.get(cntLegsJson).get("ArrivalCode").getAsString());
        pointBuilder.setCityName(airportPoint.city().name());
        pointBuilder.setCountryName(airportPoint.country().name());
        pointBuilder.setArrivalAirport(airportPoint.airport());
        if (isContainsNotEmptyString(transfersJsonArray.get(cntLegsJson), "ArrivalTerminal")) {
            pointBuilder.setArrivalTerminal(transfersJsonArray.get(cntLegsJson).get("ArrivalTerminal").getAsString());
        }
        // Собираем все данные, составляем информацию о транзите
        segmentDataBuilder.setEndPoint(pointBuilder.build());

        SegmentData segmentData = segmentDataBuilder.build();
        return segmentData;

    }

    /**
     * Builds a full date-time from a day-month-hour-minute string that has no year. It takes the
     * reference year and adds one year when that day and month already lie before the reference
     * date.
     */
    private static LocalDateTime getDateTimeForPartialDate(String ddMMHHmm, LocalDate nowDate) {
        int nowYear = nowDate.getYear();
        int nowMonth = nowDate.getMonthValue();
        int nowDay = nowDate.getDayOfMonth();

        // Characters 0 and 1 are the day and characters 2 and 3 the month, so the string must be
        // at least four characters long and numeric there.
        String parsedMonth = ddMMHHmm.substring(2, 4);

        int parsedMonthInt = Integer.valueOf(parsedMonth);
        String parsedDay = ddMMHHmm.substring(0, 2);
        int parsedDayInt = Integer.valueOf(parsedDay);

        int resultYear = nowYear;
        // With a reference date in month 11, a leg string starting with 0503 has month 3, which is
        // less than 11, so it gets the next year. A leg on the same day as the reference date
        // keeps the current year.
        if (nowMonth > parsedMonthInt) {
            //Значит это или следующий год или ошибка мы не можем заранее сказать сколько прошло лет до этой даты
            resultYear++;
        } else if (nowMonth == parsedMonthInt) {
            if (nowDay > parsedDayInt) {
                resultYear++;
            }
        }

        // The year is put in front of the whole input string, so the pattern must match the year
        // followed by the day, month, hours and minutes exactly as received.
        return TimeAkaJava8.parseToDateTime(String.valueOf(resultYear) + ddMMHHmm, TimeAkaJava8.Parse.yyyy_dd_MM_HH_mm);
    }

    /**
     * Builds the intermediate stops of one leg in response order. A stop whose code is not in the
     * airport map gets a null flights point.
     */
    private static ArrayList<SegmentData.SegmentStop> getStopsFromTrip(JsonArray trip, HashMap<String, FlightsPointData> airportHash) {
        ArrayList<SegmentData.SegmentStop> stops = new ArrayList<>();
        for (JsonElement stopElement : trip) {
            JsonObject stopObject = stopElement.getAsJsonObject();
            SegmentData.SegmentStop.Builder stopBuilder = SegmentData.SegmentStop.builder();
            stopBuilder.setFlightsPoint(airportHash.get(stopObject.get("Code").getAsString()));
            stopBuilder.setDuration(TimeIntervalData.getIntervalFromHoursMinutesString(stopObject.get("Duration").getAsString()));
            stops.add(stopBuilder.build());
        }
        return stops;
    }
}
