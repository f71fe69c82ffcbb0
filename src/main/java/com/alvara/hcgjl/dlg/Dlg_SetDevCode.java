/*
 * A dialog that edits a device code kept in shared preferences. initView fills the input from file
 * "sp_app", key "DEVCODE", with a fixed default. On OK, onClick trims the text, shows a toast and
 * keeps the dialog open if the text is empty, or else saves it, calls OnSuccessListner and
 * dismisses. Cancel only dismisses.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;

public class Dlg_SetDevCode extends Base_Dlg {
    private OnSuccessListner onSuccessListner;
    private Context  context;
    public Dlg_SetDevCode(Context context) {
        super(context);
        this.context = context;
    }

    public Dlg_SetDevCode(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public Dlg_SetDevCode(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_setdevcode;
    }

    @Override
    protected void initView() {
        // Reads et_devCode_code, so binding must have happened before initView runs. The default
        // applies only when no code has been saved.
        et_devCode_code.setText(Util_Sp.getString("sp_app","DEVCODE", "85117110001"));
    }
    EditText et_devCode_code;
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.et_devCode_Ok:
                // Trimmed, so input made only of spaces counts as empty, and surrounding spaces
                // are never saved.
                String devCode = et_devCode_code.getText().toString().trim();
                if(Util_Str.isEmpty(devCode))
                {
                    Util_Show.showToast(context,context.getString(R.string.str_DevNoNull));
                    return;
                }
                // Saved before the listener runs, so onSuccess can read the new value back from
                // preferences.
                Util_Sp.setString("sp_app","DEVCODE",devCode);
                if(onSuccessListner != null)
                {
                    onSuccessListner.onSuccess();
                }
                dismiss();
                break;
            // Closes without saving or calling the listener, so the stored code stays unchanged.
            case R.id.et_devCode_Cancel:
                dismiss();
                break;
        }
    }

    public interface OnSuccessListner{
        void onSuccess();
    }

    /**
     * Only one listener is kept, and a later call replaces it. Passing null stops notifications.
     */
    public void setOnSuccessListner(OnSuccessListner onSuccessListner){
        this.onSuccessListner = onSuccessListner;
    }
}
