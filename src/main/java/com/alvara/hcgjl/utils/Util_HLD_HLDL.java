package com.alvara.hcgjl.utils;

/**
 * Converts between Leeb hardness read with the DL impact device (HLDL, what the board measures and
 * the screens show) and with the D device (HLD, used by the angle tables and the reference block).
 * The line runs through the two standard steel blocks: 530 HLD = 736 HLDL and 760 HLD = 878 HLDL.
 */
public class Util_HLD_HLDL {

    private static final double HLD_LOW = 530, HLD_HIGH = 760;
    private static final double HLDL_LOW = 736, HLDL_HIGH = 878;

    public static int changeHLDLToHDL(int hldl) {
        return (int) Math.round(HLD_LOW + (hldl - HLDL_LOW) * (HLD_HIGH - HLD_LOW) / (HLDL_HIGH - HLDL_LOW));
    }

    public static int changeHDLToHLDL(int hld) {
        return (int) Math.round(HLDL_LOW + (hld - HLD_LOW) * (HLDL_HIGH - HLDL_LOW) / (HLD_HIGH - HLD_LOW));
    }
}
