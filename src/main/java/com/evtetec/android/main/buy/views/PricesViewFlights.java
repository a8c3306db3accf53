/*
 * A collapsible vertical price block for flights that lists the non-zero cost components of one
 * selected price, each formatted in that price's currency, and lets the user switch between price
 * variants in other currencies with a spinner. Callers load data through setPricingVariants (a
 * variant list plus the current price) or setSinglePriceVariant (one price, no list). Both setters
 * store the price in mCurrentPrice and mPriceVariants and then call updateView, which rebuilds
 * every row from scratch. A spinner selection in a different currency goes through selectNewPrice,
 * which replaces the current price, redraws and notifies the listener. setBonusPoints only stores
 * a value, so it must be called before one of the setters for the bonus block to appear.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.beans.PriceBean;

import java.util.ArrayList;

/**
 * View, которое показывает детальную стоимость.
 */
@Deprecated
public class PricesViewFlights extends LinearLayout {
    /**
     * The price whose components are drawn; while null, updateView hides the whole view.
     */
    private PriceBean mCurrentPrice;
    /**
     * Variants fed to the spinner adapter; null means single-price mode, where the spinner is
     * replaced by a total line.
     */
    private ArrayList<PriceBean> mPriceVariants;

    protected Spinner mSpinnerPriceVariants;
    protected TextView mTextHoldPrice;
    protected TextView mTextViewBonusPoint;
    private LinearLayout mLinearPrices;

    private OnSelectPriceVariantListener mListener;
    private PriceViewSpinnerAdapter mAdapter;

    /**
     * Read only by updateView, which shows the bonus frame only when this is greater than zero.
     */
    private int mBonusPoints = 0;

    public PricesViewFlights(Context context) {
        super(context);

        init(context);
    }

