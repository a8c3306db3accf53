/*
 * A vertical compound view that inflates a layout holding a DoubleSeekBar and two text views. Each
 * value change from the seek bar updates the value text through the subclass's getTextFromValues
 * and is then passed to an outer listener. setBorders here wraps the builder's setBorders, hides
 * the bar when the allowed band is empty and fills the label with the defaults.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;

public abstract class DoubleSeekBarWithLabels extends LinearLayout{


    private DoubleSeekBar seekBar;
    private TextView textLabel;
    private TextView textValue;

    private OnChangeValuesListener mListener;

    public DoubleSeekBarWithLabels(Context context) {
        super(context);
        init(context);
    }

    public DoubleSeekBarWithLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleSeekBarWithLabels(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from every constructor. An override must call this first, because seekBar is looked
     * up here.
     */
    protected void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.double_seek_bar_with_labels_view, this);

        seekBar = (DoubleSeekBar) findViewById(R.id.double_seek_bar_with_labels_view_seek_bar);
        textLabel = (TextView) findViewById(R.id.double_seek_bar_with_labels_view_label_type);
        textValue = (TextView) findViewById(R.id.double_seek_bar_with_labels_view_text_value);


        // The label is refreshed before the outer listener runs, on each drag step and on each
        // release.
        seekBar.setOnSeekBarChangeListener(new DoubleSeekBar.OnSeekBarChange() {
            @Override
            public void onChangeValues(int leftValue, int rigthValue) {
                setValuesToLabels(leftValue, rigthValue);
                if (mListener != null) {
                    mListener.onChangeValues(leftValue, rigthValue);
                }
            }
        });
    }

    public final DoubleSeekBar getSeekBar() {
        return seekBar;
    }

    public void invalidateSeekBar(){
        seekBar.invalidate();
    }

    public void setBorders(long startValue, long endValue, long minDefaultValue, long maxDefaultValue){
        // This overload lets the thumbs reach both track ends. Subclasses can override it, as the
        // day slider does.
        setBorders(startValue, endValue, minDefaultValue, maxDefaultValue, startValue, endValue);
    }

    /**
     * setBorders only clears the build flag; this redraw makes the next onDraw rebuild with the
     * new values.
     */
    public void setBordersAndInvalidate(long startValue, long endValue, long minDefaultValue, long maxDefaultValue){
        setBorders(startValue, endValue, minDefaultValue, maxDefaultValue);
        seekBar.invalidate();
    }

    public void setBorders(long startValue, long endValue, long minDefaultValue, long maxDefaultValue, long minAllowedValue, long maxAllowedValue){
        // When minAllowedValue is not below maxAllowedValue, for example 100 and 100, the bar is
        // set to GONE and its builder keeps its old borders. The label still shows the default
        // values.
        if(minAllowedValue < maxAllowedValue) {
            seekBar.setVisibility(VISIBLE);
            seekBar.getBuilder().setBorders(startValue, endValue, minDefaultValue, maxDefaultValue, minAllowedValue, maxAllowedValue);
        } else {
            seekBar.setVisibility(GONE);
        }
        setValuesToLabels(minDefaultValue, maxDefaultValue);
    }

    public void setLabelColor(int color){
        textLabel.setTextColor(color);
    }

    public void setLabelText(int labelTextStringResId){
        textLabel.setText(labelTextStringResId);
    }

    public void setLabelText(String text){
        textLabel.setText(text);
    }

    /**
     * These colors reach the paints only when the builder next builds, after a later setBorders
     * and redraw.
     */
    public void setSeekBarColor(int color){
        seekBar.getBuilder().setThumbColor(color);
        seekBar.getBuilder().setInnerLineColor(color);
    }

    protected void setValuesToLabels(long leftLabelValue, long rightLabelValue){
        CharSequence text = getTextFromValues(leftLabelValue, rightLabelValue);
        textValue.setText(text);
    }

    protected abstract CharSequence getTextFromValues(long leftLabelValue, long rightLabelValue);

    public void setOnChangeValuesListener(OnChangeValuesListener listener){
        mListener = listener;
    }

    public interface OnChangeValuesListener {
        void onChangeValues(int leftValue, int rightValue);
    }
}
