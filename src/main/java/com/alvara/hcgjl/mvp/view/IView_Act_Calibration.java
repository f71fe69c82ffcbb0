/*
 * View callbacks for calibration: show two target readings, or fill a list from two int arrays, a
 * selected position and two readings.
 */
package com.alvara.hcgjl.mvp.view;

import com.alvara.hcgjl.base.BaseView;

public interface IView_Act_Calibration extends BaseView {

    /**
     * 显示指定格子的应读数值
     */
    void showYingDuValue(int yingDuValueHLDL, int yingDuValueHLD);


    /**
     * 初始化列表展示数据
     */
    void initListViewShow(int [] testValueArrHLD, int [] testValueArrHLDL, int selPosition, int yingDuValueHLDL, int yingDuValueHLD);
}
