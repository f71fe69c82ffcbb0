/*
 * Shows a dialog of three wheel pickers whose mode is set by typeFlag: 1 picks a year, month and
 * day, 2 picks three time parts, and 3 picks from the first list. The constructor copies the
 * lists, initData styles each wheel and attaches its adapter, and initListener wires up the wheels
 * and buttons. In date mode the year and month wheels rebuild the day list through setDay.
 * Confirming with the OK button or numpad Enter builds a string in makeOk and passes it to the
 * OnClickListener, while cancel and Back pass false and null.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Str;
import com.alvara.hcgjl.utils.Utils_Date;

import java.util.ArrayList;
import java.util.List;

public class Dlg_WheelChoice extends Base_Dlg {
  private WheelView          wheel_wv1_wv;
  private WheelView          wheel_wv2_wv;
  private WheelView          wheel_wv3_wv;
  private TextView           wheel_cancle_tv;
  private TextView           wheel_Ok_tv;

  private List<String>       list1;
  private List<String>       list2;
  private List<String>       list3;

  private String             hour  = "";
  private String             min   = "";
  private String             sec   = "";

  private String             data1 = "";
  private String             data2 = "";
  private String             data3 = "";

  /**
   * Date-mode state: year and month follow the first two wheels so setDay can size the day list,
   * and day is set by the third wheel and again in makeOk.
   */
  private int                year;
  private int                month;
  private int                day;

  /**
   * Any value other than 1, 2 or 3 makes makeOk send nothing at all.
   */
  private int                typeFlag = 0;                                    // 1 日期选择 2 时间选择
                                                                               // 3 List选择

  protected Dlg_WheelChoice(Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * Each list is copied into a new ArrayList only when it is non-null and has items, so a null or
   * empty argument leaves that field null and initData gives the matching wheel no adapter; later
   * changes to the caller's lists do not reach the dialog.
   */
  public Dlg_WheelChoice(Context context, List<String> list1, List<String> list2, List<String> list3, int typeFlag) {
    super(context);
    if (list1 != null && list1.size() > 0) {
      if (this.list1 == null) this.list1 = new ArrayList<String>();
      this.list1.addAll(list1);
    }
    if (list2 != null && list2.size() > 0) {
      if (this.list2 == null) this.list2 = new ArrayList<String>();
      this.list2.addAll(list2);
    }
    if (list3 != null && list3.size() > 0) {
      if (this.list3 == null) this.list3 = new ArrayList<String>();
      this.list3.addAll(list3);
    }
    this.typeFlag = typeFlag;
  }

  protected Dlg_WheelChoice(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Android requires requestWindowFeature before any content is added, so the no-title and
    // full-screen window settings are applied ahead of super.onCreate.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int setLayout() {
    return R.layout.dlg_wheelchoice;
  }

  @Override
  protected void initView() {
    wheel_cancle_tv = findView(R.id.wheel_cancle_tv);
    wheel_Ok_tv = findView(R.id.wheel_Ok_tv);
    wheel_wv1_wv = findView(R.id.wheel_wv1_wv);
    wheel_wv2_wv = findView(R.id.wheel_wv2_wv);
    wheel_wv3_wv = findView(R.id.wheel_wv3_wv);

  }

  @Override
  protected void initData() {
    // Wheels 1 and 2 get the shared style and an adapter only when their list has items.
    if (list1 != null && list1.size() > 0) {
      wheel_wv1_wv.setDividerColor(getRColor(R.color.color_999999));
      wheel_wv1_wv.setTextColorCenter(getRColor(R.color.black));
      wheel_wv1_wv.setTextSize(getDimens(R.dimen.px_30));
      wheel_wv1_wv.setTextColorOut(getRColor(R.color.color_666666));
      wheel_wv1_wv.setAdapter(new ArrayWheelAdapter<String>(list1));
    }
    if (list2 != null && list2.size() > 0) {
      wheel_wv2_wv.setDividerColor(getRColor(R.color.color_999999));
      wheel_wv2_wv.setTextColorCenter(getRColor(R.color.black));
      wheel_wv2_wv.setTextSize(getDimens(R.dimen.px_30));
      wheel_wv2_wv.setTextColorOut(getRColor(R.color.color_666666));
      wheel_wv2_wv.setAdapter(new ArrayWheelAdapter<String>(list2));
    }

    // In date mode the day wheel ignores any list3 passed in: setDay rebuilds it from the first
    // year and month entries, and both entries must parse as integers.
    if (typeFlag == 1) {
      if (list2 != null && list2.size() > 0 && list1 != null && list1.size() > 0) {
        year = Integer.parseInt(list1.get(0));
        month = Integer.parseInt(list2.get(0));
        setDay(year, month);
        wheel_wv3_wv.setDividerColor(getRColor(R.color.color_999999));
        wheel_wv3_wv.setTextColorCenter(getRColor(R.color.black));
        wheel_wv3_wv.setTextSize(getDimens(R.dimen.px_30));
        wheel_wv3_wv.setTextColorOut(getRColor(R.color.color_666666));
      }
    } else {
      if (list3 != null && list3.size() > 0) {
        wheel_wv3_wv.setDividerColor(getRColor(R.color.color_999999));
        wheel_wv3_wv.setTextColorCenter(getRColor(R.color.black));
        wheel_wv3_wv.setTextSize(getDimens(R.dimen.px_30));
        wheel_wv3_wv.setTextColorOut(getRColor(R.color.color_666666));
        wheel_wv3_wv.setAdapter(new ArrayWheelAdapter<String>(list3));
      }
    }

    super.initData();
  }

  @Override
  protected void initListener() {
    super.initListener();
    // Only date mode reacts to scrolling: a year or month change refreshes the day count, so
    // moving to a 30-day month leaves list3 holding "01" to "30".
    wheel_wv1_wv.setOnItemSelectedListener(new OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        if (typeFlag == 1) {
          year = Integer.parseInt(list1.get(index));
          setDay(year, month);
        }
      }
    });
    wheel_wv2_wv.setOnItemSelectedListener(new OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        if (typeFlag == 1) {
          month = Integer.parseInt(list2.get(index));
          setDay(year, month);
        }
      }
    });
    wheel_wv3_wv.setOnItemSelectedListener(new OnItemSelectedListener() {

      @Override
      public void onItemSelected(int index) {
        if (typeFlag == 1) {
          // day stores the numeric value of the chosen entry, so "07" becomes 7.
          day = Integer.parseInt(list3.get(index));
        }
      }
    });

    // Cancel reports false with a null value and does not dismiss the dialog; closing is left to
    // the listener.
    wheel_cancle_tv.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (mOnClickListener != null) {
          mOnClickListener.click(false, null, Dlg_WheelChoice.this);
        }
      }
    });
    wheel_Ok_tv.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        makeOk();
      }
    });
  }

  /**
   * Reads each wheel's current index into its list. Nothing is sent when no listener is set.
   */
  private void makeOk() {
    if (mOnClickListener != null) {
      if (typeFlag == 1) {
        year = Integer.parseInt(list1.get(wheel_wv1_wv.getCurrentItem()));
        month = Integer.parseInt(list2.get(wheel_wv2_wv.getCurrentItem()));
        day = Integer.parseInt(list3.get(wheel_wv3_wv.getCurrentItem()));
        // Month and day are zero-padded to two digits: month 3 and day 9 give "-03-09" after the
        // year, while 11 and 25 stay "11" and "25".
        mOnClickListener.click(true, year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day), Dlg_WheelChoice.this);
      } else if (typeFlag == 2) {
        hour = list1.get(wheel_wv1_wv.getCurrentItem());
        min = list2.get(wheel_wv2_wv.getCurrentItem());
        sec = list3.get(wheel_wv3_wv.getCurrentItem());
        // The time parts are joined with colons exactly as they appear in the lists, with no
        // padding added.
        mOnClickListener.click(true, hour + ":" + min + ":" + sec, Dlg_WheelChoice.this);
      } else if (typeFlag == 3) {
        // List mode uses only the first wheel; the second and third wheels are ignored.
        data1=list1.get(wheel_wv1_wv.getCurrentItem());
        mOnClickListener.click(true,data1,Dlg_WheelChoice.this);
      }
    }
  }

  /**
   * Rebuilds list3 as two-digit strings from "01" up to the day count returned by
   * Utils_Date.getMonthOfDay, then replaces the adapter and restores the index the day wheel had
   * before.
   */
  private void setDay(int year, int month) {
    int dayNum = Utils_Date.getMonthOfDay(year, month);
    if (list3 == null) list3 = new ArrayList<String>();
    else list3.clear();
    for (int i = 1; i < dayNum + 1; i++) {
      if (i > 9) list3.add(i + "");
      else list3.add("0" + i);
    }
    int currItem = wheel_wv3_wv.getCurrentItem();
    wheel_wv3_wv.setAdapter(new ArrayWheelAdapter<String>(list3));
    wheel_wv3_wv.setCurrentItem(currItem);
  }

  /**
   * 设置选中的项
   */
  public void setCurrItem(String item1, String item2, String item3) {
    // Each index defaults to 0, so a value that is not found selects the first entry. With
    // duplicate entries the last match wins, because the loop does not stop early.
    int Item1 = 0;
    int Item2 = 0;
    int Item3 = 0;
    if (list1 != null && !Util_Str.isEmpty(item1)) {
      for (int i = 0; i < list1.size(); i++) {
        if (item1.equals(list1.get(i))) Item1 = i;
      }
      wheel_wv1_wv.setCurrentItem(Item1);

    }
    if (list2 != null && !Util_Str.isEmpty(item2)) {
      for (int i = 0; i < list2.size(); i++) {
        if (item2.equals(list2.get(i))) Item2 = i;
      }
      wheel_wv2_wv.setCurrentItem(Item2);
    }
    // In date mode the day list is rebuilt for the chosen year and month before item3 is looked
    // up, so the day search runs against that month's length.
    if (typeFlag == 1 && list1 != null && list2 != null) {
      year = Integer.parseInt(list1.get(Item1));
      month = Integer.parseInt(list2.get(Item2));
      setDay(year, month);
    }
    if (list3 != null && !Util_Str.isEmpty(item3)) {
      for (int i = 0; i < list3.size(); i++) {
        if (item3.equals(list3.get(i))) Item3 = i;
      }
      wheel_wv3_wv.setCurrentItem(Item3);
    }
  }

  /**
   * The wheel fields are assigned in initView, so this method and the setters below would hit null
   * fields if called before then.
   */
  public void isCenterLabel(boolean isCenter) {
    wheel_wv1_wv.isCenterLabel(isCenter);
    wheel_wv2_wv.isCenterLabel(isCenter);
    wheel_wv3_wv.isCenterLabel(isCenter);
  }

  public void setCyclic(boolean iscyclic) {
    wheel_wv1_wv.setCyclic(iscyclic);
    wheel_wv2_wv.setCyclic(iscyclic);
    wheel_wv3_wv.setCyclic(iscyclic);
  }

  /**
   * A label that Util_Str.isEmpty reports as empty is skipped, and that wheel keeps its current
   * label.
   */
  public void setLabel(String label1, String label2, String label3) {
    if (!Util_Str.isEmpty(label1)) wheel_wv1_wv.setLabel(label1);
    if (!Util_Str.isEmpty(label2)) wheel_wv2_wv.setLabel(label2);
    if (!Util_Str.isEmpty(label3)) wheel_wv3_wv.setLabel(label3);
  }

  /**
   * 设置取消按钮显示的文字
   */
  public void setCancelBtText(String text) {
    if (!Util_Str.isEmpty(text)) wheel_cancle_tv.setText(text);
  }

  /**
   * 设置确定按钮的文字
   */
  public void setOkBtText(String text) {
    if (!Util_Str.isEmpty(text)) wheel_Ok_tv.setText(text);
  }

  /**
   * Arrow keys and F1 to F3 are swallowed by returning true. Numpad Enter confirms like OK, and
   * Back reports a cancel without dismissing.
   */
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
        makeOk();
        return true;
      case KeyEvent.KEYCODE_BACK:
        if (mOnClickListener != null) {
          mOnClickListener.click(false, null, Dlg_WheelChoice.this);
        }
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private OnClickListener mOnClickListener;

  public void setOnClickListener(OnClickListener mOnClickListener) {
    this.mOnClickListener = mOnClickListener;

  }

  /**
   * The dialog is passed in so the listener can close it, since neither the buttons nor Back
   * dismiss it here.
   */
  public interface OnClickListener {
    /**
     * 点击事件
     * 
     * @param isOk
     *          标识,点确定是true,点取消是false
     * @param value
     *          当前选择的值
     */
    void click(boolean isOk, String value, Dlg_WheelChoice dialog);
  }

}
