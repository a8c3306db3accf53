/*
 * Holds one flight search result and derives a filtered view of it. The base fares, their
 * per-airline summaries and their groups of similar fares are kept alongside filtered
 * counterparts, which initAirCompaniesForFilters recomputes from the user's filter settings. That
 * method works on a copy made through toBuilder and returns it. Each base fare goes through price,
 * airline, transfer, hub, baggage and airport checks, then its direction variants are trimmed by
 * night, travel-time and clock-time windows before the survivors are sorted. The static helpers
 * getLinkedFareIds and getAirCompaniesFromFares turn the surviving fares into similar-fare groups
 * and into travel class → fare type → airline code summaries, which the lookup methods later read.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.SortFaresHelper;
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData;
import com.evtetec.android.refactor.model.filters.avia.RouteFilter;
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class FaresData implements Serializable {

    /**
     * Kept fixed so that instances written into FlightsSearchResultCache as serialized blobs stay
     * readable; changing it makes rows already stored there fail to deserialize.
     */
    private static final long serialVersionUID = -7554213583851627339L;

    public abstract RequestData request();

    public abstract LocalDateTime serverDateTime();

    public abstract int totalFaresCount();

    public abstract double minPriceEur();

    public abstract boolean hasDifferentAirCompaniesInSingleFare();

    public abstract boolean hasGraphPrices();



    /**
     * Fares that passed the last filter run, each with its directions cut down to the matching
     * variants, in the order of the chosen sort.
     */
    public abstract LinkedHashMap<String, FareData> filteredFares();

    /**
     * Airline summaries over filteredFares, nested as travel class → fare type → airline code; a
     * class or type only appears when at least one airline falls into it.
     */
    public abstract LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> filteredAirCompaniesByCategories();

    /**
     * Groups of similar filtered fares: the key is the first fare of a group, and the value holds
     * the ids of the later similar fares, or null when there are none.
     */
    public abstract LinkedHashMap<String, LinkedHashSet<String>> filteredLinkedFaresIds();



    /**
     * Unfiltered fares keyed by id; their insertion order is the order in which filtering visits
     * them, and every filter run starts again from here.
     */
    public abstract LinkedHashMap<String, FareData> baseFares();

    /**
     * Same nesting as filteredAirCompaniesByCategories but built from the unfiltered fares;
     * getTotalFaresCountForAirCompany reads from it.
     */
    public abstract LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories();

    public abstract LinkedHashMap<String, LinkedHashSet<String>> baseLinkedFaresIds();



    public abstract int totalAirlinesCount();

    public abstract Currency currency();




    public abstract HashMap<String, CodeNameData> airCompanyByCode();

    public abstract HashSet<String> conditionTags();



    /**
     * Copies every property, so initAirCompaniesForFilters only has to replace the three filtered
     * ones.
     */
    abstract Builder toBuilder();

    /**
     * Returns false for any fare passed in.
     */
    public final boolean hasBonusFlight(FareData fareData) {
        return false;
    }

    /**
     * AutoValue builder; no property is nullable, so build() throws unless every setter has been
     * called.
     */
    public static Builder builder() {
        return new AutoValue_FaresData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRequest(RequestData value);
        public abstract Builder setServerDateTime(LocalDateTime value);
        public abstract Builder setTotalFaresCount(int value);
        public abstract Builder setMinPriceEur(double value);
        public abstract Builder setHasDifferentAirCompaniesInSingleFare(boolean value);
        public abstract Builder setHasGraphPrices(boolean value);

        public abstract Builder setFilteredFares(LinkedHashMap<String, FareData> value);
        public abstract Builder setFilteredAirCompaniesByCategories(LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> value);
        public abstract Builder setFilteredLinkedFaresIds(LinkedHashMap<String, LinkedHashSet<String>> value);

        public abstract Builder setBaseFares(LinkedHashMap<String, FareData> value);
        public abstract Builder setAirCompaniesByCategories(LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> value);
        public abstract Builder setBaseLinkedFaresIds(LinkedHashMap<String, LinkedHashSet<String>> value);

        public abstract Builder setTotalAirlinesCount(int value);
        public abstract Builder setCurrency(Currency currency);
        public abstract Builder setAirCompanyByCode(HashMap<String, CodeNameData> value);
        public abstract Builder setConditionTags(HashSet<String> value);
        public abstract FaresData build();
    }


    /**
     * Returns a new FaresData whose filtered properties reflect filtersData; this instance and its
     * base properties are left unchanged.
     */
    public final FaresData initAirCompaniesForFilters(AviaFilterData filtersData) {

        Builder destinationFaresData = toBuilder();

        LinkedHashMap<String, FareData> fares = new LinkedHashMap<>();
        for (FareData fare : baseFares().values()) {
            //фильтр по цене
            if (fare.price() > filtersData.getUserMaxTicketPrice()) continue;

            //фильтр по авиакомпаниям
            boolean allAirlinesCorrect = true;
            // Only the airlines the user ticked count; with none ticked the set is empty, and any
            // fare that has at least one variant is dropped below.
            List<CodeNameData> selectedAirlines = new ArrayList<>();
            for (SelectableCodeNameData selectableCodeNameData : filtersData.getAirlines())
                if (selectableCodeNameData.isSelected())
                    selectedAirlines.add(selectableCodeNameData.getCodeNameData());
            Set<CodeNameData> selectedAirlinesSet = new HashSet<>(selectedAirlines);
            // The label lets the first mismatching variant leave both loops at once.
            label:
            for (FareData.Direction direction : fare.directions()) {
                for (FareData.Variant variant : direction.variants()) {
                    // Each variant is judged only by the carrier at its segment's start point; the
                    // fare survives when that carrier is selected for every variant of every
                    // direction.
                    if (Collections.disjoint(selectedAirlinesSet, Collections.singleton(variant.segment().startPoint().flightAirCompany()))) {
                        allAirlinesCorrect = false;
                        break label;
                    }
                }
            }
            if (!allAirlinesCorrect)
                continue;

            // фильтр по перелетам
            switch (filtersData.getAirplaneChangeOption()) {
                // Here continue skips the whole fare, because it targets the enclosing for loop
                // and not the switch; any option other than these two applies no transfer limit.
                case WITHOUT:
                    if (isAnyTransfer(fare))
                        continue;
                    break;
                // Example: board-change counts of 1 and 2 across two directions reject the fare,
                // while 1 and 1 keep it.
                case NO_MORE_THAN_ONE:
                    if (isMoreThanOne(fare))
                        continue;
                    break;
            }

            // фильтр по хабам
            if (fare.isHub() != filtersData.isHub()) continue;

            // фильтр по бесплатному багажу
            if (filtersData.isBaggageOnly() && !fare.filterData().getBaggage()) continue;

            //фильтр по аэропорту вылета
            if (!isDepartureAirlinesCorrect(fare, filtersData)) continue;
            //фильтр по аэропорту прибытия
            if (!isArrivalAirlinesCorrect(fare, filtersData)) continue;

            FareData.Builder fareDataBuilder = fare.toBuilder();
            // filterDirections yields null as soon as one direction loses all its variants, so
            // such a fare is dropped even when its other directions still match.
            ArrayList<FareData.Direction> directions = filterDirections(fare, filtersData);
            // An empty list only comes from a fare that has no directions at all.
            if (directions == null || directions.size() == 0)
                continue;
            fareDataBuilder.setDirections(directions);
            // The stored copy carries the trimmed directions; the base fare keeps all of its
            // variants.
            fares.put(fare.id(), fareDataBuilder.build());
        }

        // Sorting is skipped for zero or one fare; the cast throws ClassCastException unless sort
        // returns a LinkedHashMap.
        if (fares.size() > 1) {
            SortFaresHelper sorter = new SortFaresHelper(fares);
            fares = (LinkedHashMap<String, FareData>) sorter.sort(filtersData.getSortVariant());
        }

        destinationFaresData.setFilteredFares(fares);
        // getLinkedFareIds empties the list it receives, so it is handed a throwaway copy of the
        // values.
        destinationFaresData.setFilteredLinkedFaresIds(getLinkedFareIds(new ArrayList<>(fares.values())));
        // The split flag decides which travel classes key the summary; see
        // getAirCompaniesFromFares.
        destinationFaresData.setFilteredAirCompaniesByCategories(
                getAirCompaniesFromFares(fares, request().isNeedSplitByTravelClass()));

        return destinationFaresData.build();
    }

    /**
     * True when any direction records a nonzero number of board changes, so a fare with a single
     * stop in one leg fails the WITHOUT option.
     */
    private boolean isAnyTransfer(FareData fare) {
        boolean isMoreThanOneChange = false;
        for(FareData.FilterDirection filterDirection: fare.filterData().getDirections()) {
            if(filterDirection.getBoardChange() != 0) {
                isMoreThanOneChange = true;
            }
        }
        return isMoreThanOneChange;
    }

    /**
     * True when some direction has more than one board change; the loop stops at the first such
     * direction.
     */
    private boolean isMoreThanOne(FareData fare) {
        boolean isMoreThanOneChange = false;
        for(FareData.FilterDirection filterDirection: fare.filterData().getDirections()) {
            if(filterDirection.getBoardChange() > 1)
                isMoreThanOneChange = true;
            if(isMoreThanOneChange) {
                break;
            }
        }
        return isMoreThanOneChange;
    }


    /**
     * Accepts the fare unless a direction departs from an airport not selected in its route
     * filter, counting only directions whose search index is listed for departure-airport
     * filtering and that have a route filter at that index. An empty index list or a missing route
     * filter lets every direction pass.
     */
    private boolean isDepartureAirlinesCorrect(FareData fare, AviaFilterData aviaFilterData){
        List<Integer> indexList = aviaFilterData.getDepartureAirportsAppliedDirectionIndices();
        for (FareData.Direction direction : fare.directions()) {
            if (indexList.size() != 0) {
                if (indexList.contains(direction.searchDirectionIndex())) {
                    RouteFilter routeFilter = aviaFilterData.getRouteFilters().get(direction.searchDirectionIndex());
                    if (routeFilter != null) {
                        if (routeFilter.getSelectedDepartureAirports().contains(direction.getDepartureAirport())) {

                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Mirror of isDepartureAirlinesCorrect for arrival airports: a listed direction that has a
     * route filter must arrive at one of that filter's selected arrival airports.
     */
    private boolean isArrivalAirlinesCorrect(FareData fare, AviaFilterData aviaFilterData){
        List<Integer> indexList = aviaFilterData.getArrivalAirportsAppliedDirectionIndices();
        for (FareData.Direction direction : fare.directions()) {
            if (indexList.size() != 0) {
                if (indexList.contains(direction.searchDirectionIndex())) {
                    RouteFilter routeFilter = aviaFilterData.getRouteFilters().get(direction.searchDirectionIndex());
                    if (routeFilter != null) {
                        if (routeFilter.getSelectedArrivalAirports().contains(direction.getArrivalAirport())) {

                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Keeps, per direction, only the variants that pass the night-trip, travel-time,
     * departure-time and arrival-time checks. The last three checks apply only to directions whose
     * search index is listed for them and that have a route filter at that index. Directions stay
     * in their original order.
     */
    private ArrayList<FareData.Direction> filterDirections(FareData fare, AviaFilterData aviaFilterData) {
        ArrayList<FareData.Direction> newDirections = new ArrayList<>();
        for (FareData.Direction direction : fare.directions()) {
            ArrayList<FareData.Variant> newVariants = new ArrayList<>();
            for (FareData.Variant variant : direction.variants()) {
                //фильтрация без ночных перелетов
                if (aviaFilterData.isWithoutNightTrip()) {
                    // Night detection uses the segment's start-point departure and its end-point
                    // arrival.
                    LocalDateTime departureTime = variant.segment().startPoint().departureFromDateTime();
                    LocalDateTime arrivalTime = variant.segment().endPoint().arrivalToDateTime();
                    boolean isNight = isNightTime(departureTime, arrivalTime);
                    if (isNight) continue;
                }
                // фильтрация по времени в пути
                List<Integer> indexList = aviaFilterData.getTravelTimeAppliedDirectionIndex();
                if (indexList.size() != 0) {
                    if (indexList.contains(direction.searchDirectionIndex())) {
                        RouteFilter routeFilter = aviaFilterData.getRouteFilters().get(direction.searchDirectionIndex());
                        if (routeFilter != null) {
                            // Travel time is compared in whole minutes against the route's
                            // maximum; a variant exactly at the limit is kept.
                            if (variant.travelTime().getFullTimeInMinutes() > routeFilter.getUserMaxTravelTime()) {
                                continue;
                            }
                        }
                    }
                }

                // фильтрация по времени вылета
                indexList = aviaFilterData.getDepartureTimeAppliedDirectionIndex();
                if (indexList.size() != 0) {
                    if (indexList.contains(direction.searchDirectionIndex())) {
                        // Departure clock time as minutes since midnight, e.g. 07:30 gives 7*60+30
                        // = 450; the date part is ignored.
                        int departureTime = variant.segment().startPoint().departureFromDateTime().getHour() * 60
                                + variant.segment().startPoint().departureFromDateTime().getMinute();
                        RouteFilter routeFilter = aviaFilterData.getRouteFilters().get(direction.searchDirectionIndex());
                        if (routeFilter != null) {
                            // Both bounds are inclusive: with a window of 360 to 720, a departure
                            // at 450 is kept and one at 721 is dropped.
                            if (departureTime < routeFilter.getUserMinDepartureTime() || departureTime > routeFilter.getUserMaxDepartureTime()) {
                                continue;
                            }
                        }
                    }
                }
                // фильтрация по времени прилета
                indexList = aviaFilterData.getArrivalTimeAppliedDirectionIndex();
                if (indexList.size() != 0) {
                    if (indexList.contains(direction.searchDirectionIndex())) {
                        // Arrival is converted the same way; an 18:05 arrival gives 18*60+5 =
                        // 1085.
                        int arrivalTime = variant.segment().endPoint().arrivalToDateTime().getHour() * 60
                                + variant.segment().endPoint().arrivalToDateTime().getMinute();
                        RouteFilter routeFilter = aviaFilterData.getRouteFilters().get(direction.searchDirectionIndex());
                        if (routeFilter != null) {
                            // Inclusive window, as for departure.
                            if (arrivalTime < routeFilter.getUserMinArrivalTime() || arrivalTime > routeFilter.getUserMaxArrivalTime()) {
                                continue;
                            }
                        }
                    }
                }
                newVariants.add(variant);
            }

            // One empty direction makes the whole fare unusable, so the method stops at once
            // instead of returning a partial list.
            if (newVariants.size() == 0)
                return null;

            // filterVariants gives a direction holding only the surviving variants.
            FareData.Direction filteredDirection = direction.filterVariants(newVariants);
            newDirections.add(filteredDirection);
        }
        return newDirections;
    }

    // Missing times are treated as a night trip
    private boolean isNightTime(LocalDateTime departureTime, LocalDateTime arrivalTime) {
        // A trip counts as night when the day-of-month differs between the two times, or when
        // either end falls in hour 23 or in hours 0 to 5. Example: 22:40 to 23:15 on one day is
        // night because of the arrival hour; 06:00 to 22:59 on one day is not.
        return departureTime == null || arrivalTime == null ||
                departureTime.getDayOfMonth() != arrivalTime.getDayOfMonth() ||
                departureTime.getHour() == 23 ||
                departureTime.getHour() < 6 ||
                arrivalTime.getHour() == 23 ||
                arrivalTime.getHour() < 6;
    }

    /**
     * Groups fares greedily in list order: the first remaining fare heads a group and takes every
     * later fare similar to it, those fares leave the list, and the next remaining fare starts the
     * following group. Similarity is tested only against the head, not between members, and the
     * list is empty on return. Example: A, B, C with only B similar to A gives {A: [B], C: null}.
     */
    public static LinkedHashMap<String, LinkedHashSet<String>> getLinkedFareIds(ArrayList<FareData> faresArrayList) {
        LinkedHashMap<String, LinkedHashSet<String>> faresWithLinkedIds = new LinkedHashMap<>();

        while (faresArrayList.size() > 0) {
            Iterator<FareData> iterator = faresArrayList.iterator();
            FareData mainFare = iterator.next();
            iterator.remove();

            LinkedHashSet<String> linkedFaresIds = new LinkedHashSet<>();
            while (iterator.hasNext()) {
                FareData nextFare = iterator.next();
                if (nextFare.isSimilarWithFare(mainFare)) {
                    linkedFaresIds.add(nextFare.id());
                    iterator.remove();
                }
            }
            // A head without similar fares maps to null rather than to an empty set, so readers
            // must null-check the value.
            faresWithLinkedIds.put(mainFare.id(), linkedFaresIds.size() > 0 ? linkedFaresIds : null);
        }

        return faresWithLinkedIds;
    }

    /**
     * Builds the travel class → fare type → airline code summaries for the given fares. When
     * splitting, only classes F and B are prepared, otherwise only E, each with DIRECT_ONLY and
     * WITH_TRANSFERS. Every fare's class and type must be among those prepared, or the lookup
     * below returns null and throws NullPointerException.
     */
    public static LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> getAirCompaniesFromFares(LinkedHashMap<String, FareData> fares, boolean isNeedSplitByTravelClass) {
        LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<CodeNameData, ArrayList<FareData>>>> faresByTravelClassAndAirCompaniesResult = new LinkedHashMap<>();

        if (isNeedSplitByTravelClass) {
            faresByTravelClassAndAirCompaniesResult.put(TravelClass.F, createFaresSubCategory());
            faresByTravelClassAndAirCompaniesResult.put(TravelClass.B, createFaresSubCategory());
        } else {
            faresByTravelClassAndAirCompaniesResult.put(TravelClass.E, createFaresSubCategory());
        }

        //заполнение данными
        for (FareData fareData : fares.values()) {
            LinkedHashMap<CodeNameData, ArrayList<FareData>> faresAirCompanies =
                    faresByTravelClassAndAirCompaniesResult.get(fareData.travelClass()).get(fareData.type());
            // A fare flown by several airlines lands in each of their lists, so it is counted once
            // per airline.
            addFareIdToAirCompany(faresAirCompanies, fareData);
        }
        LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> airCompaniesByCategories = new LinkedHashMap<>();

        // Buckets are turned into summaries; a prepared class or type that has no airline produces
        // no entry in the result.
        for (Map.Entry<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<CodeNameData, ArrayList<FareData>>>> travelClassLinkedHashMapEntry : faresByTravelClassAndAirCompaniesResult.entrySet()) {
            for (Map.Entry<FareData.Type, LinkedHashMap<CodeNameData, ArrayList<FareData>>> faresTypeLinkedHashMapEntry : travelClassLinkedHashMapEntry.getValue().entrySet()) {
                for (Map.Entry<CodeNameData, ArrayList<FareData>> codeNameDataArrayListEntry : faresTypeLinkedHashMapEntry.getValue().entrySet()) {
                    TravelClass travelClass = travelClassLinkedHashMapEntry.getKey();
                    FareData.Type type = faresTypeLinkedHashMapEntry.getKey();
                    AirCompanyData airCompanyData = getAirCompanyForFares(
                            codeNameDataArrayListEntry.getKey(),
                            codeNameDataArrayListEntry.getValue(),
                            type,
                            travelClass);

                    if (!airCompaniesByCategories.containsKey(travelClass))
                        airCompaniesByCategories.put(travelClass, new LinkedHashMap<>());
                    if (!airCompaniesByCategories.get(travelClass).containsKey(type))
                        airCompaniesByCategories.get(travelClass).put(type, new LinkedHashMap<>());
                    // Summaries are keyed by airline code, so if two buckets shared a code, only
                    // the one put later would remain.
                    airCompaniesByCategories.get(travelClass).get(type).put(airCompanyData.info().code(), airCompanyData);
                }
            }
        }
        return airCompaniesByCategories;
    }

    /**
     * A fresh pair of empty airline buckets in a fixed order, DIRECT_ONLY then WITH_TRANSFERS;
     * each travel class gets its own instance, so no bucket is shared between classes.
     */
    private static LinkedHashMap<FareData.Type, LinkedHashMap<CodeNameData, ArrayList<FareData>>> createFaresSubCategory() {
        LinkedHashMap<FareData.Type, LinkedHashMap<CodeNameData, ArrayList<FareData>>> newFaresSubCategory = new LinkedHashMap<>();
        newFaresSubCategory.put(FareData.Type.DIRECT_ONLY, new LinkedHashMap<>());
        newFaresSubCategory.put(FareData.Type.WITH_TRANSFERS, new LinkedHashMap<>());
        return newFaresSubCategory;
    }

    /**
     * Appends fare to the list of every airline in its airCompaniesInFlights, creating a list on
     * first use, so every list it builds holds at least one fare.
     */
    private static void addFareIdToAirCompany(LinkedHashMap<CodeNameData, ArrayList<FareData>> faresAirCompanies, FareData fare) {
        Iterator<CodeNameData> airCompanies = fare.airCompaniesInFlights().iterator();

        while (airCompanies.hasNext()) {
            CodeNameData airCompany = airCompanies.next();

            if (!faresAirCompanies.containsKey(airCompany)) {
                ArrayList<FareData> newAirCompanyList = new ArrayList<>();
                faresAirCompanies.put(airCompany, newAirCompanyList);
            }
            faresAirCompanies.get(airCompany).add(fare);
        }
    }

    /**
     * Consumes arrayOfFares. The cheapest fare's price is taken as the minimum, so the list must be
     * non-empty.
     */
    private static AirCompanyData getAirCompanyForFares(CodeNameData airCompany, ArrayList<FareData> arrayOfFares, FareData.Type faresType, TravelClass travelClass) {
        AirCompanyData.Builder airCompanyDataBuilder = AirCompanyData.builder();
        // The comparison is strict, so on a tie the earlier fare supplies both the price and its
        // analytics price.
        FareData cheapestFare = arrayOfFares.get(0);
        for (FareData fare : arrayOfFares)
            if (fare.price() < cheapestFare.price())
                cheapestFare = fare;
        airCompanyDataBuilder.setMinPrice(cheapestFare.price());
        airCompanyDataBuilder.setMinPriceEurForAnalytic(cheapestFare.priceEurForAnalytic());
        airCompanyDataBuilder.setInfo(airCompany);
        airCompanyDataBuilder.setTravelClass(travelClass);
        airCompanyDataBuilder.setFaresType(faresType);

        // Taken before the loop below empties the list, so it counts every fare flown by this
        // airline, whether grouped as similar or not.
        int allFaresCountWithCurrentAirCompany = arrayOfFares.size();
        int allFaresCountWithOnlyCurrentAirCompany = 0;

        LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds = new LinkedHashMap<>();

        // Same greedy grouping as getLinkedFareIds, repeated here so that group sizes can be
        // counted.
        while (arrayOfFares.size() > 0) {
            Iterator<FareData> iterator = arrayOfFares.iterator();
            FareData mainFare = iterator.next();
            iterator.remove();

            LinkedHashSet<String> faresIdSimilar = new LinkedHashSet<>();
            while (iterator.hasNext()) {
                FareData nextFare = iterator.next();
                if (nextFare.isSimilarWithFare(mainFare)) {
                    faresIdSimilar.add(nextFare.id());
                    iterator.remove();
                }
            }
            linkedFaresIds.put(mainFare.id(), faresIdSimilar.size() > 0 ? faresIdSimilar : null);

            // Если фэйр имеет только одну авиакомпанию в перелетах, то добавляем к факту этого фэйра количество таких фэйров
            if (mainFare.airCompaniesInFlights().size() == 1) {
                // Only the head's airline count is checked, and the whole group counts toward it.
                // Example: five fares grouped as single-airline A with 2 similar, D alone with two
                // airlines, and single-airline E alone give 3 + 0 + 1 = 4, while allFaresCount is
                // 5.
                allFaresCountWithOnlyCurrentAirCompany += faresIdSimilar.size() + 1;
            }
        }

        airCompanyDataBuilder.setLinkedFaresIds(linkedFaresIds);
        airCompanyDataBuilder.setFaresWithOnlyThisAirCompanyCount(allFaresCountWithOnlyCurrentAirCompany);
        airCompanyDataBuilder.setAllFaresCount(allFaresCountWithCurrentAirCompany);
        return airCompanyDataBuilder.build();
    }

    /**
     * Reads the unfiltered summary for needle's class, type and code, and throws
     * NullPointerException if any of the three is missing there.
     */
    public int getTotalFaresCountForAirCompany(AirCompanyData needle) {
        return airCompaniesByCategories().get(needle.travelClass())
                .get(needle.faresType()).get(needle.info().code()).allFaresCount();
    }


    /**
     * Finds the current summary for the same class, type and airline code in the filtered or the
     * base map. It returns null when any level is absent, e.g. for an airline whose fares were all
     * filtered out.
     */
    public AirCompanyData getUpdatedAirCompany(AirCompanyData airCompanyData, boolean getFiltered) {
        LinkedHashMap<TravelClass, LinkedHashMap<FareData.Type, LinkedHashMap<String, AirCompanyData>>> source = getFiltered ? filteredAirCompaniesByCategories() : airCompaniesByCategories();
        return source.containsKey(airCompanyData.travelClass()) &&
                source.get(airCompanyData.travelClass()).containsKey(airCompanyData.faresType()) &&
                source.get(airCompanyData.travelClass()).get(airCompanyData.faresType()).containsKey(airCompanyData.info().code())
                ? source.get(airCompanyData.travelClass()).get(airCompanyData.faresType()).get(airCompanyData.info().code()) : null;
    }
}
