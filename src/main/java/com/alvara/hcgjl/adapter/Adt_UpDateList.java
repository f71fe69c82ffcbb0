/*
 * Lists UsbFile entries by name in a RecyclerView with alternating row colors and at most one
 * highlighted row. The list comes in through the constructor or setData, and the highlight through
 * setSelectPosition. getSelectPosition reads the highlight back, with -1 meaning none. Taps on a
 * row are passed as positions to the OnItemFolderClick listener.
 */
package com.alvara.hcgjl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mjdev.libaums.fs.UsbFile;
import com.alvara.hcgjl.R;

import java.util.List;

public class Adt_UpDateList extends RecyclerView.Adapter<Adt_UpDateList.MyHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * -1 matches no row index, so no row is highlighted at first.
     */
    private int selectPosition = -1;

    private List<UsbFile> data;

    public Adt_UpDateList(Context context, List<UsbFile> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setData(List<UsbFile> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Unlike setSelectPosition, this does not refresh, so the old highlight stays on screen until
     * rows are bound again.
     */
    public void clearSelectPosition() {
        this.selectPosition = -1;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_updatelist, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // A bind for a position past the current list leaves the holder unchanged.
        if (data == null || data.size() <= position) {
            return;
        }
        UsbFile file = data.get(position);
        // Even positions get one shade and odd positions another; a selected row's background is
        // overwritten just below, so position 2 when selected shows the highlight color.
        holder.ll_upDateList.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.color_222222) : mContext.getResources().getColor(R.color.color_333333));

        if (position == selectPosition) {
            holder.ll_upDateList.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFC700));
            holder.tv_upDateList_name.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.tv_upDateList_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // A null name shows as empty text.
        holder.tv_upDateList_name.setText(file.getName() == null ? "" : file.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, taps do nothing.
                if (mOnItemFolderClick != null) {
                    mOnItemFolderClick.onFolderClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_upDateList;
        TextView tv_upDateList_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private OnItemFolderClick mOnItemFolderClick;

    public interface OnItemFolderClick {
        void onFolderClick(int position);
    }

    public void setOnItemFolderClick(OnItemFolderClick onItemFolderClick) {
        mOnItemFolderClick = onItemFolderClick;
    }
}
