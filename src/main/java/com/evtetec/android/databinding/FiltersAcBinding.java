/*
 * Binds the filters_ac layout: two clear TextViews, a PseudoToolBar, a SimpleTabWidget, a
 * ViewPager and filtersContainer. The first five come from ID lookups that run in order inside a
 * labeled block, where any miss jumps to a NullPointerException naming that ID. filtersContainer
 * is never looked up, because it is the root LinearLayout itself. inflate only creates the view
 * tree and hands it to bind.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.SimpleTabWidget;

public final class FiltersAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filtersAcBtnClear;

  @NonNull
  public final TextView filtersAcBtnClearCurrent;

  @NonNull
  public final PseudoToolBar filtersAcToolbar;

  @NonNull
  public final SimpleTabWidget filtersAcToolbarTabs;

  @NonNull
  public final ViewPager filtersAcViewPager;

  @NonNull
  public final LinearLayout filtersContainer;

  private FiltersAcBinding(@NonNull LinearLayout rootView, @NonNull TextView filtersAcBtnClear,
      @NonNull TextView filtersAcBtnClearCurrent, @NonNull PseudoToolBar filtersAcToolbar,
      @NonNull SimpleTabWidget filtersAcToolbarTabs, @NonNull ViewPager filtersAcViewPager,
      @NonNull LinearLayout filtersContainer) {
    this.rootView = rootView;
    this.filtersAcBtnClear = filtersAcBtnClear;
    this.filtersAcBtnClearCurrent = filtersAcBtnClearCurrent;
    this.filtersAcToolbar = filtersAcToolbar;
    this.filtersAcToolbarTabs = filtersAcToolbarTabs;
    this.filtersAcViewPager = filtersAcViewPager;
    this.filtersContainer = filtersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, whatever the parent, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.filters_ac, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersAcBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only path to the throw; completing it returns a binding.
    missingId: {
      id = R.id.filters_ac_btn_clear;
      TextView filtersAcBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (filtersAcBtnClear == null) {
        break missingId;
      }

      id = R.id.filters_ac_btn_clear_current;
      TextView filtersAcBtnClearCurrent = ViewBindings.findChildViewById(rootView, id);
      if (filtersAcBtnClearCurrent == null) {
        break missingId;
      }

      id = R.id.filters_ac_toolbar;
      // The lookup yields the view only if one with this ID exists under the root, and it must be
      // a PseudoToolBar or the assignment throws ClassCastException.
      PseudoToolBar filtersAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filtersAcToolbar == null) {
        break missingId;
      }

      id = R.id.filters_ac_toolbar_tabs;
      SimpleTabWidget filtersAcToolbarTabs = ViewBindings.findChildViewById(rootView, id);
      if (filtersAcToolbarTabs == null) {
        break missingId;
      }

      id = R.id.filters_ac_view_pager;
      ViewPager filtersAcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (filtersAcViewPager == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the container is taken by casting the root. rootView
      // and filtersContainer therefore refer to the same object.
      LinearLayout filtersContainer = (LinearLayout) rootView;

      return new FiltersAcBinding((LinearLayout) rootView, filtersAcBtnClear,
          filtersAcBtnClearCurrent, filtersAcToolbar, filtersAcToolbarTabs, filtersAcViewPager,
          filtersContainer);
    }
    // The lookups run in the order clear, clear-current, toolbar, tabs, pager. If both tabs and
    // pager are missing, only the tabs ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
