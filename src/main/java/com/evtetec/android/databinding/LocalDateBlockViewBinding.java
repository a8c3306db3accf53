/*
 * Adds a layout's content directly into a parent supplied by the caller. It then keeps typed
 * references to three descendants: an EditTextWithTitle, an ImageView and a LinearLayout. inflate
 * adds the content to the parent and passes that parent to bind, so the parent becomes the
 * binding's root. bind can also be called on its own for a view that already holds these IDs. The
 * constructor is private and is called only from bind after every lookup has succeeded, so no
 * field is ever null.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class LocalDateBlockViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextWithTitle localDateBlockViewTextEdit;

  @NonNull
  public final ImageView localDateViewTextIcon;

  @NonNull
  public final LinearLayout localDateViewViewForFocus;

  private LocalDateBlockViewBinding(@NonNull View rootView,
      @NonNull EditTextWithTitle localDateBlockViewTextEdit,
      @NonNull ImageView localDateViewTextIcon, @NonNull LinearLayout localDateViewViewForFocus) {
    this.rootView = rootView;
    this.localDateBlockViewTextEdit = localDateBlockViewTextEdit;
    this.localDateViewTextIcon = localDateViewTextIcon;
    this.localDateViewViewForFocus = localDateViewViewForFocus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDateBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the content is attached to it and the parent is then searched
    // for the children. A null parent fails here, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so its return value is not used and
    // parent is bound instead.
    inflater.inflate(R.layout.local_date_block_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LocalDateBlockViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    // id always holds the ID that was looked up last. Breaking out of this labelled block
    // therefore reaches the error code with the ID that was not found. The return inside the block
    // is the only normal exit.
    missingId: {
      id = R.id.local_date_block_view_text_edit;
      EditTextWithTitle localDateBlockViewTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (localDateBlockViewTextEdit == null) {
        break missingId;
      }

      id = R.id.local_date_view_text_icon;
      ImageView localDateViewTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (localDateViewTextIcon == null) {
        break missingId;
      }

      id = R.id.local_date_view_view_for_focus;
      LinearLayout localDateViewViewForFocus = ViewBindings.findChildViewById(rootView, id);
      if (localDateViewViewForFocus == null) {
        break missingId;
      }

      return new LocalDateBlockViewBinding(rootView, localDateBlockViewTextEdit,
          localDateViewTextIcon, localDateViewViewForFocus);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
