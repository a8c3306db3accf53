/*
 * Abstract value type for online check-in, available when its OnlineCheckInBean list is non-null
 * and non-empty. builder() presets a new empty list, so an unconfigured build succeeds and reports
 * unavailable.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class OnlineCheckInAvailabilityData implements Serializable {
    private static final long serialVersionUID = 6726355110906001930L;

    public abstract ArrayList<OnlineCheckInBean> checkInBeans();

    public final boolean isAvailable() {
        // A subclass that returns null is treated as unavailable rather than throwing.
        return checkInBeans() != null && checkInBeans().size() > 0;
    }

    public static Builder builder() {
        return new AutoValue_OnlineCheckInAvailabilityData.Builder()
                .setCheckInBeans(new ArrayList<>());
    }

    public static abstract class Builder {
        public abstract Builder setCheckInBeans(ArrayList<OnlineCheckInBean> checkInBeans);

        public abstract OnlineCheckInAvailabilityData build();
    }
}
