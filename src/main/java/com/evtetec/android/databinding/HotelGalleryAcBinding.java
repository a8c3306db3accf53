/*
 * Binds the hotel_gallery_ac layout, rooted in a LinearLayout, to three typed fields: a ViewPager,
 * a PseudoToolBar and a TextView. The inflate overloads produce the tree. bind looks up the three
 * children by id in order and throws at the first missing one, so a returned binding never holds a
 * null view.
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
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class HotelGalleryAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager hotelGalleryAcPager;

  @NonNull
  public final PseudoToolBar hotelGalleryAcToolbar;

  @NonNull
  public final TextView hotelGalleryAcTxtCounter;

  private HotelGalleryAcBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager hotelGalleryAcPager, @NonNull PseudoToolBar hotelGalleryAcToolbar,
      @NonNull TextView hotelGalleryAcTxtCounter) {
    this.rootView = rootView;
    this.hotelGalleryAcPager = hotelGalleryAcPager;
    this.hotelGalleryAcToolbar = hotelGalleryAcToolbar;
    this.hotelGalleryAcTxtCounter = hotelGalleryAcTxtCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelGalleryAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelGalleryAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the flag false so the result is the layout's own root; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.hotel_gallery_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelGalleryAcBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.hotel_gallery_ac_pager;
      ViewPager hotelGalleryAcPager = ViewBindings.findChildViewById(rootView, id);
      if (hotelGalleryAcPager == null) {
        break missingId;
      }

      id = R.id.hotel_gallery_ac_toolbar;
      PseudoToolBar hotelGalleryAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hotelGalleryAcToolbar == null) {
        break missingId;
      }

      id = R.id.hotel_gallery_ac_txt_counter;
      TextView hotelGalleryAcTxtCounter = ViewBindings.findChildViewById(rootView, id);
      if (hotelGalleryAcTxtCounter == null) {
        break missingId;
      }

      // Runs once all three views were found; a root of any type but LinearLayout fails the cast
      // with ClassCastException.
      return new HotelGalleryAcBinding((LinearLayout) rootView, hotelGalleryAcPager,
          hotelGalleryAcToolbar, hotelGalleryAcTxtCounter);
    }
    // With both toolbar and txt_counter absent, the search stops at toolbar, so the message names
    // only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
