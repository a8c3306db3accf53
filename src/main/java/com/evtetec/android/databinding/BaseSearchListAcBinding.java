/*
 * Maps the base_search_list_ac layout to fields: a FrameLayout root holding a background
 * ImageView, a LinearLayout container, an EmptyView, a ListView and a PseudoToolBar. inflate
 * inflates the layout and always ends in bind, and bind may also be called directly on an inflated
 * root. bind checks the five children in declaration order and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class BaseSearchListAcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView baseSearchListAcBgImage;

  @NonNull
  public final LinearLayout baseSearchListAcContainer;

  @NonNull
  public final EmptyView baseSearchListAcEmptyView;

  @NonNull
  public final ListView baseSearchListAcList;

  @NonNull
  public final PseudoToolBar baseSearchListAcToolbar;

  /**
   * Private; bind supplies all five views, so callers can read every public field without null
   * checks.
   */
  private BaseSearchListAcBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView baseSearchListAcBgImage, @NonNull LinearLayout baseSearchListAcContainer,
      @NonNull EmptyView baseSearchListAcEmptyView, @NonNull ListView baseSearchListAcList,
      @NonNull PseudoToolBar baseSearchListAcToolbar) {
    this.rootView = rootView;
    this.baseSearchListAcBgImage = baseSearchListAcBgImage;
    this.baseSearchListAcContainer = baseSearchListAcContainer;
    this.baseSearchListAcEmptyView = baseSearchListAcEmptyView;
    this.baseSearchListAcList = baseSearchListAcList;
    this.baseSearchListAcToolbar = baseSearchListAcToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchListAcBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant leaves the root unattached, and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchListAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the FrameLayout root is returned; attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.base_search_list_ac, parent, false);
    // A true flag with a null parent throws a NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchListAcBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break the error path knows which lookup failed.
    int id;
    // Lookups run top to bottom and the first failure exits. When the container and the toolbar
    // are both missing, the message names base_search_list_ac_container, since it is checked
    // before the toolbar.
    missingId: {
      id = R.id.base_search_list_ac_bg_image;
      ImageView baseSearchListAcBgImage = ViewBindings.findChildViewById(rootView, id);
      if (baseSearchListAcBgImage == null) {
        break missingId;
      }

      id = R.id.base_search_list_ac_container;
      LinearLayout baseSearchListAcContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseSearchListAcContainer == null) {
        break missingId;
      }

      id = R.id.base_search_list_ac_empty_view;
      // The lookup's generic result is cast to EmptyView here, so a view of another class with
      // this ID raises ClassCastException rather than the missing-ID exception.
      EmptyView baseSearchListAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (baseSearchListAcEmptyView == null) {
        break missingId;
      }

      id = R.id.base_search_list_ac_list;
      ListView baseSearchListAcList = ViewBindings.findChildViewById(rootView, id);
      if (baseSearchListAcList == null) {
        break missingId;
      }

      id = R.id.base_search_list_ac_toolbar;
      PseudoToolBar baseSearchListAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseSearchListAcToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, so binding a different root type throws
      // ClassCastException after the child checks pass.
      return new BaseSearchListAcBinding((FrameLayout) rootView, baseSearchListAcBgImage,
          baseSearchListAcContainer, baseSearchListAcEmptyView, baseSearchListAcList,
          baseSearchListAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
