/*
 * Binds the device code dialog's input field and its OK and Cancel buttons, then undoes that
 * binding. bind finds each required view in source, assigns the input to the dialog's field and
 * gives both buttons debounced listeners that call the dialog's onClick. The returned unbinder
 * keeps both button views so that unbind can null the field and remove the listeners. bind must
 * run before the dialog's initView reads the field, and unbind can be called only once.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_SetDevCode$$ViewBinder<T extends Dlg_SetDevCode> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each button can be recorded on it right after its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_devCode_code, "field 'et_devCode_code'");
    target.et_devCode_code = finder.castView(view, R.id.et_devCode_code, "field 'et_devCode_code'");
    // The OK button's id uses the same et_devCode prefix as the input, but the view is used only
    // for clicks.
    view = finder.findRequiredView(source, R.id.et_devCode_Ok, "method 'onClick'");
    unbinder.okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Cancel shares onClick with OK. The dialog tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.et_devCode_Cancel, "method 'onClick'");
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

  protected static class InnerUnbinder<T extends Dlg_SetDevCode> implements Unbinder {
    private T target;

    View okButton;

    View cancelButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the input field and detaches both listeners, so clicks after unbind reach nothing.
     */
    protected void unbind(T target) {
      target.et_devCode_code = null;

      okButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
    }
  }
}
