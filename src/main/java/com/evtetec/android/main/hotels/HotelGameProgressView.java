/*
 * Draws a hotel map view on top of the flight search progress base class, supplying hotel colours,
 * a radial gradient background and up to MAX_PIN_COUNT pin positions. Background setup stores the
 * GradientDrawable, and size changes resize its radius. getActualPinCoords scales a fixed table of
 * map points to the fill bitmap, shuffles them, and maps them into view coordinates. It then
 * compacts the list in place, keeping only pins whose centres stay clear of pins already kept.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.evtetec.android.R;
import com.evtetec.android.main.flights.searchAnimationScreen.GameViewProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotelGameProgressView extends GameViewProgress {

    /**
     * Upper bound on the pin list returned by getActualPinCoords.
     */
    private static final int MAX_PIN_COUNT = 16;

    /**
     * Points are divided by 1440 and 792 and multiplied by the fill bitmap's size, so they are
     * given in that 1440 by 792 space.
     */
    private static final Point[] mDefaultPins = {
            new Point(435, 671),
            new Point(1272, 666),
            new Point(503, 613),
            new Point(475, 578),
            new Point(393, 570),
            new Point(364, 518),
            new Point(703, 483),
            new Point(835, 476),
            new Point(626, 470),
            new Point(278, 444),

            new Point(796, 400),
            new Point(968, 385),
            new Point(1235, 365),
            new Point(1186, 360),
            new Point(360, 360),
            new Point(1200, 327),
            new Point(803, 314),
            new Point(363, 310),
            new Point(232, 308),
            new Point(973, 295),

            new Point(781, 294),
            new Point(694, 293),
            new Point(402, 294),
            new Point(730, 282),
            new Point(671, 278),
            new Point(828, 264),
            new Point(1013, 254),
            new Point(218, 250),
            new Point(1205, 205),
            new Point(1205, 205),

            new Point(383, 690),
            new Point(751, 659),
            new Point(863, 594),
            new Point(397, 608),
            new Point(1264, 557),
            new Point(1103, 547),
            new Point(729, 548),
            new Point(435, 496),
            new Point(985, 475),
            new Point(865, 425),

            new Point(1033, 411),
            new Point(853, 373),
            new Point(709, 364),
            new Point(198, 357),
            new Point(268, 345),
            new Point(655, 338),
            new Point(1112, 302),
            new Point(1055, 257),
            new Point(690, 222),
            new Point(941, 167),

            new Point(774, 225),
            new Point(603, 203),
            new Point(804, 133),
            new Point(1034, 128)
    };

    private GradientDrawable mGradientDrawable;

    public HotelGameProgressView(Context context) {
        super(context);
    }

    public HotelGameProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelGameProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both filters multiply the map bitmaps by a colour resource, which tints the white areas and
     * keeps the dark ones.
     */
    @Override
    protected ColorFilter getColorFilterFill() {
        return new PorterDuffColorFilter(getResources().getColor(R.color.hotel_map_bg), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected ColorFilter getColorFilterStroke() {
        return new PorterDuffColorFilter(getResources().getColor(R.color.hotel_map_stroke), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void initBackground() {
        setBackgroundResource(R.drawable.hotel_map_bg_radial_gradient);
        // postSizeChanged dereferences this field, so it depends on this method having run first.
        mGradientDrawable = (GradientDrawable) getBackground();
    }

    @Override
    protected void postSizeChanged(int width, int height, int prevWidth, int prevHeight) {
        // Sets the gradient radius to 60% of the view height, for example a height of 500 gives a
        // radius of 300.
        mGradientDrawable.setGradientRadius((int) (height * 0.6f));
    }

    /**
     * Turns an anchor point into a top-left corner so the pin's bottom centre sits on the point,
     * for example (100,200) with a 40x60 pin becomes (80,140).
     */
    private void correctPinCoords(Point pinCoords, int pinWidth, int pinHeight) {
        pinCoords.x = pinCoords.x - pinWidth / 2;
        pinCoords.y = pinCoords.y - pinHeight;
    }

    /**
     * Method takes most valid combination of {@link #MAX_PIN_COUNT} pins from default
     * array of coords
     */
    public List<Point> getActualPinCoords(int pinWidth, int pinHeight, int action, int mode) {
        // Returns null when sizeChanged() reports false, so callers must handle a null list.
        if (!sizeChanged()) {
            return null;
        }

        int originWidth = mBitmapMapFill.getWidth();
        int originHeight = mBitmapMapFill.getHeight();

        final List<Point> points = new ArrayList<>(mDefaultPins.length);
        Point tmpCoords;
        for (Point pin : mDefaultPins) {
            tmpCoords = new Point(pin);
            // Scales from the 1440 by 792 space to the fill bitmap, for example (720,396) on a
            // 1080x594 bitmap becomes (540,297).
            tmpCoords.x = (int) (tmpCoords.x * (originWidth / 1440.0f));
            tmpCoords.y = (int) (tmpCoords.y * (originHeight / 792.0f));

            points.add(tmpCoords);
        }
        // Shuffles before filtering, so a different subset of pins survives the overlap test on
        // each call.
        Collections.shuffle(points);

        // Without usable bitmaps, the first MAX_PIN_COUNT shuffled points are returned in bitmap
        // scale, with no view mapping, anchor shift or overlap check.
        if (mBitmapMapStroke == null ||
                mBitmapMapFill == null ||
                mBitmapMapStroke.isRecycled() ||
                mBitmapMapFill.isRecycled()) {
            while (MAX_PIN_COUNT < points.size()) {
                points.remove(MAX_PIN_COUNT);
            }
            return points;
        }

        // Compacts the list in place: each point is written into slot pinCount, and the slot is
        // kept only when it does not overlap slots 0 to pinCount-1.
        int pinCount = 0;
        for (int i = 0; i < points.size(); i++) {
            if (pinCount >= MAX_PIN_COUNT) {
                break;
            }

            Point pin = points.get(i);
            Point writePin = points.get(pinCount);

            // convert to actual scale
            pin.x = (int) ((mBitmapWidthScaled / (float) originWidth) * (pin.x - mRectSrc.left) + mRectDst.left);
            pin.y = (int) ((mBitmapHeightScaled / (float) originHeight) * (pin.y - mRectSrc.top) + mRectDst.top);

            correctPinCoords(pin, pinWidth, pinHeight);

            writePin.x = pin.x;
            writePin.y = pin.y;

            // An overlapping pin leaves pinCount unchanged, so the next candidate overwrites the
            // same slot.
            if (!isOverlapOtherPoint(pinCount, points, pinWidth, pinHeight)) {
                pinCount++;
            }
        }
        // Removes everything past the kept pins, including the unprocessed tail left when the
        // MAX_PIN_COUNT limit ends the loop.
        while (pinCount < points.size()) {
            points.remove(pinCount);
        }
        // Shuffles again so the order of the result does not show the order in which pins were
        // accepted.
        Collections.shuffle(points);

        return points;
    }

    /**
     * Method checks whether pin "a" overlaps at least one other pin in range [0; a).
     * In all the cases comparison is made by centers of pins.
     */
    private boolean isOverlapOtherPoint(int a, List<Point> points, int pinWidth, int pinHeight) {
        final Point checkingPoint = points.get(a);
        int x1 = checkingPoint.x + pinWidth / 2;
        int y1 = checkingPoint.y + pinHeight / 2;

        // Two pins collide when their centres are closer than the larger pin dimension, for
        // example a 40x60 pin gives 3600 and centres 50 apart give 2500, which overlaps.
        int diameter = Math.max(pinWidth, pinHeight);
        double radiusPow2 = Math.pow(diameter, 2);

        int x2;
        int y2;
        int dx;
        int dy;
        Point point;
        for (int i = 0; i < a; i++) {
            point = points.get(i);
            x2 = point.x + pinWidth / 2;
            y2 = point.y + pinHeight / 2;

            dx = x1 - x2;
            dy = y1 - y2;
            if (dx * dx + dy * dy < radiusPow2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Alpha value passed to the base class for drawing the fill bitmap.
     */
    @Override
    protected int getBitmapMapFillAlpha() {
        return 100;
    }
}
