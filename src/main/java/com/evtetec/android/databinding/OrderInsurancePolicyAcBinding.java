/*
 * Binds the insurance policy screen layout. inflate creates the root, and bind checks six required
 * children before the private constructor stores them: the toolbar, two buttons, their
 * LinearLayout container, an EmptyView and a TermsWebView. Because every check runs before
 * construction, a caller holding an instance can use each field without a null test. Failures
 * carry the resource name of the first id not found.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.TermsWebView;

public final class OrderInsurancePolicyAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PseudoToolBar orderInsurancePolicyAcActionbar;

  @NonNull
  public final Button orderInsurancePolicyAcButtonDetailsPdf;

  @NonNull
  public final Button orderInsurancePolicyAcButtonTerms;

  /**
   * The container and the two buttons are looked up separately, so the container and each button
   * must carry their own ids in the layout.
   */
  @NonNull
  public final LinearLayout orderInsurancePolicyAcContainerButton;

  @NonNull
  public final EmptyView orderInsurancePolicyAcEmptyView;

  /**
   * Declared as TermsWebView, so the view under this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TermsWebView orderInsurancePolicyAcWebview;

  private OrderInsurancePolicyAcBinding(@NonNull LinearLayout rootView,
      @NonNull PseudoToolBar orderInsurancePolicyAcActionbar,
      @NonNull Button orderInsurancePolicyAcButtonDetailsPdf,
      @NonNull Button orderInsurancePolicyAcButtonTerms,
      @NonNull LinearLayout orderInsurancePolicyAcContainerButton,
      @NonNull EmptyView orderInsurancePolicyAcEmptyView,
      @NonNull TermsWebView orderInsurancePolicyAcWebview) {
    this.rootView = rootView;
    this.orderInsurancePolicyAcActionbar = orderInsurancePolicyAcActionbar;
    this.orderInsurancePolicyAcButtonDetailsPdf = orderInsurancePolicyAcButtonDetailsPdf;
    this.orderInsurancePolicyAcButtonTerms = orderInsurancePolicyAcButtonTerms;
    this.orderInsurancePolicyAcContainerButton = orderInsurancePolicyAcContainerButton;
    this.orderInsurancePolicyAcEmptyView = orderInsurancePolicyAcEmptyView;
    this.orderInsurancePolicyAcWebview = orderInsurancePolicyAcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInsurancePolicyAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInsurancePolicyAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but passing false takes layout params from the parent while
    // deferring attachment to addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.order_insurance_policy_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInsurancePolicyAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow field order, toolbar first and web view last. If only the empty view id is
      // absent, id holds the empty view id when the block is left.
      id = R.id.order_insurance_policy_ac_actionbar;
      PseudoToolBar orderInsurancePolicyAcActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyAcActionbar == null) {
        break missingId;
      }

      id = R.id.order_insurance_policy_ac_button_details_pdf;
      Button orderInsurancePolicyAcButtonDetailsPdf = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyAcButtonDetailsPdf == null) {
        break missingId;
      }

      id = R.id.order_insurance_policy_ac_button_terms;
      Button orderInsurancePolicyAcButtonTerms = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyAcButtonTerms == null) {
        break missingId;
      }

      id = R.id.order_insurance_policy_ac_container_button;
      LinearLayout orderInsurancePolicyAcContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyAcContainerButton == null) {
        break missingId;
      }

      id = R.id.order_insurance_policy_ac_empty_view;
      EmptyView orderInsurancePolicyAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyAcEmptyView == null) {
        break missingId;
      }

      id = R.id.order_insurance_policy_ac_webview;
      TermsWebView orderInsurancePolicyAcWebview = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyAcWebview == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new OrderInsurancePolicyAcBinding((LinearLayout) rootView,
          orderInsurancePolicyAcActionbar, orderInsurancePolicyAcButtonDetailsPdf,
          orderInsurancePolicyAcButtonTerms, orderInsurancePolicyAcContainerButton,
          orderInsurancePolicyAcEmptyView, orderInsurancePolicyAcWebview);
    }
    // The numeric id is turned into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
