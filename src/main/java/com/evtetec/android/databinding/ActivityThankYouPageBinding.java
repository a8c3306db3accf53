/*
 * Binds the activity_thank_you_page layout, a ConstraintLayout root with an action button, two
 * ImageViews, title and description texts and a LinearLayout. inflate creates the tree and
 * forwards it to bind. bind finds each child in a fixed order and constructs the holder only when
 * all six are present. The fields take camel-case forms of the snake_case layout ids, such as
 * action_button becoming actionButton.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ActivityThankYouPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView awadLogoImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleTextView;

  private ActivityThankYouPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView awadLogoImageView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView statusImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.awadLogoImageView = awadLogoImageView;
    this.descriptionTextView = descriptionTextView;
    this.linearLayout = linearLayout;
    this.statusImage = statusImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the returned view is the ConstraintLayout root.
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_thank_you_page, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each search, so a break leaves the failing id in place. For example, if
    // linear_layout and status_image are both missing, linear_layout is reported, since it is
    // checked first.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.awad_logo_image_view;
      ImageView awadLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (awadLogoImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The holder is built only after all six
      // views were found.
      return new ActivityThankYouPageBinding((ConstraintLayout) rootView, actionButton,
          awadLogoImageView, descriptionTextView, linearLayout, statusImage, titleTextView);
    }
    // The failing id is resolved to its full resource name so that the thrown message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
