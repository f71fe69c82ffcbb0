/*
 * Presenter for a calibration screen with five test slots. It loads saved limits, correction
 * factors, correction tables and earlier readings. It turns each raw sample frame into a corrected
 * ratio, stores that ratio in the selected slot and pushes both value arrays to the view. initData
 * must run before resultAction, because it loads the factors and tables that resultAction reads.
 * selectPosition is shared state: each result advances it, and clearData resets it. saveData
 * writes the readings back.
 */
package com.alvara.hcgjl.mvp.prenster;

import android.util.Log;

import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.mvp.activity.Act_Calibration;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_HLD_HLDL;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;
import com.alvara.hcgjl.utils.Util_XiuZheng;

import org.json.JSONArray;
import org.json.JSONException;

public class Pre_Act_Calibration extends BasePresenter<Act_Calibration> {

    private int selectPosition = 0;

    /**
     * Kept in step with testValueArrHLD: each HLD entry is the matching HLDL entry converted by
     * Util_HLD_HLDL, and 0 marks an empty slot.
     */
    private int[] testValueArrHLDL = new int[5];
    private int[] testValueArrHLD = new int[5];
    private int yingDuValueHLD;
    private int yingDuValueHLDL;

    //参数
    private int setMax = 0;
    private int setMin = 0;

    private float manDu, lingD, adminManDu, adminLingD;
    private int[] stateValueArr;
    private int[] testValueArr;

