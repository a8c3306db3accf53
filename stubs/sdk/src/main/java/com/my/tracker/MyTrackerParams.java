// Stand-in for MyTracker user params: the custom user id and email set by the app.
package com.my.tracker;

public final class MyTrackerParams {

    private String customUserId;
    private String email;

    MyTrackerParams() {
    }

    public synchronized MyTrackerParams setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    public synchronized MyTrackerParams setEmail(String email) {
        this.email = email;
        return this;
    }
}
