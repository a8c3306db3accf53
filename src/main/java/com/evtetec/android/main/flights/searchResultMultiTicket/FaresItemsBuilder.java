/*
 * Turns search-result fare data into the flat list of recycler rows shown on the fares screen. The
 * list has an optional price-graph row, a direct/baggage filter row, and then each fare as one
 * ticket-shaped card. A card holds a header, airline or brand rows, route rows and variant rows,
 * and a fare with linked fares gets a collapsible block and a toggle button. initNewFares fills
 * the shared state: fares in order, the chosen variant per direction, and group expand flags.
 * createNewListItems reads that state to build rows. Changes to selection or expansion either
 * clear the cached list or push a patched one through updateTempList.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.FlightsShortItemsBuilder;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.AirCompanyData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemBlankSpace;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemDivider;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareAirCompany;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareDirection;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareHeader;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareVariant;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemGraphPrices;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemOnlyDirect;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemSwitchGroups;
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption;
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Builds on FlightsShortItemsBuilder and uses its context, headerElementBorderColor, segment
 * colours and route builders; each row's TicketBackgroundState corner and dash-divider modes make
 * adjacent rows join into one card.
 */
public class FaresItemsBuilder extends FlightsShortItemsBuilder {

    /**
     * Replaced on every initNewFares from FaresData.currency() and used to format the price in
     * each fare header.
     */
    private Currency currency;
    /**
     * Both flags are fixed at construction; the second constructor derives them from
     * faresData.hasGraphPrices() and hasDifferentAirCompaniesInSingleFare().
     */
    private final boolean needShowGraphPrices;
    private final boolean needShowSwitcher;

    /**
     * In THIS_AIR_COMPANY mode, createNewListItems skips fares whose flights involve more than one
     * air company.
     */
    private SearchFlightsResultActivity.ScreenMode faresMode;

    /**
     * Key is a main fare, kept in the order of the source linked-ids map. Value is its list of
     * linked group fares, or null when it has no group. Null versus non-null decides whether a
     * fare gets an expand toggle and how its last variant row is closed.
     */
    private final LinkedHashMap<FareData, ArrayList<FareData>> linkedFares = new LinkedHashMap<>();
    /**
     * Fare id to the selected variant id for each direction index, so each list is as long as that
     * fare's directions. getSelectedVariantsInFares hands out this same map object.
     */
    private final HashMap<String, ArrayList<String>> selectedVariantsInFares = new HashMap<>();
    /**
     * Holds an entry only for fares that have a group; initNewFares sets every entry to false, so
     * groups start collapsed.
     */
    private final HashMap<String, Boolean> groupsExpandState = new HashMap<>();
    private ArrayList<ConditionData> availableConditions;

    /**
     * True only when initNewFares gets AirplaneChangeOption.WITHOUT; both flags go straight into
     * the only-direct filter row.
     */
    boolean isDirectFilterSelected = false;
    boolean isLuggageFilterSelected = false;

    /**
     * Both colours are read from the same light_bg resource: one fills airline rows, the other
     * goes to each variant row.
     */
    private final int airCompanyBGColor;
    private final int selectedVariantBGColor;

    /**
     * Set to the given air company's name, or null when fares come from FaresData rather than one
     * company.
     */
    private String currentAirCompanyName;

    /**
     * Starts with no fares, so createNewListItems returns an empty list until initNewFares has
     * run.
     */
    public FaresItemsBuilder(Context context,
                             boolean needShowGraphPrices,
                             boolean needShowSwitcher,
                             ArrayList<ConditionData> availableConditions) {
        super(context);
        this.needShowGraphPrices = needShowGraphPrices;
        this.needShowSwitcher = needShowSwitcher;

        airCompanyBGColor = context.getResources().getColor(R.color.light_bg);
        selectedVariantBGColor = context.getResources().getColor(R.color.light_bg);

        this.availableConditions = availableConditions;
    }

    /**
     * Delegates the flags to the basic constructor and then loads the fares, so the builder is
     * ready to render.
     */
    public FaresItemsBuilder(Context context,
                             FaresData faresData,
                             AviaFilterData filterData,
                             SearchFlightsResultActivity.ScreenMode mode,
                             AirCompanyData airCompanyData,
                             HashMap<String, ArrayList<String>> variantsOnFlight,
                             ArrayList<ConditionData> availableConditions) {
        this(context,
                faresData.hasGraphPrices(),
                faresData.hasDifferentAirCompaniesInSingleFare(),
                availableConditions);

        initNewFares(faresData, filterData, mode, airCompanyData, variantsOnFlight);
    }

