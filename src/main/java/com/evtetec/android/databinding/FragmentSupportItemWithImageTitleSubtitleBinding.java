/*
 * Holds typed references to the fragment_support_item_with_image_title_subtitle layout: the
 * LinearLayout root, an ImageView ivSupportItem, and two TextViews for title and subtitle. Either
 * inflate overload inflates the layout detached, adds it to parent only when asked, and calls
 * bind. bind checks the three children by id in order.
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

public final class FragmentSupportItemWithImageTitleSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSupportItem;

  @NonNull
  public final TextView tvSupportItemTitle;

  @NonNull
  public final TextView tvSupportItemSubtitle;

  private FragmentSupportItemWithImageTitleSubtitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSupportItem, @NonNull TextView tvSupportItemTitle, @NonNull TextView tvSupportItemSubtitle) {
    this.rootView = rootView;
    this.ivSupportItem = ivSupportItem;
    this.tvSupportItemTitle = tvSupportItemTitle;
    this.tvSupportItemSubtitle = tvSupportItemSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportItemWithImageTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportItemWithImageTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root; parent, if given, still decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_support_item_with_image_title_subtitle, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportItemWithImageTitleSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding the view just searched for. For example, a
    // layout without tvSupportItemSubtitle passes the first two checks and fails on the third.
    missingId: {
      id = R.id.ivSupportItem;
      ImageView ivSupportItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportItem == null) {
        break missingId;
      }

      id = R.id.tvSupportItemTitle;
      TextView tvSupportItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportItemTitle == null) {
        break missingId;
      }

      id = R.id.tvSupportItemSubtitle;
      TextView tvSupportItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportItemSubtitle == null) {
        break missingId;
      }

      return new FragmentSupportItemWithImageTitleSubtitleBinding((LinearLayout) rootView, ivSupportItem, tvSupportItemTitle, tvSupportItemSubtitle);
    }
    // getResourceName turns the id into the package:id/entry form, so the message names the view
    // by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

