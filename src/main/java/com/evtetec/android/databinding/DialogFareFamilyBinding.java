/*
 * Holds typed references to the views of the dialog_fare_family layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a root they already have. bind resolves every
 * required child and either returns a fully populated object or throws. The root RelativeLayout is
 * stored twice: once as rootView and again as mainContainerLegalDocuments.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DialogFareFamilyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as
   * mainContainerLegalDocuments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RelativeLayout closeButtonLayout;

  @NonNull
  public final LinearLayout descriptionTvContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView headerTv;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it and rootView refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout mainContainerLegalDocuments;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Button selectButton;

  private DialogFareFamilyBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeButton,
      @NonNull RelativeLayout closeButtonLayout, @NonNull LinearLayout descriptionTvContainer,
      @NonNull LinearLayout footerLayout, @NonNull TextView headerTv,
      @NonNull RelativeLayout mainContainerLegalDocuments, @NonNull RelativeLayout mainLayout,
      @NonNull Button selectButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonLayout = closeButtonLayout;
    this.descriptionTvContainer = descriptionTvContainer;
    this.footerLayout = footerLayout;
    this.headerTv = headerTv;
    this.mainContainerLegalDocuments = mainContainerLegalDocuments;
    this.mainLayout = mainLayout;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFareFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFareFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches afterwards by hand; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fare_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFareFamilyBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; when a lookup returns null, the break leaves it
    // naming that view so the exception after the block can report it. Views are checked in the
    // order below, so only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonLayout;
      RelativeLayout closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTvContainer;
      LinearLayout descriptionTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTvContainer == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // Takes the root itself rather than searching, so id is not changed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainContainerLegalDocuments = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new DialogFareFamilyBinding((RelativeLayout) rootView, closeButton, closeButtonLayout,
          descriptionTvContainer, footerLayout, headerTv, mainContainerLegalDocuments, mainLayout,
          selectButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
