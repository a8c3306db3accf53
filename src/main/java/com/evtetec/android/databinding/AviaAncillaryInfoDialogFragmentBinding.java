/*
 * Binds the avia_ancillary_info_dialog_fragment layout, a LinearLayout root with one required
 * TextView. inflate inflates the layout and passes its root to bind. bind finds avia_text_info
 * among the root's children and throws a NullPointerException naming that ID if it is absent.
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

public final class AviaAncillaryInfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aviaTextInfo;

  /**
   * Only bind calls this, after the lookup has succeeded, so aviaTextInfo is never null.
   */
  private AviaAncillaryInfoDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aviaTextInfo) {
    this.rootView = rootView;
    this.aviaTextInfo = aviaTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AviaAncillaryInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AviaAncillaryInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LinearLayout itself, which bind needs. A supplied parent
    // only contributes layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.avia_ancillary_info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AviaAncillaryInfoDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit to the error path, which reports
    // avia_text_info whenever the TextView is missing.
    missingId: {
      id = R.id.avia_text_info;
      TextView aviaTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (aviaTextInfo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new AviaAncillaryInfoDialogFragmentBinding((LinearLayout) rootView, aviaTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
