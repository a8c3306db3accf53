/*
 * Builds the JSON body that prices the selected ancillary baggage services of an order. The
 * constructor keeps the list and the order id. The nested serializer writes a ServiceInfo array
 * with one AviaAncillary entry per item, plus a _Serialize marker set to JSON.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CalculatePriceAviaAncillary extends AbstractPostSerializeJsonRequestParams {
    private final ArrayList<AviaAncillaryData> selectedInsurances;
    private final String orderId;


    public CalculatePriceAviaAncillary(ArrayList<AviaAncillaryData> selectedInsurances, String orderId) {
        this.selectedInsurances = selectedInsurances;
        this.orderId = orderId;
    }

    /**
     * Writes the same AviaAncillary entry content as the ancillary branch of
     * CalcalatePriceOrderParams' serializer, but with no flight, insurance or check-in entries.
     */
    public static class CalculatePriceAviaAncillarySerializer implements JsonSerializer<CalculatePriceAviaAncillary> {
        @Override
        public JsonElement serialize(CalculatePriceAviaAncillary calculatePriceAviaAncillary, Type type, JsonSerializationContext jsonSerializationContext) {
            final JsonObject object = new JsonObject();
            final JsonArray serviceInfoArr = new JsonArray();
            object.add("ServiceInfo", serviceInfoArr);
            object.addProperty("_Serialize", "JSON");


            // A null or empty list still produces a body, with an empty ServiceInfo array.
            if (calculatePriceAviaAncillary.selectedInsurances != null && calculatePriceAviaAncillary.selectedInsurances.size() > 0) {
                // Each item becomes a separate entry with one baggage service, and orderId is
                // repeated in every entry.
                for (AviaAncillaryData aviaAncillaryDatum : calculatePriceAviaAncillary.selectedInsurances) {
                    final JsonObject serviceInfo = new JsonObject();
                    final JsonObject info = new JsonObject();
                    final JsonObject ancillaryServices = new JsonObject();
                    final JsonArray baggageServices = new JsonArray();
                    final JsonObject baggageService = new JsonObject();

                    serviceInfoArr.add(serviceInfo);
                    final JsonArray tickets = new JsonArray();
                    final JsonObject ticket1 = new JsonObject();
                    serviceInfo.add("Info", info);
                    serviceInfo.addProperty("ServiceKey", ServiceKeyType.AviaAncillary.name());
                    info.add("AncillaryServices", ancillaryServices);
                    ancillaryServices.add("BaggageServices", baggageServices);
                    info.addProperty("OrderId", calculatePriceAviaAncillary.orderId);
                    baggageService.addProperty("Id", aviaAncillaryDatum.id());
                    baggageService.addProperty("CacheId", aviaAncillaryDatum.cachedId());
                    baggageServices.add(baggageService);
                    baggageService.add("TicketRefs", tickets);
                    // PassengerIndex is 0 in every ticket. Passenger details come from insured(),
                    // which must be non-null, and BirthDate is its toString value.
                    ticket1.addProperty("PassengerIndex",0);
                    ticket1.addProperty("BirthDate", aviaAncillaryDatum.insured().birthDate().toString());
                    ticket1.addProperty("LastName", aviaAncillaryDatum.insured().lastName());
                    ticket1.addProperty("FirstName", aviaAncillaryDatum.insured().firstName());
                    ticket1.addProperty("DocumentNumber", aviaAncillaryDatum.insured().passportNumber());
                    tickets.add(ticket1);
                }
            }

            return object;
        }
    }
}
