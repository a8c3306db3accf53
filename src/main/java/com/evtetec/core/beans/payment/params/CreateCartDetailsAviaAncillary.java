/*
 * Carries the cart request for an airline ancillary service and turns it into JSON through a
 * custom Gson serializer. The public constructor fills only the data needed to continue a cart and
 * leaves fareId and synonymRequestId null. The serializer then writes the full fare and request
 * ids, the pay system tag, the currency and the segments. Gson uses CreateCartSerializer only
 * where it is registered for this type.
 */
package com.evtetec.core.beans.payment.params;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Класс дополнительных услуг
 */
public class CreateCartDetailsAviaAncillary {
    private final String fareId;
    private final int aviaAncillaryIndex;
    private final String synonymRequestId;
    private final ArrayList<String> segments;
    private final String fullFareId;
    private final String fullRequestId;
    private final String paySystemTag;
    private final String currency;

    //конструктор для первоначальной инцилизации объекта
    protected CreateCartDetailsAviaAncillary(String fareId, String synonymRequestId, ArrayList<String> segments, String fullFareId, String fullRequestId, String paySystemTag, String currency, int aviaAncillaryIndex) {
        this.fareId = fareId;
        this.aviaAncillaryIndex = aviaAncillaryIndex;
        this.synonymRequestId = synonymRequestId;
        this.segments = segments;
        this.fullFareId = fullFareId;
        this.fullRequestId = fullRequestId;
        this.paySystemTag = paySystemTag;
        this.currency = currency;
    }

    //конструктор для продолжения корзины
    public CreateCartDetailsAviaAncillary(ArrayList<String> segments, String fullFareId, String fullRequestId, String paySystemTag, String currency, int aviaAncillaryIndex) {
        // Delegates to the full constructor with null for fareId and synonymRequestId, so objects
        // built this way hold only the continuation data.
        this(null,
                null,
                segments,
                fullFareId,
                fullRequestId,
                paySystemTag,
                currency,
                aviaAncillaryIndex
        );

    }

    /**
     * Укрупнение объекта в Json, для описания алиасных полей
     */
    public static class CreateCartSerializer implements JsonSerializer<CreateCartDetailsAviaAncillary> {
        @Override
        public JsonElement serialize(CreateCartDetailsAviaAncillary src, Type typeOfSrc, JsonSerializationContext context) {
            // The returned object gets AncillaryServices containing an empty BaggageServices
            // array, then FareId and RequestId taken from the full ids, PaySystemTag, Currency and
            // a numeric Segments array. The JSON keys are written here by hand rather than taken
            // from field names.
            JsonObject main = new JsonObject();

            JsonObject AncillaryServices = new JsonObject();

            JsonArray BaggageServices = new JsonArray();
            JsonObject obj = new JsonObject();
            JsonArray array = new JsonArray();
            JsonObject data = new JsonObject();

            main.add("AncillaryServices", AncillaryServices);
            data.add("AncillaryServices", AncillaryServices);
            AncillaryServices.add("BaggageServices", BaggageServices);

            main.addProperty("FareId", src.fullFareId);
            main.addProperty("RequestId", src.fullRequestId);
            main.addProperty("PaySystemTag", src.paySystemTag);
            main.addProperty("Currency", src.currency);
            array.add(obj);
            JsonArray segments = new JsonArray();
            main.add("Segments", segments);
            // Each segment string is parsed as a decimal int, so "3" and "12" become the numbers 3
            // and 12. A non-numeric entry throws NumberFormatException and a null list throws
            // NullPointerException, and either one stops serialization.
            for (String segmen : src.segments)
                segments.add(Integer.parseInt(segmen));

            return main;
        }

    }

}
