/*
 * Binds the promo_cities_fr layout, rooted at a RelativeLayout, to a button, a ViewPager and a
 * ViewPagerIndicator. inflate builds the tree and passes it to bind; bind checks the three ids in
 * order and returns an instance only when all are found, otherwise it throws naming the first
 * missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ViewPagerIndicator;

public final class PromoCitiesFrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button promoCitiesFrBtnCity;

  @NonNull
  public final ViewPager promoCitiesFrPager;

  /**
   * Held beside promoCitiesFrPager; this class does not link the two, so any wiring between them
   * is left to code that uses the binding.
   */
  @NonNull
  public final ViewPagerIndicator promoCitiesFrPagerIndicator;

  private PromoCitiesFrBinding(@NonNull RelativeLayout rootView,
      @NonNull Button promoCitiesFrBtnCity, @NonNull ViewPager promoCitiesFrPager,
      @NonNull ViewPagerIndicator promoCitiesFrPagerIndicator) {
    this.rootView = rootView;
    this.promoCitiesFrBtnCity = promoCitiesFrBtnCity;
    this.promoCitiesFrPager = promoCitiesFrPager;
    this.promoCitiesFrPagerIndicator = promoCitiesFrPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCitiesFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCitiesFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RelativeLayout itself; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_cities_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCitiesFrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the missing one. Example: with the button
    // found but the pager absent, id is R.id.promo_cities_fr_pager and the indicator is never
    // looked up.
    missingId: {
      id = R.id.promo_cities_fr_btn_city;
      Button promoCitiesFrBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesFrBtnCity == null) {
        break missingId;
      }

      id = R.id.promo_cities_fr_pager;
      ViewPager promoCitiesFrPager = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesFrPager == null) {
        break missingId;
      }

      id = R.id.promo_cities_fr_pager_indicator;
      ViewPagerIndicator promoCitiesFrPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesFrPagerIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new PromoCitiesFrBinding((RelativeLayout) rootView, promoCitiesFrBtnCity,
          promoCitiesFrPager, promoCitiesFrPagerIndicator);
    }
    // Turns the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
