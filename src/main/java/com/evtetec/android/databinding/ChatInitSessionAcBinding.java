/*
 * Binds the chat_init_session_ac layout, a LinearLayout root holding seven views. These are an
 * attach ImageView, an EditTextFormatting message field, a RecyclerView for attachments, a reason
 * Spinner, two reason TextViews and a PseudoToolBar. inflate creates the tree and passes its root
 * to bind, which looks up the seven ids one after another. bind calls the private constructor only
 * when all seven are found; otherwise it throws a NullPointerException naming the first id missing
 * in lookup order. The binding only holds references and sets no adapters, listeners or text.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextFormatting;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ChatInitSessionAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatInitSessionAcBtnAttach;

  /**
   * The layout must use EditTextFormatting or a subclass for this id; a plain EditText there fails
   * with ClassCastException when bind assigns it.
   */
  @NonNull
  public final EditTextFormatting chatInitSessionAcEditTextMessage;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it is returned as found in
   * the layout.
   */
  @NonNull
  public final RecyclerView chatInitSessionAcRecyclerAttachments;

  /**
   * The Spinner is bound without an adapter, so any reason entries must be supplied by the code
   * using this binding.
   */
  @NonNull
  public final Spinner chatInitSessionAcSpinnerReason;

  @NonNull
  public final TextView chatInitSessionAcTextReason;

  @NonNull
  public final TextView chatInitSessionAcTextReasonInfo;

  /**
   * As with the message field, the layout must declare a PseudoToolBar or a subclass for this id,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final PseudoToolBar chatInitSessionAcToolbar;

  private ChatInitSessionAcBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatInitSessionAcBtnAttach,
      @NonNull EditTextFormatting chatInitSessionAcEditTextMessage,
      @NonNull RecyclerView chatInitSessionAcRecyclerAttachments,
      @NonNull Spinner chatInitSessionAcSpinnerReason,
      @NonNull TextView chatInitSessionAcTextReason,
      @NonNull TextView chatInitSessionAcTextReasonInfo,
      @NonNull PseudoToolBar chatInitSessionAcToolbar) {
    this.rootView = rootView;
    this.chatInitSessionAcBtnAttach = chatInitSessionAcBtnAttach;
    this.chatInitSessionAcEditTextMessage = chatInitSessionAcEditTextMessage;
    this.chatInitSessionAcRecyclerAttachments = chatInitSessionAcRecyclerAttachments;
    this.chatInitSessionAcSpinnerReason = chatInitSessionAcSpinnerReason;
    this.chatInitSessionAcTextReason = chatInitSessionAcTextReason;
    this.chatInitSessionAcTextReasonInfo = chatInitSessionAcTextReasonInfo;
    this.chatInitSessionAcToolbar = chatInitSessionAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInitSessionAcBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach, so the root is returned
    // detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInitSessionAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's LinearLayout root rather than parent;
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.chat_init_session_ac, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInitSessionAcBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow field order; for example, if only the spinner and toolbar are missing, the
      // break happens at the spinner id and the toolbar is never searched.
      id = R.id.chat_init_session_ac_btn_attach;
      ImageView chatInitSessionAcBtnAttach = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcBtnAttach == null) {
        break missingId;
      }

      id = R.id.chat_init_session_ac_edit_text_message;
      EditTextFormatting chatInitSessionAcEditTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcEditTextMessage == null) {
        break missingId;
      }

      id = R.id.chat_init_session_ac_recycler_attachments;
      RecyclerView chatInitSessionAcRecyclerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcRecyclerAttachments == null) {
        break missingId;
      }

      id = R.id.chat_init_session_ac_spinner_reason;
      Spinner chatInitSessionAcSpinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcSpinnerReason == null) {
        break missingId;
      }

      id = R.id.chat_init_session_ac_text_reason;
      TextView chatInitSessionAcTextReason = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcTextReason == null) {
        break missingId;
      }

      id = R.id.chat_init_session_ac_text_reason_info;
      TextView chatInitSessionAcTextReasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcTextReasonInfo == null) {
        break missingId;
      }

      id = R.id.chat_init_session_ac_toolbar;
      PseudoToolBar chatInitSessionAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatInitSessionAcToolbar == null) {
        break missingId;
      }

      // This cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type, after all seven children were found.
      return new ChatInitSessionAcBinding((LinearLayout) rootView, chatInitSessionAcBtnAttach,
          chatInitSessionAcEditTextMessage, chatInitSessionAcRecyclerAttachments,
          chatInitSessionAcSpinnerReason, chatInitSessionAcTextReason,
          chatInitSessionAcTextReasonInfo, chatInitSessionAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
