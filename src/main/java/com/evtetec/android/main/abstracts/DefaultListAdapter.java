/*
 * Base list or spinner adapter over a list of T that keeps the context and an inflater for
 * subclasses. Counting, item lookup and ids come straight from the list, while views come from the
 * subclass overriding one of the getView(convertView, ...) overloads, which by default just return
 * the recycled view.
 */
package com.evtetec.android.main.abstracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.List;

public abstract class DefaultListAdapter<T> extends BaseAdapter {

    private final Context context;

    private final LayoutInflater inflater;

    private List<T> data;

    public DefaultListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public DefaultListAdapter(Context context, List<T> data) {
        this(context);
        this.data = data;
    }

    public DefaultListAdapter(Context context, T[] data) {
        // Arrays.asList wraps the array, so the adapter sees later changes to its elements.
        this(context, Arrays.asList(data));
    }

    protected Context getContext() {
        return context;
    }

    protected String getString(int res) {
        return getContext().getResources().getString(res);
    }

    protected LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public void setData(List<T> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setData(T[] data) {
        this.setData(Arrays.asList(data));
    }

    protected View inflateView(int layoutRes) {
        // With a null parent the root layout's params are ignored, so subclasses that need them
        // must inflate with a parent themselves.
        return getLayoutInflater().inflate(layoutRes, null);
    }

    @Override
    public int getCount() {
        // No data yet counts as an empty list, so the adapter can be attached before setData.
        return data != null ? data.size() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        return (T) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(convertView, position, getItem(position));
    }

    protected int getItemPosition(T item) {
        // Uses equals, so the first equal item's position is returned, or -1 if there is none.
        return data.indexOf(item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // This calls the two-argument getView, so a subclass overriding only the position overload
        // gets the recycled view back unchanged for drop-down rows.
        return getDropDownView(convertView, getItem(position));
    }

    protected View getView(View convertView, T item) {
        return convertView;
    }

    protected View getView(View convertView, int position, T item) {
        return getView(convertView, item);
    }

    protected View getDropDownView(View convertView, T item) {
        return getView(convertView, item);
    }
}
