/*
 * Binds graph_bar_view_date, a LinearLayout root with two TextViews named for day and week day.
 * inflate loads the layout, and bind resolves both by id, throwing with the resource name of the
 * first one missing.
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

import com.evtetec.android.R;

public final class GraphBarViewDateBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final TextView graphBarViewTextDateDay;

  @NonNull
  public final TextView graphBarViewTextDateWeekDay;

  private GraphBarViewDateBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull TextView graphBarViewTextDateDay, @NonNull TextView graphBarViewTextDateWeekDay) {
    this.rootView = rootView;
    this.graphBarViewTextDateDay = graphBarViewTextDateDay;
    this.graphBarViewTextDateWeekDay = graphBarViewTextDateWeekDay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBarViewDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBarViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens below and then needs parent non-null.
    View root = inflater.inflate(R.layout.graph_bar_view_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBarViewDateBinding bind(@NonNull View rootView) {
    int id;
    // The day view is checked first, so if both are missing the message names
    // graph_bar_view_text_date_day.
    missingId: {
      id = R.id.graph_bar_view_text_date_day;
      TextView graphBarViewTextDateDay = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewTextDateDay == null) {
        break missingId;
      }

      id = R.id.graph_bar_view_text_date_week_day;
      TextView graphBarViewTextDateWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (graphBarViewTextDateWeekDay == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups pass; any other root type throws
      // ClassCastException.
      return new GraphBarViewDateBinding((LinearLayout) rootView, graphBarViewTextDateDay,
          graphBarViewTextDateWeekDay);
    }
    // The int id is resolved to its resource name through the root's Resources for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
