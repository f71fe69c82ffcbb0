/*
 * View callbacks for settings: start activities, show a three-wheel picker dialog from wheel text
 * lists, and switch tabs or views by position.
 */
package com.alvara.hcgjl.mvp.view;

import android.content.Intent;

import com.alvara.hcgjl.base.BaseView;

import java.util.List;

public interface IView_Act_Setting extends BaseView {

    void startActivity(Intent intent);

    void showThreeWheelDialog(List<String>[] wheelTextList, String[] startTextArr, int tag);

    void changeTabView(int pos);

    void changeView(int pos);
}
