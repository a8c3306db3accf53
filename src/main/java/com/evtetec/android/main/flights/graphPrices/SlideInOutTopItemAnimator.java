/*
 * Queues removals and additions as RecyclerView reports them and starts them together in
 * runPendingAnimations. Each holder then sits in a running list until its view animation ends.
 * Removed bars slide one list width and fade out, while added bars start a width away on the
 * opposite side and slide into place. When the last holder finishes, the animator reports that
 * everything is done.
 */
package com.evtetec.android.main.flights.graphPrices;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides the bars of the graph sideways when the shown block changes: removed bars leave towards
 * one side and added bars come in from the other, as set by setAnimationDirectionLeft before the
 * update. Moves and changes are not animated.
 */
public class SlideInOutTopItemAnimator extends SimpleItemAnimator {

    private final RecyclerView mRecyclerView;
    /**
     * Read both when additions are queued and when pending animations start, so it must be set
     * before the adapter change is dispatched.
     */
    private boolean mIsDirectionLeft;
    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunning = new ArrayList<>();

    public SlideInOutTopItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * True when the user goes to the earlier block: old bars leave to the right and new ones come
     * in from the left; false the other way round.
     */
    public void setAnimationDirectionLeft(boolean isDirectionLeft) {
        mIsDirectionLeft = isDirectionLeft;
    }

    private float getRemoveShift() {
        // With a 1080-pixel-wide list and direction left this returns 1080: removed bars end at
        // +1080 and added ones start at -1080. Direction right flips the signs. Before layout the
        // width is 0, so nothing visibly slides.
        return mIsDirectionLeft ? mRecyclerView.getWidth() : -mRecyclerView.getWidth();
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Clears translation and alpha left over from an interrupted animation on a recycled view
        // before the holder is queued.
        resetView(holder.itemView);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetView(holder.itemView);
        // Places the new bar a full width away on the side opposite the exit, so
        // runPendingAnimations only has to slide it to 0.
        holder.itemView.setTranslationX(-getRemoveShift());
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Returning false tells RecyclerView that nothing was queued for this move, so it needs no
        // runPendingAnimations call.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Both holders finish at once with no animation; the new holder is dispatched separately
        // only when it differs from the old one.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        float shift = getRemoveShift();
        for (final RecyclerView.ViewHolder holder : mPendingRemovals) {
            mRunning.add(holder);
            holder.itemView.animate().translationX(shift).alpha(0f).setDuration(getRemoveDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Drops the listener because a view reuses its ViewPropertyAnimator;
                            // left in place, it would fire again for the next animation on this
                            // view.
                            holder.itemView.animate().setListener(null);
                            resetView(holder.itemView);
                            mRunning.remove(holder);
                            dispatchRemoveFinished(holder);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
        for (final RecyclerView.ViewHolder holder : mPendingAdditions) {
            mRunning.add(holder);
            holder.itemView.animate().translationX(0f).setDuration(getAddDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.itemView.animate().setListener(null);
                            resetView(holder.itemView);
                            mRunning.remove(holder);
                            dispatchAddFinished(holder);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
        // Cleared after both loops; every queued holder now stays in mRunning until its listener
        // removes it.
        mPendingRemovals.clear();
        mPendingAdditions.clear();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        // A holder that is still pending is finished directly without animating, while a running
        // one is cancelled instead.
        if (mPendingRemovals.remove(item)) {
            resetView(item.itemView);
            dispatchRemoveFinished(item);
        } else if (mPendingAdditions.remove(item)) {
            resetView(item.itemView);
            dispatchAddFinished(item);
        } else if (mRunning.contains(item)) {
            // Cancelling runs the listener's onAnimationEnd, which finishes the item.
            item.itemView.animate().cancel();
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because endAnimation removes holders from the lists being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunning)) {
            endAnimation(holder);
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty() || !mRunning.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        // Reports the end of all animations only when the pending and running lists are all empty.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private static void resetView(View view) {
        view.setTranslationX(0f);
        view.setAlpha(1f);
    }
}
