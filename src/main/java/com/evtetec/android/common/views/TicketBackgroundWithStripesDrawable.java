/*
 * Draws 45-degree diagonal stripes over the ticket background, clipped to the left and right
 * regions that the base drawable's builder provides. The stripe geometry is rebuilt into one
 * shared Path each time the bounds change, and every draw reuses it. Until the first bounds
 * change, the path and paint are empty, so no stripes appear.
 */
package com.evtetec.android.common.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class TicketBackgroundWithStripesDrawable extends TicketBackgroundDrawable {
    /**
     * These sizes and the color are read once, when the class loads, from the application
     * instance. That instance must already exist before this class is first used.
     */
    private static int stripeWidth = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.ticket_bg_stripe_width);
    private static int stripeStep = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.ticket_bg_stripe_step);
    private static int defaultColor = App.Companion.getInstance().getApplicationContext().getResources().getColor(R.color.order_ticket_changed_stripes);
    private Paint stripesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path stripesPath = new Path();

    @Override
    protected void drawAdditionalElements(Canvas canvas) {
        // Each clip sits inside its own save/restore pair, so the left clip does not limit the
        // right-hand draw or the base drawing that follows.
        canvas.save();
        canvas.clipPath(getBuilder().getLeftPath());
        canvas.drawPath(stripesPath, stripesPaint);

        canvas.restore();

        canvas.save();
        canvas.clipPath(getBuilder().getRightPath());
        canvas.drawPath(stripesPath, stripesPaint);
        canvas.restore();

        super.drawAdditionalElements(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        stripesPaint.setColor(defaultColor);

        float startY = 0;
        float endY = bounds.height();

        // The scan runs past the width by the full height because each stripe leans left by that
        // much. With height 40 and width 200, x goes from stripeWidth up to 240, so the right edge
        // is still covered.
        float x = 0 + stripeWidth;
        float right = bounds.width() + endY;

        stripesPath.reset();
        while (x <= right) {
            // tan of 45 degrees is 1 up to rounding, so l equals the height, and each bottom
            // corner sits l to the left of its top corner.
            float l = (float) ((endY - startY) * Math.tan(45. * Math.PI / 180.0));
            stripesPath.moveTo(x, startY);
            stripesPath.lineTo(x + stripeWidth, startY);
            stripesPath.lineTo(x + stripeWidth - l, endY);
            stripesPath.lineTo(x - l, endY);
            stripesPath.lineTo(x, startY);
            stripesPath.close();

            // Each stripe begins stripeWidth + stripeStep after the previous one, which leaves a
            // gap of stripeStep between stripes.
            x += stripeWidth + stripeStep;
        }
    }
}
