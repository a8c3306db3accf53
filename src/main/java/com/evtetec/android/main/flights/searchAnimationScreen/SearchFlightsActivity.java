/*
 * Runs the loading screen for a flight search, from starting the search through polling it to
 * opening the results screen. After auth or a data load it posts the search parameters, which
 * returns a search id. It then polls the state request every two seconds until the server reports
 * 100, loads fares, and sends optional condition data before opening the results screen. Meanwhile
 * a handler loop moves a progress bar toward the server percent, an Rx timer pages through
 * shuffled tips, and a game view runs while the screen is resumed. A restart result from the
 * results screen resets all counters and ids and repeats the whole chain.
 */
package com.evtetec.android.main.flights.searchAnimationScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cloud.galvenor.mobile_sdk.Galvenor;

import com.evtetec.android.R;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ViewPagerIndicator;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.SearchFlightsResultActivity;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.SearchFlightsFaresError;
import com.evtetec.android.network.parser.errors.SearchFlightsNewRequestError;
import com.evtetec.android.network.requests.params.GetConditionDataParams;
import com.evtetec.android.network.requests.params.SearchFlightsFaresParams;
import com.evtetec.android.network.requests.params.SearchFlightsGetStateParams;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;

public class SearchFlightsActivity extends VolleyActivityWithAuth {

    public static final int REQUEST_CODE = 150;
    /**
     * A result extra whose presence, with RESULT_OK, makes this screen run the search again
     * instead of finishing.
     */
    public static final String EXTRAS_KEY_RESTART_SEARCH = "extras_restart_search";
    /**
     * Extra holding the serialized search parameters; they are read once in loadDataFromExtras and
     * reused for every new search request.
     */
    public static final String EXTRAS_KEY_SEARCH_PARAMS = "extras_key_search_params";
    private static final String CURRENT_PROGRESS = "current_progress";
    private static final String EXTRAS_KEY_STATUS_ERRORS_COUNT = "extras_key_status_errors_count";
    private static final String EXTRAS_KEY_STATUS_TRY_COUNT = "extras_key_status_try_count";
    private static final String EXTRAS_KEY_GET_STATUS = "extras_key_get_status";
    private static final String EXTRAS_KEY_FARES_PARAMS = "extras_key_fares_params";
    private static final String DIALOG_TAG_RELOAD_NEW_REQUEST = "dialog_reload_new_request";
    private static final String DIALOG_TAG_RELOAD_GET_STATUS = "dialog_reload_get_status";
    private static final String DIALOG_TAG_RELOAD_FARES = "dialog_reload_fares";
    /**
     * Seconds used as both the first delay and the period of the tip auto-scroll interval.
     */
    private static final int AUTO_SCROLL_DELAY = 4;
    /**
     * Limit on consecutive silent retries after a state-poll network error. With 2, errors at
     * counts 0 and 1 are retried, and the third in a row shows the retry dialog.
     */
    private static final int MAX_GET_STATUS_ERROR_COUNT = 2;
    /**
     * Each incomplete state response adds one while the count is below this limit. After 90
     * increments, the next response under 100 shows an error instead of polling again.
     */
    private static final int MAX_TRY_COUNT = 90; // 3min (90 req)
    /**
     * Tick of the progress animation. Each tick moves the bar by 0.01, so going from 0 to 0.99
     * takes at least 99 ticks, about five seconds.
     */
    private static final int UPDATE_PROGRESS_DELAY_MILLIS = 50;
    private static final int DELAY_GET_STATUS_MILLIS = 2000;

    /**
     * Parameters for the new-search request, taken from the launch intent and changed in place
     * when the results screen asks for a new date or class.
     */
    private SearchFlightsNewRequestParams mSearchParams;
    /**
     * Built only from the search id returned by the new-search request. Both this and the state
     * params stay null until then and are cleared again on restart.
     */
    private SearchFlightsFaresParams mFaresParams;
    private SearchFlightsGetStateParams mGetStatusParams;

    private FlightsGameViewProgress mViewGameBg;
    private GameView mGame;
    private ViewPager mPager;
    private ViewPagerIndicator mPagerViewPagerIndicator;

