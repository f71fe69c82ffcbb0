/*
 * Non-cancelable dialog for creating a new record. The user types a project name and a component
 * name, picks an angle and a testing rule from drop-down lists, and confirms. initDataView must be
 * called once the views are bound, to prefill every field and the rule index; picking from the
 * rule list then updates that index. OK requires both names and rejects a component whose file
 * already exists in the project folder, then reports through OnClickAction; Cancel and the Back
 * key report isOk false. Name input is filtered as it is typed, and a touch that Util_Com judges
 * outside the focused field hides the keyboard.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.adapter.Adt_PopupDownList;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Str;
import com.alvara.hcgjl.zview.Zview_Edittext;

import java.io.File;
import java.util.Map;

/**
 * 创建
 */
public class Dlg_CreateNew extends Base_Dlg {

    @BindView(R.id.create_ProName_et)
    Zview_Edittext create_ProName_et;//导入要创建的工程名称

    @BindView(R.id.create_GjName_et)
    Zview_Edittext create_GjName_et;//导入要创建的构建名称

    @BindView(R.id.create_angle_ll)
    LinearLayout create_angle_ll;
    @BindView(R.id.create_angle_tv)
    TextView create_angle_tv;

    @BindView(R.id.mSp_TestRule_ll)
    LinearLayout mSp_TestRule_ll;

    @BindView(R.id.mSp_TestRule_tv)
    TextView mSp_TestRule_tv;

    private OnClickAction clickAction;

    private Context mContext;

