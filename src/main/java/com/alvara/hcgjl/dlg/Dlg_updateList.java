/*
 * Lists the .apk files found directly in a given USB folder and hands the chosen one to an
 * OnBtClickListener. initData builds the adapter over the shared data list and fills it through
 * getPathList, and initListener marks a tapped row as selected. The install button or numpad Enter
 * passes the file at the selected position to the listener, while cancel and Back close the
 * dialog.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mjdev.libaums.fs.UsbFile;
import com.alvara.hcgjl.R;
import com.alvara.hcgjl.adapter.Adt_UpDateList;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Show;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Dlg_updateList extends Base_Dlg implements View.OnClickListener {

	/**
	 * Package-private so that Dlg_updateList$$ViewBinder can assign it.
	 */
	RecyclerView rcv_upDate_list;

	TextView tv_upDate_noFile;

	private UsbFile path;
	private Adt_UpDateList adt_upDateList;
	private List<UsbFile> data;
	
	private Context mContext;

	public Dlg_updateList(Context context, int themeResId) {
		super(context, themeResId);
		this.mContext = context;
	}

	/**
	 * path may be null, in which case getPathList simply hides the list.
	 */
	public Dlg_updateList(Context context, UsbFile path) {
		super(context);
		this.path = path;
		this.mContext = context;
	}

	public Dlg_updateList(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	@Override
	protected int setLayout() {
		return R.layout.dlg_updatelist;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		super.initData();
		if (data == null)
			data = new ArrayList<>();
		// The adapter and getPathList share the same data list, so that list is created here
		// before either of them uses it.
		rcv_upDate_list.setLayoutManager(new LinearLayoutManager(mContext));
		adt_upDateList = new Adt_UpDateList(mContext, data);
		rcv_upDate_list.setAdapter(adt_upDateList);
		initListData();
	}

	@Override
	protected void initListener() {
		// Uses the adapter made in initData, so initData has to run first or this line meets a
		// null adapter.
		adt_upDateList.setOnItemFolderClick(new Adt_UpDateList.OnItemFolderClick() {

			@Override
			public void onFolderClick(int positon) {
				adt_upDateList.setSelectPosition(positon);
			}
		});
		super.initListener();
	}

	private void initListData() {
		getPathList(path);
	}

	/**
	 * Only files directly inside path are scanned, not subfolders. A file counts only when it is
	 * not a directory and its name ends with ".apk" in exactly that case, so "app.APK" is skipped.
	 * A null path, a null listing, no matches or an IOException all hide the list instead of
	 * showing an error.
	 */
	private void getPathList(UsbFile path) {
		try {
			if (path == null) {
				rcv_upDate_list.setVisibility(View.GONE);
				return;
			}
			UsbFile files[] = path.listFiles();
			data.clear();
			if (files != null) {
				Util_Show.showLog("fei", "文件个数：" + files.length);
			} else {
				rcv_upDate_list.setVisibility(View.GONE);
				return;
			}
			for (UsbFile flagFile : files) {
				if (!flagFile.isDirectory() && flagFile.getName().endsWith(".apk")) {
					data.add(flagFile);
				}
			}
			if (data.size() == 0) {
				Util_Show.showLog("fei", "文件个数为0");
				rcv_upDate_list.setVisibility(View.GONE);
				return;
			}
			rcv_upDate_list.setVisibility(View.VISIBLE);
			adt_upDateList.setData(data);
		} catch (IOException e) {
			e.printStackTrace();
			rcv_upDate_list.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_upDate_install:
			installApk();
			
			break;
		case R.id.bt_upDate_cancel:
			dismiss();
			break;
		}
	}

	private void installApk() {
		if (mOnBtClickListener != null) {
			// A negative selected position means no row has been chosen yet, so a toast asks for
			// one instead of sending a file.
			if (adt_upDateList.getSelectPosition() < 0) {
				Util_Show.showToast(mContext, getStr(R.string.str_choiceF));
				return;
			}
			mOnBtClickListener.onBtClick(data.get(adt_upDateList.getSelectPosition()));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return true;
		case KeyEvent.KEYCODE_F1:
		case KeyEvent.KEYCODE_F2:
		case KeyEvent.KEYCODE_F3:
			return true;
		case KeyEvent.KEYCODE_NUMPAD_ENTER:
			installApk();
			return true;
		// Back dismisses the dialog here, unlike the install path, which leaves closing to the
		// listener.
		case KeyEvent.KEYCODE_BACK:

			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private OnBtClickListener mOnBtClickListener;

	public void setOnBtClickListener(OnBtClickListener mOnBtClickListener) {
		this.mOnBtClickListener = mOnBtClickListener;
	}

	public interface OnBtClickListener {
		void onBtClick(UsbFile file);
	}

}
