/*
 * Binds the person_details_ac layout. inflate builds the view tree and hands its root to bind.
 * bind looks up five required child views by id and stores them, with the root, in final fields.
 * The root must be a LinearLayout because bind casts it. If a child is absent, bind throws a
 * NullPointerException naming the first id that failed, in lookup order.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ProgressButton;
import com.evtetec.android.common.views.PseudoToolBar;

public final class PersonDetailsAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PseudoToolBar personDetailsAcToolbar;

  @NonNull
  public final View personDetailsAcContainerRemove;

  @NonNull
  public final View regulaLayout;

  @NonNull
  public final View personDetailsAcTextRemove;

  @NonNull
  public final ProgressButton btnScanRegula;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private PersonDetailsAcBinding(@NonNull LinearLayout rootView, @NonNull PseudoToolBar personDetailsAcToolbar, @NonNull View personDetailsAcContainerRemove, @NonNull View regulaLayout, @NonNull View personDetailsAcTextRemove, @NonNull ProgressButton btnScanRegula) {
    this.rootView = rootView;
    this.personDetailsAcToolbar = personDetailsAcToolbar;
    this.personDetailsAcContainerRemove = personDetailsAcContainerRemove;
    this.regulaLayout = regulaLayout;
    this.personDetailsAcTextRemove = personDetailsAcTextRemove;
    this.btnScanRegula = btnScanRegula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonDetailsAcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonDetailsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so layout params come from the parent but the
    // returned root is the layout's own root; attaching is then done explicitly. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.person_details_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonDetailsAcBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error path knows which view was
    // missing.
    int id;
    // A labeled block: any failed lookup breaks out, skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.person_details_ac_toolbar;
      PseudoToolBar personDetailsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personDetailsAcToolbar == null) {
        break missingId;
      }

      id = R.id.person_details_ac_container_remove;
      View personDetailsAcContainerRemove = ViewBindings.findChildViewById(rootView, id);
      if (personDetailsAcContainerRemove == null) {
        break missingId;
      }

      id = R.id.regulaLayout;
      View regulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (regulaLayout == null) {
        break missingId;
      }

      id = R.id.person_details_ac_text_remove;
      View personDetailsAcTextRemove = ViewBindings.findChildViewById(rootView, id);
      if (personDetailsAcTextRemove == null) {
        break missingId;
      }

      id = R.id.btnScanRegula;
      ProgressButton btnScanRegula = ViewBindings.findChildViewById(rootView, id);
      if (btnScanRegula == null) {
        break missingId;
      }

      return new PersonDetailsAcBinding((LinearLayout) rootView, personDetailsAcToolbar, personDetailsAcContainerRemove, regulaLayout, personDetailsAcTextRemove, btnScanRegula);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

