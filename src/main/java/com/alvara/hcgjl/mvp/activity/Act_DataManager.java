/*
 * Data-management screen that lists Bean_Pro entries and their Bean_Gj entries in two
 * RecyclerViews and shows how much storage is used. It also lets the user select items, delete
 * them, batch-process one project or call saveToUDisk. initView registers with EventBus, sets the
 * title and power indicator, and builds both adapters. initData then asks the presenter to load,
 * fills the storage bar and attaches the adapter listeners. The presenter keeps the selection
 * state and pushes results back through refreshProList, refreshGjList, refreshAllChoiceView and
 * showPiChuLiView. The activity itself only chooses which dialog to show from the counts it asks
 * the presenter for.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.adapter.Adt_GjList;
import com.alvara.hcgjl.adapter.Adt_ProList;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BaseAct;
import com.alvara.hcgjl.bean.Bean_BusMess;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.bean.Bean_Pro;
import com.alvara.hcgjl.constant.Const_BusMess;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.dlg.Dlg_PiLiang;
import com.alvara.hcgjl.mvp.prenster.Pre_Act_DataManager;
import com.alvara.hcgjl.mvp.view.IView_Act_DataManager;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Show;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据管理
 */
public class Act_DataManager extends BaseAct<Pre_Act_DataManager> implements IView_Act_DataManager {


    /**
     * Package-private rather than private so the view binder in this package can assign it and
     * null it on unbind.
     */
    ImageView iv_dataM_allPro;

    RecyclerView rcv_dataM_Pro;

    RecyclerView rcv_dataM_Gj;

    TextView tv_dataM_free;
    ProgressBar pb_dataM_free;
    /**
     * Created in initView. initListener dereferences them, so it must run after initView.
     */
    private Adt_ProList proAdapter;
    private Adt_GjList gjAdapter;
    @Override
    protected Pre_Act_DataManager createPresenter() {
        return new Pre_Act_DataManager();
    }
    @Override
    protected int getLayout() {
        return R.layout.act_datamanager;
    }

    @Override
    protected void beforSetContentView() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. BusMess receives messages only between these two
        // calls.
        EventBus.getDefault().register(this);
        initTitle(false,getStr(R.string.str_dataMange));
        // Reads the current power state once, so the indicator is correct before any POWERCHANGE
        // message arrives.
        changePower(App_GJL.getApp().stm32Power,App_GJL.getApp().isChanging);

