/*
 * Adds the toolbar layout's content into a parent supplied by the caller. It exposes four
 * descendants: a search EditText, a cancel ImageView, a search ImageView and a title TextView.
 * inflate adds the content to the parent and binds that parent, so getRoot() returns the parent.
 * bind can also be called on any view that already holds these IDs, and it resolves all four
 * before building the binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class NotebookToolbarViewBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so any view that holds the four children can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText notebookToolbarViewEditSearch;

  @NonNull
  public final ImageView notebookToolbarViewIconCancel;

  @NonNull
  public final ImageView notebookToolbarViewIconSearch;

  @NonNull
  public final TextView notebookToolbarViewTextTitle;

  private NotebookToolbarViewBinding(@NonNull View rootView,
      @NonNull EditText notebookToolbarViewEditSearch,
      @NonNull ImageView notebookToolbarViewIconCancel,
      @NonNull ImageView notebookToolbarViewIconSearch,
      @NonNull TextView notebookToolbarViewTextTitle) {
    this.rootView = rootView;
    this.notebookToolbarViewEditSearch = notebookToolbarViewEditSearch;
    this.notebookToolbarViewIconCancel = notebookToolbarViewIconCancel;
    this.notebookToolbarViewIconSearch = notebookToolbarViewIconSearch;
    this.notebookToolbarViewTextTitle = notebookToolbarViewTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotebookToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This class has no detached inflate form, because the content must go into an existing
    // parent. A null parent is therefore rejected before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the content immediately. The inflater's return value is not
    // needed, since parent is what bind searches.
    inflater.inflate(R.layout.notebook_toolbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NotebookToolbarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this order: search field, cancel icon, search icon, title. That order
      // decides which name is reported when several are absent.
      id = R.id.notebook_toolbar_view_edit_search;
      EditText notebookToolbarViewEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (notebookToolbarViewEditSearch == null) {
        break missingId;
      }

      id = R.id.notebook_toolbar_view_icon_cancel;
      ImageView notebookToolbarViewIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (notebookToolbarViewIconCancel == null) {
        break missingId;
      }

      id = R.id.notebook_toolbar_view_icon_search;
      ImageView notebookToolbarViewIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (notebookToolbarViewIconSearch == null) {
        break missingId;
      }

      id = R.id.notebook_toolbar_view_text_title;
      TextView notebookToolbarViewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (notebookToolbarViewTextTitle == null) {
        break missingId;
      }

      // rootView is passed on unchanged, so the root is either the parent from inflate or the view
      // given to bind.
      return new NotebookToolbarViewBinding(rootView, notebookToolbarViewEditSearch,
          notebookToolbarViewIconCancel, notebookToolbarViewIconSearch,
          notebookToolbarViewTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
