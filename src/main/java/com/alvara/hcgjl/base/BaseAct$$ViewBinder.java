/*
 * Binds the shared title-bar views of a BaseAct: bind looks up each of seven ids in the source,
 * casts each view to its target field's type and stores it, then returns an unbinder that nulls
 * the same seven fields later. The layout set on the activity must contain every id, since each
 * lookup is required. Each unbinder can clear the bindings only once.
 */
package com.alvara.hcgjl.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class BaseAct$$ViewBinder<T extends BaseAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "field 'll_baseTitle_back'");
    target.ll_baseTitle_back = finder.castView(view, R.id.ll_baseTitle_back, "field 'll_baseTitle_back'");
    view = finder.findRequiredView(source, R.id.tv_baseTitle_back, "field 'tv_baseTitle_back'");
    target.tv_baseTitle_back = finder.castView(view, R.id.tv_baseTitle_back, "field 'tv_baseTitle_back'");
    view = finder.findRequiredView(source, R.id.tc_baseTitle_date, "field 'tc_baseTitle_date'");
    target.tc_baseTitle_date = finder.castView(view, R.id.tc_baseTitle_date, "field 'tc_baseTitle_date'");
    view = finder.findRequiredView(source, R.id.tv_baseTitle_title, "field 'tv_baseTitle_title'");
    target.tv_baseTitle_title = finder.castView(view, R.id.tv_baseTitle_title, "field 'tv_baseTitle_title'");
    view = finder.findRequiredView(source, R.id.rl_baseTitle_power, "field 'rl_baseTitle_power'");
    target.rl_baseTitle_power = finder.castView(view, R.id.rl_baseTitle_power, "field 'rl_baseTitle_power'");
    view = finder.findRequiredView(source, R.id.iv_baseTitle_power, "field 'iv_baseTitle_power'");
    target.iv_baseTitle_power = finder.castView(view, R.id.iv_baseTitle_power, "field 'iv_baseTitle_power'");
    view = finder.findRequiredView(source, R.id.tv_baseTitle_power, "field 'tv_baseTitle_power'");
    target.tv_baseTitle_power = finder.castView(view, R.id.tv_baseTitle_power, "field 'tv_baseTitle_power'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_baseTitle_back = null;
      target.tv_baseTitle_back = null;
      target.tc_baseTitle_date = null;
      target.tv_baseTitle_title = null;
      target.rl_baseTitle_power = null;
      target.iv_baseTitle_power = null;
      target.tv_baseTitle_power = null;
    }
  }
}
