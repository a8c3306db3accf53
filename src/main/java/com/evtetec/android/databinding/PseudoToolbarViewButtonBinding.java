/*
 * Wraps the inflated toolbar icon-button layout so callers can reach its FrameLayout root and its
 * ImageViewWithColorStates icon without repeated lookups. Both inflate overloads end in bind. bind
 * can also wrap a view inflated elsewhere: it resolves the icon by id and builds an immutable
 * holder, or throws if the icon is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class PseudoToolbarViewButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewWithColorStates pseudoToolbarViewButtonIcon;

  private PseudoToolbarViewButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithColorStates pseudoToolbarViewButtonIcon) {
    this.rootView = rootView;
    this.pseudoToolbarViewButtonIcon = pseudoToolbarViewButtonIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PseudoToolbarViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PseudoToolbarViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but forcing attach to false lets the inflater build layout params from
    // the parent, while the returned view is still the layout root and not the parent. Attaching
    // is then done by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pseudo_toolbar_view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PseudoToolbarViewButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being sought, so the
    // message below names exactly that view.
    missingId: {
      id = R.id.pseudo_toolbar_view_button_icon;
      ImageViewWithColorStates pseudoToolbarViewButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewButtonIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PseudoToolbarViewButtonBinding((FrameLayout) rootView,
          pseudoToolbarViewButtonIcon);
    }
    // getResourceName turns the int id into a readable name such as
    // <package>:id/pseudo_toolbar_view_button_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
