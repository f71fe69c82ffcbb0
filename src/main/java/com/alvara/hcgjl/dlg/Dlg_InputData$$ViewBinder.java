/*
 * Binds the number-input dialog's title and edit field to the target, and routes its confirm and
 * cancel buttons to target.onClick through debouncing listeners. The returned InnerUnbinder holds
 * both button views, since the target has no fields for them. unbind clears the two fields and
 * both listeners, once per bind.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_InputData$$ViewBinder<T extends Dlg_InputData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.input_title_tv, "field 'input_title_tv'");
    target.input_title_tv = finder.castView(view, R.id.input_title_tv, "field 'input_title_tv'");
    view = finder.findRequiredView(source, R.id.input_data_et, "field 'input_data_et'");
    target.input_data_et = finder.castView(view, R.id.input_data_et, "field 'input_data_et'");
    // The description text appears in the exception findRequiredView throws if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.input_Ok_bt, "method 'onClick'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.input_Cancle_bt, "method 'onClick'");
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_InputData> implements Unbinder {
    private T target;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind; target is nulled only after the bound fields and listeners
      // are released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.input_title_tv = null;
      target.input_data_et = null;

      // Removing the listeners drops their captured reference to the dialog.
      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
