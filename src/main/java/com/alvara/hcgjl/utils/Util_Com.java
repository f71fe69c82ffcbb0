/*
 * Static helpers for the device: a timed beeper, name increments, input filtering, keyboard
 * hiding, storage and brightness queries, hex parsing, shutdown, USB mass-storage access and
 * decimal rounding. Many methods reach the application through App_GJL.getApp(), so it must exist
 * first. The USB path stores its result in that object's m_strUDiskPath.
 */
package com.alvara.hcgjl.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.partition.Partition;
import com.alvara.hcgjl.base.App_GJL;

import java.io.File;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*通用方法类*/
public class Util_Com {

	/**
	 * 蜂鸣器
	 * @param time
	 */
	public static void setBeep(final int time){
		// Runs on its own thread so the caller is not blocked; device type 3 is switched on, held
		// for time milliseconds, then switched off even if the sleep is interrupted.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Util_Native.openHardDevJni(3,1);
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Util_Native.openHardDevJni(3,0);
			}
		}).start();
	}

	/**
	 * 获取新的试件编号
	 * @param oldName
	 * @return
	 */
	public static  String getNewGJName(String oldName){
		// An empty name throws StringIndexOutOfBoundsException. When Util_Str.isNumeric accepts
		// the last character it is incremented, so A9 becomes A10; otherwise 0 is appended, so AB
		// becomes AB0.
		String newName = oldName.substring(oldName.length()-1);//取最后一位
		if(Util_Str.isNumeric(newName)){	//判断是否为数字
			int flagEndValue = Integer.parseInt(newName);
			flagEndValue ++ ;	//加一
			newName = Integer.toString(flagEndValue); //保存值
			newName = oldName.substring(0,oldName.length()-1) + newName;	//拼凑名称
		}else{
			newName = oldName + "0";	//最后一位为文字，直接拼凑
		}
		return newName;
	}

	/**
	 * 过滤掉特殊符号
	 * @param editText
	 * @return
	 */
	public static String inputJudge(String editText){
		// Removes every character other than ASCII letters, digits and the range U+4E00 to U+9FA5,
		// so "a b-1中" becomes "ab1中".
		String speChat="[^a-zA-Z0-9\u4E00-\u9FA5]";//允许字母和数字汉字
		Pattern pattern = Pattern.compile(speChat);
		Matcher matcher = pattern.matcher(editText);//这里把想要替换的字符串传来
		return matcher.replaceAll("").trim();//将替换后的字符串
	}

	/**
	 * 判断是否隐藏键盘
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] location = {0,0};
			v.getLocationInWindow(location);
			int left = location[0],
					top = location[1],
					bottom = top + v.getHeight(),
					right = left + v.getWidth();
			// True only for an EditText touched outside its window rectangle; a touch exactly on
			// an edge counts as outside.
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	/**
	 * 关闭键盘
	 * @param mContext
	 * @param token
	 */
	public  static void hideKeyboard(Context mContext,IBinder token) {
		// A null token is ignored.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

		}
	}

	/**
	 * 获取手机内存剩余空间百分比
	 *
	 * @return
	 */
	public static int getFreeSpaceperSend() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getFreeBlocks();
		// Sizes are in MB (1048576 bytes) and 100 MB is held back from free space: 1100 MB free of
		// 4000 gives 1000*100/4000 = 25, and under 100 MB free gives a negative value.
		long Free_size = (availableBlocks * blockSize) / 1048576;
		long Total_size = (totalBlocks * blockSize) / 1048576;
		Free_size = Free_size - 100;
		return (int) (Free_size * 100 / Total_size);
	}


	/**
	 * 获取当前亮度
	 * @return
	 */
	public static int getScreenBrightness() {
		// Returns -1 when the brightness setting is not found.
		int value = -1;
		try {
			value = android.provider.Settings.System.getInt(App_GJL.getApp().getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * 设置亮度
	 */
	public static void setScreenBrightness(int brightness) {
		android.provider.Settings.System.putInt(App_GJL.getApp().getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
		// Notifying the setting's URI lets observers of screen_brightness pick up the new value.
		Uri uri = android.provider.Settings.System
				.getUriFor("screen_brightness");
		// 通知亮度设置已变更
		App_GJL.getApp().getContentResolver().notifyChange(uri, null);
	}

	/**
	 * 获取版本号
	 * @return
	 */
	public static String getVersion() {
		try {
			PackageManager manager = App_GJL.getApp().getPackageManager();
			PackageInfo info = manager.getPackageInfo(App_GJL.getApp().getPackageName(), 0);
			String version = info.versionName;
			return "V "+version;
		} catch (Exception e) {
			e.printStackTrace();
			return "V 1.0.0";
		}
	}

	public static byte[] hexStringToBytes(String hexString) {
		// Null or empty input gives null. Spaces are stripped and pairs are read high nibble
		// first, so "1a ff" gives 0x1A, 0xFF; an odd trailing character is dropped.
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.replace(" ", "");
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	private static byte charToByte(char c) {
		// The index in the uppercase digit string is the nibble value; a character not in it gives
		// -1.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}


	/**
	 * 关机
	 * @param context
	 */
	public static void shutdown(Context context) {
		// Requests shutdown with the confirm extra false; the new-task flag lets a non-activity
		// context start it.
		Intent intent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
		intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}




	public static final String ACTION_USB_PERMISSION = "com.example.usbreadwriterdaemon.USB_PERMISSION";
	/**
	 * 读取U盘列表，无权限时申请权限
	 * @return
	 */
	public static boolean readUDiskDevsList() {
		UsbManager mUsbManager = (UsbManager) App_GJL.getApp().getSystemService(Context.USB_SERVICE);
		UsbMassStorageDevice[] devices = UsbMassStorageDevice.getMassStorageDevices(App_GJL.getApp());
		// Permission results come back as a broadcast with action ACTION_USB_PERMISSION.
		PendingIntent mPermissionIntent = PendingIntent.getBroadcast(App_GJL.getApp(), 0, new Intent(ACTION_USB_PERMISSION), 0);
		boolean allRead = true;
		for (UsbMassStorageDevice device : devices) {
			// Stops at the first device without permission, requests it and returns false. The
			// result is true only when at least one device exists and every read succeeded.
			if (!mUsbManager.hasPermission(device.getUsbDevice())) {
				Log.i("devlog","没有权限，进行申请");
				mUsbManager.requestPermission(device.getUsbDevice(), mPermissionIntent);
				return false;
			}else{
				Log.i("devlog","有权限");
				allRead &= readDevice(device);
			}
		}
		return (devices.length != 0) && allRead;
	}

	private static boolean readDevice(UsbMassStorageDevice device) {
		try {
			device.init();
			// Uses the first partition, or the second when there are exactly two; any exception,
			// including no partitions, returns false and leaves m_strUDiskPath unchanged.
			Partition partition = device.getPartitions().get(0);
			if(device.getPartitions()!=null&&device.getPartitions().size()==2){
				partition = device.getPartitions().get(1);
			}
			FileSystem currentFs = partition.getFileSystem();
			currentFs.getVolumeLabel();
			Log.e("devlog  Capacity: ", currentFs.getCapacity() + "");
			Log.e("devlog  Occupied Space: ", currentFs.getOccupiedSpace() + "");
			Log.e("devlog  Free Space: ", currentFs.getFreeSpace() + "");
			Log.e("devlog  Chunk size: ", currentFs.getChunkSize() + "");
			// Each successful read overwrites the path, so with several devices the last one read
			// wins.
			App_GJL.getApp().m_strUDiskPath = currentFs.getRootDirectory();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static double Carry(double dValue,int nCnt){

		// SValue_1 keeps two guard digits and SValue_2 four; the extra digits show whether a 50 in
		// the guard digits is an exact tie. dValue*10^(nCnt+4) must fit in an int, or parseInt
		// throws NumberFormatException.
		int SValue_2 = Integer.parseInt(new DecimalFormat("0").format(dValue * Math.pow(10,nCnt + 4)));
		int SValue_1 = Integer.parseInt(new DecimalFormat("0").format(dValue * Math.pow(10,nCnt + 2)));

		// Exact ties go to the even neighbour, so with nCnt 2, 1.2350 gives 1.24 and 1.2250 gives
		// 1.22; a tie followed by more digits rounds away from zero.
		if(Math.abs(SValue_1 % 100) == 50){
			if(Math.abs(SValue_2) - Math.abs(SValue_1) * 100 > 0){
				if(SValue_1 > 0){
					SValue_1 = (SValue_1 + 50) / 100;
				}else{
					SValue_1 = (SValue_1 - 50) / 100;
				}
			}else{
				if((SValue_1 / 100 + 1) % 2 == 0){
					if(SValue_1 > 0){
						SValue_1 = (SValue_1 + 50) / 100;
					}else{
						SValue_1 = (SValue_1 - 50) / 100;
					}
				}else{
					if(SValue_1 > 0){
						SValue_1 = (SValue_1 - 50) / 100;
					}else{
						SValue_1 = (SValue_1 + 50) / 100;
					}
				}
			}

		}else if(Math.abs(SValue_1 % 100) < 50 && SValue_1 % 100 != 0){

			// Remainders 1 to 49 are shifted by 50 before formatting: 12345 gives 122.95,
			// formatted as 123, so 1.2345 with nCnt 2 returns 1.23.
			if( SValue_1 > 0  ){
				SValue_1 = Integer.parseInt(new DecimalFormat("0").format((SValue_1 - 50) / 100.0f));
			}else{
				SValue_1 = Integer.parseInt(new DecimalFormat("0").format((SValue_1 + 50) / 100.0f));
			}

		}else if(SValue_1 % 100 == 0){
			SValue_1 = Integer.parseInt(new DecimalFormat("0").format( SValue_1 / 100.0f));
		}else{
			if(SValue_1 > 0){
				SValue_1 = Integer.parseInt(new DecimalFormat("0").format((SValue_1 + 50) / 100.0f));
			}else{
				SValue_1 = Integer.parseInt(new DecimalFormat("0").format((SValue_1 - 50) / 100.0f));
			}
		}
		return SValue_1 / Math.pow(10,nCnt);

	}




}
