/*
 * Wraps the stored APK path in a content URI from the app's FileProvider and starts the platform
 * installer on it.
 */
package com.alvara.hcgjl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands an APK file to the platform's package installer.
 */
public class Utils_Install {

    private Context mContext;
    private String mApkPath;

    public Utils_Install(Context context, String apkPath) {
        mContext = context;
        mApkPath = apkPath;
    }

    public void install() {
        // The authority is the package name plus ".fileprovider". A provider with that authority
        // must be declared for the app, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider",
                new File(mApkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a Context that is not an Activity start the installer, and the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
