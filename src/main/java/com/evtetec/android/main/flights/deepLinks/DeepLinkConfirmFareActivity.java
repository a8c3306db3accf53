/*
 * Confirms a flight fare reached through a deep link. It reads a synonym id, a fare id synonym, a
 * list of variant ids and a route from the intent extras, and passes the first three to the base
 * class along with the user's search currency. The confirmation is then requested from the
 * service. The buy intent is marked as coming from a deep link, and a search restart reopens the
 * main activity carrying only the stored route. Progress is shown as a plane animation.
 */
package com.evtetec.android.main.flights.deepLinks;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.ProgressPlaneView;
import com.evtetec.android.main.abstracts.ConfirmFareMultiTicketActivity;

import java.util.ArrayList;

public class DeepLinkConfirmFareActivity extends ConfirmFareMultiTicketActivity {

    public static final String EXTRA_KEY_SYNONYM_ID = "extra_key_synonym_id";
    public static final String EXTRA_KEY_FARE_ID_SYNONYM = "extra_key_fare_id_synonym";
    public static final String EXTRA_KEY_VARIANT_IDS = "extra_key_variant_ids";
    public static final String EXTRA_KEY_ROUTE_TO_RESTART_SEARCH = "extra_key_route_to_restart_search";

    private String routeToRestartSearch;
    private ProgressPlaneView mProgressView;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // The route is kept here because restartSearch runs later and forwards only this value.
        routeToRestartSearch = getStringExtra(EXTRA_KEY_ROUTE_TO_RESTART_SEARCH);
        // The variant ids extra is cast unchecked, so the sender must have stored it as an
        // ArrayList of strings.
        setConfirmFareParams(
                getStringExtra(EXTRA_KEY_SYNONYM_ID),
                getStringExtra(EXTRA_KEY_FARE_ID_SYNONYM),
                (ArrayList<String>) getSerializableExtra(EXTRA_KEY_VARIANT_IDS),
                Currency.getUserSearchCurrencyString());
        // setProgressMode and removeProgress dereference this view, so they must not run before
        // this lookup.
        mProgressView = findViewById(R.id.deep_link_confirm_fare_ac_progress);
        setContentProgressBar(mProgressView);
    }

    @Override
    protected void loadDataFromService() {
        requestConfirmFare();
    }

    @Override
    protected Intent getIntentForFlightBuyActivity() {
        final Intent intent = super.getIntentForFlightBuyActivity();
        intent.putExtra("extras_key_from_deep_link", true);
        return intent;
    }

    @Override
    protected void restartSearch(Bundle restartSearchBundle) {
        // The restartSearchBundle argument is ignored; only the stored route is forwarded, under
        // the same extra key it was read from.
        final Bundle restartMainActivityBundle = new Bundle();
        restartMainActivityBundle.putString(EXTRA_KEY_ROUTE_TO_RESTART_SEARCH,
                routeToRestartSearch);
        CommonUtils.restartMainActivityWithBundle(this,
                restartMainActivityBundle);
    }

    @Override
    protected void cancelConfirmFare() {
        finish();
    }

    @Override
    protected void setProgressMode(ProgressMode progressMode) {
        // The progress mode is ignored, so every mode starts the same animation.
        mProgressView.startAnimation();
    }

    @Override
    protected void removeProgress() {
        mProgressView.stopAnimations();
    }

    @Override
    protected void updateBonusPointForNewUserType() {

    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deep_link_confirm_fare_ac;
    }

}
