/*
 * Binds the chat_ac_list_item_user_bubble layout, whose root is a FrameLayout, to a LinearLayout
 * for files plus TextViews for date and message. inflate builds the tree from the layout and hands
 * its root to bind. bind looks up the three children in turn and only then calls the private
 * constructor. A missing child stops bind with a NullPointerException naming that child's resource
 * id, so a constructed binding has every field set.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ChatAcListItemUserBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding puts nothing into this container; it only keeps the reference that bind found
   * under the root.
   */
  @NonNull
  public final LinearLayout chatAcListItemUserBubbleLinearFiles;

  @NonNull
  public final TextView chatAcListItemUserBubbleTextDate;

  @NonNull
  public final TextView chatAcListItemUserBubbleTextMessage;

  private ChatAcListItemUserBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chatAcListItemUserBubbleLinearFiles,
      @NonNull TextView chatAcListItemUserBubbleTextDate,
      @NonNull TextView chatAcListItemUserBubbleTextMessage) {
    this.rootView = rootView;
    this.chatAcListItemUserBubbleLinearFiles = chatAcListItemUserBubbleLinearFiles;
    this.chatAcListItemUserBubbleTextDate = chatAcListItemUserBubbleTextDate;
    this.chatAcListItemUserBubbleTextMessage = chatAcListItemUserBubbleTextMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAcListItemUserBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAcListItemUserBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root itself, with parent used only for
    // layout params, so bind receives the layout's root.
    View root = inflater.inflate(R.layout.chat_ac_list_item_user_bubble, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAcListItemUserBubbleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The files container is checked first, so if it and both text views are all absent, the
      // error names only the files id.
      id = R.id.chat_ac_list_item_user_bubble_linear_files;
      LinearLayout chatAcListItemUserBubbleLinearFiles = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemUserBubbleLinearFiles == null) {
        break missingId;
      }

      id = R.id.chat_ac_list_item_user_bubble_text_date;
      TextView chatAcListItemUserBubbleTextDate = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemUserBubbleTextDate == null) {
        break missingId;
      }

      id = R.id.chat_ac_list_item_user_bubble_text_message;
      TextView chatAcListItemUserBubbleTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatAcListItemUserBubbleTextMessage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; binding a view from a layout with a different root
      // type throws ClassCastException.
      return new ChatAcListItemUserBubbleBinding((FrameLayout) rootView,
          chatAcListItemUserBubbleLinearFiles, chatAcListItemUserBubbleTextDate,
          chatAcListItemUserBubbleTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
