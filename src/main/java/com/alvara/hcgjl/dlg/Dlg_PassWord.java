/*
 * A password prompt dialog that hands its result to one optional OnOkLisnter callback. The
 * generated binder fills passWord_PassWord_et and sends both button clicks to onClick. Cancel
 * reports onOk(false, null). OK reports onOk(true, text) only when the text is non-empty;
 * otherwise it shows a toast and reports nothing. onClick never dismisses the dialog, so the
 * listener must close it. Touches outside the dialog do not cancel it, and a touch-down can hide
 * the soft keyboard.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Str;

public class Dlg_PassWord extends Base_Dlg {
    private OnOkLisnter onOkLisnter;
    /**
     * Kept so the empty-password toast has a Context to show in.
     */
    private Context context;

    public Dlg_PassWord(Context context) {
        super(context);
        this.context = context;
    }

    public Dlg_PassWord(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public Dlg_PassWord(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_password;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
    }
    /**
     * Set by the generated binder. It is null before binding and after unbind.
     */
    EditText passWord_PassWord_et;
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.passWord_Cancle_bt:
                if(onOkLisnter != null)
                {
                    onOkLisnter.onOk(false,null);
                }
                break;
            case R.id.passWord_Ok_bt:
                // The text is not trimmed, so a password made only of spaces passes the empty
                // check.
                String PassWord =  passWord_PassWord_et.getText().toString();
                if(Util_Str.isEmpty(PassWord))
                {
                    Util_Show.showToast(context,"请输入密码");
                    return;
                }
                if(onOkLisnter != null)
                {
                    onOkLisnter.onOk(true,PassWord);
                }
                break;
        }
    }
    /**
     * On each ACTION_DOWN, Util_Com.isShouldHideKeyboard decides from the focused view and the
     * touch whether to hide the keyboard. The event is then dispatched as usual, so hiding the
     * keyboard does not consume the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Util_Com.isShouldHideKeyboard(v, ev)) {
                Util_Com.hideKeyboard(mContext, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public interface  OnOkLisnter
    {
        /**
         * isOK is false for Cancel, and passWord is then null. It is true for OK, and passWord is
         * then the non-empty text typed in the field.
         */
        void onOk(boolean isOK,String passWord);
    }

    public void setOnOkLisnter(OnOkLisnter onOkLisnter)
    {
        this.onOkLisnter = onOkLisnter;
    }
}
