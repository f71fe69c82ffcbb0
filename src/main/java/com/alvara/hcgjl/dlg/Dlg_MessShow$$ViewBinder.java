/*
 * Binds the message dialog's title, message and cancel button to the target, and sends both button
 * clicks to target.onClick through debouncing listeners. InnerUnbinder keeps the cancel and yes
 * views so unbind can strip their listeners. The yes button has no target field, so the unbinder
 * holds its only reference. unbind nulls the three fields and may run once per bind.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_MessShow$$ViewBinder<T extends Dlg_MessShow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_mess_title, "field 'tv_mess_title'");
    target.tv_mess_title = finder.castView(view, R.id.tv_mess_title, "field 'tv_mess_title'");
    view = finder.findRequiredView(source, R.id.tv_mess_msg, "field 'tv_mess_msg'");
    target.tv_mess_msg = finder.castView(view, R.id.tv_mess_msg, "field 'tv_mess_msg'");
    // This view fills both the bt_mess_cancel field and a click binding, so it is cast and also
    // kept in the unbinder.
    view = finder.findRequiredView(source, R.id.bt_mess_cancel, "field 'bt_mess_cancel' and method 'onClick'");
    target.bt_mess_cancel = finder.castView(view, R.id.bt_mess_cancel, "field 'bt_mess_cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_mess_yes, "method 'onClick'");
    unbinder.yesView = view;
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

  protected static class InnerUnbinder<T extends Dlg_MessShow> implements Unbinder {
    private T target;

    View cancelView;

    View yesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws here rather than reaching the null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_mess_title = null;
      target.tv_mess_msg = null;
      target.bt_mess_cancel = null;

      // Listeners are cleared through the unbinder's own references, which stay set after the
      // target fields are nulled.
      cancelView.setOnClickListener(null);
      yesView.setOnClickListener(null);
    }
  }
}
