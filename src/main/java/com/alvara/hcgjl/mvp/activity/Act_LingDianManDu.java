/*
 * Screen that edits and saves a mandu and lingD pair as strings in the sp_app preferences. The
 * intent extra "type" picks both the title and the key pair: 1 uses ADMINMANDU and ADMINLINGD, 2
 * uses MANDU and LINGD. initView reads type, so it must run before initData and saveData use it.
 * initData fills both fields from the chosen keys, and saveData checks the inputs before writing
 * them back.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;
import android.widget.EditText;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_LingDianManDu;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 满度零点设置
 */

public class Act_LingDianManDu extends BaseAct<Pre_Act_LingDianManDu> {

    EditText LDmD_lingD_et;
    EditText LDmD_manD_et;


    @Override
    protected Pre_Act_LingDianManDu createPresenter() {
        return new Pre_Act_LingDianManDu();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_lingdianmandu;
    }

    @Override
    protected void beforSetContentView() {

    }

    /**
     * Defaults to 1 when the intent has no "type" extra. Other values set no title and read or
     * write no keys.
     */
    private int type;

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 1);
        EventBus.getDefault().register(this);

        if (type == 1)
            initTitle(false, getStr(R.string.str_SCDataXiu));
        else if (type == 2)
            initTitle(false, getStr(R.string.str_userDataXiu));

        changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
    }

    @Override
    protected void initData() {
        // Defaults shown when the chosen keys have never been saved, or when type is neither 1 nor
        // 2.
        String maduS = "1.000";
        String lingD = "0";
        if (type == 1) {
            maduS = Util_Sp.getString("sp_app", "ADMINMANDU", maduS);
            lingD = Util_Sp.getString("sp_app", "ADMINLINGD", lingD);
        } else if (type == 2) {
            maduS = Util_Sp.getString("sp_app", "MANDU", maduS);
            lingD = Util_Sp.getString("sp_app", "LINGD", lingD);
        }
        LDmD_manD_et.setText(maduS);
        LDmD_lingD_et.setText(lingD);
    }

    /**
     * Only POWERCHANGE is handled. It refreshes the power indicator from the app-wide state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Bean_BusMess busMess) {
        switch (busMess.what) {
            case Const_BusMess.POWERCHANGE:
                changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_baseTitle_back:
                finishSelf();
                break;
            case R.id.LDmD_save_bt:
                saveData();
                break;
        }
    }

    private void saveData() {
        String mandu = LDmD_manD_et.getText().toString();
        // Each field is checked in turn. An empty field shows a toast and stops the save before
        // anything is written.
        if (Util_Str.isEmpty(mandu)) {
            Util_Show.showToast(this, "请输入满度");
            return;
        }

        // A leading dot is padded with a zero, so ".5" is stored as "0.5". lingD gets no such
        // padding and is stored as typed.
        if (mandu.startsWith(".")) {
            mandu = "0" + mandu;
        }
        String lingD = LDmD_lingD_et.getText().toString();
        if (Util_Str.isEmpty(lingD)) {
            Util_Show.showToast(this, "请输入零点");
            return;
        }
        // The same type check as in initData, so values are saved to the key pair they were loaded
        // from.
        if (type == 1) {
            Util_Sp.setString("sp_app", "ADMINMANDU", mandu);
            Util_Sp.setString("sp_app", "ADMINLINGD", lingD);
        } else if (type == 2) {
            Util_Sp.setString("sp_app", "MANDU", mandu);
            Util_Sp.setString("sp_app", "LINGD", lingD);
        }

        Util_Show.showToast(this, "保存成功");

    }

    private void finishSelf() {
        finishActNoAct();
    }


}
