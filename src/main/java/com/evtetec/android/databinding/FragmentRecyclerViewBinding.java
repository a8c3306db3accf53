/*
 * Holds typed references to the fragment_recycler_view layout: its LinearLayout root, a
 * LinearLayout headerContainer and a ViewPager2. inflate creates the view tree detached,
 * optionally adds it to parent, and hands it to bind, which resolves the two children by id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.android.R;

public final class FragmentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout root rather than parent; attaching is done
    // separately below, so bind always gets that root.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a miss it names the child that failed; with
    // headerContainer present and viewPager2 absent, the message names viewPager2.
    missingId: {
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentRecyclerViewBinding((LinearLayout) rootView, headerContainer, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

