/*
 * Factory for Android text style spans: each constant's get builds a new span object from
 * positional arguments, cast to the types that span needs. AwadSpannableStringBuilder calls these
 * when it opens a style. A new object per call matters, because setting an already attached span
 * object again moves it instead of adding a second range. Missing or wrongly typed arguments fail
 * with an array index or class cast exception.
 */
package com.evtetec.core.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

@SuppressWarnings("unused")
public enum AwadSpans {

    BOLD() {
        @Override
        public Object get(Object... args) {
            return new StyleSpan(android.graphics.Typeface.BOLD);
        }
    },

    ITALIC() {
        @Override
        public Object get(Object... args) {
            return new StyleSpan(android.graphics.Typeface.ITALIC);
        }
    },

    BG_COLOR() {
        @Override
        public Object get(Object... args) {
            // args[0] must be a boxed int colour value.
            return new BackgroundColorSpan((int) args[0]);
        }
    },

    TEXT_COLOR() {
        @Override
        public Object get(Object... args) {
            return new ForegroundColorSpan((int) args[0]);
        }
    },

    SUBSCRIPT() {
        @Override
        public Object get(Object... args) {
            return new SubscriptSpan();
        }
    },

    SUPERSCRIPT() {
        @Override
        public Object get(Object... args) {
            return new SuperscriptSpan();
        }
    },

    UNDERLINE() {
        @Override
        public Object get(Object... args) {
            return new UnderlineSpan();
        }
    },

    STRIKETHROUGH() {
        @Override
        public Object get(Object... args) {
            return new StrikethroughSpan();
        }
    },

    TEXT_SIZE() {
        @Override
        public Object get(Object... args) {
            // args[0] is a size in pixels, since dip is false.
            return new AbsoluteSizeSpan((int) args[0], false);
        }
    },

    FONT() {
        @Override
        public Object get(Object... args) {
            // One argument means a font family name; otherwise args[0] is the family and args[1] a
            // Typeface.
            if ((args).length == 1) {
                return new TypefaceSpan((String) args[0]);
            } else {
                return new CustomTypefaceSpan((String) args[0], (Typeface) args[1]);
            }
        }
    },

    IMAGE (){
        @Override
        public Object get(Object...args){
            // Expects the Context, then a drawable resource id.
            return new ImageSpan((Context) args[0], (int) args[1]);
        }
    },

    CURRENCY () {
        @Override
        public Object get(Object...args) {
            Typeface currencyTypeface = ((Currency) args[0]).getTypeface();

            // Returns null when the currency supplies no typeface.
            if(currencyTypeface==null) return null;
            return new CustomTypefaceSpan("serif", currencyTypeface);
        }
    },

    TEXT_APPEARANCE () {
        @Override
        public Object get(Object...args) {
            // Expects the Context, then a text appearance style resource id.
            return new TextAppearanceSpan((Context) args[0], (int) args[1]);
        }
    };


    public abstract Object get(Object... args);
}
