/*
 * A compound view with a title TextView above an EditTextFormatting, configured from XML
 * attributes for the filter type, the text appearances of title and field, the title text, the
 * hint, caps and a floating title. A TextWatcher forwards every change to an optional listener,
 * shows or hides a floating title, and restyles the title depending on whether the field is empty.
 * The field's text is saved and restored through this view's own SavedState rather than by the
 * inner EditText.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.InputFilters.REGEX;

public class EditTextWithTitle extends LinearLayout {
    protected TextView mTextViewTitle;
    /**
     * Shared with subclasses, which configure it after init has run.
     */
    protected EditTextFormatting mEditText;

    private OnTextChangedListener mTextChangedListener;
    /**
     * In floating mode the title is hidden while the field is empty and shown once it has text.
     */
    private boolean mIsFloatingTitle;

    public EditTextWithTitle(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EditTextWithTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.edit_text_with_title, this);
        mTextViewTitle = (TextView) findViewById(R.id.edit_text_with_title_title);
        mEditText = (EditTextFormatting) findViewById(R.id.edit_text_with_title_edit_text);
        // The child no longer saves its own state under its id; onSaveInstanceState below stores
        // the text for it instead.
        mEditText.setSaveFromParentEnabled(false);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Receives the full current text after each change, not only the changed range.
                if (mTextChangedListener != null) mTextChangedListener.onChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (mIsFloatingTitle) {
                    if (s.length() == 0) {
                        // INVISIBLE keeps the title's space, so the field does not shift when the
                        // title appears.
                        mTextViewTitle.setVisibility(INVISIBLE);
                    } else if (mTextViewTitle.getVisibility() == INVISIBLE) {
                        mTextViewTitle.setVisibility(VISIBLE);
                    }
                }
                // Runs for every change, floating or not, so the title style always follows
                // whether the field is empty.
                setActiveTitle();
            }
        });
    }

    public void requestETFocus(){
        mEditText.requestFocus();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.mText = mEditText.getText().toString();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState in this class.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Setting the text fires the TextWatcher, so the listener, title visibility and title
        // style are updated as well.
        mEditText.setText(ss.mText);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithTitle, defStyle, 0);
        try {
            REGEX filterType = REGEX.NONE;
            try {
                // Same ordinal lookup as in EditTextFormatting; a bad index leaves NONE.
                filterType = REGEX.values()[a.getInt(R.styleable.EditTextWithTitle_filterType, 0)];
            } catch (Exception e) {
            }

            // The first resource styles the title and the second styles the field; each has a
            // default style when the attribute is absent.
            int titleTextAppearanceActivated = a.getResourceId(R.styleable.EditTextWithTitle_styleTextTitle, R.style.Text_Medium_White_Size_12);
            int titleTextAppearanceEmpty = a.getResourceId(R.styleable.EditTextWithTitle_styleTextEdit, R.style.Text_Regular_White_Size_16);
            CharSequence text = a.getText(R.styleable.EditTextWithTitle_textTitle);
            CharSequence hint = a.getText(R.styleable.EditTextWithTitle_android_hint);
            boolean textAllCaps = a.getBoolean(R.styleable.EditTextWithTitle_android_textAllCaps, false);
            boolean isFloatingTitle = a.getBoolean(R.styleable.EditTextWithTitle_isFloatingTitle, false);

            mTextViewTitle.setTextAppearance(context, titleTextAppearanceActivated);
            mTextViewTitle.setText(text);
            setFloatingTitle(isFloatingTitle);

            // setHint is given the caps flag too, because it upper-cases the hint text itself.
            mEditText.setAllCaps(textAllCaps);
            mEditText.setTextAppearance(context, titleTextAppearanceEmpty);
            setHint(hint, textAllCaps);

            // Replaces the inner field's filters with only the regex filter, so the length filter
            // EditTextFormatting set from its own attributes is no longer applied, and the type's
            // input bits are OR-ed in.
            mEditText.setFilterType(filterType);
        } finally {
            a.recycle();
        }
    }

    public void setFilterType(REGEX inputType) {
        mEditText.setFilterType(inputType);
    }

    public final void setImeOptions(int imeActionType) {
        mEditText.setImeOptions(imeActionType);
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setTitle(int id) {
        mTextViewTitle.setText(id);
    }

    public void setFloatingTitle(boolean value) {
        mIsFloatingTitle = value;
        // Entering floating mode hides the title until the TextWatcher sees text.
        mTextViewTitle.setVisibility(value ? INVISIBLE : VISIBLE);
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setSelectionToLastSymbol() {
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setSelection(int position) {

    }

    public final void setInputFilters(final InputFilter[] inputFilters) {
        mEditText.setFilters(inputFilters);
    }

    public void setSelectionToEnd() {
        mEditText.setSelection(mEditText.getText().length());
    }

    public final void setHint(CharSequence hint, boolean isAllCaps) {
        // A null hint leaves the existing hint unchanged.
        if (hint == null) return;
        // toUpperCase() without arguments uses the default locale.
        if (isAllCaps)
            mEditText.setHint(hint.toString().toUpperCase());
        else
            mEditText.setHint(hint);
    }

    public final void setHint(int hintResInt, boolean isAllCaps) {
        setHint(getContext().getString(hintResInt), isAllCaps);
    }

    public final void setInputTypePassword() {
        // Replaces the whole input type, unlike setFilterType, which OR-s bits into it.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void startAnimShake() {
        mEditText.startAnimShake();
    }

    public boolean isContentValid() {
        return mEditText.isContentValid();
    }

    public boolean isEmpty() {
        return mEditText.isEmpty();
    }

    /**
     * The first text change overrides the title appearance taken from the styleTextTitle attribute
     * with one of these two fixed styles.
     */
    public void setActiveTitle(){
        if (isEmpty()) {
            mTextViewTitle.setTextAppearance(getContext(), R.style.Text_Medium_White_Size_12);
        } else {
            mTextViewTitle.setTextAppearance(getContext(), R.style.Text_Medium_Grey_Size_12);
        }
    }

    public void hideKeyboard() {
        mEditText.hideKeyboard();
    }

    public void showKeyboard() {
        mEditText.showKeyboard();
    }

    public void setOnTextChangedListener(OnTextChangedListener textChangedListener) {
        this.mTextChangedListener = textChangedListener;
    }

    public interface OnTextChangedListener {
        void onChanged(CharSequence s);
    }

    private static class SavedState extends BaseSavedState {
        /**
         * Only the text is kept; selection and filter type are not part of the saved state.
         */
        private String mText;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            mText = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(mText);
        }

        /**
         * The framework uses this CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
