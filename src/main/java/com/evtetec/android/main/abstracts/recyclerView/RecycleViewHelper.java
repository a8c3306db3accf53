/*
 * Sets up RecyclerViews and pushes list changes into their adapters. Each update method puts a new
 * list into an adapter and uses the list it returns as the old list. DiffUtil then compares the
 * two lists through each item's own identity, content and payload checks, and the result is sent
 * to the adapter as fine-grained change notifications. One pair of diff and update methods serves
 * RecyclerAdapter and another serves RecyclerUniversalAdapter, whose diff also treats the same
 * object found in both lists as unchanged. The setup helpers find a RecyclerView in an activity,
 * give it a layout manager and an adapter, and can add per-view-type top spacing taken from a
 * UniversalItemsBuilder.
 */
package com.evtetec.android.main.abstracts.recyclerView;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.UniversalItemsBuilder;

import java.util.List;

public class RecycleViewHelper {
    public static final int ZERO_SPACE = 0;
    /**
     * These sizes are resolved once, in the static initializer, through the application instance,
     * so that instance must exist before this class is first touched.
     */
    public static final int DEFAULT_TOP_SPACE_HEIGHT = CommonUtils.getDimensions(App.Companion.getInstance(), R.dimen.indent_x2);
    public static final int DEFAULT_BOTTOM_SPACE_HEIGHT = CommonUtils.getDimensions(App.Companion.getInstance(), R.dimen.indent_x0_25);
    public static final int DEVIDER_1_DP = CommonUtils.getDimensions(App.Companion.getInstance(), R.dimen.indent_1dp);

    /*SIMPLE RECYCLER VIEW*/

