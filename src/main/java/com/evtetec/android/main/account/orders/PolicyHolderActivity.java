/*
 * Edits an insurance policy holder's last and first name, birth date, phone, citizenship and
 * passport number, and returns the holder to the caller. loadDataFromExtras reads a reference date
 * and an existing holder, or builds a blank one. populateView copies the holder into the fields.
 * The Save button checks the fields in a fixed order, copies them back with populatePolicyHolder
 * and returns the holder as the activity result. When the activity is recreated,
 * onSaveInstanceState copies the fields into the holder and stores it, and
 * loadDataFromSaveInstanceState restores it.
 */
package com.evtetec.android.main.account.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.common.views.DateTextView;
import com.evtetec.android.common.views.EditTextPhone;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.SpinnerCountryAdapter;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.core.common.utils.Country;

import java.util.Calendar;
import java.util.List;

/**
 * Экран заполнения данных страхователя полиса
 */
@Deprecated
public class PolicyHolderActivity extends LifeCycleActivity {

    /**
     * The same key carries the holder in the incoming extras, the result intent and the saved
     * state.
     */
    public static final String EXTRA_KEY_POLICY_HOLDER = "extra_key_policy_holder";
    public static final String EXTRA_KEY_CURRENT_DATE = "extra_key_current_date";

    /**
     * Request code for callers starting this activity for a result.
     */
    public static final int REQUEST_CODE = 850;

    /**
     * The spinner shows this list in this order, so a spinner position is also an index into it.
     */
    private final List<Country> mDataCountryCodes = Country.getSortedCountryList();

    private EditTextWithTitle mEditTextFirstName;
    private EditTextWithTitle mEditTextLastName;
    private EditTextWithTitle mEditTextPassportNumber;
    private EditTextPhone mEditTextPhone;
    private DateTextView mTextViewBirthDay;
    private Spinner mSpinnerCountry;
    private SpinnerCountryAdapter mCountryAdapter;

    private InsurancePolicyHolder mPolicyHolder;
    /** Текущая дата для отедельных просчетов  */
    private Calendar mCurrentDate;


