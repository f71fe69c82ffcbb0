/*
 * Pairs a tool's full-path file with a selection flag that starts false; the file may be replaced
 * later through setGj.
 */
package com.alvara.hcgjl.bean;

import java.io.File;

//工具（相关信息）
public class Bean_Gj {
    private boolean isSelect = false;//是否选中
    private File gj;//工具信息(工具完整路径文件)

    public Bean_Gj(File gj) {
        this.gj = gj;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public File getGj() {
        return gj;
    }

    public void setGj(File gj) {
        this.gj = gj;
    }
}
