/*
 * Immutable pair of a code and a name, both required; equals and hashCode use both fields.
 */
package com.evtetec.android.main.flights.beans;


final class AutoValue_CodeNameData extends CodeNameData {

  private final String code;

  private final String name;

  /**
   * A null code or name throws a NullPointerException naming the field, so the accessors never
   * return null.
   */
  AutoValue_CodeNameData(
      String code,
      String name) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "CodeNameData{"
        + "code=" + code + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CodeNameData) {
      CodeNameData that = (CodeNameData) o;
      // No null handling is needed because the constructor guarantees both fields.
      return this.code.equals(that.code())
          && this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the code, then the name, with a multiply by 1000003 and an XOR for each, so the
    // order of the two fields matters.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  private static final long serialVersionUID = -4368036766847446470L;

}
