/*
 * Binds Act_Main's home_display RecyclerView from the layout after the base class has bound its
 * own views, and clears that field on unbind after the base unbinder runs.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

public class Act_Main$$ViewBinder<T extends Act_Main> extends BaseAct$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below to return this subclass's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Butter Knife fails the bind when the home_display id is absent, naming the field in the
    // error.
    view = finder.findRequiredView(source, R.id.home_display, "field 'home_display'");
    target.home_display = finder.castView(view, R.id.home_display, "field 'home_display'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Act_Main> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.home_display = null;
    }
  }
}
