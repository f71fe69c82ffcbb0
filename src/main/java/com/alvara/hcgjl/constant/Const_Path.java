/*
 * Storage paths under one base folder on external storage, with the record file suffixes and the
 * USB update folder name. Loading the class waits until external storage is mounted, then creates
 * the base, data and crash folders if they are absent, so the first use of any of these constants
 * may block on storage.
 */
package com.alvara.hcgjl.constant;

import android.os.Environment;

import java.io.File;

public class Const_Path {

    /**
     * 根目录
     */
    public static String basePath = Environment.getExternalStorageDirectory().getPath() + "/HC_GJL/";

    /**
     * Built from basePath once, when the class loads, so a later change to the non-final basePath
     * does not move these folders.
     */
    public static final String creshPath = basePath + "crash/";

    public static final String proPath = basePath + "Data/";

    /**
     * 后缀
     */
    public static final String fileEnd = ".gjl";

    public static final String fileToPcEnd = ".gl";


    public static final String UPANUPDATENAME = "HC_APP";

    public static final String UPANUPDATEPATH = "/"+UPANUPDATENAME+"/";

    static {
        // Polls every 500 ms; an interrupt ends the wait early, and the folders below are still
        // created even if storage is not mounted yet.
        while (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)){
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        File baseF = new File(basePath);
        if (!baseF.exists()) baseF.mkdirs();
        File proFile = new File(proPath);
        if (!proFile.exists()) proFile.mkdirs();
        File crashF = new File(creshPath);
        if (!crashF.exists()) crashF.mkdirs();
    }
}
