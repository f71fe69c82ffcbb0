/*
 * Maps a reading onto a display scale by piecewise-linear interpolation between breakpoints, and
 * looks up a fixed angle correction for the breakpoint interval a reading falls in. The
 * interpolation takes its breakpoints as a parameter, while the angle lookup uses the shared
 * xzValueArr with the two correction tables.
 */
package com.alvara.hcgjl.utils;

public class Util_XiuZheng {
    /**
     * Fifteen ascending breakpoints make fourteen intervals, and each correction array below holds
     * one entry per interval.
     */
    public static int[] xzValueArr = {200, 250, 300, 350, 400, 450, 500, 550, 600, 650, 700, 750, 800, 850, 900};
    public static int[] shuiPXzArr = {-14, -13, -12, -12, -11, -10, -10, -9, -8, -8, -7, -6, -6, -5};
    public static int[] upXzArr = {-33, -31, -29, -27, -25, -24, -22, -20, -19, -18, -17, -16, -15, -14};

    /**
     * 得到折线修正值
     *
     * @param nowValue   当前值
     * @param xianshiArr 各分段点对应的值
     * @param xzValueArr 分段点
     * @return 修正后的值，未找到所在区间时返回-1
     */
    public static int getZheXianXiuZheng(int nowValue, int[] xianshiArr, int[] xzValueArr) {
        if (nowValue <= xzValueArr[0] && nowValue >= 0) {//0到第一个分段点之间
            // Scales along the line from the origin to the first point, so with a first breakpoint
            // of 200 mapped to 20, a reading of 100 gives 10.
            return (int) (nowValue * 1.0f / xzValueArr[0] * xianshiArr[0]);
        } else if (nowValue > xzValueArr[xzValueArr.length - 1]) {//超出最后一个分段点
            // Above the last breakpoint the last point's ratio is applied to the reading, rather
            // than extending the last segment.
            return (int) (xianshiArr[xianshiArr.length - 1] * 1.0f /
                    xzValueArr[xzValueArr.length - 1] * nowValue);
        } else {
            for (int i = 1; i < xzValueArr.length; i++) {
                if (nowValue > xzValueArr[i - 1] && nowValue <= xzValueArr[i]) {//区间内线性插值
                    // The reading's fraction across its interval, so 275 between 250 and 300 gives
                    // 0.5.
                    float bilin = (nowValue - xzValueArr[i - 1]) * 1.0f / (xzValueArr[i] - xzValueArr[i - 1]);
                    return (int) (xianshiArr[i - 1] + bilin * (xianshiArr[i] - xianshiArr[i - 1]));
                }
            }
        }
        // Reached for negative readings, which pass none of the branches above.
        return -1;
    }

    /**
     * 角度修正值
     *
     * @param type 1-水平， 2-向上
     * @return 修正值，不在范围内时返回0
     */
    public static int getAngleXiuZheng(int type, int nowValue) {
        // A reading of exactly 900 passes this check but matches no interval below, since the
        // upper bound is exclusive, so it also returns 0; 275 gives index 1, so -13 for type 1 and
        // -31 for type 2, and any other type gives 0.
        if (nowValue > xzValueArr[xzValueArr.length - 1] || nowValue < xzValueArr[0]) {
            return 0;
        }
        for (int i = 0; i < xzValueArr.length - 1; i++) {
            if (xzValueArr[i] <= nowValue && nowValue < xzValueArr[i + 1]) {
                if (type == 1) {
                    return shuiPXzArr[i];
                } else if (type == 2) {
                    return upXzArr[i];
                }
            }
        }
        return 0;
    }
}
