/*
 * A placeholder panel that stands in for other views: setMode picks the text, top image and button
 * visibility for one of five modes, then shows or hides the panel. Texts and images for the empty
 * and error modes come from XML attributes at construction. The connection-error mode uses fixed
 * resources instead. Views passed to setViews or updateRelatedViews get the opposite visibility on
 * every setMode call, so they and the panel are not shown together. The panel starts hidden in
 * mode NONE.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;

public class EmptyView extends LinearLayout {

    /**
     * Last mode passed to setMode. setViews re-applies it, so newly attached views get the
     * matching visibility.
     */
    private MODE mCurrentMode = MODE.NONE;
    private TextView mTextView;
    private Button mButton;

    private CharSequence mTextEmpty;
    private Drawable mImageEmpty;
    private CharSequence mTextError;
    private Drawable mImageError;

    /**
     * Views shown only while this panel is GONE. It is null until setViews or updateRelatedViews
     * is called.
     */
    private View[] mViewList;

    public enum MODE {
        NONE,
        EMPTY,
        EMPTY_WITH_BUTTON,
        ERROR,
        CONNECTION_ERROR
    }

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the view without attributes. The panel starts GONE and the empty and error texts and
     * images stay null, so EMPTY shows no text or image and ERROR falls back to the unknown-error
     * string.
     */
    protected void init(Context context) {
        setOrientation(VERTICAL);
        setVisibility(GONE);
        inflate(context, R.layout.empty_view, this);
        setGravity(Gravity.CENTER);
        mTextView = findViewById(R.id.empty_view_icon_text);
        mButton = findViewById(R.id.empty_view_button);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0);
        try {
            mTextEmpty = a.getText(R.styleable.EmptyView_textEmpty);
            mImageEmpty = a.getDrawable(R.styleable.EmptyView_imageEmpty);

            mTextError = a.getText(R.styleable.EmptyView_textError);
            mImageError = a.getDrawable(R.styleable.EmptyView_imageError);

            CharSequence buttonText = a.getText(R.styleable.EmptyView_buttonText);
            setVisibleButton(a.getBoolean(R.styleable.EmptyView_showButton, false));
            // A missing or empty buttonText attribute falls back to the retry string.
            setButtonText(buttonText == null || buttonText.toString().isEmpty() ? getResources().getString(R.string.button_retry) : buttonText);
        } finally {
            a.recycle();
        }
    }

    public void setMode(MODE value) {
        mCurrentMode = value;
        switch (mCurrentMode) {
            case NONE:
                mTextView.setText("");
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                setVisibleButton(false);
                setVisibility(GONE);
                break;
            case EMPTY:
                mTextView.setText(mTextEmpty);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mImageEmpty, null, null);
                setVisibleButton(false);
                setVisibility(VISIBLE);
                break;
            case EMPTY_WITH_BUTTON:
                mTextView.setText(mTextEmpty);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mImageEmpty, null, null);
                setVisibleButton(true);
                setVisibility(VISIBLE);
                break;
            case ERROR:
                // An error text that is null or empty is replaced by the generic unknown-error
                // message. The error image is used as is, even when null.
                if (mTextError == null || mTextError.toString().isEmpty())
                    mTextView.setText(R.string.message_error_unknown);
                else
                    mTextView.setText(mTextError);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, mImageError, null, null);
                setVisibleButton(true);
                setVisibility(VISIBLE);
                break;
            case CONNECTION_ERROR:
                mTextView.setText(R.string.message_error_internet);
                // This mode ignores the configured error text and image and uses fixed resource
                // ids, hence the int overload of setCompoundDrawablesWithIntrinsicBounds.
                mTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_empty_nointernet, 0, 0);
                setVisibleButton(true);
                setVisibility(VISIBLE);
                break;
            default:
                mTextView.setText("");
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                setVisibleButton(false);
                setVisibility(GONE);
                break;
        }
        // Related views take the opposite visibility. After setMode(ERROR) the panel is VISIBLE,
        // so each related view becomes GONE; after NONE they become VISIBLE.
        if (mViewList != null) {
            for (View view : mViewList) {
                view.setVisibility(getVisibility() == GONE ? VISIBLE : GONE);
            }
        }
    }

    public void setButtonText(CharSequence text) {
        mButton.setText(text);
    }

    public void setVisibleButton(boolean isVisible) {
        mButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A null listener is ignored, so a listener set earlier stays attached.
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        if (listener != null)
            mButton.setOnClickListener(listener);
    }

    public void setViews(View... viewList) {
        mViewList = viewList;
        setMode(mCurrentMode);
    }

    /**
     * Only stores the views; unlike setViews, their visibility is not updated until the next
     * setMode call.
     */
    public void updateRelatedViews(View... viewList) {
        mViewList = viewList;
    }

    public MODE getMode() {
        return mCurrentMode;
    }

}
