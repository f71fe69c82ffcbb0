/*
 * Stand-in for the picker wheel library's item listener, which is not available to this build.
 * Written from how Dlg_WheelChoice uses it; only the called member is here.
 */
package com.contrarywind.listener;

/**
 * Told by WheelView when a drag moves the wheel to another item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
