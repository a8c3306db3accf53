/*
 * Binds the support_fr layout, a LinearLayout root holding a list, a version text and a
 * PseudoToolBar, to typed fields. Both inflate overloads end in bind, which either returns a
 * binding whose fields are all non-null or throws naming the missing child. The binding only keeps
 * references and does not configure the views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class SupportFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView supportFrList;

  @NonNull
  public final TextView supportFrTextVersion;

  @NonNull
  public final PseudoToolBar supportFrToolbar;

  private SupportFrBinding(@NonNull LinearLayout rootView, @NonNull ListView supportFrList,
      @NonNull TextView supportFrTextVersion, @NonNull PseudoToolBar supportFrToolbar) {
    this.rootView = rootView;
    this.supportFrList = supportFrList;
    this.supportFrTextVersion = supportFrTextVersion;
    this.supportFrToolbar = supportFrToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SupportFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached and without parent-derived layout parameters; the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  public static SupportFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens separately so that
    // inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.support_fr, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must pass a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportFrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run list, version text, then toolbar. If both the list and the toolbar are absent,
      // only the list's id is reported, because the block is left at the first null.
      id = R.id.support_fr_list;
      ListView supportFrList = ViewBindings.findChildViewById(rootView, id);
      if (supportFrList == null) {
        break missingId;
      }

      id = R.id.support_fr_text_version;
      TextView supportFrTextVersion = ViewBindings.findChildViewById(rootView, id);
      if (supportFrTextVersion == null) {
        break missingId;
      }

      id = R.id.support_fr_toolbar;
      PseudoToolBar supportFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (supportFrToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type getRoot declares.
      return new SupportFrBinding((LinearLayout) rootView, supportFrList, supportFrTextVersion,
          supportFrToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
