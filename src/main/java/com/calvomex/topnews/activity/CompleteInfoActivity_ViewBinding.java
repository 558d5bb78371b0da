/*
 * Wires CompleteInfoActivity's views by id under source. Kept views are cast into the activity's
 * seven fields, and six clickable views forward to a single onClick that must branch on the
 * clicked view; four of those six are also fields. Lookups run in one pass, so the first missing
 * or mistyped id throws and leaves later fields unset. The click views are held privately so
 * unbind() can take their listeners off.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.RoundImageView;

/**
 * Butter Knife binding for CompleteInfoActivity: fills seven fields and sends clicks on six views
 * to onClick(). unbind() clears them and may run only once.
 */
public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this, so a second call sees null and throws.
   */
  private CompleteInfoActivity target;

  /**
   * Kept only to detach its listener in unbind(); it is the same view as the activity's
   * maiyaTitleLeft field.
   */
  private View maiyaTitleLeftImgView;
  private View menberinfoBinderphoneView;
  private View completeinfoRoundimageView;
  private View completeinfoNicknameView;
  private View completeinfoOldView;
  private View completeinfoSaveView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // These R.id names are the ids of the @OnClick list.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeft' and method 'onClick'");
    // castView throws IllegalStateException naming this field when the view is not an ImageView,
    // so a type change in the layout shows up at bind time.
    target.maiyaTitleLeft = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeft'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener drops clicks until the main thread posts again, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menberinfo_binderphone, "field 'menberinfoBinderphone' and method 'onClick'");
    target.menberinfoBinderphone = Utils.castView(view, R.id.menberinfo_binderphone, "field 'menberinfoBinderphone'", LinearLayout.class);
    menberinfoBinderphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeinfo_roundimage, "field 'completeinfoRoundimage' and method 'onClick'");
    // RoundImageView is the app's own widget, and the view at this id must be that class or a
    // subclass for the cast to pass.
    target.completeinfoRoundimage = Utils.castView(view, R.id.completeinfo_roundimage, "field 'completeinfoRoundimage'", RoundImageView.class);
    completeinfoRoundimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeinfo_nickname, "field 'completeinfoNickname' and method 'onClick'");
    target.completeinfoNickname = Utils.castView(view, R.id.completeinfo_nickname, "field 'completeinfoNickname'", RelativeLayout.class);
    completeinfoNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two TextViews take no clicks, so only their fields are set.
    target.completeinfoNicknameText = Utils.findRequiredViewAsType(source, R.id.completeinfo_nickname_text, "field 'completeinfoNicknameText'", TextView.class);
    target.completeinfoAge = Utils.findRequiredViewAsType(source, R.id.completeinfo_age, "field 'completeinfoAge'", TextView.class);
    // completeinfo_old and completeinfo_save are bound for clicks alone; the activity has no field
    // for either.
    view = Utils.findRequiredView(source, R.id.completeinfo_old, "method 'onClick'");
    completeinfoOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeinfo_save, "method 'onClick'");
    completeinfoSaveView = view;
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
    CompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeat call throws at the check above instead of nulling fields
    // twice.
    this.target = null;

    target.maiyaTitleLeft = null;
    target.maiyaTitleCenter = null;
    target.menberinfoBinderphone = null;
    target.completeinfoRoundimage = null;
    target.completeinfoNickname = null;
    target.completeinfoNicknameText = null;
    target.completeinfoAge = null;

    // With the listeners removed, a late click on any of these views no longer reaches the unbound
    // activity.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    menberinfoBinderphoneView.setOnClickListener(null);
    menberinfoBinderphoneView = null;
    completeinfoRoundimageView.setOnClickListener(null);
    completeinfoRoundimageView = null;
    completeinfoNicknameView.setOnClickListener(null);
    completeinfoNicknameView = null;
    completeinfoOldView.setOnClickListener(null);
    completeinfoOldView = null;
    completeinfoSaveView.setOnClickListener(null);
    completeinfoSaveView = null;
  }
}
