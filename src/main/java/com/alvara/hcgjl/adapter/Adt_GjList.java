/*
 * Shows one row per Bean_Gj with a waveform, the entry name, an angle label and two numbers, all
 * read from the entry's file. Each bind reads the file and copies its first 64 bytes into
 * checkData for ZView_GJDataView. It reads ints at offsets 64, 68, 72 and 76 as avg, qd, qdMax and
 * qdMin, and takes the angle text from Const_SP.angleArr at index byte 100. Taps on the choice
 * area go to OnChoiceItem. The caller can then call setChoice to flip isSelect and redraw.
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
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.utils.Util_Byte;
import com.alvara.hcgjl.utils.Util_File;
import com.alvara.hcgjl.zview.ZView_GJDataView;

import java.text.DecimalFormat;
import java.util.List;

public class Adt_GjList extends RecyclerView.Adapter<Adt_GjList.GjHolder> {

    private LayoutInflater inflater;

    private Context context;
    private List<Bean_Gj> gjData;

    public Adt_GjList(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    //标准数据显示
    private byte[] testData = null;
    /**
     * One 64-byte buffer shared by all rows and refilled on every bind. This array is the one
     * passed to setCheckData.
     */
    private byte[] checkData = new byte[64];
    private int avg = 0;
    private int qd = 0;
    private int qdMax = 0;
    private int qdMin = 0;

    public void setGjData(List<Bean_Gj> gjData) {
        this.gjData = gjData;
        notifyDataSetChanged();
    }

    @Override
    public GjHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //拿到view对象，传给ViewHolder
        View view = inflater.inflate(R.layout.item_gjlist, parent, false);
        return new GjHolder(view);
    }

    @Override
    public void onBindViewHolder(GjHolder holder, final int position) {

        final Bean_Gj gj = gjData.get(position);

        //获取单个GJ的数据
        testData = Util_File.readFileToByteArray(gj.getGj());

        // When no bytes come back, the row gets no new text, waveform or click listener during
        // this bind.
        if (null == testData) {
            return;
        }

        // 需要显示 波 的数组
        System.arraycopy(testData, 0, checkData, 0, checkData.length);
        //加载平均值
        avg = Util_Byte.getIntFromByte(testData[64], testData[65], testData[66], testData[67]);
        // These reads and the angle lookup use indexes up to 100, so the file must hold at least
        // 101 bytes.
        qd = Util_Byte.getIntFromByte(testData[68], testData[69], testData[70], testData[71]);

        qdMax = Util_Byte.getIntFromByte(testData[72], testData[73], testData[74], testData[75]);

        qdMin = Util_Byte.getIntFromByte(testData[76], testData[77], testData[78], testData[79]);

        if (gj.isSelect()) {
            holder.iv_gjList_choice.setBackgroundResource(R.mipmap.choice_all);
        } else {
            holder.iv_gjList_choice.setBackgroundResource(R.mipmap.choice_no);
        }

        // GJ 名字 + 同步角度
        holder.tv_gjList_gjNum.setText(gj.getGj().getName().replace(".gjl", ""));
        // Java bytes are signed, so the value at byte 100 must lie between 0 and angleArr's length
        // minus one to be a valid index.
        holder.tv_gjList_angle.setText(Const_SP.angleArr[testData[100]]);

        //显示波形
        holder.zgv_gjList_dataShow.setMaxMin(qdMax, qdMin);
        // setMaxMin receives the range taken from bytes 72 to 79 before the 64 samples and avg are
        // passed in.
        holder.zgv_gjList_dataShow.setCheckData(checkData, avg, true);
        holder.tv_gjList_avg.setText(avg + "");

        // qd holds the bits of a float. With "#.#", 7.86f shows as 7.9 and 5.0f shows as 5.
        float qdF = Float.intBitsToFloat(qd);
        DecimalFormat df = new DecimalFormat("#.#");
        holder.tv_gjList_tdQD.setText(df.format(qdF));

        //选择
        holder.ll_gjList_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onChoiceItem) {
                    onChoiceItem.onChoice(position);
                }
            }
        });
    }

    /**
     * Flips isSelect on the bean in place, so the list's owner sees the change. A null list or a
     * position at or beyond the size is ignored.
     */
    public void setChoice(int position) {
        if (null == gjData || gjData.size() <= position) {
            return;
        }
        gjData.get(position).setSelect(!gjData.get(position).isSelect());
        // Redraws every row, which reads each bound row's file again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gjData == null ? 0 : gjData.size();
    }

    class GjHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_gjList_choice;
        ImageView iv_gjList_choice;

        TextView tv_gjList_angle;
        TextView tv_gjList_gjNum;
        //显示的波形的
        ZView_GJDataView zgv_gjList_dataShow;
        TextView tv_gjList_avg;
        TextView tv_gjList_tdQD;


        public GjHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setOnChoiceItem is called, so taps on the choice area do nothing before
     * then.
     */
    private Adt_GjList.OnChoiceItem onChoiceItem;

    public void setOnChoiceItem(Adt_GjList.OnChoiceItem onChoiceItem) {
        this.onChoiceItem = onChoiceItem;
    }

    public interface OnChoiceItem {
        /**
         * 监听点击项目 回调接口
         */
        void onChoice(int position);
    }
}
