/*
 * Wraps the time_examples_ac layout. Each instance holds one Button, six EditText fields, a
 * ListView and a PseudoToolBar, each found by its own id. Both inflate overloads end in bind, so
 * every instance goes through the same lookups. bind throws a NullPointerException naming the
 * first id it cannot find, so no instance is ever built with a view missing. The root must be a
 * LinearLayout because bind casts it, and getRoot returns that same view.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class TimeExamplesAcBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; every public view field below was found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button timeExamplesAcButtonRefresh;

  /**
   * The six EditText fields are looked up by separate ids in bind, in the order day, hour, minute,
   * month, second, year, so that order decides which missing id is reported first.
   */
  @NonNull
  public final EditText timeExamplesAcEditTextDay;

  @NonNull
  public final EditText timeExamplesAcEditTextHour;

  @NonNull
  public final EditText timeExamplesAcEditTextMinute;

  @NonNull
  public final EditText timeExamplesAcEditTextMonth;

  @NonNull
  public final EditText timeExamplesAcEditTextSecond;

  @NonNull
  public final EditText timeExamplesAcEditTextYear;

  @NonNull
  public final ListView timeExamplesAcListView;

  @NonNull
  public final PseudoToolBar timeExamplesAcToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TimeExamplesAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button timeExamplesAcButtonRefresh, @NonNull EditText timeExamplesAcEditTextDay,
      @NonNull EditText timeExamplesAcEditTextHour, @NonNull EditText timeExamplesAcEditTextMinute,
      @NonNull EditText timeExamplesAcEditTextMonth, @NonNull EditText timeExamplesAcEditTextSecond,
      @NonNull EditText timeExamplesAcEditTextYear, @NonNull ListView timeExamplesAcListView,
      @NonNull PseudoToolBar timeExamplesAcToolbar) {
    this.rootView = rootView;
    this.timeExamplesAcButtonRefresh = timeExamplesAcButtonRefresh;
    this.timeExamplesAcEditTextDay = timeExamplesAcEditTextDay;
    this.timeExamplesAcEditTextHour = timeExamplesAcEditTextHour;
    this.timeExamplesAcEditTextMinute = timeExamplesAcEditTextMinute;
    this.timeExamplesAcEditTextMonth = timeExamplesAcEditTextMonth;
    this.timeExamplesAcEditTextSecond = timeExamplesAcEditTextSecond;
    this.timeExamplesAcEditTextYear = timeExamplesAcEditTextYear;
    this.timeExamplesAcListView = timeExamplesAcListView;
    this.timeExamplesAcToolbar = timeExamplesAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static TimeExamplesAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the layout root take layout parameters suited to that
   * parent without joining it; addView then attaches it only when attachToParent is true.
   */
  @NonNull
  public static TimeExamplesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_examples_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id under rootView in field order and stops at the first miss, so a
   * partially matching layout never yields a binding.
   */
  @NonNull
  public static TimeExamplesAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump to the error code below while id still holds
    // the failing id. For example, if the refresh button and day field are found but the hour
    // field is not, id is time_examples_ac_editText_hour at the break.
    missingId: {
      id = R.id.time_examples_ac_button_refresh;
      Button timeExamplesAcButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcButtonRefresh == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_editText_day;
      EditText timeExamplesAcEditTextDay = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcEditTextDay == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_editText_hour;
      EditText timeExamplesAcEditTextHour = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcEditTextHour == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_editText_minute;
      EditText timeExamplesAcEditTextMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcEditTextMinute == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_editText_month;
      EditText timeExamplesAcEditTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcEditTextMonth == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_editText_second;
      EditText timeExamplesAcEditTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcEditTextSecond == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_editText_year;
      EditText timeExamplesAcEditTextYear = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcEditTextYear == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_list_view;
      ListView timeExamplesAcListView = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcListView == null) {
        break missingId;
      }

      id = R.id.time_examples_ac_toolbar;
      PseudoToolBar timeExamplesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (timeExamplesAcToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TimeExamplesAcBinding((LinearLayout) rootView, timeExamplesAcButtonRefresh,
          timeExamplesAcEditTextDay, timeExamplesAcEditTextHour, timeExamplesAcEditTextMinute,
          timeExamplesAcEditTextMonth, timeExamplesAcEditTextSecond, timeExamplesAcEditTextYear,
          timeExamplesAcListView, timeExamplesAcToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
