/*
 * Binds the activity_order_list layout, a ScrollView root holding order list controls. These are
 * status buttons (archived, canceled, current), sort buttons, a search EditText with a clear
 * button, state and order texts, and two ConstraintLayout Barriers. inflate creates the tree and
 * hands it to bind. bind looks up all twelve children in alphabetical field order and builds the
 * immutable holder only when every lookup succeeds. The first missing view ends the search, and
 * bind throws a NullPointerException that names it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button archived;

  /**
   * Barrier is a ConstraintLayout helper that lines up views in the layout. It is still a required
   * view here, and bind fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button canceled;

  @NonNull
  public final Button clearSearch;

  @NonNull
  public final Button current;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final TextView orders;

  @NonNull
  public final EditText search;

  @NonNull
  public final Barrier sortBarrier;

  @NonNull
  public final Button sortByFirstDate;

  @NonNull
  public final Button sortByOrderCreated;

  @NonNull
  public final TextView sortState;

  private ActivityOrderListBinding(@NonNull ScrollView rootView, @NonNull Button archived,
      @NonNull Barrier barrier, @NonNull Button canceled, @NonNull Button clearSearch,
      @NonNull Button current, @NonNull TextView currentState, @NonNull TextView orders,
      @NonNull EditText search, @NonNull Barrier sortBarrier, @NonNull Button sortByFirstDate,
      @NonNull Button sortByOrderCreated, @NonNull TextView sortState) {
    this.rootView = rootView;
    this.archived = archived;
    this.barrier = barrier;
    this.canceled = canceled;
    this.clearSearch = clearSearch;
    this.current = current;
    this.currentState = currentState;
    this.orders = orders;
    this.search = search;
    this.sortBarrier = sortBarrier;
    this.sortByFirstDate = sortByFirstDate;
    this.sortByOrderCreated = sortByOrderCreated;
    this.sortState = sortState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the result is the ScrollView root itself. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    // If attachToParent is true and parent is null, addView throws, so callers attaching must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching. A break therefore leaves id at the view that was
    // not found. With search and sortState both absent, the message names search, because its
    // check comes first.
    missingId: {
      id = R.id.archived;
      Button archived = ViewBindings.findChildViewById(rootView, id);
      if (archived == null) {
        break missingId;
      }

      // Barriers are found by id like ordinary views, so a layout change that drops one makes bind
      // throw, just as a missing button does.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.canceled;
      Button canceled = ViewBindings.findChildViewById(rootView, id);
      if (canceled == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      Button clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.current;
      Button current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.currentState;
      TextView currentState = ViewBindings.findChildViewById(rootView, id);
      if (currentState == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      // The lookup is typed through the local variable. A view with this id that is not an
      // EditText would fail with ClassCastException rather than the missing-view error.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sortBarrier;
      Barrier sortBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sortBarrier == null) {
        break missingId;
      }

      id = R.id.sortByFirstDate;
      Button sortByFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (sortByFirstDate == null) {
        break missingId;
      }

      id = R.id.sortByOrderCreated;
      Button sortByOrderCreated = ViewBindings.findChildViewById(rootView, id);
      if (sortByOrderCreated == null) {
        break missingId;
      }

      id = R.id.sortState;
      TextView sortState = ViewBindings.findChildViewById(rootView, id);
      if (sortState == null) {
        break missingId;
      }

      // The root cast requires a ScrollView. Reaching this line means all twelve lookups returned
      // non-null views.
      return new ActivityOrderListBinding((ScrollView) rootView, archived, barrier, canceled,
          clearSearch, current, currentState, orders, search, sortBarrier, sortByFirstDate,
          sortByOrderCreated, sortState);
    }
    // The numeric id is turned into its full resource name so that the error text identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
