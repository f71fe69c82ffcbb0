/*
 * Lists Bean_Gj entries in item_dlggjlist rows. Each row shows the entry's file name without
 * ".gjl", two numbers read from that file, and a choice icon that follows isSelect. Each bind
 * reads the whole file with Util_File and takes the int at bytes 64 to 67 as avg and the int at
 * bytes 68 to 71 as qd. It shows qd as a float with at most one decimal. Row taps go to
 * OnActioListener with the position. The adapter never changes selection, so callers update the
 * beans and call setData.
 */
package com.alvara.hcgjl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.utils.Util_Byte;
import com.alvara.hcgjl.utils.Util_File;

import java.text.DecimalFormat;
import java.util.List;

public class Adt_Dlg_GjList extends RecyclerView.Adapter<Adt_Dlg_GjList.DlgGjHodler> {

    private LayoutInflater inflater;
    private Context context;

    public Adt_Dlg_GjList(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    //标准数据显示
    private byte[] testData = null;
    /**
     * testData, avg and qd are scratch values that every bind overwrites; they hold no per-row
     * state.
     */
    private int avg = 0;
    private int qd = 0;
    private List<Bean_Gj> gjList;
    private OnActioListener onActioListener;

    /**
     * Replaces the list reference and redraws all rows; passing null empties the list.
     */
    public void setData(List<Bean_Gj> gjData) {
        this.gjList = gjData;
        notifyDataSetChanged();
    }


    @Override
    public Adt_Dlg_GjList.DlgGjHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        //拿到view对象，传给ViewHolder
        View view = inflater.inflate(R.layout.item_dlggjlist, parent, false);
        return new DlgGjHodler(view);
    }

    @Override
    public void onBindViewHolder(final DlgGjHodler holder, final int position) {

        final Bean_Gj gj = gjList.get(position);

        // The file is read again on every bind, including each time a row scrolls back into view.
        testData = Util_File.readFileToByteArray(gj.getGj());
        // Each getIntFromByte call combines four consecutive bytes into one int. The file must
        // therefore hold at least 72 bytes for these indexes.
        avg = Util_Byte.getIntFromByte(testData[64], testData[65], testData[66], testData[67]);
        qd = Util_Byte.getIntFromByte(testData[68], testData[69], testData[70], testData[71]);

        holder.tv_itemGjList_gj.setText(gj.getGj().getName().replace(".gjl", ""));
        holder.tv_itemGjList_avg.setText("" + avg);

        // qd holds the bits of a float, and intBitsToFloat restores that value. With "#.#", 12.34f
        // shows as 12.3 and 5.0f shows as 5.
        float qdF = Float.intBitsToFloat(qd);
        DecimalFormat df = new DecimalFormat("#.#");
        holder.tv_itemGjList_qd.setText(df.format(qdF));


        if (gj.isSelect()) {
            holder.iv_itemGjList_choice.setBackgroundResource(R.mipmap.choice_all);
        } else {
            holder.iv_itemGjList_choice.setBackgroundResource(R.mipmap.choice_no);
        }

        holder.ll_itemGjList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps do nothing until setOnActioListener has been called.
                if (onActioListener != null){
                    onActioListener.onAction(position);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return gjList == null ? 0 : gjList.size();
    }

    class DlgGjHodler extends RecyclerView.ViewHolder {

        LinearLayout ll_itemGjList;
        LinearLayout ll_itemGjList_choice;
        ImageView iv_itemGjList_choice;
        TextView tv_itemGjList_gj;
        TextView tv_itemGjList_qd;
        TextView tv_itemGjList_avg;

        public DlgGjHodler(View itemView) {

            super(itemView);
            // ButterKnife.bind fills the six fields through
            // Adt_Dlg_GjList$DlgGjHodler$$ViewBinder, so every one of those ids must exist in
            // item_dlggjlist.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnActioListener(OnActioListener onActioListener) {
        this.onActioListener = onActioListener;
    }

    public interface OnActioListener {
        void onAction(int position);
    }

}
