package com.alvara.hcgjl.utils;

import java.io.UnsupportedEncodingException;

/**
 * bytes数组处理类
 *
 */
public class Util_Byte {


	/**
	 * int转BYTE
	 * @param res 需要转换int
	 * @param bBigEnding true表示 高位在前 低位在后   false低位在前高位在后
	 * @return  4字节数组
	 */
	public static byte[] getBytes(int res,boolean bBigEnding) {
		// Big-endian fills from index 3 down, so 0x01020304 gives {01,02,03,04}. Little-endian
		// gives {04,03,02,01}.
		byte[] buf = new byte[4];
		if(bBigEnding)
		{
			for(int i = buf.length-1;i>=0;i--) {
				buf[i] = (byte) (res & 0xff);
				res>>=8;
			}
		}
		else
		{
			for(int i = 0;i<buf.length;i++) {
				buf[i] = (byte) (res & 0xff);
				res>>=8;
			}
		}

		return buf;
	}


	/**
	 * byte数组转Int
	 * @param flag 数组
	 * @param bBigEnding true表示 高位在前 低位在后   false低位在前高位在后
	 * @return -1表示转换错误
	 */
	public static int getIntFromByte(byte[] flag,boolean bBigEnding){
		int nHouDu = -1;
		// Any array that is not exactly 4 bytes returns -1. Four 0xFF bytes also decode to -1.
		if(flag == null || flag.length != 4){
			return nHouDu;
		}
		if(bBigEnding){
			nHouDu =  (flag[3] & 0xff)  | ((flag[2] & 0xff)<<8) | ((flag[1] & 0xff)<<16)| ((flag[0] & 0xff)<<24);
		}
		else
		{
			nHouDu = (flag[0] & 0xff) |
					((flag[1] & 0xff)<<8) |
					((flag[2] & 0xff)<<16) |
					((flag[3] & 0xff)<<24);
		}

		return nHouDu;
	}

	/**
	 * byte转int，flag1为最高字节
	 * @param flag1
	 * @param flag2
	 * @param flag3
	 * @param flag4
	 * @return
	 */
	public static int getIntFromByte(byte flag1, byte flag2,byte flag3, byte flag4){
		// Each mask strips the sign extension from the byte cast after shifting. flag1 becomes
		// bits 24-31.
		return  (int)flag1 << 24&0xFF000000 | (int)flag2 << 16&0x00FF0000 | (int)flag3 << 8&0x0000FF00 | (int)flag4&0x000000FF;
	}

	/**
	 * 字符串转字节
	 * @param str	需要转换的字符串
	 * @return	返回转换后的字节
	 */
	public static byte[] getbytes(String str){
		byte[] by=null;
		try {
			//根据字符串获取字节
			by=str.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return by;
	}
	/**
	 * 字节转字符串
	 * @param by	需要转换的字节
	 * @return		返回转换后的字符串
	 */
	public static String getString(byte[] by){
		// Returns "" when decoding fails, and the decoded text is trimmed.
		String str="";
		try {
			//根据字节获取字符串
			str=new String(by,"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		//去掉多余的空格
		str=str.trim();
		//返回转换后的字符串
		return str;
	}


	/**
	 * CPU  大小端转换
	 * @param data
	 * @param nStart 起始位置
	 * @param nLen 结束位置
	 * @return
	 */
	public static byte[] changeInt(byte[] data,int nStart,int nLen){
		byte[] flagData = new byte[4];
		// nLen is an exclusive end index. Each step reverses bytes i..i+3 in place, so those
		// indexes must lie inside data. The same array is returned.
		for(int i = nStart;i<nLen;i+=4){
			flagData[0] = data[i+3];
			flagData[1] = data[i+2];
			flagData[2] = data[i+1];
			flagData[3] = data[i];
			data[i] = flagData[0];
			data[i+1] = flagData[1];
			data[i+2] = flagData[2];
			data[i+3] = flagData[3];
		}
		return data;
	}
}
