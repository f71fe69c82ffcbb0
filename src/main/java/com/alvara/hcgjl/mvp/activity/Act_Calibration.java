/*
 * Shows a table of up to five paired HLDL/HLD test values with their max, min, average, error
 * against a typed reference and repeatability, plus a pass or fail text. The activity renders and
 * forwards input while Pre_Act_Calibration holds the data; initListViewShow and showYingDuValue
 * draw what it supplies. initView registers EventBus and the serial-data callback, and onDestroy
 * removes both. Leaving by the back key or title button saves through the presenter first.
 */
package com.alvara.hcgjl.mvp.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_Calibration;
import com.alvara.hcgjl.mvp.view.IView_Act_Calibration;
import com.alvara.hcgjl.serialport.analyze.AnalyzeData;
import com.alvara.hcgjl.serialport.analyze.BaseAnalyseData;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_HLD_HLDL;
import com.alvara.hcgjl.utils.Util_Native;
import com.alvara.hcgjl.utils.Util_Str;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Calibration extends BaseAct<Pre_Act_Calibration> implements IView_Act_Calibration {
    /**
     * Package-private so the view binder can assign these directly; unbind sets them back to null.
     */
    EditText et_cali_HLD;
    TextView tv_cali_HLDL;
    TextView tv_cali_Test1HLDL;
    TextView tv_cali_Test2HLDL;
    TextView tv_cali_Test3HLDL;
    TextView tv_cali_Test4HLDL;
    TextView tv_cali_Test5HLDL;
    /**
     * 测试HLDL值控件列表
     */
    private TextView[] HLDLViewArr;
    /**
     * 测试HLD值控件列表
     */
    private TextView[] HLDViewArr;
    TextView tv_cali_Test1HLD;
    TextView tv_cali_Test2HLD;
    TextView tv_cali_Test3HLD;
    TextView tv_cali_Test4HLD;
    TextView tv_cali_Test5HLD;
    TextView tv_cali_MaxHLDL;
    TextView tv_cali_MaxHLD;
    TextView tv_cali_MinHLDL;
    TextView tv_cali_MinHLD;
    TextView tv_cali_avgHLDL;
    TextView tv_cali_avgHLD;
    TextView tv_cali_SubHLDL;
    TextView tv_cali_SubHLD;
    TextView tv_cali_RecHLDL;
    TextView tv_cali_RecHLD;
    TextView tv_cali_res;
    /**
     * 重点事项提示弹窗
     */
    private Dlg_MessShow dlg_messShow;

    @Override
    protected Pre_Act_Calibration createPresenter() {
        return new Pre_Act_Calibration();
    }
    @Override
    protected int getLayout() {
        return R.layout.act_calibration;
    }
    @Override
    protected void beforSetContentView() {

    }
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initTitle(false,getStr(R.string.str_instrument));
        // Reads the app-wide power values; onResume and POWERCHANGE events repeat this so the
        // display follows changes made while the screen was hidden.
        changePower(App_GJL.getApp().stm32Power,App_GJL.getApp().isChanging);
        initListener();
    }
    @Override
    protected void initData() {
        // The arrays are built before the presenter loads data because initListViewShow and
        // changeSelPosition index them by slot.
        HLDLViewArr=new TextView[]{tv_cali_Test1HLDL,tv_cali_Test2HLDL,tv_cali_Test3HLDL,
                tv_cali_Test4HLDL,tv_cali_Test5HLDL};
        HLDViewArr=new TextView[]{tv_cali_Test1HLD,tv_cali_Test2HLD,tv_cali_Test3HLD,
                tv_cali_Test4HLD,tv_cali_Test5HLD};
        getPresenter().initData();
    }
    /**
     * 设置监听
     */
    private void initListener(){
        /*设置输入值改变*/
        et_cali_HLD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not the changed range. Numeric text becomes the
                // presenter's reference value and its HLDL conversion is shown beside it;
                // non-numeric text changes nothing, so the previous value stays. An empty field
                // resets the reference to 0, and a reference of 0 or less counts as unset wherever
                // the code checks for it.
                String data=et_cali_HLD.getText().toString();
                if (!Util_Str.isEmpty(data)){
                    if (Util_Str.isNumeric(data)){
                        int datai=Integer.parseInt(data);
                        getPresenter().setYingDuValue(datai);
                        datai= Util_HLD_HLDL.changeHDLToHLDL(datai);
                        tv_cali_HLDL.setText(datai+"");
                    }
                }else {
                    tv_cali_HLDL.setText("");
                    getPresenter().setYingDuValue(0);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*获取串口数据*/
        App_GJL.getApp().setOnGetSerialPortData(new App_GJL.OnGetSerialPortData() {
            @Override
            public void getData(BaseAnalyseData data) {
                // Runs for every serial packet while this screen is the listener; the packet is
                // cast to AnalyzeData and its checkData goes to the presenter along with the
                // displayed HLDL text, which is empty when no reference is set.
                getPresenter().resultAction(((AnalyzeData)data).checkData,tv_cali_HLDL.getText().toString());
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        App_GJL.getApp().sendBytes(Util_Com.hexStringToBytes("A0 14 FF FF FF FF FF FF FF A5"));
        changePower(App_GJL.getApp().stm32Power,App_GJL.getApp().isChanging);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Navigation, enter and F1 to F3 keys are consumed with no action; back saves and closes
        // like the title back button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_F3:
            case KeyEvent.KEYCODE_F1:
                return true;
            case KeyEvent.KEYCODE_BACK: {
                finishSelf();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**接收事件总线消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Bean_BusMess busMess) {
        switch (busMess.what){
            case Const_BusMess.OFFSCREEN:
                finishActNoAct();
                break;
            case Const_BusMess.POWERCHANGE:
                changePower(App_GJL.getApp().stm32Power,App_GJL.getApp().isChanging);
        }
    }
    public void onClick(View view){
        // The five HLDL test cells map to slots 0 to 4, in HLDLViewArr order.
        switch (view.getId()){
            case R.id.iv_cali_info:
                showMess(getStr(R.string.str_info));
                break;
            case R.id.ll_baseTitle_back:
                finishSelf();
                break;
            case R.id.ll_cali_ReCover:
                getPresenter().clearData();
                break;
            case R.id.tv_cali_Test1HLDL:
                changeSelPosition(0);
                break;
            case R.id.tv_cali_Test2HLDL:
                changeSelPosition(1);
                break;
            case R.id.tv_cali_Test3HLDL:
                changeSelPosition(2);
                break;
            case R.id.tv_cali_Test4HLDL:
                changeSelPosition(3);
                break;
            case R.id.tv_cali_Test5HLDL:
                changeSelPosition(4);
                break;
            default:
                break;
        }
    }
    /**
     *  切换选择
     */
    private void changeSelPosition(int position){
        // A slot the presenter refuses changes nothing. Otherwise only that HLDL cell is
        // highlighted, the rest turn white, and the presenter records it; position 2 highlights
        // tv_cali_Test3HLDL.
        if (getPresenter().isCanSelect(position)){
            for (int i = 0; i < HLDLViewArr.length; i++) {
                if (position==i){
                    HLDLViewArr[i].setBackground(getDrawable(R.drawable.bg_side_text));
                }else {
                    HLDLViewArr[i].setBackground(getDrawable(R.color.white));
                }
            }
            getPresenter().setSelectPosition(position);
        }
    }
    /**
     *  退出
     */
    private void finishSelf(){
        getPresenter().saveData();
        finishActNoAct();
    }
    /**
     * Recomputes the whole table on every call, then reapplies the highlight for selPosition.
     */
    @Override
    public void initListViewShow(int[] testValueArrHLD, int[] testValueArrHLDL, int selPosition,int yingDuValueHLDL,int yingDuValueHLD){
        /*最大值*/
        int maxHLDL=-10000;
        int minHLDL=10000;
        int maxHLD=-10000;
        int minHLD=10000;
        int avgHLDL=0;
        int avgHLD=0;
        int valueCount=0;//只统计有值的
        // Only slots whose HLDL value is above 0 are counted; others blank both cells and are
        // skipped for every statistic. The loop indexes both view arrays and testValueArrHLD by
        // testValueArrHLDL's length, so that array may hold at most five entries. Example: HLDL
        // {400, 410, 0, 0, 420} gives max 420, min 400 and sum 1230 over 3 values.
        for (int i = 0; i < testValueArrHLDL.length; i++) {
            if (testValueArrHLDL[i]>0){
            /*设置最大值*/
                if (maxHLDL<testValueArrHLDL[i]){
                    maxHLDL=testValueArrHLDL[i];
                }
            /*设置最小值*/
                if (minHLDL>testValueArrHLDL[i]){
                    minHLDL=testValueArrHLDL[i];
                }
                if (maxHLD<testValueArrHLD[i]){
                    maxHLD=testValueArrHLD[i];
                }
                if (minHLD>testValueArrHLD[i]){
                    minHLD=testValueArrHLD[i];
                }
                avgHLDL+=testValueArrHLDL[i];
                avgHLD+=testValueArrHLD[i];
                HLDLViewArr[i].setText(testValueArrHLDL[i]+"");
                HLDViewArr[i].setText(testValueArrHLD[i]+"");
                valueCount++;
            }else {
                HLDLViewArr[i].setText("");
                HLDViewArr[i].setText("");
            }
        }
        // A zero sum means no slot counted, so everything is blanked and the division by
        // valueCount is skipped.
        if (avgHLDL==0){
        /*未设置过*/
            /*最大值*/
            tv_cali_MaxHLDL.setText("");
            tv_cali_MaxHLD.setText("");
            /*最小值*/
            tv_cali_MinHLDL.setText("");
            tv_cali_MinHLD.setText("");
            /*平均值*/
            tv_cali_avgHLDL.setText("");
            tv_cali_avgHLD.setText("");
            /*示值误差*/
            tv_cali_SubHLDL.setText("");
            tv_cali_SubHLD.setText("");
            /*重复性*/
            tv_cali_RecHLDL.setText("");
            tv_cali_RecHLD.setText("");
            /*结论*/
            tv_cali_res.setText("");
        }else {
        /*平均值*/
            avgHLDL=avgHLDL/valueCount;
            // Integer division truncates: 1230 / 3 gives 410, and 1231 / 3 also gives 410.
            avgHLD=avgHLD/valueCount;
        /*显示计算结果*/
            /*最大值*/
            tv_cali_MaxHLDL.setText(maxHLDL+"");
            tv_cali_MaxHLD.setText(maxHLD+"");
            /*最小值*/
            tv_cali_MinHLDL.setText(minHLDL+"");
            tv_cali_MinHLD.setText(minHLD+"");
            /*平均值*/
            tv_cali_avgHLDL.setText(avgHLDL+"");
            tv_cali_avgHLD.setText(avgHLD+"");
            // Repeatability is max minus min: 420 - 400 = 20, above 12, so the HLDL value turns
            // red. Only HLDL figures are colored and judged.
            int zhongFuValue=maxHLDL-minHLDL;
            //计算重复性
            tv_cali_RecHLDL.setText(zhongFuValue+"");
            tv_cali_RecHLD.setText((maxHLD-minHLD)+"");
            //设置重复性颜色
            if (Math.abs(zhongFuValue)>12){
                tv_cali_RecHLDL.setTextColor(Color.RED);
            }else {
                tv_cali_RecHLDL.setTextColor(Color.BLACK);
            }
            // Error and verdict need a reference above 0; otherwise both show "--". Error is
            // average minus reference: 410 against 400 gives 10, within 12, yet repeatability 20
            // still yields the red fail text, since a pass needs both within 12.
            if (yingDuValueHLD>0){
                int shiZhiValue=(avgHLDL-yingDuValueHLDL);
                tv_cali_SubHLDL.setText(shiZhiValue+"");
                tv_cali_SubHLD.setText((avgHLD-yingDuValueHLD)+"");
                //误差
                if (Math.abs(shiZhiValue)>12){
                    tv_cali_SubHLDL.setTextColor(Color.RED);
                }else {
                    tv_cali_SubHLDL.setTextColor(Color.BLACK);
                }

                if ((Math.abs(shiZhiValue)>12)||(Math.abs(zhongFuValue)>12)){
                    /*结论*/
                    tv_cali_res.setTextColor(ContextCompat.getColor(this,R.color.color_D90000));
                    tv_cali_res.setText(getText(R.string.str_lvDNo));
                }else {
                    tv_cali_res.setTextColor(ContextCompat.getColor(this,R.color.color_05F525));
                    tv_cali_res.setText(getText(R.string.str_lvDYes));
                }
            }else {
                /*结论*/
                tv_cali_res.setText("--");

                /*示值误差*/
                tv_cali_SubHLDL.setText("--");
                tv_cali_SubHLD.setText("--");
            }
        }
        // Run last so the highlight survives the cell rewrites.
        changeSelPosition(selPosition);
    }
    @Override
    public void showYingDuValue(int yingDuValueHLDL, int yingDuValueHLD) {
        // An HLD value of 0 or less means no block is set, so both fields are cleared. Setting
        // et_cali_HLD fires the TextWatcher, which passes the value back to the presenter and
        // rewrites tv_cali_HLDL. The direct assignment after it decides what is shown.
        if (yingDuValueHLD>0){
            et_cali_HLD.setText(yingDuValueHLD+"");
            tv_cali_HLDL.setText(yingDuValueHLDL+"");
        }else {
            et_cali_HLD.setText("");
            tv_cali_HLDL.setText("");
        }
    }
    /**
     * 展示弹框信息
     */
    private void showMess(String mess){
        // The dialog is created once and reused; while it is showing, a new message is ignored.
        if (dlg_messShow==null){
            dlg_messShow=new Dlg_MessShow(this);
        }
        if (!dlg_messShow.isShowing()){
            dlg_messShow.show();
            dlg_messShow.setMess(mess);
            dlg_messShow.setCancelVisibility(false);
            dlg_messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction(){
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    dialog.dismiss();
                }
            });
        }

    }
    @Override
    public void onDestroy() {
        // The serial callback is cleared so packets stop reaching this presenter, and the EventBus
        // registration from initView is removed, before super.onDestroy.
        App_GJL.getApp().sendBytes(Util_Com.hexStringToBytes("A0 15 FF FF FF FF FF FF FF A5"));
        App_GJL.getApp().setOnGetSerialPortData(null);
        EventBus.getDefault().unregister(this);
        Util_Native.openHardDevJni(1,0);
        super.onDestroy();
    }
}
