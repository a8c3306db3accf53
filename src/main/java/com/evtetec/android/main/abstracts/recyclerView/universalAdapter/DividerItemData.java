/*
 * Abstract description of a list divider: color, height, left and right margins and elevation.
 * Default values are read from the application's resources once, in static initializers, through
 * the App singleton's base context, so that instance has to be available when this class is first
 * used. builder() hands out a concrete builder already filled with defaults, and callers override
 * only the values they need. Equality and hashing come from the concrete subclass.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

import java.io.Serializable;

public abstract class DividerItemData implements Serializable {
  private static final long serialVersionUID = -1126343640377937373L;
  private static final int NO_MARGIN = 0;
  private static final int DEFAULT_MARGIN = CommonUtils.getDimensions(App.Companion.getInstance().getBaseContext(), R.dimen.indent_x2);
  private static final int DEFAULT_HEIGHT = CommonUtils.getDimensions(App.Companion.getInstance().getBaseContext(), R.dimen.divider_height);
  private static final int DEFAULT_BACKGROUND_COLOR = App.Companion.getInstance().getBaseContext().getResources().getColor(R.color.solid_separator);
  private final static int NO_ELEVATION = 0;
  private final static int CARD_ELEVATION = CommonUtils.getDimensions(App.Companion.getInstance().getBaseContext(), R.dimen.elevation_card);

  /**
   * Defaults: divider_height for the height, indent_x2 on both sides, the solid_separator color
   * and zero elevation. Any setter called afterwards replaces the matching default.
   */
  public static DividerItemData.Builder builder() {
    return new AutoValue_DividerItemData.Builder()
        .setHeight(DEFAULT_HEIGHT)
        .setMarginLeft(DEFAULT_MARGIN)
        .setMarginRight(DEFAULT_MARGIN)
        .setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
        .setElevation(NO_ELEVATION);
  }

  public abstract int backgroundColor();

  public abstract int height();

  public abstract int marginLeft();

  public abstract int marginRight();

  public abstract int elevation();

  /**
   * Each setter returns the builder so calls can be chained; build() produces the immutable value.
   */
  public abstract static class Builder {
    public abstract DividerItemData.Builder setBackgroundColor(int color);

    public abstract DividerItemData.Builder setHeight(int height);

    public abstract DividerItemData.Builder setMarginLeft(int margin);

    public abstract DividerItemData.Builder setMarginRight(int margin);

    public abstract DividerItemData.Builder setElevation(int elevation);

    public abstract DividerItemData build();
  }
}
