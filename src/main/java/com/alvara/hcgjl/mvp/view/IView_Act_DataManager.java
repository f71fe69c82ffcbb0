/*
 * View callbacks for data management: refresh the project list with a selected position and the
 * component list, update selection state on every screen, open the PiChuLi view for a project's
 * components, and show toasts.
 */
package com.alvara.hcgjl.mvp.view;

import com.alvara.hcgjl.base.BaseView;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.bean.Bean_Pro;

import java.util.List;

public interface IView_Act_DataManager extends BaseView {
    /**
     * 刷新工程列表
     */
    void refreshProList(List<Bean_Pro> data, int selectPos);

    /**
     * 刷新构件列表
     */
    void refreshGjList(List<Bean_Gj> data);

    /**
     * 刷新所有界面的项目、构件选择状态
     */
    void refreshAllChoiceView(int choiceType);

    void showPiChuLiView(List<Bean_Gj> gjList, String proName);

    void showToast(String mess);
}
