/*
 * Base screen that, once a fare is chosen, optionally asks the server to confirm it and then moves
 * on to the fare families or passenger screen. checkFareBeforeMoveToMakeOrder builds
 * ConfirmFareParams and, depending on a remote config flag read at construction, either sends the
 * confirm request or skips straight ahead; the listener registered in initRequests then shows a
 * price and time dialog or continues. The params field is shared by every step and survives
 * recreation through the saved state bundle. Child screen results return through onActivityResult,
 * and restartSearch finishes this screen with a flag telling the caller to search again.
 */
package com.evtetec.android.main.abstracts;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.FareDetailsActivity;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean;
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment;
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager;
import com.evtetec.android.main.flights.fareFamilies.mainActivity.FareFamilyActivity;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersActivity;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.ConfirmFareDataNew;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.terms.ConditionInfoActivity;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.ConfirmFareError;
import com.evtetec.android.network.requests.params.ConfirmFareParams;
import com.evtetec.core.common.utils.PreferenceManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ConfirmFareMultiTicketActivity extends VolleyActivityWithAuth {

    private static final String EXTRAS_KEY_CONFIRM_FARE_PARAMS = "extras_key_confirm_fare_params";

    private ConfirmFareParams mConfirmFareParams;

    private static final String DIALOG_TAG_RELOAD_SEARCH = "dialog_tag_reload_search";

    private static final String DIALOG_TAG_RELOAD_CONFIRM_FARE = "dialog_tag_confirm_fare_reload";

    private static final String DIALOG_CONFIRM_FARE_CANCEL = "dialog_confirm_fare_cancel";

    /**
     * Read once per instance at construction, so a change to the remote value only affects screens
     * created afterwards.
     */
    private final boolean isConfirmFare;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        isConfirmFare = mFirebaseRemoteConfig.getBoolean("confirm_fare");
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Params are restored only if they were saved, which happens only when they had been set
        // before the screen went away.
        if (savedInstanceState.containsKey(EXTRAS_KEY_CONFIRM_FARE_PARAMS))
            mConfirmFareParams = (ConfirmFareParams) savedInstanceState.getSerializable(EXTRAS_KEY_CONFIRM_FARE_PARAMS);
        // A price and time dialog restored by the fragment manager is given this instance's
        // listener, because the listener belongs to the activity that was just recreated.
        PriceAndTimeDialogFragment dialog =
                (PriceAndTimeDialogFragment) getFragmentManager().findFragmentByTag(PriceAndTimeDialogFragment.TAG);
        if(dialog != null)
            dialog.setOnPriceAndTimeDialogClickListener(mConfirmDialogListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mConfirmFareParams != null)
            outState.putSerializable(EXTRAS_KEY_CONFIRM_FARE_PARAMS, mConfirmFareParams);
    }

    void sendExponeaParams(ConfirmFareDataNew confirmFareData) {
        Map<String,Object> params = new HashMap<>();
        params.put("segmentsNumbers", getSegmentsIds(confirmFareData.getSegments()));
        params.put("requestId", confirmFareData.getRequestId());
        params.put("price", confirmFareData.getPrice());
        params.put("fareId", confirmFareData.getFareId());
        params.put("segmentsId", confirmFareData.getSegments());
        params.put("FareConfirmed", confirmFareData.getConfirmed());
    }

    /**
     * Turns a dash-separated segment string into a semicolon list of indexes, one per segment:
     * "A-B-C" has two dashes and gives "0;1;2". Only dashes are counted, so a string without any
     * gives "0", and null gives an empty result.
     */
    String getSegmentsIds(String segments) {
        if (segments != null) {
            StringBuilder segmentsIds = new StringBuilder();
            int dashCounter = 0;
            // Index 0 is written up front because a string with n dashes has n + 1 segments.
            segmentsIds.append("0");
            for (int i = 0; i < segments.length(); ++i) {
                char x = segments.charAt(i);
                if (x == '-') {
                    dashCounter++;
                    segmentsIds.append(";").append(dashCounter);
                }
            }
            return segmentsIds.toString();
        }
        return "";
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        addRequest(VolleyManager.INSTANCE.getConfirmFareRequest(), new OnResponseListenerDeserialization<ConfirmFareDataNew, ConfirmFareError>() {
            @Override
            public void onSuccess(ConfirmFareDataNew data) {
                sendExponeaParams(data);
                // With any price or time change the user must accept it in the dialog before
                // moving on; otherwise the flow goes straight to the fare families check.
                if (data.isAnyUpdatesInFare())
                    showFlightChangesDialog(data.getPriceChangeInfo(), data.getTripsWithChangedTime());
                else
                    startFareFamiliesActivity();
            }

            @Override
            public void onDataError(BaseDeserializerError<ConfirmFareError> error) {
                // A data error means the fare cannot be confirmed, so this tag makes
                // onDialogButtonClick restart the search.
                showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), DIALOG_TAG_RELOAD_SEARCH);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // The two tags route the dialog's retry and cancel buttons to requestConfirmFare
                // and cancelConfirmFare in onDialogButtonClick.
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CONFIRM_FARE, DIALOG_CONFIRM_FARE_CANCEL);
            }
        });
    }

    protected final void checkFareBeforeMoveToMakeOrder(String requestId, FareData fareData, ArrayList<String> serviceTypes, Currency currency) {
        // Becomes true as soon as any direction supports upsell; the loop stops at the first such
        // direction.
        boolean hasTwoFeesInDirection = false;
        for (FareData.Direction direction : fareData.directions()) {
            if (hasTwoFeesInDirection || direction.isUpsellSupported()) {
                hasTwoFeesInDirection = true;
                break;
            }
        }
        // Params must be set before either branch, since both the request and
        // startFareFamiliesActivity read mConfirmFareParams.
        setConfirmFareParams(requestId, fareData.id(), serviceTypes, currency.name(), hasTwoFeesInDirection);
        if (isConfirmFare) {
            requestConfirmFare();
        } else {
            // Progress is shown here too because the fare families callback removes it once it
            // answers; the tag lets the user cancel just as with the confirm request.
            setCancellableProgressAndBlockScreen(VolleyManager.INSTANCE.getConfirmFareRequest().getRequestTagForCancel());
            startFareFamiliesActivity();
        }
    }

    /**
     * Variant for callers without direction data; upsell is taken as unsupported.
     */
    protected final void setConfirmFareParams(String requestId, String fareId, ArrayList<String> serviceTypes, String currencyCode) {
        setConfirmFareParams(requestId, fareId, serviceTypes, currencyCode, false);
    }

    private void setConfirmFareParams(String requestId, String fareId, ArrayList<String> serviceTypes, String currencyCode, boolean hasTwoFeesInDirection) {
        mConfirmFareParams = new ConfirmFareParams(requestId, fareId, serviceTypes, currencyCode, hasTwoFeesInDirection);
    }

    /**
     * Requires mConfirmFareParams to be set first; the screen stays blocked until an error dialog
     * or the fare families callback unblocks it.
     */
    protected final void requestConfirmFare() {
        setCancellableProgressAndBlockScreen(VolleyManager.INSTANCE.getConfirmFareRequest().getRequestTagForCancel());
        VolleyManager.INSTANCE.getConfirmFareRequest().request(mConfirmFareParams);
    }

    private void showFlightChangesDialog(PriceChangeInfoBean priceChangeInfo, ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime) {
        PriceAndTimeDialogFragment dialog =
                PriceAndTimeDialogFragment.newInstance(R.string.title_price_and_time_dialog, priceChangeInfo, tripsWithChangedTime);
        dialog.setOnPriceAndTimeDialogClickListener(mConfirmDialogListener);
        dialog.show(getFragmentManager(), PriceAndTimeDialogFragment.TAG);
    }

    /**
     * Accepting the changed price or times continues to fare families; rejecting them or an error
     * in the dialog sends the user back to search again.
     */
    private PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener mConfirmDialogListener = new PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener() {
        @Override
        public void onAcceptClick() {
            startFareFamiliesActivity();
        }

        @Override
        public void onRejectClick() {
            restartSearch();
        }

        @Override
        public void onErrorClick() {
            restartSearch();
        }
    };

    @Override
    protected void onDialogButtonClick(String tag, Bundle data) {
        // Tags not listed below are left to the parent, which has already handled them.
        super.onDialogButtonClick(tag, data);
        switch (tag) {
            case DIALOG_TAG_RELOAD_CONFIRM_FARE:
                requestConfirmFare();
                break;
            case DIALOG_CONFIRM_FARE_CANCEL:
                cancelConfirmFare();
                break;
            case DIALOG_TAG_RELOAD_SEARCH:
                restartSearch();
                break;
        }
    }

    /**
     * Hook for subclasses that does nothing by default, so cancelling the network error dialog
     * only leaves the already unblocked screen as it is.
     */
    protected void cancelConfirmFare() {
    }

    /**
     * Subclasses may return a different buy screen; startFlightsBuyActivity adds the make order
     * params to whatever intent comes back.
     */
    protected Intent getIntentForFlightBuyActivity() {
        return new Intent(this, FlightsCustomerAndPassengersActivity.class);
    }

    /**
     * Results of the fare and order screens (request codes 550 and 600) either restart
     * the search or update bonus points for a new user type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, an explicit restart flag from the child wins over the menu update
        // preference; other request codes go to the parent.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case FareDetailsActivity.REQUEST_CODE:
                case RequestAndResultCodes.FLIGHTS_MAKE_ORDER_CUSTOMER_AND_PASSENGERS:
                    if(data.getExtras().containsKey("extras_restart_search"))
                        restartSearch(data.getExtras());
                    else if(PreferenceManager.INSTANCE.getBoolean("key_preference_is_need_update_menu", false))
                            updateBonusPointForNewUserType();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else if((requestCode == RequestAndResultCodes.FLIGHTS_MAKE_ORDER_CUSTOMER_AND_PASSENGERS || requestCode == FareDetailsActivity.REQUEST_CODE) && data != null && data.getExtras() != null) {
            data.putExtra("extras_restart_search", true);
            restartSearch(data.getExtras());
        }
    }

    /**
     * Called after a successful child result when the stored preference says the menu needs an
     * update.
     */
    protected abstract void updateBonusPointForNewUserType();

    protected final void startConditionInfoActivity(ConditionData condition) {
        Intent intent = new Intent(this, ConditionInfoActivity.class);
        intent.putExtra("extras_key_condition", condition);
        startActivity(intent);
    }

    private void startFareFamiliesActivity() {
        // The manager reports through a callback whether commodity classes should be shown; either
        // outcome first removes the progress started by the caller.
        FareFamiliesManager.INSTANCE.shouldShowFareFamiliesScreen(getBaseContext(), mConfirmFareParams.getFareMakeOrderParams(),
            new FareFamiliesManager.Callback() {
                @Override
                public void onDataGot(boolean isShowCommodityClasses) {
                    removeProgressAndUnblockScreen();
                    if (isShowCommodityClasses) {
                        Intent intent = new Intent(ConfirmFareMultiTicketActivity.this, FareFamilyActivity.class);
                        // The fare families screen uses the same request code as the passenger
                        // screen, so its result goes through the same branch of onActivityResult.
                        ConfirmFareMultiTicketActivity.this.startActivityForResult(intent, RequestAndResultCodes.FLIGHTS_MAKE_ORDER_CUSTOMER_AND_PASSENGERS);
                    } else
                        startFlightsBuyActivity();
                }
            });
    }

    private void startFlightsBuyActivity() {
        Intent intent = getIntentForFlightBuyActivity();
        // The make order params travel with the intent so the next screen can build the order from
        // the confirmed fare.
        intent.putExtra("extras_key_flights_make_order_params", mConfirmFareParams.getFareMakeOrderParams());
        setActivityReadyToSendOpenScreenAnalytic();
        startActivityForResult(intent, RequestAndResultCodes.FLIGHTS_MAKE_ORDER_CUSTOMER_AND_PASSENGERS);
    }

    /**
     * Writes the restart flag into the given bundle, returns it as an OK result and closes this
     * screen, so the calling screen receives the flag in its result.
     */
    protected void restartSearch(Bundle data) {
        Intent intent = new Intent();
        data.putBoolean("extras_restart_search", true);
        intent.putExtras(data);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void restartSearch() {
        restartSearch(new Bundle());
    }
}
