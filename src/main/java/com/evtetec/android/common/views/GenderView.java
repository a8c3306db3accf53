/*
 * Male/female picker made of a radio group and two images. Tapping an image checks the matching
 * radio button, and every check change flows through onCheckedChanged. That handler is the only
 * place that updates the stored Gender, marks the matching image as selected and notifies the
 * OnUpdateGenderListener, and it does so only when the gender actually changes. setGender drives
 * the same path by checking a radio button, so a selection made in code also reaches the listener.
 * The title text and style come from XML attributes.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.account.beans.Gender;

public class GenderView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private TextView mTextViewTitle;
    private ImageView mImageViewMale, mImageViewFemale;
    private RadioGroup mRadioGroup;

    /**
     * Current choice; null until a radio button is first checked.
     */
    private Gender mGender;

    public GenderView(Context context) {
        super(context);
        init(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.gender_view, this);
        mTextViewTitle = findViewById(R.id.gender_view_title);
        mImageViewMale = findViewById(R.id.gender_view_image_male);
        mImageViewFemale = findViewById(R.id.gender_view_image_female);
        mImageViewMale.setOnClickListener(this);
        mImageViewFemale.setOnClickListener(this);
        mRadioGroup = findViewById(R.id.gender_view_radio_group);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GenderView, defStyle, 0);
        try {
            // Without a styleTextTitle attribute, the title uses the Text_Medium_White_Size_12
            // style.
            int styleSpinnerTitle = a.getResourceId(R.styleable.GenderView_styleTextTitle, R.style.Text_Medium_White_Size_12);
            CharSequence title = a.getText(R.styleable.GenderView_textTitle);
            mTextViewTitle.setTextAppearance(context, styleSpinnerTitle);
            mTextViewTitle.setText(title);
        } finally {
            a.recycle();
        }
    }

    /**
     * A null gender leaves everything unchanged. A gender other than M or F only turns the title
     * grey.
     */
    public void setGender(Gender gender) {
        if (gender != null) {
            mTextViewTitle.setTextColor(getResources().getColor(R.color.grey));
            if (gender == Gender.M) {
                mRadioGroup.check(R.id.gender_view_radio_male);
            } else if (gender == Gender.F) {
                mRadioGroup.check(R.id.gender_view_radio_female);
            }
        }
    }

    public Gender getGender() {
        return mGender;
    }

    private OnUpdateGenderListener listener;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The title turns grey on any check change, including one that repeats the current gender.
        mTextViewTitle.setTextColor(getResources().getColor(R.color.grey));
        // The mGender comparison keeps the listener from firing twice for the same gender. For
        // example, setGender(M) while M is already stored changes only the title color.
        if (checkedId == R.id.gender_view_radio_male && mGender != Gender.M) {
            mImageViewMale.setSelected(true);
            mImageViewFemale.setSelected(false);
            mGender = Gender.M;
            if(listener!=null){
                listener.onUpdateGender(mGender);
            }
        } else if (checkedId == R.id.gender_view_radio_female && mGender != Gender.F) {
            mImageViewFemale.setSelected(true);
            mImageViewMale.setSelected(false);
            mGender = Gender.F;
            if(listener!=null){
                listener.onUpdateGender(mGender);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Image taps are routed through the radio group, so selection state and listener calls
        // stay in onCheckedChanged.
        switch (v.getId()) {
            case R.id.gender_view_image_male:
                mRadioGroup.check(R.id.gender_view_radio_male);
                break;
            case R.id.gender_view_image_female:
                mRadioGroup.check(R.id.gender_view_radio_female);
                break;
        }
    }

    public void setOnUpdateGenderListener(OnUpdateGenderListener listener) {
        this.listener = listener;
    }

    public interface OnUpdateGenderListener{
        void onUpdateGender(Gender gender);
    }


}
