/*
 * Base for the app's dialogs: onCreate runs a fixed setup, calling an optional pre-layout hook,
 * hiding the soft keyboard, setting the subclass layout, binding views with ButterKnife and then
 * running initView, initData and initListener. Small helpers read strings, colours and dimensions
 * through the context given at construction.
 */
package com.alvara.hcgjl.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

public abstract class Base_Dlg extends Dialog {
    protected Context mContext;

    public Base_Dlg(Context context) {
        super(context);
        mContext = context;
    }

    public Base_Dlg(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public Base_Dlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBeforSetContentView(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(setLayout());
        // Binding follows setContentView so bound views exist before initView uses them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    protected void actionBeforSetContentView(Bundle savedInstanceState) {
    }

    //设置布局（父类调用）
    protected abstract int setLayout();

    //父类View加载（父类调用）
    protected abstract void initView();

    //父类数据设置（父类调用）
    protected void initData() {
    }

    //父类监听设置（父类调用）
    protected void initListener() {
    }

    //获取控件
    protected <T extends View> T findView(int id) {
        // The view type is inferred from the caller's target, so a wrong type fails at the cast in
        // the caller.
        return findViewById(id);
    }

    //获取字符串
    protected String getStr(int resId) {
        // Returns an empty string when no context was given.
        return mContext != null ? mContext.getResources().getString(resId) : "";
    }

    //获取颜色
    protected int getRColor(int resId) {
        // Returns 0 when no context was given.
        return mContext != null ? ContextCompat.getColor(mContext, resId) : 0;
    }

    /**
     * 获得资源文件的Dimension
     */
    protected float getDimens(int redId) {
        return mContext.getResources().getDimension(redId);
    }
}
