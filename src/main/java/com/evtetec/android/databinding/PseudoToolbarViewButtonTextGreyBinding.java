/*
 * Binds the grey text-button layout, whose root view is itself the Button, so no child lookup
 * takes place. inflate produces that view and bind casts it, storing the same object as the root
 * and as the named button field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class PseudoToolbarViewButtonTextGreyBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as rootView: getRoot and this field return the one Button.
   */
  @NonNull
  public final Button pseudoToolbarViewButtonTextBtn;

  private PseudoToolbarViewButtonTextGreyBinding(@NonNull Button rootView,
      @NonNull Button pseudoToolbarViewButtonTextBtn) {
    this.rootView = rootView;
    this.pseudoToolbarViewButtonTextBtn = pseudoToolbarViewButtonTextBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PseudoToolbarViewButtonTextGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PseudoToolbarViewButtonTextGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the Button layout params from it. Attaching is manual, so
    // the Button, not the parent, is returned.
    View root = inflater.inflate(R.layout.pseudo_toolbar_view_button_text_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PseudoToolbarViewButtonTextGreyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts unchanged and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a Button.
    Button pseudoToolbarViewButtonTextBtn = (Button) rootView;

    return new PseudoToolbarViewButtonTextGreyBinding((Button) rootView,
        pseudoToolbarViewButtonTextBtn);
  }
}
