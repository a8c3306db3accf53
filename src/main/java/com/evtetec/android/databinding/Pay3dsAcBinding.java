/*
 * Wraps the pay_3ds_ac layout, a LinearLayout root with four required child views, and gives typed
 * access to them. inflate loads the layout and calls bind. bind looks the four ids up in order and
 * returns an instance only if all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.utils.Secure3DWebView;
import com.evtetec.android.main.flights.searchAnimationScreen.FlightsGameViewProgress;

public final class Pay3dsAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlightsGameViewProgress pay3dsAcGameProgress;

  @NonNull
  public final ProgressBar pay3dsAcProgress;

  @NonNull
  public final PseudoToolBar pay3dsAcToolbar;

  @NonNull
  public final Secure3DWebView pay3dsAcWebview;

  private Pay3dsAcBinding(@NonNull LinearLayout rootView,
      @NonNull FlightsGameViewProgress pay3dsAcGameProgress, @NonNull ProgressBar pay3dsAcProgress,
      @NonNull PseudoToolBar pay3dsAcToolbar, @NonNull Secure3DWebView pay3dsAcWebview) {
    this.rootView = rootView;
    this.pay3dsAcGameProgress = pay3dsAcGameProgress;
    this.pay3dsAcProgress = pay3dsAcProgress;
    this.pay3dsAcToolbar = pay3dsAcToolbar;
    this.pay3dsAcWebview = pay3dsAcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pay3dsAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pay3dsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the
    // returned view stays the layout root; addView then attaches it. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_3ds_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pay3dsAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is named when more than one is missing: with
      // both the game progress and the webview absent, pay_3ds_ac_game_progress is reported.
      id = R.id.pay_3ds_ac_game_progress;
      FlightsGameViewProgress pay3dsAcGameProgress = ViewBindings.findChildViewById(rootView, id);
      if (pay3dsAcGameProgress == null) {
        break missingId;
      }

      id = R.id.pay_3ds_ac_progress;
      ProgressBar pay3dsAcProgress = ViewBindings.findChildViewById(rootView, id);
      if (pay3dsAcProgress == null) {
        break missingId;
      }

      id = R.id.pay_3ds_ac_toolbar;
      PseudoToolBar pay3dsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pay3dsAcToolbar == null) {
        break missingId;
      }

      id = R.id.pay_3ds_ac_webview;
      Secure3DWebView pay3dsAcWebview = ViewBindings.findChildViewById(rootView, id);
      if (pay3dsAcWebview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root class throws ClassCastException here even
      // when all four children were found.
      return new Pay3dsAcBinding((LinearLayout) rootView, pay3dsAcGameProgress, pay3dsAcProgress,
          pay3dsAcToolbar, pay3dsAcWebview);
    }
    // e.g. "com.evtetec.android:id/pay_3ds_ac_webview" if only the webview is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
