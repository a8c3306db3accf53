/*
 * Custom toolbar content that switches between a title and a search field. The search icon turns
 * search mode on, while the cancel icon only informs the listener, which decides whether to call
 * setSearchMode(false). Every change of mode passes through updateView, which swaps the title and
 * search field with a circular reveal when attached, swaps the icons, and attaches the text
 * watcher only while searching, so trimmed queries reach the listener only in search mode.
 * setEmptySearch lets the host color the query when a filter matches nothing.
 */
package com.evtetec.android.main.account.notebook.refactor;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class NotebookToolbarView extends FrameLayout {

    private TextView mTextViewTitle;
    private EditText mEditTextSearch;
    private ImageView mImageViewSearch;
    private ImageView mImageViewCancel;

    /**
     * Read by updateView and the animator callbacks to decide what is visible.
     */
    private boolean mIsSearchMode;

    private OnToolBarClickListener mListener;
    private TextWatcher mEditTextWatcher;

    public NotebookToolbarView(Context context) {
        super(context);

        init(context);
    }

    public NotebookToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public NotebookToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    protected void init(Context context) {
        // Inflates the layout into this FrameLayout and fixes its height to the action bar height.
        inflate(context, R.layout.notebook_toolbar_view, this);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.action_bar_height)));

        mTextViewTitle = findViewById(R.id.notebook_toolbar_view_text_title);
        mEditTextSearch = findViewById(R.id.notebook_toolbar_view_edit_search);
        mImageViewSearch = findViewById(R.id.notebook_toolbar_view_icon_search);
        mImageViewCancel = findViewById(R.id.notebook_toolbar_view_icon_cancel);

        mImageViewSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchMode(true);
            }
        });

        mImageViewCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not leave search mode by itself; the listener must do so.
                if (mListener != null) {
                    mListener.onCancelButtonClick();
                }
            }
        });

        // Created once here but attached only in updateView while in search mode.
        mEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (mListener != null) {
                    mListener.onTextSearchChanged(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {}
        };
    }

    private void updateView() {
        // A circular reveal needs an attached view, so a detached view has its visibility set
        // directly.
        if (mEditTextSearch.isAttachedToWindow()) {

            int cx = mEditTextSearch.getRight();
            // The reveal is centered on the field's right edge at half its height; for a 600 px
            // wide field, entering search grows the radius from 0 to 600 and leaving shrinks it
            // from 600 to 0.
            int cy = (mEditTextSearch.getBottom() - mEditTextSearch.getTop()) / 2;
            float startRadius = mIsSearchMode ? 0 : mEditTextSearch.getWidth();
            float endRadius = mIsSearchMode ? mEditTextSearch.getWidth() : 0;

            Animator animator = ViewAnimationUtils.createCircularReveal(mEditTextSearch, cx, cy, startRadius, endRadius);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // At the start the view being revealed is made visible so the animation can
                    // draw it.
                    if (mIsSearchMode) {
                        mEditTextSearch.setVisibility(View.VISIBLE);
                    } else {
                        mTextViewTitle.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel both leave the same final visibility as the non-animated
                    // path.
                    mTextViewTitle.setVisibility(mIsSearchMode ? View.INVISIBLE : View.VISIBLE);
                    mEditTextSearch.setVisibility(mIsSearchMode ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mTextViewTitle.setVisibility(mIsSearchMode ? View.INVISIBLE : View.VISIBLE);
                    mEditTextSearch.setVisibility(mIsSearchMode ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            animator.start();
        } else {
            mTextViewTitle.setVisibility(mIsSearchMode ? View.INVISIBLE : View.VISIBLE);
            mEditTextSearch.setVisibility(mIsSearchMode ? View.VISIBLE : View.INVISIBLE);
        }

        mImageViewSearch.setVisibility(mIsSearchMode ? View.GONE : View.VISIBLE);
        mImageViewCancel.setVisibility(mIsSearchMode ? View.VISIBLE : View.GONE);

        if (mIsSearchMode) {
            // set focus to mEditTextSearch and start text listening
            mEditTextSearch.requestFocus();
            // Starting focus and the watcher together sends each later edit to the listener.
            mEditTextSearch.addTextChangedListener(mEditTextWatcher);
        } else {
            // disable text listening and reset the query
            mEditTextSearch.removeTextChangedListener(mEditTextWatcher);
            mEditTextSearch.setText("");
            mEditTextSearch.clearFocus();
        }

        // The soft keyboard is shown in search mode and hidden otherwise.
        CommonUtils.setSoftKeyboardVisibility(mEditTextSearch, mIsSearchMode);
    }

    public final boolean isSearchMode() {
        return mIsSearchMode;
    }

    /**
     * Sets the mode before updateView, since updateView and its animator callbacks read
     * mIsSearchMode.
     */
    public final void setSearchMode(final boolean isSearchMode) {
        mIsSearchMode = isSearchMode;
        updateView();
    }

    public final void setOnToolBarClickListener(final OnToolBarClickListener listener) {
        mListener = listener;
    }

    public final void setEmptySearch(boolean empty) {
        mEditTextSearch.setTextColor(empty ?
                getContext().getResources().getColor(R.color.red) :
                getContext().getResources().getColor(R.color.white));
    }

    public interface OnToolBarClickListener {

        void onCancelButtonClick();

        /**
         * Receives the query with surrounding whitespace trimmed.
         */
        void onTextSearchChanged(final CharSequence s);
    }
}
