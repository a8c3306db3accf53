/*
 * Lets the user pick an airport for one end, departure or arrival, of a flight search segment, and
 * returns the updated segment to the caller. Extras supply the segment, the direction and the
 * segment index. The list starts with airports stored in the database, or with the segment's
 * current airport for that end. Typing two or more characters fires the shared airport search
 * request, whose callbacks refill the builder; shorter text cancels that request and restores the
 * stored list. Tapping a row logs an analytics event, writes the airport into the segment and
 * finishes with RESULT_OK.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.SearchAirportParams;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAirportActivity extends VolleyActivity {

    public final static int REQUEST_CODE = 100;
    private static final String EXTRAS_KEY_LAST_SEARCH_STRING = "extras_key_last_search_string";
    public static final String EXTRAS_KEY_SEGMENT = "extras_key_segment";
    public static final String EXTRAS_KEY_IS_DIRECTION_DEPARTURE = "extras_key_is_direction_departure";

    public static final String EXTRAS_KEY_SEGMENT_NUMBER = "extras_key_segment_number";


    /**
     * Shortest text that triggers a server search. Text of 0 or 1 characters shows the stored list
     * instead and never turns the field red.
     */
    private static final int MIN_TEXT_SEARCH_SIZE = 2;
    /**
     * Airports read from the database for the default list; they always pass through
     * getFilteredItems before being shown.
     */
    private ArrayList<SearchAirportBean> mLastFlightAirportList;

    private FlightsSearchSegmentData mCurrentSegment;
    private boolean isDeparturePoint;
    private String mLastTextSearch;
    /**
     * Set once non-blank text reaches the watcher and never reset; it decides which analytics
     * event name is sent. Because setText also fires the watcher, restoring a remembered city name
     * in onResume sets it too.
     */
    private boolean isInput = false;
    /**
     * Segment index as received; analytics reports it plus one.
     */
    private int segmentPosition;

    private SearchAirportItemsBuilder mBuilder;
    private RecyclerView mRecyclerView;
    private EditText mEditTextSearch;

    private EmptyView mEmptyView;

    /**
     * Airport already set on the chosen end of the segment; it becomes the only row when the view
     * is built.
     */
    private SearchAirportBean lastSearchAirport;

    /**
     * Reads the launch extras. The direction defaults to departure when that extra is absent. When
     * the segment already has an airport on the chosen end, that airport's city name becomes the
     * remembered search text and the airport itself pre-fills the list.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        mLastFlightAirportList = (ArrayList<SearchAirportBean>) DatabaseFactory.INSTANCE.getList(SearchAirportBean.class);
        mCurrentSegment = (FlightsSearchSegmentData) getSerializableExtra(EXTRAS_KEY_SEGMENT);
        isDeparturePoint = getBooleanExtra(EXTRAS_KEY_IS_DIRECTION_DEPARTURE, true);
        segmentPosition = getIntExtra(EXTRAS_KEY_SEGMENT_NUMBER);

        if (mCurrentSegment != null) {
            if (isDeparturePoint) {
                if (mCurrentSegment.departureAirport()!=null) {
                    mLastTextSearch = mCurrentSegment.departureAirport().getCityName();
                    lastSearchAirport = mCurrentSegment.departureAirport();
                }
            } else if (mCurrentSegment.arrivalAirport()!=null) {
                mLastTextSearch = mCurrentSegment.arrivalAirport().getCityName();
                lastSearchAirport = mCurrentSegment.arrivalAirport();
            }
        }
    }

    /**
     * Restores the four values written in onSaveInstanceState; the segment, direction and number
     * keys are the same keys used for the launch extras.
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        mLastTextSearch = savedInstanceState.getString(EXTRAS_KEY_LAST_SEARCH_STRING);
        mCurrentSegment = (FlightsSearchSegmentData) savedInstanceState.getSerializable(EXTRAS_KEY_SEGMENT);
        isDeparturePoint = savedInstanceState.getBoolean(EXTRAS_KEY_IS_DIRECTION_DEPARTURE);
        segmentPosition = savedInstanceState.getInt(EXTRAS_KEY_SEGMENT_NUMBER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(EXTRAS_KEY_LAST_SEARCH_STRING, mLastTextSearch);
        outState.putSerializable(EXTRAS_KEY_SEGMENT, mCurrentSegment);
        outState.putBoolean(EXTRAS_KEY_IS_DIRECTION_DEPARTURE, isDeparturePoint);
        outState.putInt(EXTRAS_KEY_SEGMENT_NUMBER, segmentPosition);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.search_airport_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        mEditTextSearch = toolbar.findViewById(R.id.search_airports_toolbar_view_edit);
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text other than "" or a single space counts as input. For example, "a" sets
                // the flag, while clearing the field leaves it unchanged.
                if (!s.toString().equals("") && !s.toString().equals(" ")) {
                    isInput = true;
                }
                // This runs for every change, including setText calls from onResume, onPause and
                // the clear button, so each of those also starts a search or restores the default
                // list.
                initNewSearchRequest(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The Done key re-runs the search for the current text. Returning false leaves the action
        // unconsumed.
        mEditTextSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                initNewSearchRequest(mEditTextSearch.getText().toString());
            }
            return false;
        });

        View imageClear = toolbar.findViewById(R.id.search_airports_toolbar_view_image_clear);
        // Emptying the field fires the watcher with empty text, which cancels any pending request
        // and shows the stored list.
        imageClear.setOnClickListener(view -> mEditTextSearch.setText(""));

        CommonUtils.setSoftKeyboardVisibility(mEditTextSearch, true);

        return toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_airport_ac;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // The stored list is used only when no text is remembered. Otherwise the builder starts
        // empty, and pasteAirportInList may add the segment's current airport.
        mBuilder = new SearchAirportItemsBuilder(this, mLastTextSearch == null
                ? getLastSearchItems() : new ArrayList<>(),
                new SearchAirportListItem.OnAirportClickListener() {
                    @Override
                    public void onAirportClick(SearchAirportBean airport) {
                        sendEventToAnalytics(airport);
                        saveAirport(airport);
                    }
                });
        mRecyclerView = new RecycleViewHelper.RecyclerBuilder()
                .setActivity(this)
                .setItemBuilder(mBuilder)
                .setLayoutResId(R.id.search_airport_ac_recycler_view)
                .build();

        mEmptyView = findViewById(R.id.search_airport_ac_empty_view);
        mEmptyView.setViews(mRecyclerView);
        // Retry button: repeats the search for the text in the field; its mode is set after a
        // network error.
        mEmptyView.setOnButtonClickListener(v -> initNewSearchRequest(mEditTextSearch.getText().toString()));

        pasteAirportInList();
    }

    /**
     * Shows the segment's current airport as a one-row list. It passes the same filter, so if its
     * code matches the airport on the opposite end the list ends up empty.
     */
    void pasteAirportInList() {
        if(lastSearchAirport != null) {
            ArrayList<SearchAirportBean> bean = new ArrayList<>();
            bean.add(lastSearchAirport);
            mBuilder.updateItems(getFilteredItems(bean));
            updateListItems();

        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        updateListItems();
        updateSearchHint();
    }

    private void updateListItems() {
        ArrayList<RecyclerUniversalItem> listItems = mBuilder.getItems();

        // The field is white when there are rows or the text is shorter than 2 characters. It
        // turns red only when 2 or more characters yield no rows: "Mo" with zero results is red,
        // "M" with zero results stays white.
        updateSearchFieldValidity(listItems.size() > 0 || mEditTextSearch.getText().toString().length() < MIN_TEXT_SEARCH_SIZE);

        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, listItems);
    }

    private void updateSearchHint() {
        if (isDeparturePoint) {
            mEditTextSearch.setHint(R.string.label_direction_departure);
        } else {
            mEditTextSearch.setHint(R.string.label_direction_arrival);
        }
    }

    private void updateLastSearchText() {
        // Puts the remembered text back, or clears the field when no text was remembered.
        if (mLastTextSearch == null) {
            mEditTextSearch.setText("");
        } else {
            // setText fires the watcher, so a remembered text of 2 or more characters starts a new
            // search.
            mEditTextSearch.setText(mLastTextSearch);
            // Puts the cursor after the restored text.
            mEditTextSearch.setSelection(mLastTextSearch.length());
        }
    }

    private void updateSearchFieldValidity(boolean valid) {
        if (valid) {
            mEditTextSearch.setTextColor(getResources().getColor(R.color.white));
        } else {
            mEditTextSearch.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateLastSearchText();

        mEditTextSearch.requestFocus();
        // The keyboard is requested 100 ms after resume, and only if the field still has focus at
        // that moment.
        mEditTextSearch.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mEditTextSearch.isFocused()) {
                inputMethodManager.showSoftInput(mEditTextSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    /**
     * Unless the activity is finishing, the typed text is remembered and the field emptied;
     * onResume puts the text back. Emptying the field fires the watcher, which cancels any request
     * and shows the stored list.
     */
    @Override
    protected void onPause() {
        if (!isFinishing()) {
            mLastTextSearch = mEditTextSearch.getText().toString();
            mEditTextSearch.setText("");
        }

        super.onPause();
    }

    /**
     * Registers callbacks on the shared search request. On success, the filtered results replace
     * the rows. On a data error, the list is cleared and the empty view shows ERROR. On a network
     * error, the list is cleared and the empty view shows a button that retries.
     */
    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getSearchAirportRequest(), new OnResponseListenerVolley<ArrayList<SearchAirportBean>, CommonUnknownError>() {
            @Override
            public void onSuccess(ArrayList<SearchAirportBean> airports) {
                mBuilder.updateItems(getFilteredItems(airports));

                removeProgress();
                updateListItems();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                mBuilder.removeAllItems();

                removeProgress();
                updateListItems();
                mEmptyView.setMode(EmptyView.MODE.ERROR);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                mBuilder.removeAllItems();

                removeProgress();
                updateListItems();
                mEmptyView.setMode(EmptyView.MODE.EMPTY_WITH_BUTTON);
            }
        });
    }

    private void initNewSearchRequest(CharSequence textSearch) {
        // Resets the empty view first, so an earlier error state does not stay over new results or
        // the default list.
        mEmptyView.setMode(EmptyView.MODE.NONE);

        if (textSearch.length() >= MIN_TEXT_SEARCH_SIZE) {
            startSearch(textSearch.toString());
        } else {
            // Cancelling also removes the toolbar progress that startSearch turned on.
            cancelRequestIfExist();
            showDefaultList();
        }
    }

    protected void showDefaultList() {
        mBuilder.updateItems(getLastSearchItems());
        updateListItems();
    }

    private void cancelRequestIfExist() {
        VolleyManager.INSTANCE.getSearchAirportRequest().cancelRequest();

        removeProgress();
    }

    private void startSearch(String text) {
        // The progress is removed by each request callback or by cancelRequestIfExist.
        setProgressMode(ProgressMode.TOOLBAR);
        VolleyManager.INSTANCE.getSearchAirportRequest().request(new SearchAirportParams(text));
    }

    @Override
    public void onHomeButtonClick() {
        // The back arrow returns RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED);
        super.onHomeButtonClick();
    }

    /**
     * Writes the airport into the end being edited and delivers the segment that update returns.
     * mCurrentSegment is dereferenced here, so it must be present.
     */
    private void saveAirport(SearchAirportBean airport) {
        if (isDeparturePoint) {
            finishAndDeliverResult(mCurrentSegment.updateDepartureAirport(airport));
        } else {
            finishAndDeliverResult(mCurrentSegment.updateArrivalAirport(airport));
        }
    }

    private void initForNewSearch(boolean isDeparturePoint) {
        this.isDeparturePoint = isDeparturePoint;
        mLastTextSearch = "";
        updateSearchHint();
        updateLastSearchText();
    }

    /**
     * Copies the list, then drops the first airport whose point code equals the code on the
     * opposite end of the segment. For example, when choosing an arrival while the departure has
     * code X, the row with code X is removed. The loop stops after one removal, and the input list
     * is not changed.
     */
    private ArrayList<SearchAirportBean> getFilteredItems(ArrayList<SearchAirportBean> airports) {
        ArrayList<SearchAirportBean> filteredItems = new ArrayList<>(airports);

        for (SearchAirportBean airport : airports) {
            if (isDeparturePoint && mCurrentSegment.arrivalAirport() != null
                    && mCurrentSegment.arrivalAirport().getPointCode().equals(airport.getPointCode())) {
                filteredItems.remove(airport);
                break;
            }
            if (!isDeparturePoint && mCurrentSegment.departureAirport() != null
                    && mCurrentSegment.departureAirport().getPointCode().equals(airport.getPointCode())) {
                filteredItems.remove(airport);
                break;
            }
        }

        return filteredItems;
    }

    private ArrayList<SearchAirportBean> getLastSearchItems() {
        return getFilteredItems(mLastFlightAirportList);
    }

    private void finishAndDeliverResult(FlightsSearchSegmentData fixedSegment) {
        Intent intent = new Intent();
        // The result uses the same key as the incoming segment extra.
        intent.putExtra(EXTRAS_KEY_SEGMENT, fixedSegment);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Both branches send identical parameters; only the event name differs, chosen by isInput. The
     * segment is reported 1-based, so index 0 is sent as "1".
     */
    private void sendEventToAnalytics(SearchAirportBean airport) {
        if (isInput) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("segment", String.valueOf(segmentPosition + 1));
            map.put("city", airport.getCityCode());
            map.put("eventType", "interaction");
            map.put("screenName", "MainAvia");
            SessionManager.sendAppMetricaAnalytics("\u0413\u043b\u0430\u0432\u043d\u0430\u044f. \u0410\u0432\u0438\u0430. \u0412\u044b\u0431\u043e\u0440 \u0433\u043e\u0440\u043e\u0434\u0430 \u0438\u0437 \u043f\u043e\u0438\u0441\u043a\u0430", map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("segment", String.valueOf(segmentPosition + 1));
            map.put("city", airport.getCityCode());
            map.put("eventType", "interaction");
            map.put("screenName", "MainAvia");
            SessionManager.sendAppMetricaAnalytics("\u0413\u043b\u0430\u0432\u043d\u0430\u044f. \u0410\u0432\u0438\u0430. \u0412\u044b\u0431\u043e\u0440 \u0433\u043e\u0440\u043e\u0434\u0430 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430", map);
        }
    }
}
