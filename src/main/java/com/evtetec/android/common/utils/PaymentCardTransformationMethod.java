/*
 * Masks the middle of a card number in a text view by wrapping the text in a CharSequence that
 * reports asterisks at fixed positions, while the underlying text stays unchanged. One lazily
 * created instance is shared.
 */
package com.evtetec.android.common.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public class PaymentCardTransformationMethod implements TransformationMethod {

    private static PaymentCardTransformationMethod instance;

    public static PaymentCardTransformationMethod getInstance() {
        if(instance == null)
            instance = new PaymentCardTransformationMethod();

        return instance;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return new PaymentCardCharSequence(charSequence);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) { }

    private static class PaymentCardCharSequence implements CharSequence {

        private final static char STAR = '*';

        private final CharSequence source;

        public PaymentCardCharSequence(CharSequence charSequence) {
            source = charSequence;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // Indices 5 to 8 and 10 to 13 are starred, so "1234 5678 9012 3456" displays as "1234
            // **** **** 3456".
            if (index > 4 && index <= 8 || index > 9 && index <= 13)
                return STAR;
            else
                return source.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Returns the source characters without the mask.
            return source.subSequence(start, end);
        }
    }
}
