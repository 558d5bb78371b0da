/*
 * Binds a comment list screen: the title's left image and a failure panel call the activity's
 * onClick with the tapped view, while a loading list and the title text are stored in the
 * activity. The left image is looked up once and used as both field and click target. The failure
 * panel is kept only in this class, so unbind() can detach its listener.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

/**
 * Butter Knife binding for VoiceCommentAllForOneActivity: fills three fields and sends clicks on
 * two views to onClick(). unbind() clears them and may run only once.
 */
public class VoiceCommentAllForOneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private VoiceCommentAllForOneActivity target;

  private View maiyaTitleLeftImgView;
  private View failLinearView;

  @UiThread
  public VoiceCommentAllForOneActivity_ViewBinding(VoiceCommentAllForOneActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCommentAllForOneActivity_ViewBinding(final VoiceCommentAllForOneActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the listener, and the message names both, so a
    // missing ID points at each use.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    // The failure panel is click-only: the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.fail_linear, "method 'onClick'");
    failLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCommentAllForOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.refreshRecyclerview = null;
    target.maiyaTitleCenter = null;

    // Detaching listeners drops the views' hold on the activity through the captured target.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    failLinearView.setOnClickListener(null);
    failLinearView = null;
  }
}
