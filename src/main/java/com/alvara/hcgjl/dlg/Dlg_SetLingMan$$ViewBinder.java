/*
 * Attaches the dialog's two text fields and its OK and Cancel buttons from the dialog's layout,
 * and both buttons call the dialog's onClick. bind finds each view by id and fails if one is
 * absent. It stores the fields on the dialog and keeps the two buttons in an InnerUnbinder. That
 * unbinder later nulls the fields and removes the click listeners, and it can be used only once.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_SetLingMan$$ViewBinder<T extends com.alvara.hcgjl.dlg.Dlg_SetLingMan> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lingMan_manDu_et, "field 'lingMan_manDu_et'");
    target.lingMan_manDu_et = finder.castView(view, R.id.lingMan_manDu_et, "field 'lingMan_manDu_et'");
    view = finder.findRequiredView(source, R.id.lingMan_lingD_et, "field 'lingMan_lingD_et'");
    target.lingMan_lingD_et = finder.castView(view, R.id.lingMan_lingD_et, "field 'lingMan_lingD_et'");
    view = finder.findRequiredView(source, R.id.lingMan_Ok_bt, "method 'onClick'");
    unbinder.okView = view;
    // The debouncing listener drops repeat clicks that arrive before its posted reset runs, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lingMan_Cancle_bt, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.alvara.hcgjl.dlg.Dlg_SetLingMan> implements Unbinder {
    private T target;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each binding can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lingMan_manDu_et = null;
      target.lingMan_lingD_et = null;

      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
