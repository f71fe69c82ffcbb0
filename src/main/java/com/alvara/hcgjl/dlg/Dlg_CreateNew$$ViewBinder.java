/*
 * ButterKnife binder for Dlg_CreateNew. bind finds the project and component name inputs, the
 * angle and rule selector rows with their text views, and the Cancel and OK buttons. It assigns
 * the dialog's fields and sends clicks on the two rows and the two buttons to the dialog's onClick
 * through debouncing listeners, which drop rapid repeat clicks. The InnerUnbinder keeps the four
 * clickable views so that unbind can remove their listeners and null the dialog's fields. Unbind
 * runs once; a second call throws because the target has already been cleared.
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

public class Dlg_CreateNew$$ViewBinder<T extends Dlg_CreateNew> implements ViewBinder<T> {
  @CallSuper
  @Override
@NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull final T target, @Nullable Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.create_ProName_et, "field 'create_ProName_et'");
    target.create_ProName_et = finder.castView(view, R.id.create_ProName_et, "field 'create_ProName_et'");
    view = finder.findRequiredView(source, R.id.create_GjName_et, "field 'create_GjName_et'");
    target.create_GjName_et = finder.castView(view, R.id.create_GjName_et, "field 'create_GjName_et'");
    // The angle row is both a field and a click target, so it is cast into the dialog's field and
    // also kept on the unbinder for removing its listener.
    view = finder.findRequiredView(source, R.id.create_angle_ll, "field 'create_angle_ll' and method 'onClick'");
    target.create_angle_ll = finder.castView(view, R.id.create_angle_ll, "field 'create_angle_ll'");
    unbinder.angleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.create_angle_tv, "field 'create_angle_tv'");
    target.create_angle_tv = finder.castView(view, R.id.create_angle_tv, "field 'create_angle_tv'");
    view = finder.findRequiredView(source, R.id.mSp_TestRule_ll, "field 'mSp_TestRule_ll' and method 'onClick'");
    target.mSp_TestRule_ll = finder.castView(view, R.id.mSp_TestRule_ll, "field 'mSp_TestRule_ll'");
    unbinder.testRuleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mSp_TestRule_tv, "field 'mSp_TestRule_tv'");
    target.mSp_TestRule_tv = finder.castView(view, R.id.mSp_TestRule_tv, "field 'mSp_TestRule_tv'");
    // The two buttons have no fields on the dialog; only the unbinder keeps them.
    view = finder.findRequiredView(source, R.id.create_Cancle_bt, "method 'onClick'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.create_Ok_bt, "method 'onClick'");
    unbinder.okButton = view;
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

  protected static class InnerUnbinder<T extends Dlg_CreateNew> implements Unbinder {
    private T target;

    View angleLayout;

    View testRuleLayout;

    View cancelButton;

    View okButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws rather than clearing a
      // released dialog again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.create_ProName_et = null;
      target.create_GjName_et = null;

      // Uses the unbinder's own copy of the row, so removing the listener does not depend on the
      // dialog's field, which is nulled right after.
      angleLayout.setOnClickListener(null);
      target.create_angle_ll = null;
      target.create_angle_tv = null;

      testRuleLayout.setOnClickListener(null);
      target.mSp_TestRule_ll = null;
      target.mSp_TestRule_tv = null;

      cancelButton.setOnClickListener(null);
      okButton.setOnClickListener(null);
    }
  }
}
