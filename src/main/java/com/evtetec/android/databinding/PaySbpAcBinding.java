/*
 * Binds the pay_sbp_ac screen: a LinearLayout root holding a game-style progress view, a
 * ProgressBar, a PseudoToolBar and a WebView. inflate builds the tree and delegates to bind, which
 * resolves the four children in a fixed order and throws on the first one absent. A returned
 * instance therefore always carries four non-null views besides the root. No state is kept beyond
 * these final references.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.flights.searchAnimationScreen.FlightsGameViewProgress;

public final class PaySbpAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlightsGameViewProgress paySbpAcGameProgress;

  @NonNull
  public final ProgressBar paySbpAcProgress;

  @NonNull
  public final PseudoToolBar paySbpAcToolbar;

  @NonNull
  public final WebView paySbpAcWebview;

  private PaySbpAcBinding(@NonNull LinearLayout rootView,
      @NonNull FlightsGameViewProgress paySbpAcGameProgress,
      @NonNull ProgressBar paySbpAcProgress, @NonNull PseudoToolBar paySbpAcToolbar,
      @NonNull WebView paySbpAcWebview) {
    this.rootView = rootView;
    this.paySbpAcGameProgress = paySbpAcGameProgress;
    this.paySbpAcProgress = paySbpAcProgress;
    this.paySbpAcToolbar = paySbpAcToolbar;
    this.paySbpAcWebview = paySbpAcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySbpAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySbpAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attaching is done by hand below, so the
    // inflater returns the new root and not the parent, and bind always receives the layout's own
    // LinearLayout.
    View root = inflater.inflate(R.layout.pay_sbp_ac, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySbpAcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as game progress, progress bar, toolbar, then web view. If several are absent,
    // only the earliest is reported, because the first break leaves the block with id still set to
    // it.
    missingId: {
      id = R.id.pay_sbp_ac_game_progress;
      FlightsGameViewProgress paySbpAcGameProgress = ViewBindings.findChildViewById(rootView, id);
      if (paySbpAcGameProgress == null) {
        break missingId;
      }

      id = R.id.pay_sbp_ac_progress;
      ProgressBar paySbpAcProgress = ViewBindings.findChildViewById(rootView, id);
      if (paySbpAcProgress == null) {
        break missingId;
      }

      id = R.id.pay_sbp_ac_toolbar;
      PseudoToolBar paySbpAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paySbpAcToolbar == null) {
        break missingId;
      }

      id = R.id.pay_sbp_ac_webview;
      WebView paySbpAcWebview = ViewBindings.findChildViewById(rootView, id);
      if (paySbpAcWebview == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The LinearLayout cast fails with
      // ClassCastException if bind is handed a root of another type.
      return new PaySbpAcBinding((LinearLayout) rootView, paySbpAcGameProgress, paySbpAcProgress,
          paySbpAcToolbar, paySbpAcWebview);
    }
    // id holds the resource that failed, so getResourceName turns it into a readable entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
