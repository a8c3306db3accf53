/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than under
 * a root of their own. inflate adds the layout's children to parent and then bind searches that
 * parent for nine views. The binding's root is therefore the parent itself, and getRoot returns it
 * typed only as View. As in the other bindings, bind throws with the resource name of the first
 * view it cannot find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class GraphViewBinding implements ViewBinding {
  /**
   * Typed View because it is whatever container the caller passed, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView graphViewIconArrowLeft;

  @NonNull
  public final ImageView graphViewIconArrowRight;

  @NonNull
  public final RecyclerView graphViewRecyclerView;

  @NonNull
  public final Space graphViewSpaceExtraForSingleMode;

  @NonNull
  public final TextView graphViewTextDirection;

  @NonNull
  public final TextView graphViewTextDirectionAndWarning;

  @NonNull
  public final TextView graphViewTextMonth;

  @NonNull
  public final TextView graphViewTextPriceForBar;

  @NonNull
  public final TextView graphViewTextWarning;

  private GraphViewBinding(@NonNull View rootView, @NonNull ImageView graphViewIconArrowLeft,
      @NonNull ImageView graphViewIconArrowRight, @NonNull RecyclerView graphViewRecyclerView,
      @NonNull Space graphViewSpaceExtraForSingleMode, @NonNull TextView graphViewTextDirection,
      @NonNull TextView graphViewTextDirectionAndWarning, @NonNull TextView graphViewTextMonth,
      @NonNull TextView graphViewTextPriceForBar, @NonNull TextView graphViewTextWarning) {
    this.rootView = rootView;
    this.graphViewIconArrowLeft = graphViewIconArrowLeft;
    this.graphViewIconArrowRight = graphViewIconArrowRight;
    this.graphViewRecyclerView = graphViewRecyclerView;
    this.graphViewSpaceExtraForSingleMode = graphViewSpaceExtraForSingleMode;
    this.graphViewTextDirection = graphViewTextDirection;
    this.graphViewTextDirectionAndWarning = graphViewTextDirectionAndWarning;
    this.graphViewTextMonth = graphViewTextMonth;
    this.graphViewTextPriceForBar = graphViewTextPriceForBar;
    this.graphViewTextWarning = graphViewTextWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time. A null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. The layout's views
    // become children of parent, and the returned view is not used.
    inflater.inflate(R.layout.graph_view, parent);
    // Binds against parent, so lookups cover every child of parent, including any views it held
    // before this inflate.
    return bind(parent);
  }

  @NonNull
  public static GraphViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graph_view_icon_arrow_left;
      ImageView graphViewIconArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (graphViewIconArrowLeft == null) {
        break missingId;
      }

      id = R.id.graph_view_icon_arrow_right;
      ImageView graphViewIconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (graphViewIconArrowRight == null) {
        break missingId;
      }

      id = R.id.graph_view_recycler_view;
      RecyclerView graphViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (graphViewRecyclerView == null) {
        break missingId;
      }

      // The Space is looked up and required like the other views, so the layout must contain it
      // even though it draws nothing.
      id = R.id.graph_view_space_extra_for_single_mode;
      Space graphViewSpaceExtraForSingleMode = ViewBindings.findChildViewById(rootView, id);
      if (graphViewSpaceExtraForSingleMode == null) {
        break missingId;
      }

      id = R.id.graph_view_text_direction;
      TextView graphViewTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (graphViewTextDirection == null) {
        break missingId;
      }

      id = R.id.graph_view_text_direction_and_warning;
      TextView graphViewTextDirectionAndWarning = ViewBindings.findChildViewById(rootView, id);
      if (graphViewTextDirectionAndWarning == null) {
        break missingId;
      }

      id = R.id.graph_view_text_month;
      TextView graphViewTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (graphViewTextMonth == null) {
        break missingId;
      }

      id = R.id.graph_view_text_price_for_bar;
      TextView graphViewTextPriceForBar = ViewBindings.findChildViewById(rootView, id);
      if (graphViewTextPriceForBar == null) {
        break missingId;
      }

      id = R.id.graph_view_text_warning;
      TextView graphViewTextWarning = ViewBindings.findChildViewById(rootView, id);
      if (graphViewTextWarning == null) {
        break missingId;
      }

      // rootView is passed uncast, since here it is the caller's container and may be any View
      // subclass.
      return new GraphViewBinding(rootView, graphViewIconArrowLeft, graphViewIconArrowRight,
          graphViewRecyclerView, graphViewSpaceExtraForSingleMode, graphViewTextDirection,
          graphViewTextDirectionAndWarning, graphViewTextMonth, graphViewTextPriceForBar,
          graphViewTextWarning);
    }
    // Reached only after a break. With parent as rootView, the resources come from the parent's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