    /**
     * Server completion percent, 0 to 100, as parsed from the state response.
     */
    private float mSearchProgress = 0.0f;
    /**
     * Fraction from 0 to 1 shown by the progress view. It trails mSearchProgress / 100 and never
     * goes past about 0.99, so the bar never looks finished before results open.
     */
    private float mViewProgress = 0.0f;
    /**
     * Consecutive network failures of the state poll; any successful poll resets it to zero.
     */
    private int mGetStatusErrorsCount = 0;
    private int mGetStatusTryCount = 0;
    /**
     * Direct-flights choice, set only from the results screen's extras and passed back to it on
     * the next launch.
     */
    private boolean isDirect;

    /**
     * Page index moved only by the auto-scroll timer. Manual swipes change the pager but not this
     * value.
     */
    private int currentPage = 0;
    /**
     * Holds the auto-scroll subscription so stopAutoScroll and onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.search_flights_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mSearchParams = (SearchFlightsNewRequestParams) getSerializableExtra(EXTRAS_KEY_SEARCH_PARAMS);
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // The bar resumes at the saved server percent instead of animating from zero: for example,
        // 40 becomes 0.4.
        mSearchProgress = savedInstanceState.getFloat(CURRENT_PROGRESS);
        mViewProgress = mSearchProgress / 100;
        mGetStatusErrorsCount = savedInstanceState.getInt(EXTRAS_KEY_STATUS_ERRORS_COUNT);
        mGetStatusTryCount = savedInstanceState.getInt(EXTRAS_KEY_STATUS_TRY_COUNT);
        // The keys are checked because onSaveInstanceState writes these params only when they are
        // non-null.
        if (savedInstanceState.containsKey(EXTRAS_KEY_GET_STATUS)) {
            mGetStatusParams = (SearchFlightsGetStateParams) savedInstanceState.getSerializable(EXTRAS_KEY_GET_STATUS);
        }
        if (savedInstanceState.containsKey(EXTRAS_KEY_FARES_PARAMS))
            mFaresParams = (SearchFlightsFaresParams) savedInstanceState.getSerializable(EXTRAS_KEY_FARES_PARAMS);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat(CURRENT_PROGRESS, mSearchProgress);
        outState.putInt(EXTRAS_KEY_STATUS_ERRORS_COUNT, mGetStatusErrorsCount);
        outState.putInt(EXTRAS_KEY_STATUS_TRY_COUNT, mGetStatusTryCount);
        if (mGetStatusParams != null) {
            outState.putSerializable(EXTRAS_KEY_GET_STATUS, mGetStatusParams);
        }
        if (mFaresParams != null) {
            outState.putSerializable(EXTRAS_KEY_FARES_PARAMS, mFaresParams);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processGalvenorIntent(intent);
        Galvenor.INSTANCE.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        processGalvenorIntent(intent);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A remote-config boolean that only decides whether the snowfall overlay is shown.
        boolean isChristmasTime = FirebaseRemoteConfig.getInstance().getBoolean("christmas_time");
        mViewGameBg = findViewById(R.id.search_flights_ac_flights_game_view_progress);
        mGame = findViewById(R.id.search_flights_ac_game_view);

        mPager = findViewById(R.id.search_flights_ac_view_pager);
        mPagerViewPagerIndicator = findViewById(R.id.search_flights_ac_view_pager_indicator);

        if (isChristmasTime) {
            View container = findViewById(R.id.snowfall_view);
            container.setVisibility(View.VISIBLE);
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps the dot indicator in step with the pager, for both swipes and auto-scroll.
                mPagerViewPagerIndicator.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

        GalvenorInappMethodsKt.openInAppGalvenor(this, "LoadingAvia");

    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Keeps two tip pages on each side of the current one alive, so auto-scroll does not
        // rebuild them.
        mPager.setOffscreenPageLimit(2);

        ArrayList<GameTipAdapter.TipEntry> tipsList = new ArrayList<>();
        int[] tipsIcons = getTipsIcons();
        int[] tipsTexts = getTipsTexts();

        // The smaller of the two array lengths, so every index used below is valid in both arrays.
        // With six icons and six texts, six tips are built.
        int size = (tipsTexts.length > tipsIcons.length) ? tipsIcons.length : tipsTexts.length;

        ArrayList<Integer> tipSequence = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            tipSequence.add(i);
        }

        // Text i is paired with icon i before shuffling, so the shuffle changes the order of the
        // tips but keeps each text with its icon.
        for (int i = 0; i < tipSequence.size(); i++) {
            tipsList.add(new GameTipAdapter.TipEntry(getString(tipsTexts[tipSequence.get(i)]), tipsIcons[tipSequence.get(i)]));
        }
        Collections.shuffle(tipsList);
        mPager.setAdapter(new GameTipAdapter(this, tipsList));
        // Starts a new interval on every call, which is why restartSearch stops the old one before
        // calling this method again.
        startAutoScroll();
        mPagerViewPagerIndicator.setIndicatorsCount(tipsList.size());
        mPagerViewPagerIndicator.setSelectedPosition(0);

    }

    /**
     * Must stay index-aligned with getTipsTexts, because entries are paired by position.
     */
    private int[] getTipsIcons() {
        return new int[]{
                R.drawable.ic_bnpl_info,
                R.drawable.ic_sbp,
                R.drawable.ic_onlice_checkin,
                R.drawable.ic_discounts,
                R.drawable.ic_bonuses,
                R.drawable.ic_bagages
        };
    }

