/*
 * Attaches the save dialog's message text, Cancel button and progress bar from its layout, and
 * sends Cancel clicks to the dialog's onClic. bind looks up each view by id and fails if any is
 * absent. The returned InnerUnbinder keeps the button so that unbind can remove its listener.
 * Unbinding nulls all three fields and throws if it is repeated.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_UDiskSavePress$$ViewBinder<T extends com.alvara.hcgjl.dlg.Dlg_UDiskSavePress> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_upanS_mess, "field 'tv_upanS_mess'");
    target.tv_upanS_mess = finder.castView(view, R.id.tv_upanS_mess, "field 'tv_upanS_mess'");
    // The Cancel button is both a field and a click target, so it is stored on the dialog and also
    // kept as cancelView for unbinding.
    view = finder.findRequiredView(source, R.id.bt_upanS_Cancle, "field 'bt_upanS_Cancle' and method 'onClic'");
    target.bt_upanS_Cancle = finder.castView(view, R.id.bt_upanS_Cancle, "field 'bt_upanS_Cancle'");
    unbinder.cancelView = view;
    // Repeat taps that arrive before the debounce reset runs are dropped, so a double tap reaches
    // onClic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClic(view);
      }
    });
    view = finder.findRequiredView(source, R.id.pb_upanS_press, "field 'pb_upanS_press'");
    target.pb_upanS_press = finder.castView(view, R.id.pb_upanS_press, "field 'pb_upanS_press'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.alvara.hcgjl.dlg.Dlg_UDiskSavePress> implements Unbinder {
    private T target;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed through the saved cancelView, so it still works after the dialog's
     * button field is nulled.
     */
    protected void unbind(T target) {
      target.tv_upanS_mess = null;

      cancelView.setOnClickListener(null);
      target.bt_upanS_Cancle = null;
      target.pb_upanS_press = null;
    }
  }
}
