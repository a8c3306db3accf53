/*
 * Binds the fare_rules_fr layout: a RelativeLayout root with a single ListView. inflate creates
 * the layout, optionally adds it to a parent and passes its top view to bind, which looks up the
 * list and throws, naming its resource, if it is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FareRulesFrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView fareRulesFrList;

  /**
   * Private; bind supplies the root and a list it has already checked for null.
   */
  private FareRulesFrBinding(@NonNull RelativeLayout rootView, @NonNull ListView fareRulesFrList) {
    this.rootView = rootView;
    this.fareRulesFrList = fareRulesFrList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareRulesFrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params for the root are not generated until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout itself; parent only informs its layout params
    // here.
    View root = inflater.inflate(R.layout.fare_rules_fr, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesFrBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.fare_rules_fr_list;
      ListView fareRulesFrList = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesFrList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException.
      return new FareRulesFrBinding((RelativeLayout) rootView, fareRulesFrList);
    }
    // The only possible value here is the list's id, e.g.
    // com.evtetec.android:id/fare_rules_fr_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
