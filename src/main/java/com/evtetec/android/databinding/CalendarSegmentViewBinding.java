/*
 * Binds a four-image segment layout made of four TintableImageView instances and two LinearLayout
 * containers. inflate adds the layout to the caller's parent and binds that parent. bind returns a
 * binding whose getRoot is the view it searched, or throws a NullPointerException naming the first
 * id it failed to find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TintableImageView;

public final class CalendarSegmentViewBinding implements ViewBinding {
  /**
   * Whatever view bind searched; when coming from inflate this is the parent, not a view created
   * by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TintableImageView calendarSegmentViewImageFour;

  @NonNull
  public final TintableImageView calendarSegmentViewImageOne;

  @NonNull
  public final TintableImageView calendarSegmentViewImageThree;

  @NonNull
  public final TintableImageView calendarSegmentViewImageTwo;

  @NonNull
  public final LinearLayout calendarSegmentViewLlOneTwo;

  @NonNull
  public final LinearLayout calendarSegmentViewLlThreeFour;

  private CalendarSegmentViewBinding(@NonNull View rootView,
      @NonNull TintableImageView calendarSegmentViewImageFour,
      @NonNull TintableImageView calendarSegmentViewImageOne,
      @NonNull TintableImageView calendarSegmentViewImageThree,
      @NonNull TintableImageView calendarSegmentViewImageTwo,
      @NonNull LinearLayout calendarSegmentViewLlOneTwo,
      @NonNull LinearLayout calendarSegmentViewLlThreeFour) {
    this.rootView = rootView;
    this.calendarSegmentViewImageFour = calendarSegmentViewImageFour;
    this.calendarSegmentViewImageOne = calendarSegmentViewImageOne;
    this.calendarSegmentViewImageThree = calendarSegmentViewImageThree;
    this.calendarSegmentViewImageTwo = calendarSegmentViewImageTwo;
    this.calendarSegmentViewLlOneTwo = calendarSegmentViewLlOneTwo;
    this.calendarSegmentViewLlThreeFour = calendarSegmentViewLlThreeFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSegmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; a null parent stops here, before
    // any inflation, with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it. The returned view
    // is ignored, since bind works on parent directly.
    inflater.inflate(R.layout.calendar_segment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarSegmentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field names alphabetically: Four, One, Three, Two, then the two layouts. So
      // if images one and two are both missing, the error names image one.
      TintableImageView calendarSegmentViewImageFour = ViewBindings.findChildViewById(rootView, R.id.calendar_segment_view_image_four);
      if (calendarSegmentViewImageFour == null) {
        id = R.id.calendar_segment_view_image_four;
        break missingId;
      }

      TintableImageView calendarSegmentViewImageOne = ViewBindings.findChildViewById(rootView, R.id.calendar_segment_view_image_one);
      if (calendarSegmentViewImageOne == null) {
        id = R.id.calendar_segment_view_image_one;
        break missingId;
      }

      TintableImageView calendarSegmentViewImageThree = ViewBindings.findChildViewById(rootView, R.id.calendar_segment_view_image_three);
      if (calendarSegmentViewImageThree == null) {
        id = R.id.calendar_segment_view_image_three;
        break missingId;
      }

      TintableImageView calendarSegmentViewImageTwo = ViewBindings.findChildViewById(rootView, R.id.calendar_segment_view_image_two);
      if (calendarSegmentViewImageTwo == null) {
        id = R.id.calendar_segment_view_image_two;
        break missingId;
      }

      // The two LinearLayout containers are checked only after all four images have been found.
      LinearLayout calendarSegmentViewLlOneTwo = ViewBindings.findChildViewById(rootView, R.id.calendar_segment_view_ll_one_two);
      if (calendarSegmentViewLlOneTwo == null) {
        id = R.id.calendar_segment_view_ll_one_two;
        break missingId;
      }

      LinearLayout calendarSegmentViewLlThreeFour = ViewBindings.findChildViewById(rootView, R.id.calendar_segment_view_ll_three_four);
      if (calendarSegmentViewLlThreeFour == null) {
        id = R.id.calendar_segment_view_ll_three_four;
        break missingId;
      }

      // rootView is passed through uncast, so binding succeeds for any root type as long as the
      // six ids are present beneath it.
      return new CalendarSegmentViewBinding(rootView, calendarSegmentViewImageFour,
          calendarSegmentViewImageOne, calendarSegmentViewImageThree, calendarSegmentViewImageTwo,
          calendarSegmentViewLlOneTwo, calendarSegmentViewLlThreeFour);
    }
    // Reached only through a break above, which guarantees id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
