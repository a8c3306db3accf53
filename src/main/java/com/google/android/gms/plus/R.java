package com.google.android.gms.plus;

public final class R {

  private R() {}

  /**
   * Drawables used for rendering the Google+ button
   */
  public static final class drawable {

    private drawable() {}

    public static final int ic_plusone_medium_off_client = 0x7F0802D4;

    public static final int ic_plusone_small_off_client = 0x7F0802D5;

    public static final int ic_plusone_standard_off_client = 0x7F0802D6;

    public static final int ic_plusone_tall_off_client = 0x7F0802D7;
  }
}
