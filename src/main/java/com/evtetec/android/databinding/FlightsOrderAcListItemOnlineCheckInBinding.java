/*
 * Binds an online check-in list row whose root is a FrameLayout, exposing a color-state receipt
 * icon, a checkbox, three labels and a color-state name text. Both inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind resolves all six children by id
 * before calling the private constructor, so a returned binding has every field set. If any child
 * is missing, bind throws rather than returning a partial binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.common.views.TextViewWithColorStates;

public final class FlightsOrderAcListItemOnlineCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageViewWithColorStates, so the layout must declare that class for this id or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final ImageViewWithColorStates flightsOrderAcListItemCheckinIconReceipt;

  @NonNull
  public final CheckBox flightsOrderAcListItemOnlineCheckInCheckbox;

  @NonNull
  public final TextView flightsOrderAcListItemOnlineCheckInLabelRefund;

  @NonNull
  public final TextView flightsOrderAcListItemOnlineCheckInLabelRefunding;

  @NonNull
  public final TextView flightsOrderAcListItemOnlineCheckInLabelRegistred;

  /**
   * Typed as TextViewWithColorStates, so the view under this id must be of that class.
   */
  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemOnlineCheckInTextName;

  private FlightsOrderAcListItemOnlineCheckInBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithColorStates flightsOrderAcListItemCheckinIconReceipt,
      @NonNull CheckBox flightsOrderAcListItemOnlineCheckInCheckbox,
      @NonNull TextView flightsOrderAcListItemOnlineCheckInLabelRefund,
      @NonNull TextView flightsOrderAcListItemOnlineCheckInLabelRefunding,
      @NonNull TextView flightsOrderAcListItemOnlineCheckInLabelRegistred,
      @NonNull TextViewWithColorStates flightsOrderAcListItemOnlineCheckInTextName) {
    this.rootView = rootView;
    this.flightsOrderAcListItemCheckinIconReceipt = flightsOrderAcListItemCheckinIconReceipt;
    this.flightsOrderAcListItemOnlineCheckInCheckbox = flightsOrderAcListItemOnlineCheckInCheckbox;
    this.flightsOrderAcListItemOnlineCheckInLabelRefund = flightsOrderAcListItemOnlineCheckInLabelRefund;
    this.flightsOrderAcListItemOnlineCheckInLabelRefunding = flightsOrderAcListItemOnlineCheckInLabelRefunding;
    this.flightsOrderAcListItemOnlineCheckInLabelRegistred = flightsOrderAcListItemOnlineCheckInLabelRegistred;
    this.flightsOrderAcListItemOnlineCheckInTextName = flightsOrderAcListItemOnlineCheckInTextName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is the explicit addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_online_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemOnlineCheckInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the missing view. The receipt
    // icon is checked first and the name text last, stopping at the first miss: if the checkbox
    // and the registred label are both absent, only the checkbox id is reported.
    missingId: {
      id = R.id.flights_order_ac_list_item_checkin_icon_receipt;
      // findChildViewById takes its return type from this variable, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      ImageViewWithColorStates flightsOrderAcListItemCheckinIconReceipt = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemCheckinIconReceipt == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_online_check_in_checkbox;
      CheckBox flightsOrderAcListItemOnlineCheckInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemOnlineCheckInCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_online_check_in_label_refund;
      TextView flightsOrderAcListItemOnlineCheckInLabelRefund = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemOnlineCheckInLabelRefund == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_online_check_in_label_refunding;
      TextView flightsOrderAcListItemOnlineCheckInLabelRefunding = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemOnlineCheckInLabelRefunding == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_online_check_in_label_registred;
      TextView flightsOrderAcListItemOnlineCheckInLabelRegistred = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemOnlineCheckInLabelRegistred == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_online_check_in_text_name;
      TextViewWithColorStates flightsOrderAcListItemOnlineCheckInTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemOnlineCheckInTextName == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the top
      // view is not a FrameLayout.
      return new FlightsOrderAcListItemOnlineCheckInBinding((FrameLayout) rootView,
          flightsOrderAcListItemCheckinIconReceipt, flightsOrderAcListItemOnlineCheckInCheckbox,
          flightsOrderAcListItemOnlineCheckInLabelRefund,
          flightsOrderAcListItemOnlineCheckInLabelRefunding,
          flightsOrderAcListItemOnlineCheckInLabelRegistred,
          flightsOrderAcListItemOnlineCheckInTextName);
    }
    // Converts the failing id to its "package:type/entry" resource name so the exception message
    // names the missing view, e.g.
    // "<package>:id/flights_order_ac_list_item_online_check_in_checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
