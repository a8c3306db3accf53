/*
 * Wraps click handling so that doClick runs only while the listener is enabled. Accepting a click
 * disables the listener and posts a runnable on the clicked view that re-enables it after the
 * timeout in milliseconds.
 */
package com.evtetec.android.common;

import android.view.View;

// Ignores clicks that come within the timeout after the previous accepted click
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    public static final int DEBOUNCING_TIMEOUT_1_5_S = 1500;
    public static final int DEBOUNCING_TIMEOUT_1_S = 1000;
    /**
     * The no-argument constructor and debounce use this value, which is 500 milliseconds.
     */
    private static final int DEBOUNCING_DEFAULT_TIMEOUT_100_MS = 500;
    /**
     * This flag belongs to the listener instance, so when one instance is set on several views, a
     * click on one view blocks clicks on the others until the timeout ends.
     */
    private boolean enabled = true;
    private final Runnable ENABLE_AGAIN = () -> enabled = true;
    private int mTimeout;

    public DebouncingOnClickListener() {
        this.mTimeout = DEBOUNCING_DEFAULT_TIMEOUT_100_MS;
    }

    public DebouncingOnClickListener(int timeout) {
        this.mTimeout = timeout;
    }

    /**
     * Adapts a plain listener so that it gets the default timeout.
     */
    public static DebouncingOnClickListener debounce(final android.view.View.OnClickListener targetListener) {
        return new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                targetListener.onClick(v);
            }
        };
    }

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // The re-enable runnable is posted before doClick runs, so the listener still comes
            // back on if doClick throws.
            v.postDelayed(ENABLE_AGAIN, mTimeout);

            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
