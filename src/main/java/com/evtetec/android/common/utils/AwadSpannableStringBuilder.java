/*
 * Builds styled text by appending plain pieces to a SpannableStringBuilder while keeping a stack
 * of open spans, each recording the text length at the moment it was opened. A setter pushes a
 * span. unset pops the newest span and applies it from its start to the current end, so spans
 * close in last-opened, first-closed order. build closes every span still open and returns the
 * builder, and clear starts over with fresh text and an empty stack. The price helpers format a
 * number and put the currency symbol before or after it, depending on the current language.
 */
package com.evtetec.android.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;
import com.evtetec.core.common.utils.Currency;

public class AwadSpannableStringBuilder {

	private final Context context;
	private SpannableStringBuilder builder;
	/**
	 * Spans that are open but not yet applied, with the newest at the tail.
	 */
	private Deque<Span> stack;

	/**
	 * Initialize a new SpannableStringBuilder with no spans.
	 */
	public AwadSpannableStringBuilder(Context context) {
		this.context = context;
		builder = new SpannableStringBuilder();
		stack = new ArrayDeque<>();
	}

	// Character sequence manipulation

	public AwadSpannableStringBuilder append(String text) {
		builder.append(text);
		return this;
	}

	public AwadSpannableStringBuilder appendInt(int value) {
		builder.append(String.valueOf(value));
		return this;
	}

	/**
	 * Adds one zero for each power of ten from 10 up to 10^(length-1) that is greater than value.
	 * For value 7 and length 3, both 10 and 100 are greater, giving 007; for 42 only 100 is
	 * greater, giving 042.
	 */
	public AwadSpannableStringBuilder appendIntWithZero(int value, int length) {
		int result = 1;
		for (int i = 1; i < length; i++) {
			result = result * 10;
			if (value < result) {
				append(String.valueOf("0"));
			}
		}
		appendInt(value);
		return this;
	}

	/**
	 * The int here is a string resource id, not a number to print; appendInt prints numbers.
	 */
	public AwadSpannableStringBuilder append(int resId) {
		builder.append(context.getString(resId));
		return this;
	}

	public AwadSpannableStringBuilder appendUpperCase(int resId) {
		builder.append(context.getString(resId).toUpperCase());
		return this;
	}

	/**
	 * Appends a character sequence without spans to this SpannableStringBuilder.
	 *
	 * @param text The character sequence to append
	 */
	public AwadSpannableStringBuilder append(CharSequence text) {
		builder.append(text);
		return this;
	}

	/** Shorthands for some common character sequences */

	public AwadSpannableStringBuilder nl() {
		return append("\n");
	}

	public AwadSpannableStringBuilder space() {
		return append(" ");
	}

	/**
	 * A non-breaking space keeps the text on both sides of it on the same line.
	 */
	public AwadSpannableStringBuilder nbsp() {
		return append("\u00A0");
	}

	/**
	 * Puts spaces around the dash, so appending A, dash and B gives "A — B".
	 */
	public AwadSpannableStringBuilder dash() {
		return space().append("—").space();
	}

	public AwadSpannableStringBuilder arrow() {
		return space().append("➝").space();
	}

	public AwadSpannableStringBuilder dot() {
		return append(".");
	}

	public AwadSpannableStringBuilder comma() {
		return append(", ");
	}

	public AwadSpannableStringBuilder colon() {
		return append(": ");
	}

	public AwadSpannableStringBuilder slash() {
		return append("/");
	}

	/** Span appenders */

	public AwadSpannableStringBuilder appendImage(int drawable) {
		// The image span covers a single space character, and the ImageSpan draws the drawable in
		// place of that space.
		pushSpan(AwadSpans.IMAGE.get(context, drawable));
		space();
		popSpan();
		return this;
	}

	public AwadSpannableStringBuilder appendCurrencySymbol(Currency currency) {
		// The symbol gets its own span built from the currency's typeface, so it can use a
		// different font from the surrounding text.
		pushSpan(AwadSpans.CURRENCY.get(currency));
		append(currency.getSymbol());
		popSpan();
		return this;
	}

