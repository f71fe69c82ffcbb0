/*
 * Base for frame decoders; subclasses set dataType inside onAnalyData.
 */
package com.alvara.hcgjl.serialport.analyze;

public abstract class BaseAnalyseData {


    public int dataType = 0;    //数据类型， 1=检测数据 2=功率/基础电压数据

    public abstract void onAnalyData(byte[] data);
}
