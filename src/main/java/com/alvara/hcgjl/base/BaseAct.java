/*
 * Base for the app's activities: it builds the screen in a fixed order, binds a shared title bar,
 * and lets subclasses switch that bar between a clock and a back bar with a title. changePower
 * draws the battery level and charging icon, shows low-battery dialogs, and at 1% or below starts
 * a delayed shutdown that charging cancels. A process-wide flag on App_GJL keeps the low-battery
 * warning from repeating until the level recovers or charging starts. A presenter made by the
 * subclass is attached weakly on create and detached on destroy.
 */
package com.alvara.hcgjl.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.utils.Util_Com;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

//所有Activity的基类（固定头部显示数据）
public abstract class BaseAct<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    private P mPresenter;//Activity内业务处理
    /**
     * Title-bar views are package-private so the binder in this package can assign them; they stay
     * null until ButterKnife.bind runs in onCreate.
     */
    LinearLayout ll_baseTitle_back;//返回栏背景 包含文字返回
    TextView tv_baseTitle_back;//返回栏名称
    TextClock tc_baseTitle_date;//时间显示 正常状态显示（当前时间）
    TextView tv_baseTitle_title;//返回状态下显示的名称
    RelativeLayout rl_baseTitle_power;//电量显示背景
    ImageView iv_baseTitle_power;//电量显示 是否充电
    TextView tv_baseTitle_power;//电量显示 多少百分比
    private Dlg_MessShow messShow;//消息提示框（关机提示）
    private Thread shutdownThread;//关机倒计时，充电时取消

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void beforSetContentView();

    /*
     * 初始化头部
     * tag：true 显示当前时间/false 显示返回栏和文本
     * userTextDec ：需要显示名称使用当前文本
     * */
    protected void initTitle(boolean tag, String userTextDec) {
        if (tag) {//显示时间
            ll_baseTitle_back.setVisibility(View.GONE);
            tc_baseTitle_date.setVisibility(View.VISIBLE);
            tv_baseTitle_title.setVisibility(View.GONE);
        } else {
            ll_baseTitle_back.setVisibility(View.VISIBLE);
            tc_baseTitle_date.setVisibility(View.GONE);
            tv_baseTitle_title.setVisibility(View.VISIBLE);
        }
        if (userTextDec != null) {//显示名字
            tv_baseTitle_title.setVisibility(View.VISIBLE);
            tv_baseTitle_title.setText(userTextDec);
        }
    }

    //改变电池装填数据
    protected void changePower(int levelPercent, boolean isCharging) {
        if (tv_baseTitle_power != null) {
            tv_baseTitle_power.setText(levelPercent + "%");
        }
        if (iv_baseTitle_power != null) {//显示充电
            if (isCharging) {
                iv_baseTitle_power.setVisibility(View.VISIBLE);
            } else {
                iv_baseTitle_power.setVisibility(View.GONE);
            }
        }
        if (rl_baseTitle_power != null) {//电量图标
            // Buckets the level into one icon; for example 15 fails the first two tests and lands
            // in the 10 to 20 range, giving power_20. Values at or below 3, negatives included,
            // use power_3, while anything above 100 leaves the background unchanged.
            if (levelPercent <= 3) {
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_3));
            } else if (levelPercent > 3 && levelPercent <= 10) {//10
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_10));
            } else if (levelPercent > 10 && levelPercent <= 20) {//20
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_20));
            } else if (levelPercent > 20 && levelPercent <= 40) {//40
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_40));
            } else if (levelPercent > 40 && levelPercent <= 60) {//60
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_60));
            } else if (levelPercent > 60 && levelPercent <= 90) {//80
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_80));
            } else if (levelPercent > 90 && levelPercent <= 100) {
                rl_baseTitle_power.setBackground(getDraw(R.mipmap.power_100));
            }
        }
        if (!isCharging) {//未充电时
            // The flag acts as a latch: at 10% the warning shows once and the flag clears, so 9%
            // then shows nothing, and only 20% or more, or charging, sets it again.
            if (App_GJL.getApp().isCanShowLowPower && levelPercent <= 10) {//低电量提示
                App_GJL.getApp().isCanShowLowPower = false;
                showLowPowerMess(getStr(R.string.str_lowPower));
            }
            // The first call at 1% or below while not charging shows the dialog and starts the one
            // shutdown thread. Charging interrupts it, and an interrupted thread does not shut down.
            if (levelPercent <= 1 && shutdownThread == null) {//关机处理
                showLowPowerMess(getStr(R.string.str_willShutD));
                shutdownThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(6 * 1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                        Util_Com.shutdown(BaseAct.this);
                    }
                });
                shutdownThread.start();
            }
            if (!App_GJL.getApp().isCanShowLowPower && levelPercent >= 20) {//开放提示权限（20%）
                App_GJL.getApp().isCanShowLowPower = true;
            }
        } else {//充电时
            if (shutdownThread != null) {//取消关机
                shutdownThread.interrupt();
                shutdownThread = null;
            }
            // Charging re-arms the warning and closes a warning dialog still on screen; the dialog
            // is left alone if the flag was already set.
            if (!App_GJL.getApp().isCanShowLowPower) {//打开低电提示
                App_GJL.getApp().isCanShowLowPower = true;
                if (messShow != null && messShow.isShowing()) {
                    messShow.dismiss();
                }
            }
        }
    }

    //显示低电量提示框（提示文本）
    private void showLowPowerMess(String mess) {
        // No dialog is shown once the activity is finishing or destroyed; each call builds a fresh
        // dialog and replaces messShow, so only the latest one can be dismissed from changePower.
        if (!isDestroyed() && !isFinishing()) {
            messShow = new Dlg_MessShow(this);//低电量提示框
            messShow.show();
            messShow.setMess(mess);
            messShow.setCancelVisibility(false);
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean ok, Dlg_MessShow dlg) {
                    // The action only closes the dialog, whatever ok is.
                    dlg.dismiss();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // beforSetContentView runs before the layout is set, and ButterKnife.bind must follow
        // setContentView so the title-bar ids exist; initView and initData run last, once fields
        // and presenter are ready.
        super.onCreate(savedInstanceState);
        beforSetContentView();
        setContentView(getLayout());
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The presenter holds the activity only weakly and reaches it through getView until
            // detach.
            mPresenter.attach(new WeakReference<>(this));
        }
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public String getStr(int resId) {
        return getString(resId);
    }

    //获取图片
    protected Drawable getDraw(int id) {
        // Loads through the application context, so the drawable does not depend on this activity.
        return ContextCompat.getDrawable(App_GJL.getApp(), id);
    }

    //无动画跳转
    protected void startActNoAct(Intent intent) {
        if (intent == null) {
            return;
        }
        startActivity(intent);
        // Zero animation resources disable the transition; a null intent is ignored.
        overridePendingTransition(0, 0);
    }

    //finish方式加无动画
    protected void finishActNoAct() {
        finish();
        overridePendingTransition(0, 0);
    }
}
