/*
 * Binds the payment_card_fr layout: a CoordinatorLayout root holding a FloatingActionButton, an
 * EmptyView, a ListView and a PseudoToolBar. Both inflate overloads build the tree and route its
 * root through bind. bind resolves the four children in order and either constructs the binding or
 * throws, naming the first id it could not find. The binding keeps only final references, so it
 * reflects the views present when bind ran.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PaymentCardFrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton paymentCardFrBtnAdd;

  @NonNull
  public final EmptyView paymentCardFrEmptyView;

  @NonNull
  public final ListView paymentCardFrList;

  @NonNull
  public final PseudoToolBar paymentCardFrToolbar;

  private PaymentCardFrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton paymentCardFrBtnAdd,
      @NonNull EmptyView paymentCardFrEmptyView, @NonNull ListView paymentCardFrList,
      @NonNull PseudoToolBar paymentCardFrToolbar) {
    this.rootView = rootView;
    this.paymentCardFrBtnAdd = paymentCardFrBtnAdd;
    this.paymentCardFrEmptyView = paymentCardFrEmptyView;
    this.paymentCardFrList = paymentCardFrList;
    this.paymentCardFrToolbar = paymentCardFrToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardFrBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching happens separately, so the
    // returned view is the CoordinatorLayout itself, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.payment_card_fr, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardFrBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: add button, empty view, list, toolbar. The first null breaks out with id
    // left at that resource.
    missingId: {
      id = R.id.payment_card_fr_btn_add;
      FloatingActionButton paymentCardFrBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFrBtnAdd == null) {
        break missingId;
      }

      id = R.id.payment_card_fr_empty_view;
      EmptyView paymentCardFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFrEmptyView == null) {
        break missingId;
      }

      id = R.id.payment_card_fr_list;
      // The typed local means a view of another class under this id throws ClassCastException on
      // assignment instead of being treated as missing.
      ListView paymentCardFrList = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFrList == null) {
        break missingId;
      }

      id = R.id.payment_card_fr_toolbar;
      PseudoToolBar paymentCardFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFrToolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a different root type throws ClassCastException
      // here.
      return new PaymentCardFrBinding((CoordinatorLayout) rootView, paymentCardFrBtnAdd,
          paymentCardFrEmptyView, paymentCardFrList, paymentCardFrToolbar);
    }
    // Only reachable through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
