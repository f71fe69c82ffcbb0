/*
 * Edits two values kept in the "sp_app" preferences under MANDU and LINGD. initView fills the two
 * fields from storage. OK writes the field text back and closes the dialog, while Cancel closes it
 * without writing.
 */
package com.alvara.hcgjl.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.Base_Dlg;
import com.alvara.hcgjl.utils.Util_Sp;

public class Dlg_SetLingMan extends Base_Dlg {

    EditText lingMan_manDu_et;
    EditText lingMan_lingD_et;

    public Dlg_SetLingMan(Context context) {
        super(context);
    }

    public Dlg_SetLingMan(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Dlg_SetLingMan(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_setlingman;
    }

    @Override
    protected void initView() {
        // The defaults "1" and "0" appear when a key has never been saved.
        String manDu = Util_Sp.getString("sp_app", "MANDU", "1");
        String lingD = Util_Sp.getString("sp_app", "LINGD", "0");
        lingMan_manDu_et.setText(manDu);
        lingMan_lingD_et.setText(lingD);
    }


    /**
     * Both buttons reach here through the view binder, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lingMan_Ok_bt:
                String manDu = lingMan_manDu_et.getText().toString();
                // A leading dot gets a zero, so ".5" is stored as "0.5". Any other text, empty
                // text included, is stored as typed.
                if (manDu.startsWith("."))
                    manDu = "0" + manDu;
                String lingD = lingMan_lingD_et.getText().toString();
                if (lingD.startsWith("."))
                    lingD = "0" + lingD;

                Util_Sp.setString("sp_app", "MANDU", manDu);
                Util_Sp.setString("sp_app", "LINGD", lingD);
                dismiss();
                break;
            case R.id.lingMan_Cancle_bt:
                dismiss();
                break;
        }
    }
}
