/*
 * Reuses the currency spinner rows but tints the closed-state icon white after the parent has
 * bound it. Drop-down rows are left exactly as the parent builds them.
 */
package com.evtetec.android.common;

import android.content.Context;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public class CurrencySpinnerWhiteAdapter extends CurrencySpinnerAdapter {

	public CurrencySpinnerWhiteAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getView(View view, Currency string) {
		// The parent inflates or reuses the view and sets the icon first, so the tint is applied
		// to the finished row.
		View result = super.getView(view, string);
		((ImageViewWithColorStates)result.findViewById(R.id.currency_spinner_item_icon)).setTintColor(getContext().getResources().getColor(R.color.white));
		return result;
	}
}
