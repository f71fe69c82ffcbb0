/*
 * Shared-preference file name, key names and default values for the current project, component,
 * angle and rule, plus chart defaults, default bounds and device identifiers used across the app.
 */
package com.alvara.hcgjl.constant;

/**
 * sp常量
 */
public class Const_SP {

    public static final String SP_NAME = "sp_app";

    public static final String SP_PRONAME = "CURRPRONAME";//工程

    public static final String SP_DEFPRONAME = "默认工程01";

    public static final String SP_GJNAME = "CURRGJNAME";//构件

    public static final String SP_DEFGJNAME = "默认构件01";


    public static final String SP_ANGLE = "CURRANGLE";//角度

    public static final String SP_DEFANGLE = "向下";


    public static final String PIDUSER = "pidUser";

    public static final String VIDUSER = "vidUser";


    /**
     * Initial default bounds, where DEFMIN (300) stays below DEFMAX (700).
     */
    public static final int DEFMIN = 300;//初始默认的最大值最小值

    public static final int DEFMAX = 700;


    public static final String MANDU = "MANDU";//泌水度

    public static final String LINGD = "LINGD";//拎底

    public static final String ADMINMANDU = "ADMINMANDU";//修正后的泌水度

    public static final String ADMINLINGD = "ADMINLINGD";//修正后的拎底

    public static final String STATEVALUEARR = "stateValueArr";//记录状态数据

    /**
     * This key and TESTVALURARR differ only in letter case ("TestVaLueArr" and "testValueArr"), so
     * they are two separate preference keys.
     */
    public static final String TESTVALUEARR = "TestVaLueArr";//记录检测时长图标数据

    public static final String TESTVALURARR = "testValueArr";//记录检测时长饼图数据

    public static final String DEVCODE = "DEVCODE";//记录设备编号

    public static final String DevCodeDef = "85117110001";

    public static final String SP_CALINAME = "SP_CAILNAME";//获取数据最后一次采集(制定)的001(默认值)GJL

    /**
     * Dlg_CreateNew finds the current angle here by its text and writes the chosen one back by
     * index, so both the wording and the order matter; the first entry equals SP_DEFANGLE.
     */
    public static final String[] angleArr = new String[]{"向下", "水平", "向上"};//角度默认显示

    public static final String SP_Rule = "SP_Rule";//标准

    /**
     * Indexed by the stored rule number: Dlg_CreateNew.initDataView reads Rule[rule], so valid
     * rule values are 0 to 2.
     */
    public static final String[] Rule = new String[]{"DB32/T 3754-2020", "T/CECS 1189-2022", "北京装配式检测标准"};

    /**
     * Ten points, rising by 50 from 500 to 950.
     */
    public static final int[] defaultZheXArr = new int[]{500, 550, 600, 650, 700, 750, 800, 850, 900, 950};//折线图默认数据

    /**
     * Two pairs, each inner array holding two hexadecimal IDs.
     */
    public static final int[][] defaultPidAndVid = new int[][]{new int[]{0x299f,0xeb1a},new int[]{0x784b,0x13d3}};



    public static final String YINGDUVALUE = "YingDuValue";//泌水度一段时间记录数据

    public static final String MAX_YINGDUZHI = "maxYDZ";

    public static final String MIN_YINGDUZHI = "minYDZ";

}
