/*
 * Slides a bar in and out vertically: init leaves it invisible, show() makes it visible and
 * animates its translation to 0 over 100 ms, and hide() animates it down by its own height without
 * changing visibility. A tap on the inflated repeat button first starts hide() and then passes the
 * tap on to the listener, if one is set.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.evtetec.android.R;

/**
 * Widget for displaying retry action in the end of screen
 */
@Deprecated
public class RetryBarView extends LinearLayout implements View.OnClickListener {

    private OnClickListener mListener;

    public RetryBarView(Context context) {
        super(context);
        init(context);
    }

    public RetryBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RetryBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        // Before layout getHeight() is 0, so this zero-duration animation targets translation 0;
        // the bar starts out hidden through INVISIBLE instead.
        animate().setDuration(0).translationY(getHeight()).withLayer().start();
        inflate(context, R.layout.retry_bar_view, this);
        setVisibility(View.INVISIBLE);
        findViewById(R.id.retry_bar_view_button_repeat).setOnClickListener(this);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        animate().setDuration(100).translationY(0).setInterpolator(new AccelerateInterpolator()).withLayer().start();
    }

    public void hide() {
        animate().setDuration(100).translationY(getHeight()).setInterpolator(new AccelerateInterpolator()).withLayer().start();
    }

    @Override
    public void onClick(View view) {
        // The listener receives the repeat button view, not this bar.
        hide();
        if (mListener != null) {
            mListener.onClick(view);
        }
    }
}
