/*
 * Groups the passenger's first, middle and last name fields, birthday and gender into one vertical
 * form. Getters return the names after CommonUtils processing, the birthday as DateTextView text
 * and the gender as chosen. Setters push values straight into the child views. isValid checks the
 * required fields in a fixed order and reports only the first one missing.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.account.beans.Gender;

public class PersonalDataView extends LinearLayout {

    private EditTextWithTitle mEditTextFirstName;
    private EditTextWithTitle mEditTextMiddleName;
    private EditTextWithTitle mEditTextLastName;
    private DateTextView mBirthDayView;
    private GenderView mGenderView;

    public PersonalDataView(Context context) {
        super(context);
        // This constructor has no attributes, so the middle name keeps the visibility set in the
        // layout.
        init(context);
    }

    public PersonalDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PersonalDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context){

        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.personal_data_view, this);
        mEditTextFirstName = findViewById(R.id.personal_data_view_edit_first_name);
        mEditTextMiddleName = findViewById(R.id.personal_data_view_edit_middle_name);
        mEditTextLastName = findViewById(R.id.personal_data_view_edit_last_name);
        mBirthDayView = findViewById(R.id.personal_data_view_text_birthday);
        mGenderView = findViewById(R.id.personal_data_view_gender_view);

    }

    protected void init(Context context,
                        AttributeSet attrs,
                        int defStyle){

        init(context);

        // Reads the view's XML attributes; defStyle is the theme attribute to fall back on, and no
        // default style resource is given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonalDataView, defStyle, 0);

        try {
            // first attribute of the PersonalDataView styleable: whether the middle name is shown
            showMiddleName(a.getBoolean(R.styleable.PersonalDataView_isMiddleNameVisible, false));
        } finally {
            // The TypedArray must be recycled even if reading throws, hence the finally block.
            a.recycle();
        }
    }

    public String getFirstName(){
        // isValid tests emptiness on this processed value, not on the raw field text.
        return CommonUtils.getTrimStringWithoutDoubleSpaces(mEditTextFirstName.getText());
    }

    public String getMiddleName(){
        return CommonUtils.getTrimStringWithoutDoubleSpaces(mEditTextMiddleName.getText());
    }

    public String getLastName(){
        return CommonUtils.getTrimStringWithoutDoubleSpaces(mEditTextLastName.getText());
    }

    public String getBirthDay(){
        return mBirthDayView.getDate();
    }

    public Gender getGender(){
        return mGenderView.getGender();
    }

    public void setFirstName(String firstName){
        mEditTextFirstName.setText(firstName);
    }

    public void setMiddleName(String middleName){
        mEditTextMiddleName.setText(middleName);
    }

    public void setLastName(String lastName){
        mEditTextLastName.setText(lastName);
    }

    public void setBirthday(String birthday){
        mBirthDayView.setDate(birthday);
    }

    public void setGender(Gender gender){
        mGenderView.setGender(gender);
    }

    public void showMiddleName(boolean show){
        mEditTextMiddleName.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isValid(){

        // Checks run in the order last name, first name, birthday, gender; the first failure shows
        // one toast and returns, so the user fixes one field at a time. The middle name is never
        // required.
        if(getLastName().isEmpty()){
            mEditTextLastName.startAnimShake();
            showErrorToast(R.string.message_passenger_fill_last_name);
            return false;
        }

        if(getFirstName().isEmpty()){
            mEditTextFirstName.startAnimShake();
            showErrorToast(R.string.message_passenger_fill_first_name);
            return false;
        }

        if(mBirthDayView.isEmpty()){
            mBirthDayView.startAnimShake();
            showErrorToast(R.string.message_passenger_fill_birth_date);
            return false;
        }

        // Only a toast here; no shake animation is started for the gender field.
        if(mGenderView.getGender() == null){
            showErrorToast(R.string.message_passenger_fill_gender);
            return false;
        }

        return true;
    }

    private void showErrorToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
