/*
 * Binds graph_bar_view_empty_result: a LinearLayout root, exposed both through getRoot and as
 * graphBarViewEmptyBarContent, plus a TintableImageView icon and a RelativeLayout background found
 * by id. bind casts the root first, then looks up the two children, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TintableImageView;

public final class GraphBarViewEmptyResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The same object as rootView; both are set from the single view passed to bind.
   */
  @NonNull
  public final LinearLayout graphBarViewEmptyBarContent;

  @NonNull
  public final TintableImageView graphBarViewEmptyIcon;

  @NonNull
  public final RelativeLayout graphBarViewEmptyRelativeBarBackground;

  private GraphBarViewEmptyResultBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull LinearLayout graphBarViewEmptyBarContent,
      @NonNull TintableImageView graphBarViewEmptyIcon,
      @NonNull RelativeLayout graphBarViewEmptyRelativeBarBackground) {
    this.rootView = rootView;
    this.graphBarViewEmptyBarContent = graphBarViewEmptyBarContent;
    this.graphBarViewEmptyIcon = graphBarViewEmptyIcon;
    this.graphBarViewEmptyRelativeBarBackground = graphBarViewEmptyRelativeBarBackground;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBarViewEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBarViewEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.graph_bar_view_empty_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBarViewEmptyResultBinding bind(@NonNull View rootView) {
    // The root view itself is the bar content layout.
    LinearLayout graphBarViewEmptyBarContent = (LinearLayout) rootView;

    // Because the cast above has already run, a root of the wrong type fails with
    // ClassCastException before either lookup. Here the icon is checked before the background.
    int id;
    missingId: {
      id = R.id.graph_bar_view_empty_icon;
      TintableImageView graphBarViewEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewEmptyIcon == null) {
        break missingId;
      }

      id = R.id.graph_bar_view_empty_relative_bar_background;
      RelativeLayout graphBarViewEmptyRelativeBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewEmptyRelativeBarBackground == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside the same object as the bar content, so the two
      // fields always refer to one view.
      return new GraphBarViewEmptyResultBinding((LinearLayout) rootView,
          graphBarViewEmptyBarContent, graphBarViewEmptyIcon,
          graphBarViewEmptyRelativeBarBackground);
    }
    // The message names the id still held in id, that is, the first of the two lookups that found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
