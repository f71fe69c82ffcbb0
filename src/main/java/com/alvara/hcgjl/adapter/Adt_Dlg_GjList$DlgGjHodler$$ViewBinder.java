/*
 * Fills the six view fields of an Adt_Dlg_GjList.DlgGjHodler from a row's view tree and returns an
 * unbinder that clears them again. bind looks up each id with findRequiredView, which fails with
 * the given field description when the view is absent. It then casts the view to the field's type
 * and stores it in the holder. The returned unbinder nulls the same six fields and works only
 * once.
 */
package com.alvara.hcgjl.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Adt_Dlg_GjList$DlgGjHodler$$ViewBinder<T extends Adt_Dlg_GjList.DlgGjHodler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, so it holds the target whose fields are filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_itemGjList, "field 'll_itemGjList'");
        target.ll_itemGjList = finder.castView(view, R.id.ll_itemGjList, "field 'll_itemGjList'");
        view = finder.findRequiredView(source, R.id.ll_itemGjList_choice, "field 'll_itemGjList_choice'");
        target.ll_itemGjList_choice = finder.castView(view, R.id.ll_itemGjList_choice, "field 'll_itemGjList_choice'");
        view = finder.findRequiredView(source, R.id.iv_itemGjList_choice, "field 'iv_itemGjList_choice'");
        target.iv_itemGjList_choice = finder.castView(view, R.id.iv_itemGjList_choice, "field 'iv_itemGjList_choice'");
        view = finder.findRequiredView(source, R.id.tv_itemGjList_gj, "field 'tv_itemGjList_gj'");
        target.tv_itemGjList_gj = finder.castView(view, R.id.tv_itemGjList_gj, "field 'tv_itemGjList_gj'");
        view = finder.findRequiredView(source, R.id.tv_itemGjList_qd, "field 'tv_itemGjList_qd'");
        target.tv_itemGjList_qd = finder.castView(view, R.id.tv_itemGjList_qd, "field 'tv_itemGjList_qd'");
        view = finder.findRequiredView(source, R.id.tv_itemGjList_avg, "field 'tv_itemGjList_avg'");
        target.tv_itemGjList_avg = finder.castView(view, R.id.tv_itemGjList_avg, "field 'tv_itemGjList_avg'");
        return unbinder;
    }

    /**
     * Kept as a separate protected method so that a subclass can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Adt_Dlg_GjList.DlgGjHodler>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call sets target to null.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls every field that bind set, so the holder no longer references the row's views.
         */
        protected void unbind(T target) {
            target.ll_itemGjList = null;
            target.ll_itemGjList_choice = null;
            target.iv_itemGjList_choice = null;
            target.tv_itemGjList_gj = null;
            target.tv_itemGjList_qd = null;
            target.tv_itemGjList_avg = null;
        }
    }
}
