/*
 * Wraps the fare_rules_fr_list_item layout and gives callers typed references to its six
 * TextViews, so they don't repeat findViewById calls. The inflate overloads build the view tree
 * and then hand it to bind, or a caller can run bind on a view that was inflated elsewhere. bind
 * looks up each child by resource ID in a fixed order. It either returns a binding with every
 * field set or throws, so a returned instance never holds a null view.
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

public final class FareRulesFrListItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose LinearLayout return type lets callers use layout
   * methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fareRulesFrListItemChangeButtonRules;

  @NonNull
  public final TextView fareRulesFrListItemChangeTextAfterDeparture;

  @NonNull
  public final TextView fareRulesFrListItemChangeTextBeforeDeparture;

  @NonNull
  public final TextView fareRulesFrListItemRefundTextAfterDeparture;

  @NonNull
  public final TextView fareRulesFrListItemRefundTextBeforeDeparture;

  @NonNull
  public final TextView fareRulesFrListItemTextRoute;

  private FareRulesFrListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fareRulesFrListItemChangeButtonRules,
      @NonNull TextView fareRulesFrListItemChangeTextAfterDeparture,
      @NonNull TextView fareRulesFrListItemChangeTextBeforeDeparture,
      @NonNull TextView fareRulesFrListItemRefundTextAfterDeparture,
      @NonNull TextView fareRulesFrListItemRefundTextBeforeDeparture,
      @NonNull TextView fareRulesFrListItemTextRoute) {
    this.rootView = rootView;
    this.fareRulesFrListItemChangeButtonRules = fareRulesFrListItemChangeButtonRules;
    this.fareRulesFrListItemChangeTextAfterDeparture = fareRulesFrListItemChangeTextAfterDeparture;
    this.fareRulesFrListItemChangeTextBeforeDeparture = fareRulesFrListItemChangeTextBeforeDeparture;
    this.fareRulesFrListItemRefundTextAfterDeparture = fareRulesFrListItemRefundTextAfterDeparture;
    this.fareRulesFrListItemRefundTextBeforeDeparture = fareRulesFrListItemRefundTextBeforeDeparture;
    this.fareRulesFrListItemTextRoute = fareRulesFrListItemTextRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareRulesFrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesFrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated layout root instead of the
    // parent. A given parent still supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fare_rules_fr_list_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesFrListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only reaching its
    // end returns a binding.
    missingId: {
      id = R.id.fare_rules_fr_list_item_change_button_rules;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      TextView fareRulesFrListItemChangeButtonRules = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrListItemChangeButtonRules == null) {
        break missingId;
      }

      id = R.id.fare_rules_fr_list_item_change_text_after_departure;
      TextView fareRulesFrListItemChangeTextAfterDeparture = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrListItemChangeTextAfterDeparture == null) {
        break missingId;
      }

      id = R.id.fare_rules_fr_list_item_change_text_before_departure;
      TextView fareRulesFrListItemChangeTextBeforeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrListItemChangeTextBeforeDeparture == null) {
        break missingId;
      }

      id = R.id.fare_rules_fr_list_item_refund_text_after_departure;
      TextView fareRulesFrListItemRefundTextAfterDeparture = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrListItemRefundTextAfterDeparture == null) {
        break missingId;
      }

      id = R.id.fare_rules_fr_list_item_refund_text_before_departure;
      TextView fareRulesFrListItemRefundTextBeforeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrListItemRefundTextBeforeDeparture == null) {
        break missingId;
      }

      id = R.id.fare_rules_fr_list_item_text_route;
      TextView fareRulesFrListItemTextRoute = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrListItemTextRoute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FareRulesFrListItemBinding((LinearLayout) rootView,
          fareRulesFrListItemChangeButtonRules, fareRulesFrListItemChangeTextAfterDeparture,
          fareRulesFrListItemChangeTextBeforeDeparture, fareRulesFrListItemRefundTextAfterDeparture,
          fareRulesFrListItemRefundTextBeforeDeparture, fareRulesFrListItemTextRoute);
    }
    // For example, if only the route text is absent, the five earlier lookups succeed and id ends
    // as R.id.fare_rules_fr_list_item_text_route. The message then gives that name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
