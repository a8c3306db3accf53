/*
 * Binds the retry bar layout, a LinearLayout root holding one repeat Button. The inflate overloads
 * hand the inflated root to bind. bind finds the Button below the root and wraps both views in an
 * immutable holder, or throws NullPointerException naming the missing id.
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

public final class RetryBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryBarViewButtonRepeat;

  private RetryBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button retryBarViewButtonRepeat) {
    this.rootView = rootView;
    this.retryBarViewButtonRepeat = retryBarViewButtonRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while the returned view stays this layout's root.
    // Attaching is done by hand below, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.retry_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryBarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block so the constructor is skipped and the throw reports
    // id.
    missingId: {
      id = R.id.retry_bar_view_button_repeat;
      // Searches only the root's descendants, so the Button cannot be the root itself.
      Button retryBarViewButtonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (retryBarViewButtonRepeat == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new RetryBarViewBinding((LinearLayout) rootView, retryBarViewButtonRepeat);
    }
    // Gives a name such as <package>:id/retry_bar_view_button_repeat for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
