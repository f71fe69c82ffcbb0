/*
 * Screen for editing two columns of ten integers, standard values and measured values, each shown
 * in its own text view. initData loads both columns from preferences as JSON arrays, or from a
 * copy of a shared default, and refreshView writes them into the views. Tapping a cell opens one
 * shared input dialog with the column type, the row number and the previous row's value;
 * confirming writes the result into the array and the view at that row. Leaving through the title
 * back button saves both arrays back as JSON strings. It also listens on EventBus and redraws the
 * power display when a power change is posted.
 */
package com.alvara.hcgjl.mvp.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.dlg.Dlg_InputData;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_UserZheXian;
import com.alvara.hcgjl.utils.Util_Sp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class Act_UserZheXian extends BaseAct<Pre_Act_UserZheXian> {

    TextView tv_ZX_state1;
    TextView tv_ZX_test1;
    TextView tv_ZX_state2;
    TextView tv_ZX_test2;
    TextView tv_ZX_state3;
    TextView tv_ZX_test3;
    TextView tv_ZX_state4;
    TextView tv_ZX_test4;
    TextView tv_ZX_state5;
    TextView tv_ZX_test5;
    TextView tv_ZX_state6;
    TextView tv_ZX_test6;
    TextView tv_ZX_state7;
    TextView tv_ZX_test7;
    TextView tv_ZX_state8;
    TextView tv_ZX_test8;
    TextView tv_ZX_state9;
    TextView tv_ZX_test9;
    TextView tv_ZX_state10;
    TextView tv_ZX_test10;

    /**
     * Index i of each view array matches index i of the data array of the same column, which is
     * row i+1 on screen.
     */
    private TextView[] biaoZhunViewArr;
    private TextView[] testValueViewArr;

    //标准值
    private int[] biaoZhunDataArr ;
    //测量值
    private int[] testDataArr;

    @Override
    protected Pre_Act_UserZheXian createPresenter() {
        return new Pre_Act_UserZheXian();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_userzhexian;
    }

    @Override
    protected void beforSetContentView() {

    }

    @Override
    protected void initView() {
        // Registration is what lets the eventBus method below receive posted messages.
        EventBus.getDefault().register(this);
        initTitle(false,getStr(R.string.str_userZheXian));

        // Shows the power state current at startup, since later changes arrive only through the
        // bus.
        changePower(App_GJL.getApp().stm32Power,App_GJL.getApp().isChanging);
    }

    @Override
    protected void initData() {
        // Built after the binder has filled the fields; the order here sets which view each array
        // index updates.
        biaoZhunViewArr = new TextView[]{tv_ZX_state1,tv_ZX_state2,tv_ZX_state3,tv_ZX_state4,tv_ZX_state5,tv_ZX_state6,tv_ZX_state7,tv_ZX_state8,tv_ZX_state9,tv_ZX_state10};
        testValueViewArr = new TextView[]{tv_ZX_test1,tv_ZX_test2,tv_ZX_test3,tv_ZX_test4,tv_ZX_test5,tv_ZX_test6,tv_ZX_test7,tv_ZX_test8,tv_ZX_test9,tv_ZX_test10};

        // Stored as JSON text such as "[10,20,30]"; absent keys give null and fall to the default
        // branch.
        String stringValue = Util_Sp.getString("sp_app","stateValueArr",null);
        // A stored string shorter than five characters, such as "[]" with length 2, is treated as
        // absent and the default is used.
        if (stringValue != null && stringValue.length() >= 5){
            try {
                JSONArray jsonArray = new JSONArray(stringValue);
                // The array takes the stored length, and refreshView loops over that length.
                biaoZhunDataArr = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getInt reads numeric entries; any entry it cannot read as an int throws a
                    // JSONException, which is caught below.
                    biaoZhunDataArr[i] = jsonArray.getInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // copy so that editing does not change the shared default array
            biaoZhunDataArr = Const_SP.defaultZheXArr.clone();
        }

        // Same scheme for the measured column, under the key testValueArr.
        String testVaule = Util_Sp.getString("sp_app","testValueArr",null);
        if (testVaule != null && testVaule.length() >= 5){
            try {
                JSONArray jsonArray = new JSONArray(testVaule);
                testDataArr = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    testDataArr[i] = jsonArray.getInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // A second, separate copy, so the two columns never share one array and editing one
            // does not change the other.
            testDataArr = Const_SP.defaultZheXArr.clone();
        }

        // Runs once both columns are loaded, since it reads both data arrays.
        refreshView();
    }

    /**
     * Each int is shown as its decimal text, built by concatenating it with an empty string.
     */
    private void refreshView() {
        for (int i = 0; i < biaoZhunDataArr.length; i++) {
            biaoZhunViewArr[i].setText(biaoZhunDataArr[i]+"");
        }
        for (int i = 0; i < testDataArr.length; i++) {
            testValueViewArr[i].setText(testDataArr[i]+"");
        }
    }

    //Eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Bean_BusMess busMess){
        // Only power-change messages are handled, and the values shown are read from the app
        // object, not from the message.
        if (busMess.what == Const_BusMess.POWERCHANGE){
            changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
        }
    }

    /**
     * Created on the first tap and reused afterwards, so there is one dialog for both columns.
     */
    private Dlg_InputData dlg_inputData;

    /**
     * Row n passes position n. The third argument is 0 for row 1 and otherwise the value of row
     * n-1 in the same column.
     */
    public void onClick(View v) {
        // Every bound view routes here; the view id chooses the column and the row.
        switch (v.getId()) {
            case R.id.ll_baseTitle_back://返回
                finishSelf();
                break;

            case R.id.tv_ZX_state1:
                // Row 1 has no previous row, so 0 is passed.
                showInputView((byte) 1,(byte) 1,0);
                break;

            case R.id.tv_ZX_test1:
                showInputView((byte) 2,(byte) 1,0);
                break;

            case R.id.tv_ZX_state2:
                // Example: tapping row 2 of the standard column passes biaoZhunDataArr[0], the
                // current value of row 1.
                showInputView((byte) 1,(byte) 2,biaoZhunDataArr[0]);
                break;

            case R.id.tv_ZX_test2:
                // Measured rows read from testDataArr, so each column only compares with itself.
                showInputView((byte) 2,(byte) 2,testDataArr[0]);
                break;

            case R.id.tv_ZX_state3:
                showInputView((byte) 1,(byte) 3,biaoZhunDataArr[1]);
                break;

            case R.id.tv_ZX_test3:
                showInputView((byte) 2,(byte) 3,testDataArr[1]);
                break;

            case R.id.tv_ZX_state4:
                showInputView((byte) 1,(byte) 4,biaoZhunDataArr[2]);
                break;

            case R.id.tv_ZX_test4:
                showInputView((byte) 2,(byte) 4,testDataArr[2]);
                break;

            case R.id.tv_ZX_state5:
                showInputView((byte) 1,(byte) 5,biaoZhunDataArr[3]);
                break;

            case R.id.tv_ZX_test5:
                showInputView((byte) 2,(byte) 5,testDataArr[3]);
                break;

            case R.id.tv_ZX_state6:
                showInputView((byte) 1,(byte) 6,biaoZhunDataArr[4]);
                break;

            case R.id.tv_ZX_test6:
                showInputView((byte) 2,(byte) 6,testDataArr[4]);
                break;

            case R.id.tv_ZX_state7:
                showInputView((byte) 1,(byte) 7,biaoZhunDataArr[5]);
                break;

            case R.id.tv_ZX_test7:
                showInputView((byte) 2,(byte) 7,testDataArr[5]);
                break;

            case R.id.tv_ZX_state8:
                showInputView((byte) 1,(byte) 8,biaoZhunDataArr[6]);
                break;

            case R.id.tv_ZX_test8:
                showInputView((byte) 2,(byte) 8,testDataArr[6]);
                break;

            case R.id.tv_ZX_state9:
                showInputView((byte) 1,(byte) 9,biaoZhunDataArr[7]);
                break;

            case R.id.tv_ZX_test9:
                showInputView((byte) 2,(byte) 9,testDataArr[7]);
                break;

            case R.id.tv_ZX_state10:
                showInputView((byte) 1,(byte) 10,biaoZhunDataArr[8]);
                break;

            case R.id.tv_ZX_test10:
                // Row 10 passes index 8, the value of row 9.
                showInputView((byte) 2,(byte) 10,testDataArr[8]);
                break;
        }
    }

    // type 1 = standard value, type 2 = measured value
    private void showInputView(final byte type,final byte position,int beforeValue) {
        // Lazy creation keeps the dialog from being built until the first cell is tapped.
        if (dlg_inputData == null){
            dlg_inputData = new Dlg_InputData(this);
        }

        // A tap while the dialog is already open is ignored, so only one edit is in progress at a
        // time.
        if (!dlg_inputData.isShowing()){
            dlg_inputData.show();
            dlg_inputData.setTypeValue(type,position,beforeValue);

            // The listener is replaced on each open and captures this tap's type and position.
            dlg_inputData.setOnOkLisnter(new Dlg_InputData.OnOkLisnter() {
                @Override
                public void onOk(boolean isOk,int data) {
                    if (isOk){
                        if (type == 1){
                            Log.d("fei","标准值："+data);
                            // Position is 1-based, so row 3 writes to index 2 of both the data
                            // array and the view array.
                            biaoZhunDataArr[position-1] = data;
                            biaoZhunViewArr[position-1].setText(data+"");
                        }else if (type == 2){
                            Log.d("fei","测量值："+data);
                            testDataArr[position-1] = data;
                            testValueViewArr[position-1].setText(data+"");
                        }
                    }

                    // The dialog is dismissed whether the edit was confirmed or cancelled.
                    if (dlg_inputData != null){
                        dlg_inputData.dismiss();
                    }
                }
            });
        }
    }

    private void finishSelf() {
        // Saving happens only on this path, so edits are stored only when the user leaves through
        // the back button.
        saveData();
        finishActNoAct();
    }

    /**
     * Writes each column as a JSON array string under the same keys initData reads, so the next
     * visit shows these values.
     */
    private void saveData() {
        JSONArray bZjsonArray = new JSONArray();
        for (int i = 0; i < biaoZhunDataArr.length; i++) {
            bZjsonArray.put(biaoZhunDataArr[i]);
        }
        Util_Sp.setString("sp_app","stateValueArr",bZjsonArray.toString());

        JSONArray testJsonArr = new JSONArray();
        for (int i = 0; i < testDataArr.length; i++) {
            testJsonArr.put(testDataArr[i]);
        }
        Util_Sp.setString("sp_app","testValueArr",testJsonArr.toString());
    }
}
