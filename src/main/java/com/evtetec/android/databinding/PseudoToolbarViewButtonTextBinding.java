/*
 * Binds the toolbar text-button layout, a FrameLayout root holding one Button. A view is either
 * inflated by one of the inflate overloads or supplied by the caller to bind. bind resolves the
 * Button by id and keeps it with the root in an immutable holder, so lookup and failure handling
 * live in one place.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PseudoToolbarViewButtonTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button pseudoToolbarViewButtonTextBtn;

  private PseudoToolbarViewButtonTextBinding(@NonNull FrameLayout rootView,
      @NonNull Button pseudoToolbarViewButtonTextBtn) {
    this.rootView = rootView;
    this.pseudoToolbarViewButtonTextBtn = pseudoToolbarViewButtonTextBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PseudoToolbarViewButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PseudoToolbarViewButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root of this layout is what
    // reaches bind. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.pseudo_toolbar_view_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PseudoToolbarViewButtonTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view jumps past the constructor to the throw, carrying its id in id.
    missingId: {
      id = R.id.pseudo_toolbar_view_button_text_btn;
      // The lookup searches only below the root, so the Button must be a descendant of the root
      // and cannot be the root itself.
      Button pseudoToolbarViewButtonTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewButtonTextBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new PseudoToolbarViewButtonTextBinding((FrameLayout) rootView,
          pseudoToolbarViewButtonTextBtn);
    }
    // For example, a missing button gives "Missing required view with ID:
    // <package>:id/pseudo_toolbar_view_button_text_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
