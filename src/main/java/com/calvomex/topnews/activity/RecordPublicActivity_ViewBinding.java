/*
 * Wires RecordPublicActivity's views by id under source into fifteen fields: etContent, wvRecord,
 * tvCurrentInputCount and twelve clickable views. The twelve clickable views include three
 * image_view_add slots and three pic_delete views, and they all forward to the one onClick, which
 * must branch on the view it receives. Each lookup is required, so the first missing or mistyped
 * id throws and stops the bind part-way. unbind() undoes both sides: the fields first, then the
 * listeners, with each click view held privately for that purpose.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.ComSmallWaveView;

/**
 * Butter Knife binding for RecordPublicActivity: fills fifteen fields and sends clicks on twelve
 * views to onClick(). unbind() clears them and may run only once.
 */
public class RecordPublicActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, so a second unbind() throws at the null check.
   */
  private RecordPublicActivity target;

  /**
   * There are twelve listener holders, one per clickable view. Each view is also in an activity
   * field and is kept here only so unbind() can detach it.
   */
  private View ivAuditionView;
  private View ivSelectNickView;
  private View ivSwitchLocationView;
  private View tvPublishView;
  private View ivBackView;
  private View tvSelectChannelView;
  private View imageViewAdd1View;
  private View imageViewAdd2View;
  private View imageViewAdd3View;
  private View picDelete1View;
  private View picDelete2View;
  private View picDelete3View;

  @UiThread
  public RecordPublicActivity_ViewBinding(RecordPublicActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordPublicActivity_ViewBinding(final RecordPublicActivity target, View source) {
    this.target = target;

    View view;
    // etContent, wvRecord and tvCurrentInputCount take no clicks, so findRequiredViewAsType finds
    // and casts each of them in one call.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The description names both the field and the method, so the exception for a missing id says
    // which binding needs it.
    view = Utils.findRequiredView(source, R.id.ivAudition, "field 'ivAudition' and method 'onClick'");
    target.ivAudition = Utils.castView(view, R.id.ivAudition, "field 'ivAudition'", ImageView.class);
    ivAuditionView = view;
    // The debouncing listener drops further clicks until the main thread posts again. Its flag is
    // static, so a click on one of these views also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ComSmallWaveView is the app's own widget, and the view at wvRecord must be that class or a
    // subclass.
    target.wvRecord = Utils.findRequiredViewAsType(source, R.id.wvRecord, "field 'wvRecord'", ComSmallWaveView.class);
    view = Utils.findRequiredView(source, R.id.ivSelectNick, "field 'ivSelectNick' and method 'onClick'");
    target.ivSelectNick = Utils.castView(view, R.id.ivSelectNick, "field 'ivSelectNick'", ImageView.class);
    ivSelectNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitchLocation, "field 'ivSwitchLocation' and method 'onClick'");
    target.ivSwitchLocation = Utils.castView(view, R.id.ivSwitchLocation, "field 'ivSwitchLocation'", ImageView.class);
    ivSwitchLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectChannel, "field 'tvSelectChannel' and method 'onClick'");
    target.tvSelectChannel = Utils.castView(view, R.id.tvSelectChannel, "field 'tvSelectChannel'", TextView.class);
    tvSelectChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three add slots are separate views with separate ids, and onClick tells them apart only
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.image_view_add1, "field 'image_view_add1' and method 'onClick'");
    target.image_view_add1 = Utils.castView(view, R.id.image_view_add1, "field 'image_view_add1'", ImageView.class);
    imageViewAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_add2, "field 'image_view_add2' and method 'onClick'");
    target.image_view_add2 = Utils.castView(view, R.id.image_view_add2, "field 'image_view_add2'", ImageView.class);
    imageViewAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_add3, "field 'image_view_add3' and method 'onClick'");
    target.image_view_add3 = Utils.castView(view, R.id.image_view_add3, "field 'image_view_add3'", ImageView.class);
    imageViewAdd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each pic_delete view is bound the same way as the add slots and also goes to onClick.
    view = Utils.findRequiredView(source, R.id.pic_delete1, "field 'pic_delete1' and method 'onClick'");
    target.pic_delete1 = Utils.castView(view, R.id.pic_delete1, "field 'pic_delete1'", ImageView.class);
    picDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_delete2, "field 'pic_delete2' and method 'onClick'");
    target.pic_delete2 = Utils.castView(view, R.id.pic_delete2, "field 'pic_delete2'", ImageView.class);
    picDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_delete3, "field 'pic_delete3' and method 'onClick'");
    target.pic_delete3 = Utils.castView(view, R.id.pic_delete3, "field 'pic_delete3'", ImageView.class);
    picDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup runs last, so a failure on any earlier lookup leaves this field unset.
    target.tvCurrentInputCount = Utils.findRequiredViewAsType(source, R.id.tvCurrentInputCount, "field 'tvCurrentInputCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call fails fast at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.etContent = null;
    target.ivAudition = null;
    target.wvRecord = null;
    target.ivSelectNick = null;
    target.ivSwitchLocation = null;
    target.tvPublish = null;
    target.ivBack = null;
    target.tvSelectChannel = null;
    target.image_view_add1 = null;
    target.image_view_add2 = null;
    target.image_view_add3 = null;
    target.pic_delete1 = null;
    target.pic_delete2 = null;
    target.pic_delete3 = null;
    target.tvCurrentInputCount = null;

    // The listeners are removed before the holders are dropped; otherwise a view still referenced
    // elsewhere could call onClick on the unbound activity.
    ivAuditionView.setOnClickListener(null);
    ivAuditionView = null;
    ivSelectNickView.setOnClickListener(null);
    ivSelectNickView = null;
    ivSwitchLocationView.setOnClickListener(null);
    ivSwitchLocationView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectChannelView.setOnClickListener(null);
    tvSelectChannelView = null;
    imageViewAdd1View.setOnClickListener(null);
    imageViewAdd1View = null;
    imageViewAdd2View.setOnClickListener(null);
    imageViewAdd2View = null;
    imageViewAdd3View.setOnClickListener(null);
    imageViewAdd3View = null;
    picDelete1View.setOnClickListener(null);
    picDelete1View = null;
    picDelete2View.setOnClickListener(null);
    picDelete2View = null;
    picDelete3View.setOnClickListener(null);
    // After this the binding holds no views and no target, and it cannot be used again.
    picDelete3View = null;
  }
}
