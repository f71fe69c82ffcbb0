/*
 * Connects the activity's twenty state and test text views, plus the title back button, to its
 * fields and to its one onClick handler, and undoes that wiring on unbind. bind first lets the
 * base binder do its work and takes back the InnerUnbinder it returns. For each view it then looks
 * the view up, stores it on the target where there is a field, records it in the unbinder and
 * attaches a debounced click listener. InnerUnbinder.unbind later runs the base unbind, clears
 * every listener through the views it recorded, and nulls the target's fields.
 */
package com.alvara.hcgjl.mvp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.BaseAct$$ViewBinder;

/**
 * Binds only this activity's own views; views of the base activity are left to
 * BaseAct$$ViewBinder.
 */
public class Act_UserZheXian$$ViewBinder<T extends Act_UserZheXian> extends BaseAct$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return an InnerUnbinder of this class, and createUnbinder
    // below returns exactly that type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local is reused for all twenty-one lookups, and each step overwrites it before using it.
    View view;
    // findRequiredView fails when the layout has no view with this id, and the description string
    // is used in that failure's message, so a renamed or removed view breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_ZX_state1, "field 'tv_ZX_state1' and method 'onClick'");
    // castView converts the found View to the field's TextView type; a view of another type makes
    // binding fail here with the given description.
    target.tv_ZX_state1 = finder.castView(view, R.id.tv_ZX_state1, "field 'tv_ZX_state1'");
    // The unbinder keeps its own reference because unbind must reach the view to clear its
    // listener, and it does so before the target field is nulled.
    unbinder.view2131231047 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap opens the input
    // dialog once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each listener in this method forwards to the same target.onClick, which tells the views
        // apart by id.
        target.onClick(view);
      }
    });
    // Cells are bound in pairs, a state view then its test view, for rows 1 to 10.
    view = finder.findRequiredView(source, R.id.tv_ZX_test1, "field 'tv_ZX_test1' and method 'onClick'");
    target.tv_ZX_test1 = finder.castView(view, R.id.tv_ZX_test1, "field 'tv_ZX_test1'");
    unbinder.view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Same steps as row 1: look up, assign the field, record in the unbinder, attach the listener.
    view = finder.findRequiredView(source, R.id.tv_ZX_state2, "field 'tv_ZX_state2' and method 'onClick'");
    target.tv_ZX_state2 = finder.castView(view, R.id.tv_ZX_state2, "field 'tv_ZX_state2'");
    unbinder.view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test2, "field 'tv_ZX_test2' and method 'onClick'");
    target.tv_ZX_test2 = finder.castView(view, R.id.tv_ZX_test2, "field 'tv_ZX_test2'");
    unbinder.view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_state3, "field 'tv_ZX_state3' and method 'onClick'");
    target.tv_ZX_state3 = finder.castView(view, R.id.tv_ZX_state3, "field 'tv_ZX_state3'");
    unbinder.view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test3, "field 'tv_ZX_test3' and method 'onClick'");
    target.tv_ZX_test3 = finder.castView(view, R.id.tv_ZX_test3, "field 'tv_ZX_test3'");
    unbinder.view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_state4, "field 'tv_ZX_state4' and method 'onClick'");
    target.tv_ZX_state4 = finder.castView(view, R.id.tv_ZX_state4, "field 'tv_ZX_state4'");
    unbinder.view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test4, "field 'tv_ZX_test4' and method 'onClick'");
    target.tv_ZX_test4 = finder.castView(view, R.id.tv_ZX_test4, "field 'tv_ZX_test4'");
    unbinder.view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Row 5 follows the same four steps; only the view id and the description change.
    view = finder.findRequiredView(source, R.id.tv_ZX_state5, "field 'tv_ZX_state5' and method 'onClick'");
    target.tv_ZX_state5 = finder.castView(view, R.id.tv_ZX_state5, "field 'tv_ZX_state5'");
    unbinder.view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test5, "field 'tv_ZX_test5' and method 'onClick'");
    target.tv_ZX_test5 = finder.castView(view, R.id.tv_ZX_test5, "field 'tv_ZX_test5'");
    unbinder.view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_state6, "field 'tv_ZX_state6' and method 'onClick'");
    target.tv_ZX_state6 = finder.castView(view, R.id.tv_ZX_state6, "field 'tv_ZX_state6'");
    unbinder.view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test6, "field 'tv_ZX_test6' and method 'onClick'");
    target.tv_ZX_test6 = finder.castView(view, R.id.tv_ZX_test6, "field 'tv_ZX_test6'");
    unbinder.view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_state7, "field 'tv_ZX_state7' and method 'onClick'");
    target.tv_ZX_state7 = finder.castView(view, R.id.tv_ZX_state7, "field 'tv_ZX_state7'");
    unbinder.view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test7, "field 'tv_ZX_test7' and method 'onClick'");
    target.tv_ZX_test7 = finder.castView(view, R.id.tv_ZX_test7, "field 'tv_ZX_test7'");
    unbinder.view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Each row still needs both cells in the layout, since every lookup here is required.
    view = finder.findRequiredView(source, R.id.tv_ZX_state8, "field 'tv_ZX_state8' and method 'onClick'");
    target.tv_ZX_state8 = finder.castView(view, R.id.tv_ZX_state8, "field 'tv_ZX_state8'");
    unbinder.view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test8, "field 'tv_ZX_test8' and method 'onClick'");
    target.tv_ZX_test8 = finder.castView(view, R.id.tv_ZX_test8, "field 'tv_ZX_test8'");
    unbinder.view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_state9, "field 'tv_ZX_state9' and method 'onClick'");
    target.tv_ZX_state9 = finder.castView(view, R.id.tv_ZX_state9, "field 'tv_ZX_state9'");
    unbinder.view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ZX_test9, "field 'tv_ZX_test9' and method 'onClick'");
    target.tv_ZX_test9 = finder.castView(view, R.id.tv_ZX_test9, "field 'tv_ZX_test9'");
    unbinder.view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Row 10's state view is recorded in its own unbinder field like the others, so unbind clears
    // it in the same order.
    view = finder.findRequiredView(source, R.id.tv_ZX_state10, "field 'tv_ZX_state10' and method 'onClick'");
    target.tv_ZX_state10 = finder.castView(view, R.id.tv_ZX_state10, "field 'tv_ZX_state10'");
    unbinder.view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Last of the twenty cells; after this step every tv_ZX field on the target is set.
    view = finder.findRequiredView(source, R.id.tv_ZX_test10, "field 'tv_ZX_test10' and method 'onClick'");
    target.tv_ZX_test10 = finder.castView(view, R.id.tv_ZX_test10, "field 'tv_ZX_test10'");
    unbinder.view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back button has no field on the target, so the description mentions only the method and
    // there is no castView step.
    view = finder.findRequiredView(source, R.id.ll_baseTitle_back, "method 'onClick'");
    // This unbinder field is the only reference to the back button, and unbind needs it to remove
    // the listener.
    unbinder.view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // A tap on the back button reaches the same onClick, whose back branch saves the data and
        // finishes the activity.
        target.onClick(view);
      }
    });
    // The caller keeps this unbinder and calls it later to release every view and listener set
    // above.
    return unbinder;
  }

  /**
   * Overridden so the base binder builds this subclass, which has the extra view fields used by
   * bind and unbind.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one reference for each view that got a listener in bind, twenty-one in all.
   */
  protected static class InnerUnbinder<T extends Act_UserZheXian> extends BaseAct$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set in bind to the row 1 state view and cleared of its listener in unbind.
     */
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

    /**
     * The back button view, which has no matching field on the activity.
     */
    View view2131230912;

    /**
     * Keeps the target through the base constructor so the base unbind can work on it.
     */
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs when the target is unbound and undoes every step bind performed on this activity's
     * views.
     */
    @Override
    protected void unbind(T target) {
      // The base unbind runs first, so the base activity's views are released before these.
      super.unbind(target);
      // Removing the listener drops the anonymous listener object, which holds a reference to the
      // activity through its captured target.
      this.view2131231047.setOnClickListener(null);
      // Nulling the field drops the activity's reference to the view.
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
      // For the back button only the listener is cleared, as there is no target field to null.
      this.view2131230912.setOnClickListener(null);
    }
  }
}
