/*
 * Binds the dialog_insurance_label layout, whose RelativeLayout root also serves as
 * mainContainerLegalDocuments, and exposes its scroll view and OK text view. inflate builds the
 * layout and passes the root to bind, which checks the two child IDs in order and throws naming
 * the first one that is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DialogInsuranceLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainerLegalDocuments;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView okButton;

  private DialogInsuranceLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainerLegalDocuments, @NonNull ScrollView mainScrollView,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.mainContainerLegalDocuments = mainContainerLegalDocuments;
    this.mainScrollView = mainScrollView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insurance_label, parent, false);
    if (attachToParent) {
      // parent may only be null when attachToParent is false; attaching with a null parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceLabelBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; the root cast below needs no ID, and every break
    // follows an assignment, so id is always set when the code after the block runs.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing IDs are checked.
      RelativeLayout mainContainerLegalDocuments = (RelativeLayout) rootView;

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogInsuranceLabelBinding((RelativeLayout) rootView,
          mainContainerLegalDocuments, mainScrollView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
