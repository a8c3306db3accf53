package com.evtetec.android.main.flights.searchParams.model;

import java.io.Serializable;

/**
 * Mutable flag carried by a segment: set when the segment was filled in from outside (the departure
 * city found by IP) and cleared once the model has taken it in.
 */
public class MarkerClass implements Serializable {

    private boolean updated;

    public MarkerClass(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
