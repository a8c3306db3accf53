/*
 * Abstract value type for ancillary availability. It counts as available when its bean list is
 * non-null and non-empty. builder() starts from a new empty list, so build() succeeds without
 * further setup.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryAvailabilityBean;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AviaAncillaryAvailabilityData implements Serializable {
    private static final long serialVersionUID = 9166605032557530342L;

    public abstract ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans();

    public final boolean isAvailable() {
        // The null check lets any subclass that returns null count as unavailable instead of
        // throwing.
        return aviaAncillaryBeans() != null && aviaAncillaryBeans().size() > 0;
    }

    public static Builder builder() {
        return new AutoValue_AviaAncillaryAvailabilityData.Builder()
                .setAviaAncillaryBeans(new ArrayList<>());
    }

    public static abstract class Builder {
        public abstract Builder setAviaAncillaryBeans(ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans);

        public abstract AviaAncillaryAvailabilityData build();
    }
}
