/*
 * Drives the home menu: initData loads four labels from string resources and hands them to the
 * view together with num, and selectPosition tracks which one has focus. Left and right key events
 * move the focus with wrap-around, a click moves it directly, and a click or the Enter key passes
 * the label and index to jumpOnAll. While a key is held, repeat events are throttled to one move
 * every 400 ms using pressTimeFlag.
 */
package com.alvara.hcgjl.mvp.prenster;

import android.view.KeyEvent;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.mvp.view.IView_Act_Main;

import java.util.ArrayList;
import java.util.List;

public class Pre_Act_Main extends BasePresenter<IView_Act_Main> {
    /**
     * Time of the last move caused by a key repeat; single presses do not update it.
     */
    private long pressTimeFlag;//用于判断长按时时间差

    //首页展示数据之列表数据
    protected List<String> homeDisData;

    /**
     * Must equal the number of labels added in initData, since backward wrap-around jumps to
     * num-1.
     */
    private int num=4;
    private int selectPosition=0;//当前以哪个位置焦点展示

    //布局信息初始化数据以item的形式展示
    public void initData(){
        if (homeDisData==null){
            homeDisData=new ArrayList<>();
        }else {
            homeDisData.clear();
        }

        homeDisData.add(getView().getStr(R.string.str_QDCheck));
        homeDisData.add(getView().getStr(R.string.str_dataMange));
        homeDisData.add(getView().getStr(R.string.str_instrument));
        homeDisData.add(getView().getStr(R.string.str_systemSet));

        getView().setHomeDisplayAdapter(homeDisData,num);
    }


    /**
     * item点击事件
     */
    public void itemClickAction(int position){
        // A click also moves focus, so later key presses continue from the clicked item.
        selectPosition=position;
        getView().jumpOnAll(homeDisData.get(selectPosition),selectPosition);
    }



    /**
     * 长按 以及单击 向 左右键控制
     * @param event
     * @param type 1:焦点前移
     *             2:焦点后移
     */
    public void actionRightLeft(KeyEvent event,int type){
        //TODO 对于长按操作 长按前来自于单击事件 这里给了一个时间差 如果想变化 请更改400这个数值或者这个模块(强烈推荐使用计数器)
        if (type==1){
            // A first press (repeat count 0) always moves; a repeat moves only after more than 400
            // ms since the last repeat move. pressTimeFlag starts at 0, so the first repeat always
            // passes.
            if (event.getRepeatCount()!=0){
                long nowTime = System.currentTimeMillis(); // 获取当前系统时间
                if ((nowTime - pressTimeFlag) > 400) {
                    selectPosition--;
                    // Wrap-around: moving back from 0 lands on num-1, which is 3.
                    if (selectPosition==-1){
                        selectPosition=num-1;
                    }
                    getView().refreshDisView(selectPosition);
                    pressTimeFlag=nowTime;
                }
            }else {
                selectPosition--;
                if (selectPosition==-1){
                    selectPosition=num-1;
                }
                getView().refreshDisView(selectPosition);
            }
        }else if(type==2){
            if (event.getRepeatCount()!=0){
                long nowTime = System.currentTimeMillis(); // 获取当前系统时间
                if ((nowTime - pressTimeFlag) > 400) {
                    selectPosition++;
                    // Forward wrap compares with the literal 4, which equals num only while num
                    // stays 4.
                    if (selectPosition==4){
                        selectPosition=0;
                    }
                    getView().refreshDisView(selectPosition);
                    pressTimeFlag=nowTime;
                }
            }else {
                selectPosition++;
                if (selectPosition==4){
                    selectPosition=0;
                }
                getView().refreshDisView(selectPosition);
            }
        }
    }

    /**
     * 确定按钮事件
     */
    public void actionKeyEntry(){
        // Needs homeDisData filled by initData first, and opens whichever item selectPosition
        // points at.
        getView().jumpOnAll(homeDisData.get(selectPosition),selectPosition);
    }
}
