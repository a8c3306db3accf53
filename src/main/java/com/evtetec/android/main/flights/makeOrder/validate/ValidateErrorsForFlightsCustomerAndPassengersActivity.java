/*
 * Shows the result of checking a flight order's customer and passengers, as either blocking errors
 * or warnings. loadDataFromExtras reads the validation bean, the selected passengers and a
 * passenger-id-to-passport-id map. onInitView sets up the list, the buttons and the title, and it
 * needs mValidateBean and mToolBar to be set already. updateViewFromSource turns the bean into one
 * flat list of rows through getItems and getFlightsValidateErrors. That list holds a common-errors
 * block and one block per passenger, and each block keeps only the entries whose level equals the
 * bean's overall max level. The back button only closes the screen, while the continue button
 * closes it with RESULT_OK.
 */
package com.evtetec.android.main.flights.makeOrder.validate;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.basepages.AnalyticActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.EmptyListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.notebook.refactor.PassengerListItem;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

public class ValidateErrorsForFlightsCustomerAndPassengersActivity extends AnalyticActivity {
    /**
     * loadDataFromExtras casts these three extras to ValidateResultBean, ArrayList<PersonData> and
     * HashMap<String, String>, so callers must put values of exactly those types under these keys.
     */
    public static final String EXTRAS_KEY_VALIDATE_INFO = "extras_key_validate_info",
            EXTRAS_KEY_SELECTED_PASSENGERS = "extras_key_selected_passengers",
            EXTRAS_KEY_SELECTED_PASSPORTS_FOR_PASSENGERS = "extras_key_selected_passports_for_passengers";

    /**
     * continueWithErrors sets RESULT_OK before finishing, but backToPassengers sets no result, so
     * a caller waiting on this code can tell "proceed anyway" apart from "go back".
     */
    public static final int REQUEST_CODE = 625;

    private RecyclerView mRecyclerView;
    private PseudoToolBar mToolBar;

    /**
     * These three styles are built once in onInitView and shared by every divider row, so
     * getEmptySpace, getEmptyBackgroundSpace and getDescriptionDivider must not run before
     * onInitView.
     */
    private DividerItemData descriptionDividerItemData,
            emptySpaceItemData,
            emptyBackgroundSpaceItemData;

    private ValidateResultBean mValidateBean;
    private ArrayList<PersonData> mSelectedPassengers;
    /**
     * Maps a passenger's id to the id of the passport chosen for that passenger; the passenger
     * card uses it to pick which document number and icon to show.
     */
    private HashMap<String, String> passengersSelectedPassports;

    /**
     * Sends one analytics event with a fixed eventType and screenName plus the given error code.
     * It runs once for each phone or email error that is shown, and once for each result detail
     * that has passenger errors.
     */
    private void logAnalyticsEvent(String event_error) {
        HashMap<String, Object> param = new HashMap<String, Object>();

        param.put("eventType", "interaction");
        param.put("screenName", "MakeOrderAvia");
        param.put("event_error", event_error);

        SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u0430\u0437\u04301. \u041a\u043b\u0438\u043a \u043d\u0430 \u0414\u0430\u043b\u0435\u0435", param);
    }
    
    /**
     * True only when the bean's overall level is Error; onInitView uses it to pick the title and
     * to hide the continue button.
     */
    private boolean isCriticalErrors() {
        return mValidateBean.getMaxLevel() == ValidateResultBean.MaxLevel.Error;
    }

