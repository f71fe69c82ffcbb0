/*
 * Minimal contract a presenter's view offers: resolving a string resource.
 */
package com.alvara.hcgjl.base;

public interface BaseView {
    String getStr(int resId);
}
