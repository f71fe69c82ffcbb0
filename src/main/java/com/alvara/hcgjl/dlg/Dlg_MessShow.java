/*
 * Message dialog with a title, body text and an optional cancel button; OnMessClickAction reports
 * which button was pressed. The setters only change views that are already bound, so they work
 * after binding and are silently ignored before it.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;

public class Dlg_MessShow extends Base_Dlg {
    @BindView(R.id.tv_mess_title)
    TextView tv_mess_title;
    @BindView(R.id.tv_mess_msg)
    TextView tv_mess_msg;
    @BindView(R.id.bt_mess_cancel)
    Button bt_mess_cancel;
    /**
     * Without a listener both buttons do nothing.
     */
    private OnMessClickAction onMessClickAction;
    private Context context;


    public Dlg_MessShow(Context context) {
        super(context);
        this.context = context;
    }

    public Dlg_MessShow(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public Dlg_MessShow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_messshow;
    }

    @Override
    protected void initView() {

    }

    public void setMess(String mess) {
        // A null message keeps whatever text the view already shows.
        if (tv_mess_msg != null && mess != null) {
            tv_mess_msg.setText(mess);
        }
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes to tv_mess_title, not to the
     * window title; a null title is ignored.
     */
    public void setTitle(String title) {
        if (tv_mess_title != null && title != null) {
            tv_mess_title.setText(title);
        }
    }

    public void setCancelVisibility(boolean isShow) {
        if (bt_mess_cancel != null) {
            if (isShow) {
                bt_mess_cancel.setVisibility(View.VISIBLE);
            } else {
                // GONE also frees the button's space in the layout, unlike INVISIBLE.
                bt_mess_cancel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.bt_mess_cancel, R.id.bt_mess_yes})
    public void onClick(View view) {
        // Neither branch dismisses the dialog; the listener receives it as an argument and
        // decides.
        switch (view.getId()) {
            case R.id.bt_mess_cancel:
                if (onMessClickAction != null) {
                    onMessClickAction.onAction(false, this);
                }
                break;
            case R.id.bt_mess_yes:
                if (onMessClickAction != null) {
                    onMessClickAction.onAction(true, this);
                }
                break;
        }
    }

    public void setOnMessClickAction(OnMessClickAction onMessClickAction) {
        this.onMessClickAction = onMessClickAction;
    }

    public interface OnMessClickAction {
        /**
         * @param dlg dialog
         */
        void onAction(boolean isYes, Dlg_MessShow dlg);
    }
}
