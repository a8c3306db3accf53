/*
 * Binds label_bonus_flight into an existing parent. inflate adds the layout's views straight into
 * parent and then binds parent itself, so getRoot returns the caller's container rather than a new
 * view. Only textView2 is resolved.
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

public final class LabelBonusFlightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView2;

  private LabelBonusFlightBinding(@NonNull View rootView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBonusFlightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated content is placed directly inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the content to parent, so
    // there is no separate root view to keep.
    inflater.inflate(R.layout.label_bonus_flight, parent);
    // bind searches the children of parent, so textView2 must end up among them after inflation.
    return bind(parent);
  }

  @NonNull
  public static LabelBonusFlightBinding bind(@NonNull View rootView) {
    // This is the only lookup, so it throws directly instead of using a labeled block.
    TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
    if (textView2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(R.id.textView2)));
    }
    return new LabelBonusFlightBinding(rootView, textView2);
  }
}
