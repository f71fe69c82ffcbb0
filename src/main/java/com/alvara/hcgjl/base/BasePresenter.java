/*
 * Holds its view through a weak reference: attach sets it, detach clears it, and getView returns
 * null when unattached, detached or after the view is collected, so callers must check.
 */
package com.alvara.hcgjl.base;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> {
    private WeakReference<V> mView;//绑定弱引用（用完回收）

    //绑定View
    public void attach(WeakReference<V> view) {
        mView = view;
    }

    //解绑
    public void detach() {
        if (mView == null) {
            return;
        }
        mView.clear();
        mView = null;
    }

    //获取绑定的view
    public V getView() {
        if (mView == null) {
            return null;
        }
        return mView.get();
    }
}
