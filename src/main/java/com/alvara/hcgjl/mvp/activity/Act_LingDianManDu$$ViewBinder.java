/*
 * Binds the two EditText fields of the Act_LingDianManDu screen and sends its back and save
 * buttons to the screen's onClick. bind runs the base binder first, looks up each required id and
 * casts it into its field. The two click views are kept in InnerUnbinder so unbind can clear their
 * listeners after nulling the fields.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

public class Act_LingDianManDu$$ViewBinder<T extends Act_LingDianManDu> extends BaseAct$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder below supplying this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Throws if the id is missing from the layout, naming the field in the message.
    view = finder.findRequiredView(source, R.id.LDmD_manD_et, "field 'LDmD_manD_et'");
    target.LDmD_manD_et = finder.castView(view, R.id.LDmD_manD_et, "field 'LDmD_manD_et'");
    view = finder.findRequiredView(source, R.id.LDmD_lingD_et, "field 'LDmD_lingD_et'");
    target.LDmD_lingD_et = finder.castView(view, R.id.LDmD_lingD_et, "field 'LDmD_lingD_et'");
    view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.LDmD_save_bt, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_LingDianManDu> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    View backView;

    View saveView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbind runs first, then this screen's fields are nulled and its listeners
      // removed.
      super.unbind(target);

      target.LDmD_manD_et = null;
      target.LDmD_lingD_et = null;

      backView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
