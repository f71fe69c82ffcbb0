/*
 * Binds MyHolder's row layout and name text view by id in the given source, and clears both
 * through the returned unbinder. bind fills the two fields, createUnbinder supplies the unbinder,
 * and InnerUnbinder keeps the target until a single unbind call.
 */
package com.alvara.hcgjl.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Adt_UpDateList$MyHolder$$ViewBinder<T extends Adt_UpDateList.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_upDateList, "field 'll_upDateList'");
    target.ll_upDateList = finder.castView(view, R.id.ll_upDateList, "field 'll_upDateList'");
    view = finder.findRequiredView(source, R.id.tv_upDateList_name, "field 'tv_upDateList_name'");
    target.tv_upDateList_name = finder.castView(view, R.id.tv_upDateList_name, "field 'tv_upDateList_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_UpDateList.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once cleared, target is null, so a repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field that bind assigns is set back to null here.
     */
    protected void unbind(T target) {
      target.ll_upDateList = null;
      target.tv_upDateList_name = null;
    }
  }
}
