/*
 * Binds Dlg_updateList's views: bind looks up each required view by id, casts the list and the
 * no-file text into the target's fields, and wires the install and cancel buttons to
 * target.onClick through DebouncingOnClickListener. The button views are kept in the returned
 * InnerUnbinder so that unbind can later null the fields and remove both click listeners.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_updateList$$ViewBinder<T extends Dlg_updateList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so that a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rcv_upDate_list, "field 'rcv_upDate_list'");
    target.rcv_upDate_list = finder.castView(view, R.id.rcv_upDate_list, "field 'rcv_upDate_list'");
    view = finder.findRequiredView(source, R.id.tv_upDate_noFile, "field 'tv_upDate_noFile'");
    target.tv_upDate_noFile = finder.castView(view, R.id.tv_upDate_noFile, "field 'tv_upDate_noFile'");
    view = finder.findRequiredView(source, R.id.bt_upDate_install, "method 'onClick'");
    unbinder.view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_upDate_cancel, "method 'onClick'");
    unbinder.view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_updateList> implements Unbinder {
    private T target;

    View view2131230778;

    View view2131230779;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws and the bindings are
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rcv_upDate_list = null;
      target.tv_upDate_noFile = null;
      view2131230779.setOnClickListener(null);
      view2131230778.setOnClickListener(null);
    }
  }
}
