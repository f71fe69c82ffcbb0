/*
 * Shows a project's component files as a selectable list with a select-all control and returns the
 * choice through OnChoiceAction. setProName fills gjData with one Bean_Gj per file and hands it to
 * the adapter. The adapter's per-row callback and the select-all row both change the isSelect
 * flags in that same list, then pass it back to the adapter. After each change the select-all icon
 * shows none, some or all selected, and isAllChoice decides what the next select-all click does.
 * Confirming sends the whole list, so receivers read each entry's isSelect.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.adapter.Adt_Dlg_GjList;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.utils.Util_Show;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Dlg_GjList extends Base_Dlg {
    @BindView(R.id.tv_gjlist_title)
    TextView tv_gjlist_title;
    @BindView(R.id.ll_gjlist_choiceAll)
    LinearLayout ll_gjlist_choiceAll;
    @BindView(R.id.iv_gjlist_choiceAll)
    ImageView iv_gjlist_choiceAll;
    @BindView(R.id.rcv_gjlist_gjList)
    RecyclerView rcv_gjlist_gjList;

    private Context context;

    private String proName="";
    /**
     * Single list shared by the adapter and every selection path; created in init and only
     * appended to.
     */
    private List<Bean_Gj> gjData;
    private Adt_Dlg_GjList adtDlgGjList;

    //全选
    private boolean isAllChoice = false;


    private OnChoiceAction onChoiceAction;

    public Dlg_GjList(Context context) {
        super(context);
        init(context);
    }

    public Dlg_GjList(Context context, int themeResId) {
        super(context, themeResId);
        init(context);

    }

    public Dlg_GjList(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);

    }

    /**
     * Runs from each constructor; gjData has no initializer, so this creates the empty list that
     * setProName appends to.
     */
    private void init(Context context){
        this.context = context;
        if(gjData==null){
            gjData = new ArrayList<>();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_gjlist;
    }

    @Override
    protected void initView() {
        // Uses the base class's mContext; the adapter must exist before setProName or initListener
        // use it.
        adtDlgGjList = new Adt_Dlg_GjList(mContext);
        rcv_gjlist_gjList.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_gjlist_gjList.setAdapter(adtDlgGjList);
    }

    /**
     * 设置工程名称
     */
    public void setProName(String proName, File[] gjFile){
        this.proName = proName;

        // Appends one entry per file without clearing, so entries from an earlier call stay in the
        // list. Needs the views bound and initView already run; a null array throws.
        for(int i = 0;i<gjFile.length;i++){
            Bean_Gj gj = new Bean_Gj(gjFile[i]);
            gjData.add(gj);
        }

        tv_gjlist_title.setText(this.proName);
        adtDlgGjList.setData(gjData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adtDlgGjList.setOnActioListener(new Adt_Dlg_GjList.OnActioListener() {
            @Override
            public void onAction(int position) { //单项选择
                // Toggles the tapped row, then recomputes the summary so the icon and isAllChoice
                // follow manual changes; e.g. selecting the last unselected row of three gives
                // type 2 and isAllChoice true.
                if(gjData.get(position).isSelect()){
                    gjData.get(position).setSelect(false);
                }else {
                    gjData.get(position).setSelect(true);
                }
                adtDlgGjList.setData(gjData);

                //判断选择情况
                int type = getChoiceType();
                if (type == 1) { //一半全选
                    isAllChoice = false;
                    iv_gjlist_choiceAll.setBackgroundResource(R.mipmap.choice_half);
                } else if (type == 2) { //全选
                    isAllChoice = true;
                    iv_gjlist_choiceAll.setBackgroundResource(R.mipmap.choice_all);
                } else if (type == 0) { //全未选
                    isAllChoice = false;
                    iv_gjlist_choiceAll.setBackgroundResource(R.mipmap.choice_no);
                }
            }
        });
    }

    /**
     * 得到选择情况
     * @return 0未选、1一半选、2全选
     */
    private int getChoiceType(){
        // isChoice records at least one selected entry, isNoChoice at least one unselected. With 3
        // entries and 1 selected both become true and the result is 1; an empty list leaves both
        // false and falls through to the final 0.
        boolean isChoice = false;
        boolean isNoChoice = false;
        for(int i =0;i<gjData.size();i++){
            if(gjData.get(i).isSelect()){
                isChoice=true;
            }else {
                isNoChoice=true;
            }
        }

        if(isChoice&&isNoChoice){
            return 1;
        }
        if(!isChoice&&isNoChoice){
            return 0;
        }
        if(isChoice&&!isNoChoice){
            return 2;
        }

        return 0;
    }

    private boolean isHaveChoice(){
        for(int i =0;i<gjData.size();i++){
            if(gjData.get(i).isSelect()){
                return true;
            }
        }
        return false;
    }

    /**
     * 选择 未选择 全部
     */
    private void setAllChoice(boolean isAllChoice){
        // Stores the new mode and sets every entry to it; callers refresh the icon and the adapter
        // themselves.
        this.isAllChoice = isAllChoice;
        for(int i =0;i<gjData.size();i++){
            gjData.get(i).setSelect(isAllChoice);
        }
    }

    @OnClick({R.id.ll_gjlist_choiceAll,R.id.bt_gjlist_yes,R.id.bt_gjlist_cancel})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.ll_gjlist_choiceAll:
                // In the half state isAllChoice is false, so a click selects everything rather
                // than clearing it.
                if(isAllChoice){ //全未选
                    setAllChoice(false);
                    iv_gjlist_choiceAll.setBackgroundResource(R.mipmap.choice_no);
                }else { //全选
                    setAllChoice(true);
                    iv_gjlist_choiceAll.setBackgroundResource(R.mipmap.choice_all);
                }
                adtDlgGjList.setData(gjData);
                break;
            case R.id.bt_gjlist_cancel:
                if(onChoiceAction!=null){
                    // Cancel passes a null list and name; the dialog does not dismiss itself on
                    // either button.
                    onChoiceAction.action(false,null,null,this);
                }
                break;
            case R.id.bt_gjlist_yes:
                // Confirm needs at least one selected entry; with none it only shows a toast and
                // the listener is not called.
                if(isHaveChoice()){
                    if(onChoiceAction!=null){
                        onChoiceAction.action(true,gjData, proName,this);
                    }
                }else {
                    Util_Show.showToast(mContext,getStr(R.string.str_noChoiceF));
                }
                break;
        }
    }

    public void setOnChoiceAction(OnChoiceAction onChoiceAction){
        this.onChoiceAction = onChoiceAction;
    }

    public interface OnChoiceAction{
        /**
         * @param gjList 所有构件
         * @param proName 用来保存工程
         * @param dlg_gjList dialog
         */
        void action(boolean isOk, List<Bean_Gj> gjList,String proName, Dlg_GjList dlg_gjList);
    }
}
