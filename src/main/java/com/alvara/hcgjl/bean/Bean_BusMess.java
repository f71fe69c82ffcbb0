/*
 * Event message carrying a code in what plus an optional int or string payload; the payload not
 * set by the constructor stays 0 or null.
 */
package com.alvara.hcgjl.bean;

public class Bean_BusMess {
    public int what;
    public int datai;
    public String datas;

    public Bean_BusMess(int what) {
        this.what = what;
    }

    public Bean_BusMess(int what, int datai) {
        this.what = what;
        this.datai = datai;
    }

    public Bean_BusMess(int what, String datas) {
        this.what = what;
        this.datas = datas;
    }
}
