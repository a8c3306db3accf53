/*
 * Shows a row of per-day price bars in a RecyclerView and picks one of three bar layouts for each
 * item: disabled when the item cannot be selected, empty when it has no price or does not match
 * the filter, and otherwise a normal bar whose height follows the item's price percentage. Callers
 * hand in the list with setPriceList, the highlighted date with setUserSelectedDate and the click
 * listener with setOnUpdateBarsListener, and every bind reads these shared fields. Tapping a
 * clickable bar calls the listener, moves the selected date to that bar and rebinds both the old
 * and the new position, so the highlight follows the tap. Bar and container heights come from the
 * current mode's min and max dimension resources.
 */
package com.evtetec.android.main.flights.graphPrices;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.TintableImageView;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPriceMode;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesListItem;

import java.util.ArrayList;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

public class GraphPricesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes from getItemViewType; both switches below must handle each one, and each
     * code maps to one layout and one holder subclass.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    private static final int VIEW_TYPE_DISABLED = 3;

    /**
     * Optional; while it is null, taps on bars do nothing.
     */
    private OnAction mListener;

    private ArrayList<GraphPricesListItem> mData;
    /**
     * Date of the highlighted bar, compared with isEqual on every bind of a clickable bar; it is
     * changed by setUserSelectedDate and by bar taps.
     */
    private LocalDate mUserSelectedDate;
    private Context mContext;
    /**
     * Supplies the min and max bar height dimensions and the accent colour used for a selected
     * bar.
     */
    private GraphPriceMode mCurrentMode;

    public GraphPricesRecyclerViewAdapter(Context context, GraphPriceMode currentMode) {
        this.mContext = context;
        this.mCurrentMode = currentMode;
    }

    public interface OnAction {
        void onBarClick(GraphPricesListItem selectedItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type outside the three constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                holder = getHolderNormalBar(parent);
                break;
            case VIEW_TYPE_EMPTY:
                holder = getHolderEmptyBar(parent);
                break;
            case VIEW_TYPE_DISABLED:
                holder = getHolderDisabledBar(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast matches because onCreateViewHolder built the holder subclass for this same
        // view type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_NORMAL:
                initNormalBar((ViewHolderNormalBar) holder);
                break;
            case VIEW_TYPE_EMPTY:
                initEmptyBar((ViewHolderEmptyBar) holder);
                break;
            case VIEW_TYPE_DISABLED:
                initDisabledBar((ViewHolderDisabledBar) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are laid out and getItemViewType is never asked
        // about a null list.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The check order matters: an item that cannot be selected shows as disabled even if it
        // has a price, and only selectable items can fall through to the empty or normal bar.
        if (!mData.get(position).isCanBeSelected()) {
            return VIEW_TYPE_DISABLED;
        } else {
            if ((mData.get(position).getGraphPrice() == null) || (!mData.get(position).isCompareToFilter())) {
                return VIEW_TYPE_EMPTY;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        }
    }

    public void setUserSelectedDate(LocalDate selectedDate) {
        this.mUserSelectedDate = selectedDate;
    }

    /**
     * Keeps the given list reference itself and rebinds every row.
     */
    public void setPriceList(ArrayList<GraphPricesListItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Sends no change notification, so the new element shows only when that position is bound
     * again or the caller notifies the adapter.
     */
    public void setPriceElement(int position, GraphPricesListItem element) {
        mData.set(position, element);
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view to the parent itself.
     */
    protected View inflateView(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId,
                parent, false);
    }

    /**
     * Reads the holder's current adapter position, so it is only meaningful while the holder is
     * bound.
     */
    private Object getItem(@NonNull RecyclerView.ViewHolder holder) {
        return mData.get(holder.getAdapterPosition());
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Interpolates linearly between the mode's min and max heights; for example, min 20, max 120
     * and percent 0.5 give 20 + (int)(100 * 0.5) = 70. A percent of 0 gives the min height and 1
     * gives the max, and the int cast truncates fractions.
     */
    private int getBarHeight(double percentOfFullBar) {
        int minBarHeight = CommonUtils.getDimensions(getContext(), mCurrentMode.getDimenMinHeight());
        int maxBarHeight = CommonUtils.getDimensions(getContext(), mCurrentMode.getDimenMaxHeight());
        return minBarHeight + (int) ((maxBarHeight - minBarHeight) * percentOfFullBar);
    }

    /**
     * Every container gets the max height, so bars of different heights share the same box height.
     */
    private int getContainerHeight() {
        return CommonUtils.getDimensions(getContext(), mCurrentMode.getDimenMaxHeight());
    }

    /**
     * Common binding for all three bar types: day of month, weekday label and container height; it
     * returns the item so the callers can style the rest.
     */
    private GraphPricesListItem initBar(ViewHolderBar viewHolderBar) {
        final GraphPricesListItem item = (GraphPricesListItem) getItem(viewHolderBar);

        viewHolderBar.textDay.setText(TimeAkaJava8.formatToString(item.getDate(), TimeAkaJava8.Format.dd));

        DayOfWeek dayOfWeek = item.getDate().getDayOfWeek();

        // Weekend days get a pink weekday label and weekdays get grey.
        if (dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY) {
            viewHolderBar.textWeekDay.setTextColor(getContext().getResources().getColor(R.color.pink));
        } else {
            viewHolderBar.textWeekDay.setTextColor(getContext().getResources().getColor(R.color.grey));
        }
        // Only a Russian default locale gets localized short weekday names; any other language
        // falls back to US English names.
        if ("ru".equals(Locale.getDefault().getLanguage())) {
            viewHolderBar.textWeekDay.setText(dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        } else {
            viewHolderBar.textWeekDay.setText(dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US));
        }

        // Assumes the background container sits inside a LinearLayout in every bar layout,
        // otherwise this cast fails.
        LinearLayout.LayoutParams parentLayoutParams =
                (LinearLayout.LayoutParams) viewHolderBar.relativeBackgroundBar.getLayoutParams();
        parentLayoutParams.height = getContainerHeight();
        viewHolderBar.relativeBackgroundBar.setLayoutParams(parentLayoutParams);

        return item;
    }

    /**
     * Installs a fresh click listener on every bind, which replaces the one left on a reused
     * holder, and captures the item bound now.
     */
    private GraphPricesListItem initClickableBar(final ViewHolderBar viewHolderBar) {
        final GraphPricesListItem item = initBar(viewHolderBar);

        viewHolderBar.linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing; the listener is told before the
                // selection moves.
                if (mUserSelectedDate != item.getDate() && mListener != null) {
                    mListener.onBarClick(item);
                    // The previous index must be found before mUserSelectedDate is overwritten,
                    // because the search matches on the old date. All positions are searched.
                    int periviousSelectedIndex = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getDate().isEqual(mUserSelectedDate)) {
                            periviousSelectedIndex = i;
                            break;
                        }
                    }
                    mUserSelectedDate = item.getDate();
                    // An index of -1 means no row carried the old date, so only the tapped bar is
                    // refreshed.
                    if (periviousSelectedIndex != -1)
                        notifyItemChanged(periviousSelectedIndex);
                    // Uses the holder's position at tap time rather than at bind time, since rows
                    // may have moved since binding.
                    notifyItemChanged(viewHolderBar.getAdapterPosition());
                }
            }
        });

        return item;
    }

    private ViewHolderNormalBar getHolderNormalBar(ViewGroup parent) {
        View view = inflateView(R.layout.graph_bar_view_normal, parent);
        return new ViewHolderNormalBar(view);
    }

    /**
     * A best-price bar is always green; otherwise a selected bar takes the mode's accent colour
     * and an unselected one is grey. Only the selected bar gets the tinted content background.
     */
    private void initNormalBar(ViewHolderNormalBar viewHolderBar) {
        GraphPricesListItem item = initClickableBar(viewHolderBar);

        if (item.getDate().isEqual(mUserSelectedDate)) {
            if (item.isBestPriceInBlock()) {
                viewHolderBar.viewColoredBar.setBackgroundResource(R.color.green);
            } else {
                viewHolderBar.viewColoredBar.setBackgroundResource(mCurrentMode.getAccentColorRes());
            }
            viewHolderBar.linearContent.setBackgroundResource(R.color.blue_opacity_20);
        } else {
            if (item.isBestPriceInBlock()) {
                viewHolderBar.viewColoredBar.setBackgroundResource(R.color.green);
                viewHolderBar.linearContent.setBackgroundResource(R.color.transparent);
            } else {
                viewHolderBar.viewColoredBar.setBackgroundResource(R.color.grey);
                viewHolderBar.linearContent.setBackgroundResource(R.color.transparent);
            }
        }

        // The bar height is set on every bind, because a reused holder still carries the height
        // from its previous item.
        RelativeLayout.LayoutParams coloredBarLayoutParams =
                (RelativeLayout.LayoutParams) viewHolderBar.viewColoredBar.getLayoutParams();
        coloredBarLayoutParams.height = getBarHeight(item.getPercentOfComparePrices());
        viewHolderBar.viewColoredBar.setLayoutParams(coloredBarLayoutParams);
    }

    /**
     * Holder for a bar with a price; it fills in the base-class views from this layout's own ids.
     */
    private class ViewHolderNormalBar extends ViewHolderBar {
        View viewColoredBar;

        public ViewHolderNormalBar(View itemView) {
            super(itemView);

            linearContent = itemView.findViewById(R.id.graph_bar_view_normal_bar_content);
            relativeBackgroundBar = itemView.findViewById(R.id.graph_bar_view_normal_relative_bar_background);
            viewColoredBar = itemView.findViewById(R.id.graph_bar_view_normal_bar_colored);
        }
    }

    private ViewHolderEmptyBar getHolderEmptyBar(ViewGroup parent) {
        View view = inflateView(R.layout.graph_bar_view_empty_result, parent);
        return new ViewHolderEmptyBar(view);
    }

    /**
     * A selected empty bar is filled with the accent colour and gets a white icon; an unselected
     * one gets a dashed outline, a fixed dark icon tint and a transparent background.
     */
    private void initEmptyBar(ViewHolderEmptyBar viewHolderBar) {
        GraphPricesListItem item = initClickableBar(viewHolderBar);
        if (item.getDate().isEqual(mUserSelectedDate)) {
            viewHolderBar.relativeBackgroundBar.setBackgroundResource(mCurrentMode.getAccentColorRes());
            viewHolderBar.linearContent.setBackgroundResource(R.color.blue_opacity_20);
            viewHolderBar.icon.setTintColorResource(R.color.white);
        } else {
            viewHolderBar.relativeBackgroundBar.setBackgroundResource(R.drawable.separator_dashes_rectangle);
            viewHolderBar.icon.setTintColor(Color.parseColor("#4b515d"));
            viewHolderBar.linearContent.setBackgroundResource(R.color.transparent);

        }
    }

    /**
     * Holder for a selectable day without a shown price, adding the tintable icon.
     */
    private class ViewHolderEmptyBar extends ViewHolderBar {
        TintableImageView icon;

        public ViewHolderEmptyBar(View itemView) {
            super(itemView);
            linearContent = itemView.findViewById(R.id.graph_bar_view_empty_bar_content);
            relativeBackgroundBar = (RelativeLayout)
                    itemView.findViewById(R.id.graph_bar_view_empty_relative_bar_background);
            icon = itemView.findViewById(R.id.graph_bar_view_empty_icon);
        }
    }

    private ViewHolderDisabledBar getHolderDisabledBar(ViewGroup parent) {
        View view = inflateView(R.layout.graph_bar_view_disabled, parent);
        return new ViewHolderDisabledBar(view);
    }

    /**
     * Uses initBar rather than initClickableBar, so disabled bars get no click listener.
     */
    private void initDisabledBar(ViewHolderDisabledBar viewHolderBar) {
        initBar(viewHolderBar);

        viewHolderBar.textDash.setText("—");
    }

    /**
     * linearContent is never assigned here, which works only because disabled bars never go
     * through initClickableBar.
     */
    private class ViewHolderDisabledBar extends ViewHolderBar {
        TextView textDash;

        public ViewHolderDisabledBar(View itemView) {
            super(itemView);

            relativeBackgroundBar = (RelativeLayout)
                    itemView.findViewById(R.id.graph_bar_view_disabled_relative_bar_background);
            textDash = itemView.findViewById(R.id.graph_bar_view_disabled_text);
        }
    }

    /**
     * Base holder that finds the day and weekday texts by ids shared across layouts; subclasses
     * must set relativeBackgroundBar, because initBar reads its layout params.
     */
    private abstract class ViewHolderBar extends RecyclerView.ViewHolder {
        LinearLayout linearContent;
        TextView textDay;
        TextView textWeekDay;
        RelativeLayout relativeBackgroundBar;

        public ViewHolderBar(View itemView) {
            super(itemView);

            textDay = itemView.findViewById(R.id.graph_bar_view_text_date_day);
            textWeekDay = itemView.findViewById(R.id.graph_bar_view_text_date_week_day);
        }
    }

    /**
     * Passing null turns off tap handling on bars.
     */
    public void setOnUpdateBarsListener(OnAction listener) {
        this.mListener = listener;
    }
}
