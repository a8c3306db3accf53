/*
 * A compound view holding an EditTextFormatting for the number and a Spinner of countries whose
 * items show the dialling code with a flag. setPhone splits a PhoneBean into the text field and a
 * spinner selection, and the getters read them back. After setOnPhoneChangeListener, both text
 * edits and spinner selections notify the same listener. Spinner positions are indices into the
 * country list held by the view, which both the adapter and setCountryCode use.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.core.common.utils.Country;

import java.util.List;

/**
 * Construction from XML ends in init(context) on every constructor path; attributes are not read.
 */
@Deprecated
public class EditTextPhone extends LinearLayout {

    private EditTextFormatting mEditTextPhone;
    private Spinner mSpinnerCountryCode;
    /**
     * Initialised before any constructor body runs, so the list already exists when init hands it
     * to the adapter.
     */
    private final List<Country> mDataCountryCodes = Country.getSortedCountryList();
    private CountryCodeAdapter mAdapter;
    private OnPhoneChangeListener mListener;

    public EditTextPhone(Context context) {
        super(context);
        init(context);
    }

    public EditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditTextPhone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.edittext_phone_view, this);
        // The layout must contain an EditTextFormatting under this id, otherwise the cast throws
        // ClassCastException.
        mEditTextPhone = (EditTextFormatting) findViewById(R.id.edit_text_phone_view_edit_phone);
        mSpinnerCountryCode = (Spinner) findViewById(R.id.edit_text_phone_view_spinner_country_code);

        mAdapter = new CountryCodeAdapter(context);
        mAdapter.setData(mDataCountryCodes);
        mSpinnerCountryCode.setAdapter(mAdapter);
    }

    protected void init(Context context, AttributeSet attrs) {
        init(context);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init(context, attrs);
    }


    public void setPhone(PhoneBean phone) {
        if (phone == null) return;
        // A null number clears the field; a null country code leaves the current spinner selection
        // as it is.
        setPhoneNumber(phone.getNumber() != null ? phone.getNumber() : "");
        if (phone.getCountryCode() != null)
            setCountryCode(Country.getCountryByCode(phone.getCountryCode()));
    }

    public void setCountryCode(Country countryCode) {
        for (int i = 0; i < mDataCountryCodes.size(); i++) {
            // Compares by reference, so only the same instance held in the list matches; null or
            // an unlisted country leaves the selection unchanged.
            if (countryCode == mDataCountryCodes.get(i)) {
                mSpinnerCountryCode.setSelection(i);
                break;
            }
        }

    }

    public Country getCountryCode() {
        // Reads the adapter item at the spinner's current position, the same index used by
        // setCountryCode.
        return mAdapter.getItem(mSpinnerCountryCode.getSelectedItemPosition());
    }

    public void setPhoneNumber(String phone) {
        mEditTextPhone.setText(phone);
    }

    public String getPhone() {
        return mEditTextPhone.getText().toString();
    }

    public boolean isContentValid() {
        return mEditTextPhone.isContentValid();
    }

    public void showTitle() {
        findViewById(R.id.edit_text_phone_view_text_title).setVisibility(VISIBLE);
    }

    /**
     * Each call adds another TextWatcher while the spinner listener is replaced, so after two
     * calls one edit reaches the current listener twice.
     */
    public void setOnPhoneChangeListener(OnPhoneChangeListener listener) {
        this.mListener = listener;

        mEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // mListener is read when the event fires, so the watcher always reports to the
                // most recently set listener.
                if (mListener != null) mListener.onPhoneChange();
            }
        });

        mSpinnerCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also calls onItemSelected for selections made in code, such as
                // setCountryCode, not only for user choices.
                if (mListener != null) mListener.onPhoneChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    public interface OnPhoneChangeListener {
        void onPhoneChange();
    }

    private static class CountryCodeAdapter extends DefaultListAdapter<Country> {
        public CountryCodeAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(View convertView, Country item) {
            // The base adapter passes the item, so its position is recovered here and used for the
            // text and flag lookups below.
            int position = getItemPosition(item);
            View view = convertView;
            if (view == null) {
                view = inflateView(R.layout.edit_text_phone_country_code_list_item);
            }

            TextView textView = (TextView) view.findViewById(R.id.edit_text_phone_country_code_list_item_text);

            // A phone code of "44" is shown as "+44".
            textView.setText(String.format("+%s", getItem(position).getPhoneCode()));
            textView.setCompoundDrawablesWithIntrinsicBounds(getFlagId(position), 0, 0, 0);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.edit_text_phone_country_code_list_drop_item, parent, false);
            }

            TextView textView = (TextView) view;
            // The drop-down row shows the country name before the code, for example "name +44".
            textView.setText(String.format("%s +%s", getItem(position).getName(), getItem(position).getPhoneCode()));
            textView.setCompoundDrawablesWithIntrinsicBounds(getFlagId(position), 0, 0, 0);

            return view;
        }

        private int getFlagId(int position) {
            // Flags are drawables named "country_" plus the lower-cased enum name, and four codes
            // reuse another flag: "nc" becomes "country_fr". getIdentifier returns 0 when no
            // drawable has that name, and a 0 id leaves the row with no icon.
            String code = getItem(position).name().toLowerCase();
            if ("bv".equals(code)) {
                code = "no";
            } else if ("sq".equals(code)) {
                code = "no";
            } else if ("nc".equals(code)) {
                code = "fr";
            } else if ("um".equals(code)) {
                code = "us";
            }
            return getContext().getResources().getIdentifier("country_" + code, "drawable", getContext().getPackageName());
        }
    }
}
