/*
 * Shows two fixed PID/VID pairs read-only and one user pair that can be edited and is kept in
 * preferences under "SP_CAILNAME". initView subscribes to EventBus and draws the current power
 * state, which eventBus redraws on each POWERCHANGE message. initData loads the stored user values
 * into the fields. The save button writes back each field that holds a numeric value, and the back
 * button closes the screen.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;
import android.widget.EditText;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_ChangePIDAndUID;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_ChangePIDAndUID extends BaseAct<Pre_Act_ChangePIDAndUID> {
    EditText Pu_Pid1_et;
    EditText Pu_vid1_et;
    EditText Pu_Pid2_et;
    EditText Pu_vid2_et;
    EditText Pu_PidUser_et;
    EditText Pu_vidUser_et;

    /**
     * Cached copies of the stored user values, where 0 means nothing stored.
     */
    private int pidUser = 0;
    private int vidUser = 0;

    @Override
    protected Pre_Act_ChangePIDAndUID createPresenter() {
        return new Pre_Act_ChangePIDAndUID();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_changepidanduid;
    }

    @Override
    protected void beforSetContentView() {

    }

    @Override
    protected void initView() {
        // Registering here is what lets eventBus below receive power messages on the main thread.
        EventBus.getDefault().register(this);
        initTitle(false, getStr(R.string.str_carme));
        changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
    }

    @Override
    protected void initData() {
        // A missing key yields 0, the same value initData treats as unset.
        pidUser = Util_Sp.getInt("SP_CAILNAME", "pidUser", 0);
        vidUser = Util_Sp.getInt("SP_CAILNAME", "vidUser", 0);

        Pu_Pid1_et.setEnabled(false);
        Pu_vid1_et.setEnabled(false);
        // Appending "" turns the int into text, and the fields are disabled so these defaults
        // cannot be edited.
        Pu_Pid1_et.setText(Const_SP.defaultPidAndVid[0][0] + "");
        Pu_vid1_et.setText(Const_SP.defaultPidAndVid[0][1] + "");

        Pu_Pid2_et.setEnabled(false);
        Pu_vid2_et.setEnabled(false);
        Pu_Pid2_et.setText(Const_SP.defaultPidAndVid[1][0] + "");
        Pu_vid2_et.setText(Const_SP.defaultPidAndVid[1][1] + "");

        // 0 shows as a blank field, so a stored 1234 shows "1234" but a deliberately saved 0 shows
        // empty.
        if (pidUser == 0){
            Pu_PidUser_et.setText("");
        }else{
            Pu_PidUser_et.setText(pidUser + "");
        }
        if (vidUser == 0){
            Pu_vidUser_et.setText("");
        }else{
            Pu_vidUser_et.setText(vidUser + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Bean_BusMess busMess) {
        // 1120: power state changed
        if (busMess.what == Const_BusMess.POWERCHANGE) {
            changePower(App_GJL.getApp().stm32Power, App_GJL.getApp().isChanging);
        }
    }

    /**
     * Reached only through the listeners set up by the view binder.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_baseTitle_back:
                finishSelf();
                break;
            case R.id.Pu_save_bt:
                saveData();
                break;
        }
    }

    private void saveData(){
        String pidS = Pu_PidUser_et.getText().toString();
        // Empty or non-numeric text leaves the stored value and the cached field unchanged, and
        // PID and VID are checked and saved independently.
        if (!Util_Str.isEmpty(pidS) && Util_Str.isNumeric(pidS)) {
            pidUser = Integer.parseInt(pidS);
            Util_Sp.setInt("SP_CAILNAME", "pidUser", pidUser);
        }

        String vidS = Pu_vidUser_et.getText().toString();
        if (!Util_Str.isEmpty(vidS) && Util_Str.isNumeric(vidS)) {
            vidUser = Integer.parseInt(vidS);
            Util_Sp.setInt("SP_CAILNAME", "vidUser", vidUser);
        }
        // The toast appears even when neither field was written, for example when both are blank.
        Util_Show.showToast(this, getString(R.string.str_saveSucc));
    }

    private void finishSelf(){
        finishActNoAct();
    }
}
