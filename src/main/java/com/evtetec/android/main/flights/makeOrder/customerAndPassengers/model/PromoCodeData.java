/*
 * Describes one promo code or cross-sale discount on an order and turns it into display text.
 * Instances sort by index through compareTo, and builder() presets disabled to false.
 * getDiscountTextForShow builds the discount label, greyed when disabled, showing either a
 * percentage or an amount with a currency symbol. getDescriptionTextForShow shows the code number
 * or a cross-sale text, then switches to red and appends each warning and error on its own line.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.main.beans.PromoCodeType;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.errors.PromoCodeError;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class PromoCodeData implements Serializable, Comparable<PromoCodeData>
{
	private static final long serialVersionUID = 9082326320239221084L;

	public static PromoCodeData.Builder builder()
	{
		return new AutoValue_PromoCodeData.Builder().setDisabled(false);
	}

	public abstract String id();

	public abstract double percent();

	public abstract PromoCodeGroupType group();

	public abstract PromoCodeType type();

	public abstract String amount();

	public abstract Currency currency();

	public abstract String number();

	public abstract ArrayList<PromoCodeError> errors();

	public abstract ArrayList<PromoCodeError> warnings();

	public abstract boolean canBeDiscard();

	public abstract boolean disabled();

	public abstract int index();

	@Override
	public int compareTo(PromoCodeData another)
	{
		// Orders ascending by index only; for example, indexes 2 and 5 give -1, so the code at
		// index 2 sorts first. Comparing explicitly rather than subtracting the two ints cannot
		// overflow.
		return index() < another.index() ? -1 : (index() == another.index()) ? 0 : 1;
	}

	/**
	 * Получает текст для отображения в элементе списка промокодов.
	 *
	 * @param context - контекст.
	 * @return - результат.
	 */
	public CharSequence getDiscountTextForShow(Context context)
	{
		AwadSpannableStringBuilder result = new AwadSpannableStringBuilder(context);

		// Grey is set first, ahead of every append below.
		if (disabled())
			result.setTextColorResource(R.color.grey);

		if (group() == PromoCodeGroupType.CrossSale || group() == PromoCodeGroupType.CrossSaleCorporator)
			result.append(R.string.text_discount_cross).space();
		else
			result.append(R.string.label_discount).space();

		// The int cast truncates percentages, so 12.9 shows as 12%. Other types show an amount
		// only when amount is non-empty and currency is set; otherwise the label ends after the
		// discount word.
		if (type() == PromoCodeType.Percent)
			result.appendInt((int) percent()).append("%");
		else if (!TextUtils.isEmpty(amount()) && currency() != null)
			result.appendPriceWithCurrencySymbol(amount(), currency());

		return result.build();
	}

	/**
	 * Получает текст для отображения в элементе списка промокодов.
	 *
	 * @param context - контекст.
	 * @return - результат.
	 */
	public CharSequence getDescriptionTextForShow(Context context)
	{
		AwadSpannableStringBuilder result = new AwadSpannableStringBuilder(context);

		if (group() == PromoCodeGroupType.CrossSale || group() == PromoCodeGroupType.CrossSaleCorporator)
			result.append(R.string.text_discount_cross_text);
		else
			result.append(R.string.label_promocode).space().append(number());

		// Red is set once before both loops, and warnings come before errors. When both lists are
		// empty, nothing follows the code number or cross-sale text.
		if (warnings().size() > 0 || errors().size() > 0)
		{
			result.setTextColorResource(R.color.red);

			for (ErrorMessage warnings : warnings())
			{
				result.nl().append(warnings.getMessage());
			}

			for (ErrorMessage error : errors())
			{
				result.nl().append(error.getMessage());
			}
		}

		return result.build();
	}

	/**
	 * The implementation's build() rejects any required property left unset; only amount and
	 * currency may be omitted.
	 */
	public abstract static class Builder
	{
		public abstract Builder setId(String id);

		public abstract Builder setPercent(double percent);

		public abstract Builder setGroup(PromoCodeGroupType group);

		public abstract Builder setType(PromoCodeType type);

		public abstract Builder setAmount(String amount);

		public abstract Builder setCurrency(Currency currency);

		public abstract Builder setNumber(String number);

		public abstract Builder setErrors(ArrayList<PromoCodeError> errors);

		public abstract Builder setWarnings(ArrayList<PromoCodeError> warnings);

		public abstract Builder setCanBeDiscard(boolean canBeDiscard);

		public abstract Builder setDisabled(boolean disabled);

		public abstract Builder setIndex(int index);

		public abstract PromoCodeData build();
	}
}
