/*
 * Immutable endpoint of a flight: city, airport and country, each as a code-name pair. Its
 * AutoValue builder has no defaults and no nullable properties, so build() needs all three setters
 * called first.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.CodeNameData;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class FlightsPointData implements Serializable{

    private static final long serialVersionUID = 5001956557446644886L;

    public abstract CodeNameData city();

    public abstract CodeNameData airport();

    public abstract CodeNameData country();

    public static Builder builder(){
        return new AutoValue_FlightsPointData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder{
        public abstract Builder setCity(CodeNameData value);
        public abstract Builder setAirport(CodeNameData value);
        public abstract Builder setCountry(CodeNameData value);

        public abstract FlightsPointData build();
    }

}
