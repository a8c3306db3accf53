/*
 * Binds a fragment layout whose ConstraintLayout root holds two buttons, an ImageView, a
 * LinearLayout, a PseudoToolBar and a title TextView. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves all six views by id in a fixed order and builds an
 * immutable holder exposing them as public fields. If any of the six views is absent, no holder is
 * built and the first missing id is reported.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class RegulaWelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelRegula;

  @NonNull
  public final Button btnTryRegula;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the custom PseudoToolBar, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final PseudoToolBar regulaWelcomeToolbar;

  @NonNull
  public final TextView tvRegulaTitle;

  private RegulaWelcomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelRegula, @NonNull Button btnTryRegula, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull PseudoToolBar regulaWelcomeToolbar,
      @NonNull TextView tvRegulaTitle) {
    this.rootView = rootView;
    this.btnCancelRegula = btnCancelRegula;
    this.btnTryRegula = btnTryRegula;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.regulaWelcomeToolbar = regulaWelcomeToolbar;
    this.tvRegulaTitle = tvRegulaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulaWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, which suits callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulaWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach forced to false returns this layout's root with
    // layout params from the parent. Attaching is manual, and a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.regula_welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulaWelcomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that view's id.
    // For example, if the image and the title are both missing, only the image's id is named,
    // because its check comes earlier.
    missingId: {
      id = R.id.btnCancelRegula;
      // findChildViewById searches below the root, so none of these views can be the root itself.
      Button btnCancelRegula = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRegula == null) {
        break missingId;
      }

      id = R.id.btnTryRegula;
      Button btnTryRegula = ViewBindings.findChildViewById(rootView, id);
      if (btnTryRegula == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.regulaWelcomeToolbar;
      // The result is assigned to a PseudoToolBar variable, so a view of another type under this
      // id throws ClassCastException rather than returning null.
      PseudoToolBar regulaWelcomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (regulaWelcomeToolbar == null) {
        break missingId;
      }

      id = R.id.tvRegulaTitle;
      TextView tvRegulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulaTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RegulaWelcomeFragmentBinding((ConstraintLayout) rootView, btnCancelRegula,
          btnTryRegula, imageView, linearLayout, regulaWelcomeToolbar, tvRegulaTitle);
    }
    // Converts the failing id to a name such as <package>:id/tvRegulaTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
