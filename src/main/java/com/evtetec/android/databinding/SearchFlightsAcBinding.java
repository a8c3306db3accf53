/*
 * Binds the R.layout.search_flights_ac layout, rooted at a RelativeLayout, to five typed child
 * views: a FlightsGameViewProgress, a GameView, a ViewPager, a ViewPagerIndicator and a
 * SnowfallView. The inflate overloads build the tree and hand it to bind, which checks the ids in
 * that fixed order. The holder is built only when all five resolve. The first missing id stops the
 * checks and is reported through a NullPointerException with its resource name. The fields are
 * final and set once in the constructor, so callers read them directly without further lookups.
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
import com.evtetec.android.main.flights.searchAnimationScreen.FlightsGameViewProgress;
import com.evtetec.android.main.flights.searchAnimationScreen.GameView;
import com.jetradarmobile.snowfall.SnowfallView;

public final class SearchFlightsAcBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which getRoot returns in place of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlightsGameViewProgress searchFlightsAcFlightsGameViewProgress;

  @NonNull
  public final GameView searchFlightsAcGameView;

  @NonNull
  public final ViewPager searchFlightsAcViewPager;

  @NonNull
  public final ViewPagerIndicator searchFlightsAcViewPagerIndicator;

  @NonNull
  public final SnowfallView snowfallView;

  private SearchFlightsAcBinding(@NonNull RelativeLayout rootView,
      @NonNull FlightsGameViewProgress searchFlightsAcFlightsGameViewProgress,
      @NonNull GameView searchFlightsAcGameView, @NonNull ViewPager searchFlightsAcViewPager,
      @NonNull ViewPagerIndicator searchFlightsAcViewPagerIndicator,
      @NonNull SnowfallView snowfallView) {
    this.rootView = rootView;
    this.searchFlightsAcFlightsGameViewProgress = searchFlightsAcFlightsGameViewProgress;
    this.searchFlightsAcGameView = searchFlightsAcGameView;
    this.searchFlightsAcViewPager = searchFlightsAcViewPager;
    this.searchFlightsAcViewPagerIndicator = searchFlightsAcViewPagerIndicator;
    this.snowfallView = snowfallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the inflated layout as the
    // binding's root. Passing true here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.search_flights_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if search_flights_ac_view_pager is missing, the progress view and game view are
    // found and id is left at the view pager id. The indicator and snowfall lookups are skipped,
    // and the message names the view pager id.
    missingId: {
      id = R.id.search_flights_ac_flights_game_view_progress;
      FlightsGameViewProgress searchFlightsAcFlightsGameViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsAcFlightsGameViewProgress == null) {
        break missingId;
      }

      id = R.id.search_flights_ac_game_view;
      GameView searchFlightsAcGameView = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsAcGameView == null) {
        break missingId;
      }

      id = R.id.search_flights_ac_view_pager;
      ViewPager searchFlightsAcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsAcViewPager == null) {
        break missingId;
      }

      id = R.id.search_flights_ac_view_pager_indicator;
      ViewPagerIndicator searchFlightsAcViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsAcViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.snowfall_view;
      SnowfallView snowfallView = ViewBindings.findChildViewById(rootView, id);
      if (snowfallView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SearchFlightsAcBinding((RelativeLayout) rootView,
          searchFlightsAcFlightsGameViewProgress, searchFlightsAcGameView,
          searchFlightsAcViewPager, searchFlightsAcViewPagerIndicator, snowfallView);
    }
    // getResourceName turns the numeric id into its full resource name, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
