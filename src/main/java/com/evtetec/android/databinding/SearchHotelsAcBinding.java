/*
 * Wraps a RelativeLayout screen holding a SnowfallView, a ViewPager, a pager indicator and a
 * progress view, and exposes each as a typed field. inflate builds the detached layout and hands
 * it to bind, which checks four child ids in a fixed order and stops at the first one not found.
 * The root is exposed twice: as rootView through getRoot and as the public container field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ViewPagerIndicator;
import com.evtetec.android.main.hotels.HotelGameProgressView;
import com.jetradarmobile.snowfall.SnowfallView;

public final class SearchHotelsAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SnowfallView hotelSnowfallView;

  /**
   * Same instance as rootView; it is taken from the root, not looked up by id.
   */
  @NonNull
  public final RelativeLayout searchHotelsAcContainer;

  @NonNull
  public final ViewPager searchHotelsAcPager;

  @NonNull
  public final ViewPagerIndicator searchHotelsAcPagerIndicator;

  @NonNull
  public final HotelGameProgressView searchHotelsAcProgress;

  private SearchHotelsAcBinding(@NonNull RelativeLayout rootView,
      @NonNull SnowfallView hotelSnowfallView,
      @NonNull RelativeLayout searchHotelsAcContainer, @NonNull ViewPager searchHotelsAcPager,
      @NonNull ViewPagerIndicator searchHotelsAcPagerIndicator,
      @NonNull HotelGameProgressView searchHotelsAcProgress) {
    this.rootView = rootView;
    this.hotelSnowfallView = hotelSnowfallView;
    this.searchHotelsAcContainer = searchHotelsAcContainer;
    this.searchHotelsAcPager = searchHotelsAcPager;
    this.searchHotelsAcPagerIndicator = searchHotelsAcPagerIndicator;
    this.searchHotelsAcProgress = searchHotelsAcProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotelsAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotelsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. If attachToParent is true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_hotels_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotelsAcBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.hotel_snowfall_view;
      SnowfallView hotelSnowfallView = ViewBindings.findChildViewById(rootView, id);
      if (hotelSnowfallView == null) {
        break missingId;
      }

      // This cast runs right after the snowfall lookup and before the rest. A root that is not a
      // RelativeLayout therefore throws ClassCastException even if the pager, indicator or
      // progress view is also absent.
      RelativeLayout searchHotelsAcContainer = (RelativeLayout) rootView;

      id = R.id.search_hotels_ac_pager;
      ViewPager searchHotelsAcPager = ViewBindings.findChildViewById(rootView, id);
      if (searchHotelsAcPager == null) {
        break missingId;
      }

      id = R.id.search_hotels_ac_pager_indicator;
      ViewPagerIndicator searchHotelsAcPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchHotelsAcPagerIndicator == null) {
        break missingId;
      }

      id = R.id.search_hotels_ac_progress;
      HotelGameProgressView searchHotelsAcProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchHotelsAcProgress == null) {
        break missingId;
      }

      return new SearchHotelsAcBinding((RelativeLayout) rootView, hotelSnowfallView,
          searchHotelsAcContainer, searchHotelsAcPager, searchHotelsAcPagerIndicator,
          searchHotelsAcProgress);
    }
    // Example: with the snowfall view and pager present but no indicator, id holds the indicator's
    // id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
