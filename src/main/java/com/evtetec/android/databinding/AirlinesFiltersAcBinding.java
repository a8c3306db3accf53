/*
 * Holds typed references to the views of the airlines_filters_ac layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and hands the
 * result to bind, or from bind on a view that is already inflated. bind looks up each required
 * child by resource ID in a fixed order and stops at the first one that is absent, then throws a
 * NullPointerException naming that ID. The button_show_tickets child is not stored as a raw view
 * but wrapped in its own nested ButtonShowTicketsBinding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class AirlinesFiltersAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PseudoToolBar airFilterAcToolbar;

  @NonNull
  public final ButtonShowTicketsBinding buttonShowTickets;

  @NonNull
  public final CheckBox cbAirlinesSelectAll;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView rvAirlines;

  @NonNull
  public final TextView searchFlightsResultAcListAll;

  /**
   * Private, so bind is the only place instances are built, and every field is therefore non-null
   * once an instance exists.
   */
  private AirlinesFiltersAcBinding(@NonNull LinearLayout rootView,
      @NonNull PseudoToolBar airFilterAcToolbar, @NonNull ButtonShowTicketsBinding buttonShowTickets,
      @NonNull CheckBox cbAirlinesSelectAll, @NonNull LinearLayout layoutSelectAll,
      @NonNull RecyclerView rvAirlines, @NonNull TextView searchFlightsResultAcListAll) {
    this.rootView = rootView;
    this.airFilterAcToolbar = airFilterAcToolbar;
    this.buttonShowTickets = buttonShowTickets;
    this.cbAirlinesSelectAll = cbAirlinesSelectAll;
    this.layoutSelectAll = layoutSelectAll;
    this.rvAirlines = rvAirlines;
    this.searchFlightsResultAcListAll = searchFlightsResultAcListAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any container
   * and the view stays detached.
   */
  @NonNull
  public static AirlinesFiltersAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirlinesFiltersAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is done by hand below. Calling
    // with attachToParent true and a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.airlines_filters_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirlinesFiltersAcBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message below reports.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, so the views are
    // checked in exactly this order. If both cbAirlinesSelectAll and rvAirlines are missing, the
    // message names cbAirlinesSelectAll because it is checked first.
    missingId: {
      id = R.id.air_filter_ac_toolbar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // its generic result is cast to the declared type at this assignment.
      PseudoToolBar airFilterAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (airFilterAcToolbar == null) {
        break missingId;
      }

      id = R.id.button_show_tickets;
      View buttonShowTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowTickets == null) {
        break missingId;
      }
      // The included layout's own required views are checked inside ButtonShowTicketsBinding.bind,
      // which can throw before the remaining lookups here run.
      ButtonShowTicketsBinding binding_buttonShowTickets = ButtonShowTicketsBinding.bind(buttonShowTickets);

      id = R.id.cbAirlinesSelectAll;
      CheckBox cbAirlinesSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAirlinesSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.rvAirlines;
      RecyclerView rvAirlines = ViewBindings.findChildViewById(rootView, id);
      if (rvAirlines == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_all;
      TextView searchFlightsResultAcListAll = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when all children are present.
      return new AirlinesFiltersAcBinding((LinearLayout) rootView, airFilterAcToolbar,
          binding_buttonShowTickets, cbAirlinesSelectAll, layoutSelectAll, rvAirlines,
          searchFlightsResultAcListAll);
    }
    // Converts the numeric ID into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
