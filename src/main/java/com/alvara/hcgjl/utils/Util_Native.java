package com.alvara.hcgjl.utils;

public class Util_Native {
    // Loads the 'native-lib' library when the class is initialized.
    static {
        // The static block runs on first use of the class, so the library is loaded before
        // openHardDevJni is called.
        System.loadLibrary("native-lib");
    }

    /**
     * @param nType  设备类型
     * @param nValue 1 = on   0=off
     * @return
     */
    public static native boolean openHardDevJni(int nType, int nValue);



}
