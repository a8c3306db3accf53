/*
 * Declares an immutable, serializable value of five properties that is created only through
 * builder(), which hands out the generated builder; the generated class supplies the fields,
 * equality and hashing.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.android.main.buy.beans.d3s.ThreedsV2Data;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class PayInvoiceData implements Serializable {

    private static final long serialVersionUID = -3573484517553089731L;

    /**
     * Each call returns a fresh builder with nothing set.
     */
    public static Builder builder() {
        return new AutoValue_PayInvoiceData.Builder();
    }

    /**
     * Required: build() fails if it was never set, while the four reference properties may be
     * null.
     */
    public abstract boolean needProceed3DS();
    public abstract String navigateUrl();
    public abstract String mdOrder();
    public abstract String paReq();
    public abstract ThreedsV2Data threedsV2Data();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setNeedProceed3DS(boolean needProceed3DS);
        public abstract Builder setNavigateUrl(String navigateUrl);
        public abstract Builder setMdOrder(String mdOrder);
        public abstract Builder setPaReq(String paReq);
        public abstract Builder setThreedsV2Data(ThreedsV2Data threedsV2Data);
        public abstract PayInvoiceData build();
    }
}
