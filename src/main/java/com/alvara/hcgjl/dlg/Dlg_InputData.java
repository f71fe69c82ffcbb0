/*
 * Asks for one integer and checks it against a position-dependent lower bound before reporting it
 * through OnOkLisnter. setTypeValue must be called with the views bound; it sets the title, clears
 * the field and stores position and beforeValue. onClick then reads the text, rejects empty,
 * non-numeric or too-small input with a toast, and passes the value on. Cancel reports false with
 * 0.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Str;

public class Dlg_InputData extends Base_Dlg {
    @BindView(R.id.input_title_tv)
    TextView input_title_tv;
    @BindView(R.id.input_data_et)
    EditText input_data_et;

    private OnOkLisnter onOkLisnter;

    private Context context;

    public Dlg_InputData(Context context) {
        super(context);
        this.context = context;
    }

    public Dlg_InputData(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public Dlg_InputData(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_inutdata;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
    }

    /**
     * Lower bound for every position except 1. position stays 0 until setTypeValue, which with
     * beforeValue 0 still requires a non-negative value.
     */
    private int beforeValue = 0;
    private byte position = 0;
    @OnClick({R.id.input_Ok_bt,R.id.input_Cancle_bt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.input_Cancle_bt:
                if(onOkLisnter!=null){
                    onOkLisnter.onOk(false,0);
                }
                break;
            case R.id.input_Ok_bt:
                String input = input_data_et.getText().toString();
                if(Util_Str.isEmpty(input)){
                    Util_Show.showToast(context, "输入值不能为空");
                }else if(!Util_Str.isNumeric(input)){
                    Util_Show.showToast(context, "请输入数字");
                }else {
                    int data = Integer.parseInt(input);
                    // Example: position 3 with beforeValue 15 rejects 12 and accepts 15; position
                    // 1 accepts any value from 0 regardless of beforeValue.
                    if(position==1){ //第一个值只要满足>=0
                        if(data<0){
                            Util_Show.showToast(context, "输入值不能<0");
                            return;
                        }
                    }else {
                        if(data<beforeValue){ //后续值要满足>=上一个值
                            Util_Show.showToast(context, "输入值不能<上一个值");
                            return;
                        }
                    }

                    // The dialog stays open after reporting; the listener decides what follows.
                    if(onOkLisnter!=null){
                        onOkLisnter.onOk(true,data);
                    }
                }
                break;
        }
    }

    /**
     * 设置当前输入值，是标准值还是测量值
     * @param type 1、标准值 2、测量值
     */
    public void setTypeValue(byte type, byte position, int beforeValue){
        String title="";
        if(type==1){
            title+="标准值";
        }else if(type == 2){
            title+="测量值";
        }
        // For type 1 and position 3 this builds 标准值3输入; a type other than 1 or 2 leaves only the
        // number and 输入.
        title+=position+"输入";
        input_title_tv.setText(title);
        input_data_et.setText("");

        this.position = position;
        this.beforeValue = beforeValue;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed to super, so the touch still
        // reaches its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Util_Com.isShouldHideKeyboard(v, ev)) {
                Util_Com.hideKeyboard(mContext,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnOkLisnter(OnOkLisnter onOkLisnter){
        this.onOkLisnter = onOkLisnter;
    }

    public interface OnOkLisnter{
        void onOk(boolean isOk,int indate);
    }
}