    private static DiffUtil.DiffResult getDiffResult(final List<? extends RecyclerItem> oldList, final List<? extends RecyclerItem> newList) {
        // The old and new lists are read directly while the diff runs, so neither may change until
        // calculateDiff returns.
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Two positions match only when the new item is an instance of the old item's
                // class, so a subclass item can still match its parent type but not the reverse;
                // the item's own areItemsTheSame then decides.
                return oldList.get(oldItemPosition).getClass().isInstance(newList.get(newItemPosition)) && oldList.get(oldItemPosition).areItemsTheSame(newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // DiffUtil asks this only for pairs already reported as the same item, so items
                // need only compare their displayed content here.
                return oldList.get(oldItemPosition).areContentsTheSame(newList.get(newItemPosition));
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // A non-null payload reaches onBindViewHolder with a payload list, which leads
                // RecyclerAdapter to call bindWithPayload; a null payload gives an empty list and
                // a full bind.
                return oldList.get(oldItemPosition).getPayload(newList.get(newItemPosition));
            }
        });
    }

    public static void updateDataInAdapter(final RecyclerAdapter adapter, List<? extends RecyclerItem> newDataList) {
        // setData must run first: it installs the new list and returns the old list, and the
        // notifications sent by dispatchUpdatesTo make the adapter read the new one.
        getDiffResult(adapter.setData(newDataList), newDataList).dispatchUpdatesTo(adapter);
    }

    /*UNIVERSAL RECYCLER VIEW*/

    private static DiffUtil.DiffResult getDiffResultUniversal(final List<? extends RecyclerUniversalItem> oldList, final List<? extends RecyclerUniversalItem> newList) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // The same object at both positions counts as the same item without asking the
                // item, so an object kept in both lists is never rebound by the diff.
                if (oldList.get(oldItemPosition) == newList.get(newItemPosition))
                    return true;

                return oldList.get(oldItemPosition).getClass().isInstance(newList.get(newItemPosition)) && oldList.get(oldItemPosition).areItemsTheSame(newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // The same object also counts as unchanged content, even if its fields were edited
                // in place.
                if (oldList.get(oldItemPosition) == newList.get(newItemPosition))
                    return true;

                return oldList.get(oldItemPosition).areContentsTheSame(newList.get(newItemPosition));
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                return oldList.get(oldItemPosition).getPayload(newList.get(newItemPosition));
            }
        });
    }

    public static void updateDataInUniversalRecyclerViewForTabs(final RecyclerView universalRecyclerView ,final List<? extends RecyclerUniversalItem> newDataList) {
        // The view's adapter is cast, so it must be a RecyclerUniversalAdapter; any other adapter
        // throws ClassCastException, and a null one fails when the adapter method is called.
        updateDataInUniversalAdapterForTabs((RecyclerUniversalAdapter) universalRecyclerView.getAdapter(), newDataList);
    }

    public static void updateDataInUniversalRecyclerView(final RecyclerView universalRecyclerView ,final List<? extends RecyclerUniversalItem> newDataList) {
        updateDataInUniversalAdapter((RecyclerUniversalAdapter) universalRecyclerView.getAdapter(), newDataList);
    }

    public static void updateDataInUniversalAdapterForTabs(final RecyclerUniversalAdapter adapter, final List<? extends RecyclerUniversalItem> newDataList) {
        // The list returned by updateTabs serves as the old side of the diff, and newDataList is
        // the new side.
        getDiffResultUniversal(adapter.updateTabs(newDataList), newDataList).dispatchUpdatesTo(adapter);
    }

    public static void updateDataInUniversalAdapter(final RecyclerUniversalAdapter adapter, final List<? extends RecyclerUniversalItem> newDataList) {
        getDiffResultUniversal(adapter.setData(newDataList), newDataList).dispatchUpdatesTo(adapter);
    }

    public static RecyclerView getDefaultRecyclerView(Activity activity, int recyclerViewId) {
        // The view is set up with a vertical layout and a null adapter, so the caller must attach
        // an adapter later.
        return getDefaultRecyclerView(activity, null, recyclerViewId, RecyclerView.VERTICAL, null);
    }

    public static RecyclerView getDefaultRecyclerView(Activity activity, RecyclerView.Adapter adapter, int recyclerViewId) {
        return getDefaultRecyclerView(activity, adapter, recyclerViewId, RecyclerView.VERTICAL, null);
    }

    @Deprecated
    public static RecyclerView getDefaultRecyclerView(Activity activity, RecyclerView.Adapter adapter, int recyclerViewId, UniversalItemsBuilder universalItemsBuilder) {
        return getDefaultRecyclerView(activity, adapter, recyclerViewId, RecyclerView.VERTICAL, universalItemsBuilder);
    }

    @Deprecated
    public static RecyclerView getDefaultRecyclerView(Activity activity, RecyclerView.Adapter adapter, int recyclerViewId, int orientation, UniversalItemsBuilder universalItemsBuilder) {
        // The id must name a RecyclerView in the activity's current layout; if none is found, the
        // next call throws NullPointerException.
        RecyclerView recyclerView = activity.findViewById(recyclerViewId);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        recyclerView.setAdapter(adapter);
        // Spacing is added only when a builder is given; otherwise items get no extra offsets.
        if (universalItemsBuilder != null)
            recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(universalItemsBuilder));
        return recyclerView;
    }

    private static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final UniversalItemsBuilder universalItemsBuilder;

        public VerticalSpaceItemDecoration(UniversalItemsBuilder universalItemsBuilder) {
            this.universalItemsBuilder = universalItemsBuilder;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the top inset is set, from the builder's height for this child's view type;
            // left, right and bottom are not set here.
            outRect.top = universalItemsBuilder.getTopSpaceHeight(parent.getChildViewHolder(view).getItemViewType());
        }
    }

    /**
     * setActivity and setLayoutResId must be called before build, because build calls findViewById
     * on that activity with that id.
     */
    public static class RecyclerBuilder {
        private Activity activity;
        private boolean hasFixedSize = true;
        private boolean reverseLayout = false;
        private int layoutResId;
        private UniversalItemsBuilder itemBuilder;


        public RecyclerBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public RecyclerBuilder setHasFixedSize(boolean hasFixedSize) {
            this.hasFixedSize = hasFixedSize;
            return this;
        }

        public RecyclerBuilder setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public RecyclerBuilder setItemBuilder(UniversalItemsBuilder itemBuilder) {
            this.itemBuilder = itemBuilder;
            return this;
        }

        public RecyclerView build() {
            RecyclerView recyclerView = activity.findViewById(layoutResId);
            recyclerView.setHasFixedSize(hasFixedSize);
            RecyclerView.LayoutManager layoutManager = null;

            // With no item builder, the view only gets its fixed-size flag: no decoration, adapter
            // or layout manager is added.
            if (itemBuilder != null) {
                recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(itemBuilder));

                // View holder creation is delegated to the item builder, keyed by view type.
                RecyclerUniversalAdapter adapter = new RecyclerUniversalAdapter() {
                    @Override
                    public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view) {
                        return itemBuilder.getViewHolder(viewType, view);
                    }
                };

                recyclerView.setAdapter(adapter);

                // A true result selects a linear layout in the builder's orientation; otherwise a
                // grid with the builder's span count is used.
                if (itemBuilder.getLayoutManager()) {
                    layoutManager = new LinearLayoutManager(activity, itemBuilder.getLinearLayoutManagerOrientation(), reverseLayout);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, itemBuilder.getSpansCount());
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The position is mapped to its view type through the adapter, and
                            // then to a span width; for example, with a span count of 2, a type
                            // whose span size is 2 fills a whole row, while two items of span size
                            // 1 share a row.
                            return itemBuilder.getSpanSizeForViewType(adapter.getItemViewType(position));
                        }
                    });
                    layoutManager = gridLayoutManager;
                }

                recyclerView.setLayoutManager(layoutManager);
            }

            return recyclerView;
        }
    }
}
