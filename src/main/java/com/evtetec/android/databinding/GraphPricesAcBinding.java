/*
 * Binds the price-graph screen layout. inflate builds the tree from graph_prices_ac, and bind
 * resolves twelve child views by id into final public fields, with the LinearLayout root kept
 * private behind getRoot. Lookups run in a fixed order and stop at the first absent view, so an
 * instance exists only when all twelve were found. Callers read the fields directly instead of
 * searching the tree themselves.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextFormatting;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class GraphPricesAcBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button graphPricesAcButtonSearch;

  @NonNull
  public final EditTextFormatting graphPricesAcEdittextPriceFilter;

  @NonNull
  public final EmptyView graphPricesAcEmptyView;

  @NonNull
  public final RelativeLayout graphPricesAcFooterSearch;

  @NonNull
  public final TextView graphPricesAcLabelCurrency;

  @NonNull
  public final LinearLayout graphPricesAcLinearContainerForGraphs;

  @NonNull
  public final ScrollView graphPricesAcScrollForGraphs;

  @NonNull
  public final Spinner graphPricesAcSpinnerDirections;

  @NonNull
  public final Spinner graphPricesAcSpinnerTravelClass;

  @NonNull
  public final TextView graphPricesAcTextNewSearchDate;

  @NonNull
  public final TextView graphPricesAcTextNewSearchPrice;

  @NonNull
  public final PseudoToolBar graphPricesAcToolbar;

  /**
   * Private: instances come only from bind, which passes views it has already found.
   */
  private GraphPricesAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button graphPricesAcButtonSearch,
      @NonNull EditTextFormatting graphPricesAcEdittextPriceFilter,
      @NonNull EmptyView graphPricesAcEmptyView,
      @NonNull RelativeLayout graphPricesAcFooterSearch,
      @NonNull TextView graphPricesAcLabelCurrency,
      @NonNull LinearLayout graphPricesAcLinearContainerForGraphs,
      @NonNull ScrollView graphPricesAcScrollForGraphs,
      @NonNull Spinner graphPricesAcSpinnerDirections,
      @NonNull Spinner graphPricesAcSpinnerTravelClass,
      @NonNull TextView graphPricesAcTextNewSearchDate,
      @NonNull TextView graphPricesAcTextNewSearchPrice,
      @NonNull PseudoToolBar graphPricesAcToolbar) {
    this.rootView = rootView;
    this.graphPricesAcButtonSearch = graphPricesAcButtonSearch;
    this.graphPricesAcEdittextPriceFilter = graphPricesAcEdittextPriceFilter;
    this.graphPricesAcEmptyView = graphPricesAcEmptyView;
    this.graphPricesAcFooterSearch = graphPricesAcFooterSearch;
    this.graphPricesAcLabelCurrency = graphPricesAcLabelCurrency;
    this.graphPricesAcLinearContainerForGraphs = graphPricesAcLinearContainerForGraphs;
    this.graphPricesAcScrollForGraphs = graphPricesAcScrollForGraphs;
    this.graphPricesAcSpinnerDirections = graphPricesAcSpinnerDirections;
    this.graphPricesAcSpinnerTravelClass = graphPricesAcSpinnerTravelClass;
    this.graphPricesAcTextNewSearchDate = graphPricesAcTextNewSearchDate;
    this.graphPricesAcTextNewSearchPrice = graphPricesAcTextNewSearchPrice;
    this.graphPricesAcToolbar = graphPricesAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphPricesAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphPricesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose. parent, when given, only lets the inflater build
    // layout params for the root, and the explicit addView below does the attaching, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.graph_prices_ac, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent with true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphPricesAcBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below instead of returning,
    // so all twelve checks share one throw.
    missingId: {
      id = R.id.graph_prices_ac_button_search;
      // Searches the descendants of rootView. The result is cast to the declared type at
      // assignment, so a view with this id but another class fails with ClassCastException rather
      // than giving null.
      Button graphPricesAcButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcButtonSearch == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_edittext_price_filter;
      EditTextFormatting graphPricesAcEdittextPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcEdittextPriceFilter == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_empty_view;
      EmptyView graphPricesAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcEmptyView == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_footer_search;
      RelativeLayout graphPricesAcFooterSearch = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcFooterSearch == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_label_currency;
      TextView graphPricesAcLabelCurrency = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcLabelCurrency == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_linear_container_for_graphs;
      LinearLayout graphPricesAcLinearContainerForGraphs = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcLinearContainerForGraphs == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_scroll_for_graphs;
      ScrollView graphPricesAcScrollForGraphs = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcScrollForGraphs == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_spinner_directions;
      Spinner graphPricesAcSpinnerDirections = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcSpinnerDirections == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_spinner_travel_class;
      Spinner graphPricesAcSpinnerTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcSpinnerTravelClass == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_text_new_search_date;
      TextView graphPricesAcTextNewSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcTextNewSearchDate == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_text_new_search_price;
      TextView graphPricesAcTextNewSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcTextNewSearchPrice == null) {
        break missingId;
      }

      id = R.id.graph_prices_ac_toolbar;
      PseudoToolBar graphPricesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesAcToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. rootView must itself be a LinearLayout or
      // the cast throws.
      return new GraphPricesAcBinding((LinearLayout) rootView, graphPricesAcButtonSearch,
          graphPricesAcEdittextPriceFilter, graphPricesAcEmptyView, graphPricesAcFooterSearch,
          graphPricesAcLabelCurrency, graphPricesAcLinearContainerForGraphs,
          graphPricesAcScrollForGraphs, graphPricesAcSpinnerDirections,
          graphPricesAcSpinnerTravelClass, graphPricesAcTextNewSearchDate,
          graphPricesAcTextNewSearchPrice, graphPricesAcToolbar);
    }
    // Example: if the button and edit text are found but the empty view is not, id still holds
    // graph_prices_ac_empty_view. getResourceName then gives its package:type/entry name, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
