/*
 * An input field that suggests cities as the user types and remembers the code of the city picked.
 * All cities are read from the database on a background thread, then handed to an adapter on the
 * thread that built the view. Only after that does the view watch its own text, so each later edit
 * runs the adapter's filter, which queries the database with the typed text. Picking a suggestion
 * writes the name into the field, stores the code and tells the listener. setCityCode fills the
 * field from a code, and getCityCode returns the stored code.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.ShakeAnimation;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.profile.beans.CityBean;
import com.evtetec.core.common.utils.Country;

import java.util.List;

public class AutoCompleteEditTextCity extends AppCompatAutoCompleteTextView implements
        AdapterView.OnItemClickListener, TextWatcher {

    /**
     * With a threshold of 1, the suggestion list can open as soon as one character has been typed.
     */
    private static final int AUTO_COMPLETE_THRESHOLD = 1;

    /**
     * Stays null until a suggestion is picked or setCityCode finds a city. Only onItemClick and
     * setCityCode write it, so typing by itself leaves the last code in place.
     */
    private String mCurrentCityCode;

    public OnUpdateCityCodeListener mListener;

    private CityAdapter mAdapter;

    public AutoCompleteEditTextCity(Context context) {
        super(context);
        init(context);
    }

    public AutoCompleteEditTextCity(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoCompleteEditTextCity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context) {
        // Adds the dimension to the bottom padding that is already there, rather than replacing
        // it.
        setPadding(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom() + getResources().getDimensionPixelOffset(R.dimen.indent_x0_75));
        setThreshold(AUTO_COMPLETE_THRESHOLD);

        mAdapter = new CityAdapter(context);

        // Cities are loaded off the main thread, then bound on it
        final Handler handler = new Handler();
        // The Handler was created on the constructing thread, so the posted block binds the
        // adapter back on that thread's looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CityBean> cities = (List<CityBean>) DatabaseFactory.INSTANCE.getList(CityBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(cities);
                        setAdapter(mAdapter);

                        // The watcher is registered only once data and adapter are in place, so
                        // edits made while loading do not start filtering.
                        addTextChangedListener(AutoCompleteEditTextCity.this);
                    }
                });
            }
        }).start();

        setOnItemClickListener(this);
    }

    /**
     * The attribute overloads chain down to init(Context), so attrs and defStyle are ignored.
     */
    protected void init(Context context, AttributeSet attrs) {
        init(context);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init(context, attrs);
    }

    public String getCityCode() {
        // Shakes only when no code is stored and the field still holds text. For example, typed
        // "Par" without picking anything returns null and shakes, while an empty field returns
        // null silently.
        if (!(mCurrentCityCode != null) && !getText().toString().isEmpty()) {
            startAnimation(ShakeAnimation.getInstance(getContext()));
        }
        return mCurrentCityCode;
    }

    public void setCityCode(String cityCode) {
        // When no city matches the code, the current text and the stored code are both kept.
        CityBean bean = (CityBean) DatabaseFactory.INSTANCE.getObject(cityCode, CityBean.class);
        if (bean != null) {
            mCurrentCityCode = bean.getCityCode();
            setText(bean.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data, which is the last filtered list rather than
        // the full one.
        CityBean bean = mAdapter.getItem(position);
        setText(bean.getName());
        // Puts the caret after the inserted name.
        setSelection(bean.getName().length());
        final String cityCode = bean.getCityCode();
        mCurrentCityCode = cityCode;

        if (mListener != null) {
            mListener.onUpdateCityCode(cityCode);
        }

    }

    private class CityAdapter extends DefaultListAdapter<CityBean> implements Filterable {

        private final FilterSearch mFilterSearch = new FilterSearch();

        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(View convertView, CityBean value) {
            if (convertView == null) {
                convertView = inflateView(R.layout.edittext_city_item);
            }

            TextView cityAndCountry = (TextView) convertView.findViewById(R.id.edittext_city_item_text_city_and_country);
            TextView cityCode = (TextView) convertView.findViewById(R.id.edittext_city_item_text_city_code);

            // Shows "city, country", with the country name resolved from the bean's country code.
            cityAndCountry.setText(String.format("%s, %s", value.getName(), Country.getCountryByCode(value.getCountryCode()).getName()));
            cityCode.setText(value.getCityCode());

            return convertView;
        }

        @Override
        public Filter getFilter() {
            return mFilterSearch;
        }

        private class FilterSearch extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves values null and count 0, and that null is passed
                // straight to setData.
                if (constraint != null) {
                    // An empty query reloads the whole city list instead of filtering.
                    if (constraint.length() == 0) {
                        final List<CityBean> objects = (List<CityBean>) DatabaseFactory.INSTANCE.getList(CityBean.class);
                        filterResults.values = objects;
                        filterResults.count = objects.size();
                    } else {
                        // The matching rule for non-empty text lives in
                        // DatabaseFactory.getCitiesFilteredList.
                        final List<CityBean> filteredList = DatabaseFactory.INSTANCE.getCitiesFilteredList(constraint.toString());
                        filterResults.values = filteredList;
                        filterResults.count = filteredList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread and performFiltering on a worker thread, so
                // the database reads above stay off the main thread.
                CityAdapter.this.setData((List) results.values);
            }
        }
    }

    public void setOnUpdateCityCodeListener(OnUpdateCityCodeListener listener) {
        mListener = listener;
    }

    public interface OnUpdateCityCodeListener {
        void onUpdateCityCode(String cityCode);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs a new filter pass after each text change.
        mAdapter.getFilter().filter(editable.toString());
    }
}
