/*
 * Binds the toolbar title layout, a LinearLayout root holding a main and an additional title
 * TextView. The inflate overloads create the view and pass it to bind. bind resolves both
 * TextViews by id, additional first and then main, and stores them with the root in an immutable
 * holder. A missing view makes bind throw NullPointerException naming the first id not found.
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

public final class PseudoToolbarViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pseudoToolbarViewTextTitleAdditional;

  @NonNull
  public final TextView pseudoToolbarViewTextTitleMain;

  private PseudoToolbarViewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pseudoToolbarViewTextTitleAdditional,
      @NonNull TextView pseudoToolbarViewTextTitleMain) {
    this.rootView = rootView;
    this.pseudoToolbarViewTextTitleAdditional = pseudoToolbarViewTextTitleAdditional;
    this.pseudoToolbarViewTextTitleMain = pseudoToolbarViewTextTitleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PseudoToolbarViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PseudoToolbarViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by the addView below. Calling
    // with true and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pseudo_toolbar_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PseudoToolbarViewTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check overwrites id before its lookup, so a break carries the id of the failing view to
    // the throw below.
    missingId: {
      // Checked first, so if both title views are missing, the message names this additional-title
      // id.
      id = R.id.pseudo_toolbar_view_text_title_additional;
      TextView pseudoToolbarViewTextTitleAdditional = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewTextTitleAdditional == null) {
        break missingId;
      }

      // Reached only if the additional title was found.
      id = R.id.pseudo_toolbar_view_text_title_main;
      TextView pseudoToolbarViewTextTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewTextTitleMain == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new PseudoToolbarViewTitleBinding((LinearLayout) rootView,
          pseudoToolbarViewTextTitleAdditional, pseudoToolbarViewTextTitleMain);
    }
    // Builds a message such as "Missing required view with ID:
    // <package>:id/pseudo_toolbar_view_text_title_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
