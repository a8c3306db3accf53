/*
 * Shows the travel insurance screen as one recycler list with four kinds of rows: a policy holder
 * row, an add-policy-holder button, a coverage checkbox header and one row per insured passenger.
 * onCreateViewHolder and onBindViewHolder send each view type number to a matching holder factory
 * and bind method. Each bind method reads the row's item from the base adapter and casts it to the
 * type that row expects. Passenger rows write the user's choices (selection, sport type and trip
 * dates) straight into the item beans, then call onChangeTravelInsuranceState so the owner can
 * react. One pair of date borders is shared by all rows for the date picker; it is narrowed after
 * each date pick and clamped to fixed borders that run from tomorrow to the offer's coverage end
 * date.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.TravelInsuranceSportTypeAdapter;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelCoverageState;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceListElement;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsurancePricesBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.controller.TravelInsuranceAdapterController;
import com.evtetec.android.main.additionalServices.travelInsurances.travelInsuranceAdapter.controller.TravelInsuranceControllerBody;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;

public class TravelInsuranceAdapter extends DefaultRecyclerViewAdapter<TravelInsuranceListElement> {

    /**
     * Set once in the constructor; it only decides whether the coverage row shows its age label.
     */
    private boolean mIsShowAgeBoard;
    private TravelAlfaStraBean mOfferInfo;
    /**
     * Per-passenger prices, looked up by reference number when a passenger row is bound. Its price
     * list and currency are read with no null check, so it must be set before passenger rows are
     * bound.
     */
    private TravelInsurancePricesBean mTravelInsurancePrices;
    /**
     * Optional. Every callback checks it for null, so rows still work without it and simply report
     * nothing.
     */
    private OnTravelInsuranceElementClickListener mListener;
    /**
     * Allowed date range handed to the date picker controller. All passenger rows share it, and it
     * is rewritten after each successful pick, so the range one passenger sees depends on the last
     * pick made in any row.
     */
    private Pair<LocalDate, LocalDate> mTravelInsuranceDatesBorders;
    /**
     * Outer limit the working borders are clamped to, from tomorrow to the offer's coverage end
     * date; it is never reassigned after construction.
     */
    private final Pair<LocalDate, LocalDate> travelInsuranceAbsoluteDates;
    /**
     * Overwritten with the bound passenger's start and end on every passenger bind, so they hold
     * the dates of whichever row was bound last.
     */
    private LocalDate insuranceCurrentStartDate = LocalDate.now();
    private LocalDate insuranceCurrentEndDate = LocalDate.now();

    public TravelInsuranceAdapter(Context inContext, TravelAlfaStraBean offerInfo,
                                  TravelInsurancePricesBean insurancesPrices, boolean isShowAgeBoard) {
        super(inContext);
        mOfferInfo = offerInfo;
        mTravelInsurancePrices = insurancesPrices;
        mIsShowAgeBoard = isShowAgeBoard;
        // The start border is tomorrow, so today can't be picked as a start. The end border is the
        // coverage info's end string parsed as yyyy-MM-dd.
        LocalDate start = LocalDate.now().plusDays(1);
        LocalDate end = TimeAkaJava8.parseToDate(mOfferInfo.getCoverageInfo().getTillHi(),
                TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
        // Both pairs start out equal; only the working pair is reassigned later.
        mTravelInsuranceDatesBorders = new Pair<>(start, end);
        travelInsuranceAbsoluteDates = new Pair<>(start, end);
    }

    /**
     * Only swaps the bean. Rows keep their old price text until they are bound again.
     */
    public void setTravelInsurancePrices(TravelInsurancePricesBean insurancesPrices) {
        mTravelInsurancePrices = insurancesPrices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type numbers 1 to 4 stand for the policy holder, add policy holder, coverage and
        // passenger rows. The same numbers must match onBindViewHolder and the item view types,
        // and any other number falls back to the base adapter.
        switch (viewType) {
            case 1: {
                return getHolderEditPolicy(viewGroup);
            }
            case 2: {
                return getHolderAddPolicy(viewGroup);
            }
            case 3: {
                return getHolderCoverage(viewGroup);
            }
            case 4: {
                return getHolderTravelInsurance(viewGroup);
            }
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // Takes the type from the holder rather than from the position, so each cast below matches
        // the holder that onCreateViewHolder built.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case 1: {
                initEditPolicy((ViewHolderEditPolicy) viewHolder);
                break;
            }
            case 2: {
                initAddPolicy((ViewHolderAddPolicy) viewHolder);
                break;
            }
            case 3: {
                initCoverage((ViewHolderCoverage) viewHolder);
                break;
            }
            case 4: {
                initTravelInsurancePassenger((ViewHolderTravelInsurancePassenger) viewHolder);
                break;
            }
        }
    }

    //policy holder
    private ViewHolderEditPolicy getHolderEditPolicy(ViewGroup inParent) {
        View item = inflateView(R.layout.travel_insurance_base_ac_list_item_policy_holder, inParent);
        return new ViewHolderEditPolicy(item);
    }

    private class ViewHolderEditPolicy extends RecyclerView.ViewHolder {

        private LinearLayout linearContent;
        private TextView labelPolicy;
        private TextView namePolicy;

        ViewHolderEditPolicy(View itemView) {
            super(itemView);

            linearContent = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_policy_holder_linear_content);
            labelPolicy = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_policy_holder_label_policy_holder);
            namePolicy = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_policy_holder_text_name);
        }
    }

    private void initEditPolicy(ViewHolderEditPolicy inHolder) {
        // For view type 1 the item must be an InsurancePolicyHolder, or this cast throws
        // ClassCastException.
        InsurancePolicyHolder insurancePolicyHolder = (InsurancePolicyHolder) getItem(inHolder);

        // Tapping anywhere in the content area opens the policy holder flow through the same
        // callback the add button uses.
        inHolder.linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPolicyHolderClick();
                }
            }
        });
        // The label gets a colon appended and is made visible on every bind.
        String labelPolicyHolder = getContext().getString(R.string.title_policy_holder) + ":";
        String namePolicyHolder = insurancePolicyHolder.getLastName() + " " + insurancePolicyHolder.getFirstName();
        inHolder.labelPolicy.setText(labelPolicyHolder);
        inHolder.labelPolicy.setVisibility(View.VISIBLE);
        inHolder.namePolicy.setText(namePolicyHolder);
    }


    private ViewHolderAddPolicy getHolderAddPolicy(ViewGroup inParent) {
        View item = inflateView(R.layout.travel_insurance_base_ac_list_item_add_policy_holder, inParent);
        return new ViewHolderAddPolicy(item);
    }

    private class ViewHolderAddPolicy extends RecyclerView.ViewHolder {

        private Button buttonAddPolicy;

        ViewHolderAddPolicy(View itemView) {
            super(itemView);

            buttonAddPolicy = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_add_policy_holder_button_change);
        }
    }

    private void initAddPolicy(ViewHolderAddPolicy inHolder) {
        // The add and edit rows both call onPolicyHolderClick, so the listener can't tell which
        // one was tapped.
        inHolder.buttonAddPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPolicyHolderClick();
                }
            }
        });
    }

    private ViewHolderCoverage getHolderCoverage(ViewGroup inParent) {
        View item = inflateView(R.layout.travel_insurance_base_ac_list_item_coverage, inParent);
        return new ViewHolderCoverage(item);
    }

    private class ViewHolderCoverage extends RecyclerView.ViewHolder {

        private LinearLayout linearHeader;
        private ImageView imageIcon;
        private TextView labelAgeBoard;
        private Button policyInfo;

        ViewHolderCoverage(View itemView) {
            super(itemView);

            linearHeader = itemView.findViewById(R.id.travel_travel_insurance_base_ac_list_item_coverage_linear_header);
            imageIcon = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_coverage_image_check);
            labelAgeBoard = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_coverage_label_age_board);
            policyInfo = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_coverage_button_policy_info);
        }
    }

    private void initCoverage(ViewHolderCoverage inViewHolder) {
        // Kept final so the header click reports the state this row was bound with.
        final TravelCoverageState currentState = (TravelCoverageState) getItem(inViewHolder);
        inViewHolder.linearHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCoverageSelectClick(currentState);
                }
            }
        });
        // Only ALL, NONE and PART set an icon, giving a checked, an empty and an intermediate
        // checkbox.
        switch (currentState) {
            case ALL: {
                inViewHolder.imageIcon.setImageResource(R.drawable.ic_check_box_24dp);
                break;
            }
            case NONE: {
                inViewHolder.imageIcon.setImageResource(R.drawable.ic_check_box_outline_blank_24dp);
                break;
            }
            case PART: {
                inViewHolder.imageIcon.setImageResource(R.drawable.ic_checkbox_intermidiate);
                break;
            }
        }

        if (mIsShowAgeBoard) {
            inViewHolder.labelAgeBoard.setVisibility(View.VISIBLE);
        } else {
            inViewHolder.labelAgeBoard.setVisibility(View.GONE);
        }


        // Coverage label text: the label string, a colon, then the offer's par value with its
        // currency symbol.
        AwadSpannableStringBuilder ageBoardText = new AwadSpannableStringBuilder(getContext());
        ageBoardText
                .append(R.string.label_travel_insurances_coverage)
                .colon()
                .appendPriceWithCurrencySymbol(mOfferInfo.getCoverageInfo().getParValue(),
                        mOfferInfo.getCoverageInfo().getCurrency());

        // The policy info button only notifies the listener; it passes no data.
        inViewHolder.policyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPolicyInfoClick();
                }
            }
        });
    }

    private ViewHolderTravelInsurancePassenger getHolderTravelInsurance(ViewGroup inParent) {
        View item = inflateView(R.layout.travel_insurance_base_ac_list_item_passenger, inParent);
        return new ViewHolderTravelInsurancePassenger(item);
    }

    private class ViewHolderTravelInsurancePassenger extends RecyclerView.ViewHolder {

        private LinearLayout detailPassangerTravel;
        private LinearLayout linearPassenger;
        private ImageView icon;
        private TextView name;
        private TextView birthday;
        private Spinner spinnerSportType;
        private LinearLayout insuranceEndDayLayout;
        private TextView textPrice;

        ViewHolderTravelInsurancePassenger(View itemView) {
            super(itemView);

            detailPassangerTravel = itemView.findViewById(R.id.passanger_detail_travelIns_info_container);
            linearPassenger = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_passenger_linear_passenger_info);
            icon = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_passenger_image_check);
            name = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_passenger_text_name);
            birthday = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_passenger_text_birthday);
            spinnerSportType = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_passenger_spinner_sport_type);
            insuranceEndDayLayout = itemView.findViewById(R.id.insuranceDayEndLayout);
            textPrice = itemView.findViewById(R.id.travel_insurance_base_ac_list_item_passenger_text_price);
        }
    }

    private void initTravelInsurancePassenger(ViewHolderTravelInsurancePassenger inHolderPassenger) {
        // Passenger rows carry TravelInsuranceSelectionBean items. The final locals let the click,
        // spinner and date listeners below change this same bean later.
        final TravelInsuranceSelectionBean travelInsurancePassenger =
                (TravelInsuranceSelectionBean) getItem(inHolderPassenger);


        AwadSpannableStringBuilder passengerName = new AwadSpannableStringBuilder(getContext());
        // Shown as last name, a space, first name, then a space and the middle name only when that
        // is non-null and non-empty. Passengers without a middle name therefore get no trailing
        // space.
        passengerName.append(travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getLastName()).space();
        passengerName.setTextColorResource(R.color.grey);
        passengerName.append(travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getFirstName());
        if (null != travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getMiddleName() && travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getMiddleName().length() > 0) {
            passengerName.space().append(travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getMiddleName());
        }

        inHolderPassenger.name.setText(passengerName.build());
        // The birthday uses the bean's own formatted string, not a conversion done here.
        inHolderPassenger.birthday.setText(travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getBirthDateFormatted());

        // Tapping the info area or the checkbox (next handler) flips the selection flag on the
        // bean itself and notifies the listener. The row is not redrawn here.
        inHolderPassenger.linearPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travelInsurancePassenger.setSelected(!travelInsurancePassenger.isSelected());
                if (mListener != null) {
                    mListener.onChangeTravelInsuranceState();
                }
            }
        });

        inHolderPassenger.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travelInsurancePassenger.setSelected(!travelInsurancePassenger.isSelected());
                if (mListener != null) {
                    mListener.onChangeTravelInsuranceState();
                }
            }
        });
        //if item selected
        if (travelInsurancePassenger.isSelected()) {
            inHolderPassenger.icon.setImageResource(R.drawable.ic_check_box_24dp);
            inHolderPassenger.icon.setClickable(true);
            inHolderPassenger.linearPassenger.setClickable(true);
            inHolderPassenger.detailPassangerTravel.setVisibility(View.VISIBLE);
        } else {
            inHolderPassenger.icon.setImageResource(R.drawable.ic_check_box_outline_blank_24dp);
            inHolderPassenger.icon.setClickable(true);
            inHolderPassenger.linearPassenger.setClickable(true);
            inHolderPassenger.detailPassangerTravel.setVisibility(View.VISIBLE);
        }
        // This check runs after the selection check, so it wins. A blocked passenger gets the
        // disabled icon, no clicks and hidden details, whatever its selection flag.
        if (travelInsurancePassenger.isBlocked()) {
            inHolderPassenger.icon.setImageResource(R.drawable.ic_check_box_disable_24dp);
            inHolderPassenger.linearPassenger.setClickable(false);
            inHolderPassenger.icon.setClickable(false);
            inHolderPassenger.detailPassangerTravel.setVisibility(View.GONE);
        } else {
            inHolderPassenger.icon.setClickable(true);
            inHolderPassenger.linearPassenger.setClickable(true);
            inHolderPassenger.detailPassangerTravel.setVisibility(View.VISIBLE);
        }

        // A new sport type adapter over all enum values is built on every bind, so spinner
        // positions equal the enum ordinals.
        final TravelInsuranceSportTypeAdapter sportTypeAdapter = new TravelInsuranceSportTypeAdapter(getContext());
        final TravelInsuranceSportType[] sportTypeValues = TravelInsuranceSportType.values();
        sportTypeAdapter.setData(sportTypeValues);
        inHolderPassenger.spinnerSportType.setAdapter(sportTypeAdapter);

        // Selects the position whose server text equals the stored sport type. If nothing matches,
        // the spinner keeps its default position; if several match, the last one wins.
        for (int i = 0; i < sportTypeValues.length; i++) {
            if (sportTypeValues[i].getTextForServer().equals(travelInsurancePassenger.getTravelInsuranceInfo().getSportType())) {
                inHolderPassenger.spinnerSportType.setSelection(i);
            }
        }
        // Attached after the preset selection has been made.
        inHolderPassenger.spinnerSportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only a value that differs from the stored one is written back and reported. The
                // selection callback the spinner fires for the preset position therefore doesn't
                // count as a change.
                if (!sportTypeValues[position].getTextForServer().equals(travelInsurancePassenger.getTravelInsuranceInfo().getSportType())) {
                    travelInsurancePassenger.getTravelInsuranceInfo().setSportType(sportTypeValues[position].getTextForServer());
                    if (mListener != null) {
                        mListener.onChangeTravelInsuranceState();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Copied from the bean each time the row is bound.
        insuranceCurrentStartDate = travelInsurancePassenger.getTravelInsuranceInfo().getStartLocalDate();
        insuranceCurrentEndDate = travelInsurancePassenger.getTravelInsuranceInfo().getEndLocalDate();


        // Only the end-date area opens the picker, always with index 1.
        inHolderPassenger.insuranceEndDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the picker opens, the shared lower border moves to this passenger's
                // current start date and the shared upper border is kept.
                mTravelInsuranceDatesBorders = new Pair<>(travelInsurancePassenger.getTravelInsuranceInfo()
                        .getStartLocalDate(), mTravelInsuranceDatesBorders.second);

                onDateLayoutClicked(1, travelInsurancePassenger,
                        inHolderPassenger, travelInsurancePassenger.getTravelInsuranceInfo().getStartLocalDate(),
                        travelInsurancePassenger.getTravelInsuranceInfo().getEndLocalDate(),
                        mTravelInsuranceDatesBorders);
            }
        });

        // Price rule: for a selected passenger, find the first entry whose reference number equals
        // the insured's number and append its price. A null price, no match or an unselected
        // passenger leaves the builder empty, and a zero price in the bean's currency is shown
        // instead.
        AwadSpannableStringBuilder textPrice = new AwadSpannableStringBuilder(getContext());
        if (travelInsurancePassenger.isSelected()) {
            for (TravelInsurancePricesBean.PriceForPassenger pricePassenger : mTravelInsurancePrices.getPricesForPassengers()) {
                if (pricePassenger.getReferenceNumber() == travelInsurancePassenger.getTravelInsuranceInfo().getInsuredInfo().getNumber()) {
                    if (pricePassenger.getPrice() != null) {
                        textPrice.appendPriceWithCurrencySymbol(pricePassenger.getPrice(),
                                mTravelInsurancePrices.getCurrency());
                    }
                    // Stops at the first matching entry, even when its price is null.
                    break;
                }
            }
        }
        if (textPrice.length() == 0) {
            textPrice.appendPriceWithCurrencySymbol(0, mTravelInsurancePrices.getCurrency());
        }
        inHolderPassenger.textPrice.setText(textPrice.build());
    }

    /**
     * Builds a prefix label from the index: 0 gives the "from" string and any other index the "to"
     * string. A space follows, then the date text coloured with ForegroundColorSpan(-1) across its
     * whole length.
     */
    private SpannableStringBuilder getDateColorSpan(int dateIndex, String dateView) {

        String labelDate = (dateIndex == 0 ? getContext().getString(R.string.text_from_time) :
                getContext().getString(R.string.label_to));

        SpannableStringBuilder builder = new SpannableStringBuilder().append(labelDate).append(" ");
        SpannableStringBuilder selectableDate = new SpannableStringBuilder(dateView);
        selectableDate.setSpan(new ForegroundColorSpan(-1), 0, dateView.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(selectableDate);
        return builder;
    }

    private void onDateLayoutClicked(int dateIndex, TravelInsuranceSelectionBean travelInsurancePassenger,
                                     ViewHolderTravelInsurancePassenger inHolderPassenger, LocalDate start, LocalDate end,
                                     Pair<LocalDate, LocalDate> mTavelInsuranceDatesBorders) {
        // A new controller is made for every click. It holds this passenger's current dates and
        // the borders passed in, checks the pick and reports back through the receiver.
        final TravelInsuranceControllerBody.Controller controller
                = new TravelInsuranceAdapterController(getContext(),
                start, end, mTavelInsuranceDatesBorders);

        controller.onDateViewClicked(dateIndex, new TravelInsuranceControllerBody.Receiver() {
            @Override
            public void onErrorOccurred(String message) {
                // Validation messages from the controller appear as a warning dialog, and the bean
                // is left unchanged.
                showAlertDialogWhenIncorrectDate(message);
            }

            @Override
            public void onDateUpdated(final kotlin.Pair<LocalDate, LocalDate> startAndEndDate,
                                      kotlin.Pair<String, String> stringPair) {

                // The picked dates go back into the bean as yyyy-MM-dd strings built by
                // getStringByDate.
                final String startDateString = getStringByDate(startAndEndDate.component1());
                final String endDateString = getStringByDate(startAndEndDate.component2());


                travelInsurancePassenger.getTravelInsuranceInfo().setStartDate(startDateString);
                travelInsurancePassenger.getTravelInsuranceInfo().setEndDate(endDateString);

                // Day count comes from the controller and is paired with the plural form
                // CommonUtils.getPlural picks from the 1, 2 and 5 forms.
                long daysAmount = controller.getDatesDifference(startAndEndDate);
                String daysText = daysAmount + " " + getContext()
                        .getString(CommonUtils.getPlural(daysAmount, R.string.text_days_count_1, R.string.text_days_count_2, R.string.text_days_count_5));

                // New borders run from 364 days before the chosen end to 364 days after the chosen
                // start. For example, start tomorrow+5 and end tomorrow+15 give a raw range of
                // tomorrow−349 to tomorrow+369.
                mTravelInsuranceDatesBorders = new Pair<>(startAndEndDate.component2().minusDays(364),
                        startAndEndDate.component1().plusDays(364));

                // Upper clamp: if start+364 is past the coverage end date, the upper border
                // becomes that end date. In the example, tomorrow+369 is cut back to the coverage
                // end whenever that end is earlier.
                if (mTravelInsuranceDatesBorders.second.isAfter(travelInsuranceAbsoluteDates.second)) {
                    mTravelInsuranceDatesBorders = new Pair<>(startAndEndDate.component2().minusDays(364),
                            travelInsuranceAbsoluteDates.second);
                }

                // Lower clamp: a lower border before tomorrow becomes tomorrow, so in the example
                // tomorrow−349 becomes tomorrow. It runs after the upper clamp and reads the
                // current second value, so both clamps hold together.
                if (mTravelInsuranceDatesBorders.first.isBefore(travelInsuranceAbsoluteDates.first)) {
                    mTravelInsuranceDatesBorders = new Pair<>(travelInsuranceAbsoluteDates.first, mTravelInsuranceDatesBorders.second);
                }

                // Only notifies the owner; the row's own views aren't rebound here.
                if (mListener != null) {
                    mListener.onChangeTravelInsuranceState();
                }

            }
        });
    }

    private String getParsedDateToShow(String inDate) {
        // Converts a yyyy-MM-dd string into the short d MMM pattern through DateConverter.
        return DateConverter.getString(inDate, TimeConverters.Type.yyyy_dash_MM_dash_dd.getPattern(),
                TimeConverters.Type.d_MMM.getPattern());
    }

    private String getStringByDate(LocalDate date) {
        // Builds yyyy-MM-dd by adding a leading zero to a month or day below 10. Month 3 and day 7
        // give -03-07, while month 11 and day 25 stay -11-25. The year is written as it is.
        return date.getYear() + "-" + (date.getMonthValue() < 10 ? "0" : "") + date.getMonthValue()
                + "-" + (date.getDayOfMonth() >= 10 ? "" : "0") + date.getDayOfMonth();
    }

    private void showAlertDialogWhenIncorrectDate(final String description) {
        // Warning dialog showing the controller's message, with a single OK button that only
        // dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.dialog_title_warning))
                .setMessage(description)
                .setPositiveButton(getContext().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private String getInsuranceDaysDifferenceToShow(String inStartHi, String inEndHi) {
        // Inclusive day count: both strings are parsed as yyyy-MM-dd and the whole days between
        // their midnights are counted, plus one. Equal dates give 1 day and dates one day apart
        // give 2. The result is that number, a space and the matching plural form.
        LocalDate startDate = TimeAkaJava8.parseToDate(inStartHi, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
        LocalDate endDate = TimeAkaJava8.parseToDate(inEndHi, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
        Duration duration = Duration.between(startDate.atStartOfDay(), endDate.atStartOfDay());
        long durtionAmount = duration.toDays() + 1;
        String resultText = durtionAmount + " " + getContext()
                .getString(CommonUtils.getPlural(durtionAmount,
                        R.string.text_days_count_1,
                        R.string.text_days_count_2,
                        R.string.text_days_count_5));
        return resultText;
    }

    /**
     * Each handler reads this field when the click happens, so a new listener also applies to rows
     * that are already bound.
     */
    public void setOnTravelInsuranceElementClickListener(OnTravelInsuranceElementClickListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks the owner implements. Each is a notification with no return value, called from the
     * click or change that caused it.
     */
    public interface OnTravelInsuranceElementClickListener {

        void onPolicyHolderClick();

        /**
         * Receives the coverage state this row was bound with; choosing the next state is left to
         * the implementer.
         */
        void onCoverageSelectClick(TravelCoverageState currentState);

        void onPolicyInfoClick();

        /**
         * By the time this runs, the passenger's new selection, sport type or dates are already
         * stored in its bean.
         */
        void onChangeTravelInsuranceState();
    }
}
