/*
 * Wraps the text in a SpannableStringBuilder and applies one strikethrough span over its full
 * length. The span is exclusive at both ends, so text inserted at either edge is not struck
 * through.
 */
package com.evtetec.android.common.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;

public class TextSpannable {
    public static Spannable getStrikeThroughText(String text) {
        Spannable spannable = new SpannableStringBuilder(text);
        spannable.setSpan(
                new StrikethroughSpan(),
                0,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
