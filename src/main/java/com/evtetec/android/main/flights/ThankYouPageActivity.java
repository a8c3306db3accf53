/*
 * Shows the confirmation screen after a flight order and reports its opening to analytics. When
 * the view is initialized, it reads a start time from the private "FlightsConfirmPreferences"
 * store and computes the time elapsed until now. It then merges the order parameters, number and
 * status from the shared analytics singleton with fixed event fields and sends them as one event.
 * Both the back button and the OK button end the activity with RESULT_OK and an empty Intent, so
 * the caller sees the same result either way.
 */
package com.evtetec.android.main.flights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;

import java.util.HashMap;
import java.util.Map;

public class ThankYouPageActivity extends LifeCycleActivity
        implements View.OnClickListener {

    public final static int REQUEST_CODE = 1321;

    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.bonus_points_completed_buy_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        return toolBar;
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.thank_you_page_ac;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        SharedPreferences preferences = getSharedPreferences("FlightsConfirmPreferences", Context.MODE_PRIVATE);
        // With no stored start time, the default of 0 makes the elapsed value equal to the full
        // current epoch milliseconds rather than a time spent on the page.
        long time = preferences.getLong("startTimeKey", 0L);
        long thankYouPageOpenedTime = System.currentTimeMillis();
        // Milliseconds between the stored start and now; for example, a start of 1000 and a
        // current time of 61000 give 60000.
        long timeOnPage = thankYouPageOpenedTime - time;
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(DataForAnalytics.INSTANCE.getConfirmPayClickParams());
        map.putAll(DataForAnalytics.INSTANCE.getOrderNumber());
        map.putAll(DataForAnalytics.INSTANCE.getOrderStatus());
        // These three keys are put after the merged maps, so they override any same-named entries
        // from them.
        map.put("time", timeOnPage);
        map.put("eventType","openScreen");
        map.put("screenName","ThankYouPageAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Успешный заказ",map);
        findViewById(R.id.completed_buy_ac_button_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
