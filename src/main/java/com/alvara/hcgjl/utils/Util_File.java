/*
 * File helpers: finding storage volumes by reflection, appending bytes or text after creating the
 * folder, reading a whole file into memory, and deleting files or directory trees. Failures come
 * back as false or null, and exceptions are printed rather than thrown.
 */
package com.alvara.hcgjl.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.storage.StorageManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class Util_File {

	public static String[] getSecondaryStoragePath(Context mContext){
		try {
			StorageManager sm = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
			// getVolumePaths is looked up by reflection; any failure, including the method being
			// absent, yields null.
			Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
			return (String[]) getVolumePathsMethod.invoke(sm);
		}catch (Exception e){
			return null;
		}
	}

	public static boolean checkUpanExit(String[] vold){
		if(vold == null){
			return false;
		}
		// A second volume counts as present with at least 2 paths on Lollipop and later, and at
		// least 3 before it; null gives false.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			if(vold.length < 2){
				return false;
			}
		}else{
			if(vold.length < 3){
				return false;
			}

		}
		return true;
	}

	/**
	 * Appends the bytes to the file; false when the folder or the file could not be written.
	 */
	public static boolean SaveFile(byte[] bData,String filePath,String fileName){

		BufferedOutputStream bos =null;
		FileOutputStream fos = null;
		File file = null;
		try{
			// The folder is created first so the append-mode stream can open; a folder that cannot
			// be made surfaces as an exception and false.
			NewFile(filePath);
			String name = filePath + File.separator +fileName;
			file  = new File(name);
			// 创建文件
			fos = new FileOutputStream(file,true);
			 bos = new BufferedOutputStream(fos);

			 bos.write(bData);
			 bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Both streams are closed in finally; close errors are printed and do not change the
			// true result.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Appends the text to the file; false when the folder or the file could not be written.
	 */
	public static boolean SaveFile(String strData,String filePath,String fileName){

		BufferedOutputStream bos =null;
		FileOutputStream fos = null;
		File file = null;
		try{
			NewFile(filePath);
			String name = filePath + File.separator +fileName;
			file  = new File(name);
			// 创建文件
				fos = new FileOutputStream(file,true);
			 bos = new BufferedOutputStream(fos);

			 // getBytes() uses the platform default charset.
			 bos.write(strData.getBytes());
			 bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * 新建文件夹
	 */
	public static void NewFile(String path) {
		File file = new File(path);
		// 判断文件夹是否存在,如果不存在就创建文件夹
		if (!file.exists() && !file.isDirectory()) {
			file.mkdirs();
		}
	}
	public static void getFileScan(Context mContext,File file){
		MediaScannerConnection.scanFile(mContext,new String[]{file.getAbsolutePath()},null,null);
	}


	/**
	 * 读取文件到数组中
	 * @param filePath
	 * @return
	 */
	public static byte[] readFileToByteArray(String filePath) {
		return readFileToByteArray(new File(filePath));
	}
	public static byte[] readFileToByteArray(File file) {
		if(!file.exists()){
			Util_Show.showLog("devlog","文件不存在");
			return null;
		}
		byte[] buffer = null;
		FileInputStream in  = null;
		try {
			in = new FileInputStream(file);
			// A missing or empty file and any read error return null; otherwise a single read
			// fills a buffer sized by available().
			if(in.getChannel().size() == 0){
				Util_Show.showLog("devlog","未读取到内容");
				return null;
			}
			buffer = new byte[in.available()];
			in.read(buffer);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
					return null;
				}
			}
		}
		return buffer;
	}
	/**
	 * 删除文件操作
	 *
	 * @param file
	 * @return
	 */
	public static boolean deleteFile(File file) {
		// False when the path is not a regular file or the delete fails.
		if(file.isFile() && file.exists()) {
			return file.delete();
		} else {
			return false;
		}
	}
	/**
	 * 删除文件夹操作
	 *
	 * @param dirFile
	 * @return
	 */
	public static boolean deleteDirectory(File dirFile) {
		// Deletes depth first and stops at the first failure, so part of the tree may already be
		// gone when false returns; the directory itself goes last, once it is empty.
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}

		boolean flag = true;
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			//删除子文件
			if (files[i].isFile()) {
				flag = deleteFile(files[i]);
				if (!flag) break;
			}
			//删除子目录
			else {
				flag = deleteDirectory(files[i]);
				if (!flag) break;
			}
		}
		if (!flag) return false;
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 操作空间命令，传入一个文件用于确定是否删除文件夹或文件
	 * @param file
	 * @return
	 */
	public static boolean delFolder(File file) {
		// A missing path gives false; files and directories go to the matching delete method.
		if(!file.exists()) {
			return false;
		}
		if(file.isFile()) {
			return deleteFile(file);
		} else {
			return deleteDirectory(file);
		}
	}
}
