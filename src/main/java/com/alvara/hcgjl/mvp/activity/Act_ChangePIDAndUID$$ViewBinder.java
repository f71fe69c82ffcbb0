/*
 * Binds the activity's six PID/VID text fields and its back and save click handlers, on top of the
 * bindings made by the base binder. bind gets its unbinder from super.bind, which builds it
 * through createUnbinder. It stores the two clickable views in that unbinder. unbind later uses
 * them to detach the listeners and clears the fields, so unbind needs a prior bind on the same
 * unbinder.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

public class Act_ChangePIDAndUID$$ViewBinder<T extends Act_ChangePIDAndUID> extends BaseAct$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds only because createUnbinder below is overridden to return this subclass's
        // InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the missing binding in that error.
        view = finder.findRequiredView(source, R.id.Pu_Pid1_et, "field 'Pu_Pid1_et'");
        target.Pu_Pid1_et = finder.castView(view, R.id.Pu_Pid1_et, "field 'Pu_Pid1_et'");

        view = finder.findRequiredView(source, R.id.Pu_vid1_et, "field 'Pu_vid1_et'");
        target.Pu_vid1_et = finder.castView(view, R.id.Pu_vid1_et, "field 'Pu_vid1_et'");

        view = finder.findRequiredView(source, R.id.Pu_Pid2_et, "field 'Pu_Pid2_et'");
        target.Pu_Pid2_et = finder.castView(view, R.id.Pu_Pid2_et, "field 'Pu_Pid2_et'");

        view = finder.findRequiredView(source, R.id.Pu_vid2_et, "field 'Pu_vid2_et'");
        target.Pu_vid2_et = finder.castView(view, R.id.Pu_vid2_et, "field 'Pu_vid2_et'");

        view = finder.findRequiredView(source, R.id.Pu_PidUser_et, "field 'Pu_PidUser_et'");
        target.Pu_PidUser_et = finder.castView(view, R.id.Pu_PidUser_et, "field 'Pu_PidUser_et'");

        view = finder.findRequiredView(source, R.id.Pu_vidUser_et, "field 'Pu_vidUser_et'");
        target.Pu_vidUser_et = finder.castView(view, R.id.Pu_vidUser_et, "field 'Pu_vidUser_et'");

        view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
        // The view is kept so unbind can remove the listener registered next.
        unbinder.backView = view;
        // Both listeners forward to the same target.onClick, which tells the buttons apart by view
        // id; the debouncing base filters rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.Pu_save_bt, "method 'onClick'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Act_ChangePIDAndUID> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
        View backView;
        View saveView;
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base cleanup runs first; the fields are then nulled so the activity no longer
            // references the views.
            super.unbind(target);
            target.Pu_Pid1_et = null;
            target.Pu_vid1_et = null;
            target.Pu_Pid2_et = null;
            target.Pu_vid2_et = null;
            target.Pu_PidUser_et = null;
            target.Pu_vidUser_et = null;
            // backView and saveView are only assigned in bind, so this assumes bind has already
            // run.
            backView.setOnClickListener(null);
            saveView.setOnClickListener(null);
        }
    }
}
