/*
 * Shows the buyer's email and phone block and reports edits and login taps to listeners set from
 * outside. The view starts hidden and appears only once setCustomer supplies a customer. That call
 * stores the authorized flag first and then fills the fields, so the flag decides which email
 * widget is live. Authorized buyers see a read-only email text that raises onAuthEmailClick when
 * tapped. Other buyers get an editable field whose changes go to onEmailChange, plus a login row.
 * Phone edits are turned into a PhoneBean by getCurrentPhone and sent to the same OnUserChangeInfo
 * listener.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextPhone;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.buy.beans.UserCustomerBean;
import com.evtetec.core.common.utils.Country;

/**
 * Блок контактов покупателя
 */
public class CustomerInfoView extends LinearLayout {
    private EditText mEditTextEmail;
    private TextView mTextViewEmail;
    private EditTextPhone mEditTextPhone;
    private LinearLayout mLayoutLogin;
    private Button mButtonLogin;
    /**
     * Starts false and is changed only by setCustomer; while it is false, email typing is reported
     * to the listener.
     */
    private boolean isAuthorized = false;

    private OnUserChangeEmail mEmailChangeListener;
    /**
     * Receives both email and phone changes, even though its setter is named setOnUserChangePhone.
     */
    private OnUserChangeInfo mPhoneChangeListener;
    private OnUserAuthListener mUserAuthListener;

    public interface OnUserAuthListener {
        void onLoginClick();
        void onLogoutClick();
    }

    public interface OnUserChangeEmail {
        void onAuthEmailClick();
    }

    public interface OnUserChangeInfo {
        void onEmailChange(String email);
        void onPhoneChange(PhoneBean currentPhone);
    }

    public CustomerInfoView(Context context) {
        super(context);
        init(context);
    }

    public CustomerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. Every listener reads its field when the event fires, so
     * listeners set after construction still receive events.
     */
    private void init(Context context) {
        this.setOrientation(VERTICAL);
        View.inflate(context, R.layout.customer_info_view, this);

        mEditTextEmail = (EditText) findViewById(R.id.customer_info_view_edit_text_email);
        mTextViewEmail = (TextView) findViewById(R.id.customer_info_view_text_email);
        mEditTextPhone = (EditTextPhone) findViewById(R.id.customer_info_view_edit_text_phone);

        mLayoutLogin = (LinearLayout) findViewById(R.id.login_layout);
        mButtonLogin = (Button) findViewById(R.id.login);

        // isAuthorized is still false at this point, so the login row starts visible until
        // setCustomer runs.
        if (isAuthorized) mLayoutLogin.setVisibility(GONE);
        else mLayoutLogin.setVisibility(VISIBLE);

        mButtonLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserAuthListener != null) mUserAuthListener.onLoginClick();
            }
        });

        mTextViewEmail.setOnClickListener(new OnClickListener() {
            @Override
                 public void onClick(View v) {
                 if (mEmailChangeListener != null) mEmailChangeListener.onAuthEmailClick();
            }
        });

        mEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an unauthorized buyer's typing is reported; in authorized mode this field
                // is hidden and the email is shown in the read-only text instead.
                if (!isAuthorized && mPhoneChangeListener != null) mPhoneChangeListener.onEmailChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditTextPhone.setOnPhoneChangeListener(new EditTextPhone.OnPhoneChangeListener() {
            @Override
            public void onPhoneChange() {
                if (mPhoneChangeListener != null && getCurrentPhone() != null)
                    mPhoneChangeListener.onPhoneChange(getCurrentPhone());
            }
        });

        //Скрываем блок
        setVisibility(View.GONE);
    }

    /**
     * Обновить контактные данные
     */
    private void updateView(String email, PhoneBean phone){
        if (isAuthorized) {
            mTextViewEmail.setText(email);
            mTextViewEmail.setVisibility(VISIBLE);
            mEditTextEmail.setVisibility(GONE);
            mLayoutLogin.setVisibility(GONE);
        } else {
            // Because isAuthorized is already false here, this setText fires the TextWatcher. The
            // listener therefore receives onEmailChange with the prefilled email even though the
            // user typed nothing.
            mEditTextEmail.setText(email);
            mTextViewEmail.setVisibility(GONE);
            mEditTextEmail.setVisibility(VISIBLE);
            mLayoutLogin.setVisibility(VISIBLE);
        }

        // phone is dereferenced without a check, so setCustomer needs a customer whose phone bean
        // is not null; the country is looked up from the bean's country code.
        mEditTextPhone.setCountryCode(Country.getCountryByCode(phone.getCountryCode()));
        mEditTextPhone.setPhoneNumber(phone.getNumber());

        //Показываем после обновления данных
        setVisibility(View.VISIBLE);
    }

    /**
     * Reads the current country and number from the phone field and builds a new PhoneBean from
     * the country's name(), its phone code and the typed number, so each call returns a fresh
     * object.
     */
    public PhoneBean getCurrentPhone(){
        Country country = mEditTextPhone.getCountryCode();
        String number = mEditTextPhone.getPhone();

        return new PhoneBean(country.name(), country.getPhoneCode(), number);
    }

    /**
     * Установить данные покупателя
     */
    public void setCustomer(UserCustomerBean userCustomer){
        // The flag must be set before updateView, which branches on it.
        isAuthorized = userCustomer.isAuthorized();
        updateView(userCustomer.getEmail(), userCustomer.getPhoneBean());
    }

    /**
     * Слушатель на нажатие на email авторизованного пользователя
     */
    public void setOnUserChangeEmail(OnUserChangeEmail mEmailChangeListener) {
        this.mEmailChangeListener = mEmailChangeListener;
    }

    /**
     * Слушатель на авторизацию пользователя
     */
    public void setOnUserAuthListener(OnUserAuthListener mUserAuthListener) {
        this.mUserAuthListener = mUserAuthListener;
    }

    /**
     * Слушатель на изменение email и телефона
     */
    public void setOnUserChangePhone(OnUserChangeInfo mPhoneChangeListener) {
        this.mPhoneChangeListener = mPhoneChangeListener;
    }

    /**
     * пользователь авторизован?
     */
    public boolean isAuthorized() {
        return isAuthorized;
    }
}
