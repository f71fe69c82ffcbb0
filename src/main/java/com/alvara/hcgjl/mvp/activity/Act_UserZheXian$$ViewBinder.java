package com.alvara.hcgjl.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

/**
 * Binds the twenty value TextViews and the back button of Act_UserZheXian, and routes every click
 * to target.onClick. The parent binder handles the base-class views first.
 */
public class Act_UserZheXian$$ViewBinder<T extends Act_UserZheXian> extends BaseAct$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on createUnbinder below returning InnerUnbinder. Changing that override
    // makes this line fail at runtime.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view1;
    // findRequiredView fails with this description if the layout has no view with this id. Every
    // id bound here must therefore exist in the layout the activity inflates.
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state1, "field 'tv_ZX_state1' and method 'onClick'");
    target.tv_ZX_state1 = (TextView) finder.castView(view1, R.id.tv_ZX_state1, "field 'tv_ZX_state1'");
    // The view is kept on the unbinder so unbind can clear its listener later.
    unbinder.view2131231047 = view1;
    // DebouncingOnClickListener ignores further clicks until the next frame. A quick double tap
    // therefore reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each following block repeats the same steps for one more view: look it up, cast it into the
    // activity field, keep it on the unbinder, and attach the click forwarder.
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test1, "field 'tv_ZX_test1' and method 'onClick'");
    target.tv_ZX_test1 = (TextView) finder.castView(view1, R.id.tv_ZX_test1, "field 'tv_ZX_test1'");
    unbinder.view2131231057 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state2, "field 'tv_ZX_state2' and method 'onClick'");
    target.tv_ZX_state2 = (TextView) finder.castView(view1, R.id.tv_ZX_state2, "field 'tv_ZX_state2'");
    unbinder.view2131231049 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test2, "field 'tv_ZX_test2' and method 'onClick'");
    target.tv_ZX_test2 = (TextView) finder.castView(view1, R.id.tv_ZX_test2, "field 'tv_ZX_test2'");
    unbinder.view2131231059 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state3, "field 'tv_ZX_state3' and method 'onClick'");
    target.tv_ZX_state3 = (TextView) finder.castView(view1, R.id.tv_ZX_state3, "field 'tv_ZX_state3'");
    unbinder.view2131231050 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test3, "field 'tv_ZX_test3' and method 'onClick'");
    target.tv_ZX_test3 = (TextView) finder.castView(view1, R.id.tv_ZX_test3, "field 'tv_ZX_test3'");
    unbinder.view2131231060 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state4, "field 'tv_ZX_state4' and method 'onClick'");
    target.tv_ZX_state4 = (TextView) finder.castView(view1, R.id.tv_ZX_state4, "field 'tv_ZX_state4'");
    unbinder.view2131231051 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test4, "field 'tv_ZX_test4' and method 'onClick'");
    target.tv_ZX_test4 = (TextView) finder.castView(view1, R.id.tv_ZX_test4, "field 'tv_ZX_test4'");
    unbinder.view2131231061 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state5, "field 'tv_ZX_state5' and method 'onClick'");
    target.tv_ZX_state5 = (TextView) finder.castView(view1, R.id.tv_ZX_state5, "field 'tv_ZX_state5'");
    unbinder.view2131231052 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test5, "field 'tv_ZX_test5' and method 'onClick'");
    target.tv_ZX_test5 = (TextView) finder.castView(view1, R.id.tv_ZX_test5, "field 'tv_ZX_test5'");
    unbinder.view2131231062 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state6, "field 'tv_ZX_state6' and method 'onClick'");
    target.tv_ZX_state6 = (TextView) finder.castView(view1, R.id.tv_ZX_state6, "field 'tv_ZX_state6'");
    unbinder.view2131231053 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test6, "field 'tv_ZX_test6' and method 'onClick'");
    target.tv_ZX_test6 = (TextView) finder.castView(view1, R.id.tv_ZX_test6, "field 'tv_ZX_test6'");
    unbinder.view2131231063 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state7, "field 'tv_ZX_state7' and method 'onClick'");
    target.tv_ZX_state7 = (TextView) finder.castView(view1, R.id.tv_ZX_state7, "field 'tv_ZX_state7'");
    unbinder.view2131231054 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test7, "field 'tv_ZX_test7' and method 'onClick'");
    target.tv_ZX_test7 = (TextView) finder.castView(view1, R.id.tv_ZX_test7, "field 'tv_ZX_test7'");
    unbinder.view2131231064 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state8, "field 'tv_ZX_state8' and method 'onClick'");
    target.tv_ZX_state8 = (TextView) finder.castView(view1, R.id.tv_ZX_state8, "field 'tv_ZX_state8'");
    unbinder.view2131231055 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test8, "field 'tv_ZX_test8' and method 'onClick'");
    target.tv_ZX_test8 = (TextView) finder.castView(view1, R.id.tv_ZX_test8, "field 'tv_ZX_test8'");
    unbinder.view2131231065 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state9, "field 'tv_ZX_state9' and method 'onClick'");
    target.tv_ZX_state9 = (TextView) finder.castView(view1, R.id.tv_ZX_state9, "field 'tv_ZX_state9'");
    unbinder.view2131231056 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test9, "field 'tv_ZX_test9' and method 'onClick'");
    target.tv_ZX_test9 = (TextView) finder.castView(view1, R.id.tv_ZX_test9, "field 'tv_ZX_test9'");
    unbinder.view2131231066 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tenth row follows the same pattern. Its unbinder field name comes from its own id, so
    // the name is not in sequence with the other rows.
    view1 = finder.findRequiredView(source, R.id.tv_ZX_state10, "field 'tv_ZX_state10' and method 'onClick'");
    target.tv_ZX_state10 = (TextView) finder.castView(view1, R.id.tv_ZX_state10, "field 'tv_ZX_state10'");
    unbinder.view2131231048 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tv_ZX_test10, "field 'tv_ZX_test10' and method 'onClick'");
    target.tv_ZX_test10 = (TextView) finder.castView(view1, R.id.tv_ZX_test10, "field 'tv_ZX_test10'");
    unbinder.view2131231058 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; only its click listener is bound and later
    // cleared.
    view1 = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
    unbinder.view2131230912 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller calls unbind on this object to release the views and listeners bound above.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one reference per clicked view, named after that view's id, so each listener can be
   * removed on unbind. A new clickable view needs a field here, a line in bind and a line in
   * unbind.
   */
  protected static class InnerUnbinder<T extends Act_UserZheXian> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    View view2131231047;

    View view2131231057;

    View view2131231049;

    View view2131231059;

    View view2131231050;

    View view2131231060;

    View view2131231051;

    View view2131231061;

    View view2131231052;

    View view2131231062;

    View view2131231053;

    View view2131231063;

    View view2131231054;

    View view2131231064;

    View view2131231055;

    View view2131231065;

    View view2131231056;

    View view2131231066;

    View view2131231048;

    View view2131231058;

    View view2131230912;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent bindings are released first. Then each listener is cleared and its field nulled, so
     * neither the views nor the forwarders keep the activity reachable.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);
      this.view2131231047.setOnClickListener(null);
      target.tv_ZX_state1 = null;
      this.view2131231057.setOnClickListener(null);
      target.tv_ZX_test1 = null;
      this.view2131231049.setOnClickListener(null);
      target.tv_ZX_state2 = null;
      this.view2131231059.setOnClickListener(null);
      target.tv_ZX_test2 = null;
      this.view2131231050.setOnClickListener(null);
      target.tv_ZX_state3 = null;
      this.view2131231060.setOnClickListener(null);
      target.tv_ZX_test3 = null;
      this.view2131231051.setOnClickListener(null);
      target.tv_ZX_state4 = null;
      this.view2131231061.setOnClickListener(null);
      target.tv_ZX_test4 = null;
      this.view2131231052.setOnClickListener(null);
      target.tv_ZX_state5 = null;
      this.view2131231062.setOnClickListener(null);
      target.tv_ZX_test5 = null;
      this.view2131231053.setOnClickListener(null);
      target.tv_ZX_state6 = null;
      this.view2131231063.setOnClickListener(null);
      target.tv_ZX_test6 = null;
      this.view2131231054.setOnClickListener(null);
      target.tv_ZX_state7 = null;
      this.view2131231064.setOnClickListener(null);
      target.tv_ZX_test7 = null;
      this.view2131231055.setOnClickListener(null);
      target.tv_ZX_state8 = null;
      this.view2131231065.setOnClickListener(null);
      target.tv_ZX_test8 = null;
      this.view2131231056.setOnClickListener(null);
      target.tv_ZX_state9 = null;
      this.view2131231066.setOnClickListener(null);
      target.tv_ZX_test9 = null;
      this.view2131231048.setOnClickListener(null);
      target.tv_ZX_state10 = null;
      this.view2131231058.setOnClickListener(null);
      target.tv_ZX_test10 = null;
      // The back button has no activity field to clear, so only its listener is removed.
      this.view2131230912.setOnClickListener(null);
    }
  }
}
