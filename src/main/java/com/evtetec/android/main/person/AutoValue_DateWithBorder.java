/*
 * Immutable value type holding a date and a border type, with a builder that requires the type and
 * allows a null date. Equality, hashing and toString all use these two fields. toBuilder copies an
 * instance's fields into a fresh builder so that a changed copy can be built.
 */
package com.evtetec.android.main.person;

import com.evtetec.android.common.views.LocalDateBlockView.BordersType;

import org.threeten.bp.LocalDate;

 final class AutoValue_DateWithBorder extends DateWithBorder {

  private static final long serialVersionUID = 3537787979221440298L;
  private final LocalDate date;
  private final BordersType type;

  private AutoValue_DateWithBorder(
      LocalDate date,
      BordersType type) {
    this.date = date;
    this.type = type;
  }

  @Override
  public LocalDate date() {
    return date;
  }

  @Override
  public BordersType type() {
    return type;
  }

  @Override
  public String toString() {
    return "DateWithBorder{"
        + "date=" + date
        + ", type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DateWithBorder) {
      DateWithBorder that = (DateWithBorder) o;
      // The date may be null, so it is compared null-safely; the type is never null because the
      // builder rejects it.
      return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing in its hash, with a null date
    // contributing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  @Override
  DateWithBorder.Builder toBuilder() {
    return new AutoValue_DateWithBorder.Builder(this);
  }

  static final class Builder extends DateWithBorder.Builder {
    private LocalDate date;
    private BordersType type;
    Builder() {
    }
    private Builder(DateWithBorder source) {
      this.date = source.date();
      this.type = source.type();
    }
    @Override
    public DateWithBorder.Builder setDate(LocalDate date) {
      this.date = date;
      return this;
    }
    @Override
    public DateWithBorder.Builder setType(BordersType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public DateWithBorder build() {
      if (this.type == null) {
        // With the type unset, the message reads "Missing required properties: type".
        String missing = "";
        missing += " type";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DateWithBorder(
          this.date,
          this.type);
    }
  }

}
