/*
 * Four segment kinds, each storing a last-plane number that runs from 0 for Single up to 3 for
 * Quadruple, matching declaration order.
 */
package com.evtetec.android.main.calendar.view;

public enum SegmentFlightType {

    Single(0),
    Double(1),
    Triple(2),
    Quadruple(3);

    private final int lastPlaneNumberInGroup;

    SegmentFlightType(int lastPlaneNumberInGroup) {
        this.lastPlaneNumberInGroup = lastPlaneNumberInGroup;
    }

    public int getLastPlaneNumberInGroup() {
        return lastPlaneNumberInGroup;
    }

}