    @Override
    protected boolean initOpenScreenEvent() {
        isCriticalErrors();

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        GTM.INSTANCE.getMakeOrderWarningsAvia().cleanup();
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        // mSelectedPassengers may end up null; getFlightsValidateErrors checks for that and then
        // skips every passenger block.
        mValidateBean = ((ValidateResultBean) getSerializableExtra(EXTRAS_KEY_VALIDATE_INFO));

        mSelectedPassengers = ((ArrayList<PersonData>) getSerializableExtra(EXTRAS_KEY_SELECTED_PASSENGERS));

        passengersSelectedPassports = ((HashMap<String, String>) getSerializableExtra(EXTRAS_KEY_SELECTED_PASSPORTS_FOR_PASSENGERS));
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        mToolBar = findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_toolbar);
        mToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        return mToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // The description divider sets card elevation and no height, while the two spacers below
        // set a background colour and a height; the rows only differ in which of these styles they
        // wrap.
        descriptionDividerItemData = DividerItemData.builder()
                .setElevation(CommonUtils.getDimensions(this, R.dimen.elevation_card))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        emptySpaceItemData = DividerItemData.builder()
                .setBackgroundColor(getResources().getColor(R.color.actionbar))
                .setHeight(CommonUtils.getDimensions(this, R.dimen.indent_x1_5))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        emptyBackgroundSpaceItemData = DividerItemData.builder()
                .setBackgroundColor(getResources().getColor(R.color.dark))
                .setHeight(CommonUtils.getDimensions(this, R.dimen.indent_x2))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();

        // Each item type reports its layout id as its view type, so every kind of row that
        // getItems can produce needs a case here; an unlisted type gets a null holder.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view) {
                switch (viewType){
                    case ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription.VIEW_TYPE:
                        return ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription.getHolder(view);
                    case ValidateErrorsForFlightsCustomerAndPassengersListItemCommonErrorHeader.VIEW_TYPE:
                        return ValidateErrorsForFlightsCustomerAndPassengersListItemCommonErrorHeader.getHolder(view);
                    case R.layout.empty_list_item:
                        return EmptyListItem.getHolder(view);
                    case R.layout.divider_list_item:
                        return DividerListItem.getHolder(view);
                    case R.layout.passenger_list_item:
                        return PassengerListItem.getHolder(view, null);
                }

