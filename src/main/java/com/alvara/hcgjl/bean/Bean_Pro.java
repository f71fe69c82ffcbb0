/*
 * Holds a project's name, an int selection state defaulting to 0, and the list of its tool
 * entries, which starts empty.
 */
package com.alvara.hcgjl.bean;

import java.util.ArrayList;
import java.util.List;

//项目（相关信息）
public class Bean_Pro {
    private int isSelect = 0;//选中状态（0正常）
    private String proName;//项目名称
    private List<Bean_Gj> gjData = new ArrayList<>();//项目下工程数据

    public List<Bean_Gj> getGjData() {
        return gjData;
    }

    public void setGjData(List<Bean_Gj> gjData) {
        this.gjData = gjData;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    //项目下产生新工程时往项目中添加数据
    public void addGjData(Bean_Gj gjd) {
        // If setGjData stored null, new entries are silently dropped rather than creating a list.
        if (gjData != null) {
            gjData.add(gjd);
        }
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String sProName) {
        this.proName = sProName;
    }
}
