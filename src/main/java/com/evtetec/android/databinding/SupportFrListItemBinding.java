/*
 * Binds one row of the support_fr_list_item layout: top and bottom divider views, an inner frame,
 * a tintable image, title and subtitle texts, and the LinearLayout root. The root is exposed
 * twice, privately through getRoot and publicly as supportFrListListItemWithDivider, and both
 * refer to the same object. Instances come from inflate, which always routes through bind, or from
 * bind directly on an existing row view, as a list adapter might do when reusing a view. bind
 * either fills all seven fields or throws naming the first child it could not find.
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

public final class SupportFrListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View supportFrListItemDividerBottom;

  @NonNull
  public final View supportFrListItemDividerTop;

  @NonNull
  public final LinearLayout supportFrListItemFrame;

  @NonNull
  public final TintableImageView supportFrListItemImage;

  @NonNull
  public final TextView supportFrListItemTextSubtitle;

  @NonNull
  public final TextView supportFrListItemTextTitle;

  /**
   * The same object as rootView. It is taken from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout supportFrListListItemWithDivider;

  private SupportFrListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View supportFrListItemDividerBottom, @NonNull View supportFrListItemDividerTop,
      @NonNull LinearLayout supportFrListItemFrame, @NonNull TintableImageView supportFrListItemImage,
      @NonNull TextView supportFrListItemTextSubtitle, @NonNull TextView supportFrListItemTextTitle,
      @NonNull LinearLayout supportFrListListItemWithDivider) {
    this.rootView = rootView;
    this.supportFrListItemDividerBottom = supportFrListItemDividerBottom;
    this.supportFrListItemDividerTop = supportFrListItemDividerTop;
    this.supportFrListItemFrame = supportFrListItemFrame;
    this.supportFrListItemImage = supportFrListItemImage;
    this.supportFrListItemTextSubtitle = supportFrListItemTextSubtitle;
    this.supportFrListItemTextTitle = supportFrListItemTextTitle;
    this.supportFrListListItemWithDivider = supportFrListListItemWithDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SupportFrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so a row made this way has no layout parameters from a list; the
    // two-argument-parent overload supplies them.
    return inflate(inflater, null, false);
  }

  public static SupportFrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the row itself. Attaching, when requested, is a
    // separate addView call.
    View root = inflater.inflate(R.layout.support_fr_list_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportFrListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order of lookups: bottom divider, top divider, frame, image, subtitle, title. For a row
      // lacking only the image, the first three succeed and id holds support_fr_list_item_image
      // when the block is left.
      id = R.id.support_fr_list_item_divider_bottom;
      View supportFrListItemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (supportFrListItemDividerBottom == null) {
        break missingId;
      }

      id = R.id.support_fr_list_item_divider_top;
      View supportFrListItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (supportFrListItemDividerTop == null) {
        break missingId;
      }

      id = R.id.support_fr_list_item_frame;
      LinearLayout supportFrListItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (supportFrListItemFrame == null) {
        break missingId;
      }

      id = R.id.support_fr_list_item_image;
      TintableImageView supportFrListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (supportFrListItemImage == null) {
        break missingId;
      }

      id = R.id.support_fr_list_item_text_subtitle;
      TextView supportFrListItemTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (supportFrListItemTextSubtitle == null) {
        break missingId;
      }

      id = R.id.support_fr_list_item_text_title;
      TextView supportFrListItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportFrListItemTextTitle == null) {
        break missingId;
      }

      // No lookup or missing-id check applies here. A root that is not a LinearLayout throws
      // ClassCastException instead of the NullPointerException used for missing children.
      LinearLayout supportFrListListItemWithDivider = (LinearLayout) rootView;

      // rootView and supportFrListListItemWithDivider receive the same reference, so changing one
      // changes the other.
      return new SupportFrListItemBinding((LinearLayout) rootView, supportFrListItemDividerBottom,
          supportFrListItemDividerTop, supportFrListItemFrame, supportFrListItemImage,
          supportFrListItemTextSubtitle, supportFrListItemTextTitle, supportFrListListItemWithDivider);
    }
    // Reached only by a break, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
