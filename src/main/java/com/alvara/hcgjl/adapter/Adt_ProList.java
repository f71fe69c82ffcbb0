/*
 * Shows a numbered list of Bean_Pro items in a RecyclerView, highlighting one row and showing each
 * item's select state as one of three icons. Callers set the list with setData and move the
 * highlight with setClickPosition or the two-argument setData, and each of these rebinds every row
 * through notifyDataSetChanged. Taps on a row's choice area and on its name are passed as
 * positions to the OnChoiceItem listener set by setOnChoiceItem.
 */
package com.alvara.hcgjl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.bean.Bean_Pro;

import java.util.List;

public class Adt_ProList extends RecyclerView.Adapter<Adt_ProList.ProHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a caller
     * sets another index, and an index outside the list highlights none.
     */
    private int clickPosition = 0;
    private List<Bean_Pro> proData;
    private LayoutInflater inflater;
    private Context context;
    private OnChoiceItem onChoiceItem;

    public Adt_ProList(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);

    }

    public void setClickPosition(int clickPosition){
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public void setData(List<Bean_Pro> proData){
        this.proData = proData;
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the highlight together so both show in a single refresh.
     */
    public void setData(List<Bean_Pro> proData,int clickPosition){
        this.clickPosition = clickPosition;
        this.proData = proData;
        notifyDataSetChanged();
    }


    @Override
    public ProHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_prolist, parent, false);
        return new ProHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProHolder holder, final int position) {
        // Pads numbers below 10 with a leading zero: position 0 shows "01", position 8 shows "09"
        // and position 9 shows "10".
        if (position<=8){
            holder.tv_proList_No.setText("0"+(position+1));
        }else {
            holder.tv_proList_No.setText(""+(position+1));
        }
        holder.tv_proList_name.setText(proData.get(position).getProName());
        // Both branches set the background and both text colors, because a recycled holder still
        // carries the colors of the row it showed before.
        if (position==clickPosition){
            holder.ll_proLit_item.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
            holder.tv_proList_name.setTextColor(ContextCompat.getColor(context,R.color.color_FFC700));
            holder.tv_proList_No.setTextColor(ContextCompat.getColor(context,R.color.color_FFC700));
        }else {
            holder.ll_proLit_item.setBackgroundColor(ContextCompat.getColor(context,R.color.color_111111));
            holder.tv_proList_name.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tv_proList_No.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        // isSelect picks the icon: 0 for none, 1 for half, 2 for all; any other value sets nothing
        // and leaves the recycled holder's previous icon.
        int type = proData.get(position).getIsSelect();
        if (type==0){
            holder.iv_proList_choice.setBackgroundResource(R.mipmap.choice_no);
        }else if (type==1){
            holder.iv_proList_choice.setBackgroundResource(R.mipmap.choice_half);
        }else if (type==2){
            holder.iv_proList_choice.setBackgroundResource(R.mipmap.choice_all);
        }

        // Listeners are set again on each bind and pass the position given to this bind; while no
        // listener is set, taps do nothing.
        holder.ll_dataM_ChoiceAllPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoiceItem!=null)
                    onChoiceItem.onChoice(position);

            }
        });
        holder.tv_proList_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoiceItem!=null)
                    onChoiceItem.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as empty, so no rows are bound before setData.
        return proData==null?0:proData.size();
    }

    /**
     * Fields stay package-visible because the binder in this package assigns them when
     * ButterKnife.bind runs in the constructor.
     */
    class ProHolder extends RecyclerView.ViewHolder{

        LinearLayout ll_proLit_item;
        LinearLayout ll_dataM_ChoiceAllPro;
        ImageView iv_proList_choice;
        TextView tv_proList_No;
        TextView tv_proList_name;

        public ProHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * onChoice is raised from the choice area and onClick from the name text; both receive the row
     * position.
     */
    public interface OnChoiceItem {
        void onChoice(int position);
        void onClick(int position);
    }

    public void setOnChoiceItem(OnChoiceItem onChoiceItem){
        this.onChoiceItem = onChoiceItem;
    }

}
