/*
 * Binds the no-padding toolbar layout, whose views are inflated straight into a caller-supplied
 * parent, which then serves as the binding root. inflate requires that parent, adds the layout's
 * views to it, and hands the parent itself to bind. bind looks up the home button, the
 * indeterminate progress bar and the middle and right LinearLayouts in that order, and fails on
 * the first one absent. A caller that already has such a parent can call bind directly.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class PseudoToolbarViewNoPaddingBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view
   * created from this layout.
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

  private PseudoToolbarViewNoPaddingBinding(@NonNull View rootView,
      @NonNull ImageViewWithColorStates pseudoToolbarViewBtnHome,
      @NonNull ProgressBar pseudoToolbarViewIndeterminateProgressBar,
      @NonNull LinearLayout pseudoToolbarViewLinearMiddleContent,
      @NonNull LinearLayout pseudoToolbarViewLinearRightContent) {
    this.rootView = rootView;
    this.pseudoToolbarViewBtnHome = pseudoToolbarViewBtnHome;
    this.pseudoToolbarViewIndeterminateProgressBar = pseudoToolbarViewIndeterminateProgressBar;
    this.pseudoToolbarViewLinearMiddleContent = pseudoToolbarViewLinearMiddleContent;
    this.pseudoToolbarViewLinearRightContent = pseudoToolbarViewLinearRightContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are always inflated into
   * one.
   */
  @NonNull
  public static PseudoToolbarViewNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the layout's views become the
    // parent's children. The return value is ignored because the parent itself is the root.
    inflater.inflate(R.layout.pseudo_toolbar_view_no_padding, parent);
    // Binding the parent means lookups search everything under it, including children it held
    // before this call. Children are searched in order, so an earlier child carrying one of these
    // ids would be found first.
    return bind(parent);
  }

  @NonNull
  public static PseudoToolbarViewNoPaddingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the four checks decides which id the message names when several are absent. For
    // example, with both the home button and the progress bar missing, only the home button's id
    // is reported.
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

      // No cast is needed, since any View is accepted as the root.
      return new PseudoToolbarViewNoPaddingBinding(rootView, pseudoToolbarViewBtnHome,
          pseudoToolbarViewIndeterminateProgressBar, pseudoToolbarViewLinearMiddleContent,
          pseudoToolbarViewLinearRightContent);
    }
    // The id left from the failed check becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
