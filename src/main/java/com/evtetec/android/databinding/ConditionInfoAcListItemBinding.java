/*
 * Binds the condition_info_ac_list_item layout: a LinearLayout root with a header TextView and a
 * body TextView as public final fields. Both inflate overloads end in bind. bind looks up both
 * children by ID and builds the binding through the private constructor only when both are
 * present.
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

public final class ConditionInfoAcListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text views are final and non-null after bind, so holders can set text on them without
   * null checks.
   */
  @NonNull
  public final TextView conditionInfoAcListItemTextBody;

  @NonNull
  public final TextView conditionInfoAcListItemTextHeader;

  private ConditionInfoAcListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionInfoAcListItemTextBody,
      @NonNull TextView conditionInfoAcListItemTextHeader) {
    this.rootView = rootView;
    this.conditionInfoAcListItemTextBody = conditionInfoAcListItemTextBody;
    this.conditionInfoAcListItemTextHeader = conditionInfoAcListItemTextHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionInfoAcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionInfoAcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; when attachToParent is true, the root is
    // added by hand next, keeping root as the layout's own view.
    View root = inflater.inflate(R.layout.condition_info_ac_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionInfoAcListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The body is looked up before the header, so a layout lacking both reports the body's ID.
      id = R.id.condition_info_ac_list_item_text_body;
      TextView conditionInfoAcListItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoAcListItemTextBody == null) {
        break missingId;
      }

      id = R.id.condition_info_ac_list_item_text_header;
      TextView conditionInfoAcListItemTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoAcListItemTextHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ConditionInfoAcListItemBinding((LinearLayout) rootView,
          conditionInfoAcListItemTextBody, conditionInfoAcListItemTextHeader);
    }
    // The message is built from the resource name of the ID whose lookup broke out of the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
