/*
 * Dialog in which the user enters a maximum and a minimum whole number and then confirms or
 * cancels. ButterKnife binds the two inputs and sends both buttons to onclick. setData prefills
 * the inputs, and the result goes to the OnClickSetLisenter set by the caller. OK checks the text
 * and passes the parsed pair with isSet true; Cancel passes -1, -1 and false. Nothing in this
 * class dismisses the dialog, so the listener is handed the dialog to close it.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Str;
import com.alvara.hcgjl.zview.Zview_Edittext;

/**
 * 选择应读值
 */
public class Dlg_ChoiceYDZ extends Base_Dlg {

    @BindView(R.id.et_choiceYDZ_max)
    Zview_Edittext et_choiceYDZ_max;
    @BindView(R.id.et_choiceYDZ_min)
    Zview_Edittext et_choiceYDZ_min;

    private OnClickSetLisenter onClickSetLisenter;

    private Context context;

    public Dlg_ChoiceYDZ(Context context) {
        super(context);
        this.context = context;
    }

    public Dlg_ChoiceYDZ(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public Dlg_ChoiceYDZ(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_choiceydz;
    }

    @Override
    protected void initView() {

    }

    /**
     * Does nothing unless both strings are non-null, and skips any input field that is still null.
     */
    public void setData(String max, String min) {
        if (max == null || min == null)
            return;
        if (et_choiceYDZ_max != null)
            et_choiceYDZ_max.setText(max);
        if (et_choiceYDZ_min != null)
            et_choiceYDZ_min.setText(min);
    }

    @OnClick({R.id.bt_choiceYDZ_ok, R.id.bt_choiceYDZ_cancel})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.bt_choiceYDZ_ok:
                actionOk();
                break;
            case R.id.bt_choiceYDZ_cancel:
                // Cancel reports -1 for both values with isSet false, so a listener should check
                // isSet before using the numbers.
                if (onClickSetLisenter != null)
                    onClickSetLisenter.onSet(-1, -1, false, this);
                break;
        }
    }

    private void actionOk() {
        String max = et_choiceYDZ_max.getText().toString().trim();
        if (Util_Str.isEmpty(max)) {
            Util_Show.showToast(context, getStr(R.string.str_maxEmpty));
            return;
        }
        String min = et_choiceYDZ_min.getText().toString().trim();
        if (Util_Str.isEmpty(min)) {
            Util_Show.showToast(context, getStr(R.string.str_minEmpty));
            return;
        }
        // Both values are parsed before any range check, so the checks below compare ints, not
        // text.
        int maxM = Integer.parseInt(max);
        int minM = Integer.parseInt(min);
        // Checks run in order: max above 950, min below 0, then min not below max. For example,
        // max 800 with min 800 fails the last check, while 800 with 799 passes.
        if (maxM > 950) {
            Util_Show.showToast(context, getStr(R.string.str_MaxErr));
            return;
        }
        if (minM < 0) {
            Util_Show.showToast(context, getStr(R.string.str_MinErr));
            return;
        }
        if (minM >= maxM) {
            Util_Show.showToast(context, getStr(R.string.str_minDMax));
            return;
        }
        // Reached only when 0 <= min < max <= 950.
        if (onClickSetLisenter != null)
            onClickSetLisenter.onSet(maxM, minM, true, this);
    }

    public void setOnClickSetLisenter(OnClickSetLisenter onClickSetLisenter) {
        this.onClickSetLisenter = onClickSetLisenter;
    }

    public interface OnClickSetLisenter {
        void onSet(int max, int min, boolean isSet, Dlg_ChoiceYDZ dlg);
    }
}
