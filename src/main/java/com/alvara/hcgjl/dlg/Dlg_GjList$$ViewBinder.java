/*
 * Wires the list dialog's views to its fields and click handler, then undoes that wiring. bind
 * looks up each view by id in source and casts it into the target's field. It attaches a
 * debouncing listener that forwards the select-all row and both buttons to target.onclick. The
 * returned InnerUnbinder keeps those three clickable views so unbind can detach their listeners
 * and null the fields, once per bind.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_GjList$$ViewBinder<T extends Dlg_GjList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_gjlist_title, "field 'tv_gjlist_title'");
    target.tv_gjlist_title = finder.castView(view, R.id.tv_gjlist_title, "field 'tv_gjlist_title'");
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_gjlist_choiceAll, "field 'll_gjlist_choiceAll' and method 'onclick'");
    target.ll_gjlist_choiceAll = finder.castView(view, R.id.ll_gjlist_choiceAll, "field 'll_gjlist_choiceAll'");
    // Kept in the unbinder because unbind nulls the target's field before clearing listeners, so
    // clearing cannot rely on that field.
    unbinder.choiceAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gjlist_choiceAll, "field 'iv_gjlist_choiceAll'");
    target.iv_gjlist_choiceAll = finder.castView(view, R.id.iv_gjlist_choiceAll, "field 'iv_gjlist_choiceAll'");
    view = finder.findRequiredView(source, R.id.rcv_gjlist_gjList, "field 'rcv_gjlist_gjList'");
    target.rcv_gjlist_gjList = finder.castView(view, R.id.rcv_gjlist_gjList, "field 'rcv_gjlist_gjList'");
    // The confirm and cancel buttons have no field on the target, so the unbinder's reference is
    // the only one left for removing their listeners.
    view = finder.findRequiredView(source, R.id.bt_gjlist_yes, "method 'onclick'");
    unbinder.yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_gjlist_cancel, "method 'onclick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_GjList> implements Unbinder {
    private T target;

    View choiceAllView;

    View yesView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind after the bindings are cleared fails here instead of touching null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_gjlist_title = null;
      target.ll_gjlist_choiceAll = null;
      target.iv_gjlist_choiceAll = null;
      target.rcv_gjlist_gjList = null;

      // Detaching the listeners drops the anonymous classes that capture the dialog, so these
      // views no longer reference it.
      choiceAllView.setOnClickListener(null);
      yesView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