    private int[] getTipsTexts() {
        return new int[]{
                R.string.label_sber_bnpl,
                R.string.message_tap_sberpay_text,
                R.string.label_tips_online_checkin,
                R.string.label_disconts,
                R.string.label_bonuses,
                R.string.label_baggages
        };
    }

    private void updateProgress() {
        mViewGameBg.setProgress(mViewProgress);
    }

    /*
       Auth
       ---------
        */
    @Override
    protected void onAuthSuccess(UserBean userBean) {
        // After re-authentication the flow starts over with a new search request, not from the
        // last poll.
        requestNewSearchRequest();
    }

    @Override
    protected void onAuthFailed() {
        finish();
    }

    @Override
    protected void onCancelReAuth() {
        finish();
    }

    /*
    Requests
    ---------
     */
    @Override
    protected void loadDataFromService() {
        requestNewSearchRequest();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // A successful new search returns the search id. The id is used to build both the
        // state-poll params and the fares params, the latter in the user's search currency, before
        // the first poll.
        addRequest(VolleyManager.INSTANCE.getSearchFlightsNewRequest(), new OnResponseListenerVolley<String, SearchFlightsNewRequestError>() {
            @Override
            public void onSuccess(String searchId) {
                mGetStatusParams = new SearchFlightsGetStateParams(searchId);
                mFaresParams = new SearchFlightsFaresParams(searchId, Currency.getUserSearchCurrencyString());
                requestGetStatus();
            }


            @Override
            public void onDataError(SearchFlightsNewRequestError error) {
                showDataErrorDialog(error.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // The retry button of this dialog sends the reload tag back to
                // onDialogButtonClick, which repeats the whole new-search request.
                showInternetErrorDialog(DIALOG_TAG_RELOAD_NEW_REQUEST, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getSearchFlightsGetStateRequest(), new OnResponseListenerVolley<String, CommonUnknownError>() {
            @Override
            public void onSuccess(String complete) {
                // The response is taken as a whole percent. Below 100, polling goes on; at 100 or
                // more, fares are requested.
                mSearchProgress = Integer.valueOf(complete);
                if (mSearchProgress < 100) {
                    if (mGetStatusTryCount < MAX_TRY_COUNT) {
                        // An incomplete but successful poll clears the network-error streak, so
                        // only consecutive failures count toward MAX_GET_STATUS_ERROR_COUNT.
                        mGetStatusErrorsCount = 0;
                        mGetStatusTryCount++;
                        requestGetStatus();
                    } else {
                        showDataErrorDialog(CommonUnknownError.Unknown.getMessage(), "dialog_tag_finish_activity");
                    }
                } else {
                    requestFares();
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialog(error.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                if (mGetStatusErrorsCount < MAX_GET_STATUS_ERROR_COUNT) {
                    mGetStatusErrorsCount++;
                    requestGetStatus();
                } else {
                    showInternetErrorDialog(DIALOG_TAG_RELOAD_GET_STATUS,
                            "dialog_tag_finish_activity");
                }
            }
        });

        addRequest(VolleyManager.INSTANCE.getSearchFlightsResultRequest(), new OnResponseListenerDeserialization<FaresData, SearchFlightsFaresError>() {
            @Override
            public void onSuccess(FaresData faresData) {
                // The params are built from the fare's condition tags and the server's date. The
                // extra request is sent only when there is at least one tag; otherwise the results
                // screen opens directly.
                GetConditionDataParams params = new GetConditionDataParams(faresData.conditionTags(), faresData.serverDateTime().toLocalDate());
                if (faresData.conditionTags().size() > 0) {
                    requestConditionData(params);
                } else {
                    startSearchResultActivity();
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<SearchFlightsFaresError> error) {
                showDataErrorDialog(error.getErrorMessage(), "dialog_tag_finish_activity", error.getError());
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showInternetErrorDialog(DIALOG_TAG_RELOAD_FARES,
                        "dialog_tag_finish_activity");
            }
        });
        // The condition-data outcome is ignored. Success, data error and network error all open
        // the results screen, so this step can never block the search.
        addRequest(VolleyManager.INSTANCE.getGetConditionDataRequest(), new OnResponseListenerDeserialization<Boolean, CommonUnknownError>() {
            @Override
            public void onSuccess(Boolean data) {
                startSearchResultActivity();
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                startSearchResultActivity();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                startSearchResultActivity();
            }
        });
    }

    private void requestNewSearchRequest() {
        VolleyManager.INSTANCE.getSearchFlightsNewRequest().request(mSearchParams);
    }

    private void requestGetStatus() {
        // Nothing is scheduled before a search id exists. The isFinishing check inside skips a
        // poll if the screen is closing during the two-second delay.
        if (mGetStatusParams != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing())
                        VolleyManager.INSTANCE.getSearchFlightsGetStateRequest().request(mGetStatusParams);
                }
            }, DELAY_GET_STATUS_MILLIS);
        }
    }

    private void requestFares() {
        VolleyManager.INSTANCE.getSearchFlightsResultRequest().request(mFaresParams);
    }

    private void requestConditionData(GetConditionDataParams params) {
        VolleyManager.INSTANCE.getGetConditionDataRequest().requestWithParams(params);
    }


    @Override
    protected void onDialogButtonClick(final String tag, final Bundle data) {
        super.onDialogButtonClick(tag, data);
        // Only the three reload tags are handled here; every other tag is left to the superclass.
        switch (tag) {
            case DIALOG_TAG_RELOAD_NEW_REQUEST:
                loadDataFromService();
                break;
            case DIALOG_TAG_RELOAD_GET_STATUS:
                // A manual retry keeps the error count at its limit. If the next poll fails on the
                // network again, the dialog comes back at once; a successful poll resets the
                // count.
                requestGetStatus();
                break;
            case DIALOG_TAG_RELOAD_FARES:
                requestFares();
                break;
        }
    }


    private void autoUpdateProgress() {
        // Adds 0.01 only while the bar is below both the server fraction and 0.99. With the server
        // at 30%, the bar climbs to about 0.3 and then waits there for the next percent.
        mViewProgress += (mViewProgress < mSearchProgress / 100) && (mViewProgress < 0.99f) ? 0.01f : 0;
        updateProgress();
    }

    /**
     * A self-posting loop of what message 0 does: each tick updates the bar and posts the next one
     * 50 ms later. The loop stops once the bar reaches 0.99 and is restarted by onResume.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            autoUpdateProgress();
            if (mViewProgress < 0.99f) {
                mHandler.sendEmptyMessageDelayed(0, UPDATE_PROGRESS_DELAY_MILLIS);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mGame.setRunning(true);
        // onActivityResult runs before onResume, so the progress values reset by restartSearch are
        // picked up by the loop restarted here.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        mGame.setRunning(false);
        // Removes the pending tick so the loop stops while the screen is hidden; onResume posts a
        // new one.
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the auto-scroll interval, so no tick touches the pager after the screen is
        // destroyed.
        stopAutoScroll();
        GTM.INSTANCE.getSearchAviaScreen().cleanup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including a plain back press from the results screen, also finishes
        // this loading screen.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == SearchFlightsResultActivity.REQUEST_CODE) && (data.getExtras().containsKey(EXTRAS_KEY_RESTART_SEARCH))) {
            // The date, class and direct-flag extras are optional. Without them the search repeats
            // with the previous parameters.
            if (data.getExtras().containsKey("extras_key_user_search_date")) {
                LocalDate dateToSearch = (LocalDate) data.getSerializableExtra("extras_key_user_search_date");
                TravelClass travelClass = (TravelClass) data.getSerializableExtra("extras_key_travel_class");
                isDirect = data.getBooleanExtra("extras_key_direct_flights", false);
                mSearchParams.setNewSearchData(dateToSearch, travelClass);
            }
            restartSearch();
        } else {
            finish();
        }
    }

    /**
     * Clears the progress values, counters and both param objects so the next search gets a fresh
     * id. It then rebuilds the tips with a new shuffle and sends a new search request.
     */
    private void restartSearch() {
        mSearchProgress = 0.0f;
        mViewProgress = 0.0f;
        mGetStatusErrorsCount = 0;
        mGetStatusTryCount = 0;
        mGetStatusParams = null;
        mFaresParams = null;
        // Stopped here because updateViewFromSource starts a new interval, and two timers would
        // each move the pager.
        stopAutoScroll();
        updateViewFromSource();
        loadDataFromService();
        showToast(R.string.message_restart_search);
    }

    private void startSearchResultActivity() {
        Intent intent = new Intent(this, SearchFlightsResultActivity.class);
        // Carries the direct-flights choice made on the results screen forward to its next launch.
        intent.putExtra("extras_key_direct_flights", isDirect);
        setActivityReadyToSendOpenScreenAnalytic();
        // The success operation is recorded only when SessionManager reports no auth data.
        if (!SessionManager.hasDataForAuth())
            LikeAppData.newSuccessOperation();
        startActivityForResult(intent, SearchFlightsResultActivity.REQUEST_CODE);
    }

    private void startAutoScroll() {
        // The first tick comes after four seconds and then one every four seconds. Ticks are
        // observed on the main thread because they move the ViewPager.
        Disposable disposable =
                Observable
                        .interval(AUTO_SCROLL_DELAY, AUTO_SCROLL_DELAY, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            int pageCount;
                            if (mPager.getAdapter() != null) {
                                pageCount = mPager.getAdapter().getCount();
                            } else {
                                pageCount = 0;
                            }

                            if (pageCount > 0) {
                                // Wraps to the first page: with six pages, index 5 goes to 0.
                                // Without an adapter nothing moves.
                                currentPage = (currentPage + 1) % pageCount;
                                mPager.setCurrentItem(currentPage, true);
                            }
                        });

        disposables.add(disposable);
    }

    private void stopAutoScroll() {
        disposables.clear();
    }

    @Override
    protected boolean initOpenScreenEvent() {
        if (mSearchParams != null) {
            GTM.INSTANCE.getSearchAviaScreen().openScreen(mSearchParams);
            return true;
        }
        return false;
    }

    /**
     * Called from both onCreate and onNewIntent, so a notification tap is handled whether the
     * screen is new or reused. The analytics event is sent only when the intent has an avia_url
     * extra, which is recorded as the referer.
     */
    private void processGalvenorIntent(Intent intent) {
        if (intent != null) {
            Galvenor.INSTANCE.onPushClicked(this, intent);
            HashMap<String, Object> properties = new HashMap<>();
            String url = intent.getStringExtra("avia_url");
            if (url != null) {
                properties.put("referer", url);
                properties.put("eventType", "openScreen");
                properties.put("screenName", "StartApp");
                SessionManager.sendAppMetricaAnalytics("Открытие диплинка. Авиа. Результаты поиска", properties);
            }
        }
    }
}
