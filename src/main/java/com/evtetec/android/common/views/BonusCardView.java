/*
 * An editor for a single bonus card, made of a number field, an airline spinner and a delete
 * button that reports to a listener. The view holds one BonusCardBean. Choosing an airline in the
 * spinner writes that airline's code into the bean, and getBonusCard copies the typed number in
 * before returning it. setBonusCard copies values into that held bean instead of keeping the bean
 * it is given. It then moves the spinner to the matching airline.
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
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.beans.BonusCardBean;

import java.util.List;

public class BonusCardView extends LinearLayout implements View.OnClickListener {

    private EditTextWithTitle mEditTextNumber;
    private Spinner mSpinnerAirline;
    private TextView mButtonDelete;
    private View mViewDivider;

    private OnDeleteClickListener mListener;

    private BonusCardBean mBonusCard;
    private AirlineAdapter mAirlineAdapter;

    private List<BonusCardAirlineBean> mAirlines;

    /**
     * Only this constructor supplies airlines and the listener. The XML constructors leave both
     * null, so the spinner gets null data and delete clicks are ignored.
     */
    public BonusCardView(Context context, List<BonusCardAirlineBean> airlines, OnDeleteClickListener listener) {
        super(context);
        mListener = listener;
        mAirlines = airlines;
        init(context);
    }

    public BonusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.bonus_card_view, this);
        setOrientation(VERTICAL);

        mViewDivider = findViewById(R.id.bonus_card_view_divider_top);
        mEditTextNumber = (EditTextWithTitle) findViewById(R.id.bonus_card_view_edit_number);
        mSpinnerAirline = (Spinner) findViewById(R.id.bonus_card_view_spinner_airline);
        mButtonDelete = (TextView) findViewById(R.id.bonus_card_view_text_view_delete);
        mButtonDelete.setOnClickListener(this);

        mAirlineAdapter = new AirlineAdapter(getContext());
        mSpinnerAirline.setAdapter(mAirlineAdapter);
        // The adapter is attached to the spinner before its data is set.
        mAirlineAdapter.setData(mAirlines);

        mSpinnerAirline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // mBonusCard is assigned only at the end of init, so this guard covers a selection
                // callback that arrives before then.
                if (mBonusCard != null) {
                    mBonusCard.setAirCompany(mAirlineAdapter.getItem(position).getCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starting from an empty card ("" number and airline) means getBonusCard and setBonusCard
        // always have a bean to work on.
        mBonusCard = getEmptyBonusCard();
    }

    /**
     * Checks only that the number is non-empty. On failure it shakes the field and shows a toast.
     */
    public boolean isBonusCardValid() {
        if (mEditTextNumber.isEmpty()) {
            mEditTextNumber.startAnimShake();
            showErrorToast(R.string.message_passenger_fill_bonus_card_number);
            return false;
        }

        return true;

    }

    /**
     * The argument must not be null. Its airline code must not be null either, because setAirline
     * calls equals on it.
     */
    public void setBonusCard(BonusCardBean bonusCard) {
        mBonusCard.setNumber(bonusCard.getNumber());
        mBonusCard.setAirCompany(bonusCard.getAirCompany());
        setNumber(mBonusCard.getNumber());
        setAirline(mBonusCard.getAirCompany());
    }

    /**
     * The number is read from the field at call time, so the returned bean reflects the latest
     * edits.
     */
    public BonusCardBean getBonusCard() {
        mBonusCard.setNumber(mEditTextNumber.getText());
        return mBonusCard;
    }

    public BonusCardBean getEmptyBonusCard() {
        BonusCardBean bonusCard = new BonusCardBean();
        bonusCard.setNumber("");
        bonusCard.setAirCompany("");
        return bonusCard;
    }

    private void setNumber(String number) {
        mEditTextNumber.setText(number);
    }

    /**
     * Searches linearly for the first airline whose code equals airlineId and selects it without
     * animation. With no match, the spinner keeps its current item.
     */
    private void setAirline(String airlineId) {
        if (mAirlines == null) {
            return;
        }

        for (int i = 0; i < mAirlines.size(); i++) {
            if (airlineId.equals(mAirlines.get(i).getCode())) {
                mSpinnerAirline.setSelection(i, false);
                break;
            }
        }
    }

    public void showDivider(boolean isShow) {
        // INVISIBLE hides the divider but keeps its space, so rows keep the same height.
        mViewDivider.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private void showErrorToast(int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Passes this view so the listener knows which card to remove.
            mListener.onDeleteClick(this);
        }
    }

    /**
     * Spinner adapter that uses separate layouts for the closed item and the drop-down rows. Both
     * layouts must have a TextView as their root, because it is cast directly.
     */
    private static class AirlineAdapter extends DefaultListAdapter<BonusCardAirlineBean> {

        public AirlineAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(View convertView, BonusCardAirlineBean value) {
            if (convertView == null) {
                convertView = inflateView(R.layout.bonus_card_view_spinner_item);
            }
            ((TextView) convertView).setText(value.getName());

            return convertView;
        }

        @Override
        protected View getDropDownView(View convertView, BonusCardAirlineBean value) {
            if (convertView == null) {
                convertView = inflateView(R.layout.bonus_card_view_spinner_drop_item);
            }
            ((TextView) convertView).setText(value.getName());

            return convertView;
        }
    }
}
