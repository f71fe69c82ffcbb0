/*
 * View callbacks for the main screen: jump to a named item, refresh a position, and set the home
 * adapter.
 */
package com.alvara.hcgjl.mvp.view;

import com.alvara.hcgjl.base.BaseView;

import java.util.List;

public interface IView_Act_Main extends BaseView {

    void jumpOnAll(String showName, int curPos);

    void refreshDisView(int prosition);

    void setHomeDisplayAdapter(List<String> nameList, int spanCount);
}
