/*
 * Binds the promo_cities_pager_item layout, rooted at a RelativeLayout, to a background image, a
 * bottom LinearLayout and two text views. Whether reached through inflate, which creates the tree
 * and passes it on, or called directly, bind looks up the four ids in order and returns an
 * instance only if all of them exist. Otherwise it throws with the resource name of the first one
 * missing. All fields are final and set once in the private constructor.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PromoCitiesPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promoCitiesPagerItemImageBg;

  /**
   * A LinearLayout found by id below the root, held separately from rootView.
   */
  @NonNull
  public final LinearLayout promoCitiesPagerItemLinearBottom;

  @NonNull
  public final TextView promoCitiesPagerItemTxtDescr;

  @NonNull
  public final TextView promoCitiesPagerItemTxtName;

  /**
   * Called only from bind, once all four children have been found.
   */
  private PromoCitiesPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promoCitiesPagerItemImageBg,
      @NonNull LinearLayout promoCitiesPagerItemLinearBottom,
      @NonNull TextView promoCitiesPagerItemTxtDescr, @NonNull TextView promoCitiesPagerItemTxtName) {
    this.rootView = rootView;
    this.promoCitiesPagerItemImageBg = promoCitiesPagerItemImageBg;
    this.promoCitiesPagerItemLinearBottom = promoCitiesPagerItemLinearBottom;
    this.promoCitiesPagerItemTxtDescr = promoCitiesPagerItemTxtDescr;
    this.promoCitiesPagerItemTxtName = promoCitiesPagerItemTxtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCitiesPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCitiesPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated RelativeLayout as the return value; addView below attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_cities_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCitiesPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is stored before each lookup so a break leaves the missing one in it. Example: if the
    // background image is found but the bottom layout is not, id holds
    // R.id.promo_cities_pager_item_linear_bottom, and both text lookups are skipped.
    missingId: {
      id = R.id.promo_cities_pager_item_image_bg;
      ImageView promoCitiesPagerItemImageBg = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesPagerItemImageBg == null) {
        break missingId;
      }

      id = R.id.promo_cities_pager_item_linear_bottom;
      LinearLayout promoCitiesPagerItemLinearBottom = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesPagerItemLinearBottom == null) {
        break missingId;
      }

      id = R.id.promo_cities_pager_item_txt_descr;
      TextView promoCitiesPagerItemTxtDescr = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesPagerItemTxtDescr == null) {
        break missingId;
      }

      id = R.id.promo_cities_pager_item_txt_name;
      TextView promoCitiesPagerItemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (promoCitiesPagerItemTxtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new PromoCitiesPagerItemBinding((RelativeLayout) rootView, promoCitiesPagerItemImageBg,
          promoCitiesPagerItemLinearBottom, promoCitiesPagerItemTxtDescr, promoCitiesPagerItemTxtName);
    }
    // Turns the id into its resource name, the bottom layout's id in the example above, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
