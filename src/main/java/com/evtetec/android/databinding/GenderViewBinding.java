/*
 * Binds gender_view by inflating it straight into a parent supplied by the caller and then
 * treating that parent as the root. It looks up two images, two radio buttons, their radio group
 * and a title. Because the parent is the root, getRoot returns the caller's own ViewGroup rather
 * than a view created from the layout. bind resolves each child by id and throws, naming the first
 * one absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class GenderViewBinding implements ViewBinding {
  /**
   * Typed as plain View, since the root is whatever view was passed in, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView genderViewImageFemale;

  @NonNull
  public final ImageView genderViewImageMale;

  @NonNull
  public final RadioButton genderViewRadioFemale;

  @NonNull
  public final RadioGroup genderViewRadioGroup;

  @NonNull
  public final RadioButton genderViewRadioMale;

  @NonNull
  public final TextView genderViewTitle;

  private GenderViewBinding(@NonNull View rootView, @NonNull ImageView genderViewImageFemale,
      @NonNull ImageView genderViewImageMale, @NonNull RadioButton genderViewRadioFemale,
      @NonNull RadioGroup genderViewRadioGroup, @NonNull RadioButton genderViewRadioMale,
      @NonNull TextView genderViewTitle) {
    this.rootView = rootView;
    this.genderViewImageFemale = genderViewImageFemale;
    this.genderViewImageMale = genderViewImageMale;
    this.genderViewRadioFemale = genderViewRadioFemale;
    this.genderViewRadioGroup = genderViewRadioGroup;
    this.genderViewRadioMale = genderViewRadioMale;
    this.genderViewTitle = genderViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; the layout content always goes into an existing
   * container.
   */
  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front with the parameter name, before inflation could touch a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the children looked up next are
    // descendants of parent.
    inflater.inflate(R.layout.gender_view, parent);
    // parent itself becomes the root, so the fields and getRoot refer to the caller's container.
    return bind(parent);
  }

  @NonNull
  public static GenderViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks fixes which id is named: female image, male image, female radio, group,
    // male radio, then title.
    missingId: {
      id = R.id.gender_view_image_female;
      ImageView genderViewImageFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderViewImageFemale == null) {
        break missingId;
      }

      id = R.id.gender_view_image_male;
      ImageView genderViewImageMale = ViewBindings.findChildViewById(rootView, id);
      if (genderViewImageMale == null) {
        break missingId;
      }

      id = R.id.gender_view_radio_female;
      RadioButton genderViewRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderViewRadioFemale == null) {
        break missingId;
      }

      id = R.id.gender_view_radio_group;
      RadioGroup genderViewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderViewRadioGroup == null) {
        break missingId;
      }

      id = R.id.gender_view_radio_male;
      RadioButton genderViewRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (genderViewRadioMale == null) {
        break missingId;
      }

      id = R.id.gender_view_title;
      TextView genderViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderViewTitle == null) {
        break missingId;
      }

      // No cast is made, so any View works as a root as long as all six children are found under
      // it.
      return new GenderViewBinding(rootView, genderViewImageFemale, genderViewImageMale,
          genderViewRadioFemale, genderViewRadioGroup, genderViewRadioMale, genderViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
