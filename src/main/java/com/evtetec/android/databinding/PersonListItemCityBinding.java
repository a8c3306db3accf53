/*
 * Binds the person_list_item_city layout, a LinearLayout root with a single
 * AutoCompleteEditTextCity child, to a typed holder. inflate creates the tree and delegates to
 * bind. bind can also be called on a root inflated elsewhere, and it refuses to build the holder
 * unless the city field is found.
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
import com.evtetec.android.common.views.AutoCompleteEditTextCity;

public final class PersonListItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteEditTextCity personListItemCityEdit;

  private PersonListItemCityBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteEditTextCity personListItemCityEdit) {
    this.rootView = rootView;
    this.personListItemCityEdit = personListItemCityEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent. Attaching by hand below keeps bind working on that root in both cases.
    View root = inflater.inflate(R.layout.person_list_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemCityBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    missingId: {
      AutoCompleteEditTextCity personListItemCityEdit = ViewBindings.findChildViewById(rootView, R.id.person_list_item_city_edit);
      if (personListItemCityEdit == null) {
        id = R.id.person_list_item_city_edit;
        break missingId;
      }
      // Reaching this line means the lookup above succeeded; the LinearLayout cast still throws
      // ClassCastException if the root is a different type.
      return new PersonListItemCityBinding((LinearLayout) rootView, personListItemCityEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
