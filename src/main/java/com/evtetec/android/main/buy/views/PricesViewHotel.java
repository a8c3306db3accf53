/*
 * A hotel price breakdown with a description column and a matching amount column (nightly price,
 * number of nights, optional discount), a total line and an optional bonus-points block. setData
 * stores all values and calls updateView, which rebuilds the texts each time. onSaveInstanceState
 * and onRestoreInstanceState carry the price fields in a Bundle that wraps the superclass state,
 * so the breakdown can be redrawn after the view is recreated.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;

public class PricesViewHotel extends LinearLayout {

    private int dailyPrice;
    private int daysCount;
    private int totalDiscount;
    private int totalAmount;
    private Currency currency;
    /**
     * Shown whenever it is non-zero, so negative values also display the bonus block.
     */
    private int bonusPoint;

    private LinearLayout layoutBonus;
    private View dividerBonus;

    private TextView textCalcDescription;
    private TextView textCalcPrice;
    private TextView textTotalAmount;
    private TextView textBonusPoint;

    /**
     * Bundle keys shared by the save and restore methods; the superclass state goes under the
     * literal "instanceState".
     */
    private static final String EXTRA_DAILY_PRICE = "extra_daily_price";
    private static final String EXTRA_DAYS_COUNT = "extra_days_count";
    private static final String EXTRA_TOTAL_DISCOUNT = "extra_total_discount";
    private static final String EXTRA_TOTAL_AMOUNT = "extra_total_amount";
    private static final String EXTRA_CURRENCY = "extra_currency";

    public PricesViewHotel(Context context) {
        super(context);

        init(context);
    }

    public PricesViewHotel(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PricesViewHotel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.prices_hotel_view, this);

        layoutBonus = (LinearLayout) findViewById(R.id.prices_hotel_view_bonus_frame);
        dividerBonus = findViewById(R.id.prices_hotel_view_divider_bonus);

        textCalcDescription = (TextView) findViewById(R.id.prices_hotel_view_text_detail_description);
        textCalcPrice = (TextView) findViewById(R.id.prices_hotel_view_text_detail_price);

        textTotalAmount = (TextView) findViewById(R.id.prices_hotel_view_text_price);
        textBonusPoint = (TextView) findViewById(R.id.prices_hotel_view_text_bonus_point);
    }

    public void setData(int dailyPrice, int daysCount, int totalDiscount, int totalAmount, Currency currency, int bonusPoints){
        this.dailyPrice = dailyPrice;
        this.daysCount = daysCount;
        this.totalDiscount = totalDiscount;
        this.totalAmount = totalAmount;
        this.currency = currency;
        this.bonusPoint = bonusPoints;

        updateView();
    }

    /**
     * The two columns are built line for line so their rows align: the per-day label with the
     * daily price, the nights label with "x daysCount", and an optional discount label with the
     * discount. With dailyPrice 3000, daysCount 2 and totalDiscount 500, the amount column reads
     * 3000, "x 2" and the negated 500. totalAmount is not computed here; it is printed as given.
     */
    private void updateView(){
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());
        builder.append(R.string.label_hotel_buy_calc_day)
                .nl()
                .append(R.string.text_hotel_night_2);

        // This test must stay identical to the one for the amount column, or the discount label
        // and its amount fall out of alignment.
        if(totalDiscount > 0){
            builder.nl().append(R.string.label_discount);
        }
        textCalcDescription.setText(builder.build());

        builder = new AwadSpannableStringBuilder(getContext());
        builder.appendPriceWithCurrencySymbol(dailyPrice, currency)
                .nl()
                .append("x ")
                .appendInt(daysCount);

        if(totalDiscount > 0){
            // Negated so the discount is printed with the signed format as a deduction.
            builder.nl().appendPriceWithCurrencySymbolAndSing(-totalDiscount, currency);
        }

        textCalcPrice.setText(builder.build());

        builder = new AwadSpannableStringBuilder(getContext());
        builder.append("=")
                .space()
                .appendPriceWithCurrencySymbol(totalAmount, currency);
        textTotalAmount.setText(builder.build());

        if(bonusPoint != 0){
            layoutBonus.setVisibility(VISIBLE);
            dividerBonus.setVisibility(VISIBLE);

            textBonusPoint.setText(String.valueOf(bonusPoint));
        } else {
            layoutBonus.setVisibility(GONE);
            dividerBonus.setVisibility(GONE);
        }
    }

    /**
     * The superclass state is nested inside this Bundle, which is why onRestoreInstanceState must
     * unwrap it before calling super.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt(EXTRA_DAILY_PRICE, dailyPrice);
        bundle.putInt(EXTRA_DAYS_COUNT, daysCount);
        bundle.putInt(EXTRA_TOTAL_DISCOUNT, totalDiscount);
        bundle.putInt(EXTRA_TOTAL_AMOUNT, totalAmount);
        bundle.putSerializable(EXTRA_CURRENCY, currency);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Parcelable parcelable = state;
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            dailyPrice = bundle.getInt(EXTRA_DAILY_PRICE);
            daysCount = bundle.getInt(EXTRA_DAYS_COUNT);
            totalDiscount = bundle.getInt(EXTRA_TOTAL_DISCOUNT);
            totalAmount = bundle.getInt(EXTRA_TOTAL_AMOUNT);
            currency = (Currency) bundle.getSerializable(EXTRA_CURRENCY);
            
            parcelable = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(parcelable);

        updateView();
    }

}
