/*
 * Binds a chat row with a LinearLayout root, exposing a color-state text view, a RelativeLayout
 * and three text views. Either inflate overload produces the view tree and passes it to bind,
 * which resolves all five children before constructing, so no field is ever null. A missing child
 * makes bind throw rather than return a partial binding.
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
import com.evtetec.android.common.views.TextViewWithColorStates;

public final class FlightsOrderAcListItemExistedChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextViewWithColorStates, so the layout must declare that class for this id.
   */
  @NonNull
  public final TextViewWithColorStates flightsOrderAcListItemExistedChatBtnChat;

  @NonNull
  public final TextView flightsOrderAcListItemExistedChatLabelNeedAnswer;

  @NonNull
  public final TextView flightsOrderAcListItemExistedChatLabelType;

  /**
   * Bound as a RelativeLayout, so the layout must use that container class for this id.
   */
  @NonNull
  public final RelativeLayout flightsOrderAcListItemExistedChatRelativeRight;

  @NonNull
  public final TextView flightsOrderAcListItemExistedChatTextStatus;

  private FlightsOrderAcListItemExistedChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewWithColorStates flightsOrderAcListItemExistedChatBtnChat,
      @NonNull TextView flightsOrderAcListItemExistedChatLabelNeedAnswer,
      @NonNull TextView flightsOrderAcListItemExistedChatLabelType,
      @NonNull RelativeLayout flightsOrderAcListItemExistedChatRelativeRight,
      @NonNull TextView flightsOrderAcListItemExistedChatTextStatus) {
    this.rootView = rootView;
    this.flightsOrderAcListItemExistedChatBtnChat = flightsOrderAcListItemExistedChatBtnChat;
    this.flightsOrderAcListItemExistedChatLabelNeedAnswer = flightsOrderAcListItemExistedChatLabelNeedAnswer;
    this.flightsOrderAcListItemExistedChatLabelType = flightsOrderAcListItemExistedChatLabelType;
    this.flightsOrderAcListItemExistedChatRelativeRight = flightsOrderAcListItemExistedChatRelativeRight;
    this.flightsOrderAcListItemExistedChatTextStatus = flightsOrderAcListItemExistedChatTextStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemExistedChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemExistedChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is the explicit addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_existed_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemExistedChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view in field
    // order. For example, if the type label is missing, the relative container and status text are
    // never searched and the type label's id is reported.
    missingId: {
      id = R.id.flights_order_ac_list_item_existed_chat_btn_chat;
      // findChildViewById is generic and takes its type from this variable, so a view of another
      // class under this id fails with ClassCastException here rather than producing null.
      TextViewWithColorStates flightsOrderAcListItemExistedChatBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExistedChatBtnChat == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_existed_chat_label_need_answer;
      TextView flightsOrderAcListItemExistedChatLabelNeedAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExistedChatLabelNeedAnswer == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_existed_chat_label_type;
      TextView flightsOrderAcListItemExistedChatLabelType = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExistedChatLabelType == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_existed_chat_relative_right;
      RelativeLayout flightsOrderAcListItemExistedChatRelativeRight = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExistedChatRelativeRight == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_existed_chat_text_status;
      TextView flightsOrderAcListItemExistedChatTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExistedChatTextStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new FlightsOrderAcListItemExistedChatBinding((LinearLayout) rootView,
          flightsOrderAcListItemExistedChatBtnChat,
          flightsOrderAcListItemExistedChatLabelNeedAnswer,
          flightsOrderAcListItemExistedChatLabelType,
          flightsOrderAcListItemExistedChatRelativeRight,
          flightsOrderAcListItemExistedChatTextStatus);
    }
    // Turns the failing id into its "package:type/entry" resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