    public Dlg_CreateNew(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Index into Const_SP.Rule. It is set by initDataView and by picking from the rule list, and
     * passed to OnClickAction on OK.
     */
    private int rule = 0;

    @Override
    protected int setLayout() {
        return R.layout.dlg_creatnew;
    }

    @Override
    protected void initView() {
        // Opens the soft keyboard with the dialog. The two calls below stop outside touches and
        // the default back handling from closing it, so closing is left to the OnClickAction
        // listener.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        create_ProName_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Turns touch focus back on for the project field on each touch; returning false
                // lets normal touch handling continue.
                create_ProName_et.setFocusableInTouchMode(true);
                return false;
            }
        });
        create_ProName_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String data = s.toString();
                if (data == null)
                    return;
                // Util_Com.inputJudge returns the filtered text. The field is rewritten only when
                // that text differs, so the setText call, which fires this watcher again, stops
                // after one round, and the cursor moves to the end.
                data = Util_Com.inputJudge(data);
                if (!data.equals(create_ProName_et.getText().toString())) {
                    create_ProName_et.setText(data);
                    create_ProName_et.setSelection(data.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        create_GjName_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String data = s.toString();
                if (data == null)
                    return;
                data = Util_Com.inputJudge(data);
                if (!data.equals(create_GjName_et.getText().toString())) {
                    create_GjName_et.setText(data);
                    create_GjName_et.setSelection(data.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化view控件信息
     */
    public void initDataView(String pro, String gj, String angle,int rule) {
        create_ProName_et.setText(pro);
        create_GjName_et.setText(gj);
        // gj must be non-null because its length is read, and rule must be 0 to 2 to index
        // Const_SP.Rule; only the component field's cursor is moved to the end.
        create_GjName_et.setSelection(gj.length());
        create_angle_tv.setText(angle);
        mSp_TestRule_tv.setText(Const_SP.Rule[rule]);
        this.rule = rule;
    }

    @OnClick({R.id.create_Cancle_bt, R.id.create_Ok_bt, R.id.create_angle_ll, R.id.mSp_TestRule_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_Cancle_bt:
                // Cancel reports isOk false with null names and angle, and rule 0.
                if (clickAction != null)
                    clickAction.onAction(this, false, null, null, null,0);
                break;
            case R.id.create_Ok_bt:
                clickOk();
                break;
            case R.id.create_angle_ll:
                showDownSpinner(Const_SP.angleArr,
                        create_angle_tv.getText().toString(), create_angle_ll, create_angle_tv);
                break;
            case R.id.mSp_TestRule_ll:
                showDownSpinner(Const_SP.Rule, mSp_TestRule_tv.getText().toString(),
                        mSp_TestRule_ll, mSp_TestRule_tv);
                break;
        }
    }

    public void showDownSpinner(String[] arr, String curName, View showUl, TextView showTv) {
        // poi stays -1 when curName is not in arr, and is passed to the adapter as the current
        // position; for example, "水平" in angleArr gives 1.
        int poi = -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(curName)) {
                poi = i;
                break;
            }
        }
        ListView listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(5);
        listView.setBackgroundColor(Color.WHITE);
        showDownProList(showTv, showUl, listView, arr, poi);
    }

    private PopupWindow popup;

    /**
     * 显示spinner列表
     */
    public void showDownProList(final TextView showView, View anchorView, ListView mConView,
                                String[] dataMess, int poi) {
        final Adt_PopupDownList adtPro = new Adt_PopupDownList(dataMess, getContext(), poi);
        adtPro.setOnCoiceListener(new Adt_PopupDownList.OnCoiceListener() {
            @Override
            public void onChoice(String data, int pos) {
                // The chosen text is written to the view, then written again from the array by pos
                // through quFenMakeMess, which also updates rule for the rule list.
                showView.setText(data);
                if (showView instanceof EditText) {
                    ((EditText) showView).setSelection(data.length());
                }
                quFenMakeMess(showView.getId(), pos);
                popup.dismiss();
            }
        });
        mConView.setAdapter(adtPro);
        // A tap while the list is open closes it instead of opening a second list.
        if (popup != null && popup.isShowing()) {
            if (popup != null && popup.isShowing())
                popup.dismiss();
            return;
        }
        popup = new PopupWindow(getContext());
        // anchorView is the view the list drops down from. The list takes the anchor's width.
        popup.setWidth(anchorView.getWidth());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.bg_popu_transel));
        popup.setContentView(mConView);
        popup.setOutsideTouchable(true);
        // With focus and outside touches enabled, a tap outside the list dismisses it.
        popup.setFocusable(true);
        popup.showAsDropDown(anchorView);
    }

    /**
     * 区分数据和弹出信息
     *
     * @param id
     * @param pos
     */
    private void quFenMakeMess(int id, int pos) {
        switch (id) {
            case R.id.create_angle_tv:
                // pos is the row index from the list that was built from this same array.
                create_angle_tv.setText(Const_SP.angleArr[pos]);
                break;
            case R.id.mSp_TestRule_tv:
                mSp_TestRule_tv.setText(Const_SP.Rule[pos]);
                rule = pos;
                break;
        }
    }


    private void clickOk() {
        String pro = create_ProName_et.getText().toString();
        if (Util_Str.isEmpty(pro)) {
            Util_Show.showToast(mContext, getStr(R.string.str_noProName));
            return;
        }
        String gj = create_GjName_et.getText().toString();
        if (Util_Str.isEmpty(gj)) {
            Util_Show.showToast(mContext, getStr(R.string.str_noGjName));
            return;
        }
        // Duplicate check: gj is rejected if the project folder holds a file whose name, with
        // ".gjl" removed, equals gj; for example, gj "A" clashes with "A.gjl". A project folder
        // that does not exist yet gives an empty map, so it passes.
        Map<String, String> proMap = getProMap(pro);
        if (proMap.get(gj) != null) {
            Util_Show.showToast(mContext, getStr(R.string.str_exeitFile));
            return;
        }
        if (clickAction != null)
            clickAction.onAction(this, true, pro, gj, create_angle_tv.getText().toString(),rule);
    }

    /**
     * 获得pro下的构建名称列表
     *
     * @param proName
     * @return
     */
    private Map<String, String> getProMap(String proName) {
        Map<String, String> tuMap = new ArrayMap<>();
        String proPath = Const_Path.proPath + proName + "/";
        File proF = new File(proPath);
        if (!proF.exists())
            return tuMap;
        // listFiles returns null when the path is not a readable directory; both that and an empty
        // folder give an empty map.
        File[] gjFileArr = proF.listFiles();
        if (gjFileArr == null || gjFileArr.length == 0)
            return tuMap;
        for (int i = 0; i < gjFileArr.length; i++) {
            // Keys are file names with ".gjl" removed, so a component matches its record file.
            tuMap.put(gjFileArr[i].getName().replace(".gjl", ""), "");
        }
        return tuMap;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only on ACTION_DOWN: when Util_Com says this touch should hide the keyboard, it is
            // hidden for the focused view, and the event is still dispatched normally.
            View v = getCurrentFocus();
            if (Util_Com.isShouldHideKeyboard(v, ev)) {
                Util_Com.hideKeyboard(mContext, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Arrow keys are consumed so they do nothing in the dialog; numpad Enter runs the same
            // checks as the OK button.
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
                return true;
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                clickOk();
                return true;

            //屏蔽back事件
            case KeyEvent.KEYCODE_BACK:
                // Back reports a cancel, the same as the Cancel button, and is consumed so the
                // dialog is not closed directly.
                if (clickAction != null)
                    clickAction.onAction(this, false, null, null, null,0);
                return true;
            // F1 to F3 are consumed and do nothing here.
            case KeyEvent.KEYCODE_F1:
            case KeyEvent.KEYCODE_F2:
            case KeyEvent.KEYCODE_F3:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnClickAction(OnClickAction onClickAction) {
        this.clickAction = onClickAction;
    }

    /**
     * With isOk false, pro, gj and curAngle are null and rule is 0; with isOk true, they carry the
     * entered names, the angle text and the rule index.
     */
    public interface OnClickAction {
        void onAction(Dlg_CreateNew dlg, boolean isOk, String pro, String gj, String curAngle,int rule);
    }
}