        proAdapter = new Adt_ProList(this);
        rcv_dataM_Pro.setLayoutManager(new LinearLayoutManager(this));
        rcv_dataM_Pro.setAdapter(proAdapter);
        gjAdapter = new Adt_GjList(this);
        rcv_dataM_Gj.setLayoutManager(new LinearLayoutManager(this));
        rcv_dataM_Gj.setAdapter(gjAdapter);
    }

    @Override
    protected void initData() {
        getPresenter().initData();
        refreshFreeBar();
        // Adapter listeners are attached only after the presenter's initData call has returned.
        initListener();
    }

    private void refreshFreeBar() {
        // The value is treated as a free percentage, and the bar shows the used share. A free
        // value of 30 gives progress 70 and the number 70 in the label.
        int freei = Util_Com.getFreeSpaceperSend();//获取当前空间
        pb_dataM_free.setProgress(100 - freei);
        // str_free must contain one specifier that accepts an int, such as %d, or String.format
        // throws.
        String dString = getString(R.string.str_free);//占位符的使用
        tv_dataM_free.setText(String.format(dString,100-freei));
    }

    private void initListener() {
        // Tapping a project row goes to clickProAction, while toggling its selection goes to
        // choicePro. Both pass the adapter position.
        proAdapter.setOnChoiceItem(new Adt_ProList.OnChoiceItem() {
            @Override
            public void onClick(int position) {
                getPresenter().clickProAction(position);
            }

            @Override
            public void onChoice(int position) {
                getPresenter().choicePro(position);
            }
        });

        gjAdapter.setOnChoiceItem(new Adt_GjList.OnChoiceItem() {
            @Override
            public void onChoice(int position) {
                getPresenter().choiceGj(position);
            }
        });
    }
    /**
     * Entry point for every click target wired by the view binder.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_baseTitle_back:
                finishSelf();
                break;
            case R.id.ll_dataM_ChoiceAllPro:
                getPresenter().choiceAllOrNot();
                break;
            case R.id.tv_dataM_del:
                showDel();
                break;
            case R.id.tv_dataM_toUDisk:
                getPresenter().saveToUDisk(this);
                break;
            case R.id.tv_dataM_pcl:
                showPiliang();
                break;
        }
    }
    /**
     * Delivered on the main thread, so changePower and finishing can touch views whatever thread
     * posted the message. Other message kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMess(Bean_BusMess busMess) {
        switch (busMess.what){
            case Const_BusMess.POWERCHANGE:
                changePower(App_GJL.getApp().stm32Power,App_GJL.getApp().isChanging);
                break;
            // Closes the screen the same way as the back button.
            case Const_BusMess.OFFSCREEN://finish
                finishActNoAct();
                break;
        }
    }
    /**
     * Batch processing needs exactly one selected project. A count of 0 shows str_noChoiceF, and 1
     * asks the presenter for data, which later arrives in showPiChuLiView. Any other count shows
     * str_onlyonePro.
     */
    private void showPiliang() {
        int num = getPresenter().proChoiceNum();
        if (num==0){
            Dlg_MessShow messShow = new Dlg_MessShow(this);
            // The text is set after show(), and the cancel button is hidden, so the dialog has a
            // single button that dismisses it whatever isOk is.
            messShow.show();
            messShow.setMess(getStr(R.string.str_noChoiceF));
            messShow.setCancelVisibility(false);
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    dialog.dismiss();
                }
            });
        }else if (num==1){//单个显示处理
            getPresenter().getPiChuLiData();
        }else {//多个显示
            Dlg_MessShow messShow = new Dlg_MessShow(this);
            messShow.show();
            messShow.setMess(getStr(R.string.str_onlyonePro));
            messShow.setCancelVisibility(false);
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showPiChuLiView(List<Bean_Gj> gjData,String proName) {
        //弹窗进行赋值处理
        Dlg_PiLiang piLiang = new Dlg_PiLiang(this,-1);
        piLiang.setOnActionListener(new Dlg_PiLiang.OnActionListener() {
            @Override
            public void onPLSuccess() {
                piLiang.show();
            }

            @Override
            public void onPLFailed(String values) {
                showMess(values);
            }
        });
        piLiang.setData(gjData,proName);
    }

    /**
     * One-button message dialog whose button only dismisses it.
     */
    private void showMess(String mess) {
        Dlg_MessShow messShow = new Dlg_MessShow(this);
        messShow.show();
        messShow.setMess(mess);
        messShow.setCancelVisibility(false);
        messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
            @Override
            public void onAction(boolean isOk, Dlg_MessShow dialog) {
                dialog.dismiss();
            }
        });
    }

    private void showDel() {
        // Uses the same codes as refreshAllChoiceView: 0 means nothing is selected. Any non-zero
        // code, whether part or all selected, leads to the confirmation dialog.
        int choiceType = getPresenter().isProAllChoice();
        if (choiceType==0){
            Dlg_MessShow messShow = new Dlg_MessShow(this);
            messShow.show();
            messShow.setMess(getStr(R.string.str_noChoiceF));
            messShow.setCancelVisibility(false);
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    dialog.dismiss();
                }
            });
        }else {
            // Unlike the other dialogs, this one keeps its cancel button visible, so the user can
            // back out.
            Dlg_MessShow messShow = new Dlg_MessShow(this);
            messShow.show();
            messShow.setMess(getStr(R.string.str_delFile));
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    // Only confirming deletes. Both buttons dismiss the dialog.
                    if (isOk)
                        getPresenter().onDelAction();
                    dialog.dismiss();
                }
            });
        }
    }

    private void finishSelf() {
        finishActNoAct();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key routes it through finishActNoAct instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSelf();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus messages from reaching a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refreshProList(List<Bean_Pro> proData,int clickSeit) {
        // clickSeit is passed through to the adapter unchanged.
        proAdapter.setData(proData,clickSeit);
    }

    @Override
    public void refreshGjList(List<Bean_Gj> gjData) {
        gjAdapter.setGjData(gjData);
    }

    @Override
    public void refreshAllChoiceView(int choiceType) {
        // 0 shows the empty box, 1 the half-selected box and 2 the full box. Any other value
        // leaves the current image in place.
        if (choiceType==0){
            iv_dataM_allPro.setBackgroundResource(R.mipmap.choice_no);
        }else if (choiceType==1){
            iv_dataM_allPro.setBackgroundResource(R.mipmap.choice_half);
        }else if (choiceType==2){
            iv_dataM_allPro.setBackgroundResource(R.mipmap.choice_all);
        }
    }

    @Override
    public void showToast(String msg) {
        Util_Show.showToast(this,msg);
    }
}
