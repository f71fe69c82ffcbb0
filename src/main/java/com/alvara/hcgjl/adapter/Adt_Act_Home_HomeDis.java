/*
 * Feeds a RecyclerView with menu labels, and each row shows an icon and a text from item_homedis.
 * onBindViewHolder picks the icon background by comparing the label with five string resources. It
 * marks the row at selectPosition as selected on both views and passes icon taps to
 * OnHomeDisItemClick with the row position. Callers move the highlight with setSelectPosition,
 * which redraws every row.
 */
package com.alvara.hcgjl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvara.hcgjl.R;

import java.util.List;

public class Adt_Act_Home_HomeDis extends RecyclerView.Adapter<Adt_Act_Home_HomeDis.myViewHoder> {

    private LayoutInflater mInflater;
    private List<String> data;
    private Context mContext;
    private OnHomeDisItemClick mOnHomeDisItemClick;

    /**
     * Stores the highlighted row and redraws the whole list, so the old and the new row both
     * refresh their selected state. A position that matches no row highlights nothing.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first row is highlighted until setSelectPosition is called.
     */
    private int selectPosition = 0;

    /**
     * Callback for taps on a row's icon; it receives the position the row was bound with.
     */
    public interface OnHomeDisItemClick {
        void onItem(int position);
    }

    /**
     * @param mContext 上下文
     */
    public Adt_Act_Home_HomeDis(Context mContext) {
        // This constructor leaves data null, so getItemCount reports 0 and the list stays empty.
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    /**
     * @param mContext 上下文
     * @param data     需要显示的字符串
     */
    public Adt_Act_Home_HomeDis(Context mContext, List<String> data) {

        mInflater = LayoutInflater.from(mContext);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public myViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.item_homedis, parent, false);//获取view
        return new myViewHoder(v);
    }

    @Override
    public void onBindViewHolder(final myViewHoder holder, final int position) {


        // Labels are matched by exact text against the context's string resources. A label that
        // matches none of the five gets no new background here.
        if (data.get(position).equals( getStr(R.string.str_QDCheck))) {
            holder.item_homedis_iv.setBackground(getDra(R.drawable.homemearue_seletor));
        } else if (data.get(position).equals( getStr(R.string.str_dataMange))) {
            holder.item_homedis_iv.setBackground(getDra(R.drawable.homedata_seletor));
        } else if (data.get(position).equals( getStr(R.string.str_instrument))) {
            holder.item_homedis_iv.setBackground(getDra(R.drawable.homecali_sletor));
        } else if (data.get(position).equals( getStr(R.string.str_systemSet))) {
            holder.item_homedis_iv.setBackground(getDra(R.drawable.homesetting_seletor));
        } else if (data.get(position).equals( getStr(R.string.str_mainAbout))) {
            holder.item_homedis_iv.setBackground(getDra(R.drawable.homeabout_seletor));
        }

        holder.item_homedis_tv.setText(data.get(position));

        // Both views get the same selected flag, so their state-dependent drawables and colors
        // switch together. The else branch clears a flag left on a recycled row.
        if (selectPosition == position){
            holder.item_homedis_iv.setSelected(true ) ;
            holder.item_homedis_tv.setSelected(true ) ;
        }else {
            holder.item_homedis_iv.setSelected(false ) ;
            holder.item_homedis_tv.setSelected(false ) ;
        }

        holder.item_homedis_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnHomeDisItemClick has supplied a listener.
                if (null != mOnHomeDisItemClick) {
                    mOnHomeDisItemClick.onItem(position);
                }
            }
        });

    }

    /**
     * Resolves the string through the constructor's context, so the labels are compared with that
     * context's localized text.
     */
    private String getStr(int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * ContextCompat.getDrawable loads the drawable for the id in the same way on every supported
     * API level.
     */
    private Drawable getDra(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }


    class myViewHoder extends RecyclerView.ViewHolder {


        ImageView item_homedis_iv;
        TextView item_homedis_tv;


        public myViewHoder(View itemView) {
            super(itemView);

            // Each holder looks up both child views once. item_homedis must contain both ids, or
            // the setFocusable calls below throw.
            if (null == item_homedis_iv) {
                item_homedis_iv = itemView.findViewById(R.id.item_homedis_iv);
            }
            if (null == item_homedis_tv) {
                item_homedis_tv = itemView.findViewById(R.id.item_homedis_tv);
            }
            item_homedis_iv.setFocusable(true);
            item_homedis_tv.setFocusable(true);

        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * @param onHomeDisItemClick 设置监听接口
     */
    public void setOnHomeDisItemClick(OnHomeDisItemClick onHomeDisItemClick) {
        mOnHomeDisItemClick = onHomeDisItemClick;
    }

}
