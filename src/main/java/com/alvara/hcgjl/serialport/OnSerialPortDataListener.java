package com.alvara.hcgjl.serialport;

import com.alvara.hcgjl.serialport.analyze.BaseAnalyseData;

/**
 * 串口发送及接收监听
 *
 */
public interface OnSerialPortDataListener
{
	/**
	 * 返回全包数据
	 * @param byteData 数据
	 */
	void onDataReceived(BaseAnalyseData byteData);

	/**
	 * 发送的数据
	 * @param sentData 已发送的字节
	 */
	void  onDataSent(byte[] sentData);
}
