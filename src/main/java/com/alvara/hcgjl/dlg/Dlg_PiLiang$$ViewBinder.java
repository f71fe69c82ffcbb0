/*
 * Binds the batch result dialog's seven text views and its confirm button, then undoes that
 * binding. bind looks up each required view in source, casts it, and assigns it to the matching
 * field of the dialog. It then gives bt_mess_yes a debounced click listener that calls the
 * dialog's onClick. The returned unbinder keeps that button so that unbind can remove its listener
 * after nulling all seven fields. bind must run before the dialog's show fills the views, and
 * unbind may be called only once.
 */
package com.alvara.hcgjl.dlg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvara.hcgjl.R;

public class Dlg_PiLiang$$ViewBinder<T extends Dlg_PiLiang> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that the confirm button can be stored on it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id, so every one of these views must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.tv_pcl_proName, "field 'tv_pcl_proName'");
    target.tv_pcl_proName = finder.castView(view, R.id.tv_pcl_proName, "field 'tv_pcl_proName'");
    view = finder.findRequiredView(source, R.id.tv_pcl_gjNum, "field 'tv_pcl_gjNum'");
    target.tv_pcl_gjNum = finder.castView(view, R.id.tv_pcl_gjNum, "field 'tv_pcl_gjNum'");
    view = finder.findRequiredView(source, R.id.tv_pcl_avgQd, "field 'tv_pcl_avgQd'");
    target.tv_pcl_avgQd = finder.castView(view, R.id.tv_pcl_avgQd, "field 'tv_pcl_avgQd'");
    view = finder.findRequiredView(source, R.id.tv_pcl_bzc, "field 'tv_pcl_bzc'");
    target.tv_pcl_bzc = finder.castView(view, R.id.tv_pcl_bzc, "field 'tv_pcl_bzc'");
    view = finder.findRequiredView(source, R.id.tv_pcl_byxs, "field 'tv_pcl_byxs'");
    target.tv_pcl_byxs = finder.castView(view, R.id.tv_pcl_byxs, "field 'tv_pcl_byxs'");
    view = finder.findRequiredView(source, R.id.tv_pcl_Qd, "field 'tv_pcl_Qd'");
    target.tv_pcl_Qd = finder.castView(view, R.id.tv_pcl_Qd, "field 'tv_pcl_Qd'");
    view = finder.findRequiredView(source, R.id.tv_pcl_qdMin, "field 'tv_pcl_qdMin'");
    target.tv_pcl_qdMin = finder.castView(view, R.id.tv_pcl_qdMin, "field 'tv_pcl_qdMin'");
    view = finder.findRequiredView(source, R.id.bt_mess_yes, "method 'onClick'");
    unbinder.yesButton = view;
    // The debouncing wrapper drops repeated taps in a burst, so one press gives one onClick.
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

  protected static class InnerUnbinder<T extends Dlg_PiLiang> implements Unbinder {
    private T target;

    View yesButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the target reference is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound text view, then removes the confirm button's listener. A late show after
     * this would hit null fields.
     */
    protected void unbind(T target) {
      target.tv_pcl_proName = null;
      target.tv_pcl_gjNum = null;
      target.tv_pcl_avgQd = null;
      target.tv_pcl_bzc = null;
      target.tv_pcl_byxs = null;
      target.tv_pcl_Qd = null;
      target.tv_pcl_qdMin = null;

      yesButton.setOnClickListener(null);
    }
  }
}
