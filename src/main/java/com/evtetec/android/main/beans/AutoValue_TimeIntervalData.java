/*
 * Immutable triple of whole days, hours and minutes, made only through the nested Builder, which
 * requires all three before build(). Values are stored as given, with no range check or
 * normalization. So 0 days 25 hours and 1 day 1 hour are different, unequal objects, and negative
 * values are kept too.
 */
package com.evtetec.android.main.beans;

final class AutoValue_TimeIntervalData extends TimeIntervalData {

  /**
   * Fixed serialization id, kept stable so stored instances still deserialize.
   */
  private static final long serialVersionUID = -5923318660365287872L;

  private final int days;
  private final int hours;
  private final int minutes;

  private AutoValue_TimeIntervalData(
      int days,
      int hours,
      int minutes) {
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
  }

  @Override
  public int days() {
    return days;
  }

  @Override
  public int hours() {
    return hours;
  }

  @Override
  public int minutes() {
    return minutes;
  }

  @Override
  public String toString() {
    return "TimeIntervalData{"
        + "days=" + days + ", "
        + "hours=" + hours + ", "
        + "minutes=" + minutes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeIntervalData) {
      TimeIntervalData that = (TimeIntervalData) o;
      return (this.days == that.days())
           && (this.hours == that.hours())
           && (this.minutes == that.minutes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, with days 2 the first step gives 1000003 ^ 2 = 1000001. Later multiplications
    // overflow and wrap, and field order matters, so swapping days and hours usually changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= days;
    h$ *= 1000003;
    h$ ^= hours;
    h$ *= 1000003;
    h$ ^= minutes;
    return h$;
  }

  static final class Builder extends TimeIntervalData.Builder {
    /**
     * Boxed so that null marks an unset value; setting 0 counts as set.
     */
    private Integer days;
    private Integer hours;
    private Integer minutes;
    Builder() {
    }
    @Override
    public TimeIntervalData.Builder setDays(int days) {
      this.days = days;
      return this;
    }
    @Override
    public TimeIntervalData.Builder setHours(int hours) {
      this.hours = hours;
      return this;
    }
    @Override
    public TimeIntervalData.Builder setMinutes(int minutes) {
      this.minutes = minutes;
      return this;
    }
    @Override
    public TimeIntervalData build() {
      String missing = "";
      if (this.days == null) {
        missing += " days";
      }
      if (this.hours == null) {
        missing += " hours";
      }
      if (this.minutes == null) {
        missing += " minutes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TimeIntervalData(
          this.days,
          this.hours,
          this.minutes);
    }
  }

}
