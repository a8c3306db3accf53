/*
 * Builds the JSON body that prices a flight order together with its chosen add-on services. The
 * constructor only stores the selections. The nested CalculatePriceOrderSerializer reads those
 * private fields and writes a top-level object holding a ServiceInfo array and a _Serialize
 * marker. Entries go into ServiceInfo in a fixed order: the flight itself, then ordinary
 * insurances, travel insurances, online check-ins and ancillary baggage. Each entry is tagged with
 * a ServiceKeyType name and carries the same orderId.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.network.GsonHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The JSON shape is defined by CalculatePriceOrderSerializer below. That serializer takes effect
 * only when it is registered with the Gson instance that writes this object.
 */
public class CalcalatePriceOrderParams extends AbstractPostSerializeJsonRequestParams {

    private final FlightsOrderAdditionalServicesData.EditableInsurancesData selectedInsurances;
    private final FlightsOrderAdditionalServicesData.EditableTravelInsurancesData selectedTravelInsurances;
    private final ArrayList<AviaAncillaryData> selectedAviaAncillary;
    private final String orderId;
    private final ArrayList<OnlineCheckInData> onlineCheckInData;
    /**
     * This single offer is shared by every travel insurance entry and is written into each entry's
     * Offer.AlfaStra.
     */
    private final TravelAlfaStraBean offer;
    /**
     * When true, the Avia entry for the flight itself is left out even if orderId is set, so only
     * the add-on services are priced.
     */
    private final boolean isOnlyAddServices;


    /**
     * References are stored as given and the lists are not copied, so any changes the caller makes
     * before serialization appear in the body.
     */
    public CalcalatePriceOrderParams(String orderId, FlightsOrderAdditionalServicesData.EditableTravelInsurancesData selectedTravelInsurances, TravelAlfaStraBean offer, FlightsOrderAdditionalServicesData.EditableInsurancesData selectedInsurances, ArrayList<AviaAncillaryData> selectedAviaAncillary, ArrayList<OnlineCheckInData> onlineCheckInData, boolean isOnlyAddServices) {
        this.orderId = orderId;
        this.selectedInsurances = selectedInsurances;
        this.selectedTravelInsurances = selectedTravelInsurances;
        this.selectedAviaAncillary = selectedAviaAncillary;
        this.onlineCheckInData = onlineCheckInData;
        this.offer = offer;
        this.isOnlyAddServices = isOnlyAddServices;
    }

