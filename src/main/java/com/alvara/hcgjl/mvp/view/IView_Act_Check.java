/*
 * View callbacks a check screen uses to show messages, a file list for a project, a new table,
 * project and component names, bottom list data with summary values, and live values by type.
 */
package com.alvara.hcgjl.mvp.view;

import com.alvara.hcgjl.base.BaseView;

import java.io.File;
import java.util.List;

public interface IView_Act_Check extends BaseView {

    void showMess(String mess);

    /**
     * 显示标定文件列表
     */
    void showGjList(File[] files,String proName);

    /**
     * 创建标定表格
     */
    void showCreateView(String proName, String gjName, String angle, int rule);

    /**
     * 刷新工程+构件 提示
     */
    void refreshProAndGJName(String proName, String gjName,String angle);

    /**
     * 刷新底部Sp重复设置数据源
     */
    void refreshButtomData(List<Integer> list, int avg, float qd, int choiceId);

    void refreshShiShiData(int value, int type);
}