    /**
     * Not a copy: changes made by the caller alter what the variant rows show as selected.
     */
    public final HashMap<String, ArrayList<String>> getSelectedVariantsInFares() {
        return selectedVariantsInFares;
    }

    /**
     * Only swaps the list and does not call clearTempList, so new brands appear only after some
     * other call rebuilds the rows.
     */
    public final void updateConditions(ArrayList<ConditionData> conditions) {
        this.availableConditions = conditions;
    }

    /**
     * Always passes NO_SENSE, so the direct-filter flag ends up false here. The order matters: the
     * inner call clears the selection map and fills it with first-variant defaults, and only then
     * does variantsOnFlight replace it wholesale.
     */
    public final void initNewFares(FaresData faresData,
                                   AviaFilterData filterData,
                                   SearchFlightsResultActivity.ScreenMode mode,
                                   AirCompanyData airCompanyData,
                                   HashMap<String, ArrayList<String>> variantsOnFlight) {
        initNewFares(faresData, filterData.isAnyFilterApplied(), mode, airCompanyData, AirplaneChangeOption.NO_SENSE, filterData.isBaggageOnly());

        selectedVariantsInFares.clear();
        selectedVariantsInFares.putAll(variantsOnFlight);
    }

    /**
     * Rebuilds all fare state from scratch. withFilters picks filtered or base fare objects, and
     * airCompanyData, when given, replaces the source of linked ids.
     */
    public final void initNewFares(FaresData faresData,
                                   boolean withFilters,
                                   SearchFlightsResultActivity.ScreenMode mode,
                                   AirCompanyData airCompanyData,
                                   AirplaneChangeOption airplaneChangeOption,
                                   boolean isLuggageFilterSelected) {
        // All three maps are cleared first so no fare, selection or expand flag survives from the
        // previous data.
        linkedFares.clear();
        selectedVariantsInFares.clear();
        groupsExpandState.clear();

        if (airplaneChangeOption == AirplaneChangeOption.WITHOUT)
            isDirectFilterSelected = true;
        else
            isDirectFilterSelected = false;

        this.isLuggageFilterSelected = isLuggageFilterSelected;

        // This local shadows the field of the same name; the field is written only through
        // this.linkedFares below.
        LinkedHashMap<String, LinkedHashSet<String>> linkedFares = null;

        // With an air company, its linked ids are used whatever withFilters says; without one,
        // withFilters chooses between the filtered and base id maps.
        if (airCompanyData == null) {
            if (withFilters)
                linkedFares = faresData.filteredLinkedFaresIds();
            else
                linkedFares = faresData.baseLinkedFaresIds();

            currentAirCompanyName = null;
        } else {
            linkedFares = airCompanyData.linkedFaresIds();
            currentAirCompanyName = airCompanyData.info().name();
        }


        // A null id map leaves the builder with no fares, so the next build is an empty list.
        if (linkedFares != null) {
            for (Map.Entry<String, LinkedHashSet<String>> e : linkedFares.entrySet()) {
                FareData fare = null;

                // Fare objects come from the filtered or base map by the same withFilters flag,
                // even when the ids came from airCompanyData.
                if (withFilters) {
                    fare = faresData.filteredFares().get(e.getKey());
                } else {
                    fare = faresData.baseFares().get(e.getKey());
                }

                // A main id missing from the chosen fare map drops that fare and its whole group.
                if (fare == null) continue;

                initFareVariantIds(fare, selectedVariantsInFares);

                ArrayList<FareData> fares = null;

                // A non-null id set marks a grouped fare even when it is empty; in that case the
                // toggle is drawn but expanding adds only a divider.
                if (e.getValue() != null) {
                    groupsExpandState.put(fare.id(), false);
                    fares = new ArrayList<>();
                    for (String faarId : e.getValue()) {
                        FareData currentGroupFare = null;

                        if (withFilters) {
                            currentGroupFare = faresData.filteredFares().get(faarId);
                        } else {
                            currentGroupFare = faresData.baseFares().get(faarId);
                        }

                        // Group ids are not null-checked, so every id in a group must exist in the
                        // chosen fare map, or initFareVariantIds fails on it.
                        initFareVariantIds(currentGroupFare, selectedVariantsInFares);

                        fares.add(currentGroupFare);
                    }
                }

                this.linkedFares.put(fare, fares);
            }
        }
        currency = faresData.currency();

        this.faresMode = mode;

        // Drops the cached rows so the next read builds them from the new state.
        clearTempList();
    }

