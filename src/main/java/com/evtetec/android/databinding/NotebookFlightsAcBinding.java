/*
 * Binds a LinearLayout-rooted screen to typed fields: a RecyclerView, a passenger-count TextView
 * and a PseudoToolBar. Callers either use one of the inflate forms or call bind on an existing
 * view. Every inflate path ends in bind, which looks up the three children and only then casts the
 * root and builds the binding. All fields are final, so a binding stays tied to one hierarchy.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class NotebookFlightsAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view itself is held here. No adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView notebookFlightsAcRecyclerView;

  @NonNull
  public final TextView notebookFlightsAcTextPassengerCount;

  @NonNull
  public final PseudoToolBar notebookFlightsAcToolbar;

  private NotebookFlightsAcBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notebookFlightsAcRecyclerView,
      @NonNull TextView notebookFlightsAcTextPassengerCount,
      @NonNull PseudoToolBar notebookFlightsAcToolbar) {
    this.rootView = rootView;
    this.notebookFlightsAcRecyclerView = notebookFlightsAcRecyclerView;
    this.notebookFlightsAcTextPassengerCount = notebookFlightsAcTextPassengerCount;
    this.notebookFlightsAcToolbar = notebookFlightsAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotebookFlightsAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotebookFlightsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notebook_flights_ac, parent, false);
    // The view is attached only when asked. addView is called on parent, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotebookFlightsAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, with
      // both the recycler view and the toolbar absent, the message names
      // notebook_flights_ac_recycler_view.
      id = R.id.notebook_flights_ac_recycler_view;
      RecyclerView notebookFlightsAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notebookFlightsAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.notebook_flights_ac_text_passenger_count;
      TextView notebookFlightsAcTextPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (notebookFlightsAcTextPassengerCount == null) {
        break missingId;
      }

      id = R.id.notebook_flights_ac_toolbar;
      PseudoToolBar notebookFlightsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notebookFlightsAcToolbar == null) {
        break missingId;
      }

      // The cast is checked here, after the lookups. A root that is not a LinearLayout throws
      // ClassCastException only when all three children exist.
      return new NotebookFlightsAcBinding((LinearLayout) rootView, notebookFlightsAcRecyclerView,
          notebookFlightsAcTextPassengerCount, notebookFlightsAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
