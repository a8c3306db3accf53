/*
 * Builds the JSON body for saving a selected avia ancillary item to a cart. The constructor
 * captures the order id, payment system tag, currency, passenger index and an AviaAncillaryData
 * item. The nested Gson serializer writes AviaOrderId, PaySystemTag and Currency at the top level,
 * next to an AncillaryServices object. That object holds a one-element BaggageServices array,
 * whose entry carries the item's Id and CacheId plus a one-element TicketRefs array describing the
 * insured passenger. The class extends AbstractPostSerializeJsonRequestParams, so
 * BaseRequestWithDeserialization.request sends it as a POST with a JSON content type unless the
 * request overrides that type.
 */
package com.evtetec.android.network.requests.params.saveCart;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SaveCartDetailsAviaAncillary extends AbstractPostSerializeJsonRequestParams {

    private final String fullFareId;
    private final String paySystemTag;
    private final String currency;
    private final int passengerIndex;
    /**
     * Source of the baggage entry's Id and CacheId and of every passenger field; both it and its
     * insured() must be non-null, or serialize throws a NullPointerException.
     */
    private final AviaAncillaryData selectedInsurance;

    public SaveCartDetailsAviaAncillary(String fullFareId, String paySystemTag, String currency, AviaAncillaryData selectedInsurance, int passengerIndex) {
        this.fullFareId = fullFareId;
        this.paySystemTag = paySystemTag;
        this.currency = currency;
        this.passengerIndex = passengerIndex;
        this.selectedInsurance = selectedInsurance;
    }

    /**
     * Writes one fixed shape whatever the input: exactly one baggage entry and one passenger
     * reference, as
     * {AncillaryServices:{BaggageServices:[{Id,CacheId,TicketRefs:[{PassengerIndex,Sex,BirthDate,LastName,FirstName,DocumentNumber}]}]},AviaOrderId,PaySystemTag,Currency}.
     */
    public static class SaveCartSerializer implements JsonSerializer<SaveCartDetailsAviaAncillary>{

        @Override
        public JsonElement serialize(SaveCartDetailsAviaAncillary src, Type typeOfSrc, JsonSerializationContext context) {

            JsonObject mainObject = new JsonObject();

            JsonObject ancillaryServicesObject = new JsonObject();
            JsonArray  baggageServicesArray  = new JsonArray();

            JsonObject baggageServicesObject  = new JsonObject();
            JsonArray  ticketsUpsellsrray = new JsonArray();


            JsonObject ticketsUpsellsObject = new JsonObject();
            JsonArray passengerArray = new JsonArray();

            JsonObject passengerObject = new JsonObject();


            // Containers are linked before they are filled; Gson's add stores the element itself,
            // so properties added to it later still appear in the output, and AncillaryServices
            // comes before the scalar fields in the written object.
            mainObject.add("AncillaryServices", ancillaryServicesObject);
            passengerArray.add(ticketsUpsellsObject);
            ticketsUpsellsObject.add("AncillaryServices", ancillaryServicesObject);
            ancillaryServicesObject.add("BaggageServices", baggageServicesArray);

            baggageServicesArray.add(baggageServicesObject);

            ticketsUpsellsrray.add(passengerObject);
            // The fullFareId field is sent under the AviaOrderId key.
            mainObject.addProperty("AviaOrderId", src.fullFareId);
            mainObject.addProperty("PaySystemTag", src.paySystemTag);
            mainObject.addProperty("Currency", src.currency);
            baggageServicesObject.addProperty("Id", src.selectedInsurance.id());
            baggageServicesObject.addProperty("CacheId", src.selectedInsurance.cachedId());
            baggageServicesObject.add("TicketRefs",ticketsUpsellsrray);

            passengerObject.addProperty("PassengerIndex", src.passengerIndex);
            passengerObject.addProperty("Sex", src.selectedInsurance.insured().gender());
            // BirthDate is whatever the birth date type's toString returns, so changing that type
            // changes the format sent to the server.
            passengerObject.addProperty("BirthDate", src.selectedInsurance.insured().birthDate().toString());
            passengerObject.addProperty("LastName", src.selectedInsurance.insured().lastName());
            passengerObject.addProperty("FirstName", src.selectedInsurance.insured().firstName());
            passengerObject.addProperty("DocumentNumber", src.selectedInsurance.insured().passportNumber());

            return mainObject;
        }
    }
}
