/*
 * Base list adapter that shows each passenger's full name and supports search filtering. The
 * adapter holds the list on display and hands the same list to a PassengerFilter built with this
 * adapter as its listener. Filter results come back through filterPublishResults and replace only
 * the displayed list. getView reuses rows by storing a view holder in the row's tag. Subclasses
 * supply the row layout and the holder, and can switch the name between two lines and one.
 */
package com.evtetec.android.main.account.notebook.abstracts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.evtetec.android.R;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.utils.PassengerFilter;

import java.util.List;

public abstract class PassengerNameListAdapter extends BaseAdapter implements Filterable, PassengerFilter.OnPassengerFilterListener {

    private final PassengerFilter mFilter;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * List currently on display. It may be a filter result rather than the list given to setData.
     * It is null until setData runs, and getCount then returns 0.
     */
    private List<PassengerBean> mData;

    public PassengerNameListAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The filter gets this adapter as its listener, so its results arrive in
        // filterPublishResults.
        mFilter = new PassengerFilter(this);
    }

    public void setData(final List<PassengerBean> mData) {
        this.mData = mData;
        // The filter is handed the same list object, so later searches run over the list given
        // here.
        mFilter.setData(this.mData);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final PassengerNameViewHolder viewHolder;
        View view = convertView;
        // A new row is inflated and gets its holder through the tag. A recycled row reuses the
        // holder already in its tag.
        if (view == null) {
            view = inflateView(getLayoutId());
            viewHolder = getViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PassengerNameViewHolder) view.getTag();
        }
        final PassengerBean passengerBean = (PassengerBean) getItem(position);
        StringBuilder fullName = new StringBuilder();
        String middleName = passengerBean.getMiddleName() != null ? passengerBean.getMiddleName() : "";
        fullName.append(passengerBean.getLastName());
        if (isNameDoubleLine()) {
            viewHolder.fullName.setMaxLines(2);
            // The non-breaking space keeps the first and middle names together on the second line.
            fullName.append("\n").append(
                    String.format("%s\u00a0%s", passengerBean.getFirstName(), middleName)
            );
        } else {
            viewHolder.fullName.setMaxLines(1);
            fullName.append(" ")
                    .append(passengerBean.getFirstName())
                    .append(" ")
                    .append(middleName);
        }
        viewHolder.fullName.setText(fullName.toString());
        return view;
    }

    @Override
    public Object getItem(final int position) {
        // The position indexes the displayed list, which may be filtered, not the full list.
        return mData.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so a row's id changes whenever filtering changes the list.
        return position;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public void filterPublishResults(final List<PassengerBean> items) {
        // Only the displayed list is replaced. Unlike setData, this does not pass the list to the
        // filter.
        mData = items;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    protected View inflateView(final int layoutId) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        return getInflater().inflate(layoutId, null);
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract PassengerNameViewHolder getViewHolder(View view);

    /**
     * Defaults to two lines: the last name, then the first and middle names. Override to return
     * false for a single line.
     */
    public boolean isNameDoubleLine() {
        return true;
    }

    /**
     * Non-static inner holder that a subclass extends to add more views.
     */
    public class PassengerNameViewHolder {
        public final TextView fullName;

        public PassengerNameViewHolder(final View view) {
            fullName = view.findViewById(R.id.passenger_name_list_item_full_name);
        }
    }
}
