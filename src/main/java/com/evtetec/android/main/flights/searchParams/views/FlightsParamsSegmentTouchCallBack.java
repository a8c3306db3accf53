/*
 * Handles swipe-to-delete for flight segment rows in a RecyclerView. ItemTouchHelper calls
 * getMovementFlags to learn which rows may be swiped. It then calls onChildDraw on every frame
 * while the row moves, and there a red strip, a delete icon and a right-edge strip are painted
 * behind the row while the row is shifted and faded. When a swipe finishes, onSwiped passes the
 * adapter position to the single registered OnItemRemoveListener. The paints, sizes and icon
 * bitmap are built once in the constructor and reused on every frame.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class FlightsParamsSegmentTouchCallBack extends ItemTouchHelper.Callback {
    private final Paint backgroundPaint;
    private final float iconPaddingFromSides;
    /**
     * The delete icon is turned into a bitmap once, so each frame can draw it with drawBitmap.
     */
    private final Bitmap icon;
    /**
     * Swipe distance in pixels after which the row starts to fade: the indent_x2 dimension plus
     * the icon width.
     */
    private final float dXForAlpha;
    /**
     * Width of the strip painted at the canvas's right edge in the action bar colour on every
     * leftward swipe frame.
     */
    private final float contentVisibleRightPaddingSize;
    private final Paint contentVisibleRightPaddingPaint = new Paint();
    private OnItemRemoveListener mListener;
    private Context mContext;

    public FlightsParamsSegmentTouchCallBack(Context context) {
        mContext = context;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(mContext.getResources().getColor(R.color.red));
        iconPaddingFromSides = CommonUtils.getDimensions(mContext, R.dimen.indent_x1);
        icon = drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_delete_white_24dp));
        dXForAlpha = CommonUtils.getDimensions(mContext, R.dimen.indent_x2) + icon.getWidth();
        contentVisibleRightPaddingSize = CommonUtils.getDimensions(mContext, R.dimen.indent_x2);
        contentVisibleRightPaddingPaint.setColor(mContext.getResources().getColor(R.color.actionbar));
    }

    /**
     * Reuses the drawable's own bitmap when it is a BitmapDrawable; otherwise it renders the
     * drawable into a new ARGB_8888 bitmap of its intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * getMovementFlags offers no drag directions, so rows can never be reordered and this never
     * applies a move.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Only rows whose view type is the segment layout id can be swiped, and only to the left; any
     * other row gets 0 and cannot move at all.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == R.layout.flights_search_params_fr_list_item_segment) {
            return makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT);
        }
        return 0;
    }

    /**
     * The direction is not checked because LEFT is the only one allowed. With no listener set, the
     * swipe completes but nothing is removed.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (mListener != null) {
            mListener.onItemRemove(viewHolder.getAdapterPosition());
        }
    }

    /**
     * For swipes, the default drawing is replaced entirely, so super is called only for other
     * action states.
     */
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // The background is drawn only for leftward moves (negative dX), and newLeft is where
            // the row's right edge currently sits.
            if (dX < 0) {
                float right = itemView.getRight();
                float newLeft = right + dX;
                canvas.drawRect(newLeft, itemView.getTop(), right, itemView.getBottom(), backgroundPaint);
                float iconPos = right - iconPaddingFromSides - icon.getWidth();
                float iconPos2 = newLeft + iconPaddingFromSides;
                // The icon x is the larger of a position pinned an indent from the right edge and
                // a position an indent inside the revealed area. With right=1000, indent 16 and
                // icon width 48, dX=-30 gives max(986, 936)=986, so the icon slides in until dX
                // reaches -80 and then stays at 936. It is centred vertically in the row.
                canvas.drawBitmap(icon, Math.max(iconPos2, iconPos), itemView.getTop() + ((float) (itemView.getBottom() - itemView.getTop() - icon.getHeight())) / 2, null);
                canvas.drawRect(canvas.getWidth() - contentVisibleRightPaddingSize, itemView.getTop(), canvas.getWidth(), itemView.getBottom(), contentVisibleRightPaddingPaint);

            }
            float alpha = 1.0f;
            // Alpha falls linearly from 1 at dXForAlpha to 0 at the full row width; with width
            // 1000 and dXForAlpha 80, dX=-540 gives 1 - 460/920 = 0.5.
            if (Math.abs(dX) > dXForAlpha) {
                alpha = 1 - (Math.abs(dX) - dXForAlpha) / (viewHolder.itemView.getWidth() - dXForAlpha);
            }
            viewHolder.itemView.setAlpha(alpha);

            // The translation is set directly, because super is not called for swipes.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns removal off.
     */
    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        mListener = listener;
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }
}
