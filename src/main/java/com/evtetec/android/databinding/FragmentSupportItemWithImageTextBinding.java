/*
 * Holds typed references to the fragment_support_item_with_image_text layout: its LinearLayout
 * root, an ImageView ivImage and a TextView title. Both inflate overloads end in bind, which looks
 * up the two children by id and throws NullPointerException naming the one it cannot find.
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

public final class FragmentSupportItemWithImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView title;

  private FragmentSupportItemWithImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportItemWithImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout_ attributes are dropped and a later
    // addView gives it the parent's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportItemWithImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_item_with_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportItemWithImageTextBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup; if ivImage is found but title is not, id holds
    // R.id.title when the break leaves this block.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSupportItemWithImageTextBinding((LinearLayout) rootView, ivImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