	public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(int price, Currency currency) {
		return appendPriceWithCurrencySymbol(String.valueOf(price), currency);
	}

	public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(double price, Currency currency) {
		return appendPriceWithCurrencySymbol(String.valueOf(price), currency);
	}

	public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(long price, Currency currency) {
		return appendPriceWithCurrencySymbol(String.valueOf(price), currency);
	}

	public AwadSpannableStringBuilder appendPriceWithCurrencySymbolAndSing(long price, Currency currency) {
		return appendPriceWithCurrencySymbolAndSing(String.valueOf(price), currency);
	}

	/**
	 * Splits off a leading sign. "-12" gives "- " then 12, while "+12" and "12" both give "+ "
	 * then 12. Null or empty gives "+ " then 0. The remaining text must still parse as a double.
	 */
	public AwadSpannableStringBuilder appendPriceWithCurrencySymbolAndSing(String price, Currency currency) {
		if (price != null && price.length() > 0) {
			if (price.substring(0, 1).equals("-")) {
				return append("-").space().appendPriceWithCurrencySymbol(price.substring(1), currency);
			} else if (price.substring(0, 1).equals("+")) {
				return append("+").space().appendPriceWithCurrencySymbol(price.substring(1), currency);
			} else {
				return append("+").space().appendPriceWithCurrencySymbol(price, currency);
			}
		} else {
			return append("+").space().appendPriceWithCurrencySymbol("0", currency);
		}
	}

	/**
	 * Zero counts as positive. For -30 the sign is written separately and 30 is passed on as a
	 * positive value.
	 */
	public AwadSpannableStringBuilder appendPriceWithCurrencySymbolAndSing(int price, Currency currency) {
		if (price >= 0) {
			return append("+").space().appendPriceWithCurrencySymbol(price, currency);
		} else {
			return append("-").space().appendPriceWithCurrencySymbol((price * -1), currency);
		}
	}

	/**
	 * Double.valueOf throws on text that is not a number. Under en the output reads symbol,
	 * non-breaking space, amount; otherwise it reads amount, non-breaking space, symbol, so the
	 * number and its symbol never wrap apart.
	 */
	public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(String price, Currency currency) {
		String formattedPrice = NumberManager.getDecimalFormatPrice().format(Double.valueOf(price));
		if (Environment.getLanguage() == AwadLanguage.en) {
			appendCurrencySymbol(currency);
			nbsp();
			append(formattedPrice);
		} else {
			append(formattedPrice);
			nbsp();
			appendCurrencySymbol(currency);
		}
		return this;
	}

	/**
	 * The price is appended as given, without formatting, and is joined to the symbol by an
	 * ordinary space, so a line may break between them.
	 */
	public AwadSpannableStringBuilder appendPriceWithCurrencySymbolFloat(String price, Currency currency) {
		if (Environment.getLanguage() == AwadLanguage.en) {
			appendCurrencySymbol(currency);
			space();
			append(price);
		} else {
			append(price);
			space();
			appendCurrencySymbol(currency);
		}
		return this;
	}

	/**
	 * Only the symbol is colored. The color span is pushed just before the symbol and popped right
	 * after it, so it wraps the currency's own typeface span.
	 */
	public AwadSpannableStringBuilder appendPriceWithColoredCurrencySymbol(String price, Currency currency, int colorResId) {
		String formattedPrice = NumberManager.getDecimalFormatPrice().format(Double.valueOf(price));
		if (Environment.getLanguage() == AwadLanguage.en) {
			setTextColorResource(colorResId);
			appendCurrencySymbol(currency);
			unset();
			space();
			append(formattedPrice);
		} else {
			append(formattedPrice);
			space();
			setTextColorResource(colorResId);
			appendCurrencySymbol(currency);
			unset();
		}
		return this;
	}

	/**
	 * With no span open, nothing happens.
	 */
	public AwadSpannableStringBuilder unset() {
		return popSpan();
	}

	/**
	 * Pops repeatedly until the stack is empty, so each open span ends at the current length.
	 */
	public AwadSpannableStringBuilder unsetAll() {
		while (!stack.isEmpty()) {
			popSpan();
		}
		return this;
	}

