/*
 * Wires a BottomShareDialog to views found in its window. Four views are only stored in the
 * dialog's fields: shareDivideView and collectView as plain View, shareSettingView as a
 * LinearLayout and mVCollect as an ImageView. Ten share_* views get no field, but each one sends
 * its clicks through a debouncing listener to the dialog's one onClick(View), which sees them only
 * by the view it is passed. unbind() nulls the four fields, detaches the ten listeners and may run
 * only once.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for BottomShareDialog: fills four fields and sends clicks on ten views to
 * onClick(). unbind() clears them and may run only once.
 */
public class BottomShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to reject a second call.
   */
  private BottomShareDialog target;

  /**
   * These ten fields hold the click views only so unbind() can remove their listeners; the dialog
   * has no field for any of them.
   */
  private View shareFontsizeView;
  private View shareWechatView;
  private View shareTimelineView;
  private View shareQqView;
  private View shareSinaView;
  private View shareCopyurlView;
  private View shareSystemView;
  private View shareDislikeView;
  private View shareHzbView;
  private View shareDingView;

  @UiThread
  public BottomShareDialog_ViewBinding(BottomShareDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomShareDialog_ViewBinding(final BottomShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so no class check is made for this field; the AsType
    // calls below also throw IllegalStateException if the view has another class.
    target.shareDivideView = Utils.findRequiredView(source, R.id.share_divide_view, "field 'shareDivideView'");
    target.shareSettingView = Utils.findRequiredViewAsType(source, R.id.share_setting_view, "field 'shareSettingView'", LinearLayout.class);
    // mVCollect (id vcollect) and collectView (id voice_collect) are looked up separately as two
    // different ids; nothing here links them.
    target.mVCollect = Utils.findRequiredViewAsType(source, R.id.vcollect, "field 'mVCollect'", ImageView.class);
    target.collectView = Utils.findRequiredView(source, R.id.voice_collect, "field 'collectView'");
    // share_fontsize and the nine views after it are click targets only; each is stored in this
    // class and never in the dialog.
    view = Utils.findRequiredView(source, R.id.share_fontsize, "method 'onClick'");
    shareFontsizeView = view;
    // The listener captures the constructor's target parameter, not this.target, so nulling the
    // field in unbind() would not stop it; only the setOnClickListener(null) calls below do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_timeline, "method 'onClick'");
    shareTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_copyurl, "method 'onClick'");
    shareCopyurlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_system, "method 'onClick'");
    shareSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_dislike, "method 'onClick'");
    shareDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_hzb, "method 'onClick'");
    shareHzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the ten click views; unbind() releases them in this same order.
    view = Utils.findRequiredView(source, R.id.share_ding, "method 'onClick'");
    shareDingView = view;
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
    BottomShareDialog target = this.target;
    // Throws on a second unbind rather than touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to its views; the dialog must not read these fields after this
    // point.
    target.shareDivideView = null;
    target.shareSettingView = null;
    target.mVCollect = null;
    target.collectView = null;

    // Each view's listener is removed before its reference here is dropped, so no listener is left
    // holding the dialog.
    shareFontsizeView.setOnClickListener(null);
    shareFontsizeView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareTimelineView.setOnClickListener(null);
    shareTimelineView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareCopyurlView.setOnClickListener(null);
    shareCopyurlView = null;
    shareSystemView.setOnClickListener(null);
    shareSystemView = null;
    shareDislikeView.setOnClickListener(null);
    shareDislikeView = null;
    shareHzbView.setOnClickListener(null);
    shareHzbView = null;
    shareDingView.setOnClickListener(null);
    shareDingView = null;
  }
}
