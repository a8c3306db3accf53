/*
 * Wraps the bar layout and holds typed references to its colored view, its background container
 * and its root. inflate builds the view tree and hands it to bind. bind checks that each required
 * child exists and throws with the missing resource name before any binding object is made, so a
 * returned instance has every field set.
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

public final class GraphBarViewNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View graphBarViewNormalBarColored;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout graphBarViewNormalBarContent;

  @NonNull
  public final RelativeLayout graphBarViewNormalRelativeBarBackground;

  private GraphBarViewNormalBinding(@NonNull LinearLayout rootView,
      @NonNull View graphBarViewNormalBarColored, @NonNull LinearLayout graphBarViewNormalBarContent,
      @NonNull RelativeLayout graphBarViewNormalRelativeBarBackground) {
    this.rootView = rootView;
    this.graphBarViewNormalBarColored = graphBarViewNormalBarColored;
    this.graphBarViewNormalBarContent = graphBarViewNormalBarContent;
    this.graphBarViewNormalRelativeBarBackground = graphBarViewNormalRelativeBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBarViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBarViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. When attachToParent
    // is true the view is added below, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.graph_bar_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBarViewNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graph_bar_view_normal_bar_colored;
      View graphBarViewNormalBarColored = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewNormalBarColored == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookups only look below
      // rootView. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout graphBarViewNormalBarContent = (LinearLayout) rootView;

      id = R.id.graph_bar_view_normal_relative_bar_background;
      RelativeLayout graphBarViewNormalRelativeBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewNormalRelativeBarBackground == null) {
        break missingId;
      }

      return new GraphBarViewNormalBinding((LinearLayout) rootView, graphBarViewNormalBarColored,
          graphBarViewNormalBarContent, graphBarViewNormalRelativeBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
