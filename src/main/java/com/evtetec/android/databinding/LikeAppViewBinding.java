/*
 * Binds the like-app prompt, a LinearLayout root holding later and no as TextViews and yes as a
 * Button. bind finds them by the IDs like_app_view_button_later, like_app_view_button_no and
 * like_app_view_button_yes, in that order. The binding exposes them as camel-case public fields,
 * and both inflate overloads end in that bind.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class LikeAppViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView likeAppViewButtonLater;

  @NonNull
  public final TextView likeAppViewButtonNo;

  @NonNull
  public final Button likeAppViewButtonYes;

  private LikeAppViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView likeAppViewButtonLater, @NonNull TextView likeAppViewButtonNo,
      @NonNull Button likeAppViewButtonYes) {
    this.rootView = rootView;
    this.likeAppViewButtonLater = likeAppViewButtonLater;
    this.likeAppViewButtonNo = likeAppViewButtonNo;
    this.likeAppViewButtonYes = likeAppViewButtonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.like_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeAppViewBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // If later is found but no is missing, id holds R.id.like_app_view_button_no when the block is
    // left, and the yes lookup is never tried.
    missingId: {
      id = R.id.like_app_view_button_later;
      TextView likeAppViewButtonLater = ViewBindings.findChildViewById(rootView, id);
      if (likeAppViewButtonLater == null) {
        break missingId;
      }

      id = R.id.like_app_view_button_no;
      TextView likeAppViewButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (likeAppViewButtonNo == null) {
        break missingId;
      }

      id = R.id.like_app_view_button_yes;
      // This one is declared as Button, unlike the other two, so a view with this ID that is not a
      // Button fails with ClassCastException at this assignment.
      Button likeAppViewButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (likeAppViewButtonYes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LikeAppViewBinding((LinearLayout) rootView, likeAppViewButtonLater,
          likeAppViewButtonNo, likeAppViewButtonYes);
    }
    // This is reached only through a break, so id names the first absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
