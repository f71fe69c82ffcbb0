/*
 * An EditText that adds no behaviour: its three constructors pass straight to EditText, so it can
 * be built in code, inflated from XML, or inflated with a default style attribute.
 */
package com.alvara.hcgjl.zview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field of the new-component and threshold dialogs.
 */
public class Zview_Edittext extends EditText {

    public Zview_Edittext(Context context) {
        super(context);
    }

    public Zview_Edittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Zview_Edittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
