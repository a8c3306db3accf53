/*
 * Manages the promo code block of a purchase screen: an input with an add button, a buy-promo
 * button and a list of active codes. Hotel and flight data are each converted to DiscountBean
 * items and given to a DiscountAdapter. updateView then lays them out as plain rows and decides
 * what is visible. The single DiscountViewListener is shared with the adapter, so add, buy and
 * delete actions all reach it.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PromoCodeBean;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.buy.beans.DiscountBean;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;

import java.util.ArrayList;
import java.util.List;

public class DiscountView extends LinearLayout {

	public interface DiscountViewListener {
		void onBuyPromoClick();

		void onAddPromoClick(String promo);
		void onDelPromoClick(String promo);
	}

	private EditText editPromoCode;
	private ImageButton btnBuyPromoCode;
	private Button buttonAddPromoCode;
	private LinearLayout linearAddNewPromoCode;
	private LinearLayout linearActivePromoCodes;

    private DiscountAdapter adapter;
    private DiscountViewListener listener;

    public DiscountView(Context context) {
        super(context);
        // In the layout editor init is skipped, so no child views or adapter are bound and the
        // fields stay null.
        if (!isInEditMode()) init(context);
    }

    public DiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) init(context);
    }

    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) init(context);
    }

    private void init(Context context) {
        this.setOrientation(VERTICAL);
        View.inflate(context, R.layout.discount_view, this);

		btnBuyPromoCode = (ImageButton) findViewById(R.id.discount_view_button_buy_promo_code);

		editPromoCode = (EditText) findViewById(R.id.discount_view_edit_promo_code);
		// The watcher uses buttonAddPromoCode, which is bound a few statements later. The watcher
		// only runs on text changes after init, when that field is already set.
		editPromoCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Enabled only when the text has something besides whitespace; for example, "  ab
				// " enables the button and "   " disables it.
				if (s.toString().trim().length() > 0) buttonAddPromoCode.setEnabled(true);
				else buttonAddPromoCode.setEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		buttonAddPromoCode = (Button) findViewById(R.id.discount_view_button_add_promo_code);
		buttonAddPromoCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The code is trimmed before it is passed on, which matches the check that
					// enabled the button.
					String promo = editPromoCode.getText().toString().trim();
					listener.onAddPromoClick(promo);
				}
			}
		});
		linearAddNewPromoCode = (LinearLayout) findViewById(R.id.discount_view_linear_add_new_promo_code);
		linearActivePromoCodes = (LinearLayout) findViewById(R.id.discount_view_linear_active_promo_codes);

        // The adapter is not attached to a list view; updateView calls it only to build rows.
        adapter = new DiscountAdapter(getContext());

        // Shows the buy button and wires its click before any data arrives.
        showBuyPromoButton(true);
    }

    public void setDiscountViewListener(DiscountViewListener listener) {
        this.listener = listener;
        // Passing the listener on lets the row close icons raise onDelPromoClick on the same
        // listener.
        adapter.setDiscountViewListener(listener);
    }

	public void updateHotelPromoList(List<HotelRepriceWrapper.Result.PromoCode> promoCodeList) {
		List<DiscountBean> discountBeanList = new ArrayList<>();

		// A null list yields no rows. Hotel codes always use the user's search currency and take
		// their discardable and disabled flags straight from the response.
		if (promoCodeList != null) for (HotelRepriceWrapper.Result.PromoCode promoCode: promoCodeList) {
			discountBeanList.add(new DiscountBean(
					getContext(),
					promoCode.getCode(),
					promoCode.getPercentage(),
					promoCode.getGroup(),
					promoCode.getUsedAmount(),
					Currency.getUserSearchCurrency(),
					promoCode.getCode(),
					promoCode.getErrors(),
					promoCode.getWarnings(),
					promoCode.isDiscardable(),
					promoCode.isDisabled()
			));
		}

		adapter.setData(discountBeanList);
		// Hotel lists always use editable mode, with the input and the buy button shown.
		updateView();
	}

	public void setFlightsPromoCodesList(ArrayList<PromoCodeBean> promoCodeList, boolean showAddNewBtns) {
		List<DiscountBean> discountBeanList = new ArrayList<>();

		DiscountBean discountBean;
		int percent;
		if (promoCodeList != null && promoCodeList.size() > 0)
			for (PromoCodeBean pb : promoCodeList) {
				percent = 0;
				// The percent arrives as text. Null, empty or unparseable values give 0: for
				// example, "15" gives 15, while "15.5" or "abc" throw inside Integer.valueOf and
				// leave 0.
				if (pb.getPercent() != null && pb.getPercent().length() > 0)
					try {
						percent = Integer.valueOf(pb.getPercent());
					} catch (Exception e) {
					}
				// cross-sale promo codes cannot be removed
				discountBean = new DiscountBean(getContext(),
						pb.getId(),
						percent,
						pb.getGroup(),
						pb.getAmount(),
						pb.getCurrency(),
						pb.getCode(),
						pb.getErrors(),
						pb.getWarnings(),
						pb.getGroup() != PromoCodeGroupType.CrossSale && pb.getGroup() != PromoCodeGroupType.CrossSaleCorporator ,
						false);
				discountBeanList.add(discountBean);
			}
		adapter.setData(discountBeanList);
		updateView(showAddNewBtns);
	}

	public void setFlightsPromoCodesDataList(ArrayList<FlightsOrderData.PromoCodeData> promoCodeList, boolean showAddNewBtns) {
		List<DiscountBean> discountBeanList = new ArrayList<>();

		DiscountBean discountBean;
		int percent;
		if (promoCodeList != null && promoCodeList.size() > 0)
			for (FlightsOrderData.PromoCodeData pcd : promoCodeList) {
				percent = 0;
				// Same percent parsing and discardable rule as setFlightsPromoCodesList, reading
				// the PromoCodeData accessors instead.
				if (pcd.percent() != null && pcd.percent().length() > 0)
					try {
						percent = Integer.valueOf(pcd.percent());
					} catch (Exception e) {
					}
				// cross-sale promo codes cannot be removed
				discountBean = new DiscountBean(getContext(),
						pcd.id(),
						percent,
						pcd.group(),
						pcd.amount(),
						pcd.currency(),
						pcd.promoCode(),
						pcd.errors(),
						pcd.warnings(),
						pcd.group() != PromoCodeGroupType.CrossSale && pcd.group() != PromoCodeGroupType.CrossSaleCorporator ,
						false);
				discountBeanList.add(discountBean);
			}
		adapter.setData(discountBeanList);
		updateView(showAddNewBtns);
	}

	private void updateView() {
		updateView(true);
	}
    private void updateView(boolean showAddNewBtns) {
		//fill add active promo linear layout cells
		linearActivePromoCodes.removeAllViews();
		// Rows are rebuilt from scratch on each call. Old rows are removed first so nothing is
		// duplicated, and each row is built with no view to reuse.
		for (int position = 0; position < adapter.getCount(); position ++)
			linearActivePromoCodes.addView(adapter.getView(position, null, null));

		//show 'buy promo code' button
		showBuyPromoButton(showAddNewBtns);

		if (showAddNewBtns) {
			setVisibility(VISIBLE);
			linearAddNewPromoCode.setVisibility(VISIBLE);
			// Clearing the input also fires its watcher, which disables the add button.
			editPromoCode.setText("");

			if (adapter.getCount() > 0)
				linearActivePromoCodes.setVisibility(VISIBLE);
			else
				linearActivePromoCodes.setVisibility(GONE);
		} else {
			// In read-only mode the whole block is hidden when there are no codes. The other
			// branch makes the block itself visible again.
			if (adapter.getCount() > 0) {
				setVisibility(VISIBLE);
				linearAddNewPromoCode.setVisibility(GONE);
				linearActivePromoCodes.setVisibility(VISIBLE);
			} else {
				setVisibility(GONE);
			}
		}
    }

    /**
     * When shown, the click listener is set again on each call. It reads the listener field at
     * click time, so with a null listener a tap is simply ignored.
     */
    private void showBuyPromoButton(boolean show) {
		if (show) {
			btnBuyPromoCode.setVisibility(VISIBLE);
			btnBuyPromoCode.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onBuyPromoClick();
					}
				}
			});
		} else {
			btnBuyPromoCode.setVisibility(GONE);
		}
    }

}
