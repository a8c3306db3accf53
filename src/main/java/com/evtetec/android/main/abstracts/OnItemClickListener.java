/*
 * Callback for a click on an item, given an int id, a long id and a priority.
 */
package com.evtetec.android.main.abstracts;

@Deprecated
public interface OnItemClickListener {

    public void onItemClick(int id, long longId, int priority);
}