                return null;
            }
        }, R.id.validate_errors_for_flights_customer_and_passengers_ac_recycler_view);

        Button buttonBackToOrder = findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_button_back),
                continueWithErrors = (Button) findViewById(R.id.validate_errors_for_flights_customer_and_passengers_ac_button_continue);

        if (buttonBackToOrder != null)
            buttonBackToOrder.setOnClickListener(v -> backToPassengers());

        if (continueWithErrors != null)
            continueWithErrors.setOnClickListener(v -> continueWithErrors());

        // With critical errors the user can only go back; with warnings both buttons stay.
        if (isCriticalErrors()) {
            mToolBar.setTitle(R.string.title_validate_errors);
            continueWithErrors.setVisibility(View.GONE);
        }
        else {
            mToolBar.setTitle(R.string.title_validate_warning);
        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The whole row list is rebuilt from mValidateBean on every update.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, getItems());
    }

    /**
     * Only Avia results with a non-null detail add rows. Each detail is filtered against the
     * bean's overall level, so a detail whose own max level is Warning adds only a trailing spacer
     * when the overall level is Error.
     */
    private ArrayList<RecyclerUniversalItem> getItems() {
        ArrayList<RecyclerUniversalItem> recyclerUniversalItems = new ArrayList<>();
        ValidateResultBean.MaxLevel maxLevel = mValidateBean.getMaxLevel();

        for (ValidateResultBean.ValidationResult item : mValidateBean.getValidationResults()) {
            if (item.getResult() != null && ServiceKeyType.Avia == item.getServiceKey())
                recyclerUniversalItems.addAll(getFlightsValidateErrors(item.getResult(), maxLevel));
        }

        return recyclerUniversalItems;
    }
    
    /**
     * Each of these three helpers uses the given hash as the row id; every caller passes a newly
     * generated id.
     */
    private RecyclerUniversalItem getEmptySpace(String hash) {
        return new DividerListItem(hash, emptySpaceItemData);
    }

    private RecyclerUniversalItem getEmptyBackgroundSpace(String hash) {
        return new DividerListItem(hash, emptyBackgroundSpaceItemData);
    }

    private RecyclerUniversalItem getDescriptionDivider(String hash) {
        return new DividerListItem(hash, descriptionDividerItemData);
    }
    
    /**
     * Builds one result detail's rows. Nothing is added unless the detail's max level equals
     * maxLevel, and then only errors at that level are shown. Example: maxLevel Error, common
     * errors [Phone/Error, Email/Warning]. The Email error is dropped, "incorrectPhone" is logged,
     * and the rows are spacer, "general mistakes" header, divider, spacer, the Phone row, and then
     * the trailing spacer.
     */
    private ArrayList<RecyclerUniversalItem> getFlightsValidateErrors(ValidateResultBean.ValidationResultDetail validationResultDetail, ValidateResultBean.MaxLevel maxLevel) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        if (validationResultDetail.getMaxLevel() == maxLevel) {
            if (validationResultDetail.getErrors() != null && validationResultDetail.getErrors().size() > 0) {
                ArrayList<RecyclerUniversalItem> commonErrorDescription = new ArrayList<>();

                for (ValidateResultBean.ErrorDesc errorDesc : validationResultDetail.getErrors()) {
                    if (errorDesc.getLevel() == maxLevel) {
                        // A null field or rule falls back to Unknown, so getMessage always has an
                        // enum constant to read its string resource from.
                        ValidateResultBean.FieldName fieldName = errorDesc.getFieldName() != null ? errorDesc.getFieldName() : ValidateResultBean.FieldName.Unknown;
                        ValidateResultBean.Rule rule = errorDesc.getRule()!= null ? errorDesc.getRule() : ValidateResultBean.Rule.Unknown;

                        switch (fieldName) {
                            case Phone:
                                logAnalyticsEvent("incorrectPhone");
                                break;
                            case Email:
                                logAnalyticsEvent("incorrectEmail");
                                break;
                        }

                        String fiedlValue = errorDesc.getValue();
                        commonErrorDescription.add(new ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription(fieldName.getMessage(), fiedlValue, rule.getMessage()));
                    }
                }

                // The header goes in only if at least one error passed the level filter, so a
                // detail with nothing at maxLevel adds no empty block.
                if (commonErrorDescription.size() > 0) {
                    items.add(getEmptyBackgroundSpace(CommonUtils.generateId()));
                    items.add(new ValidateErrorsForFlightsCustomerAndPassengersListItemCommonErrorHeader(maxLevel == ValidateResultBean.MaxLevel.Error ? R.string.label_general_mistakes : R.string.label_general_warnings));
                    items.add(getDescriptionDivider(CommonUtils.generateId()));
                    items.add(getEmptySpace(CommonUtils.generateId()));
                    items.addAll(commonErrorDescription);
                }
            }
            
            // This check runs before any level filtering, so "incorrectPassenger" is logged even
            // if none of the passenger errors end up shown.
            if (validationResultDetail.getPassengersErrors() != null && validationResultDetail.getPassengersErrors().size() > 0 && mSelectedPassengers != null) {
                logAnalyticsEvent("incorrectPassenger");

                for (ValidateResultBean.PassengersError passengersError : validationResultDetail.getPassengersErrors()) {
                    if (passengersError.getMaxLevel() == maxLevel) {
                        ArrayList<RecyclerUniversalItem> passengerErrorDescription = new ArrayList<>();
                        
                        // The passenger's own field errors come first in its block, followed by
                        // its document errors below.
                        for (ValidateResultBean.ErrorDesc errorDesc : passengersError.getErrors()) {
                            if (errorDesc.getLevel() == maxLevel) {
                                // A generic sequence rule is shown with the passenger-specific message
                                if (errorDesc.getRule() == ValidateResultBean.Rule.Sequence)
                                    errorDesc.setRule(ValidateResultBean.Rule.SequencePassenger);

                                ValidateResultBean.FieldName fieldName = errorDesc.getFieldName() != null ? errorDesc.getFieldName() : ValidateResultBean.FieldName.Unknown;
                                ValidateResultBean.Rule rule = errorDesc.getRule() != null ? errorDesc.getRule() : ValidateResultBean.Rule.Unknown;
                                String fiedlValue = errorDesc.getValue();

                                        passengerErrorDescription.add(new ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription(fieldName.getMessage(), fiedlValue, rule.getMessage()));

                            }
                        }

                        // A document adds rows only when its own max level equals maxLevel and it
                        // has a non-empty error list. Its rows join the same block as the
                        // passenger's field errors.
                        if (passengersError.getDocumentErrors() != null && passengersError.getDocumentErrors().size() > 0) {
                            for (ValidateResultBean.DocumentError documentError : passengersError.getDocumentErrors()) {
                                if (documentError.getErrors() != null && documentError.getErrors().size() > 0) {
                                    if (documentError.getMaxLevel() == maxLevel) {
                                        for (ValidateResultBean.ErrorDesc errorDesc : documentError.getErrors()) {
                                            if (errorDesc.getLevel() == maxLevel) {
                                                // Same substitution as for passenger fields, but
                                                // using the document-specific rule. This writes into
                                                // the bean, so later rebuilds already see the
                                                // replaced rule.
                                                if (errorDesc.getRule() == ValidateResultBean.Rule.Sequence)
                                                    errorDesc.setRule(ValidateResultBean.Rule.SequenceDocument);

                                                ValidateResultBean.FieldName fieldName = errorDesc.getFieldName() != null ? errorDesc.getFieldName() : ValidateResultBean.FieldName.Unknown;
                                                ValidateResultBean.Rule rule = errorDesc.getRule() != null ? errorDesc.getRule() : ValidateResultBean.Rule.Unknown;
                                                String fiedlValue = errorDesc.getValue();

                                                passengerErrorDescription.add(new ValidateErrorsForFlightsCustomerAndPassengersListItemErrorDescription(fieldName.getMessage(), fiedlValue, rule.getMessage()));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (passengerErrorDescription.size() > 0) {
                            items.add(getEmptyBackgroundSpace(CommonUtils.generateId()));

                            // The passenger number is used directly as an index into
                            // mSelectedPassengers, so it must follow the order of the list passed
                            // in the extras.
                            PersonData personData = mSelectedPassengers.get(passengersError.getPassengerNumber());
                            String passengerId = personData.getId();
                            String nameSurnameString = PersonUtils.getFullNameSingleLine(personData, true);
                            String birthDayString = getString(R.string.label_birth_day_short) + " " + TimeAkaJava8.formatToString(personData.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium);
                            String numberDocument = null;
                            int numberDocumentIcon = 0;

                            // Show the passport that was selected for this passenger
                            for (PassportData item : personData.getPassportsList()) {
                                // If the map has no entry for this passenger, get returns null and
                                // equals is false for every passport. The card then shows no
                                // document number and icon 0.
                                if (item.getId().equals(passengersSelectedPassports.get(passengerId))){
                                    numberDocument = item.getNumber();
                                    numberDocumentIcon = item.getType().getImage();

                                    break;
                                }
                            }

                            Gender gender = personData.getGender();

                            // The passenger block repeats the common block's layout, with the
                            // passenger card in the place of the header.
                            items.add(new PassengerListItem(passengerId, nameSurnameString, birthDayString, numberDocument, numberDocumentIcon, gender));
                            items.add(getDescriptionDivider(CommonUtils.generateId()));
                            items.add(getEmptySpace(CommonUtils.generateId()));
                            items.addAll(passengerErrorDescription);
                        }
                    }
                }
            }
        }

        // Every call ends with one dark spacer, even when no block was added.
        items.add(getEmptyBackgroundSpace(CommonUtils.generateId()));

        return items;
    }

    /**
     * Finishes without setResult, so the caller gets Android's default RESULT_CANCELED and stays
     * on the passenger step.
     */
    private void backToPassengers() {
        isCriticalErrors();

        finish();
    }
    
    /**
     * The continue button is hidden when errors are critical, so this path returns RESULT_OK only
     * for warnings.
     */
    private void continueWithErrors() {
        isCriticalErrors();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.validate_errors_for_flights_customer_and_passengers_ac;
    }
}
