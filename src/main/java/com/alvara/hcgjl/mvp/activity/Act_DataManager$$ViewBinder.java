/*
 * Binds the data-management screen's views to its fields and sends five clickable views to the
 * screen's single onClick method. bind first runs the base binder and casts its result to this
 * class's InnerUnbinder, which createUnbinder supplies. It then looks up each id in the layout and
 * casts the view into the matching field. For each click target it keeps the view in the unbinder,
 * so that unbind can later clear the fields and detach the listeners.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

public class Act_DataManager$$ViewBinder<T extends Act_DataManager> extends BaseAct$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base-class views are bound before this screen's own views.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout and names the field in the
    // message. castView then casts the view to the declared type of the target field.
    view = finder.findRequiredView(source, R.id.iv_dataM_allPro, "field 'iv_dataM_allPro'");
    target.iv_dataM_allPro = finder.castView(view, R.id.iv_dataM_allPro, "field 'iv_dataM_allPro'");
    view = finder.findRequiredView(source, R.id.rcv_dataM_Pro, "field 'rcv_dataM_Pro'");
    target.rcv_dataM_Pro = finder.castView(view, R.id.rcv_dataM_Pro, "field 'rcv_dataM_Pro'");
    view = finder.findRequiredView(source, R.id.rcv_dataM_Gj, "field 'rcv_dataM_Gj'");
    target.rcv_dataM_Gj = finder.castView(view, R.id.rcv_dataM_Gj, "field 'rcv_dataM_Gj'");
    view = finder.findRequiredView(source, R.id.tv_dataM_free, "field 'tv_dataM_free'");
    target.tv_dataM_free = finder.castView(view, R.id.tv_dataM_free, "field 'tv_dataM_free'");
    view = finder.findRequiredView(source, R.id.pb_dataM_free, "field 'pb_dataM_free'");
    target.pb_dataM_free = finder.castView(view, R.id.pb_dataM_free, "field 'pb_dataM_free'");
    view = finder.findRequiredView(source, R.id.ll_dataM_ChoiceAllPro, "method 'onClick'");
    // Keeping the view in the unbinder lets unbind detach its listener without looking it up
    // again.
    unbinder.choiceAllProView = view;
    // Each click target forwards to the same onClick, which tells them apart by view id. The
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataM_del, "method 'onClick'");
    unbinder.delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataM_toUDisk, "method 'onClick'");
    unbinder.toUDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataM_pcl, "method 'onClick'");
    unbinder.piLiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button belongs to the shared title bar, yet its click is handled by this screen's
    // onClick.
    view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
    unbinder.backView = view;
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

  /**
   * Holds only the click-target views. Views bound to fields are reached through target.
   */
  protected static class InnerUnbinder<T extends Act_DataManager> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    View choiceAllProView;

    View delView;

    View toUDiskView;

    View piLiangView;

    View backView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbind runs before this screen's fields are cleared.
      super.unbind(target);

      target.iv_dataM_allPro = null;
      target.rcv_dataM_Pro = null;
      target.rcv_dataM_Gj = null;
      target.tv_dataM_free = null;
      target.pb_dataM_free = null;

      // Removing the listeners drops the anonymous classes that keep a reference to the activity.
      choiceAllProView.setOnClickListener(null);
      delView.setOnClickListener(null);
      toUDiskView.setOnClickListener(null);
      piLiangView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