    /**
     * Default selection is the first variant of each direction, so every direction needs at least
     * one variant. Example: directions whose first variants are "v1" and "w1" store ["v1", "w1"]
     * under the fare id, replacing any earlier entry.
     */
    private void initFareVariantIds(FareData fare, HashMap<String, ArrayList<String>> tmp) {
        ArrayList<String> fareVariantsIds = new ArrayList<>();

        int count = fare.directions().size();

        for (int a = 0; a < count; a++) {
            fareVariantsIds.add(fare.directions().get(a).variants().get(0).id());
        }

        tmp.put(fare.id(), fareVariantsIds);
    }

    /**
     * Mode only affects which fares are skipped during building, so clearing the cache is enough.
     */
    public final void updateFaresMode(SearchFlightsResultActivity.ScreenMode mode) {
        faresMode = mode;
        clearTempList();
    }

    /**
     * Patches only the rows of one direction instead of rebuilding the whole list. It finds the
     * first variant row for this fare and direction and overwrites it and the following rows with
     * freshly built ones. This works because a direction's variant rows are added next to each
     * other. Example: three variants, first match at index 12, so indexes 12, 13 and 14 are
     * replaced.
     */
    public final void updateFareVariants(FareData fare, int directionNumber, String variantId) {
        selectedVariantsInFares
                .get(fare.id())
                .set(directionNumber, variantId);

        // Works on a copy of the current items and then hands the patched copy to updateTempList.
        final ArrayList<RecyclerUniversalItem> currentItems = new ArrayList<>(getItems());

        int index = 0;
        for (RecyclerUniversalItem item : currentItems) {
            if (item.getItemViewType() == R.layout.search_flights_result_ac_list_item_fare_variant) {
                SearchFlightsResultListItemFareVariant varItem = (SearchFlightsResultListItemFareVariant) item;
                if (varItem.getFareId().equals(fare.id()) && varItem.getDirectionNumber() == directionNumber) {
                    // Passed as hasGroup, which only shapes the last variant's bottom edge. It is
                    // true for group members, which are not map keys, and for main fares that have
                    // a group; it is false for a main fare without one. This matches the flag
                    // getFareItems used when first building those rows.
                    final boolean needShowOneVariant = !linkedFares.containsKey(fare) || linkedFares.get(fare) != null;
                    final ArrayList<RecyclerUniversalItem> items = getVariantsForDirection(fare, directionNumber, selectedVariantsInFares, needShowOneVariant);

                    int indexNewItem = 0;
                    for (RecyclerUniversalItem newItem : items) {
                        currentItems.set(index + indexNewItem, newItem);
                        indexNewItem++;
                    }
                    break;
                }
            }
            index++;
        }

        updateTempList(currentItems);
    }

    /**
     * A fare with no entry counts as collapsed, so the first toggle expands it; the whole list is
     * rebuilt because rows are added or removed.
     */
    public final void updateGroupExpandState(FareData fare) {
        final boolean newExpand = !groupsExpandState.getOrDefault(fare.id(), false);
        groupsExpandState.put(fare.id(), newExpand);
        clearTempList();
        updateTempList(createNewListItems());
    }

    /**
     * Bonus points are read from each fare when its header is built, so dropping the cached rows
     * lets the next build show current values.
     */
    public final void updateBonusPoints() {
        clearTempList();
    }

