/*
 * Binds one spinner item row made of a text label and a tintable arrow image under a LinearLayout
 * root. inflate creates the row, and bind resolves both children or throws with the missing
 * resource name, so each binding holds both views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TintableImageView;

public final class GraphPricesSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView graphPricesSpinnerItemImgArrow;

  @NonNull
  public final TextView graphPricesSpinnerItemText;

  private GraphPricesSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView graphPricesSpinnerItemImgArrow,
      @NonNull TextView graphPricesSpinnerItemText) {
    this.rootView = rootView;
    this.graphPricesSpinnerItemImgArrow = graphPricesSpinnerItemImgArrow;
    this.graphPricesSpinnerItemText = graphPricesSpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphPricesSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphPricesSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches explicitly only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.graph_prices_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphPricesSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graph_prices_spinner_item_img_arrow;
      // Checked before the text view, so when both are missing the message names the arrow id.
      TintableImageView graphPricesSpinnerItemImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesSpinnerItemImgArrow == null) {
        break missingId;
      }

      id = R.id.graph_prices_spinner_item_text;
      TextView graphPricesSpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (graphPricesSpinnerItemText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. The two children were already found
      // below it.
      return new GraphPricesSpinnerItemBinding((LinearLayout) rootView,
          graphPricesSpinnerItemImgArrow, graphPricesSpinnerItemText);
    }
    // id is the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
