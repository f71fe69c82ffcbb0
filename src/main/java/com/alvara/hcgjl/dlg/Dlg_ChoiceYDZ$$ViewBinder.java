/*
 * ButterKnife binder for Dlg_ChoiceYDZ. bind looks up the two number inputs and the OK and Cancel
 * buttons in the given source. It stores the inputs on the dialog and sends both button clicks to
 * the dialog's onclick through debouncing listeners, which drop rapid repeat clicks. The returned
 * InnerUnbinder keeps the two button views so that unbind can detach their listeners and clear the
 * dialog's input fields. Unbind works once: the target is cleared afterwards, so a second call
 * throws.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_ChoiceYDZ$$ViewBinder<T extends Dlg_ChoiceYDZ> implements ViewBinder<T> {
  @CallSuper
  @Override
@NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull final T target, @Nullable Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, so the layout must contain
    // every id looked up here.
    view = finder.findRequiredView(source, R.id.et_choiceYDZ_max, "field 'et_choiceYDZ_max'");
    target.et_choiceYDZ_max = finder.castView(view, R.id.et_choiceYDZ_max, "field 'et_choiceYDZ_max'");
    view = finder.findRequiredView(source, R.id.et_choiceYDZ_min, "field 'et_choiceYDZ_min'");
    target.et_choiceYDZ_min = finder.castView(view, R.id.et_choiceYDZ_min, "field 'et_choiceYDZ_min'");
    view = finder.findRequiredView(source, R.id.bt_choiceYDZ_ok, "method 'onclick'");
    // The button has no field on the dialog, so only the unbinder holds it, for removing the
    // listener later.
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_choiceYDZ_cancel, "method 'onclick'");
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ChoiceYDZ> implements Unbinder {
    private T target;

    View okView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes any repeat call throw instead of
      // touching a released dialog.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_choiceYDZ_max = null;
      target.et_choiceYDZ_min = null;

      okView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
