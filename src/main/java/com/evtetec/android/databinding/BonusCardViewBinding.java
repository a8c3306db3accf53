/*
 * Binds the bonus_card_view layout differently from a self-contained layout: inflate requires a
 * parent, inflates the layout directly into it, and binds with that parent as the root. The
 * binding therefore holds the caller's parent as its root plus five children looked up among its
 * descendants: a divider View, an EditTextWithTitle, two TextViews and a Spinner. There is no
 * inflate without a parent. bind checks the children in order and throws a NullPointerException
 * naming the first ID that is not found.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class BonusCardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind keeps whatever root it is given without casting; after
   * inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bonusCardViewDividerTop;

  @NonNull
  public final EditTextWithTitle bonusCardViewEditNumber;

  @NonNull
  public final TextView bonusCardViewLabelAirline;

  @NonNull
  public final Spinner bonusCardViewSpinnerAirline;

  @NonNull
  public final TextView bonusCardViewTextViewDelete;

  /**
   * Private; bind provides every argument only after all five lookups succeed.
   */
  private BonusCardViewBinding(@NonNull View rootView, @NonNull View bonusCardViewDividerTop,
      @NonNull EditTextWithTitle bonusCardViewEditNumber,
      @NonNull TextView bonusCardViewLabelAirline, @NonNull Spinner bonusCardViewSpinnerAirline,
      @NonNull TextView bonusCardViewTextViewDelete) {
    this.rootView = rootView;
    this.bonusCardViewDividerTop = bonusCardViewDividerTop;
    this.bonusCardViewEditNumber = bonusCardViewEditNumber;
    this.bonusCardViewLabelAirline = bonusCardViewLabelAirline;
    this.bonusCardViewSpinnerAirline = bonusCardViewSpinnerAirline;
    this.bonusCardViewTextViewDelete = bonusCardViewTextViewDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the views are added straight into it and the binding then
    // uses it as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, since parent is non-null, and
    // returns parent, so the result is not needed.
    inflater.inflate(R.layout.bonus_card_view, parent);
    // Binding the parent means the lookups search everything the parent contains, not only the
    // views just added by this call.
    return bind(parent);
  }

  @NonNull
  public static BonusCardViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that was not found.
    int id;
    // Lookups run in declaration order and the first absent view exits the block. With both the
    // divider and the spinner missing, the message names bonus_card_view_divider_top.
    missingId: {
      id = R.id.bonus_card_view_divider_top;
      View bonusCardViewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardViewDividerTop == null) {
        break missingId;
      }

      id = R.id.bonus_card_view_edit_number;
      // The generic lookup result is cast to EditTextWithTitle at this assignment; a different
      // view class with this ID throws ClassCastException.
      EditTextWithTitle bonusCardViewEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardViewEditNumber == null) {
        break missingId;
      }

      id = R.id.bonus_card_view_label_airline;
      TextView bonusCardViewLabelAirline = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardViewLabelAirline == null) {
        break missingId;
      }

      id = R.id.bonus_card_view_spinner_airline;
      Spinner bonusCardViewSpinnerAirline = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardViewSpinnerAirline == null) {
        break missingId;
      }

      id = R.id.bonus_card_view_text_view_delete;
      TextView bonusCardViewTextViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardViewTextViewDelete == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains all five IDs can be bound.
      return new BonusCardViewBinding(rootView, bonusCardViewDividerTop, bonusCardViewEditNumber,
          bonusCardViewLabelAirline, bonusCardViewSpinnerAirline, bonusCardViewTextViewDelete);
    }
    // Translates the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
