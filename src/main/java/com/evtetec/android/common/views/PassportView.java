/*
 * Form view editing one passport through a number field, a validity date and a country spinner,
 * backed by a PassportBean. setPassport copies a bean into the fields. The spinner listener writes
 * the chosen country into the bean as soon as it changes, while getPassport copies the number and
 * validity in on demand before returning that same bean. The delete text view forwards taps to an
 * OnDeleteClickListener with this view as argument. showButtonDelete hides the delete text view
 * together with its divider and spacer.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.main.account.beans.PassportType;
import com.evtetec.core.common.utils.Country;

public class PassportView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    public static final String TAG = "PassportView";

    private OnDeleteClickListener mListener;

    private PassportBean mPassportBean;

    private SpinnerCountryAdapter mCountryAdapter;

    private EditTextWithTitle mEditTextNumber;

    private DateTextView mTextValidity;

    private Spinner mSpinnerCountry;

    private TextView mButtonDelete;

    public PassportView(Context context) {
        super(context);
        init(context);
    }

    public PassportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PassportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stores the delete listener before init; the other constructors leave it null until
     * setOnDeleteClickListener is called.
     */
    public PassportView(Context context, OnDeleteClickListener listener) {
        super(context);
        mListener = listener;
        init(context);
    }

    protected void init(Context context){

        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.passport_view, this);

        mEditTextNumber = findViewById(R.id.passport_view_edit_number);
        mTextValidity = findViewById(R.id.passport_view_edit_validity);
        mSpinnerCountry = findViewById(R.id.passport_view_spinner_country);
        mButtonDelete = findViewById(R.id.passport_view_text_view_delete);
        mButtonDelete.setOnClickListener(this);
        mSpinnerCountry.setOnItemSelectedListener(this);

        mCountryAdapter = new SpinnerCountryAdapter(context, Country.getSortedCountryList());

        mSpinnerCountry.setAdapter(mCountryAdapter);

        // Starts with a placeholder bean so getPassport and the spinner callback have something to
        // write into before setPassport is called.
        mPassportBean = getEmptyPassport();

    }

    public void setPassport(PassportBean passportBean){
        try {
            // Edits go to a copy, so the caller's bean changes only through what getPassport
            // returns; if cloning is refused, the original object is shared instead.
            mPassportBean = passportBean.clone();
        } catch (CloneNotSupportedException ignore) {
            mPassportBean = passportBean;
        }

        mEditTextNumber.setText(mPassportBean.getNumber());
        mTextValidity.setDate(mPassportBean.getValidity());
        // The spinner position is the country's index in the sorted list, the same list the
        // adapter was built from.
        mSpinnerCountry.setSelection(Country.getSortedCountryList().indexOf(Country.getCountryByCode(mPassportBean.getCountry())));

    }

    public PassportBean getPassport(){
        mPassportBean.setNumber(mEditTextNumber.getText());
        // The validity comes back in the text form DateTextView holds, not as a date object.
        mPassportBean.setValidity(mTextValidity.getDate());
        return mPassportBean;
    }


    private PassportBean getEmptyPassport(){

        PassportBean bean = new PassportBean();
        bean.setNumber("");
        bean.setValidity(DateConverter.getString(System.currentTimeMillis(), "d MMM yyyy"));
        bean.setCountry(Country.RU.name());
        bean.setType(PassportType.Other);
        bean.setRelationId("");

        return bean;
    }


    public void showButtonDelete(boolean show){
        mButtonDelete.setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.passport_view_divider).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.passport_view_empty_space).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isPassportValid() {
        // Only the number is checked here; on failure the field shakes, a short toast names the
        // problem and false is returned.
        if (mEditTextNumber.isEmpty()) {
            mEditTextNumber.startAnimShake();
            showErrorToast(R.string.message_passenger_fill_passport_number);
            return false;
        }
        return true;
    }

    private void setCountry(String country){
        int count = mCountryAdapter.getCount();
        for(int i=0;i<count;i++){
            if(mCountryAdapter.getItem(i).name().equals(country)){
                mSpinnerCountry.setSelection(i, false);
                break;
            }
        }
    }

    private void showErrorToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        if(mListener != null){
            mListener.onDeleteClick(this);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a selection callback arriving while the bean is still unset.
        if(mPassportBean != null) {
            mPassportBean.setCountry(mCountryAdapter.getItem(position).name());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    public void setOnDeleteClickListener(OnDeleteClickListener listener){
        mListener = listener;
    }

}
