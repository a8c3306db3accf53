/*
 * Binds the edit_text_with_title layout into a caller-supplied container. The layout's views go
 * directly into that parent, and the parent becomes the binding's root. inflate attaches the views
 * and then calls bind on the parent. bind finds the EditTextFormatting field first and the title
 * text second, so the first one missing is the one named in the error.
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
import com.evtetec.android.common.views.EditTextFormatting;

public final class EditTextWithTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextFormatting editTextWithTitleEditText;

  @NonNull
  public final TextView editTextWithTitleTitle;

  private EditTextWithTitleBinding(@NonNull View rootView,
      @NonNull EditTextFormatting editTextWithTitleEditText,
      @NonNull TextView editTextWithTitleTitle) {
    this.rootView = rootView;
    this.editTextWithTitleEditText = editTextWithTitleEditText;
    this.editTextWithTitleTitle = editTextWithTitleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because inflation adds the views to it; a null fails here with the
    // parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its returned view is not needed; parent is
    // then searched for the children.
    inflater.inflate(R.layout.edit_text_with_title, parent);
    return bind(parent);
  }

  @NonNull
  public static EditTextWithTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: a container lacking the title but holding the edit text breaks after id was set to
    // edit_text_with_title_title, and the message names that id.
    missingId: {
      id = R.id.edit_text_with_title_edit_text;
      EditTextFormatting editTextWithTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (editTextWithTitleEditText == null) {
        break missingId;
      }

      id = R.id.edit_text_with_title_title;
      TextView editTextWithTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextWithTitleTitle == null) {
        break missingId;
      }

      // The root is kept uncast as given. getRoot returns the container itself, which can also
      // hold other views.
      return new EditTextWithTitleBinding(rootView, editTextWithTitleEditText,
          editTextWithTitleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
