/*
 * Supplies dropdown rows built from item_popuplist, each a TextView that shows one string. The row
 * whose index equals selcet gets the color_FFC700 background, and every other row is white.
 * Tapping a row passes its text and index to OnCoiceListener. Both constructors take the strings
 * and the index to highlight; -1 or an index outside the list highlights nothing.
 */
package com.alvara.hcgjl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvara.hcgjl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹出框的银弹得dialog弹出窗显示的 下拉提示框
 */

public class Adt_PopupDownList extends BaseAdapter {
    private List<String> data;
    private Context context;

    private int selcet = -1;

    /**
     * Keeps the caller's list object, so later changes to it appear after the list view refreshes.
     */
    public Adt_PopupDownList(List<String> data, Context context, int selcet) {
        this.context = context;
        this.data = data;
        this.selcet = selcet;
    }

    /**
     * Copies the array into a new ArrayList; a null array leaves data null, so getCount returns 0.
     */
    public Adt_PopupDownList(String[] data, Context context, int selcet) {
        this.context = context;
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<String>();
            }
            this.data.clear();
            for (String item : data) {
                this.data.add(item);
            }
        }
        this.selcet = selcet;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused convertView already carries its HolderView as a tag, so findViewById runs only
        // when a row view is first inflated.
        HolderView holderView = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_popuplist, null);
            holderView = new HolderView();
            holderView.text = convertView.findViewById(R.id.tv_popup_str);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        holderView.text.setText(data.get(position));
        // Both branches set a color, because a reused row may still carry the highlight of another
        // position.
        if (selcet == position) {
            holderView.text.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            holderView.text.setBackgroundColor(Color.WHITE);
        }

        // A new listener is set on each getView call, replacing the one left from the view's
        // previous position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCoiceListener != null) {
                    onCoiceListener.onChoice(data.get(position), position);
                }
            }
        });

        return convertView;
    }

    class HolderView {
        private TextView text;
    }

    public interface OnCoiceListener {
        void onChoice(String value, int position);
    }

    private OnCoiceListener onCoiceListener;

    public void setOnCoiceListener(OnCoiceListener onCoiceListener) {
        this.onCoiceListener = onCoiceListener;
    }
}
