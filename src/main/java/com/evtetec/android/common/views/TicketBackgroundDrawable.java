/*
 * Paints a ticket-shaped background with three parts: a left border strip in one colour, the
 * content area plus the right border strip in another colour, and optional dashed or solid stripes
 * along the top and bottom edges. Callers set colours and the corner and divider modes through the
 * Builder that getBuilder returns. The shapes are rebuilt only in onBoundsChange, so mode changes
 * made after the drawable has bounds show only after its bounds change again. draw fills the
 * cached left and right paths and then strokes the divider paths. Each corner can be a square
 * cell, a cell with its outer corner rounded, or a square with a quarter circle cut out around the
 * view's corner.
 */
package com.evtetec.android.common.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class TicketBackgroundDrawable extends Drawable {

    /**
     * All sizes are resolved once, when the class loads, from the application context, so every
     * instance shares them and they are never recomputed.
     */
    private static int borderSize = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.ticket_bg_border_size);
    /**
     * This reads the same dimension as borderSize, so each corner cell is borderSize wide and
     * borderSize tall, and the side rectangles start and end one border width from the edges.
     */
    private static int innerAngleRadius = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.ticket_bg_border_size);
    private static int roundAngleRadius = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.ticket_bg_round_radius);
    private static int dividerHeight = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.divider_height);
    private static int dashInterval = CommonUtils.getDimensions(App.Companion.getInstance().getApplicationContext(), R.dimen.indent_x0_5);
    /**
     * Four equal values give dashes and gaps that alternate, each dashInterval pixels long; both
     * DASH and DASH_BOLD use this pattern.
     */
    private static float[] intervals = {dashInterval, dashInterval, dashInterval, dashInterval};

    private static float CUBIC_CONSTANT = 0.5522848f; // Kappa for cubic Bezier circle drawing

    /**
     * The Builder holds all mutable state: paints, cached paths and modes. One Builder is created
     * with each drawable and never replaced.
     */
    private Builder builder = new Builder();

    public Builder getBuilder() {
        return builder;
    }

    /**
     * The fills are drawn first, so the divider strokes land on top of them. Nothing here rebuilds
     * geometry, so an instance that has never received bounds draws empty paths.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(builder.getLeftPath(), builder.getLeftPaint());
        canvas.drawPath(builder.getRightPath(), builder.getRightPaint());
        drawAdditionalElements(canvas);
    }

    /**
     * Рисует верхнюю и нижнюю полоски
     * @param canvas Canvas
     */
    protected void drawAdditionalElements(Canvas canvas) {
        // Subclasses can override this; a fresh Builder's divider paths are empty until
        // onBoundsChange builds them for a mode other than NONE.
        canvas.drawPath(builder.getDividerBottomPath(), builder.getDividerBottomPaint());
        canvas.drawPath(builder.getDividerTopPath(), builder.getDividerTopPaint());
    }

    /**
     * Adds one closed contour for an INNER corner: the r-by-r square cell touching (x, y), with a
     * quarter circle of radius r centred exactly on (x, y) removed, which leaves a concave notch.
     * Each case starts at the cell's inner corner, runs to one edge, follows the arc to the other
     * edge, and close() returns to the start. Example for TOP_LEFT with r = 8 at (0, 0): moveTo(8,
     * 8), lineTo(8, 0), a cubic with controls (8, 4.42) and (4.42, 8) ending at (0, 8), then a
     * close back to (8, 8).
     */
    private void addInnerRadiusToPath(Path path, Angle angle, float x, float y) {
        switch (angle) {
            case TOP_LEFT:
                path.moveTo(x + innerAngleRadius, y + innerAngleRadius);
                path.lineTo(x + innerAngleRadius, y);
                // Putting the control points at kappa times the radius along each tangent lets one
                // cubic segment approximate the quarter circle.
                path.cubicTo(x + innerAngleRadius, y + innerAngleRadius * CUBIC_CONSTANT, x + innerAngleRadius * CUBIC_CONSTANT, y + innerAngleRadius, x, y + innerAngleRadius);
                break;
            case TOP_RIGHT:
                path.moveTo(x - innerAngleRadius, y + innerAngleRadius);
                path.lineTo(x, y + innerAngleRadius);
                path.cubicTo(x - innerAngleRadius * CUBIC_CONSTANT, y + innerAngleRadius, x - innerAngleRadius, y + innerAngleRadius * CUBIC_CONSTANT, x - innerAngleRadius, y);
                break;
            case BOTTOM_LEFT:
                path.moveTo(x + innerAngleRadius, y - innerAngleRadius);
                path.lineTo(x, y - innerAngleRadius);
                path.cubicTo(x + innerAngleRadius * CUBIC_CONSTANT, y - innerAngleRadius, x + innerAngleRadius, y - innerAngleRadius * CUBIC_CONSTANT, x + innerAngleRadius, y);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(x - innerAngleRadius, y - innerAngleRadius);
                path.lineTo(x - innerAngleRadius, y);
                path.cubicTo(x - innerAngleRadius, y - innerAngleRadius * CUBIC_CONSTANT, x - innerAngleRadius * CUBIC_CONSTANT, y - innerAngleRadius, x, y - innerAngleRadius);
                break;
        }
        path.close();
    }

    /**
     * Each part is drawn with its own Paint, so alpha and the colour filter are pushed into all
     * four paints.
     */
    @Override
    public void setAlpha(int alpha) {
        builder.getLeftPaint().setAlpha(alpha);
        builder.getRightPaint().setAlpha(alpha);
        builder.getDividerBottomPaint().setAlpha(alpha);
        builder.getDividerTopPaint().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        builder.getLeftPaint().setColorFilter(cf);
        builder.getRightPaint().setColorFilter(cf);
        builder.getDividerBottomPaint().setColorFilter(cf);
        builder.getDividerTopPaint().setColorFilter(cf);
    }

    /**
     * This reports TRANSLUCENT whatever the paint colours are, because the notched and rounded
     * corners leave pixels uncovered.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Rebuilds every cached path from the new size. Coordinates start at (0, 0) and use only the
     * width and height of the bounds. The left path covers the strip x = 0..borderSize. The right
     * path covers the content area x = borderSize..width-borderSize plus the right strip. Each
     * strip is split into a top cell, a side rectangle and a bottom cell. Example with width 300,
     * height 100 and borderSize 8: left side rect (0, 8, 8, 92), middle rect (8, 0, 292, 100),
     * right side rect (292, 8, 300, 92).
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();

        // ----------------------------------- update left part --------------------------------------
        builder.getLeftPath().reset();
        // region Top left corner
        if (builder.getTopCornersMode() == CornersMode.INNER) {
            // INNER replaces the corner cell with the notch contour, anchored at the view's
            // top-left point.
            addInnerRadiusToPath(builder.getLeftPath(), Angle.TOP_LEFT, 0, 0);
        } else {
            RectF angleRect = new RectF(0, 0, borderSize, innerAngleRadius);
            if (builder.getTopCornersMode() == CornersMode.ROUND) {
                // addRoundRect reads radii as (x, y) pairs for top-left, top-right, bottom-right
                // and bottom-left, so setting only the first pair rounds just the outer top-left
                // corner of the cell.
                float[] radii = {roundAngleRadius, roundAngleRadius, 0, 0, 0, 0, 0, 0};
                builder.getLeftPath().addRoundRect(angleRect, radii, Path.Direction.CW);
            } else {
                // NONE fills the whole square cell.
                builder.getLeftPath().addRect(angleRect, Path.Direction.CW);
            }
            builder.getLeftPath().close();
        }
        // endregion
        // region Side rect
        RectF sideRect = new RectF(0, innerAngleRadius, borderSize, height - innerAngleRadius);
        builder.getLeftPath().addRect(sideRect, Path.Direction.CW);
        builder.getLeftPath().close();
        // endregion
        // region Bottom angle
        if (builder.getBottomCornersMode() == CornersMode.INNER) {
            addInnerRadiusToPath(builder.getLeftPath(), Angle.BOTTOM_LEFT, 0, height);
        } else {
            RectF angleRect = new RectF(0, height - innerAngleRadius, borderSize, height);
            if (builder.getBottomCornersMode() == CornersMode.ROUND) {
                // Only the last pair is set, which rounds the bottom-left corner.
                float[] radii = {0, 0, 0, 0, 0, 0, roundAngleRadius, roundAngleRadius};
                builder.getLeftPath().addRoundRect(angleRect, radii, Path.Direction.CW);
            } else {
                builder.getLeftPath().addRect(angleRect, Path.Direction.CW);
            }
            builder.getLeftPath().close();
        }
        // endregion

        // ----------------------------------- update right part --------------------------------------
        builder.getRightPath().reset();
        // region Middle rect
        RectF middleRect = new RectF(borderSize, 0, width - borderSize, height);
        // The content area spans the full height between the two strips and uses the right paint,
        // so the content and the right strip always share one colour.
        builder.getRightPath().addRect(middleRect, Path.Direction.CW);
        builder.getRightPath().close();
        // endregion
        // region Top angle
        if (builder.getTopCornersMode() == CornersMode.INNER) {
            addInnerRadiusToPath(builder.getRightPath(), Angle.TOP_RIGHT, width, 0);
        } else {
            RectF angleRect = new RectF(width - borderSize, 0, width, innerAngleRadius);
            if (builder.getTopCornersMode() == CornersMode.ROUND) {
                // Only the second pair is set, which rounds the top-right corner.
                float[] radii = {0, 0, roundAngleRadius, roundAngleRadius, 0, 0, 0, 0};
                builder.getRightPath().addRoundRect(angleRect, radii, Path.Direction.CW);
            } else {
                builder.getRightPath().addRect(angleRect, Path.Direction.CW);
            }
            builder.getRightPath().close();
        }
        // endregion
        // region Side rect
        RectF rightRect = new RectF(width - borderSize, innerAngleRadius, width, height - innerAngleRadius);
        builder.getRightPath().addRect(rightRect, Path.Direction.CW);
        builder.getRightPath().close();
        // endregion
        // region Bottom angle
        if (builder.getBottomCornersMode() == CornersMode.INNER) {
            addInnerRadiusToPath(builder.getRightPath(), Angle.BOTTOM_RIGHT, width, height);
        } else {
            RectF angleRect = new RectF(width - borderSize, height - innerAngleRadius, width, height);
            if (builder.getBottomCornersMode() == CornersMode.ROUND) {
                // Only the third pair is set, which rounds the bottom-right corner.
                float[] radii = {0, 0, 0, 0, roundAngleRadius, roundAngleRadius, 0, 0};
                builder.getRightPath().addRoundRect(angleRect, radii, Path.Direction.CW);
            } else {
                builder.getRightPath().addRect(angleRect, Path.Direction.CW);
            }
            builder.getRightPath().close();
        }
        // endregion

        // Добавляем разделительную полоску сверху
        if (builder.getDividerTopMode() != DividerMode.NONE) {
            builder.getDividerTopPath().reset();
            builder.getDividerTopPaint().setStyle(Paint.Style.STROKE);
            // DASH_BOLD doubles the stroke. With dividerHeight 1 it strokes 2 px, while DASH and
            // LINE stroke 1 px.
            int strokeWidth = (builder.getDividerTopMode() == DividerMode.DASH_BOLD) ? dividerHeight * 2 : dividerHeight;
            builder.getDividerTopPaint().setStrokeWidth(strokeWidth);
            // Only the two dashed modes install the DashPathEffect.
            if (builder.getDividerTopMode() == DividerMode.DASH || builder.getDividerTopMode() == DividerMode.DASH_BOLD) {
                builder.getDividerTopPaint().setPathEffect(new DashPathEffect(intervals, 0));
            }
            // The stripe lies along y = 0, and a stroke is centred on its path, so half its width
            // falls above the top edge. INNER stops one border width short of each side, clear of
            // the notches. NONE runs across the full width when both fills share a colour, and
            // otherwise starts after the left strip. ROUND has no case, so the path stays empty
            // after the reset and no top stripe is drawn.
            switch (builder.getTopCornersMode()) {
                case INNER:
                    builder.getDividerTopPath().moveTo(borderSize, 0);
                    builder.getDividerTopPath().lineTo(width - borderSize, 0);
                    break;
                case NONE:
                    if (builder.leftPaint.getColor() == builder.rightPaint.getColor()) {
                        builder.getDividerTopPath().moveTo(0, 0);
                        builder.getDividerTopPath().lineTo(width, 0);
                    } else {
                        builder.getDividerTopPath().moveTo(borderSize, 0);
                        builder.getDividerTopPath().lineTo(width, 0);
                    }
                    break;
            }

        }

        // Добавляем разделительную полоску снизу
        if (builder.getDividerBottomMode() != DividerMode.NONE) {
            builder.getDividerBottomPath().reset();
            builder.getDividerBottomPaint().setStyle(Paint.Style.STROKE);
            int strokeWidth = (builder.getDividerBottomMode() == DividerMode.DASH_BOLD) ? dividerHeight * 2 : dividerHeight;
            builder.getDividerBottomPaint().setStrokeWidth(strokeWidth);
            if (builder.getDividerBottomMode() == DividerMode.DASH || builder.getDividerBottomMode() == DividerMode.DASH_BOLD) {
                builder.getDividerBottomPaint().setPathEffect(new DashPathEffect(intervals, 0));
            }
            // The bottom stripe follows the same rules as the top one, but lies along y = height
            // and depends on the bottom corner mode.
            switch (builder.getBottomCornersMode()) {
                case INNER:
                    builder.getDividerBottomPath().moveTo(borderSize, height);
                    builder.getDividerBottomPath().lineTo(width - borderSize, height);
                    break;
                case NONE:
                    if (builder.leftPaint.getColor() == builder.rightPaint.getColor()) {
                        builder.getDividerBottomPath().moveTo(0, height);
                        builder.getDividerBottomPath().lineTo(width, height);
                    } else {
                        builder.getDividerBottomPath().moveTo(borderSize, height);
                        builder.getDividerBottomPath().lineTo(width, height);
                    }
                    break;
            }
        }
    }

    /**
     * This only picks which corner addInnerRadiusToPath builds inside this drawable.
     */
    private enum Angle {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * Set separately for the top pair and the bottom pair of corners through the Builder.
     */
    public enum CornersMode {
        /**
         * Внутренние закругление
         */
        INNER,
        /**
         * Закругление
         */
        ROUND,
        /**
         * Прямые углы
         */
        NONE
    }


    /**
     * Chosen separately for the top and bottom stripes; DASH_BOLD differs from DASH only in stroke
     * width.
     */
    public enum DividerMode {
        /**
         * Пунктир
         */
        DASH,
        /**
         * Жирный пунктир
         */
        DASH_BOLD,
        /**
         * Сплошная линия тонкая
         */
        LINE,
        /**
         * Не рисуем полоску
         */
        NONE

    }

    /**
     * A non-static inner class tied to its drawable. Its setters return this for chaining, but
     * they neither invalidate nor rebuild paths. Corner and divider modes take effect at the next
     * onBoundsChange, while colours reach the paints at once. The full-width choice for a
     * NONE-corner divider still reads the two fill colours at bounds time.
     */
    public class Builder {
        private Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint dividerBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint dividerTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path leftPath = new Path();
        private Path rightPath = new Path();
        private Path dividerBottomPath = new Path();
        private Path dividerTopPath = new Path();
        /**
         * All four modes default to NONE, which gives plain square strips with no stripes.
         */
        private CornersMode topCornersMode = CornersMode.NONE;
        private CornersMode bottomCornersMode = CornersMode.NONE;
        private DividerMode dividerBottomMode = DividerMode.NONE;
        private DividerMode dividerTopMode = DividerMode.NONE;

        public Builder setLeftBorderColor(int leftBorderColor) {
            leftPaint.setColor(leftBorderColor);
            return this;
        }

        public Builder setRightContentColor(int rightContentColor) {
            rightPaint.setColor(rightContentColor);
            return this;
        }

        public Builder setDividerBottomColor(int dividerBottomColor) {
            dividerBottomPaint.setColor(dividerBottomColor);
            return this;
        }

        public Builder setDividerTopColor(int dividerTopColor) {
            dividerTopPaint.setColor(dividerTopColor);
            return this;
        }

        private Paint getLeftPaint() {
            return leftPaint;
        }

        private Paint getRightPaint() {
            return rightPaint;
        }

        private Paint getDividerBottomPaint() {
            return dividerBottomPaint;
        }

        private Paint getDividerTopPaint() {
            return dividerTopPaint;
        }

        protected final Path getLeftPath() {
            return leftPath;
        }

        protected final Path getRightPath() {
            return rightPath;
        }

        private Path getDividerBottomPath() {
            return dividerBottomPath;
        }

        private Path getDividerTopPath() {
            return dividerTopPath;
        }

        public Builder setTopCornersMode(CornersMode cornersMode) {
            this.topCornersMode = cornersMode;
            return this;
        }

        public Builder setBottomCornersMode(CornersMode cornersMode) {
            this.bottomCornersMode = cornersMode;
            return this;
        }

        public Builder setDividerBottomMode(DividerMode dividerMode) {
            this.dividerBottomMode = dividerMode;
            return this;
        }

        public Builder setDividerTopMode(DividerMode dividerTopMode) {
            this.dividerTopMode = dividerTopMode;
            return this;
        }

        private CornersMode getTopCornersMode() {
            return topCornersMode;
        }

        private CornersMode getBottomCornersMode() {
            return bottomCornersMode;
        }

        private DividerMode getDividerBottomMode() {
            return dividerBottomMode;
        }

        private DividerMode getDividerTopMode() {
            return dividerTopMode;
        }
    }
}