    @Override
    protected ArrayList<RecyclerUniversalItem> createNewListItems() {
        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();

        final AwadSpannableStringBuilder priceBuilder = new AwadSpannableStringBuilder(context);

        if (linkedFares.size() > 0) {

            if (needShowGraphPrices)
                list.add(new SearchFlightsResultListItemGraphPrices(false));

            list.add(new SearchFlightsResultListItemOnlyDirect(isDirectFilterSelected, isLuggageFilterSelected));

            for (Map.Entry<FareData, ArrayList<FareData>> e : linkedFares.entrySet()) {

                // In single-company mode, fares that mix companies get no spacer and no rows.
                if (faresMode == SearchFlightsResultActivity.ScreenMode.THIS_AIR_COMPANY && e.getKey().airCompaniesInFlights().size() > 1)
                    continue;

                list.add(new SearchFlightsResultListItemBlankSpace(e.getKey().id()));

                list.addAll(getFareItemWithItsArea(e, priceBuilder));
            }
        }

        return list;
    }

    /**
     * Same as the two-argument version but with its own new price builder.
     */
    private ArrayList<RecyclerUniversalItem> getFareItemWithItsArea(Map.Entry<FareData, ArrayList<FareData>> fareArea) {
        return getFareItemWithItsArea(fareArea, new AwadSpannableStringBuilder(context));
    }

    private ArrayList<RecyclerUniversalItem> getFareItemWithItsArea(Map.Entry<FareData, ArrayList<FareData>> fareArea, AwadSpannableStringBuilder priceBuilder) {
        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();

        // A null group list means the fare is a plain card without dividers or toggle.
        final boolean hasFaresGroup = fareArea.getValue() != null;

        list.addAll(getFareItems(fareArea.getKey(), true, priceBuilder, hasFaresGroup));

        if (hasFaresGroup) {
            // When expanded, a divider follows the main fare and sits between members but not
            // after the last. Example with three members: main, divider, m1, divider, m2, divider,
            // m3, toggle.
            boolean isExpand = groupsExpandState.get(fareArea.getKey().id());
            if (isExpand) {

                list.add(new SearchFlightsResultListItemDivider(fareArea.getKey().id()));

                for (int a = 0; a < fareArea.getValue().size(); a++) {
                    list.addAll(getFareItems(fareArea.getValue().get(a), false, priceBuilder, hasFaresGroup));
                    if (a < fareArea.getValue().size() - 1) {
                        list.add(new SearchFlightsResultListItemDivider(fareArea.getKey().id()));
                    }
                }
            }

            // Collapsed, the toggle's round top closes the card right under the main fare;
            // expanded, it uses an inner top with a dash below the last member.
            TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                    .setBorderColor(headerElementBorderColor)
                    .setTopMode(isExpand
                            ? TicketBackgroundDrawable.CornersMode.INNER
                            : TicketBackgroundDrawable.CornersMode.ROUND)
                    .setDividerTopMode(isExpand
                            ? TicketBackgroundDrawable.DividerMode.DASH
                            : TicketBackgroundDrawable.DividerMode.NONE)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .build();

            String buttonText = getString(isExpand ? R.string.btn_collapse_variants : R.string.btn_more_variants);
            list.add(new SearchFlightsResultListItemSwitchGroups(backgroundState, fareArea.getKey().id(), buttonText.toUpperCase(), isExpand));
        }

        return list;
    }