    public PricesViewFlights(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PricesViewFlights(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Called from every constructor. The layout is inflated into this view first, so the
     * findViewById lookups below resolve against its children.
     */
    protected void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.prices_flights_view, this);

        setFocusable(true);
        setFocusableInTouchMode(true);

        mLinearPrices = (LinearLayout) findViewById(R.id.prices_flights_view_linear_prices);
        mTextHoldPrice = (TextView) findViewById(R.id.prices_flights_view_text_price);
        mTextViewBonusPoint = (TextView) findViewById(R.id.prices_flights_view_text_bonus_point);

        mSpinnerPriceVariants = (Spinner) findViewById(R.id.prices_flights_view_spinner_price);

        // По умолчанию
        setVisibility(GONE);
        mTextHoldPrice.setVisibility(GONE);
        mSpinnerPriceVariants.setVisibility(VISIBLE);

        // Selections made in code by setPricingVariants also reach this listener. selectNewPrice
        // ignores any selection whose currency equals the current one, so the listener is not
        // notified then.
        mSpinnerPriceVariants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                selectNewPrice(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mAdapter = new PriceViewSpinnerAdapter(context);
        mSpinnerPriceVariants.setAdapter(mAdapter);
    }

    public void setBonusPoints(int bonusPoints) {
        mBonusPoints = bonusPoints;
    }

    /**
     * The adapter and the selection are touched only when both arguments are non-null. The loop
     * selects the first variant whose currency matches the current price; for variants in RUB, USD
     * and EUR with a current price in USD, index 1 is selected. If no variant matches, the
     * selection stays where it was. updateView runs in every case: a null current price hides the
     * view, and a null list gives single-price mode.
     */
    public void setPricingVariants(ArrayList<PriceBean> prices, PriceBean current) {
        mCurrentPrice = current;
        mPriceVariants = prices;

        if (mCurrentPrice != null && mPriceVariants != null) {
            mAdapter.setData(mPriceVariants);

            for (int i = 0; i < mPriceVariants.size(); i++) {
                if (mPriceVariants.get(i).getCurrency() == mCurrentPrice.getCurrency()) {
                    mSpinnerPriceVariants.setSelection(i);
                    break;
                }
            }
        }

        updateView();
    }

    /**
     * Clearing the variant list makes updateView hide the spinner and show the total line.
     */
    public void setSinglePriceVariant(PriceBean price) {
        mCurrentPrice = price;
        mPriceVariants = null;

        updateView();
    }

    /**
     * The position indexes mPriceVariants, the same list given to the adapter, so spinner
     * positions and list entries line up. Picking a variant in the same currency does nothing and
     * fires no callback.
     */
    private void selectNewPrice(int position) {
        if (mPriceVariants == null || mCurrentPrice == null) {
            return;
        }

        PriceBean price = mPriceVariants.get(position);

        if(price.getCurrency() != mCurrentPrice.getCurrency()) {
            mCurrentPrice = price;
            updateView();

            if(mListener != null){
                mListener.OnSelectPricingVariant(price);
            }
        }
    }

    /**
     * removeAllViews makes each call a full rebuild, so repeated updates never stack up duplicate
     * rows. A component is skipped when its string is null or "0"; commission is also skipped on
     * "0.0".
     */
    protected void updateView() {
        if (mCurrentPrice == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mLinearPrices.removeAllViews();

            if (mCurrentPrice.getTariffsAndTaxes() != null && !mCurrentPrice.getTariffsAndTaxes().equals("0")) {
                // isFirst is read from the child count at the moment each row is added, so only
                // the first row actually shown is flagged. If the fare is "0", the discounts are
                // "500" and the markup is "100", the discount row is first and uses the plain
                // format, and the fees row uses the signed format.
                mLinearPrices.addView(getPriceItemView(R.string.label_fare_and_taxes, mCurrentPrice.getTariffsAndTaxes(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getDiscounts() != null && !mCurrentPrice.getDiscounts().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.label_discount, mCurrentPrice.getDiscounts(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getMarkup() != null && !mCurrentPrice.getMarkup().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.label_fees, mCurrentPrice.getMarkup(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getInsurances() != null && !mCurrentPrice.getInsurances().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.label_insurances, mCurrentPrice.getInsurances(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getTravelInsurances() != null && !mCurrentPrice.getTravelInsurances().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.title_travel_insurances, mCurrentPrice.getTravelInsurances(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getOnlineCheckIn() != null && !mCurrentPrice.getOnlineCheckIn().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.titie_online_checkin, mCurrentPrice.getOnlineCheckIn(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getAviaAncillary() != null && !mCurrentPrice.getAviaAncillary().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.text_additional_baggagge, mCurrentPrice.getAviaAncillary(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getAeroExpress() != null && !mCurrentPrice.getAeroExpress().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.label_aeroexpress, mCurrentPrice.getAeroExpress(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            if (mCurrentPrice.getCommission() != null && !mCurrentPrice.getCommission().equals("0.0") &&
                    !mCurrentPrice.getCommission().equals("0")) {
                mLinearPrices.addView(getPriceItemView(R.string.label_comission, mCurrentPrice.getCommission(),
                        mCurrentPrice.getCurrency(), mLinearPrices.getChildCount() == 0));
            }

            // Spinner and total line are exclusive: with a variant list the spinner shows the
            // choice, without one the total is printed as "= amount".
            if (mPriceVariants != null) {
                mSpinnerPriceVariants.setVisibility(VISIBLE);
                mTextHoldPrice.setVisibility(GONE);
            } else {
                mSpinnerPriceVariants.setVisibility(GONE);
                mTextHoldPrice.setVisibility(VISIBLE);

                AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());

                builder.append("=").space();
                builder.appendPriceWithCurrencySymbol(mCurrentPrice.getTotalPrice(), mCurrentPrice.getCurrency());

                mTextHoldPrice.setText(builder.build());
            }

            // The bonus frame and its divider are toggled together, so the divider never shows
            // without the frame.
            if(mBonusPoints > 0){
                findViewById(R.id.price_view_bonus_frame).setVisibility(VISIBLE);
                findViewById(R.id.price_view_divider_bonus).setVisibility(VISIBLE);

                mTextViewBonusPoint.setText(String.valueOf(mBonusPoints));
            } else {
                findViewById(R.id.price_view_divider_bonus).setVisibility(GONE);
                findViewById(R.id.price_view_bonus_frame).setVisibility(GONE);
            }
        }
    }

    /**
     * title is a string resource id and instance is the amount as text. A row flagged as first
     * gets appendPriceWithCurrencySymbol; every other row gets
     * appendPriceWithCurrencySymbolAndSing.
     */
    private View getPriceItemView(int title, String instance, Currency currency, boolean isFirst) {
        View view = inflate(getContext(), R.layout.prices_flights_view_list_item_detail, null);

        TextView textDescription = (TextView) view.findViewById(R.id.prices_flights_view_list_item_detail_text_description);
        TextView textPrice = (TextView) view.findViewById(R.id.prices_flights_view_list_item_detail_text_price);

        textDescription.setText(title);

        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());

        if (!isFirst) {
            builder.appendPriceWithCurrencySymbolAndSing(instance, currency);
        } else {
            builder.appendPriceWithCurrencySymbol(instance, currency);
        }

        textPrice.setText(builder.build());

        return view;
    }

    public interface OnSelectPriceVariantListener {
        void OnSelectPricingVariant(PriceBean price);
    }

    /**
     * Holds one listener, and a new call replaces the previous one. With null, selection changes
     * still redraw the view but notify no one.
     */
    public void setOnSelectPriceVariantListener(OnSelectPriceVariantListener listener) {
        mListener = listener;
    }
}
