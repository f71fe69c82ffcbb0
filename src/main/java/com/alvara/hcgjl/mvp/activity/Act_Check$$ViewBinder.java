/*
 * Connects Act_Check to its layout. bind first runs the base class's binding, then looks up each
 * view by ID, casts it into the matching field on the activity, and gives the three buttons
 * debounced click listeners that all call the activity's onClick. The unbinder it returns keeps
 * those three button views, so unbind can detach their listeners and then clear every field it
 * set.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

public class Act_Check$$ViewBinder<T extends Act_Check> extends BaseAct$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is overridden, so the base bind builds and
    // returns this file's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // findRequiredView fails with an error that quotes the description string if the ID is missing
    // from the layout, so a renamed or removed view breaks binding at once.
    View view = finder.findRequiredView(source, R.id.usbCollect_UvccCamera, "field 'usbCollect_UvccCamera'");
    target.usbCollect_UvccCamera = finder.castView(view, R.id.usbCollect_UvccCamera, "field 'usbCollect_UvccCamera'");
    view = finder.findRequiredView(source, R.id.tv_check_proName, "field 'tv_check_proName'");
    target.tv_check_proName = finder.castView(view, R.id.tv_check_proName, "field 'tv_check_proName'");
    view = finder.findRequiredView(source, R.id.tv_check_gjName, "field 'tv_check_gjName'");
    target.tv_check_gjName = finder.castView(view, R.id.tv_check_gjName, "field 'tv_check_gjName'");
    view = finder.findRequiredView(source, R.id.tv_check_angle, "field 'tv_check_angle'");
    target.tv_check_angle = finder.castView(view, R.id.tv_check_angle, "field 'tv_check_angle'");
    view = finder.findRequiredView(source, R.id.zvcb_check_data, "field 'zvcb_check_data'");
    target.zvcb_check_data = finder.castView(view, R.id.zvcb_check_data, "field 'zvcb_check_data'");
    view = finder.findRequiredView(source, R.id.tv_check_shishi, "field 'tv_check_shishi'");
    target.tv_check_shishi = finder.castView(view, R.id.tv_check_shishi, "field 'tv_check_shishi'");
    view = finder.findRequiredView(source, R.id.bt_check_newGJ, "field 'bt_check_newGJ' and method 'onClick'");
    target.bt_check_newGJ = finder.castView(view, R.id.bt_check_newGJ, "field 'bt_check_newGJ'");
    // The view is kept on the unbinder because the target field is set to null during unbind, and
    // the listener must still be removed from the view itself.
    unbinder.newGJView = view;
    // The debouncing listener drops clicks that come in straight after an earlier one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_check_pcl, "field 'bt_check_pcl' and method 'onClick'");
    target.bt_check_pcl = finder.castView(view, R.id.bt_check_pcl, "field 'bt_check_pcl'");
    unbinder.pclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_check_back, "field 'bt_check_back' and method 'onClick'");
    target.bt_check_back = finder.castView(view, R.id.bt_check_back, "field 'bt_check_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_power, "field 'tv_check_power'");
    target.tv_check_power = finder.castView(view, R.id.tv_check_power, "field 'tv_check_power'");
    view = finder.findRequiredView(source, R.id.rl_check_power, "field 'rl_check_power'");
    target.rl_check_power = finder.castView(view, R.id.rl_check_power, "field 'rl_check_power'");
    view = finder.findRequiredView(source, R.id.iv_check_power, "field 'iv_check_power'");
    target.iv_check_power = finder.castView(view, R.id.iv_check_power, "field 'iv_check_power'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass here gives the base bind an unbinder that can hold the button views
    // and clear this activity's own fields.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_Check> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    View newGJView;

    View pclView;

    View backView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class unbinds first, then this class clears the fields it bound.
      super.unbind(target);
      target.usbCollect_UvccCamera = null;
      target.tv_check_proName = null;
      target.tv_check_gjName = null;
      target.tv_check_angle = null;
      target.zvcb_check_data = null;
      target.tv_check_shishi = null;
      // Removing the listener stops a click that arrives after unbind from calling onClick on a
      // torn-down activity.
      newGJView.setOnClickListener(null);
      target.bt_check_newGJ = null;
      pclView.setOnClickListener(null);
      target.bt_check_pcl = null;
      backView.setOnClickListener(null);
      target.bt_check_back = null;
      target.tv_check_power = null;
      target.rl_check_power = null;
      target.iv_check_power = null;
    }
  }
}
