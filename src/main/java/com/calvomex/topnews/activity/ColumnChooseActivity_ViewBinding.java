/*
 * Binds a ColumnChooseActivity to its layout. The enter button, the jump text and the recycler
 * view are looked up by id and stored in the activity's fields. Both clickable views get debounced
 * listeners that call onViewClicked, which tells them apart by view id. unbind clears the fields
 * and listeners, and it may run only once.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class ColumnChooseActivity_ViewBinding implements Unbinder {
  private ColumnChooseActivity target;

  private View columnchooseEnterView;
  private View columnchooseJumpView;

  @UiThread
  public ColumnChooseActivity_ViewBinding(ColumnChooseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnChooseActivity_ViewBinding(final ColumnChooseActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not an AppCompatButton, ButterKnife throws an exception
    // whose message includes this description.
    view = Utils.findRequiredView(source, R.id.columnchoose_enter, "field 'columnchooseEnter' and method 'onViewClicked'");
    target.columnchooseEnter = Utils.castView(view, R.id.columnchoose_enter, "field 'columnchooseEnter'", AppCompatButton.class);
    columnchooseEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.columnchoose_jump, "field 'columnchooseJump' and method 'onViewClicked'");
    target.columnchooseJump = Utils.castView(view, R.id.columnchoose_jump, "field 'columnchooseJump'", TextView.class);
    columnchooseJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.columnchooseRecyclerview = Utils.findRequiredViewAsType(source, R.id.columnchoose_recyclerview, "field 'columnchooseRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnChooseActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnchooseEnter = null;
    target.columnchooseJump = null;
    target.columnchooseRecyclerview = null;

    // The listeners are cleared through the binder's own view references, since the activity
    // fields were nulled above.
    columnchooseEnterView.setOnClickListener(null);
    columnchooseEnterView = null;
    columnchooseJumpView.setOnClickListener(null);
    columnchooseJumpView = null;
  }
}
