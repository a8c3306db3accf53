/*
 * Holds typed references to the fragment_support_item_logo layout: the LinearLayout root, an
 * ImageView ivLogo and two TextViews, tvAppVersion and versionNumber. inflate builds the tree
 * detached and passes it to bind. bind fetches the three children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentSupportItemLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView versionNumber;

  private FragmentSupportItemLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo, @NonNull TextView tvAppVersion, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppVersion = tvAppVersion;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; when attachToParent is true the root is
    // added to parent right after, and parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_support_item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportItemLogoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivLogo, tvAppVersion, versionNumber. For example, with only versionNumber
    // missing, the first two succeed, id becomes R.id.versionNumber, and the break sends that id
    // to the error message.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentSupportItemLogoBinding((LinearLayout) rootView, ivLogo, tvAppVersion, versionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

