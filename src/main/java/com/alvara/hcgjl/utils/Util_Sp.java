/*
 * Thin wrappers over SharedPreferences: each call opens the named preferences file in private mode
 * from the App_GJL application, then reads one key with a caller-supplied default or writes one
 * key.
 */
package com.alvara.hcgjl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvara.hcgjl.base.App_GJL;

public class Util_Sp {



	//数据存储
	public static String getString(String SP_FILE,String strName,String strDef)
	{
		// The file is looked up again on every call rather than held.
		SharedPreferences mdPreferences = App_GJL.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
		// strDef is returned when the key is absent; a key stored with another type throws
		// ClassCastException.
		return mdPreferences.getString(strName, strDef);
	}
	public static void setString(String SP_FILE,String strName,String strValue)
	{
		SharedPreferences mdPreferences = App_GJL.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor mdEditor = mdPreferences.edit();
		mdEditor.putString(strName, strValue);
		// commit writes to disk synchronously and blocks the caller; its boolean result is
		// discarded.
		mdEditor.commit();
	}

	//数据存储
	public static void setInt(String SP_FILE,String strName,int nValue)
	{
		SharedPreferences mdPreferences = App_GJL.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor mdEditor = mdPreferences.edit();
		mdEditor.putInt(strName, nValue);
		mdEditor.commit();
	}
	public static int getInt(String SP_FILE,String strName,int nDef)
	{
		SharedPreferences mdPreferences = App_GJL.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
		// Reads only see values written under the same file name and key by the matching setter.
		return mdPreferences.getInt(strName, nDef);
	}

	//存储
	public static void setBoolean(String SP_FILE,String strName,boolean bValue)
	{
		SharedPreferences mdPreferences = App_GJL.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor mdEditor = mdPreferences.edit();
		mdEditor.putBoolean(strName, bValue);
		mdEditor.commit();
	}
	public static boolean getBoolean(String SP_FILE,String strName, boolean bDef)
	{
		SharedPreferences mdPreferences = App_GJL.getApp().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
		return mdPreferences.getBoolean(strName, bDef);
	}


}
