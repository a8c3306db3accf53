/*
 * Binds the main layout to typed fields: a ConstraintLayout root holding a BottomNavigationView, a
 * ComposeView and a FragmentContainerView. Both inflate forms inflate the hierarchy detached, add
 * it to the parent only when asked, and then call bind. bind resolves the three children in a
 * fixed order and throws on the first one missing. The rootView and root fields refer to the same
 * ConstraintLayout object.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainAcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final FragmentContainerView intermediateFragmentContainer;

  /**
   * This is the same object as rootView and the value returned by getRoot(), exposed as its own
   * public field.
   */
  @NonNull
  public final ConstraintLayout root;

  private MainAcBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ComposeView composeContainer,
      @NonNull FragmentContainerView intermediateFragmentContainer,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.composeContainer = composeContainer;
    this.intermediateFragmentContainer = intermediateFragmentContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached hierarchy with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent's layout params apply to the
    // root without attaching it. Attaching is left to the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.intermediate_fragment_container;
      FragmentContainerView intermediateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (intermediateFragmentContainer == null) {
        break missingId;
      }

      // This cast runs only after all three children are found. A missing child is therefore
      // reported first, and a root of the wrong type only afterwards, as ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new MainAcBinding((ConstraintLayout) rootView, bottomNavigation, composeContainer,
          intermediateFragmentContainer, root);
    }
    // id holds the ID whose lookup returned null. Once all three lookups succeed, control returns
    // above and never reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