	/** Span setters */

	public AwadSpannableStringBuilder setBold() {
		return pushSpan(AwadSpans.BOLD.get());
	}

	public AwadSpannableStringBuilder setTextColor(int color) {
		return pushSpan(AwadSpans.TEXT_COLOR.get(color));
	}

	/**
	 * Resolves a color resource id to its color value; setTextColor and setTextColorArgb instead
	 * take the color value itself.
	 */
	public AwadSpannableStringBuilder setTextColorResource(int colorRes) {
		return pushSpan(AwadSpans.TEXT_COLOR.get(context.getResources().getColor(colorRes)));
	}

	/**
	 * Only SpannedString input is converted; any other CharSequence, including a SpannableString,
	 * is returned unchanged. On a copy, every StyleSpan, whether bold or italic, is replaced by a
	 * foreground color span over the same range.
	 */
	public static CharSequence convertBoldToColor(CharSequence string, int color) {
		if (string instanceof SpannedString) {
			SpannableString result = new SpannableString(string);
			SpannedString spannedString = (SpannedString) string;
			int length = string.length();
			for (StyleSpan span : spannedString.getSpans(0, length, StyleSpan.class)) {
				result.setSpan(new ForegroundColorSpan(color), result.getSpanStart(span), result.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				result.removeSpan(span);
			}
			return result;
		} else {
			return string;
		}
	}

	/**
	 * The style resource id and the context are passed to the TEXT_APPEARANCE factory.
	 */
	public AwadSpannableStringBuilder setTextAppearance(int resID) {
		return pushSpan(AwadSpans.TEXT_APPEARANCE.get(context, resID));
	}

	public AwadSpannableStringBuilder setTextColorArgb(int color) {
		return pushSpan(AwadSpans.TEXT_COLOR.get(color));
	}

	public AwadSpannableStringBuilder setUnderline() {
		return pushSpan(AwadSpans.UNDERLINE.get());
	}

	public AwadSpannableStringBuilder setStrikethrough() {
		return pushSpan(AwadSpans.STRIKETHROUGH.get());
	}

	/**
	 * Takes a dimension resource id, resolves it to pixels and truncates the result, so 14.7 px
	 * becomes 14. The span treats the value as pixels.
	 */
	public AwadSpannableStringBuilder setTextSize(int size) {
		float textSize = context.getResources().getDimension(size);
		int textSizeValue = (int) textSize;
		return pushSpan(AwadSpans.TEXT_SIZE.get(textSizeValue));
	}

	/**
	 * Closes every open span at the current end and returns the live builder itself, so any later
	 * append through this object also changes the text that was returned.
	 */
	public CharSequence build() {
		unsetAll();
		return builder;
	}

	/**
	 * Replaces the builder rather than emptying it, so text returned by an earlier build stays
	 * intact.
	 */
	public AwadSpannableStringBuilder clear() {
		builder = new SpannableStringBuilder();
		stack = new ArrayDeque<>();
		return this;
	}

	// Builder methods

	public int length() {
		return builder.length();
	}

	/**
	 * Pairs a span object with the text offset at which it was opened.
	 */
	private static final class Span {

		final int start;
		final Object span;

		public Span(int start, Object span) {
			this.start = start;
			this.span = span;
		}
	}

	private AwadSpannableStringBuilder pushSpan(Object span) {
		// The current length becomes the start, so the span covers only text appended after this
		// point.
		stack.addLast(new Span(builder.length(), span));
		return this;
	}

	// Applies the most recently opened span from its start to the current end
	private AwadSpannableStringBuilder popSpan() {
		// Popping an empty stack throws NoSuchElementException; the exception is ignored here, so
		// an extra unset has no effect.
		try {
			Span openSpan = stack.removeLast();
			// With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the span, but text
			// appended at its end does not, so later appends stay unstyled.
			builder.setSpan(openSpan.span, openSpan.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		} catch (NoSuchElementException ignored) {}
		return this;
	}
}