    /**
     * Header rows of main fares get round top corners, which start a card; group members get inner
     * corners with a dashed top divider, which continue one.
     */
    private ArrayList<RecyclerUniversalItem> getFareItems(FareData fare, boolean isHeader, AwadSpannableStringBuilder priceBuilder, boolean needExpandButton) {

        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();

        final TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                .setBorderColor(headerElementBorderColor)
                .setTopMode(isHeader
                        ? TicketBackgroundDrawable.CornersMode.ROUND
                        : TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(isHeader
                        ? TicketBackgroundDrawable.DividerMode.NONE
                        : TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                .build();

        // Clearing is required because the builder is shared, so each price starts empty.
        priceBuilder.clear();
        priceBuilder.appendPriceWithCurrencySymbol(fare.price(), currency);

        // Credit-payment JSON is passed to the header only when it parses to a JSON object. Empty
        // text, a non-object value or a syntax error (which is logged) all give the same header
        // without it.
        if (!TextUtils.isEmpty(fare.creditPaymentInfoJson())) {
            try {
                // Парсинг JSON-строки
                JsonElement element = JsonParser.parseString(fare.creditPaymentInfoJson());
                if (element != null && element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();

                    list.add(new SearchFlightsResultListItemFareHeader(backgroundState,
                            fare.id(),
                            fare.getBonusPointsForUser(),
                            priceBuilder.build(),
                            currency,
                            jsonObject));
                } else {
                    list.add(new SearchFlightsResultListItemFareHeader(backgroundState,
                            fare.id(),
                            fare.getBonusPointsForUser(),
                            priceBuilder.build(),
                            currency));
                }
            } catch (JsonSyntaxException e) {
                Log.e("JSON_PARSE", "Invalid JSON format", e);
                list.add(new SearchFlightsResultListItemFareHeader(backgroundState,
                        fare.id(),
                        fare.getBonusPointsForUser(),
                        priceBuilder.build(),
                        currency));
            }
        } else {
            list.add(new SearchFlightsResultListItemFareHeader(backgroundState,
                    fare.id(),
                    fare.getBonusPointsForUser(),
                    priceBuilder.build(),
                    currency));
        }

        // The branch is chosen by the first direction alone. The first path then reads
        // platingCarrier on every direction, so all directions need one when the first has it.
        boolean isMultiPlatingCarrier = fare.directions().get(0).platingCarrier() != null;

        if (isMultiPlatingCarrier) {
            for (int i = 0; i < fare.directions().size(); i++) {

                ArrayList<RecyclerUniversalItem> airCompanyItems;

                //getCommonBrand
                FareData.Direction direction = fare.directions().get(i);
                // The brand is the first entry of availableConditions, in list order, whose code
                // appears in the direction's common information. Otherwise the fare-family
                // description is used, and the result may still be null. availableConditions must
                // not be null.
                ConditionData condition = null;

                for (ConditionData conditionData : availableConditions) {
                    if (direction.commonAdditionalInformationForAllLegs().contains(conditionData.code)) {
                        condition = conditionData;
                        break;
                    }
                }

                if (condition == null) {
                    condition = getConditionDataFromFareFamily(direction);
                }

                //add item for fare for multi ticket
                airCompanyItems = getAirCompanyForMultiTicketFare(fare, i, condition, direction.isUpsellSupported());
                // Each direction gets its own airline row named after its plating carrier,
                // followed by its route row and variant rows.
                list.addAll(airCompanyItems);

                //add direction
                list.add(getDirectionForFare(fare, i, isMultiPlatingCarrier));

                //add variants
                list.addAll(getVariantsForDirection(fare, i, selectedVariantsInFares, needExpandButton));
            }
        } else {

            // Collects one brand per direction, null where neither source gave one, so indexes
            // match direction numbers.
            ArrayList<ConditionData> commonBrand = new ArrayList<>();

            for (int i = 0; i < fare.directions().size(); i++) {
                FareData.Direction direction = fare.directions().get(i);
                ConditionData condition = null;

                for (ConditionData conditionData : availableConditions) {
                    if (direction.commonAdditionalInformationForAllLegs().contains(conditionData.code)) {
                        condition = conditionData;
                        break;
                    }
                }

                if (condition == null) {
                    condition = getConditionDataFromFareFamily(direction);
                }

                commonBrand.add(condition);
            }

            String singleAirCompanyName = null;
            boolean isDiffBrands = false;

            // Only neighbouring pairs where both brands are non-null are compared by name.
            // Example: [A, B] sets the flag, but [A, null, B] compares no pair and leaves it
            // false.
            for (int i = 0; i < commonBrand.size() - 1;) {
                if (commonBrand.get(i + 1) != null && commonBrand.get(i) != null) {
                    if (!commonBrand.get(i + 1).name.equals(commonBrand.get(i).name))
                        isDiffBrands = true;
                }

                i++;
            }

            // Takes the first company in the set's iteration order, so the set must not be empty.
            singleAirCompanyName = fare.airCompaniesInFlights().iterator().next().name();

            for (int i = 0; i < fare.directions().size(); i++) {

                // With differing brands, each direction gets an airline row: the name only on the
                // first, a no-brand condition for null brands, and upsell off. Otherwise one
                // airline row comes before the first direction, with a possibly null brand and
                // upsell from direction 0.
                if (isDiffBrands) {
                    //add air company if multi fare
                    list.addAll(getAirCompanyForFare(fare, i, i == 0 ? singleAirCompanyName : "",
                            commonBrand.get(i) != null ? commonBrand.get(i) : ConditionData.getNoBrandCondition(context), false));
                } else {
                    if (i == 0) {
                        list.addAll(getAirCompanyForFare(fare, i, singleAirCompanyName,
                                commonBrand.get(i), fare.directions().get(i).isUpsellSupported()));
                    }
                }

                //add direction
                list.add(getDirectionForFare(fare, i, isMultiPlatingCarrier));

                //add variants
                list.addAll(getVariantsForDirection(fare, i, selectedVariantsInFares, needExpandButton));
            }
        }

        return list;
    }

    /**
     * Falls back to the fare family of the first variant's segment. It returns null when there are
     * no variants, no fare family or no description.
     */
    private ConditionData getConditionDataFromFareFamily(FareData.Direction direction) {
        ConditionData result = null;

        if (direction.variants().size() > 0) {
            SegmentData.FareFamily fareFamily = direction.variants().get(0).segment().fareFamily();

            if (fareFamily != null) {
                if (fareFamily.description() != null) {
                    result = new ConditionData(ConditionData.NO_BRAND_CODE,
                            fareFamily.description(),
                            null, null, null);
                }
            }
        }

        return result;
    }

    /**
     * Single-carrier airline row: the header border colour and dashed inner edges on both sides
     * sit it between the header and route rows.
     */
    private ArrayList<RecyclerUniversalItem> getAirCompanyForFare(FareData fare, int directionNumber, String name, ConditionData brand, boolean isUpsale) {

        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();

        final TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                .setBorderColor(headerElementBorderColor)
                .setCardColor(airCompanyBGColor)
                .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                .build();

        list.add(new SearchFlightsResultListItemFareAirCompany(backgroundState, name, fare.id(), directionNumber, brand, isUpsale));
        return list;
    }

    /**
     * A bottom edge of NONE joins this row to the direction row below, which also uses NONE on top
     * for these fares; the border takes the segment colour.
     */
    private ArrayList<RecyclerUniversalItem> getAirCompanyForMultiTicketFare(FareData fare, int directionNumber, ConditionData brand, boolean isUpsale) {

        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();

        final FareData.Direction direction = fare.directions().get(directionNumber);
        final CodeNameData platingCarrier = direction.platingCarrier();

        final TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                .setBorderColor(getSegmentColor(directionNumber))
                .setCardColor(airCompanyBGColor)
                .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE)
                .build();


        list.add(new SearchFlightsResultListItemFareAirCompany(backgroundState, platingCarrier.name(), fare.id(), directionNumber, brand, isUpsale));
        return list;
    }

    /**
     * The route row is built from the first variant's segment, with the direction number as its
     * text label.
     */
    private RecyclerUniversalItem getDirectionForFare(FareData fare, int directionNumber, boolean isForMultiPlatingCarrierFare) {
        final TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                .setBorderColor(getSegmentColor(directionNumber))
                .setTopMode(isForMultiPlatingCarrierFare
                        ? TicketBackgroundDrawable.CornersMode.NONE
                        : TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(isForMultiPlatingCarrierFare
                        ? TicketBackgroundDrawable.DividerMode.NONE
                        : TicketBackgroundDrawable.DividerMode.DASH)
                .build();

        return new SearchFlightsResultListItemFareDirection(backgroundState, getRouteWithDirection(directionNumber, fare.directions().get(directionNumber).variants().get(0).segment(), true, String.valueOf(directionNumber), fare.id()).build());
    }

    /**
     * The last variant of the last direction closes the card: round with no dash when there is no
     * group, inner with a dash when a divider or toggle follows. The last variant of an earlier
     * direction ends inner with a dash, and all other variants run open into the next row. The
     * selected map must hold an entry for the fare id.
     */
    private ArrayList<RecyclerUniversalItem> getVariantsForDirection(FareData fare, int directionNumber, HashMap<String, ArrayList<String>> selectedVariantsFares, boolean hasGroup) {
        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();

        boolean isLastDirection = directionNumber == fare.directions().size() - 1;
        final int variantsCount = fare.directions().get(directionNumber).variants().size();

        for (int a = 0; a < variantsCount; a++) {
            FareData.Variant variant = fare.directions().get(directionNumber).variants().get(a);

            final boolean isSelected = selectedVariantsFares.get(fare.id()).get(directionNumber).equals(variant.id());

            final boolean isLastVariant = a == variantsCount - 1;

            final TicketBackgroundState backgroundState = TicketBackgroundState.builder()
                    .setBorderColor(getSegmentColor(directionNumber))
                    .setBottomMode(isLastVariant
                            ? isLastDirection
                            ? hasGroup ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.ROUND
                            : TicketBackgroundDrawable.CornersMode.INNER
                            : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerBottomMode(isLastVariant
                            ? isLastDirection
                            ? hasGroup ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE
                            : TicketBackgroundDrawable.DividerMode.DASH
                            : TicketBackgroundDrawable.DividerMode.NONE)
                    .build();

            SearchFlightsResultListItemFareVariant.Mode mode;

            // A single variant is always Unique, whatever the stored selection says.
            if (variantsCount == 1)
                mode = SearchFlightsResultListItemFareVariant.Mode.Unique;
            else
                mode = isSelected ? SearchFlightsResultListItemFareVariant.Mode.Selected : SearchFlightsResultListItemFareVariant.Mode.Default;

            FlightsRoutePart routePart = getRouteVariantInfo(fare.id(), variant, mode, getSegmentColor(directionNumber)).build();

            list.add(new SearchFlightsResultListItemFareVariant(backgroundState, routePart, directionNumber, mode, isLastVariant, getSegmentColor(directionNumber), selectedVariantBGColor, TicketBackgroundState.DEFAULT_CARD_COLOR));
        }

        return list;
    }

    /**
     * Unique and Selected variants show times in the medium style with the segment colour, and
     * Default variants use regular styles. Dates are formatted as day, month and weekday, and
     * times as hours and minutes.
     */
    private FlightsRoutePart.Builder getRouteVariantInfo(String fareId, FareData.Variant variant, SearchFlightsResultListItemFareVariant.Mode mode, int segmentColor) {
        SegmentData route = variant.segment();
        SegmentData.SegmentPoint startPoint = route.startPoint();
        SegmentData.SegmentPoint endPoint = route.endPoint();

        FlightsRoutePart.Builder builder = getRouteBuilder(variant.id(), fareId)
                .setStartPointDate(TimeAkaJava8.formatToString(startPoint.departureFromDateTime(), TimeAkaJava8.CustomLocaleFormat.d_space_MMM_comma_E))
                .setEndPointDate(TimeAkaJava8.formatToString(endPoint.arrivalToDateTime(), TimeAkaJava8.CustomLocaleFormat.d_space_MMM_comma_E));

        AwadSpannableStringBuilder startTextBuilder = new AwadSpannableStringBuilder(context);
        AwadSpannableStringBuilder endTextBuilder = new AwadSpannableStringBuilder(context);
        AwadSpannableStringBuilder detailsTextBuilder = new AwadSpannableStringBuilder(context);


        switch (mode) {
            case Unique:
            case Selected:
                startTextBuilder.setTextAppearance(R.style.Text_Medium).setTextColorArgb(segmentColor);
                endTextBuilder.setTextAppearance(R.style.Text_Medium).setTextColorArgb(segmentColor);
                detailsTextBuilder.setTextAppearance(R.style.Text_Medium);
                break;
            case Default:
                startTextBuilder.setTextAppearance(R.style.Text_Regular_ActionBar);
                endTextBuilder.setTextAppearance(R.style.Text_Regular_ActionBar);
                detailsTextBuilder.setTextAppearance(R.style.Text_Regular);
                break;
        }

        startTextBuilder.append(TimeAkaJava8.formatToString(startPoint.departureFromDateTime(), TimeAkaJava8.Format.HH_colon_mm));
        endTextBuilder.append(TimeAkaJava8.formatToString(endPoint.arrivalToDateTime(), TimeAkaJava8.Format.HH_colon_mm));
        detailsTextBuilder.append(variant.travelTime().getHumanFormattedDaysHoursMinutesString(context));

        builder.setStartPointTime(startTextBuilder.build());
        builder.setEndPointTime(endTextBuilder.build());
        builder.setDetailsTravelTime(detailsTextBuilder.build());

        builder.setBaggage(variant.getBaggageFromFirstRoute());

        // The short additional info is set only when it is non-empty, so the builder's own default
        // stays in place otherwise.
        CharSequence additionalInfo = getAdditionalShortInfo(route, segmentColor);

        if (additionalInfo.length() > 0) {
            builder.setShortAdditionalInfo(additionalInfo);
        }

        return builder;
    }

}
