/*
 * Binds the chat_init_session_ac_spinner_reason_item layout, a lone TextView root with no children
 * to find. inflate creates the view and hands it to bind, which null-checks and casts it. Each
 * inflated view yields one binding whose getRoot is that TextView.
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

public final class ChatInitSessionAcSpinnerReasonItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChatInitSessionAcSpinnerReasonItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInitSessionAcSpinnerReasonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInitSessionAcSpinnerReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view only when attachToParent
    // is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.chat_init_session_ac_spinner_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInitSessionAcSpinnerReasonItemBinding bind(@NonNull View rootView) {
    // This check is explicit since there is no child lookup to fail; a null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ChatInitSessionAcSpinnerReasonItemBinding((TextView) rootView);
  }
}
