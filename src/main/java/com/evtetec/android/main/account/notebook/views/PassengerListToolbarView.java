/*
 * Shows a toolbar that switches between a title and a search field with a circular reveal
 * animation. It reports add-button clicks, search-mode toggles and trimmed search text to one
 * OnToolBarClickListener. The add button is shown only when three flags agree: the session allows
 * it (read once in init), the toolbar is not in search mode, and showAddPassengerButton has been
 * called. The listener must be set before events happen, because each callback is skipped while it
 * is null.
 */
package com.evtetec.android.main.account.notebook.views;

import android.animation.Animator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ImageViewWithColorStates;

/**
 * Toolbar для страницы записной книжки
 */
@Deprecated
public class PassengerListToolbarView extends FrameLayout implements View.OnClickListener {

    /**
     * Callbacks the toolbar raises: an add-button click, each change of search mode with the new
     * state, and each edit of the search text.
     */
    public interface OnToolBarClickListener {

        void onAddButtonClick();

        void onSearchMode( boolean isSearchMode );

        void onTextSearchChanged( CharSequence text );
    }

    private TextView mTextViewTitle;
    private EditText mEditTextSearch;
    private ImageView mImageViewSearch;
    private ImageViewWithColorStates mImageViewAdd;
    private OnToolBarClickListener mListener;

    /**
     * Current search state; setSearchMode writes it and the search icon toggles it.
     */
    private boolean mIsSearchMode;
    /**
     * Set only by showAddPassengerButton and never cleared, so after that call the button can come
     * back when search mode ends.
     */
    private boolean mHasAddButtonVisible;
    /**
     * Taken from SessionManager.getIsPhysic() in init; when false the add button gets no click
     * listener and every visibility check keeps it GONE.
     */
    private boolean mIsAddButtonAddedToView;

    public PassengerListToolbarView( Context context ) {
        super( context );
        init( context );
    }

    public PassengerListToolbarView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init( context );
    }

    public PassengerListToolbarView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        init( context );
    }

    protected void init( Context context ) {

        inflate( context, R.layout.passenger_list_toolbar_view, this );

        setLayoutParams( new LayoutParams( LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize( R.dimen.action_bar_height ) ) );

        // Read once here, so a change in the session after the view is built does not affect this
        // toolbar.
        mIsAddButtonAddedToView = SessionManager.getIsPhysic();
        mTextViewTitle = (TextView) findViewById( R.id.passenger_list_toolbar_text_title );
        mEditTextSearch = (EditText) findViewById( R.id.passenger_list_toolbar_edit_search );
        mImageViewSearch = (ImageView) findViewById( R.id.passenger_list_toolbar_image_search );
        mImageViewAdd = (ImageViewWithColorStates) findViewById( R.id.passenger_list_toolbar_image_add );

        mImageViewSearch.setOnClickListener( this );

        if ( mIsAddButtonAddedToView ) mImageViewAdd.setOnClickListener( this );

        mEditTextSearch.addTextChangedListener( new TextWatcher() {

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {

                // The text is trimmed, so "  ab " is reported as "ab". This also fires when
                // setSearchMode(false) clears the field, which reports an empty string.
                if ( mListener != null ) mListener.onTextSearchChanged( s.toString().trim() );

            }

            @Override
            public void afterTextChanged( Editable s ) {

            }
        } );

    }

    @Override
    public void onClick( View v ) {

        switch ( v.getId() ) {
            case R.id.passenger_list_toolbar_image_add:
                if ( mListener != null ) mListener.onAddButtonClick();
                break;

            case R.id.passenger_list_toolbar_image_search:
                // Toggles first and then reports the new state, so the listener sees the mode
                // after the animation has started.
                setSearchMode( !mIsSearchMode );
                if ( mListener != null ) mListener.onSearchMode( isSearchMode() );
                break;

            default:
                break;
        }
    }

    /**
     * Stores the mode, then reveals or hides the search field over the title and updates the add
     * button, search icon, focus and soft keyboard. If the field is not attached to a window it
     * returns after storing the flag, and the visibility, icon, focus and keyboard stay as they
     * were.
     */
    public void setSearchMode( final boolean isSearchMode ) {

        mIsSearchMode = isSearchMode;

        int cx = mEditTextSearch.getRight();
        // The vertical centre is half the field's height.
        int cy = (mEditTextSearch.getBottom() - mEditTextSearch.getTop()) / 2;

        // The radius runs between zero and the field width. For a 300 px field, entering search
        // grows it from 0 to 300; leaving shrinks it from 300 to 0.
        float startRadius = !isSearchMode ? mEditTextSearch.getWidth() : 0;
        float endRadius = isSearchMode ? mEditTextSearch.getWidth() : 0;

        if ( !mEditTextSearch.isAttachedToWindow() ) return;

        Animator anim = ViewAnimationUtils.createCircularReveal( mEditTextSearch, cx, cy, startRadius, endRadius );

        anim.addListener( new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart( Animator animator ) {

                // Only the incoming view is made visible at the start. When search closes, the
                // title appears underneath while the field shrinks over it.
                if ( isSearchMode )
                    mEditTextSearch.setVisibility( VISIBLE );
                else
                    mTextViewTitle.setVisibility( VISIBLE );

            }

            @Override
            public void onAnimationEnd( Animator animator ) {

                // The final state hides whichever view is not in use.
                mTextViewTitle.setVisibility( isSearchMode ? INVISIBLE : VISIBLE );
                mEditTextSearch.setVisibility( isSearchMode ? VISIBLE : INVISIBLE );

            }

            @Override
            public void onAnimationCancel( Animator animator ) {

                // A cancelled reveal sets the same final state, so the views are never left
                // half-switched.
                mTextViewTitle.setVisibility( isSearchMode ? INVISIBLE : VISIBLE );
                mEditTextSearch.setVisibility( isSearchMode ? VISIBLE : INVISIBLE );
            }

            @Override
            public void onAnimationRepeat( Animator animator ) {

            }
        } );

        anim.start();

        // For example, when the session allows it and the button was shown, entering search gives
        // GONE and leaving gives VISIBLE.
        mImageViewAdd.setVisibility( mIsAddButtonAddedToView && !isSearchMode && mHasAddButtonVisible ? VISIBLE : GONE );
        mImageViewSearch.setImageResource( isSearchMode ? R.drawable.ic_clear_white_24dp : R.drawable.ic_search_24dp );

        if ( isSearchMode ) mEditTextSearch.requestFocus();
        else {
            // Clearing the text fires the TextWatcher, so the listener receives an empty query
            // when search closes.
            mEditTextSearch.setText( "" );
            mEditTextSearch.clearFocus();
        }

        CommonUtils.setSoftKeyboardVisibility( mEditTextSearch, isSearchMode );
    }

    public boolean isSearchMode() {
        return mIsSearchMode;
    }

    public void setOnToolBarClickListener( OnToolBarClickListener listener ) {
        mListener = listener;
    }

    /**
     * This does not check search mode, so calling it during search shows the add button beside the
     * open field.
     */
    public void showAddPassengerButton() {

        mHasAddButtonVisible = true;
        mImageViewAdd.setVisibility( mIsAddButtonAddedToView ? VISIBLE : GONE );

    }

    /**
     * True paints the search text red and false paints it white.
     */
    public void setEmptySearch( boolean b ) {
        mEditTextSearch.setTextColor( b ? getContext().getResources().getColor( R.color.red ) : getContext().getResources().getColor( R.color.white ) );
    }
}
