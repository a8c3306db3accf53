/*
 * Binds the person_list_item_phone layout, a LinearLayout root holding one EditTextPhone, to a
 * typed holder. Inflation and binding are split, so bind can also wrap a root built elsewhere;
 * either way, the holder is created only after the phone field is found.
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
import com.evtetec.android.common.views.EditTextPhone;

public final class PersonListItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null whenever the holder exists, because the private constructor is called only after the
   * lookup succeeds.
   */
  @NonNull
  public final EditTextPhone personListItemPhoneView;

  private PersonListItemPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextPhone personListItemPhoneView) {
    this.rootView = rootView;
    this.personListItemPhoneView = personListItemPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so the inflater returns the layout root and bind
    // always receives it. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.person_list_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemPhoneBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    missingId: {
      EditTextPhone personListItemPhoneView = ViewBindings.findChildViewById(rootView, R.id.person_list_item_phone_view);
      if (personListItemPhoneView == null) {
        id = R.id.person_list_item_phone_view;
        break missingId;
      }
      return new PersonListItemPhoneBinding((LinearLayout) rootView, personListItemPhoneView);
    }
    // Reached only when the phone field is missing, since id is assigned on that path alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
