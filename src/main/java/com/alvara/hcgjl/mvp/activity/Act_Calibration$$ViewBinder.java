/*
 * Connects Act_Calibration to its layout by looking up each required view by id, storing it in the
 * activity's package-level field and attaching click listeners that all forward to the activity's
 * onClick. bind lets the base binder handle the shared views and obtain the unbinder first, then
 * records every clickable view in that unbinder. InnerUnbinder.unbind later clears the same fields
 * and listeners using those recorded views. A view added to one side needs a matching line on the
 * other.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

public class Act_Calibration$$ViewBinder<T extends Act_Calibration> extends BaseAct$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the returned object being this class's InnerUnbinder, which the
    // createUnbinder override below supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error quoting the description when the id is absent from the
    // inflated views, so every id listed here must exist in the screen's layout; the string is
    // used only for that message.
    view = finder.findRequiredView(source, R.id.et_cali_HLD, "field 'et_cali_HLD'");
    // castView converts to the field's declared type, here EditText, and reports the same
    // description if the view has a different type.
    target.et_cali_HLD = finder.castView(view, R.id.et_cali_HLD, "field 'et_cali_HLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_HLDL, "field 'tv_cali_HLDL'");
    target.tv_cali_HLDL = finder.castView(view, R.id.tv_cali_HLDL, "field 'tv_cali_HLDL'");
    // The five Test*HLDL views are both stored and clickable; each is also kept in the unbinder so
    // unbind can detach its listener later.
    view = finder.findRequiredView(source, R.id.tv_cali_Test1HLDL, "field 'tv_cali_Test1HLDL' and method 'onClick'");
    target.tv_cali_Test1HLDL = finder.castView(view, R.id.tv_cali_Test1HLDL, "field 'tv_cali_Test1HLDL'");
    unbinder.tvCaliTest1HLDLView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not act twice; doClick hands the view to the activity, whose
    // onClick picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cali_Test2HLDL, "field 'tv_cali_Test2HLDL' and method 'onClick'");
    target.tv_cali_Test2HLDL = finder.castView(view, R.id.tv_cali_Test2HLDL, "field 'tv_cali_Test2HLDL'");
    unbinder.tvCaliTest2HLDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cali_Test3HLDL, "field 'tv_cali_Test3HLDL' and method 'onClick'");
    target.tv_cali_Test3HLDL = finder.castView(view, R.id.tv_cali_Test3HLDL, "field 'tv_cali_Test3HLDL'");
    unbinder.tvCaliTest3HLDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cali_Test4HLDL, "field 'tv_cali_Test4HLDL' and method 'onClick'");
    target.tv_cali_Test4HLDL = finder.castView(view, R.id.tv_cali_Test4HLDL, "field 'tv_cali_Test4HLDL'");
    unbinder.tvCaliTest4HLDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cali_Test5HLDL, "field 'tv_cali_Test5HLDL' and method 'onClick'");
    target.tv_cali_Test5HLDL = finder.castView(view, R.id.tv_cali_Test5HLDL, "field 'tv_cali_Test5HLDL'");
    unbinder.tvCaliTest5HLDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The HLD test views and the statistics views below are display-only, so no listener is
    // attached and nothing is kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_cali_Test1HLD, "field 'tv_cali_Test1HLD'");
    target.tv_cali_Test1HLD = finder.castView(view, R.id.tv_cali_Test1HLD, "field 'tv_cali_Test1HLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_Test2HLD, "field 'tv_cali_Test2HLD'");
    target.tv_cali_Test2HLD = finder.castView(view, R.id.tv_cali_Test2HLD, "field 'tv_cali_Test2HLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_Test3HLD, "field 'tv_cali_Test3HLD'");
    target.tv_cali_Test3HLD = finder.castView(view, R.id.tv_cali_Test3HLD, "field 'tv_cali_Test3HLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_Test4HLD, "field 'tv_cali_Test4HLD'");
    target.tv_cali_Test4HLD = finder.castView(view, R.id.tv_cali_Test4HLD, "field 'tv_cali_Test4HLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_Test5HLD, "field 'tv_cali_Test5HLD'");
    target.tv_cali_Test5HLD = finder.castView(view, R.id.tv_cali_Test5HLD, "field 'tv_cali_Test5HLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_MaxHLDL, "field 'tv_cali_MaxHLDL'");
    target.tv_cali_MaxHLDL = finder.castView(view, R.id.tv_cali_MaxHLDL, "field 'tv_cali_MaxHLDL'");
    view = finder.findRequiredView(source, R.id.tv_cali_MaxHLD, "field 'tv_cali_MaxHLD'");
    target.tv_cali_MaxHLD = finder.castView(view, R.id.tv_cali_MaxHLD, "field 'tv_cali_MaxHLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_MinHLDL, "field 'tv_cali_MinHLDL'");
    target.tv_cali_MinHLDL = finder.castView(view, R.id.tv_cali_MinHLDL, "field 'tv_cali_MinHLDL'");
    view = finder.findRequiredView(source, R.id.tv_cali_MinHLD, "field 'tv_cali_MinHLD'");
    target.tv_cali_MinHLD = finder.castView(view, R.id.tv_cali_MinHLD, "field 'tv_cali_MinHLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_avgHLDL, "field 'tv_cali_avgHLDL'");
    target.tv_cali_avgHLDL = finder.castView(view, R.id.tv_cali_avgHLDL, "field 'tv_cali_avgHLDL'");
    view = finder.findRequiredView(source, R.id.tv_cali_avgHLD, "field 'tv_cali_avgHLD'");
    target.tv_cali_avgHLD = finder.castView(view, R.id.tv_cali_avgHLD, "field 'tv_cali_avgHLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_SubHLDL, "field 'tv_cali_SubHLDL'");
    target.tv_cali_SubHLDL = finder.castView(view, R.id.tv_cali_SubHLDL, "field 'tv_cali_SubHLDL'");
    view = finder.findRequiredView(source, R.id.tv_cali_SubHLD, "field 'tv_cali_SubHLD'");
    target.tv_cali_SubHLD = finder.castView(view, R.id.tv_cali_SubHLD, "field 'tv_cali_SubHLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_RecHLDL, "field 'tv_cali_RecHLDL'");
    target.tv_cali_RecHLDL = finder.castView(view, R.id.tv_cali_RecHLDL, "field 'tv_cali_RecHLDL'");
    view = finder.findRequiredView(source, R.id.tv_cali_RecHLD, "field 'tv_cali_RecHLD'");
    target.tv_cali_RecHLD = finder.castView(view, R.id.tv_cali_RecHLD, "field 'tv_cali_RecHLD'");
    view = finder.findRequiredView(source, R.id.tv_cali_res, "field 'tv_cali_res'");
    target.tv_cali_res = finder.castView(view, R.id.tv_cali_res, "field 'tv_cali_res'");
    // The last three views are bound for clicks only, with no field on the activity, so the
    // unbinder's reference is the only handle unbind has to remove their listeners.
    view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
    unbinder.llBaseTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cali_info, "method 'onClick'");
    unbinder.ivCaliInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cali_ReCover, "method 'onClick'");
    unbinder.llCaliReCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clickable views of one bind so their listeners can be removed; each field is written
   * once in bind and read in unbind.
   */
  protected static class InnerUnbinder<T extends Act_Calibration> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    View tvCaliTest1HLDLView;

    View tvCaliTest2HLDLView;

    View tvCaliTest3HLDLView;

    View tvCaliTest4HLDLView;

    View tvCaliTest5HLDLView;

    View llBaseTitleBackView;

    View ivCaliInfoView;

    View llCaliReCoverView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base views are released first, then each field set in bind is nulled and each recorded
      // clickable view loses its listener, so the views no longer hold listeners that capture the
      // activity. Calling this before bind has run would throw on the null view fields.
      super.unbind(target);
      target.et_cali_HLD = null;
      target.tv_cali_HLDL = null;
      tvCaliTest1HLDLView.setOnClickListener(null);
      target.tv_cali_Test1HLDL = null;
      tvCaliTest2HLDLView.setOnClickListener(null);
      target.tv_cali_Test2HLDL = null;
      tvCaliTest3HLDLView.setOnClickListener(null);
      target.tv_cali_Test3HLDL = null;
      tvCaliTest4HLDLView.setOnClickListener(null);
      target.tv_cali_Test4HLDL = null;
      tvCaliTest5HLDLView.setOnClickListener(null);
      target.tv_cali_Test5HLDL = null;
      target.tv_cali_Test1HLD = null;
      target.tv_cali_Test2HLD = null;
      target.tv_cali_Test3HLD = null;
      target.tv_cali_Test4HLD = null;
      target.tv_cali_Test5HLD = null;
      target.tv_cali_MaxHLDL = null;
      target.tv_cali_MaxHLD = null;
      target.tv_cali_MinHLDL = null;
      target.tv_cali_MinHLD = null;
      target.tv_cali_avgHLDL = null;
      target.tv_cali_avgHLD = null;
      target.tv_cali_SubHLDL = null;
      target.tv_cali_SubHLD = null;
      target.tv_cali_RecHLDL = null;
      target.tv_cali_RecHLD = null;
      target.tv_cali_res = null;
      llBaseTitleBackView.setOnClickListener(null);
      ivCaliInfoView.setOnClickListener(null);
      llCaliReCoverView.setOnClickListener(null);
    }
  }
}
