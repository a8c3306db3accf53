/*
 * Builds styled text by appending strings, resource strings and formatted prices to one
 * SpannableStringBuilder, opening and closing styles like brackets. Each set call pushes a span
 * object from AwadSpans onto a stack, with the current text length as its start. unset pops the
 * newest entry and attaches it from that start to the current end, so only text appended in
 * between gets the style. Calls must therefore go set, append, unset, and nested styles close in
 * reverse order. build closes any styles still open, and clear replaces both the builder and the
 * stack. Price helpers format numbers with NumberManager and place the currency symbol by the
 * environment language.
 */
package com.evtetec.core.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;

@SuppressWarnings("unused")
public class AwadSpannableStringBuilder {

    private final Context context;
    /**
     * Replaced rather than emptied by clear, so a CharSequence returned earlier by build keeps its
     * text.
     */
    private SpannableStringBuilder builder;
    /**
     * Styles still open, newest last; each entry holds the offset where its style began.
     */
    private Deque<Span> stack;

    public AwadSpannableStringBuilder(Context context) {
        this.context = context;

        builder = new SpannableStringBuilder();
        stack = new ArrayDeque<>();

    }

    public AwadSpannableStringBuilder append(String string) {
        builder.append(string);
        return this;
    }

    public AwadSpannableStringBuilder appendInt(int value) {
        builder.append(String.valueOf(value));
        return this;
    }

    /**
     * Adds one zero for each power of ten from 10 up to 10^(length-1) that exceeds value. For
     * value 5 and length 3: max 10 adds "0", max 100 adds "0", giving "005". For 42: only 100
     * exceeds it, giving "042". A length of 1 or less adds no zeros.
     */
    public AwadSpannableStringBuilder appendIntWithZero(int value, int length) {
        int max = 1;
        for (int i = 1; i < length; i++) {
            max = max * 10;
            if (value < max) {
                append(String.valueOf("0"));
            }
        }

        appendInt(value);

        return this;
    }

    /**
     * The int is a string resource id, not a number to print; use appendInt to append a number.
     */
    public AwadSpannableStringBuilder append(int resourceId) {
        builder.append(context.getString(resourceId));
        return this;
    }

    public AwadSpannableStringBuilder appendUpperCase(int resourceId) {
        // toUpperCase() uses the device's default locale.
        builder.append(context.getString(resourceId).toUpperCase());
        return this;
    }

    public AwadSpannableStringBuilder append(CharSequence charSequence) {
        builder.append(charSequence);
        return this;
    }

    public AwadSpannableStringBuilder nl() {
        return append("\n");
    }

    public AwadSpannableStringBuilder space() {
        return append(" ");
    }

    /**
     * A no-break space keeps its neighbours on one line; the price helpers use it between number
     * and symbol.
     */
    public AwadSpannableStringBuilder nbsp() {
        return append("\u00A0");
    }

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

    public AwadSpannableStringBuilder appendImage(int resourceId) {
        // The image span covers the single space appended here, and the image is drawn in place of
        // that character.
        pushSpan(AwadSpans.IMAGE.get(context, resourceId));
        space();
        popSpan();
        return this;
    }

    public AwadSpannableStringBuilder appendCurrencySymbol(Currency currency) {
        // The span opens before the symbol and closes right after it, so only the symbol takes the
        // currency typeface.
        pushSpan(AwadSpans.CURRENCY.get(currency));
        append(currency.getSymbol());
        popSpan();
        return this;
    }

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(int price, Currency currency) {
        return appendPriceWithCurrencySymbol(String.valueOf(price), currency);
    }
    public AwadSpannableStringBuilder appendPriceWithCurrencySymbolEnd(int price, Currency currency) {
        return appendPriceWithCurrencySymbolEnd(String.valueOf(price), currency);
    }

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(long price, Currency currency) {
        return appendPriceWithCurrencySymbol(String.valueOf(price), currency);
    }

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbolAndSing(long price, Currency currency) {
        return appendPriceWithCurrencySymbolAndSing(String.valueOf(price), currency);
    }

    /**
     * Only the first character is checked for a sign. "-12" gives "- " and 12, "+12" gives "+ "
     * and 12, "12" gives "+ " and 12, and null or "" gives "+ " and 0.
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

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbolAndSing(int price, Currency currency) {
        if (price >= 0) {
            return append("+").space().appendPriceWithCurrencySymbol(price, currency);
        } else {
            // The number is negated so the sign is written once, e.g. -250 becomes "- " followed
            // by 250.
            return append("-").space().appendPriceWithCurrencySymbol(price * -1, currency);
        }

    }

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbol(String price, Currency currency) {
        DecimalFormat formatter = NumberManager.getDecimalFormatPrice();
        // price must parse as a double, e.g. "1500" or "-12.5"; otherwise Double.valueOf throws
        // before anything is appended.
        String myPriceResource = formatter.format(Double.valueOf(price));
        // With en the symbol comes first ("$ 1,500" style); any other language puts it after the
        // number.
        if (EnvironmentCore.Companion.getLanguage() == AwadLanguage.en) {
            appendCurrencySymbol(currency);
            nbsp();
            append(myPriceResource);
        } else {
            append(myPriceResource);
            nbsp();

            appendCurrencySymbol(currency);
        }
        return this;
    }

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbolEnd(String price, Currency currency) {
        DecimalFormat formatter = NumberManager.getDecimalFormatPrice();
        String myPriceResource = formatter.format(Double.valueOf(price));
        if (myPriceResource.startsWith("-")) {
            // The hyphen-minus that DecimalFormat writes is swapped for an en dash; unlike the
            // other price helpers, the symbol always comes last whatever the language.
            myPriceResource = myPriceResource.replace("-", "–");
        }
        append(myPriceResource);
        nbsp();

        appendCurrencySymbol(currency);
        return this;
    }

    public AwadSpannableStringBuilder appendPriceWithCurrencySymbolFloat(String price, Currency currency) {
        // The price is appended as given, without DecimalFormat, and a plain space is used, so a
        // line may break between number and symbol.
        if (EnvironmentCore.Companion.getLanguage() == AwadLanguage.en) {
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

    public AwadSpannableStringBuilder appendPriceWithColoredCurrencySymbol(String price, Currency currency, int color) {
        DecimalFormat formatter = NumberManager.getDecimalFormatPrice();
        String myPriceResource = formatter.format(Double.valueOf(price));
        if (EnvironmentCore.Companion.getLanguage() == AwadLanguage.en) {

            // color is a colour resource id, and the colour span wraps only the symbol because it
            // is closed before the space and number.
            setTextColorResource(color);
            appendCurrencySymbol(currency);
            unset();
            space();
            append(myPriceResource);
        } else {
            append(myPriceResource);
            space();
            setTextColorResource(color);
            appendCurrencySymbol(currency);
            unset();
        }
        return this;
    }

    public AwadSpannableStringBuilder unset() {
        // Closes the most recently opened style; with no style open it does nothing.
        popSpan();
        return this;
    }

    public AwadSpannableStringBuilder unsetAll() {
        while (!stack.isEmpty()) {
            popSpan();
        }
        return this;
    }

    /**
     * Spans
     */

