/*
 * An expandable section: tapping the header shows or hides the container below it and sets the
 * arrow's selected state to match whether it is open. setCancellationInformation sets the header
 * text and replaces the container's contents with a single text view holding the given string.
 * Every constructor runs init before returning, so the three looked-up child views are set before
 * either public method can be called.
 */
package com.evtetec.android.main.account.orders.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;

@Deprecated
public class AdditionalInformationView extends LinearLayout implements View.OnClickListener {
    private TextView mDescription;
    private LinearLayout mContainer;
    private ImageView mArrow;

    public AdditionalInformationView(Context context) {
        super(context);
        init(context);
    }

    public AdditionalInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdditionalInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, then finds children within it, so the lookups only work
     * after the inflate call.
     */
    protected void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.additional_information_view_old, this);
        findViewById(R.id.additional_information_view_linear_header).setOnClickListener(this);
        mDescription = (TextView) findViewById(R.id.additional_information_view_text_description);
        mContainer = (LinearLayout) findViewById(R.id.additional_information_view_container);
        mArrow = (ImageView) findViewById(R.id.additional_information_view_image_view_arrow);
    }

    public void setCancellationInformation(String cancellation) {
        mDescription.setText(R.string.label_hotel_offer_cancellation_rules);
        // Clearing first means calling this again replaces the text view instead of adding a
        // second one.
        mContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.indent_x2);
        // Margins go on the left, right and bottom only, so the text sits right under the header.
        layoutParams.setMargins(margin, 0, margin, margin);

        TextView mTextCancellation = new TextView(getContext());
        mTextCancellation.setLayoutParams(layoutParams);
        mTextCancellation.setTextAppearance(getContext(), R.style.Text_Regular_DarkGrey_Size_14);
        mTextCancellation.setText(cancellation);

        mContainer.addView(mTextCancellation);
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed; any other visibility, including INVISIBLE, takes the else
        // branch and becomes GONE.
        if (mContainer.getVisibility() == View.GONE) {
            mContainer.setVisibility(View.VISIBLE);
            mArrow.setSelected(true);
        } else {
            mContainer.setVisibility(View.GONE);
            mArrow.setSelected(false);
        }
    }
}
