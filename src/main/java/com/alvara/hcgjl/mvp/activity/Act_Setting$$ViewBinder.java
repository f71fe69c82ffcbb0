/*
 * Binds the views of Act_Setting into its fields and click handlers with ButterKnife, and undoes
 * that binding on unbind. bind first lets the BaseAct binder do its part. It then looks up each id
 * in source and casts the view into the matching target field. For clickable ids it attaches
 * listeners that forward to the activity's single onClick or onLongClick. InnerUnbinder keeps the
 * views that received listeners so that unbind can detach them, and after the base unbinder has
 * run it clears every field that bind set.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

/**
 * T is bounded by Act_Setting so the binder can write the activity's package-private view fields
 * directly; extending the BaseAct binder lets the base part bind first.
 */
public class Act_Setting$$ViewBinder<T extends Act_Setting> extends BaseAct$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind returning the object built by createUnbinder, which this class
    // overrides to make an Act_Setting InnerUnbinder; with any other unbinder type it would throw
    // ClassCastException.
    Act_Setting$$ViewBinder.InnerUnbinder unbinder = (Act_Setting$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if source has no view with this id, so
    // the layout must contain every id bound here; castView then checks the view against the
    // field's type.
    view = finder.findRequiredView(source, R.id.rg_set_tab, "field 'rg_set_tab'");
    target.rg_set_tab = finder.castView(view, R.id.rg_set_tab, "field 'rg_set_tab'");
    view = finder.findRequiredView(source, R.id.rb_set_baseSet, "field 'rb_set_baseSet'");
    target.rb_set_baseSet = finder.castView(view, R.id.rb_set_baseSet, "field 'rb_set_baseSet'");
    view = finder.findRequiredView(source, R.id.rb_set_ydzSet, "field 'rb_set_ydzSet'");
    target.rb_set_ydzSet = finder.castView(view, R.id.rb_set_ydzSet, "field 'rb_set_ydzSet'");
    view = finder.findRequiredView(source, R.id.rb_set_update, "field 'rb_set_update'");
    target.rb_set_update = finder.castView(view, R.id.rb_set_update, "field 'rb_set_update'");
    view = finder.findRequiredView(source, R.id.rb_set_about, "field 'rb_set_about'");
    target.rb_set_about = finder.castView(view, R.id.rb_set_about, "field 'rb_set_about'");
    view = finder.findRequiredView(source, R.id.ll_set_baseSet, "field 'll_set_baseSet'");
    target.ll_set_baseSet = finder.castView(view, R.id.ll_set_baseSet, "field 'll_set_baseSet'");
    view = finder.findRequiredView(source, R.id.ll_baseSet_language, "field 'll_baseSet_language'");
    target.ll_baseSet_language = finder.castView(view, R.id.ll_baseSet_language, "field 'll_baseSet_language'");
    view = finder.findRequiredView(source, R.id.tv_baseSet_language, "field 'tv_baseSet_language'");
    target.tv_baseSet_language = finder.castView(view, R.id.tv_baseSet_language, "field 'tv_baseSet_language'");
    view = finder.findRequiredView(source, R.id.iv_baseSet_language, "field 'iv_baseSet_language'");
    target.iv_baseSet_language = finder.castView(view, R.id.iv_baseSet_language, "field 'iv_baseSet_language'");
    // This id gets both a field and a click handler, so the view is also kept in the unbinder,
    // letting unbind remove the listener later.
    view = finder.findRequiredView(source, R.id.ll_baseSet_date, "field 'll_baseSet_date' and method 'onClick'");
    target.ll_baseSet_date = finder.castView(view, R.id.ll_baseSet_date, "field 'll_baseSet_date'");
    unbinder.view2131230908 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // released, so a fast double tap reaches target.onClick once; all click targets share that one
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baseSet_date, "field 'tv_baseSet_date'");
    target.tv_baseSet_date = finder.castView(view, R.id.tv_baseSet_date, "field 'tv_baseSet_date'");
    view = finder.findRequiredView(source, R.id.ll_baseSet_time, "field 'll_baseSet_time' and method 'onClick'");
    target.ll_baseSet_time = finder.castView(view, R.id.ll_baseSet_time, "field 'll_baseSet_time'");
    unbinder.view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tc_baseSet_time, "field 'tc_baseSet_time'");
    target.tc_baseSet_time = finder.castView(view, R.id.tc_baseSet_time, "field 'tc_baseSet_time'");
    view = finder.findRequiredView(source, R.id.sb_baseSet_bgLight, "field 'sb_baseSet_bgLight'");
    target.sb_baseSet_bgLight = finder.castView(view, R.id.sb_baseSet_bgLight, "field 'sb_baseSet_bgLight'");
    view = finder.findRequiredView(source, R.id.cb_baseSet_voice, "field 'cb_baseSet_voice'");
    target.cb_baseSet_voice = finder.castView(view, R.id.cb_baseSet_voice, "field 'cb_baseSet_voice'");
    view = finder.findRequiredView(source, R.id.ll_baseSet_passWord, "field 'll_baseSet_passWord' and method 'onClick'");
    target.ll_baseSet_passWord = finder.castView(view, R.id.ll_baseSet_passWord, "field 'll_baseSet_passWord'");
    unbinder.view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_ydz, "field 'll_set_ydz'");
    target.ll_set_ydz = finder.castView(view, R.id.ll_set_ydz, "field 'll_set_ydz'");
    // tv_ydzSet_max and tv_ydzSet_min each get a click listener and a long-click listener on the
    // same view.
    view = finder.findRequiredView(source, R.id.tv_ydzSet_max, "field 'tv_ydzSet_max', method 'onClick', and method 'onLongClick'");
    target.tv_ydzSet_max = finder.castView(view, R.id.tv_ydzSet_max, "field 'tv_ydzSet_max'");
    unbinder.view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The result of target.onLongClick is returned unchanged; for these two ids it is true, which
    // consumes the press so Android does not also deliver a click when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ydzSet_min, "field 'tv_ydzSet_min', method 'onClick', and method 'onLongClick'");
    target.tv_ydzSet_min = finder.castView(view, R.id.tv_ydzSet_min, "field 'tv_ydzSet_min'");
    unbinder.view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        return target.onLongClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_upDate, "field 'll_set_upDate'");
    target.ll_set_upDate = finder.castView(view, R.id.ll_set_upDate, "field 'll_set_upDate'");
    view = finder.findRequiredView(source, R.id.tv_update_ver, "field 'tv_update_ver'");
    target.tv_update_ver = finder.castView(view, R.id.tv_update_ver, "field 'tv_update_ver'");
    view = finder.findRequiredView(source, R.id.ll_set_about, "field 'll_set_about'");
    target.ll_set_about = finder.castView(view, R.id.ll_set_about, "field 'll_set_about'");
    view = finder.findRequiredView(source, R.id.tv_about_SysVer, "field 'tv_about_SysVer'");
    target.tv_about_SysVer = finder.castView(view, R.id.tv_about_SysVer, "field 'tv_about_SysVer'");
    view = finder.findRequiredView(source, R.id.tv_about_freeSpace, "field 'tv_about_freeSpace'");
    target.tv_about_freeSpace = finder.castView(view, R.id.tv_about_freeSpace, "field 'tv_about_freeSpace'");
    view = finder.findRequiredView(source, R.id.tv_about_NumCode, "field 'tv_about_NumCode'");
    target.tv_about_NumCode = finder.castView(view, R.id.tv_about_NumCode, "field 'tv_about_NumCode'");
    // The back, make-default and update buttons have no field in Act_Setting, so the unbinder
    // fields are the only references kept to them.
    view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
    unbinder.view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ydzSet_makeDef, "method 'onClick'");
    unbinder.view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_update_update, "method 'onClick'");
    unbinder.view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Supplies the subclassed unbinder so it can hold the extra view references declared below.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the listener-bearing views of one bind; each field is written during bind and read only
   * in unbind.
   */
  protected static class InnerUnbinder<T extends Act_Setting> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    View view2131230908;
    View view2131230911;
    View view2131230910;
    View view2131231132;
    View view2131231133;
    View view2131230912;
    View view2131230782;
    View view2131230781;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbinder first, then nulls the activity's view fields and removes the
     * listeners, so neither the activity nor its handlers stay reachable from the views after
     * unbind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.rg_set_tab = null;
      target.rb_set_baseSet = null;
      target.rb_set_ydzSet = null;
      target.rb_set_update = null;
      target.rb_set_about = null;
      target.ll_set_baseSet = null;
      target.ll_baseSet_language = null;
      target.tv_baseSet_language = null;
      target.iv_baseSet_language = null;
      view2131230908.setOnClickListener(null);
      target.ll_baseSet_date = null;
      target.tv_baseSet_date = null;
      view2131230911.setOnClickListener(null);
      target.ll_baseSet_time = null;
      target.tc_baseSet_time = null;
      target.sb_baseSet_bgLight = null;
      target.cb_baseSet_voice = null;
      view2131230910.setOnClickListener(null);
      target.ll_baseSet_passWord = null;
      target.ll_set_ydz = null;
      // Both listeners on each threshold label must be cleared, since each anonymous listener
      // holds the target.
      view2131231132.setOnClickListener(null);
      view2131231132.setOnLongClickListener(null);
      target.tv_ydzSet_max = null;
      view2131231133.setOnClickListener(null);
      view2131231133.setOnLongClickListener(null);
      target.tv_ydzSet_min = null;
      target.ll_set_upDate = null;
      target.tv_update_ver = null;
      target.ll_set_about = null;
      target.tv_about_SysVer = null;
      target.tv_about_freeSpace = null;
      target.tv_about_NumCode = null;
      view2131230912.setOnClickListener(null);
      view2131230782.setOnClickListener(null);
      view2131230781.setOnClickListener(null);
    }
  }
}
