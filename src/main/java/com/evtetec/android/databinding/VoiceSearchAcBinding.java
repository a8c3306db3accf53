/*
 * Gives typed access to the views of the voice_search_ac layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each required child by id and passes them all to the private constructor, and the resulting
 * instance just holds those references. If any child is missing, bind stops at the first gap and
 * throws with that view's resource name, so a binding is never built with a null field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.SnakeView;

public final class VoiceSearchAcBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. It is typed as LinearLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SnakeView snake;

  @NonNull
  public final ImageButton voiceSearchAcImageButtonReconnect;

  @NonNull
  public final ImageButton voiceSearchAcImageButtonRestart;

  @NonNull
  public final ImageButton voiceSearchAcImageButtonStart;

  @NonNull
  public final LinearLayout voiceSearchAcLinearInitSearch;

  @NonNull
  public final LinearLayout voiceSearchAcLinearProgress;

  @NonNull
  public final RelativeLayout voiceSearchAcRelativeReconnect;

  @NonNull
  public final RelativeLayout voiceSearchAcRelativeRestart;

  @NonNull
  public final TextView voiceSearchAcTextErrorMessage;

  @NonNull
  public final TextView voiceSearchAcTextTitle;

  @NonNull
  public final PseudoToolBar voiceSearchAcToolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private VoiceSearchAcBinding(@NonNull LinearLayout rootView, @NonNull SnakeView snake,
      @NonNull ImageButton voiceSearchAcImageButtonReconnect,
      @NonNull ImageButton voiceSearchAcImageButtonRestart,
      @NonNull ImageButton voiceSearchAcImageButtonStart,
      @NonNull LinearLayout voiceSearchAcLinearInitSearch,
      @NonNull LinearLayout voiceSearchAcLinearProgress,
      @NonNull RelativeLayout voiceSearchAcRelativeReconnect,
      @NonNull RelativeLayout voiceSearchAcRelativeRestart,
      @NonNull TextView voiceSearchAcTextErrorMessage, @NonNull TextView voiceSearchAcTextTitle,
      @NonNull PseudoToolBar voiceSearchAcToolbar) {
    this.rootView = rootView;
    this.snake = snake;
    this.voiceSearchAcImageButtonReconnect = voiceSearchAcImageButtonReconnect;
    this.voiceSearchAcImageButtonRestart = voiceSearchAcImageButtonRestart;
    this.voiceSearchAcImageButtonStart = voiceSearchAcImageButtonStart;
    this.voiceSearchAcLinearInitSearch = voiceSearchAcLinearInitSearch;
    this.voiceSearchAcLinearProgress = voiceSearchAcLinearProgress;
    this.voiceSearchAcRelativeReconnect = voiceSearchAcRelativeReconnect;
    this.voiceSearchAcRelativeRestart = voiceSearchAcRelativeRestart;
    this.voiceSearchAcTextErrorMessage = voiceSearchAcTextErrorMessage;
    this.voiceSearchAcTextTitle = voiceSearchAcTextTitle;
    this.voiceSearchAcToolbar = voiceSearchAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachment is asked for, addView below does
    // it. This way bind receives the layout's own root rather than the parent, which is what
    // inflate returns when it attaches by itself.
    View root = inflater.inflate(R.layout.voice_search_ac, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchAcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the failing view's
    // id. The block's only normal exit is the return, so reaching the code after it means a view
    // was missing. Lookups run in a fixed order, so when several views are absent only the first
    // one checked is reported.
    missingId: {
      id = R.id.snake;
      // The generic return type is taken from the variable. A view of a different class under this
      // id therefore fails with a ClassCastException at the assignment, not with null.
      SnakeView snake = ViewBindings.findChildViewById(rootView, id);
      if (snake == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_image_button_reconnect;
      ImageButton voiceSearchAcImageButtonReconnect = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcImageButtonReconnect == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_image_button_restart;
      ImageButton voiceSearchAcImageButtonRestart = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcImageButtonRestart == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_image_button_start;
      ImageButton voiceSearchAcImageButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcImageButtonStart == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_linear_init_search;
      LinearLayout voiceSearchAcLinearInitSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcLinearInitSearch == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_linear_progress;
      LinearLayout voiceSearchAcLinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcLinearProgress == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_relative_reconnect;
      RelativeLayout voiceSearchAcRelativeReconnect = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcRelativeReconnect == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_relative_restart;
      RelativeLayout voiceSearchAcRelativeRestart = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcRelativeRestart == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_text_error_message;
      TextView voiceSearchAcTextErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcTextErrorMessage == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_text_title;
      TextView voiceSearchAcTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcTextTitle == null) {
        break missingId;
      }

      id = R.id.voice_search_ac_toolbar;
      PseudoToolBar voiceSearchAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchAcToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind also requires the given root to be that
      // class.
      return new VoiceSearchAcBinding((LinearLayout) rootView, snake,
          voiceSearchAcImageButtonReconnect, voiceSearchAcImageButtonRestart,
          voiceSearchAcImageButtonStart, voiceSearchAcLinearInitSearch, voiceSearchAcLinearProgress,
          voiceSearchAcRelativeReconnect, voiceSearchAcRelativeRestart, voiceSearchAcTextErrorMessage,
          voiceSearchAcTextTitle, voiceSearchAcToolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, for example one ending in id/snake when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
