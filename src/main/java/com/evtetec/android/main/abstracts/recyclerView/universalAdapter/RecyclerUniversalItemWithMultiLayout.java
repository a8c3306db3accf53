/*
 * Item whose view type is looked up by the key given at construction, in a map supplied by the
 * subclass.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import java.util.HashMap;

public abstract class RecyclerUniversalItemWithMultiLayout<T extends RecyclerUniversalViewHolder> extends RecyclerUniversalItem<T> {

  private final Object key;

  public RecyclerUniversalItemWithMultiLayout(Object key) {
    this.key = key;
  }

  protected abstract HashMap<Object, Integer> getItemViewTypes();

  @Override
  public int getItemViewType() {
    // If the key is missing, get returns null and unboxing it to int throws NullPointerException.
    return getItemViewTypes().get(key);
  }
}
