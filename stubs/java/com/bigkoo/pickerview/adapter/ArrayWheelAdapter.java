/*
 * Stand-in for the picker wheel library's list adapter, which is not available to this build.
 * Written from how Dlg_WheelChoice and the stand-in WheelView use it.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * Gives WheelView the items of a list. The list is used as it is, not copied.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }
}
