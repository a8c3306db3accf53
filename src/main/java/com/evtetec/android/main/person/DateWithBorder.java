/*
 * Abstract serializable value type pairing an optional date with a required border type, built
 * through a builder whose implementation is AutoValue_DateWithBorder.
 */
package com.evtetec.android.main.person;

import com.evtetec.android.common.views.LocalDateBlockView.BordersType;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public abstract class DateWithBorder implements Serializable{

    private static final long serialVersionUID = 3537787979221440298L;

    public static abstract class Builder {
        public abstract Builder setDate(LocalDate date);
        public abstract Builder setType(BordersType dateType);
        public abstract DateWithBorder build();
    }

    public abstract LocalDate date();
    public abstract BordersType type();

    public static Builder builder() {
        return new AutoValue_DateWithBorder.Builder();
    }

    abstract Builder toBuilder();

    /**
     * Returns a new instance with the same type and the given date; this instance is left
     * unchanged.
     */
    public DateWithBorder setNewDate(LocalDate date) {
        return toBuilder().setDate(date).build();
    }

    /**
     * Builds an instance with only the type set, leaving the date null.
     */
    public static final DateWithBorder createNewDataForType(BordersType type) {
        return builder().setType(type).build();
    }
}
