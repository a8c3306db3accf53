/*
 * Shows the flight order confirmation screen as the view half of an MVP pair. The presenter is
 * created in initPresenter and receives the screen size, the WebView user agent and button clicks.
 * It sends list items back through showItems and switches between the confirm and GPay buttons.
 * The adapter maps each layout id used as a view type to the matching item's holder factory. A
 * redirect URL from the presenter is opened for a result, and when that request returns the
 * activity finishes and starts MainActivity.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenMvpActivity;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel;
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmPresenterToView;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.confirm.presenter.FlightsConfirmPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightsConfirmActivity extends BlockScreenMvpActivity implements FlightsConfirmPresenterToView {
    /**
     * Only this request code makes onActivityResult leave the screen for MainActivity.
     */
    private static final int REQUEST_CODE = 1;

    private Button mConfirmButton;
    private RecyclerView mRecyclerView;
    private RelativeLayout gPayButton;


    @Override
    protected FlightsConfirmViewToPresenter initPresenter(Bundle savedPresenterState) {
        return new FlightsConfirmPresenter(this, savedPresenterState);
    }

    @Override
    public FlightsConfirmViewToPresenter getPresenter() {
        return (FlightsConfirmViewToPresenter) super.getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flights_confirm_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.flights_confirm_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Analytics are sent each time the view is initialized, before the presenter gets any
        // data.
        FlightsConfirmActivity.this.sendToAnalytics();

        DisplayMetrics displayMetrics = getBaseContext().getResources().getDisplayMetrics();
        // Height is passed before width, both as pixel counts turned into decimal strings.
        getPresenter().setBrowserInfo(Integer.toString(displayMetrics.heightPixels),
                Integer.toString(displayMetrics.widthPixels));

        // Each item reports its layout id as its view type, so every case below is a layout id.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view) {
                switch (viewType) {
                    case R.layout.divider_list_item: {
                        return DividerListItem.getHolder(view);
                    }
                    case R.layout.flights_route_item_short_info_confirm_order: {
                        return FlightsRouteItemShortInfo.getHolder(view);
                    }
                    case R.layout.flights_list_item_label: {
                        return FlightsListItemLabel.getHolder(view);
                    }
                    case FlightsConfirmListItemInsurance.VIEW_TYPE: {
                        return FlightsConfirmListItemInsurance.getHolder(view);
                    }
                    case FlightsConfirmListItemHeader.VIEW_TYPE: {
                        return FlightsConfirmListItemHeader.getHolder(view);
                    }
                    case R.layout.flights_confirm_list_item_policy_holder: {
                        return FlightsConfirmListItemPolicyHolder.getHolder(view);
                    }
                    case FlightsConfirmListItemPassenger.VIEW_TYPE: {
                        return FlightsConfirmListItemPassenger.getHolder(view);
                    }
                    case R.layout.flights_confirm_list_item_travel_insurance: {
                        return FlightsConfirmListItemTravelInsurance.getHolder(view);
                    }
                    case FlightConfirmListItemOnlineCheckIn.VIEW_TYPE: {
                        return FlightConfirmListItemOnlineCheckIn.getHolder(view);
                    }
                    case FlightsConfirmListItemAviaAncillary.VIEW_TYPE: {
                        return FlightsConfirmListItemAviaAncillary.getHolder(view);
                    }
                }

                // An unmatched view type yields a null holder, so any new item type shown here
                // needs its own case.
                return null;
            }
        }, R.id.flights_confirm_ac_recycler_view);

        // Adds a top gap above label rows only.
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration());
        mConfirmButton = findViewById(R.id.flights_confirm_ac_button);

        gPayButton = findViewById(R.id.final_gpay_button);
        // GPay starts hidden, and the presenter reveals it through showGPyButton.
        gPayButton.setVisibility(View.GONE);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onConfirmButtonClick();
                // The click time is saved after the presenter has handled the click.
                saveStartActivityTime();
            }
        });

        gPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onGPayButtonClick();
            }
        });

        // The WebView is created only to read its default user agent string, which is handed to
        // the presenter.
        WebView webView = new WebView(this);
        getPresenter().getWebViewUserAgent(webView.getSettings().getUserAgentString());

        GalvenorInappMethodsKt.openInAppGalvenor(this, "ConfirmationAvia");
    }

    private void sendToAnalytics() {
        // The cast holds only if getBuyClickParams returns a HashMap, otherwise a
        // ClassCastException is thrown. The price bounds are dropped and screen-open fields are
        // added before sending.
        HashMap<String, Object> params = (HashMap<String, Object>) DataForAnalytics.INSTANCE.getBuyClickParams();
        params.remove("max_price");
        params.remove("min_price");
        params.put("eventType", "openScreen");
        params.put("screenName", "ConfirmationAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Подтверждение заказа", params);
    }

    @Override
    public void showItems(ArrayList<RecyclerUniversalItem> items) {
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items);
    }

    @Override
    public void showGPyButton() {
        // The two payment buttons swap, so only one of them is visible at a time.
        mConfirmButton.setVisibility(View.GONE);
        gPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGPayButton() {
        // Reverses showGPyButton and restores the confirm button.
        gPayButton.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.VISIBLE);
    }

    private static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The row type is read from the view holder. Label rows get DEFAULT_TOP_SPACE_HEIGHT
            // on top and every other row gets zero.
            int type = parent.getChildViewHolder(view).getItemViewType();
            if (type == R.layout.flights_list_item_label) {
                outRect.top = RecycleViewHelper.DEFAULT_TOP_SPACE_HEIGHT;
            } else {
                outRect.top = 0;
            }

        }

    }

    @Override
    public void openSberApp(String redirectUrl ) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(redirectUrl));
        // FLAG_ACTIVITY_CLEAR_TOP is set on the outgoing view intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Started for a result so that the return is caught in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request, cancel included, finishes this screen and opens
        // MainActivity. The returned data is ignored.
        if (requestCode == REQUEST_CODE) {
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    private void saveStartActivityTime() {
        // The click time, in epoch milliseconds, is stored under "startTimeKey" in a private
        // preferences file, and apply() writes it in the background.
        SharedPreferences.Editor preferences = getSharedPreferences("FlightsConfirmPreferences", MODE_PRIVATE).edit();
        preferences.putLong("startTimeKey",System.currentTimeMillis());
        preferences.apply();
    }
}
