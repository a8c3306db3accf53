/*
 * Builds the JSON body of a price-calculation request: a top-level "ServiceInfo" array of entries,
 * each with a "ServiceKey" and an "Info" object. The abstract class only stores what the caller
 * passes in, and its nested Gson serializer reads those fields directly to decide which entries to
 * emit. An Avia entry appears when a fare synonym is set. Then each selected passenger service
 * adds one entry, or one per direction for online check-in, with its shape chosen by the package
 * name. The language is read from Environment when serialization runs, not when the object is
 * built.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.network.GsonHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

/**
 * Fields are final references to the caller's lists and maps, which are assigned and not copied,
 * so changes the caller makes before serialization show up in the request.
 */
public abstract class CalculatePriceParams extends AbstractPostSerializeJsonRequestParams {

    /**
     * Segment ids written into each entry's "Segments" array; the Avia, insurance and check-in
     * paths iterate it without a null check, so it must be non-null whenever any of them runs.
     */
    private final ArrayList<String> segments;
    /**
     * Read only by the ancillary branch of the serializer.
     */
    private final String orderId;
    /**
     * A non-null value switches on the Avia entry, where it is sent as "FareIdSynonym".
     */
    private final String fareId;
    /**
     * Sent as "RequestIdSynonym" next to the fare synonym in the Avia entry.
     */
    private final String synonymRequestId;
    /**
     * Sent as "FareId" in the insurance, check-in and ancillary entries.
     */
    private final String fullFareId;
    /**
     * Sent as "RequestId" in the same entries as the full fare id.
     */
    private final String fullRequestId;
    /**
     * Turned into a JSON tree with GsonHelper and attached as "Offer" only in travel-abroad
     * insurance entries.
     */
    private final TravelOfferAlfaStraBean offer;
    /**
     * One element per selected passenger service; a null or empty list adds no entries beyond the
     * Avia one.
     */
    private final ArrayList<InsuranceForPassengerData> selectedInsurances;
    /**
     * Keyed by passenger id; the first date becomes "Since" and the second "Till". Every
     * travel-abroad selection needs a key here, or the lookup returns null and serialization
     * throws.
     */
    private final HashMap<String, SerializedPair<LocalDate, LocalDate>>
            selectedTravelInsurancesDates;
    /**
     * Keyed by passenger id like the dates map, and it needs an entry for each travel-abroad
     * selection for the same reason.
     */
    private final HashMap<String, TravelInsuranceSportType> selectedTravelInsurancesSportTypes;
    /**
     * Trip ids for online check-in: each element yields its own check-in entry for every check-in
     * selection.
     */
    private final ArrayList<String> directionIndex;

    protected CalculatePriceParams(
            String fareId,
            String orderId,
            String synonymRequestId,
            ArrayList<String> segments,
            String fullFareId,
            String fullRequestId,
            ArrayList<InsuranceForPassengerData> selectedInsurances,
            TravelOfferAlfaStraBean offer,
            HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedTravelInsurancesDates,
            HashMap<String, TravelInsuranceSportType> selectedTravelInsurancesSportTypes,
            ArrayList<String> directionIndex
    ) {
        this.fareId = fareId;
        this.orderId = orderId;
        this.synonymRequestId = synonymRequestId;
        this.segments = segments;
        this.fullFareId = fullFareId;
        this.fullRequestId = fullRequestId;
        this.selectedInsurances = selectedInsurances;
        this.offer = offer;
        this.selectedTravelInsurancesDates = selectedTravelInsurancesDates;
        this.selectedTravelInsurancesSportTypes = selectedTravelInsurancesSportTypes;
        this.directionIndex = directionIndex;
    }

    /**
     * Variant with no Avia part: it passes null for the fare synonym and synonym request id, so
     * the serializer skips the Avia entry.
     */
    protected CalculatePriceParams(
            ArrayList<String> segments,
            String orderId,
            String fullFareId,
            String fullRequestId,
            ArrayList<InsuranceForPassengerData> selectedInsurances,
            TravelOfferAlfaStraBean offer,
            HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedTravelInsurancesDates,
            HashMap<String, TravelInsuranceSportType> selectedTravelInsurancesSportTypes,
            ArrayList<String> directionIndex

    ) {
        this(null, orderId, null, segments, fullFareId, fullRequestId, selectedInsurances, offer, selectedTravelInsurancesDates, selectedTravelInsurancesSportTypes, directionIndex);
    }


