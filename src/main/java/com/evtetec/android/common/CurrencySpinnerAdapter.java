/*
 * Supplies spinner rows for every Currency value, all bound into the same item layout. The closed
 * spinner shows only the currency icon, set to its activated state, with the name text and left
 * spacer hidden. Each drop-down row shows the icon together with the currency name. Both paths
 * reuse a recycled view when one is passed and inflate the layout only when it is null.
 */
package com.evtetec.android.common;

import android.content.Context;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.common.views.TextViewWithColorStates;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

public class CurrencySpinnerAdapter extends DefaultListAdapter<Currency> {

	public CurrencySpinnerAdapter(Context context) {
		super(context);
		// The full set of Currency values is loaded once here, so the row order follows the enum's
		// declaration order.
		setData(Currency.values());
	}

	@Override
	protected View getView(View view, Currency currency) {
		if(view == null)
			view = inflateView(R.layout.currency_spinner_item);
		((ImageViewWithColorStates)view.findViewById(R.id.currency_spinner_item_icon)).setImageResource(currency.getIcon());
		((ImageViewWithColorStates)view.findViewById(R.id.currency_spinner_item_icon)).setActivated(true);
		// Hiding the text and the spacer leaves just the icon for the compact closed state.
		view.findViewById(R.id.currency_spinner_item_text).setVisibility(View.GONE);
		view.findViewById(R.id.currency_spinner_item_left_space).setVisibility(View.GONE);
		return view;
	}

	@Override
	protected View getDropDownView(View view, Currency currency) {
		// Drop-down rows set only the icon and the name; visibility and the activated state are
		// left as the layout defines them.
		if(view == null)
			view = inflateView(R.layout.currency_spinner_item);
		((ImageViewWithColorStates)view.findViewById(R.id.currency_spinner_item_icon)).setImageResource(currency.getIcon());
		((TextViewWithColorStates)view.findViewById(R.id.currency_spinner_item_text)).setText(currency.getName());
		return view;
	}
}
