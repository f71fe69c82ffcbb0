/*
 * Binds the five view fields of Adt_ProList.ProHolder to views looked up by id in the given
 * source, and clears them again through the returned unbinder. bind looks up each view as
 * required, casts it to the field's type and assigns it. createUnbinder supplies the unbinder, and
 * InnerUnbinder holds the target until unbind is called once.
 */
package com.alvara.hcgjl.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Adt_ProList$ProHolder$$ViewBinder<T extends Adt_ProList.ProHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field, so a failed lookup or cast can say which binding broke; the same
    // find-then-cast pattern repeats for all five fields.
    view = finder.findRequiredView(source, R.id.ll_proLit_item, "field 'll_proLit_item'");
    target.ll_proLit_item = finder.castView(view, R.id.ll_proLit_item, "field 'll_proLit_item'");
    view = finder.findRequiredView(source, R.id.ll_dataM_ChoiceAllPro, "field 'll_dataM_ChoiceAllPro'");
    target.ll_dataM_ChoiceAllPro = finder.castView(view, R.id.ll_dataM_ChoiceAllPro, "field 'll_dataM_ChoiceAllPro'");
    view = finder.findRequiredView(source, R.id.iv_proList_choice, "field 'iv_proList_choice'");
    target.iv_proList_choice = finder.castView(view, R.id.iv_proList_choice, "field 'iv_proList_choice'");
    view = finder.findRequiredView(source, R.id.tv_proList_No, "field 'tv_proList_No'");
    target.tv_proList_No = finder.castView(view, R.id.tv_proList_No, "field 'tv_proList_No'");
    view = finder.findRequiredView(source, R.id.tv_proList_name, "field 'tv_proList_name'");
    target.tv_proList_name = finder.castView(view, R.id.tv_proList_name, "field 'tv_proList_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_ProList.ProHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second call throws; each unbinder can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the holder drops its view references; a field added
     * to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.ll_proLit_item = null;
      target.ll_dataM_ChoiceAllPro = null;
      target.iv_proList_choice = null;
      target.tv_proList_No = null;
      target.tv_proList_name = null;
    }
  }
}
