/*
 * Integer codes that name bus messages for a power change, a USB drive being inserted and the
 * screen turning off.
 */
package com.alvara.hcgjl.constant;

public class Const_BusMess {
    /**
     * 电量改变
     */
    public static final int POWERCHANGE = 1120;

    /**
     * 插入U盘
     */
    public static final int UPANEXIT = 1200;


    /**
     * 息屏
     */
    public static final int OFFSCREEN = 1300;
}
