/*
 * Base for the per-service input details of a cart item, holding the segment IDs, fare ID and
 * request ID that subclasses pass up.
 */
package com.evtetec.android.network.requests.params.createCart;

import java.util.List;

public abstract class CreateCartInputDetails {


    public CreateCartInputDetails(List<String> Segments, String FareId, String RequestId) {
        // The list is stored as given, not copied.
        this.Segments = Segments;
        this.FareId = FareId;
        this.RequestId = RequestId;
    }

    private final List<String> Segments;
    private final String FareId;
    private final String RequestId;

    public List<String> getSegments() {
        return Segments;
    }

    public String getFareId() {
        return FareId;
    }

    public String getRequestId() {
        return RequestId;
    }
}
