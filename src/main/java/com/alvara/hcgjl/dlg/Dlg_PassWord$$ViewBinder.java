/*
 * Binds the password dialog's input field and both buttons, then undoes that binding. bind looks
 * up each required view in source, stores the input in the dialog's field and gives both buttons
 * click listeners that forward to the dialog's onClick. The returned unbinder keeps the two button
 * views so that unbind can later null the field and remove their listeners. bind must run before
 * onClick can fire, and unbind can run only once per bind.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_PassWord$$ViewBinder<T extends Dlg_PassWord> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so each button view can be recorded on
    // it as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.passWord_PassWord_et, "field 'passWord_PassWord_et'");
    target.passWord_PassWord_et = finder.castView(view, R.id.passWord_PassWord_et, "field 'passWord_PassWord_et'");
    view = finder.findRequiredView(source, R.id.passWord_Ok_bt, "method 'onClick'");
    unbinder.okButton = view;
    // Butter Knife's DebouncingOnClickListener lets through only one click in a burst, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.passWord_Cancle_bt, "method 'onClick'");
    unbinder.cancelButton = view;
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

  protected static class InnerUnbinder<T extends Dlg_PassWord> implements Unbinder {
    private T target;

    View okButton;

    View cancelButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call fails here rather than
      // clearing views that may already be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the input field and removes both button listeners, so the unbound dialog no longer
     * receives clicks.
     */
    protected void unbind(T target) {
      target.passWord_PassWord_et = null;

      okButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
    }
  }
}
