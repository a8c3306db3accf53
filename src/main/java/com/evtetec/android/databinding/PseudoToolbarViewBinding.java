/*
 * Binds the pseudo_toolbar_view layout, whose views are inflated straight into a given parent, to
 * five typed fields. Unlike the other bindings, inflate requires a parent, lets the inflater
 * attach the layout to it, and then binds the parent itself, so getRoot returns that parent rather
 * than a view created from the layout. bind accepts any View as root without a cast and throws
 * naming the first of the five ids it cannot find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class PseudoToolbarViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; when reached through inflate it
   * is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageViewWithColorStates pseudoToolbarViewBtnHome;

  @NonNull
  public final ProgressBar pseudoToolbarViewIndeterminateProgressBar;

  @NonNull
  public final LinearLayout pseudoToolbarViewLinearMiddleContent;

  @NonNull
  public final LinearLayout pseudoToolbarViewLinearRightContent;

  @NonNull
  public final Space pseudoToolbarViewRightSpaceAfterIcons;

  /**
   * Called only from bind, after all five children have been found.
   */
  private PseudoToolbarViewBinding(@NonNull View rootView,
      @NonNull ImageViewWithColorStates pseudoToolbarViewBtnHome,
      @NonNull ProgressBar pseudoToolbarViewIndeterminateProgressBar,
      @NonNull LinearLayout pseudoToolbarViewLinearMiddleContent,
      @NonNull LinearLayout pseudoToolbarViewLinearRightContent,
      @NonNull Space pseudoToolbarViewRightSpaceAfterIcons) {
    this.rootView = rootView;
    this.pseudoToolbarViewBtnHome = pseudoToolbarViewBtnHome;
    this.pseudoToolbarViewIndeterminateProgressBar = pseudoToolbarViewIndeterminateProgressBar;
    this.pseudoToolbarViewLinearMiddleContent = pseudoToolbarViewLinearMiddleContent;
    this.pseudoToolbarViewLinearRightContent = pseudoToolbarViewLinearRightContent;
    this.pseudoToolbarViewRightSpaceAfterIcons = pseudoToolbarViewRightSpaceAfterIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, so a parent is always required.
   */
  @NonNull
  public static PseudoToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent
    // itself, so nothing is added afterwards.
    inflater.inflate(R.layout.pseudo_toolbar_view, parent);
    // The parent is bound, so the lookups search all of the parent's children; a view elsewhere in
    // the parent that carries one of these ids can be the one found.
    return bind(parent);
  }

  @NonNull
  public static PseudoToolbarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so a break leaves the missing one. Example: with the
    // home button and progress bar found but the middle content missing, id is
    // R.id.pseudo_toolbar_view_linear_middle_content and the last two lookups never run.
    missingId: {
      id = R.id.pseudo_toolbar_view_btn_home;
      ImageViewWithColorStates pseudoToolbarViewBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewBtnHome == null) {
        break missingId;
      }

      id = R.id.pseudo_toolbar_view_indeterminate_progress_bar;
      ProgressBar pseudoToolbarViewIndeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewIndeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.pseudo_toolbar_view_linear_middle_content;
      LinearLayout pseudoToolbarViewLinearMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewLinearMiddleContent == null) {
        break missingId;
      }

      id = R.id.pseudo_toolbar_view_linear_right_content;
      LinearLayout pseudoToolbarViewLinearRightContent = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewLinearRightContent == null) {
        break missingId;
      }

      id = R.id.pseudo_toolbar_view_right_space_after_icons;
      Space pseudoToolbarViewRightSpaceAfterIcons = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewRightSpaceAfterIcons == null) {
        break missingId;
      }

      // rootView is passed without a cast, so getRoot returns the exact view given to bind.
      return new PseudoToolbarViewBinding(rootView, pseudoToolbarViewBtnHome,
          pseudoToolbarViewIndeterminateProgressBar, pseudoToolbarViewLinearMiddleContent,
          pseudoToolbarViewLinearRightContent, pseudoToolbarViewRightSpaceAfterIcons);
    }
    // Turns the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
