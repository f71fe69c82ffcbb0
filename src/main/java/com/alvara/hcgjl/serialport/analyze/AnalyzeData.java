/*
 * Decodes one received frame into public fields. Frames longer than 10 bytes fill checkData with
 * big-endian 16-bit samples, each smoothed by a 10-point moving average, while frames of 5 to 10
 * bytes set power and baseV. dataType records which branch ran, and shorter frames change nothing.
 */
package com.alvara.hcgjl.serialport.analyze;

import java.util.ArrayList;
import java.util.List;

/*
            长度大于10的数据为检测数据：
            data[2]=数据点数高字节
            data[3]=数据点数低字节
            data[4 + 2i]=第i个数据高字节
            data[5 + 2i]=第i个数据低字节

            其余数据：
            data[2]=power
            data[3]=baseV高字节
            data[4]=baseV低字节
 */
public class AnalyzeData extends BaseAnalyseData {

    public int power =0;           //功率
    public int baseV =0;           //基础电压
    public int[] checkData =null;  //检测数据
    private int lvBoMax = 10;      //滤波数量
    private int addValue = 0;       //滤波窗口内数据累加和
    private List<Integer> crachList = new ArrayList<>();




    @Override
    public void onAnalyData(byte[] data) {

        if(data.length > 10){
            dataType = 1;
            //数据长度
            int nDatalen = (((int) data[2] & 0xFF) << 8) | (data[3] & 0xFF);
            // Clamps the declared count to the byte pairs present: a 12-byte frame declaring 100
            // points yields (12-4)/2 = 4.
            nDatalen = Math.min(nDatalen, (data.length - 4) / 2);
            if(checkData == null){
                checkData = new int[nDatalen];
            }else{
                if(nDatalen != checkData.length){
                    checkData = new int[nDatalen];
                }
            }

            // The filter restarts for each frame, so no samples carry over from the previous one.
            addValue = 0;
            crachList.clear();
            for (int i = 0;i< checkData.length;i++){
                checkData[i] = (((int) data[i * 2 + 4] & 0xFF) << 8) | (data[i * 2 + 4 + 1] & 0xFF);
                checkData[i] = makeLvBo(checkData[i]);
            }

        }else if(data.length >= 5){
            dataType = 2;
            power = data[2] & 0xFF;
            baseV = (((int) data[3] & 0xFF) << 8) | (data[4] & 0xFF);
        }



    }

    /**
     * 滤波
     * @param data 原始数据
     * @return 滑动平均值
     */
    private int makeLvBo(int data){
        crachList.add(data);
        addValue += data;
        // Until 10 samples are held, the average is over those held; after that the oldest drops
        // out. Samples 10, 20, 30 give 10, 15, 20.
        if(crachList.size() > lvBoMax){
            addValue -= crachList.get(0);
            crachList.remove(0);
            return addValue/lvBoMax;
        }else{
            return addValue/crachList.size();
        }
    }


}
