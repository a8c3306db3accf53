/*
 * Binds the chat_ac_state_item_single_action layout: a LinearLayout root holding one Button.
 * inflate creates the tree from the layout and passes its root to bind. bind finds the button by
 * id before building the binding, so the button field is set on every constructed instance.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ChatAcStateItemSingleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatAcStateItemSingleActionButton;

  private ChatAcStateItemSingleActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatAcStateItemSingleActionButton) {
    this.rootView = rootView;
    this.chatAcStateItemSingleActionButton = chatAcStateItemSingleActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAcStateItemSingleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAcStateItemSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself; parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_ac_state_item_single_action, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAcStateItemSingleActionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.chat_ac_state_item_single_action_button;
      // The button is the only lookup, so a failed bind always reports this button's id.
      Button chatAcStateItemSingleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (chatAcStateItemSingleActionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even when the
      // button was found.
      return new ChatAcStateItemSingleActionBinding((LinearLayout) rootView,
          chatAcStateItemSingleActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
