/*
 * Carries one passenger's selected extra flight service and turns it into the request body for
 * adding that service to a cart, using a custom Gson serializer. The public constructor fills the
 * fields the serializer reads and leaves fareId and synonymRequestId null. CreateCartSerializer
 * puts the service ID, cache ID and passenger ticket data under AncillaryServices.BaggageServices.
 * It adds fare, request, payment system tag, currency and numeric segment entries at the top
 * level.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CreateCartDetailsAviaAncillary extends AbstractPostSerializeJsonRequestParams {


    private final String fareId;
    private final int aviaAncillaryIndex;
    private final String synonymRequestId;
    private final ArrayList<String> segments;

    private final String fullFareId;
    private final String fullRequestId;
    private final InsuranceForPassengerData selectedInsurance;
    private final String paySystemTag;
    private final String currency;

    /**
     * Stores every argument as given; segments is kept by reference, so later changes to that list
     * show up when serializing.
     */
    protected CreateCartDetailsAviaAncillary(String fareId, String synonymRequestId,
                                             ArrayList<String> segments,
                                             String fullFareId, String fullRequestId,
                                             InsuranceForPassengerData selectedInsurance, String paySystemTag, String currency, int aviaAncillaryIndex) {
        this.fareId = fareId;
        this.aviaAncillaryIndex = aviaAncillaryIndex;
        this.synonymRequestId = synonymRequestId;
        this.segments = segments;
        this.fullFareId = fullFareId;
        this.fullRequestId = fullRequestId;
        this.selectedInsurance = selectedInsurance;
        this.paySystemTag = paySystemTag;
        this.currency = currency;
    }

    public CreateCartDetailsAviaAncillary(ArrayList<String> segments,
                                          String fullFareId, String fullRequestId,
                                          InsuranceForPassengerData selectedInsurance, String paySystemTag, String currency, int aviaAncillaryIndex) {
        this(null, null, segments, fullFareId, fullRequestId, selectedInsurance, paySystemTag, currency, aviaAncillaryIndex);
    }

    /**
     * Takes effect only where it is registered with Gson for this type; it builds the JSON by hand
     * instead of reflecting over the fields.
     */
    public static class CreateCartSerializer implements JsonSerializer<CreateCartDetailsAviaAncillary> {

        @Override
        public JsonElement serialize(CreateCartDetailsAviaAncillary src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject root = new JsonObject();
            JsonObject ancillaryServices = new JsonObject();
            JsonArray baggageServices = new JsonArray();
            JsonObject baggage = new JsonObject();
            JsonArray passengers = new JsonArray();
            // Attaching objects before they are filled works because JsonObject and JsonArray hold
            // references, so entries added afterwards still appear under root.
            root.add("AncillaryServices", ancillaryServices);
            JsonObject passenger = new JsonObject();
            JsonObject details = new JsonObject();
            passengers.add(passenger);
            JsonArray ticketRefs = new JsonArray();
            JsonObject ticket = new JsonObject();

            passenger.add("AncillaryServices", ancillaryServices);
            ancillaryServices.add("BaggageServices", baggageServices);

            root.addProperty("FareId", src.fullFareId);
            root.addProperty("RequestId", src.fullRequestId);
            root.addProperty("PaySystemTag", src.paySystemTag);
            root.addProperty("Currency", src.currency);
            // selectedInsurance, its insured() data and the birth date must be non-null, or these
            // calls throw a NullPointerException during serialization.
            baggage.addProperty("Id", src.selectedInsurance.id());
            baggage.addProperty("CacheId", src.selectedInsurance.cacheId());

            baggageServices.add(baggage);
            baggage.add("TicketRefs", ticketRefs);
            // PassengerIndex comes from aviaAncillaryIndex, and BirthDate from the date's
            // toString(), so its text format depends on that date type.
            ticket.addProperty("PassengerIndex", src.aviaAncillaryIndex);
            ticket.addProperty("Sex", src.selectedInsurance.insured().gender());
            ticket.addProperty("BirthDate", src.selectedInsurance.insured().birthDate().toString());
            ticket.addProperty("LastName", src.selectedInsurance.insured().lastName());
            ticket.addProperty("FirstName", src.selectedInsurance.insured().firstName());
            ticket.addProperty("DocumentNumber", src.selectedInsurance.insured().passportNumber());
            ticketRefs.add(ticket);

            JsonArray segments = new JsonArray();
            root.add("Segments", segments);

            // Each segment ID must be a decimal integer string. "12" becomes the number 12, a
            // non-numeric value throws NumberFormatException, and an empty list gives "Segments":
            // [].
            for (String segment : src.segments) {
                segments.add(Integer.parseInt(segment));
            }

            return root;
        }
    }

}
