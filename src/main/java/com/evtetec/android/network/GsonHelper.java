/*
 * Builds one Gson lazily on the first getGson call and returns that same instance afterwards. It
 * registers UnknownEnumTypeAdapter as a type adapter factory, plus custom serializers for several
 * request parameter classes.
 */
package com.evtetec.android.network;

import com.evtetec.android.common.utils.UnknownEnumTypeAdapter;
import com.evtetec.android.network.requests.params.CalcalatePriceOrderParams;
import com.evtetec.android.network.requests.params.CalculatePriceAviaAncillary;
import com.evtetec.android.network.requests.params.CalculatePriceCorporatorParams;
import com.evtetec.android.network.requests.params.CalculatePriceParams;
import com.evtetec.android.network.requests.params.CalculatePricePhysicParams;
import com.evtetec.android.network.requests.params.GetConditionDataParams;
import com.evtetec.android.network.requests.params.createCart.CreateCartDetailsAviaAncillary;
import com.evtetec.android.network.requests.params.saveCart.SaveCartDetailsAviaAncillary;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHelper {

    private static Gson mGson;

    public static Gson getGson() {
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Registered as a factory, so Gson consults it for each type and it decides which
            // types to handle.
            builder.registerTypeAdapterFactory(new UnknownEnumTypeAdapter());
            // registerTypeAdapter binds each serializer to the exact class given, not to its
            // subclasses, so a new parameter subclass needs its own line here.
            builder.registerTypeAdapter(GetConditionDataParams.class, new GetConditionDataParams.GetConditionDataSerializer());
            // Both price parameter classes use CalculatePriceSerializer, each with its own
            // instance.
            builder.registerTypeAdapter(CalculatePricePhysicParams.class, new CalculatePriceParams.CalculatePriceSerializer());
            builder.registerTypeAdapter(CalculatePriceCorporatorParams.class, new CalculatePriceParams.CalculatePriceSerializer());
            builder.registerTypeAdapter(CreateCartDetailsAviaAncillary.class, new CreateCartDetailsAviaAncillary.CreateCartSerializer());
            builder.registerTypeAdapter(SaveCartDetailsAviaAncillary.class, new SaveCartDetailsAviaAncillary.SaveCartSerializer());
            builder.registerTypeAdapter(CalculatePriceAviaAncillary.class, new CalculatePriceAviaAncillary.CalculatePriceAviaAncillarySerializer());
            builder.registerTypeAdapter(CalcalatePriceOrderParams.class, new CalcalatePriceOrderParams.CalculatePriceOrderSerializer());
            mGson = builder.create();
        }
        return mGson;
    }

}