    public static class CalculatePriceOrderSerializer implements JsonSerializer<CalcalatePriceOrderParams> {
        @Override
        public JsonElement serialize(CalcalatePriceOrderParams calcalatePriceOrderParams, Type type, JsonSerializationContext jsonSerializationContext) {
            final JsonObject object = new JsonObject();
            final JsonArray serviceInfoArr = new JsonArray();
            object.add("ServiceInfo", serviceInfoArr);
            // The ServiceInfo array is attached before it is filled; JsonArray is mutable, so the
            // entries added below still end up in the object.
            object.addProperty("_Serialize", "JSON");

            // Example: orderId "A1" with isOnlyAddServices false gives a first entry of ServiceKey
            // Avia with Info {Language, OrderId "A1"}; a null orderId or isOnlyAddServices true
            // skips this entry.
            if(calcalatePriceOrderParams.orderId != null && !calcalatePriceOrderParams.isOnlyAddServices){
                final JsonObject serviceInfoFlight = new JsonObject();
                serviceInfoArr.add(serviceInfoFlight);
                serviceInfoFlight.addProperty("ServiceKey", ServiceKeyType.Avia.name());

                final JsonObject infoFlight = new JsonObject();
                serviceInfoFlight.add("Info", infoFlight);
                // Language is the name() of whatever Environment.getLanguage returns at
                // serialization time.
                infoFlight.addProperty("Language", Environment.getLanguage().name());
                infoFlight.addProperty("OrderId", calcalatePriceOrderParams.orderId);
            }

            // This produces one Insurance entry per selected insurance; a null holder or an empty
            // list adds nothing.
            if (calcalatePriceOrderParams.selectedInsurances != null && calcalatePriceOrderParams.selectedInsurances.insurances().size() > 0) {
                for (InsuranceData selectedInsurance : calcalatePriceOrderParams.selectedInsurances.insurances()) {
                    final JsonObject serviceInfoIns = new JsonObject();
                    final JsonObject infoIns = new JsonObject();
                    serviceInfoArr.add(serviceInfoIns);
                    serviceInfoIns.add("Info", infoIns);
                    serviceInfoIns.addProperty("ServiceKey", ServiceKeyType.Insurance.name());

                    // ChosenAgeType is fixed to ADT for every insurance. Rate and package name are
                    // written through name().
                    infoIns.addProperty("ChosenAgeType", "ADT");
                    infoIns.addProperty("ChoosenRate", selectedInsurance.rate().name());
                    infoIns.addProperty("ChoosenPackageName", selectedInsurance.packageName().name());
                    infoIns.addProperty("TicketId", selectedInsurance.ticketId());
                    infoIns.addProperty("OrderId", calcalatePriceOrderParams.orderId);
                }
            }

            // Travel insurances and online check-in are added independently. When both are
            // selected, entries for each are sent.
            if (calcalatePriceOrderParams.selectedTravelInsurances != null && calcalatePriceOrderParams.selectedTravelInsurances.travelInsurances().size() > 0) {
                for (TravelInsuranceData selectedInsurance : calcalatePriceOrderParams.selectedTravelInsurances.travelInsurances()) {
                    final JsonObject serviceInfoTravelIns = new JsonObject();
                    final JsonObject infoTravelIns = new JsonObject();
                    final JsonObject offer = new JsonObject();
                    serviceInfoArr.add(serviceInfoTravelIns);
                    serviceInfoTravelIns.add("Info", infoTravelIns);
                    serviceInfoTravelIns.addProperty("ServiceKey", ServiceKeyType.TravelAbroadInsurance.name());

                    infoTravelIns.addProperty("OrderId", calcalatePriceOrderParams.orderId);
                    infoTravelIns.add("Offer", offer);

                    // toJsonTree runs once per entry, so each entry gets its own tree of the same
                    // offer. A null offer becomes JSON null under AlfaStra.
                    JsonElement jsonElement = GsonHelper.getGson().toJsonTree(calcalatePriceOrderParams.offer);
                    offer.add("AlfaStra",jsonElement);

                    final JsonObject insur = new JsonObject();
                    infoTravelIns.add("Insurance", insur);

                    // Since and Till both use the TimeAkaJava8 yyyy_dash_MM_dash_dd format.
                    final String dateStart = TimeAkaJava8.formatToString(selectedInsurance.startDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
                    final String dateEnd = TimeAkaJava8.formatToString(selectedInsurance.endDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
                    final String sport = selectedInsurance.sportType();
                    insur.addProperty("Since", dateStart);
                    insur.addProperty("Till", dateEnd);
                    insur.addProperty("Sport", sport);
                    // The insured list is converted by InsuredData.getSerializedString and
                    // attached under Insured as returned.
                    insur.add("Insured", InsuredData.getSerializedString(selectedInsurance.insured()));
                }
            }
            // This produces one OnlineCheckin entry per check-in datum. ServiceKey is added after
            // Info here, which changes only the property order, not the keys.
            if(calcalatePriceOrderParams.onlineCheckInData != null &&  calcalatePriceOrderParams.onlineCheckInData.size() > 0){
                for (OnlineCheckInData onlineCheckInDatum : calcalatePriceOrderParams.onlineCheckInData) {
                    final JsonObject serviceInfo = new JsonObject();
                    serviceInfoArr.add(serviceInfo);

                    final JsonObject info = new JsonObject();
                    serviceInfo.add("Info", info);
                    final JsonObject passenger = new JsonObject();

                    final JsonArray dirsTripId = new JsonArray();
                    // Only the first trip's id goes into DirectionTripIds. trips() must hold at
                    // least one element, otherwise get(0) throws.
                    dirsTripId.add(onlineCheckInDatum.trips().get(0).tripId());
                    info.add("DirectionTripIds", dirsTripId);
                    info.addProperty("OrderId", calcalatePriceOrderParams.orderId);

                    // BirthDate is the date object's toString, not the TimeAkaJava8 format used
                    // for travel insurance dates. insured() must be non-null.
                    passenger.addProperty("BirthDate", onlineCheckInDatum.insured().birthDate().toString());
                    passenger.addProperty("LastName", onlineCheckInDatum.insured().lastName());
                    passenger.addProperty("FirstName", onlineCheckInDatum.insured().firstName());
                    passenger.addProperty("DocumentNumber", onlineCheckInDatum.insured().passportNumber());

                    serviceInfo.addProperty("ServiceKey", ServiceKeyType.OnlineCheckin.name());
                    info.add("Passenger", passenger);

                }
            }

            // selectedAviaAncillary has no null guard here, so it must be a list, possibly empty;
            // an empty list adds no entries.
            if (calcalatePriceOrderParams.selectedAviaAncillary.size() > 0) {
                for (AviaAncillaryData aviaAncillaryDatum : calcalatePriceOrderParams.selectedAviaAncillary) {
                    final JsonObject serviceInfo = new JsonObject();
                    final JsonObject info = new JsonObject();
                    final JsonObject ancillaryServices = new JsonObject();
                    final JsonArray baggageServices = new JsonArray();
                    final JsonObject baggageService = new JsonObject();

                    serviceInfoArr.add(serviceInfo);
                    final JsonArray tickets = new JsonArray();
                    final JsonObject ticket1 = new JsonObject();
                    serviceInfo.addProperty("ServiceKey", ServiceKeyType.AviaAncillary.name());
                    serviceInfo.add("Info", info);
                    info.addProperty("OrderId", calcalatePriceOrderParams.orderId);
                    info.add("AncillaryServices", ancillaryServices);
                    ancillaryServices.add("BaggageServices", baggageServices);
                    baggageService.addProperty("Id", aviaAncillaryDatum.id());
                    baggageService.addProperty("CacheId", aviaAncillaryDatum.cachedId());
                    baggageServices.add(baggageService);
                    baggageService.add("TicketRefs", tickets);
                    // Each ancillary becomes its own entry with one BaggageServices item and one
                    // TicketRefs ticket, and PassengerIndex is 0 in every ticket.
                    ticket1.addProperty("PassengerIndex",0);
                    ticket1.addProperty("BirthDate", aviaAncillaryDatum.insured().birthDate().toString());
                    ticket1.addProperty("LastName", aviaAncillaryDatum.insured().lastName());
                    ticket1.addProperty("FirstName", aviaAncillaryDatum.insured().firstName());
                    ticket1.addProperty("DocumentNumber", aviaAncillaryDatum.insured().passportNumber());
                    tickets.add(ticket1);
                }
            }

            // Example: isOnlyAddServices true with two insurances and one ancillary gives a
            // ServiceInfo of three entries: Insurance, Insurance, AviaAncillary.
            return object;
        }
    }
}
