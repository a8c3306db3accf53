/*
 * Immutable description of how a ticket-shaped card background is drawn: fill and border colors,
 * the corner style of the top and bottom edges, divider modes with optional colors, and whether
 * stripes are added. Builder fields start null, each setter records one value, and autoBuild makes
 * an instance only once every required value is present. The two divider colors stay optional and
 * may be null. equals, hashCode and toString cover the same nine fields in the same order, so a
 * new field must be added to each of them and to the builder.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.common.views.TicketBackgroundDrawable;

final class AutoValue_TicketBackgroundState extends TicketBackgroundState {

  /**
   * Colors are plain ints here; the builder keeps them boxed so that null can mark a value not yet
   * set.
   */
  private final int cardColor;
  private final int borderColor;
  private final TicketBackgroundDrawable.CornersMode topMode;
  private final TicketBackgroundDrawable.DividerMode dividerTopMode;
  /**
   * Optional: null when no color was given for the top divider, and the same holds for the bottom
   * divider color.
   */
  private final Integer dividerTopColor;
  private final TicketBackgroundDrawable.CornersMode bottomMode;
  private final TicketBackgroundDrawable.DividerMode dividerBottomMode;
  private final Integer dividerBottomColor;
  private final boolean needAddStripes;

  private AutoValue_TicketBackgroundState(
      int cardColor,
      int borderColor,
      TicketBackgroundDrawable.CornersMode topMode,
      TicketBackgroundDrawable.DividerMode dividerTopMode,
      Integer dividerTopColor,
      TicketBackgroundDrawable.CornersMode bottomMode,
      TicketBackgroundDrawable.DividerMode dividerBottomMode,
      Integer dividerBottomColor,
      boolean needAddStripes) {
    this.cardColor = cardColor;
    this.borderColor = borderColor;
    this.topMode = topMode;
    this.dividerTopMode = dividerTopMode;
    this.dividerTopColor = dividerTopColor;
    this.bottomMode = bottomMode;
    this.dividerBottomMode = dividerBottomMode;
    this.dividerBottomColor = dividerBottomColor;
    this.needAddStripes = needAddStripes;
  }

  @Override
  public int cardColor() {
    return cardColor;
  }

  @Override
  public int borderColor() {
    return borderColor;
  }

  @Override
  public TicketBackgroundDrawable.CornersMode topMode() {
    return topMode;
  }

  @Override
  public TicketBackgroundDrawable.DividerMode dividerTopMode() {
    return dividerTopMode;
  }

  @Override
  public Integer dividerTopColor() {
    return dividerTopColor;
  }

  @Override
  public TicketBackgroundDrawable.CornersMode bottomMode() {
    return bottomMode;
  }

  @Override
  public TicketBackgroundDrawable.DividerMode dividerBottomMode() {
    return dividerBottomMode;
  }

  @Override
  public Integer dividerBottomColor() {
    return dividerBottomColor;
  }

  @Override
  public boolean needAddStripes() {
    return needAddStripes;
  }

  @Override
  public String toString() {
    return "TicketBackgroundState{"
        + "cardColor=" + cardColor + ", "
        + "borderColor=" + borderColor + ", "
        + "topMode=" + topMode + ", "
        + "dividerTopMode=" + dividerTopMode + ", "
        + "dividerTopColor=" + dividerTopColor + ", "
        + "bottomMode=" + bottomMode + ", "
        + "dividerBottomMode=" + dividerBottomMode + ", "
        + "dividerBottomColor=" + dividerBottomColor + ", "
        + "needAddStripes=" + needAddStripes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketBackgroundState) {
      TicketBackgroundState that = (TicketBackgroundState) o;
      // Ints and the boolean compare by value. Enum modes compare with equals and no null check
      // because autoBuild requires them. The two optional colors treat null as equal only to null.
      return (this.cardColor == that.cardColor())
           && (this.borderColor == that.borderColor())
           && (this.topMode.equals(that.topMode()))
           && (this.dividerTopMode.equals(that.dividerTopMode()))
           && ((this.dividerTopColor == null) ? (that.dividerTopColor() == null) : this.dividerTopColor.equals(that.dividerTopColor()))
           && (this.bottomMode.equals(that.bottomMode()))
           && (this.dividerBottomMode.equals(that.dividerBottomMode()))
           && ((this.dividerBottomColor == null) ? (that.dividerBottomColor() == null) : this.dividerBottomColor.equals(that.dividerBottomColor()))
           && (this.needAddStripes == that.needAddStripes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then xors in the next field's hash. With cardColor 5 the first
    // step gives 1000003 ^ 5 = 1000006, and later steps overflow and wrap. Null colors count as 0,
    // and the flag uses 1231 for true and 1237 for false, matching Boolean.hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cardColor;
    h$ *= 1000003;
    h$ ^= borderColor;
    h$ *= 1000003;
    h$ ^= topMode.hashCode();
    h$ *= 1000003;
    h$ ^= dividerTopMode.hashCode();
    h$ *= 1000003;
    h$ ^= (dividerTopColor == null) ? 0 : dividerTopColor.hashCode();
    h$ *= 1000003;
    h$ ^= bottomMode.hashCode();
    h$ *= 1000003;
    h$ ^= dividerBottomMode.hashCode();
    h$ *= 1000003;
    h$ ^= (dividerBottomColor == null) ? 0 : dividerBottomColor.hashCode();
    h$ *= 1000003;
    h$ ^= needAddStripes ? 1231 : 1237;
    return h$;
  }

  static final class Builder extends TicketBackgroundState.Builder {
    /**
     * Boxed so that null means not yet set; the primitive setters box their arguments, so a value
     * that has been set can never become null again.
     */
    private Integer cardColor;
    private Integer borderColor;
    private TicketBackgroundDrawable.CornersMode topMode;
    private TicketBackgroundDrawable.DividerMode dividerTopMode;
    private Integer dividerTopColor;
    private TicketBackgroundDrawable.CornersMode bottomMode;
    private TicketBackgroundDrawable.DividerMode dividerBottomMode;
    private Integer dividerBottomColor;
    private Boolean needAddStripes;
    Builder() {
    }
    @Override
    public TicketBackgroundState.Builder setCardColor(int cardColor) {
      this.cardColor = cardColor;
      return this;
    }
    @Override
    public TicketBackgroundState.Builder setBorderColor(int borderColor) {
      this.borderColor = borderColor;
      return this;
    }
    @Override
    public TicketBackgroundState.Builder setTopMode(TicketBackgroundDrawable.CornersMode topMode) {
      // Required modes fail fast on null here rather than at build time.
      if (topMode == null) {
        throw new NullPointerException("Null topMode");
      }
      this.topMode = topMode;
      return this;
    }
    @Override
    public TicketBackgroundState.Builder setDividerTopMode(TicketBackgroundDrawable.DividerMode dividerTopMode) {
      if (dividerTopMode == null) {
        throw new NullPointerException("Null dividerTopMode");
      }
      this.dividerTopMode = dividerTopMode;
      return this;
    }
    /**
     * Package-level read of builder state; reading the top divider mode before it is set throws
     * IllegalStateException rather than returning null, and the bottom one below behaves the same.
     */
    @Override
    TicketBackgroundDrawable.DividerMode dividerTopMode() {
      TicketBackgroundDrawable.DividerMode dividerTopMode = this.dividerTopMode;
      if (dividerTopMode == null) {
        throw new IllegalStateException("Property \"dividerTopMode\" has not been set");
      }
      return dividerTopMode;
    }
    /**
     * Accepts null, which clears the optional color; autoBuild does not check it.
     */
    @Override
    public TicketBackgroundState.Builder setDividerTopColor(Integer dividerTopColor) {
      this.dividerTopColor = dividerTopColor;
      return this;
    }
    /**
     * Returns null both when the color was never set and when it was cleared.
     */
    @Override
    Integer dividerTopColor() {
      return dividerTopColor;
    }
    @Override
    public TicketBackgroundState.Builder setBottomMode(TicketBackgroundDrawable.CornersMode bottomMode) {
      if (bottomMode == null) {
        throw new NullPointerException("Null bottomMode");
      }
      this.bottomMode = bottomMode;
      return this;
    }
    @Override
    public TicketBackgroundState.Builder setDividerBottomMode(TicketBackgroundDrawable.DividerMode dividerBottomMode) {
      if (dividerBottomMode == null) {
        throw new NullPointerException("Null dividerBottomMode");
      }
      this.dividerBottomMode = dividerBottomMode;
      return this;
    }
    @Override
    TicketBackgroundDrawable.DividerMode dividerBottomMode() {
      TicketBackgroundDrawable.DividerMode dividerBottomMode = this.dividerBottomMode;
      if (dividerBottomMode == null) {
        throw new IllegalStateException("Property \"dividerBottomMode\" has not been set");
      }
      return dividerBottomMode;
    }
    @Override
    public TicketBackgroundState.Builder setDividerBottomColor(Integer dividerBottomColor) {
      this.dividerBottomColor = dividerBottomColor;
      return this;
    }
    @Override
    Integer dividerBottomColor() {
      return dividerBottomColor;
    }
    @Override
    public TicketBackgroundState.Builder setNeedAddStripes(boolean needAddStripes) {
      this.needAddStripes = needAddStripes;
      return this;
    }
    @Override
    TicketBackgroundState autoBuild() {
      String missing = "";
      if (this.cardColor == null) {
        missing += " cardColor";
      }
      if (this.borderColor == null) {
        missing += " borderColor";
      }
      if (this.topMode == null) {
        missing += " topMode";
      }
      if (this.dividerTopMode == null) {
        missing += " dividerTopMode";
      }
      if (this.bottomMode == null) {
        missing += " bottomMode";
      }
      if (this.dividerBottomMode == null) {
        missing += " dividerBottomMode";
      }
      if (this.needAddStripes == null) {
        missing += " needAddStripes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed colors and flag unbox into primitive constructor parameters, which cannot fail
      // here because the null checks above have passed.
      return new AutoValue_TicketBackgroundState(
          this.cardColor,
          this.borderColor,
          this.topMode,
          this.dividerTopMode,
          this.dividerTopColor,
          this.bottomMode,
          this.dividerBottomMode,
          this.dividerBottomColor,
          this.needAddStripes);
    }
  }

}
