/*
 * Lets the user pick a city by typing a query, then returns the chosen SearchSuggestBean to the
 * calling screen. Before any query it shows the beans stored locally through DatabaseFactory.
 * Typing drives startSearch, which fires the shared suggest request. The listener registered for
 * that request in initRequests fills the list and clears the progress indicator. A tap on a row
 * reaches onCityClick through SearchCityAdapter, which packs the bean into the result intent and
 * closes the screen.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.SearchSuggestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchCityActivity extends BaseSearchListActivity<SearchSuggestBean> implements SearchCityAdapter.OnCityClickListener {


    /**
     * Locally stored suggestions, read once in loadDataFromExtras. getDefaultList hands them back
     * as the list shown before a search has results.
     */
    private List<SearchSuggestBean> mLastCityList;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mLastCityList = DatabaseFactory.INSTANCE.getList(SearchSuggestBean.class);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The stored list is shown first, so the screen has content before any network reply
        // arrives.
        showDefaultList();
        mEditTextSearch.setHint(R.string.hint_city);
        mEditTextSearch.requestFocus();

        // The background image is optional: with no "extra_bg_image" extra, the layout keeps its
        // own background.
        String bgImageUrl = getStringExtraUnsafe("extra_bg_image");

        if (bgImageUrl != null) {

            ImageView mBgImage = findViewById(R.id.base_search_list_ac_bg_image);
            ImageLoader.getInstance().displayImage(bgImageUrl, mBgImage, DisplayOptions.PromoCities.get());

            ViewGroup searchContainer = findViewById(R.id.base_search_list_ac_container);
            searchContainer.setBackgroundResource(R.drawable.bg_hotel_calendar);

        }
    }

    @Override
    protected void initRequests() {
        // The listener is bound to the request object that VolleyManager returns. startSearch and
        // cancelRequestIfExist act on that same object, so replies to the requests they start
        // arrive here.
        addRequest(VolleyManager.INSTANCE.getSearchSuggestRequest(), new OnResponseListenerVolley<List<SearchSuggestBean>, CommonUnknownError>() {
            @Override
            public void onSuccess(List<SearchSuggestBean> response) {
                showSearchResult(response);
                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError dataError) {
                // On a data error the result is reported as null instead of keeping the previous
                // results. Only the network error branch also tells the user with a toast.
                showSearchResult(null);
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                showSearchResult(null);
                removeProgress();
                showToast(R.string.message_error_internet);
            }
        });
    }

    @Override
    protected DefaultListAdapter<SearchSuggestBean> getAdapter() {
        SearchCityAdapter adapter = new SearchCityAdapter(this);
        adapter.setOnCityClickListener(this);
        return adapter;
    }

    @Override
    protected void startSearch(String searchStr) {
        VolleyManager.INSTANCE.getSearchSuggestRequest().request(new SearchSuggestParams(searchStr));
        // Progress shows in the toolbar and is cleared by each listener branch or by
        // cancelRequestIfExist.
        setProgressMode(ProgressMode.TOOLBAR);
    }

    @Override
    protected void cancelRequestIfExist() {
        VolleyManager.INSTANCE.getSearchSuggestRequest().cancelRequest();
        removeProgress();
    }

    @Override
    protected List<SearchSuggestBean> getDefaultList() {
        return mLastCityList;
    }

    @Override
    public void onCityClick(SearchSuggestBean searchSuggestBean) {
        Intent intent = new Intent();
        // The caller reads the picked bean from this key in its result intent.
        intent.putExtra("extra_search_result_bean", searchSuggestBean);
        setResult(RESULT_OK, intent);
        CommonUtils.hideKeyboard(this);
        finish();
    }
}
