/*
 * Presenter for the settings screen: choiceTimeOrDate fills three string lists for a three-wheel
 * picker, either years and months for the date tag or hours, minutes and seconds for the time tag,
 * and hands them to the view together with three strings and the tag. changeType is the selected
 * tab, set directly by setViewChange or stepped by up/down keys that wrap over num tabs, with key
 * repeats throttled to one step every 400 ms. clickHome starts a home intent aimed at the
 * platform's chooser activity.
 */
package com.alvara.hcgjl.mvp.prenster;

import android.content.Intent;
import android.view.KeyEvent;

import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.mvp.view.IView_Act_Setting;

import java.util.ArrayList;
import java.util.List;

public class Pre_Act_Setting extends BasePresenter<IView_Act_Setting> {
    /**
     * The two tag values choiceTimeOrDate accepts; the tag is also passed on to the dialog so it
     * can tell which picker it shows.
     */
    public static int SYSDATE=100;
    public static int SYSTIME=101;//设置日期或者时间

    private long pressTimeFlag;//用于判断长按时时间差
    private int changeType=0;//当前选中的页签
    private int num=4;

    /**
     * 选择日期时间
     */
    public void choiceTimeOrDate(String item1,String item2,String item3,int tag){
        // For SYSDATE the third list stays empty, and for any other tag all three lists stay
        // empty.
        List<String> year=new ArrayList<>();
        List<String> month=new ArrayList<>();
        List<String> day=new ArrayList<>();

        //初始化数据
        if(tag==SYSDATE){//表示点击 日期 选项
            for (int i = 0; i < 68; i++) {//年份范围 1970-2037
                year.add((i+1970)+"");
            }

            // Months are zero-padded to two digits, for example 1 becomes "01" and 12 stays "12".
            for (int i = 1; i < 13; i++) {
                if (i>9){
                    month.add(i+"");
                }else{
                    month.add("0"+i);
                }
            }


        }else if(tag==SYSTIME){
            // In the time case the lists are reused: the first holds hours 00-23, the second and
            // third each hold 00-59.
            for (int i = 0; i < 24; i++) {
                if (i>9){
                    year.add(i+"");
                }else{
                    year.add("0"+i);
                }
            }
            for (int i = 0; i < 60; i++) {
                if (i>9){
                    month.add(i+"");
                    day.add(i+"");
                }else{
                    month.add("0"+i);
                    day.add("0"+i);
                }
            }
        }


        List<String>[] dateArray=new List[]{year,month,day};
        // The three strings are passed alongside the three lists in the same order.
        String[] dateWheel={item1,item2,item3};

        getView().showThreeWheelDialog(dateArray,dateWheel,tag);
    }

    /**
     * 根据tabLayout点击时选中来控制 显示的不同的view
     * @param type
     */
    public void setViewChange(int type){
        // Keeping changeType in step with tab clicks lets the next key press move on from the
        // clicked tab.
        changeType=type;
        getView().changeView(type);
    }


    /**
     * 长按 以及单击 向 上下键控制
     * @param event
     * @param type 1:上一个页签
     *             2:下一个页签
     */
    public void actionUpDown(KeyEvent event,int type){
        //TODO 对于长按操作 长按前来自于单击事件 这里给了一个时间差 如果想变化 请更改400这个数值或者这个模块(强烈推荐使用计数器)
        if (type==1){
            // A single press always steps; repeats step only after more than 400 ms since the last
            // repeat step, measured from pressTimeFlag.
            if (event.getRepeatCount()!=0){
                long nowTime = System.currentTimeMillis(); // 获取当前系统时间
                if ((nowTime - pressTimeFlag) > 400) {
                    changeType--;
                    // Wrap-around: stepping back from tab 0 goes to num-1, which is 3.
                    if (changeType==-1){
                        changeType=num-1;
                    }
                    getView().changeTabView(changeType);
                    pressTimeFlag=nowTime;
                }
            }else {
                changeType--;
                if (changeType==-1){
                    changeType=num-1;
                }
                getView().changeTabView(changeType);
            }
        }else if(type==2){
            if (event.getRepeatCount()!=0){
                long nowTime = System.currentTimeMillis(); // 获取当前系统时间
                if ((nowTime - pressTimeFlag) > 400) {
                    changeType++;
                    // Stepping past the last tab returns to tab 0.
                    if (changeType==num){
                        changeType=0;
                    }
                    getView().changeTabView(changeType);
                    pressTimeFlag=nowTime;
                }
            }else {
                changeType++;
                if (changeType==num){
                    changeType=0;
                }
                getView().changeTabView(changeType);
            }
        }
    }

    
    /**
     * 返回home界面
     */
    public void clickHome(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Naming the platform's ResolverActivity explicitly makes the home intent open that
        // chooser screen instead of resolving straight to a single home app.
        intent.setClassName("android", "com.android.internal.app.ResolverActivity");
        getView().startActivity(intent);
    }


}
