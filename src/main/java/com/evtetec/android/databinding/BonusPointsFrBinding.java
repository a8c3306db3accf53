/*
 * Binds the bonus_points_fr layout, whose root is a CoordinatorLayout, to sixteen typed child
 * views: inflate builds the tree and passes its root to bind, which looks the children up by ID
 * one after another and calls the private constructor only when every lookup succeeded. The views
 * include a FloatingActionButton and the app's own EmptyView, BonusProgressView and PseudoToolBar,
 * and each must appear in the layout with the class its field declares. A missing ID ends the
 * lookups with an exception naming it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.bonus.views.BonusProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BonusPointsFrBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the layout's top-level
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null: bind reaches the constructor only after confirming
   * that every one of these sixteen views was found.
   */
  @NonNull
  public final FloatingActionButton bonusPointsFrBtnAdd;

  @NonNull
  public final LinearLayout bonusPointsFrContent;

  @NonNull
  public final EmptyView bonusPointsFrEmptyView;

  @NonNull
  public final ImageView bonusPointsFrImage;

  @NonNull
  public final TextView bonusPointsFrLabelLevel1;

  @NonNull
  public final TextView bonusPointsFrLabelLevel2;

  @NonNull
  public final TextView bonusPointsFrLabelLevel3;

  @NonNull
  public final LinearLayout bonusPointsFrLinear;

  /**
   * Typed as the app's own BonusProgressView, so the layout element with this ID must be that
   * class or a subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final BonusProgressView bonusPointsFrProgress;

  @NonNull
  public final TextView bonusPointsFrTextBonusCount;

  @NonNull
  public final TextView bonusPointsFrTextBonusCountDescription;

  @NonNull
  public final TextView bonusPointsFrTextFlightDescription;

  @NonNull
  public final TextView bonusPointsFrTextFlightPercent;

  @NonNull
  public final TextView bonusPointsFrTextHotelDescription;

  @NonNull
  public final TextView bonusPointsFrTextHotelPercent;

  @NonNull
  public final PseudoToolBar bonusPointsFrToolbar;

  /**
   * Private, so the only route to an instance runs through bind and its checks.
   */
  private BonusPointsFrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton bonusPointsFrBtnAdd,
      @NonNull LinearLayout bonusPointsFrContent, @NonNull EmptyView bonusPointsFrEmptyView,
      @NonNull ImageView bonusPointsFrImage, @NonNull TextView bonusPointsFrLabelLevel1,
      @NonNull TextView bonusPointsFrLabelLevel2, @NonNull TextView bonusPointsFrLabelLevel3,
      @NonNull LinearLayout bonusPointsFrLinear, @NonNull BonusProgressView bonusPointsFrProgress,
      @NonNull TextView bonusPointsFrTextBonusCount,
      @NonNull TextView bonusPointsFrTextBonusCountDescription,
      @NonNull TextView bonusPointsFrTextFlightDescription,
      @NonNull TextView bonusPointsFrTextFlightPercent,
      @NonNull TextView bonusPointsFrTextHotelDescription,
      @NonNull TextView bonusPointsFrTextHotelPercent,
      @NonNull PseudoToolBar bonusPointsFrToolbar) {
    this.rootView = rootView;
    this.bonusPointsFrBtnAdd = bonusPointsFrBtnAdd;
    this.bonusPointsFrContent = bonusPointsFrContent;
    this.bonusPointsFrEmptyView = bonusPointsFrEmptyView;
    this.bonusPointsFrImage = bonusPointsFrImage;
    this.bonusPointsFrLabelLevel1 = bonusPointsFrLabelLevel1;
    this.bonusPointsFrLabelLevel2 = bonusPointsFrLabelLevel2;
    this.bonusPointsFrLabelLevel3 = bonusPointsFrLabelLevel3;
    this.bonusPointsFrLinear = bonusPointsFrLinear;
    this.bonusPointsFrProgress = bonusPointsFrProgress;
    this.bonusPointsFrTextBonusCount = bonusPointsFrTextBonusCount;
    this.bonusPointsFrTextBonusCountDescription = bonusPointsFrTextBonusCountDescription;
    this.bonusPointsFrTextFlightDescription = bonusPointsFrTextFlightDescription;
    this.bonusPointsFrTextFlightPercent = bonusPointsFrTextFlightPercent;
    this.bonusPointsFrTextHotelDescription = bonusPointsFrTextHotelDescription;
    this.bonusPointsFrTextHotelPercent = bonusPointsFrTextHotelPercent;
    this.bonusPointsFrToolbar = bonusPointsFrToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPointsFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: the root element's layout_ attributes then have no container to
    // produce layout params for, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPointsFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, which bind needs, instead of
    // the parent; addView then attaches it and requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bonus_points_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPointsFrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the exception below, so a binding with some
    // views unset is never built.
    missingId: {
      // Each step first stores the ID it is about to look up, so after a break id names the first
      // view not found; for example, if level1 is present but level2 is absent, lookups stop there
      // and level3 onward are never tried.
      id = R.id.bonus_points_fr_btn_add;
      // findChildViewById searches below rootView and returns null when no view carries the ID.
      FloatingActionButton bonusPointsFrBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrBtnAdd == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_content;
      LinearLayout bonusPointsFrContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrContent == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_empty_view;
      EmptyView bonusPointsFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrEmptyView == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_image;
      ImageView bonusPointsFrImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrImage == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_label_level1;
      TextView bonusPointsFrLabelLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrLabelLevel1 == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_label_level2;
      TextView bonusPointsFrLabelLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrLabelLevel2 == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_label_level3;
      TextView bonusPointsFrLabelLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrLabelLevel3 == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_linear;
      LinearLayout bonusPointsFrLinear = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrLinear == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_progress;
      BonusProgressView bonusPointsFrProgress = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrProgress == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_text_bonus_count;
      TextView bonusPointsFrTextBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrTextBonusCount == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_text_bonus_count_description;
      TextView bonusPointsFrTextBonusCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrTextBonusCountDescription == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_text_flight_description;
      TextView bonusPointsFrTextFlightDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrTextFlightDescription == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_text_flight_percent;
      TextView bonusPointsFrTextFlightPercent = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrTextFlightPercent == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_text_hotel_description;
      TextView bonusPointsFrTextHotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrTextHotelDescription == null) {
        break missingId;
      }

      id = R.id.bonus_points_fr_text_hotel_percent;
      TextView bonusPointsFrTextHotelPercent = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrTextHotelPercent == null) {
        break missingId;
      }

      // Last lookup; when it succeeds all sixteen locals are non-null and the constructor call
      // below runs.
      id = R.id.bonus_points_fr_toolbar;
      PseudoToolBar bonusPointsFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsFrToolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many are plain TextViews, so
      // swapping two would still compile but bind the wrong views. The root cast fails if the top
      // element is not a CoordinatorLayout.
      return new BonusPointsFrBinding((CoordinatorLayout) rootView, bonusPointsFrBtnAdd,
          bonusPointsFrContent, bonusPointsFrEmptyView, bonusPointsFrImage, bonusPointsFrLabelLevel1,
          bonusPointsFrLabelLevel2, bonusPointsFrLabelLevel3, bonusPointsFrLinear,
          bonusPointsFrProgress, bonusPointsFrTextBonusCount, bonusPointsFrTextBonusCountDescription,
          bonusPointsFrTextFlightDescription, bonusPointsFrTextFlightPercent,
          bonusPointsFrTextHotelDescription, bonusPointsFrTextHotelPercent, bonusPointsFrToolbar);
    }
    // getResourceName turns the int ID into a package:type/entry name, so a missing label_level2
    // gives a message ending in id/bonus_points_fr_label_level2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name rather than as a null
    // return, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
