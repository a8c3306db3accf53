/*
 * Binds the activity_baggage_test layout to typed fields. inflate builds the view tree and passes
 * it to bind, which finds the one required child, tv, before it creates the holder. The root
 * LinearLayout fills two fields, the value of getRoot and mainContainerLegalDocuments, because
 * bind casts the root itself into that field instead of looking it up.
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

public final class ActivityBaggageTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContainerLegalDocuments;

  @NonNull
  public final TextView tv;

  private ActivityBaggageTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainerLegalDocuments, @NonNull TextView tv) {
    this.rootView = rootView;
    this.mainContainerLegalDocuments = mainContainerLegalDocuments;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaggageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaggageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false. The inflater can then use
    // parent's layout params, and the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_baggage_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaggageTestBinding bind(@NonNull View rootView) {
    LinearLayout mainContainerLegalDocuments = (LinearLayout) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found, and the
    // error below names that view.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityBaggageTestBinding((LinearLayout) rootView,
          mainContainerLegalDocuments, tv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
