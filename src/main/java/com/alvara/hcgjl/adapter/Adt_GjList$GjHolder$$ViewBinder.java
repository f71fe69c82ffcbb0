/*
 * Fills the seven view fields of an Adt_GjList.GjHolder from a row's view tree, among them the
 * ZView_GJDataView waveform view. It returns an unbinder that clears those fields. For each id,
 * findRequiredView fetches the view and fails with the field description when it is absent, and
 * castView converts it to the field's type. The unbinder nulls the same seven fields once and
 * throws if it is used a second time.
 */
package com.alvara.hcgjl.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Adt_GjList$GjHolder$$ViewBinder<T extends Adt_GjList.GjHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, so it refers to the same target that the
        // lines below fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_gjList_choice, "field 'll_gjList_choice'");
        target.ll_gjList_choice = finder.castView(view, R.id.ll_gjList_choice, "field 'll_gjList_choice'");
        view = finder.findRequiredView(source, R.id.iv_gjList_choice, "field 'iv_gjList_choice'");
        target.iv_gjList_choice = finder.castView(view, R.id.iv_gjList_choice, "field 'iv_gjList_choice'");
        view = finder.findRequiredView(source, R.id.tv_gjList_angle, "field 'tv_gjList_angle'");
        target.tv_gjList_angle = finder.castView(view, R.id.tv_gjList_angle, "field 'tv_gjList_angle'");
        view = finder.findRequiredView(source, R.id.tv_gjList_gjNum, "field 'tv_gjList_gjNum'");
        target.tv_gjList_gjNum = finder.castView(view, R.id.tv_gjList_gjNum, "field 'tv_gjList_gjNum'");
        // The cast stores the view in a ZView_GJDataView field, so the layout must use that view
        // class at this id.
        view = finder.findRequiredView(source, R.id.zgv_gjList_dataShow, "field 'zgv_gjList_dataShow'");
        target.zgv_gjList_dataShow = finder.castView(view, R.id.zgv_gjList_dataShow, "field 'zgv_gjList_dataShow'");
        view = finder.findRequiredView(source, R.id.tv_gjList_avg, "field 'tv_gjList_avg'");
        target.tv_gjList_avg = finder.castView(view, R.id.tv_gjList_avg, "field 'tv_gjList_avg'");
        view = finder.findRequiredView(source, R.id.tv_gjList_tdQD, "field 'tv_gjList_tdQD'");
        target.tv_gjList_tdQD = finder.castView(view, R.id.tv_gjList_tdQD, "field 'tv_gjList_tdQD'");
        return unbinder;
    }

    /**
     * A protected factory method, so that a subclass can replace the unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Adt_GjList.GjHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a repeat call ends here with an
            // exception.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears each reference that bind assigned, in the same order.
         */
        protected void unbind(T target) {
            target.ll_gjList_choice = null;
            target.iv_gjList_choice = null;
            target.tv_gjList_angle = null;
            target.tv_gjList_gjNum = null;
            target.zgv_gjList_dataShow = null;
            target.tv_gjList_avg = null;
            target.tv_gjList_tdQD = null;
        }
    }
}
