/*
 * Binds a tab layout that is inflated directly into a caller-supplied container, exposing a
 * TabHost plus the FrameLayout and TabWidget found under the platform ids tabcontent and tabs.
 * inflate attaches the content to parent and then binds parent itself, so the binding's root is
 * the caller's container.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SimpleTabWidgetBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TabHost simpleTabWidgetTabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  private SimpleTabWidgetBinding(@NonNull View rootView,
      @NonNull TabHost simpleTabWidgetTabHost, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.simpleTabWidgetTabHost = simpleTabWidgetTabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTabWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the parent is required here: the layout is inflated
    // straight into it, and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, inflate adds the content to parent. Its return value is
    // not used because bind is given parent directly.
    inflater.inflate(R.layout.simple_tab_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleTabWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_tab_widget_tab_host;
      TabHost simpleTabWidgetTabHost = ViewBindings.findChildViewById(rootView, id);
      if (simpleTabWidgetTabHost == null) {
        break missingId;
      }

      // TabHost locates its content area and tab strip by these platform ids, so these children
      // are looked up with android.R.id rather than app ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new SimpleTabWidgetBinding(rootView, simpleTabWidgetTabHost, tabcontent, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