    @Override
    protected int getLayoutId() {
        return R.layout.policy_holder_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.policy_holder_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order last name, first name, birth date, phone and passport;
                // the first failure shows a toast and nothing is returned.
                if (!mEditTextLastName.isContentValid()) {
                    showErrorToast(R.string.message_passenger_fill_last_name);
                    return;
                }

                if (!mEditTextFirstName.isContentValid()) {
                    showErrorToast(R.string.message_passenger_fill_first_name);
                    return;
                }

                if (!mTextViewBirthDay.isContentValid()){
                    showErrorToast(R.string.message_passenger_fill_birth_date);
                    return;
                }
                if (!mEditTextPhone.isContentValid()) {
                    showErrorToast(R.string.message_policy_holder_fill_phone);
                    return;
                }
                if (!mEditTextPassportNumber.isContentValid()) {
                    showErrorToast(R.string.message_passenger_fill_passport_number);
                    return;
                }

                populatePolicyHolder();
                // The result is the launching intent with the holder added, so any other extras it
                // carried go back as well.
                setResult(RESULT_OK, getIntent().putExtra(EXTRA_KEY_POLICY_HOLDER, mPolicyHolder));
                finish();
            }
        });
        return toolbar;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        Bundle extras = getIntent().getExtras();

        // Without extras, mCurrentDate and mPolicyHolder both take their defaults.
        if (extras == null) extras = new Bundle();

        // The reference date is the Calendar extra if present, otherwise today at midnight.
        mCurrentDate = extras.containsKey(EXTRA_KEY_CURRENT_DATE)
                ? (Calendar) extras.getSerializable(EXTRA_KEY_CURRENT_DATE)
                : DateConverter.getCalendarCurrentWithTimeMidnight();

        if (extras.containsKey(EXTRA_KEY_POLICY_HOLDER)) {
            mPolicyHolder = (InsurancePolicyHolder) extras.getSerializable(EXTRA_KEY_POLICY_HOLDER);
        } else {
            mPolicyHolder = getNewPolicyHolder();

        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // A restored holder replaces the one read from the extras.
        mPolicyHolder = (InsurancePolicyHolder) savedInstanceState.getSerializable(EXTRA_KEY_POLICY_HOLDER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The fields are copied into the holder first, so unsaved edits survive recreation.
        populatePolicyHolder();

        outState.putSerializable(EXTRA_KEY_POLICY_HOLDER, mPolicyHolder);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mEditTextFirstName = findViewById(R.id.policy_holder_ac_edit_text_first_name);
        mEditTextLastName = findViewById(R.id.policy_holder_ac_edit_text_last_name);
        mEditTextPassportNumber = findViewById(R.id.policy_holder_ac_edit_text_number);
        mEditTextPhone = findViewById(R.id.policy_holder_ac_edit_text_phone);
        mTextViewBirthDay = findViewById(R.id.policy_holder_ac_text_birthday);
        mSpinnerCountry = findViewById(R.id.policy_holder_ac_spinner_country);

        mCountryAdapter = new SpinnerCountryAdapter(this, mDataCountryCodes);
        mSpinnerCountry.setAdapter(mCountryAdapter);

        mEditTextPhone.showTitle();

        // The birth-date view receives the reference date before the holder's values are put into
        // the fields.
        mTextViewBirthDay.setCurrentDate(mCurrentDate);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        populateView();
    }

    private void populateView() {

        mEditTextFirstName.setText(mPolicyHolder.getFirstName());
        mEditTextLastName.setText(mPolicyHolder.getLastName());
        mTextViewBirthDay.setDate(mPolicyHolder.getBirthDate());
        mEditTextPhone.setPhone(mPolicyHolder.getPhone());

        // Linear search by country name; if the citizenship matches no entry, as with a blank
        // holder's empty string, the spinner keeps its current selection.
        for (int i = 0; i < mDataCountryCodes.size(); i++) {
            if (mPolicyHolder.getCitizenship().equals(mDataCountryCodes.get(i).name())) {
                mSpinnerCountry.setSelection(i);
                break;
            }
        }

        mEditTextPassportNumber.setText(mPolicyHolder.getPassportNumber());
    }

    private void populatePolicyHolder() {

        // replace handles non-overlapping pairs in one pass: four spaces become two, and three
        // become two, so longer runs are only shortened.
        mPolicyHolder.setFirstName(mEditTextFirstName.getText().replace("  ", " ").trim());
        mPolicyHolder.setLastName(mEditTextLastName.getText().replace("  ", " ").trim());
        mPolicyHolder.setBirthDate(DateConverter.getString(
            mTextViewBirthDay.getUnixDate(), TimeConverters.Type.yyyy_MM_dd_T_HH_mm_ss.getPattern())
        );

        // The birth date is stored as a string formatted with the yyyy_MM_dd_T_HH_mm_ss pattern.
        long birthDayUnix = mTextViewBirthDay.getUnixDate();
        String birthDayService = DateConverter.getString(birthDayUnix, TimeConverters.Type.yyyy_MM_dd_T_HH_mm_ss.getPattern());
        mPolicyHolder.setBirthDate(birthDayService);

        // The phone keeps the country's name, its dialing code and the typed number.
        mPolicyHolder.setPhone(
            new PhoneBean(
                mEditTextPhone.getCountryCode().name(),
                mEditTextPhone.getCountryCode().getPhoneCode(),
                mEditTextPhone.getPhone()
            )
        );

        // Citizenship is stored as the name of the country at the selected spinner position.
        mPolicyHolder.setCitizenship(mCountryAdapter.getItem(mSpinnerCountry.getSelectedItemPosition()).name());

        mPolicyHolder.setPassportNumber(mEditTextPassportNumber.getText());
    }
    /**
     * Builds the blank holder used when no holder extra is given: empty text fields and a phone
     * with an empty number.
     */
    private InsurancePolicyHolder getNewPolicyHolder() {
        DateConverter.getCalendarWithFieldOffset(mCurrentDate.getTimeInMillis(), Calendar.YEAR, -18);

        return new InsurancePolicyHolder(
            "",
            "",
            "",
            "",
            "",
            new PhoneBean(
                //По умолчанию телефон РФ, номер пустой
                Country.RU.name(),
                Country.RU.getPhoneCode(),
                ""
            )
        );
    }

    /**
     * Short toast for the validation messages in the Save handler.
     */
    private void showErrorToast(int messageCode) {
        Toast.makeText(this, messageCode, Toast.LENGTH_SHORT).show();
    }
}
