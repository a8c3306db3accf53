/*
 * Shows one row per custom date format for a date and time the user types in. onCreate fills six
 * fields with the current local time. The refresh button joins those fields into an ISO-style
 * string, parses it with TimeAkaJava8 and passes the result to TimeExamplesListAdapter, which
 * reformats every row. The activity clicks the button itself at the end of onCreate, so the
 * adapter holds a date before its rows are drawn.
 */
package com.evtetec.android.developer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.core.utils.ViewExt;

import org.threeten.bp.LocalDateTime;

public class TimeExamplesActivity extends BaseActivity {

    /**
     * Each CustomLocaleFormat constant becomes one list row. The array is typed with the supertype
     * CustomFormatType, which is the type the adapter works with.
     */
    TimeAkaJava8.CustomFormatType[] mTimeTypesList = TimeAkaJava8.CustomLocaleFormat.values();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.time_examples_ac);

        // The first child of the content frame is this layout's root, which gets the bottom system
        // inset added as padding.
        ViewGroup contentGroup = (ViewGroup)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        ViewExt.applyBottomInsetToPadding(contentGroup);

        PseudoToolBar toolBar = (PseudoToolBar) findViewById(R.id.time_examples_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        ListView list = (ListView)findViewById(R.id.time_examples_ac_list_view);
        final TimeExamplesListAdapter adapter = new TimeExamplesListAdapter(this);
        adapter.setData(mTimeTypesList);
        list.setAdapter(adapter);

        final EditText editYear = (EditText)findViewById(R.id.time_examples_ac_editText_year);
        final EditText editMonth = (EditText)findViewById(R.id.time_examples_ac_editText_month);
        final EditText editDay = (EditText)findViewById(R.id.time_examples_ac_editText_day);
        final EditText editHour = (EditText)findViewById(R.id.time_examples_ac_editText_hour);
        final EditText editMin = (EditText)findViewById(R.id.time_examples_ac_editText_minute);
        final EditText editSec = (EditText)findViewById(R.id.time_examples_ac_editText_second);

        // Seeds the six fields from the device's current local date-time.
        LocalDateTime time = LocalDateTime.now();
        editYear.setText(String.valueOf(time.getYear()));
        editMonth.setText(String.valueOf(time.getMonthValue()));
        editDay.setText(String.valueOf(time.getDayOfMonth()));
        editHour.setText(String.valueOf(time.getHour()));
        editMin.setText(String.valueOf(time.getMinute()));
        editSec.setText(String.valueOf(time.getSecond()));

        Button buttonRefresh = (Button)findViewById(R.id.time_examples_ac_button_refresh);
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Assembles yyyy-MM-ddTHH:mm:ss, passing every field except the year through
                // getField. For example, month 3, day 5 and hour 9 give "-03-05T09".
                String dateString = "";
                dateString += editYear.getText().toString() + "-";
                dateString += getField(editMonth.getText().toString()) + "-";
                dateString += getField(editDay.getText().toString()) + "T";
                dateString += getField(editHour.getText().toString()) + ":";
                dateString += getField(editMin.getText().toString()) + ":";
                dateString += getField(editSec.getText().toString());

                LocalDateTime dateTime = TimeAkaJava8.parseToDateTime(dateString, TimeAkaJava8.Parse.yyyy_dash_MM_dash_ddTHH_colon_mm_colon_ss);

                adapter.setDate(dateTime);
            }
        });

        // Runs the handler once right away so the adapter's date is set. Without it, the rows
        // would format a null date.
        buttonRefresh.performClick();

    }

    // Pads a single-digit field with a leading zero
    private String getField(final String value) {
        // Only length 1 is padded: "7" becomes "07", while "" and "123" pass through unchanged to
        // the parse.
        if (value.length() == 1) {
            return "0" + value;
        }
        return value;
    }

}
