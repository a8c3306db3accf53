/*
 * Immutable holder of one ArrayList of OnlineCheckInBean, created through a Builder that refuses a
 * null list and requires it before build(). equals, hashCode and toString rest on that list alone.
 * The list is kept and handed out by reference rather than copied.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;

import java.util.ArrayList;

final class AutoValue_OnlineCheckInAvailabilityData extends OnlineCheckInAvailabilityData {
    private static final long serialVersionUID = 6726355110906001930L;

    private final ArrayList<OnlineCheckInBean> checkInBeans;

    private AutoValue_OnlineCheckInAvailabilityData(
            ArrayList<OnlineCheckInBean> checkInBeans) {
        this.checkInBeans = checkInBeans;
    }

    @Override
    public ArrayList<OnlineCheckInBean> checkInBeans() {
        return checkInBeans;
    }

    @Override
    public String toString() {
        return "OnlineCheckInAvailabilityData{"
                + "checkInBeans=" + checkInBeans
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OnlineCheckInAvailabilityData with an equal list matches. ArrayList.equals checks
        // size and then compares elements pairwise in order.
        if (o instanceof OnlineCheckInAvailabilityData) {
            OnlineCheckInAvailabilityData that = (OnlineCheckInAvailabilityData) o;
            return this.checkInBeans.equals(that.checkInBeans());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An empty list has a List hash of 1, giving 1000003 ^ 1 = 1000002. Any change to the
        // elements of the shared list changes this value.
        int h = 1;
        h *= 1000003;
        h ^= checkInBeans.hashCode();
        return h;
    }

    static final class Builder extends OnlineCheckInAvailabilityData.Builder {
        private ArrayList<OnlineCheckInBean> checkInBeans;

        public OnlineCheckInAvailabilityData.Builder setCheckInBeans(ArrayList<OnlineCheckInBean> checkInBeans) {
            if (checkInBeans == null) {
                throw new NullPointerException("Null checkInBeans");
            }
            this.checkInBeans = checkInBeans;
            return this;
        }

        public OnlineCheckInAvailabilityData build() {
            // The parent's builder() presets an empty list, so this error appears only for a
            // Builder created directly.
            if (this.checkInBeans == null) {
                String missing = " checkInBeans";
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_OnlineCheckInAvailabilityData(
                    this.checkInBeans);
        }
    }

}
