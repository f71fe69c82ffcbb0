/*
 * Full-screen, title-less loading dialog with a transparent window background that outside touches
 * do not cancel.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;

/**
 * 加载框
 *
 */
public class Dlg_Loading extends Base_Dlg {


    public Dlg_Loading(Context context) {
        super(context);
    }

    public Dlg_Loading(Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_Loading(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_loading;
    }

    /**
     * Layout only; no views are bound or wired here.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void actionBeforSetContentView(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // must stay in this hook ahead of super. The transparent background leaves only the
        // layout's own drawing visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);// 使背景透明
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setCanceledOnTouchOutside(false);
        super.actionBeforSetContentView(savedInstanceState);
    }
}
