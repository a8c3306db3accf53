/*
 * Phone input made of a country-code spinner and a formatted number field, reporting user activity
 * to one OnPhoneChangeListener. Text changes, Done or focus loss, clicks and spinner selections
 * each map to a listener method, and gaining focus also sends an analytics event through
 * SessionManager. setPhone pushes a PhoneData back into both widgets, touching each only when it
 * differs. A listener that answers a change by calling setPhone therefore does not loop. The
 * spinner and setPhone share one sorted country list, so positions match.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.core.common.utils.Country;

import java.util.HashMap;
import java.util.List;

public class PhoneView extends LinearLayout {

    private EditTextFormatting mEditTextPhone;

    private Spinner mSpinnerCountryCode;

    /**
     * Field initializers run before the constructor body calls init, so the list exists when the
     * adapter is filled.
     */
    private final List<Country> mDataCountryCodes = Country.getSortedCountryList();

    private CountryCodeAdapter mAdapter;

    private OnPhoneChangeListener mListener;

    public PhoneView(Context context) {
        super(context);
        init(context);
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context){

        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.edittext_phone_view, this);

        mEditTextPhone = findViewById(R.id.edit_text_phone_view_edit_phone);
        mSpinnerCountryCode = findViewById(R.id.edit_text_phone_view_spinner_country_code);
        mAdapter = new CountryCodeAdapter(context);
        mAdapter.setData(mDataCountryCodes);
        mSpinnerCountryCode.setAdapter(mAdapter);

        mEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(mListener != null){
                    // Fires on every edit, including text set by setPhone.
                    mListener.onChangePhoneNumber(s.toString());
                }

            }
        });

        // Returning true consumes every editor action, not only Done, so the default handling of
        // the action does not run.
        mEditTextPhone.setOnEditorActionListener((view, actionId, event) -> {

            if(actionId == EditorInfo.IME_ACTION_DONE && mListener != null){
                mListener.onCompleteEditPhoneNumber();
            }

            return true;
        });

        mEditTextPhone.setOnClickListener(view -> {

            if(mListener != null){
                mListener.onClickPhone();
            }

        });

        mEditTextPhone.setOnFocusChangeListener((view, hasFocus) -> {

            // Losing focus also counts as finishing the number, so Done followed by a focus change
            // can call onCompleteEditPhoneNumber twice.
            if(mListener != null && ! hasFocus){
                mListener.onCompleteEditPhoneNumber();
            }

            if(hasFocus){

                HashMap<String, Object> map = new HashMap<>();
                map.put("eventType", "interaction");
                map.put("screenName", "MakeOrderAvia");
                SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Телефон", map);

            }
        });

        mSpinnerCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(mListener != null){
                    // Spinner also delivers this callback for its initial selection and for
                    // setSelection calls, so the listener is told even when the change came from
                    // code.
                    mListener.onChangePhoneCountry(mAdapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * The attribute overloads end in init(Context); the attribute set and style are never read.
     */
    protected void init(Context context, AttributeSet attrs){

        init(context);

    }



    protected void init(Context context,
                        AttributeSet attrs,
                        int defStyle){

        init(context, attrs);

    }

    public void setPhone(PhoneData phoneData){

        // Skipping an identical value avoids re-firing afterTextChanged and moving the cursor;
        // when text is set, the cursor goes to its end, e.g. after the 10th character of a
        // 10-digit number.
        if(!mEditTextPhone.getText().toString().equals(phoneData.number())){
            mEditTextPhone.setText(phoneData.number());
            mEditTextPhone.setSelection(phoneData.number().length());
        }

        Country country = phoneData.country();
        Country currentCountry;

        for(int i=0;i<mDataCountryCodes.size();i++){
            currentCountry = mDataCountryCodes.get(i);
            // Compared by reference; the selection changes only when the position differs, so an
            // unchanged country raises no extra onItemSelected. A country not in the list leaves
            // the spinner as it is.
            if(country == currentCountry){
                if(mSpinnerCountryCode.getSelectedItemPosition() != i){
                    mSpinnerCountryCode.setSelection(i);
                }
                break;
            }
        }

    }

    public boolean isContentValid() {
        return mEditTextPhone.isContentValid();
    }

    public void showTitle(){
        findViewById(R.id.edit_text_phone_view_text_title).setVisibility(VISIBLE);
    }


    public void setOnPhoneChangeListener(OnPhoneChangeListener listener){
        mListener = listener;
    }


    private static class CountryCodeAdapter extends DefaultListAdapter<Country> {

        public CountryCodeAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(View v, Country model){

            // The model's position is looked up so the text and flag below go through getItem the
            // same way as the drop-down rows.
            int position = getItemPosition(model);

            if(v == null){
                v = inflateView(R.layout.edit_text_phone_country_code_list_item);
            }

            TextView textView = v.findViewById(R.id.edit_text_phone_country_code_list_item_text);
            // Shows only the dialing code, e.g. a code of 7 renders as +7; the drop-down row adds
            // the country name before it.
            textView.setText(String.format("+%s", getItem(position).getPhoneCode()));
            textView.setCompoundDrawablesWithIntrinsicBounds(getFlagId(position), 0, 0, 0);

            return v;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.edit_text_phone_country_code_list_drop_item, parent, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(String.format("%s +%s", getItem(position).getName(), getItem(position).getPhoneCode()));
            textView.setCompoundDrawablesWithIntrinsicBounds(getFlagId(position), 0, 0, 0);

            return convertView;
        }


        // countries without their own flag drawable use the flag of the governing country
        private int getFlagId(int position){

            // The lower-cased name selects a drawable called country_ followed by it, e.g. FR
            // gives country_fr, after the substitutions below.
            String country = getItem(position).name().toLowerCase();

            if("bv".equals(country) || "sq".equals(country)){
                country = "no";
            } else if("nc".equals(country)) {
                country =  "fr";
            } else if("um".equals(country)){
                country = "us";
            }

            // Looked up by name at runtime; if no such drawable exists, getIdentifier returns 0
            // and the text view shows no icon.
            return getContext().getResources().getIdentifier("country_" + country, "drawable", getContext().getPackageName());
        }
    }



    public interface OnPhoneChangeListener{
        void onChangePhoneNumber(String number);
        void onCompleteEditPhoneNumber();
        void onChangePhoneCountry(Country country);
        void onClickPhone();
    }
}
