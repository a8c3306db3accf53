/*
 * Binds the chat_ac_state_item_user_message layout: a LinearLayout root with a send Button, an
 * EditText and an ImageViewWithColorStates attach icon. inflate builds the tree and hands the root
 * to bind. bind finds the three children by id in that order and creates the binding only when all
 * of them exist. The fields are references to the live views, so text typed into the EditText is
 * read through chatAcStateItemUserMessageEditText and not stored in the binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class ChatAcStateItemUserMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatAcStateItemUserMessageButtonSend;

  @NonNull
  public final EditText chatAcStateItemUserMessageEditText;

  /**
   * The layout must declare this id on an ImageViewWithColorStates or a subclass of it; a
   * different view type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ImageViewWithColorStates chatAcStateItemUserMessageIconAttach;

  private ChatAcStateItemUserMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatAcStateItemUserMessageButtonSend,
      @NonNull EditText chatAcStateItemUserMessageEditText,
      @NonNull ImageViewWithColorStates chatAcStateItemUserMessageIconAttach) {
    this.rootView = rootView;
    this.chatAcStateItemUserMessageButtonSend = chatAcStateItemUserMessageButtonSend;
    this.chatAcStateItemUserMessageEditText = chatAcStateItemUserMessageEditText;
    this.chatAcStateItemUserMessageIconAttach = chatAcStateItemUserMessageIconAttach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAcStateItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAcStateItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's LinearLayout root rather than parent, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.chat_ac_state_item_user_message, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAcStateItemUserMessageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run send button, edit text, attach icon; when both the edit text and the icon are
      // missing, the error names the edit text.
      id = R.id.chat_ac_state_item_user_message_button_send;
      Button chatAcStateItemUserMessageButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (chatAcStateItemUserMessageButtonSend == null) {
        break missingId;
      }

      id = R.id.chat_ac_state_item_user_message_edit_text;
      EditText chatAcStateItemUserMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatAcStateItemUserMessageEditText == null) {
        break missingId;
      }

      id = R.id.chat_ac_state_item_user_message_icon_attach;
      ImageViewWithColorStates chatAcStateItemUserMessageIconAttach = ViewBindings.findChildViewById(rootView, id);
      if (chatAcStateItemUserMessageIconAttach == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ChatAcStateItemUserMessageBinding((LinearLayout) rootView,
          chatAcStateItemUserMessageButtonSend, chatAcStateItemUserMessageEditText,
          chatAcStateItemUserMessageIconAttach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