    public static class CalculatePriceSerializer implements JsonSerializer<CalculatePriceParams> {

        @Override
        public JsonElement serialize(CalculatePriceParams params, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            JsonArray serviceInfoArray = new JsonArray();
            jsonObject.add("ServiceInfo", serviceInfoArray);
            // Top-level marker written on every request, whatever services are present.
            jsonObject.addProperty("_Serialize", "JSON");

            // Both the synonym request id and the segments are read here too, so segments must not
            // be null.
            if (params.fareId != null) {
                JsonObject service = new JsonObject();
                serviceInfoArray.add(service);
                service.addProperty("ServiceKey", ServiceKeyType.Avia.name());

                JsonObject info = new JsonObject();
                service.add("Info", info);

                info.addProperty("FareIdSynonym", params.fareId);
                info.addProperty("RequestIdSynonym", params.synonymRequestId);
                info.addProperty("Language", Environment.getLanguage().name());

                JsonArray jsonSegments = new JsonArray();
                info.add("Segments", jsonSegments);
                for (String segment : params.segments) {
                    jsonSegments.add(segment);
                }
            }

            // Each selection is handled in two steps: a shared block fills common fields, then a
            // package-specific branch completes or replaces the entry.
            if (params.selectedInsurances != null && params.selectedInsurances.size() > 0) {
                for (InsuranceForPassengerData currentInsurance : params.selectedInsurances) {
                    JsonObject service = new JsonObject();
                    JsonObject info = new JsonObject();

                    // Shared block for ordinary and travel-abroad insurance only. The entry is
                    // appended before it is filled, which works because later additions to the
                    // same JsonObject still appear in the output.
                    if (currentInsurance.packageName() != InsurancePackageName.OnlineCheckin && currentInsurance.packageName() != InsurancePackageName.AviaAncillary) {
                        serviceInfoArray.add(service);
                        service.add("Info", info);

                        info.addProperty("FareId", params.fullFareId);
                        info.addProperty("RequestId", params.fullRequestId);

                        JsonArray jsonSegments = new JsonArray();
                        info.add("Segments", jsonSegments);
                        for (String segment : params.segments) {
                            jsonSegments.add(segment);
                        }

                        JsonObject insuredInfo = new JsonObject();
                        insuredInfo.addProperty("BirthDate", currentInsurance.insured().birthDate().toString());
                    }

                    // Ordinary insurance covers every package except travel-abroad, check-in and
                    // ancillary, and it completes the entry begun above.
                    if (currentInsurance.packageName() != InsurancePackageName.TravelAbroadInsurance && currentInsurance.packageName() != InsurancePackageName.OnlineCheckin && currentInsurance.packageName() != InsurancePackageName.AviaAncillary) {
                        service.addProperty("ServiceKey", ServiceKeyType.Insurance.name());
                        // The age type enum name is upper-cased; the rate and package names are
                        // sent exactly as the enum names.
                        info.addProperty("ChosenAgeType", currentInsurance.ageType().name().toUpperCase());
                        info.addProperty("ChoosenRate", currentInsurance.rate().name());
                        info.addProperty("ChoosenPackageName", currentInsurance.packageName().name());
                    } else if (currentInsurance.packageName() == InsurancePackageName.TravelAbroadInsurance) {
                        service.addProperty("ServiceKey", ServiceKeyType.TravelAbroadInsurance.name());
                        info.addProperty("IsTest", Environment.isTravelInsuranceTest());
                        info.add("Offer", GsonHelper.getGson().toJsonTree(params.offer));
                        JsonObject insuranceObject = new JsonObject();
                        info.add("Insurance", insuranceObject);

                        // Both dates come from the same passenger's pair and are formatted with
                        // dashes, for example a trip from 3 to 10 March gives Since and Till as
                        // year-03-03 and year-03-10.
                        String since = TimeAkaJava8.formatToString(params.selectedTravelInsurancesDates.get(currentInsurance.passengerId()).getFirst(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
                        String till = TimeAkaJava8.formatToString(params.selectedTravelInsurancesDates.get(currentInsurance.passengerId()).getSecond(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
                        String sportType = params.selectedTravelInsurancesSportTypes.get(currentInsurance.passengerId()).getTextForServer();

                        insuranceObject.addProperty("Since", since);
                        insuranceObject.addProperty("Till", till);
                        insuranceObject.addProperty("Sport", sportType);

                        // The insured person's JSON comes from InsuredData and is then extended
                        // with the passenger number as "ReferenceNumber".
                        JsonObject insured = InsuredData.getSerializedString(currentInsurance.insured());
                        insured.addProperty("ReferenceNumber", currentInsurance.passengerNumber());
                        insuranceObject.add("Insured", insured);

                    } else if (currentInsurance.packageName() == InsurancePackageName.OnlineCheckin) {
                        // The shared service and info objects go unused here; each direction gets
                        // fresh objects so entries don't share state. Example: two direction ids
                        // give two entries that differ only in "DirectionTripIds".
                        for (int i = 0; i < params.directionIndex.size(); i++) {
                            JsonObject service1 = new JsonObject();
                            serviceInfoArray.add(service1);

                            JsonObject info1 = new JsonObject();
                            service1.add("Info", info1);

                            info1.addProperty("FareId", params.fullFareId);
                            info1.addProperty("RequestId", params.fullRequestId);

                            JsonArray jsonSegments = new JsonArray();
                            info1.add("Segments", jsonSegments);
                            for (String segment : params.segments) {
                                jsonSegments.add(segment);
                            }

                            JsonObject passengerInfo = new JsonObject();
                            passengerInfo.addProperty("BirthDate", currentInsurance.insured().birthDate().toString());

                            // Each entry carries a one-element trip id array holding just that
                            // direction's id.
                            JsonArray tripIds = new JsonArray();
                            tripIds.add(params.directionIndex.get(i));
                            info1.add("DirectionTripIds", tripIds);
                            passengerInfo.addProperty("LastName", currentInsurance.insured().lastName());
                            passengerInfo.addProperty("FirstName", currentInsurance.insured().firstName());
                            passengerInfo.addProperty("BirthDate", currentInsurance.insured().birthDate().toString());

                            service1.addProperty("ServiceKey", ServiceKeyType.OnlineCheckin.name());
                            info1.add("Passenger", passengerInfo);
                            service1.add("Info", info1);

                        }
                    } else if (currentInsurance.packageName() == InsurancePackageName.AviaAncillary) {
                        JsonObject ancServices = new JsonObject();
                        JsonArray baggageServicesList = new JsonArray();
                        JsonObject currentBaggageService = new JsonObject();

                        // One ancillary entry per selection, holding a single baggage service with
                        // the selection's Id and CacheId.
                        serviceInfoArray.add(service);
                        JsonArray ticketRefs = new JsonArray();
                        JsonObject ticketObject = new JsonObject();
                        service.add("Info", info);

                        service.addProperty("ServiceKey", ServiceKeyType.AviaAncillary.name());

                        info.add("AncillaryServices", ancServices);
                        ancServices.add("BaggageServices", baggageServicesList);

                        if (params.fullFareId != null) {
                            info.addProperty("FareId", params.fullFareId);
                        } else if (params.orderId != null) {
                            info.addProperty("OrderId", params.orderId);
                        }
                        info.addProperty("FareId", params.fullFareId);
                        info.addProperty("RequestId", params.fullRequestId);

                        currentBaggageService.addProperty("Id", currentInsurance.id());
                        currentBaggageService.addProperty("CacheId", currentInsurance.cacheId());

                        baggageServicesList.add(currentBaggageService);
                        currentBaggageService.add("TicketRefs", ticketRefs);
                        // The ticket reference always uses passenger index 0, with the passenger
                        // identified by name, birth date and document number.
                        ticketObject.addProperty("PassengerIndex", 0);
                        ticketObject.addProperty("BirthDate", currentInsurance.insured().birthDate().toString());
                        ticketObject.addProperty("LastName", currentInsurance.insured().lastName());
                        ticketObject.addProperty("FirstName", currentInsurance.insured().firstName());
                        ticketObject.addProperty("DocumentNumber", currentInsurance.insured().passportNumber());
                        ticketRefs.add(ticketObject);
                        JsonArray jsonSegments = new JsonArray();
                        info.add("Segments", jsonSegments);
                        // Unlike the other branches, this one allows null or empty segments and
                        // then sends an empty "Segments" array.
                        if (params.segments != null && params.segments.size() > 0) {
                            for (String segment : params.segments) {
                                jsonSegments.add(segment);
                            }
                        }
                    }
                }
            }

            return jsonObject;
        }
    }
}
