/*
 * Inflates the progress_button layout into itself and switches which of its children are visible.
 * After construction the loader and the completion icon are hidden, and startProgress swaps the
 * label for the loader. All three constructors end in the same init, so the starting state is the
 * same however the view is created.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtetec.android.databinding.ProgressButtonBinding;

/**
 * Button that swaps its label for a loader while a load runs (layout progress_button).
 */
public class ProgressButton extends FrameLayout {

    private ProgressButtonBinding binding;
    private OnCompleteLoadListener mOnCompleteLoadListener;

    public ProgressButton(Context context) {
        super(context);
        init(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this and true makes the layout's root a child of this FrameLayout.
        binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), this, true);
        binding.progressLoader.setVisibility(View.GONE);
        binding.ivCompleteLoading.setVisibility(View.GONE);
    }

    public void setOnCompleteLoadListener(OnCompleteLoadListener listener) {
        mOnCompleteLoadListener = listener;
    }

    /**
     * Hides the label and shows the loader.
     */
    public void startProgress() {
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the button keeps
        // its size while the loader shows.
        binding.nameText.setVisibility(View.INVISIBLE);
        binding.ivCompleteLoading.setVisibility(View.GONE);
        binding.progressLoader.setVisibility(View.VISIBLE);
    }

    public interface OnCompleteLoadListener {
        void onCompleteLoad();
    }
}