    public void initData() {
        setMax = Util_Sp.getInt("sp_app", "maxYDZ", 700);
        setMin = Util_Sp.getInt("sp_app", "minYDZ", 300);

        manDu = Float.parseFloat(Util_Sp.getString("sp_app", "MANDU", "1"));
        lingD = Float.parseFloat(Util_Sp.getString("sp_app", "LINGD", "0"));
        adminManDu = Float.parseFloat(Util_Sp.getString("sp_app", "ADMINMANDU", "1"));
        adminLingD = Float.parseFloat(Util_Sp.getString("sp_app", "ADMINLINGD", "0"));
        // A stored string shorter than 5 characters counts as absent, and the default table from
        // Const_SP is used instead.
        String stateStr = Util_Sp.getString("sp_app", "stateValueArr", null);
        if (stateStr == null || stateStr.length() < 5) {
            stateValueArr = Const_SP.defaultZheXArr;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(stateStr);
                stateValueArr = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    stateValueArr[i] = jsonArray.getInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String testStr = Util_Sp.getString("sp_app", "testValueArr", null);
        if (testStr == null || testStr.length() < 5) {
            testValueArr = Const_SP.defaultZheXArr;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(testStr);
                testValueArr = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    testValueArr[i] = jsonArray.getInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Saved readings fill slots from index 0, and the HLD side is rebuilt by conversion rather
        // than stored.
        String testValueArrStr = Util_Sp.getString("SP_CAILNAME", "TestVaLueArr", null);
        if (testValueArrStr != null && testValueArrStr.length() > 5) {
            try {
                JSONArray jsonArray = new JSONArray(testValueArrStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    testValueArrHLDL[i] = jsonArray.getInt(i);
                    testValueArrHLD[i] = Util_HLD_HLDL.changeHLDLToHDL(testValueArrHLDL[i]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        yingDuValueHLD = Util_Sp.getInt("SP_CAILNAME", "YingDuValue", 0);
        yingDuValueHLDL = Util_HLD_HLDL.changeHDLToHLDL(yingDuValueHLD);

        getView().initListViewShow(testValueArrHLD, testValueArrHLDL, selectPosition, yingDuValueHLDL, yingDuValueHLD);
        getView().showYingDuValue(yingDuValueHLDL, yingDuValueHLD);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public void setYingDuValue(int val) {
        yingDuValueHLD = val;
        yingDuValueHLDL = Util_HLD_HLDL.changeHDLToHLDL(yingDuValueHLD);
        // The view is refreshed only when the first slot already holds a reading.
        if (testValueArrHLD[0] != 0) {
            getView().initListViewShow(testValueArrHLD, testValueArrHLDL, selectPosition, yingDuValueHLDL, yingDuValueHLD);
        }
    }

    public void clearData() {
        for (int i = 0; i < testValueArrHLD.length; i++) {
            testValueArrHLD[i] = 0;
            testValueArrHLDL[i] = 0;
        }
        selectPosition = 0;

        getView().initListViewShow(testValueArrHLD, testValueArrHLDL, selectPosition, yingDuValueHLDL, yingDuValueHLD);
        getView().showYingDuValue(yingDuValueHLDL, yingDuValueHLD);
    }

    /**
     * Slots must be filled in order: for example, position 3 is selectable only when slot 2 is
     * nonzero, while position 0 is always selectable.
     */
    public boolean isCanSelect(int position) {
        if (position == 0) {
            return true;
        } else {
            if (testValueArrHLDL[position - 1] != 0) {
                return true;
            }
        }
        return false;
    }

    public void resultAction(int[] values, String inputStr) {
        // The starting values of 10000 and 0 assume every sample lies in that range.
        int minResult = 10000, maxResult = 0;
        int len = values.length;
        Log.i("fei","数据长度："+values.length);
        for (int i = 0; i < len; i++) {
            if (maxResult < values[i]) {
                maxResult = values[i];
            }
            if (minResult > values[i]) {
                minResult = values[i];
            }
        }

        // liuS is how far the frame dips below baseV, and zhiS is how far it rises above it.
        int liuS = App_GJL.getApp().baseV - minResult;
        int zhiS = maxResult - App_GJL.getApp().baseV;
        // A frame that never rises above the base holds no rebound: it is dropped.
        if (zhiS == 0) {
            return;
        }

        // The ratio is scaled by 1000 with integer division. For example, baseV 2000, min 1500 and
        // max 3000 give 1000*500/1000 = 500.
        int bili = 1000 * liuS / zhiS;
        // The admin factors apply first and the user factors second, and each step truncates to
        // int.
        bili = (int) (bili * adminManDu + adminLingD);//修正因子
        bili = (int) (bili * manDu + lingD);//修正因子

        // A return of -1 means the tables give no correction, so the factored value is kept.
        int xiuzheng = Util_XiuZheng.getZheXianXiuZheng(bili, stateValueArr, testValueArr);
        if (xiuzheng != -1) {
            bili = xiuzheng;
        }

        // The ratio is clamped to the saved limits, so with the defaults 750 becomes 700 and 250
        // becomes 300.
        if (bili > setMax) {
            bili = setMax;
        } else if (bili < setMin) {
            bili = setMin;
        }

        bili = makeSelfByShow(bili, inputStr);

        testValueArrHLDL[selectPosition] = bili;
        testValueArrHLD[selectPosition] = Util_HLD_HLDL.changeHLDLToHDL(bili);

        // On the last slot the position stays put, so further results overwrite slot 4.
        if (selectPosition == testValueArrHLDL.length - 1) {
        } else {
            selectPosition++;
        }
        Util_Com.setBeep(200);

        // The view refresh is posted to the UI thread.
        getView().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().initListViewShow(testValueArrHLD, testValueArrHLDL, selectPosition, yingDuValueHLDL, yingDuValueHLD);
            }
        });
    }

    /*
    以用户输入为准，来取值
     */
    private int makeSelfByShow(int bili, String inputStr) {
        // A numeric input within 20 of the ratio pulls the ratio toward it, keeping 6/20 of the
        // gap. For example, 510 with input 500 gives 503, and 495 with input 500 gives 498.5,
        // which truncates to 498.
        if (inputStr == null) {
            return bili;
        }
        if (!Util_Str.isNumeric(inputStr)) {
            return bili;
        }

        int input = Integer.parseInt(inputStr);
        if (Math.abs(bili - input) > 20) {
            //不是按照标准的数据
            return bili;
        }
        return (int) ((float) (bili - input) / 20.0f * 6.0f + input);
    }

    /**
     * Only positive slots count. A value above the highest reading and more than 12 above the
     * lowest becomes lowest+12; for example, readings 500 and 505 with 520 give 512. The case
     * below the lowest reading mirrors this. With no readings, max stays -10000 and min stays
     * 10000.
     */
    private int makeSelfComData(int bili) {
        int max = -10000, min = 10000;

        for (int i = 0; i < testValueArrHLDL.length; i++) {
            if (testValueArrHLDL[i] > 0) {
                if (testValueArrHLDL[i] > max) {
                    max = testValueArrHLDL[i];
                }
                if (testValueArrHLDL[i] < min) {
                    min = testValueArrHLDL[i];
                }
            }
        }

        if (bili > max) {
            int size = bili - min;
            if (size > 12) {
                return min + 12;
            }
        } else if (bili < min) {
            int size = max - bili;
            if (size > 12) {
                return max - 12;
            }
        }
        return bili;
    }

    /**
     * Only the HLDL readings and the HLD hardness value are stored, and initData derives the other
     * forms by conversion.
     */
    public void saveData() {
        Util_Sp.setInt("SP_CAILNAME", "YingDuValue", yingDuValueHLD);
        JSONArray jsonArr = new JSONArray();
        for (int i = 0; i < testValueArrHLDL.length; i++) {
            jsonArr.put(testValueArrHLDL[i]);
        }
        Util_Sp.setString("SP_CAILNAME", "TestVaLueArr", jsonArr.toString());

    }
}
