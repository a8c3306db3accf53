/*
 * Base RecyclerView adapter that wraps each item of a list in a typed element and can add a header
 * view, a footer view and fixed-height spacer rows around them. setData builds that wrapped list,
 * so the header view and spacer sizes must be set before it is called to take effect; counts, view
 * types and items are all read from it. onCreateViewHolder builds holders only for header, footer
 * and spacer types, leaving plain items to subclasses.
 */
package com.evtetec.android.main.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.core.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class DefaultRecyclerViewAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final LayoutInflater inflater;

    /**
     * Null until setData receives a non-empty list, and null again after an empty or null one.
     */
    private List<BaseRecycleViewMultiTypeElement> dataMultiType;

    private View headerView;

    private View footerView;

    /**
     * Zero means no top spacer row; any other value makes setData add one, and the same holds for
     * the bottom value below.
     */
    private int dimensionsEmptyHeader = 0;

    private int dimensionsEmptyFooter = 0;

    public DefaultRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setDimensionsEmptyHeader(int dimensionsEmptyHeader) {
        this.dimensionsEmptyHeader = dimensionsEmptyHeader;
    }

    public void setDimensionsEmptyFooter(int dimensionsEmptyFooter) {
        this.dimensionsEmptyFooter = dimensionsEmptyFooter;
    }

    protected Context getContext() {
        return context;
    }

    protected String getString(int res) {
        return getContext().getString(res);
    }

    protected LayoutInflater getLayoutInflater() {
        return inflater;
    }

    protected Object getItem(RecyclerView.ViewHolder holder) {
        // The holder's position counts header and spacer rows, so it indexes the wrapped list
        // directly.
        return dataMultiType.get(holder.getAdapterPosition()).getObject();
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        // The position includes header and spacer rows; a header or footer row gives null and a
        // spacer row gives its boxed dimension value.
        return (T) dataMultiType.get(position).getObject();
    }

    public void setData(List<T> data) {
        dataMultiType = null;
        // A null or empty list shows nothing at all, not even the header, footer or spacers.
        if (data != null && data.size() > 0) {
            dataMultiType = new ArrayList<>();
            for (T item : data) {
                // Elements that already carry a type keep it, so callers can mix their own view
                // types into the list.
                if (item instanceof BaseRecycleViewMultiTypeElement) {
                    dataMultiType.add((BaseRecycleViewMultiTypeElement) item);
                } else {
                    dataMultiType.add(new BaseRecycleViewMultiTypeElement(BaseRecycleViewMultiTypeElement.NON_MULTI_TYPE_ELEMENT, item));
                }
            }
            // The header goes to index 0 first and the top spacer is then inserted before it; the
            // footer and bottom spacer are appended in that order. With three items and all four
            // extras the list becomes spacer, header, three items, footer, spacer: seven rows.
            if (headerView != null)
                dataMultiType.add(0, new BaseRecycleViewMultiTypeElement(BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_HEADER, null));

            if (dimensionsEmptyHeader != 0)
                dataMultiType.add(0, new BaseRecycleViewMultiTypeElement(BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_EMPTY_HEADER, dimensionsEmptyHeader));

            if (footerView != null)
                dataMultiType.add(new BaseRecycleViewMultiTypeElement(BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_FOOTER, null));

            if (dimensionsEmptyFooter != 0)
                dataMultiType.add(new BaseRecycleViewMultiTypeElement(BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_EMPTY_FOOTER, dimensionsEmptyFooter));

        }
        // Runs also when the list was cleared, so the shown rows empty out.
        this.notifyDataSetChanged();
    }

    protected View inflateView(int layoutRes, ViewGroup parent) {
        return getLayoutInflater().inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemCount() {
        return dataMultiType != null ? dataMultiType.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Plain items report type 0 and the extra rows their own constants, so a subclass override
        // must handle type 0 and any custom types.
        return dataMultiType.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_HEADER :
                return getHolderListHeader();
            case BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_FOOTER :
                return getHolderListFooter();
            case BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_EMPTY_HEADER :
                return getHolderListEmptyView(dimensionsEmptyHeader);
            case BaseRecycleViewMultiTypeElement.RECYCLE_VIEW_EMPTY_FOOTER :
                return getHolderListEmptyView(dimensionsEmptyFooter);
        }
        // Any other type, plain items included, gives null here and has to be created by a
        // subclass override.
        return null;
    }

    protected RecyclerView.ViewHolder getHolderListEmptyView (int recyclerViewEmptyHeaderDimensions) {
        // The callers pass a dimension resource id (R.dimen.*), not pixels.
        View emptyHeader = CommonUtils.getEmptyDivider(getContext(),
                getContext().getResources().getDimensionPixelSize(recyclerViewEmptyHeaderDimensions));
        return new ViewHolderBaseElements(emptyHeader);
    }

    protected RecyclerView.ViewHolder getHolderListHeader () {
        return new ViewHolderBaseElements(headerView);
    }

    protected RecyclerView.ViewHolder getHolderListFooter () {
        return new ViewHolderBaseElements(footerView);
    }

    protected class ViewHolderBaseElements extends RecyclerView.ViewHolder {
        protected ViewHolderBaseElements(View itemView) {
            super(itemView);
        }
    }
}
