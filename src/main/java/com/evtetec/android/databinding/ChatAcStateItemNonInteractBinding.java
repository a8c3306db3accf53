/*
 * Binds the chat_ac_state_item_non_interact layout, which is a single TextView with no child views
 * to look up. inflate creates it and passes it to bind, which only null-checks and casts the view,
 * and getRoot returns that same TextView.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class ChatAcStateItemNonInteractBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChatAcStateItemNonInteractBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAcStateItemNonInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAcStateItemNonInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_ac_state_item_non_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAcStateItemNonInteractBinding bind(@NonNull View rootView) {
    // This check is explicit because no id lookup runs that would fail first; a null argument
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here.
    return new ChatAcStateItemNonInteractBinding((TextView) rootView);
  }
}