    public AwadSpannableStringBuilder setBold() {
        pushSpan(AwadSpans.BOLD.get());
        return this;
    }


    /**
     * Takes a resolved colour int, not a resource id; setTextColorArgb does the same.
     */
    public AwadSpannableStringBuilder setTextColor(int color) {
        pushSpan(AwadSpans.TEXT_COLOR.get(color));
        return this;
    }

    public AwadSpannableStringBuilder setTextColorResource(int colorResourceId) {
        // Resolves the resource id to a colour int through the context before pushing the span.
        pushSpan(AwadSpans.TEXT_COLOR.get(context.getResources().getColor(colorResourceId)));
        return this;
    }

    /**
     * Replaces every StyleSpan of a SpannedString with a ForegroundColorSpan of the given color.
     * Other CharSequences are returned unchanged.
     *
     * @param charSequence text whose style spans are replaced
     * @param color        color applied in place of the style spans
     */
    public static CharSequence convertBoldToColor(CharSequence charSequence, int color) {
        if (charSequence instanceof SpannedString) {
            // SpannedString is immutable, so the spans are swapped on a mutable copy; the copy
            // carries the same span objects, which lets getSpanStart and getSpanEnd find them in
            // ss.
            SpannableString ss = new SpannableString(charSequence);
            SpannedString spanned = (SpannedString) charSequence;

            StyleSpan[] styleSpans = spanned.getSpans(0, charSequence.length(), StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                int start = ss.getSpanStart(styleSpan);
                int end = ss.getSpanEnd(styleSpan);
                ss.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.removeSpan(styleSpan);
            }
            return ss;
        } else return charSequence;
    }

    @SuppressWarnings("ResourceType")
    public AwadSpannableStringBuilder setTextAppearance(int textAppearanceResourceId) {
        pushSpan(AwadSpans.TEXT_APPEARANCE.get(context, textAppearanceResourceId));
        return this;
    }

    public AwadSpannableStringBuilder setTextColorArgb(int color) {
        pushSpan(AwadSpans.TEXT_COLOR.get(color));
        return this;
    }

    public AwadSpannableStringBuilder setUnderline() {
        pushSpan(AwadSpans.UNDERLINE.get());
        return this;
    }

    public AwadSpannableStringBuilder setStrikethrough() {
        pushSpan(AwadSpans.STRIKETHROUGH.get());
        return this;
    }


    public AwadSpannableStringBuilder setTextSize(int textSizeResourceId) {
        // getDimension returns pixels for the current display; the cast drops the fraction, and
        // TEXT_SIZE builds its span with dip false, so the size stays in pixels.
        int size = (int) context.getResources().getDimension(textSizeResourceId);
        pushSpan(AwadSpans.TEXT_SIZE.get(size));
        return this;
    }


    /**
     * Other
     */

    public CharSequence build() {
        // Closing every open style first means a style left open runs to the end of the text.
        unsetAll();
        // Returns the live builder, so appends made after build but before clear also change the
        // returned text.
        return builder;
    }

    public AwadSpannableStringBuilder clear() {
        builder = new SpannableStringBuilder();
        stack = new ArrayDeque<>();

        return this;
    }

    public int length() {
        return builder.length();
    }

    /**
     * Internal
     */

    private AwadSpannableStringBuilder pushSpan(Object style) {
        // The start offset is the current length, so the style begins with the next appended
        // character.
        stack.addLast(new Span(builder.length(), style));
        return this;
    }

    private AwadSpannableStringBuilder popSpan() {
        Span span;
        try {
            // removeLast throws NoSuchElementException on an empty stack, which the catch turns
            // into a no-op.
            span = stack.removeLast();
            // SPAN_INCLUSIVE_EXCLUSIVE leaves the end exclusive, so text appended after the style
            // is closed does not extend it.
            builder.setSpan(span.span, span.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (NoSuchElementException e) {
            /**
             * If nothing to close that fine
             */
        }
        return this;
    }


    /**
     * One open style: the span object and the text offset it will start from when closed.
     */
    private final static class Span {
        final int start;
        final Object span;

        public Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
