/*
 * A horizontal divider built as this view wrapping a FrameLayout (mParent) that holds a single
 * line view (mDivider). setDividerType copies one OrderDividerType into side padding, wrapper
 * background, line height and line background. The XML constructors apply DASHES_FULL only when
 * the first styleable attribute equals 0. The Context-only constructor applies no type, so its
 * caller must call setDividerType before the divider has any size or colour.
 */
package com.evtetec.android.main.account.orders.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evtetec.android.R;

public class OrderDividerView extends FrameLayout {

    private View mDivider;
    private FrameLayout mParent;

    public OrderDividerView(Context context) {
        super(context);
        init(context);
    }

    public OrderDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OrderDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Builds the this > mParent > mDivider hierarchy that setDividerType later changes, so it must
     * run first.
     */
    protected void init(Context context) {
        setClickable(true);
        mDivider = new View(context);
        mParent = new FrameLayout(context);
        mParent.addView(mDivider);
        addView(mParent);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        init(context);
        // The attribute is read by index 0, and a missing value defaults to -1, so nothing is
        // applied; recycle sits in finally so it runs even if setDividerType throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderDividerView, defStyleAttr, 0);

        try {
            if(a.getInt(0, -1) == 0){
                setDividerType(OrderDividerType.DASHES_FULL);
            }
        }finally {
            a.recycle();
        }
    }

    public void setDividerType(OrderDividerType type) {
        // A resource id of 0 means no padding, because 0 is not a valid id and cannot be looked
        // up. For example, LINE_FULL gets 0 px on both sides, while LINE_PADDING_X2 gets indent_x2
        // converted to pixels. Top and bottom padding are always 0.
        setPadding(type.getPaddingLeft() != 0 ? getResources().getDimensionPixelSize(type.getPaddingLeft()) : 0,
                0, type.getPaddingRight() != 0 ? getResources().getDimensionPixelSize(type.getPaddingRight()) : 0, 0);
        mParent.setBackgroundResource(type.getParentBackground());
        // The type's "width" value is used as the line's height; the line always spans the full
        // width.
        mDivider.setLayoutParams(new  LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(type.getWidth())));
        mDivider.setBackgroundResource(type.getBackground());
    }

    /**
     * LINE types draw a light grey line on a transparent wrapper, and DASHES types draw a dashes
     * drawable on a card_bg wrapper. EMPTY_SPACE is transparent on both, at divider_heavy height,
     * so it only adds space. background may be a colour or a drawable resource, since
     * setBackgroundResource accepts either.
     */
    public enum  OrderDividerType{
        LINE_FULL(0, 0, R.dimen.divider_height, R.color.light_grey, android.R.color.transparent),
        LINE_PADDING_X2(R.dimen.indent_x2, R.dimen.indent_x2, R.dimen.divider_height, R.color.light_grey, android.R.color.transparent),
        LINE_INNER_ROUND(R.dimen.order_divider_small_width, R.dimen.order_divider_small_width, R.dimen.divider_height, R.color.light_grey, android.R.color.transparent),
        DASHES_FULL(0, 0, R.dimen.divider_height, R.drawable.separator_dashes_line, R.color.card_bg),
        DASHES_PADDING_X2(R.dimen.indent_x2, R.dimen.indent_x2, R.dimen.divider_height, R.drawable.separator_dashes_line, R.color.card_bg),
        DASHES_INNER_ROUND(R.dimen.order_divider_small_width, R.dimen.order_divider_small_width, R.dimen.divider_height, R.drawable.separator_dashes_line, R.color.card_bg),
        DASHES_INNER_ROUND_NOT_PADDING(R.dimen.ticket_bg_border_size, R.dimen.ticket_bg_border_size, R.dimen.divider_height, R.drawable.separator_dashes_line, R.color.card_bg),
        EMPTY_SPACE(0, 0, R.dimen.divider_heavy, android.R.color.transparent, android.R.color.transparent);

        private final int paddingLeft;
        private final int background;
        private final int width;
        private final int parentBackground;
        private final int paddingRight;

        /**
         * Arguments run paddingLeft, paddingRight, width, background, parentBackground, which is
         * not the order the fields are declared in.
         */
        OrderDividerType(int paddingLeft, int paddingRight, int width, int background, int parentBackground) {
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
            this.width = width;
            this.background = background;
            this.parentBackground = parentBackground;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getBackground() {
            return background;
        }

        public int getWidth() {
            return width;
        }

        public int getParentBackground() {
            return parentBackground;
        }
    }
}
