/*
 * Each constant creates a new Android text span object. get takes untyped arguments whose count,
 * order and types depend on the constant. They are cast without checks, so wrong arguments fail at
 * run time with a cast or index exception. The one exception to creating a span is CURRENCY, which
 * returns null when the currency has no typeface.
 */
package com.evtetec.android.common.utils;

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
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.CustomTypefaceSpan;

public enum AwadSpans {
	BOLD {
		@Override
		public Object get(Object... args) {
			return new StyleSpan(Typeface.BOLD);
		}
	},
	ITALIC {
		@Override
		public Object get(Object... args) {
			return new StyleSpan(Typeface.ITALIC);
		}
	},
	BG_COLOR {
		@Override
		public Object get(Object... args) {
			// args[0] must be a boxed Integer holding a color value.
			return new BackgroundColorSpan((int)args[0]);
		}
	},
	TEXT_COLOR {
		@Override
		public Object get(Object... args) {
			// args[0] must be a boxed Integer holding a color value; it is unboxed by the cast.
			return new ForegroundColorSpan((int)args[0]);
		}
	},
	SUBSCRIPT {
		@Override
		public Object get(Object... args) {
			return new SubscriptSpan();
		}
	},
	SUPERSCRIPT {
		@Override
		public Object get(Object... args) {
			return new SuperscriptSpan();
		}
	},
	UNDERLINE {
		@Override
		public Object get(Object... args) {
			return new UnderlineSpan();
		}
	},
	STRIKETHROUGH {
		@Override
		public Object get(Object... args) {
			return new StrikethroughSpan();
		}
	},
	TEXT_SIZE {
		@Override
		public Object get(Object... args) {
			// args[0] is a size in pixels, because dip is false.
			return new AbsoluteSizeSpan((int) args[0], false);
		}
	},
	FONT {
		@Override
		public Object get(Object... args) {
			// With one argument, args[0] is a font family name for a TypefaceSpan. With more
			// arguments, args[0] is the family and args[1] the Typeface, passed to
			// CustomTypefaceSpan.
			if (args.length == 1)
				return new TypefaceSpan((String) args[0]);
			else
				return new CustomTypefaceSpan((String) args[0], (Typeface) args[1]);
		}
	},
	IMAGE {
		@Override
		public Object get(Object... args) {
			// Expects a Context followed by a drawable resource id.
			return new ImageSpan((Context) args[0], (int) args[1]);
		}
	},
	CURRENCY {
		@Override
		public Object get(Object... args) {
			// A currency without a typeface produces null instead of a span.
			Typeface typeFace = ((Currency) args[0]).getTypeface();
			if (typeFace == null) {
				return null;
			} else {
				return new CustomTypefaceSpan("serif", typeFace);
			}
		}
	},
	TEXT_APPEARANCE {
		@Override
		public Object get(Object... args) {
			// Expects a Context followed by a style resource id.
			return new TextAppearanceSpan((Context) args[0], (int) args[1]);
		}
	};

	public abstract Object get(Object... args);
}
