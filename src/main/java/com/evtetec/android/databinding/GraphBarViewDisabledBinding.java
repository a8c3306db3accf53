/*
 * Binds graph_bar_view_disabled: a LinearLayout root with a RelativeLayout named as a bar
 * background and a TextView. inflate loads the layout and hands its root to bind. bind finds both
 * children by id or throws a NullPointerException naming the first one absent. The built object
 * then holds only non-null views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class GraphBarViewDisabledBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * findChildViewById is generic, so the RelativeLayout type is checked at the assignment in bind;
   * a view of another type under this id fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout graphBarViewDisabledRelativeBarBackground;

  @NonNull
  public final TextView graphBarViewDisabledText;

  private GraphBarViewDisabledBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull RelativeLayout graphBarViewDisabledRelativeBarBackground,
      @NonNull TextView graphBarViewDisabledText) {
    this.rootView = rootView;
    this.graphBarViewDisabledRelativeBarBackground = graphBarViewDisabledRelativeBarBackground;
    this.graphBarViewDisabledText = graphBarViewDisabledText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBarViewDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBarViewDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done below and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.graph_bar_view_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBarViewDisabledBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception can name it; the background is checked
    // before the text.
    missingId: {
      id = R.id.graph_bar_view_disabled_relative_bar_background;
      RelativeLayout graphBarViewDisabledRelativeBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewDisabledRelativeBarBackground == null) {
        break missingId;
      }

      id = R.id.graph_bar_view_disabled_text;
      TextView graphBarViewDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewDisabledText == null) {
        break missingId;
      }

      // The root is cast only once both children are found, so a missing id is reported before a
      // wrong root type.
      return new GraphBarViewDisabledBinding((LinearLayout) rootView,
          graphBarViewDisabledRelativeBarBackground, graphBarViewDisabledText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
