/*
 * Immutable value type for the five divider attributes, with field-by-field equality, hashing and
 * a readable string form. Its nested Builder keeps each attribute in a nullable Integer, so an
 * unset attribute can be told apart from a zero. build() checks that all five are set before
 * calling the private constructor. Builders from DividerItemData.builder() start with all five
 * preset, and the setters take primitive ints, so build() on them cannot fail.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

final class AutoValue_DividerItemData extends DividerItemData {

  private static final long serialVersionUID = -1126343640377937373L;

  private final int backgroundColor;

  private final int height;

  private final int marginLeft;

  private final int marginRight;

  private final int elevation;

  private AutoValue_DividerItemData(
      int backgroundColor,
      int height,
      int marginLeft,
      int marginRight,
      int elevation) {
    this.backgroundColor = backgroundColor;
    this.height = height;
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.elevation = elevation;
  }

  @Override
  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public int height() {
    return height;
  }

  @Override
  public int marginLeft() {
    return marginLeft;
  }

  @Override
  public int marginRight() {
    return marginRight;
  }

  @Override
  public int elevation() {
    return elevation;
  }

  @Override
  public String toString() {
    return "DividerItemData{"
        + "backgroundColor=" + backgroundColor + ", "
        + "height=" + height + ", "
        + "marginLeft=" + marginLeft + ", "
        + "marginRight=" + marginRight + ", "
        + "elevation=" + elevation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DividerItemData and compares it through its accessors, so another subclass
    // holding the same five values also counts as equal.
    if (o instanceof DividerItemData) {
      DividerItemData that = (DividerItemData) o;
      return (this.backgroundColor == that.backgroundColor())
           && (this.height == that.height())
           && (this.marginLeft == that.marginLeft())
           && (this.marginRight == that.marginRight())
           && (this.elevation == that.elevation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field; int overflow simply wraps. For example, after the first field h$ is 1000003 ^
    // backgroundColor. Because of the fixed order, swapping the marginLeft and marginRight values
    // normally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= backgroundColor;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= marginLeft;
    h$ *= 1000003;
    h$ ^= marginRight;
    h$ *= 1000003;
    h$ ^= elevation;
    return h$;
  }

  static final class Builder extends DividerItemData.Builder {
    /**
     * Boxed so that null means "never set", which is what build() checks for.
     */
    private Integer backgroundColor;
    private Integer height;
    private Integer marginLeft;
    private Integer marginRight;
    private Integer elevation;
    Builder() {
    }
    @Override
    public DividerItemData.Builder setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }
    @Override
    public DividerItemData.Builder setHeight(int height) {
      this.height = height;
      return this;
    }
    @Override
    public DividerItemData.Builder setMarginLeft(int marginLeft) {
      this.marginLeft = marginLeft;
      return this;
    }
    @Override
    public DividerItemData.Builder setMarginRight(int marginRight) {
      this.marginRight = marginRight;
      return this;
    }
    @Override
    public DividerItemData.Builder setElevation(int elevation) {
      this.elevation = elevation;
      return this;
    }
    @Override
    public DividerItemData build() {
      // Collects the name of every unset property before throwing; with only height and elevation
      // unset, the message is "Missing required properties: height elevation".
      if (backgroundColor == null
          || height == null
          || marginLeft == null
          || marginRight == null
          || elevation == null) {
        StringBuilder missing = new StringBuilder();
        if (backgroundColor == null) {
          missing.append(" backgroundColor");
        }
        if (height == null) {
          missing.append(" height");
        }
        if (marginLeft == null) {
          missing.append(" marginLeft");
        }
        if (marginRight == null) {
          missing.append(" marginRight");
        }
        if (elevation == null) {
          missing.append(" elevation");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The check above ensures none of the fields is null, so unboxing here cannot throw.
      return new AutoValue_DividerItemData(
          this.backgroundColor,
          this.height,
          this.marginLeft,
          this.marginRight,
          this.elevation);
    }
  }

}
