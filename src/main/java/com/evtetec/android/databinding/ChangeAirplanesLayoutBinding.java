/*
 * Binds three text views from a layout that inflate adds straight into a caller-supplied parent.
 * bind then searches that parent and uses it as root, keeping the three views in final fields. If
 * an id cannot be found, it throws a NullPointerException naming the first such id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ChangeAirplanesLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNoMoreThanOne;

  @NonNull
  public final TextView tvNoSense;

  @NonNull
  public final TextView tvWithout;

  private ChangeAirplanesLayoutBinding(@NonNull View rootView, @NonNull TextView tvNoMoreThanOne,
      @NonNull TextView tvNoSense, @NonNull TextView tvWithout) {
    this.rootView = rootView;
    this.tvNoMoreThanOne = tvNoMoreThanOne;
    this.tvNoSense = tvNoSense;
    this.tvWithout = tvWithout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAirplanesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here with message "parent", since the annotation alone does not
    // stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.change_airplanes_layout, parent);
    // Binding parent rather than the inflated view is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ChangeAirplanesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked in the order tvNoMoreThanOne, tvNoSense, tvWithout; the first absent one is the
      // only id reported.
      TextView tvNoMoreThanOne = ViewBindings.findChildViewById(rootView, R.id.tvNoMoreThanOne);
      if (tvNoMoreThanOne == null) {
        id = R.id.tvNoMoreThanOne;
        break missingId;
      }

      TextView tvNoSense = ViewBindings.findChildViewById(rootView, R.id.tvNoSense);
      if (tvNoSense == null) {
        id = R.id.tvNoSense;
        break missingId;
      }

      TextView tvWithout = ViewBindings.findChildViewById(rootView, R.id.tvWithout);
      if (tvWithout == null) {
        id = R.id.tvWithout;
        break missingId;
      }

      // No cast on rootView, so any view type can act as root.
      return new ChangeAirplanesLayoutBinding(rootView, tvNoMoreThanOne, tvNoSense, tvWithout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
