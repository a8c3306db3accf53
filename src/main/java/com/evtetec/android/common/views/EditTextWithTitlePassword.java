/*
 * A password variant of EditTextWithTitle that starts masked with a "hidden" icon at the right end
 * of the field. Tapping the icon area switches between masked password input and visible text,
 * swapping the icon each time, and mIsVisiblePassword records the current mode.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.android.R;

public class EditTextWithTitlePassword extends EditTextWithTitle implements View.OnTouchListener {
    private boolean mIsVisiblePassword;

    public EditTextWithTitlePassword(Context context) {
        super(context);
        // The one-argument path does not run the attribute init override, so the icon and password
        // type are set here.
        mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public EditTextWithTitlePassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithTitlePassword(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // init(context) runs from the superclass constructor on every path, so the touch listener
        // is always attached.
        mEditText.setOnTouchListener(this);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        super.init(context, attrs, defStyle);
        mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!isEnabled()) return false;
        // The hit area is the rightmost 1.6 icon widths measured from this container's width: a
        // width of 1000 and an icon 48 wide give a boundary of 1000 - 76 = 924.
        int clearIconEnd = getWidth() - (mEditText.getCompoundDrawables()[2] == null ? 0 : (int) (mEditText.getCompoundDrawables()[2].getIntrinsicWidth() * 1.6F));
        // Only ACTION_DOWN beyond the boundary toggles, so one tap switches the mode once.
        if (motionEvent.getX() > clearIconEnd && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (mIsVisiblePassword) {
                mIsVisiblePassword = false;
                mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                mIsVisiblePassword = true;
                mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_visible, 0);
                // Visible mode sets only the no-suggestions flag, dropping both the text class and
                // the password variation.
                mEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
        } else {
            // Other touches also reach the container; returning false lets the EditText handle the
            // event as well, such as for focus and the cursor.
            super.onTouchEvent(motionEvent);
        }
        return false;
    }
}
