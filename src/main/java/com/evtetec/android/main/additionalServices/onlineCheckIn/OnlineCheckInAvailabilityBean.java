/*
 * Carries whether online check-in is offered, plus the list of offers that go with it. The flag
 * starts false and the list starts empty, so a new instance reads as unavailable with no offers.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCheckInAvailabilityBean implements Serializable {

    private static final long serialVersionUID = 7032033558957723541L;

    private boolean isOnlineAvailable = false;
    private ArrayList<OnlineCheckInBean> onlineCheckInBeans;

    public OnlineCheckInAvailabilityBean() {
        onlineCheckInBeans = new ArrayList<>();
    }


    public boolean isOnlineAvailable() {
        return isOnlineAvailable;
    }

    public void setOnlineAvailable(boolean onlineAvailable) {
        isOnlineAvailable = onlineAvailable;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here; the setter can
     * also replace it with null.
     */
    public ArrayList<OnlineCheckInBean> getOnlineCheckInBeans() {
        return onlineCheckInBeans;
    }

    public void setOnlineCheckInBeans(ArrayList<OnlineCheckInBean> onlineCheckInBeans) {
        this.onlineCheckInBeans = onlineCheckInBeans;
    }
}
