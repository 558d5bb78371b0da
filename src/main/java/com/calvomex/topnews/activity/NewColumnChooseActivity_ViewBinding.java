/*
 * Butter Knife view binding for NewColumnChooseActivity: it finds circlemenu and the enter
 * TextView under the given root and assigns them to the activity's fields. It also wires a
 * debounced click on the enter view to onViewClicked. unbind clears both fields and the listener,
 * and it may be called only once.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.CircleMenuLayout;

public class NewColumnChooseActivity_ViewBinding implements Unbinder {
  private NewColumnChooseActivity target;

  private View newcolumnchooseEnterView;

  @UiThread
  public NewColumnChooseActivity_ViewBinding(NewColumnChooseActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewColumnChooseActivity_ViewBinding(final NewColumnChooseActivity target, View source) {
    this.target = target;

    View view;
    target.circlemenu = Utils.findRequiredViewAsType(source, R.id.circlemenu, "field 'circlemenu'", CircleMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.newcolumnchoose_enter, "field 'newcolumnchooseEnter' and method 'onViewClicked'");
    target.newcolumnchooseEnter = Utils.castView(view, R.id.newcolumnchoose_enter, "field 'newcolumnchooseEnter'", TextView.class);
    newcolumnchooseEnterView = view;
    // DebouncingOnClickListener drops further clicks that arrive during the same frame, so
    // onViewClicked is not fired twice by rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewColumnChooseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlemenu = null;
    target.newcolumnchooseEnter = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    newcolumnchooseEnterView.setOnClickListener(null);
    newcolumnchooseEnterView = null;
  }
}
