package com.evtetec.core.common.utils;

import java.io.Serializable;

/**
 * A pair of two values that can go into a Bundle or an Intent as Serializable.
 */
public class SerializedPair<F, S> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final F first;
    private final S second;

    public SerializedPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
