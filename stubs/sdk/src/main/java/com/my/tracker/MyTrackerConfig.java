// Stand-in for MyTracker config: the event buffering period in seconds.
package com.my.tracker;

public final class MyTrackerConfig {

    private int bufferingPeriod;

    MyTrackerConfig() {
    }

    public synchronized MyTrackerConfig setBufferingPeriod(int seconds) {
        bufferingPeriod = seconds;
        return this;
    }
}
