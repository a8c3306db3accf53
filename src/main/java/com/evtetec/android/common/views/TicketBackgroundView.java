/*
 * Builds a ticket background from an inflated layout. One content view gets a layered background
 * with a border colour, a content colour and per-corner radii. Four small corner views are shown
 * only for inner-rounded ends. setViewState must be called after construction: it hides all
 * corners, shows and recolours the ones that the top and bottom types ask for, and then replaces
 * the content view's background. Each corner view keeps the background it had at inflation, so a
 * white inner colour can restore it.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

@Deprecated
public class TicketBackgroundView extends RelativeLayout {

    /**
     * In the change*CornerColor methods, white also means "keep the layout's own corner drawable".
     */
    private static final int DEFAULT_INNER_COLOR = Color.WHITE;
    private View leftTopCorner;
    private Drawable leftTopCornerDefaultBackground;
    private View leftBottomCorner;
    private Drawable leftBottomCornerDefaultBackground;
    private View rightTopCorner;
    private Drawable rightTopCornerDefaultBackground;
    private View rightBottomCorner;
    private Drawable rightBottomCornerDefaultBackground;
    private View contentView;

    /**
     * Read in a field initializer from the application's base context, so it is set before any
     * constructor body runs and does not depend on the view's own context.
     */
    private float roundRadius = App.Companion.getInstance().getBaseContext().getResources().getDimension(R.dimen.ticket_bg_round_radius);

    public static final String TAG = "TicketBackgroundView";

    /**
     * Every constructor ends in init, so the corner and content fields are set before setViewState
     * can run.
     */
    public TicketBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TicketBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TicketBackgroundView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Saves each corner's inflated background before any recolouring replaces it. The layout must
     * define all five ids; if one is missing, findViewById returns null and the getBackground call
     * throws.
     */
    private void init(Context context) {
        inflate(context, R.layout.ticket_background_view, this);
        leftTopCorner = findViewById(R.id.ticket_background_view_left_top_corner);
        leftTopCornerDefaultBackground = leftTopCorner.getBackground();
        leftBottomCorner = findViewById(R.id.ticket_background_view_left_bottom_corner);
        leftBottomCornerDefaultBackground = leftBottomCorner.getBackground();
        rightTopCorner = findViewById(R.id.ticket_background_view_right_top_corner);
        rightTopCornerDefaultBackground = rightTopCorner.getBackground();
        rightBottomCorner = findViewById(R.id.ticket_background_view_right_bottom_corner);
        rightBottomCornerDefaultBackground = rightBottomCorner.getBackground();
        contentView = findViewById(R.id.ticket_background_view_background);
    }

    /**
     * Supplies the content colour for the three-argument setViewState.
     */
    private int getTicketDefaultColor() {
        return getContext().getResources().getColor(R.color.card_bg);
    }

    /**
     * Настраиваем внешний вид вьюхи
     *
     * @param topType    Верхний тип оконечности {@link TicketElementType}
     * @param bottomType Нижний тип оконечности {@link TicketElementType}
     */
    public void setViewState(TicketElementType topType, TicketElementType bottomType, int colorForBorder) {
        setViewState(topType, bottomType, colorForBorder, getTicketDefaultColor());
    }

    public void setViewState(TicketElementType topType, TicketElementType bottomType,
                             int colorForTicketBorder, int colorForContent) {
        // Inner elements default to white, which the corner helpers treat as keeping the layout's
        // drawable.
        setViewState(topType, bottomType, colorForTicketBorder, colorForContent, DEFAULT_INNER_COLOR);
    }

    /**
     * Each drawable takes eight radii as (x, y) pairs for top-left, top-right, bottom-right and
     * bottom-left. For the top, ROUND sets pair 0 on the left layer and pair 1 on the right layer;
     * for the bottom, it sets pairs 3 and 2. Example: top ROUND with bottom NONE gives left {r, r,
     * 0, 0, 0, 0, 0, 0} and right {0, 0, r, r, 0, 0, 0, 0}. INNER_ROUND leaves the radii at zero
     * and shows the two corner views instead.
     */
    public void setViewState(TicketElementType topType, TicketElementType bottomType,
                             int colorForTicketBorder, int colorForContent, int colorForInnerElements) {
        // Скрываем все элементы оконечностей
        leftTopCorner.setVisibility(GONE);
        leftBottomCorner.setVisibility(GONE);
        rightTopCorner.setVisibility(GONE);
        rightBottomCorner.setVisibility(GONE);
        // Both arrays start at zero, so each call sets radii only for the ends it asks for,
        // whatever an earlier call set.
        float[] radiusLeftCorner = {0, 0, 0, 0, 0, 0, 0, 0};
        float[] radiusRightCorner = {0, 0, 0, 0, 0, 0, 0, 0};
        switch (topType) {
            case NONE:
                break;
            case ROUND:
                radiusLeftCorner[0] = roundRadius;
                radiusLeftCorner[1] = roundRadius;

                radiusRightCorner[2] = roundRadius;
                radiusRightCorner[3] = roundRadius;
                break;
            case INNER_ROUND:
                //region Показать нужные элементы оконечности
                leftTopCorner.setVisibility(VISIBLE);
                changeLeftTopCornerColor(colorForInnerElements);
                rightTopCorner.setVisibility(VISIBLE);
                changeRightTopCornerColor(colorForInnerElements);
                //endregion

                break;
        }
        // Настраиваем нижнюю строку закруглений
        switch (bottomType) {
            case NONE:
                break;
            case ROUND:
                radiusLeftCorner[6] = roundRadius;
                radiusLeftCorner[7] = roundRadius;

                radiusRightCorner[4] = roundRadius;
                radiusRightCorner[5] = roundRadius;
                break;
            case INNER_ROUND:
                //region Показать нужные элементы оконечности
                leftBottomCorner.setVisibility(VISIBLE);
                changeLeftBottomCornerColor(colorForInnerElements);
                rightBottomCorner.setVisibility(VISIBLE);
                changeRightBottomCornerColor(colorForInnerElements);
                //endregion

                break;
        }
        // The drawable is fetched anew on each call. If it is not a LayerDrawable, or a layer id
        // is missing, the cast or the null layer throws; the error is then logged and the content
        // view keeps its previous background.
        try {
            LayerDrawable layer = (LayerDrawable) getResources().getDrawable(R.drawable.ticket_bg_border_with_corners);
            GradientDrawable drawableLeft = (GradientDrawable) layer.findDrawableByLayerId(R.id.ticket_bg_border_with_corners_gradient_drawable_left);
            GradientDrawable drawableRight = (GradientDrawable) layer.findDrawableByLayerId(R.id.ticket_bg_border_with_corners_gradient_drawable_right);
            drawableLeft.setColor(colorForTicketBorder);
            drawableRight.setColor(colorForContent);
            drawableLeft.setCornerRadii(radiusLeftCorner);
            drawableRight.setCornerRadii(radiusRightCorner);
            layer.mutate();
            contentView.setBackgroundDrawable(layer);
        }catch (Exception ex){
            CommonUtils.logE(TAG, "заливка фона билета не удалась");
        }

    }
    /**
     * Перекрашивает левый верхний угол билета в заданный цвет
     * @param colorForTicketCorner Цвет
     */
    private void changeLeftTopCornerColor(int colorForTicketCorner) {
        // White is the default inner colour and skips recolouring, so the corner gets back the
        // layout's own drawable.
        if (colorForTicketCorner != DEFAULT_INNER_COLOR) {
            changeInnerElementColor(colorForTicketCorner, leftTopCorner, R.drawable.ticket_bg_left_top_custom_corner, R.id.ticket_bg_left_top_custom_corner_drawable);
        } else {
            leftTopCorner.setBackgroundDrawable(leftTopCornerDefaultBackground);
        }
    }
    /**
     * Перекрашивает левый нижний угол билета в заданный цвет
     * @param colorForTicketCorner Цвет
     */
    private void changeLeftBottomCornerColor(int colorForTicketCorner) {
        if (colorForTicketCorner != DEFAULT_INNER_COLOR) {
            changeInnerElementColor(colorForTicketCorner, leftBottomCorner, R.drawable.ticket_bg_left_bottom_custom_corner, R.id.ticket_bg_left_bottom_custom_corner_drawable);
        } else {
            leftBottomCorner.setBackgroundDrawable(leftBottomCornerDefaultBackground);
        }
    }
    /**
     * Перекрашивает правый верхний угол билета в заданный цвет
     * @param colorForTicketCorner Цвет
     */
    private void changeRightTopCornerColor(int colorForTicketCorner) {
        if (colorForTicketCorner != DEFAULT_INNER_COLOR) {
            changeInnerElementColor(colorForTicketCorner, rightTopCorner, R.drawable.ticket_bg_right_top_custom_corner, R.id.ticket_bg_right_top_custom_corner_drawable);
        } else {
            rightTopCorner.setBackgroundDrawable(rightTopCornerDefaultBackground);
        }
    }
    /**
     * Перекрашивает правый нижний угол билета в заданный цвет
     * @param colorForTicketCorner Цвет
     */
    private void changeRightBottomCornerColor(int colorForTicketCorner) {
        if (colorForTicketCorner != DEFAULT_INNER_COLOR) {
            changeInnerElementColor(colorForTicketCorner, rightBottomCorner, R.drawable.ticket_bg_right_bottom_custom_corner, R.id.ticket_bg_right_bottom_custom_corner_drawable);
        } else {
            rightBottomCorner.setBackgroundDrawable(rightBottomCornerDefaultBackground);
        }
    }

    /**
     * Loads the corner's layered drawable and colours the gradient layer whose id is the fourth
     * argument. It then sets that single layer, not the whole layer list, as the view's
     * background. A wrong resource type or a missing layer throws and is logged, leaving the
     * view's background unchanged.
     */
    private void changeInnerElementColor(int colorForTicketCorner, View v, int drawableId, int ticketBgRightBottomCustomCornerDrawable) {
        try {
            LayerDrawable cornerLayer = (LayerDrawable) getResources().getDrawable(drawableId);
            GradientDrawable ticketBgRightBottomCornerDrawable = (GradientDrawable) cornerLayer.findDrawableByLayerId(ticketBgRightBottomCustomCornerDrawable);
            ticketBgRightBottomCornerDrawable.setColor(colorForTicketCorner);
            cornerLayer.mutate();
            v.setBackgroundDrawable(ticketBgRightBottomCornerDrawable);
        } catch (Exception e) {
            CommonUtils.logE(TAG, "покраска углов не удалась");
        }
    }

    /**
     * Типы оконечности билетика
     */
    public enum TicketElementType {
        /**
         * Закруглений нет
         */
        NONE,
        /**
         * Обычное закругление
         */
        ROUND,
        /**
         * Внутренне закругление
         */
        INNER_ROUND
    }
}
