/*
 * Represents a calendar day drawn with one to four plane icons, chosen by a SegmentFlightType.
 * Each icon is tinted with its own color and may be turned around. A static map ties each of the
 * four types to a layout. That layout serves as this item's view type and, through
 * isViewTypeForAnyOfPlanes, as the test the activity uses when creating holders and sizing cells.
 * The holder finds all four plane views, and bind colors as many as the type calls for. Like the
 * date item, the holder keeps the bound date, so a tap reports it to the listener.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithMultiLayout;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

public class DatesWithPricesListItemMultiPlanes extends RecyclerUniversalItemWithMultiLayout<DatesWithPricesListItemMultiPlanes.ViewHolderPlanes> {
    private final static int VIEW_TYPE_PLANES_ONE = R.layout.dates_with_prices_list_item_planes_one;
    private final static int VIEW_TYPE_PLANES_TWO = R.layout.dates_with_prices_list_item_planes_two;
    private final static int VIEW_TYPE_PLANES_THREE = R.layout.dates_with_prices_list_item_planes_three;
    private final static int VIEW_TYPE_PLANES_FOUR = R.layout.dates_with_prices_list_item_planes_four;

    /**
     * Declared after the four layout constants, so they already hold their values when
     * initViewTypes fills the map during class initialization.
     */
    private static final HashMap<Object, Integer> viewTypes = initViewTypes();

    private static HashMap<Object, Integer> initViewTypes() {
        final HashMap<Object, Integer> types = new HashMap<>();

        types.put(SegmentFlightType.Single, VIEW_TYPE_PLANES_ONE);
        types.put(SegmentFlightType.Double, VIEW_TYPE_PLANES_TWO);
        types.put(SegmentFlightType.Triple, VIEW_TYPE_PLANES_THREE);
        types.put(SegmentFlightType.Quadruple, VIEW_TYPE_PLANES_FOUR);

        return types;
    }

    @Override
    protected HashMap<Object, Integer> getItemViewTypes() {
        return viewTypes;
    }

    public static boolean isViewTypeForAnyOfPlanes(int viewType) {
        // Searches the map's values, not its keys, because the argument is a layout id:
        // VIEW_TYPE_PLANES_TWO gives true, and a date layout id gives false.
        return viewTypes.containsValue(viewType);
    }

    /**
     * Degrees passed to setRotation: the plane at reversePlanePosition is turned 180 degrees, and
     * the others get 0.
     */
    private static final int BackFlightRotation = 180;
    private static final int NoRotation = 0;
    /**
     * No plane index can equal this value, since indexes used with the planes list are never
     * negative, so passing it leaves every bound plane unrotated.
     */
    public static final int NoReversedPlane = -1;

    private final SegmentFlightType type;
    /**
     * One color per plane, indexed by the same plane numbers bind uses; it must have an entry at
     * every index its type reaches.
     */
    private final ArrayList<Integer> colors;
    private final int reversePlanePosition;
    private final LocalDate date;

    public DatesWithPricesListItemMultiPlanes(
            SegmentFlightType type,
            LocalDate date,
            ArrayList<Integer> colors,
            int reversePlanePosition) {
        // type is passed to the base class and also kept here for bind and comparison.
        super(type);

        this.type = type;
        this.date = date;
        this.colors = colors;
        this.reversePlanePosition = reversePlanePosition;
    }

    public static ViewHolderPlanes getHolder(View view, OnDateWithPriceActionListener listener) {
        return new ViewHolderPlanes(view, listener);
    }

    @Override
    protected void bind(@NonNull ViewHolderPlanes holder) {
        // cases fall through on purpose: each group also colors all planes of the smaller groups
        switch (type) {
            case Quadruple:
                // The group's last plane number indexes both planes and colors, so colors must
                // hold an entry at that index.
                int fourthPlane = SegmentFlightType.Quadruple.getLastPlaneNumberInGroup();

                holder.planes.get(fourthPlane).setTintColor(colors.get(fourthPlane));
            case Triple:
                int thirdPlane = SegmentFlightType.Triple.getLastPlaneNumberInGroup();

                holder.planes.get(thirdPlane).setTintColor(colors.get(thirdPlane));
            case Double:
                int secondPlane = SegmentFlightType.Double.getLastPlaneNumberInGroup();

                holder.planes.get(secondPlane).setTintColor(colors.get(secondPlane));
                // Only the first and second planes are given a rotation. A plane is turned back
                // when its index equals reversePlanePosition; for example, a Double item whose
                // reversePlanePosition is the second plane's number draws that plane at 180
                // degrees and the first at 0.
                holder.planes.get(secondPlane).setRotation(reversePlanePosition == secondPlane ? BackFlightRotation : NoRotation);
            case Single:
                int firstPlane = SegmentFlightType.Single.getLastPlaneNumberInGroup();

                holder.planes.get(firstPlane).setTintColor(colors.get(firstPlane));
                holder.planes.get(firstPlane).setRotation(reversePlanePosition == firstPlane ? BackFlightRotation : NoRotation);
        }

        // Stored after the planes are drawn, so a tap on this holder reports this item's date.
        holder.setDate(date);
    }

    @Override
    public String getItemId() {
        // Same year and day-of-year id as the single-date items; for example, day 45 gives
        // "<year>_45".
        return String.format("%s_%s", date.getYear(), date.getDayOfYear());
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecyclerUniversalItem item) {
        // Any other item class counts as changed. Otherwise every field matters, and colors are
        // compared element by element through ArrayList.equals.
        if (!(item instanceof DatesWithPricesListItemMultiPlanes))
            return false;

        DatesWithPricesListItemMultiPlanes other = (DatesWithPricesListItemMultiPlanes) item;

        return type == other.type
                && reversePlanePosition == other.reversePlanePosition
                && date.equals(other.date)
                && colors.equals(other.colors);
    }

    public static class ViewHolderPlanes extends RecyclerUniversalViewHolder {
        /**
         * Holds the four plane views in order from first to fourth, so list indexes are the plane
         * numbers used in bind.
         */
        private final ArrayList<ImageViewWithColorStates> planes = new ArrayList<>();

        private LocalDate date;

        private ViewHolderPlanes(View view, final OnDateWithPriceActionListener listener) {
            super(view);

            planes.add((ImageViewWithColorStates) view.findViewById(R.id.dates_with_prices_list_item_planes_first));
            planes.add((ImageViewWithColorStates) view.findViewById(R.id.dates_with_prices_list_item_planes_second));
            planes.add((ImageViewWithColorStates) view.findViewById(R.id.dates_with_prices_list_item_planes_third));
            planes.add((ImageViewWithColorStates) view.findViewById(R.id.dates_with_prices_list_item_planes_fourth));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the date set in the last bind, and only when the base holder's
                    // canHandleClick allows it.
                    if (canHandleClick())
                        listener.onSelectDate(date);
                }
            });
        }

        public void setDate(LocalDate date) {
            this.date = date;
        }
    }
}
