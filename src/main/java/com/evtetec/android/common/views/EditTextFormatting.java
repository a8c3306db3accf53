/*
 * An EditText that reads a REGEX filter type and a size type from XML attributes, adds that type's
 * input-type bits to the view, and installs a character filter plus a length limit. Construction
 * from XML runs init(context, attrs, defStyle), which first applies the default background through
 * init(context) and then applies the attributes. isContentValid later matches the whole text
 * against the same filter type's pattern and shakes the view when it fails.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.utils.InputFilters.REGEX;
import com.evtetec.android.common.utils.ShakeAnimation;

public class EditTextFormatting extends AppCompatEditText {
    /**
     * Stays null when the view is built with the one-argument constructor and setFilterType is
     * never called; isContentValid then falls back to REGEX.NONE.
     */
    private REGEX mFilterType;

    public EditTextFormatting(Context context) {
        super(context);
        // Only the background and padding setup runs on this path, so no filters or input-type
        // bits are installed.
        init(context);
    }

    public EditTextFormatting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EditTextFormatting(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context) {
        setBackgroundResource(SizeType.NORMAL.getBackgroundResSelectorId());
        setIncludeFontPadding(false);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextFormatting, defStyle, 0);
        try {
            try {
                // The attribute holds an ordinal into REGEX; an index outside the enum throws and
                // is caught, leaving the filter type as NONE.
                mFilterType = REGEX.values()[a.getInt(R.styleable.EditTextFormatting_filterType, 0)];
            } catch (Exception e){
                mFilterType = REGEX.NONE;
            }
            actualInputType(mFilterType);

            SizeType sizeType = SizeType.NORMAL;
            try {
                // Same ordinal lookup; a bad index leaves the size at NORMAL.
                sizeType = SizeType.values()[a.getInt(R.styleable.EditTextFormatting_sizeType, 0)];
            }catch (Exception e) {}

            setHintTextColor(context.getResources().getColor(R.color.dark_grey));

            // init(context) has already set the NORMAL background, so only the other sizes need to
            // replace it.
            if (sizeType != SizeType.NORMAL)
                setBackgroundResource(sizeType.getBackgroundResSelectorId());

            // android:maxLength is read here because setFilters below replaces the whole filter
            // array, including any length filter the superclass built from that attribute; without
            // it the limit defaults to Integer.MAX_VALUE.
            int maxLength = a.getInt(R.styleable.EditTextFormatting_android_maxLength, Integer.MAX_VALUE);

            InputFilter[] filters = new InputFilter[2];
            filters[0] = new InputFilters(mFilterType);
            filters[1] = new InputFilter.LengthFilter(maxLength);

            setFilters(filters);
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }
    }

    public void setFilterType(REGEX inputType) {
        mFilterType = inputType;

        actualInputType(inputType);
        // The new array holds only the regex filter, so the length filter installed during XML
        // inflation is no longer applied after this call.
        setFilters(new InputFilter[]{new InputFilters(inputType)});
    }

    protected void actualInputType(REGEX inputType) {
        int newInputType = getInputType();
        // Bits are OR-ed into the current input type, so switching types keeps the bits of every
        // type applied before.
        newInputType |= inputType.getInputType();
        setInputType(newInputType);
    }

    public boolean isContentValid() {
        REGEX filterType = mFilterType != null ? mFilterType : REGEX.NONE;
        // matches() requires the entire text to fit the pattern, not just a part of it.
        boolean isValid = filterType.getValid().matcher(getText()).matches();
        if (!isValid) {
            startAnimShake();
        }
        return isValid;
    }

    public boolean isEmpty() {
        return getText().toString().isEmpty();
    }

    public void clear() {
        setText("");
    }

    public void startAnimShake() {
        startAnimation(ShakeAnimation.getInstance(getContext()));
        // The view's own haptic flag is checked first; FLAG_IGNORE_GLOBAL_SETTING then vibrates
        // even when haptics are turned off system-wide.
        if (isHapticFeedbackEnabled()) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void hideKeyboard() {
        CommonUtils.setSoftKeyboardVisibility(this, false);
    }

    public void showKeyboard() {
        CommonUtils.setSoftKeyboardVisibility(this, true);
    }

    private enum SizeType {
        NORMAL(R.drawable.selector_edittext), SHORT(R.drawable.selector_edittext_short);

        private int backgroundResSelectorId;

        SizeType(int backgroundResSelectorId) {
            this.backgroundResSelectorId = backgroundResSelectorId;
        }

        public int getBackgroundResSelectorId() {
            return backgroundResSelectorId;
        }
    }
}
