/*
 * Fills the seven @BindView fields of LovelyExpandActivity with views looked up by id under a
 * source view, and sets them back to null on unbind. ButterKnife's Utils lookups throw if a
 * required id is missing or its view has the wrong type.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class LovelyExpandActivity_ViewBinding implements Unbinder {
  private LovelyExpandActivity target;

  @UiThread
  public LovelyExpandActivity_ViewBinding(LovelyExpandActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LovelyExpandActivity_ViewBinding(LovelyExpandActivity target, View source) {
    this.target = target;

    target.lovelyViewpager = Utils.findRequiredViewAsType(source, R.id.lovely_viewpager, "field 'lovelyViewpager'", ViewPager.class);
    target.lovelyRelative = Utils.findRequiredViewAsType(source, R.id.lovely_relative, "field 'lovelyRelative'", RelativeLayout.class);
    // The field is a plain View, so no type check applies to it.
    target.lovelyIndecater = Utils.findRequiredView(source, R.id.lovely_indecater, "field 'lovelyIndecater'");
    target.lovelyParentFrame = Utils.findRequiredViewAsType(source, R.id.lovely_parent_frame, "field 'lovelyParentFrame'", FrameLayout.class);
    target.lovelyIntroImage = Utils.findRequiredViewAsType(source, R.id.lovely_intro_image, "field 'lovelyIntroImage'", ImageView.class);
    target.mBottomImage = Utils.findRequiredViewAsType(source, R.id.lovely_bottom_image, "field 'mBottomImage'", ImageView.class);
    target.loveyButton = Utils.findRequiredViewAsType(source, R.id.lovey_button, "field 'loveyButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LovelyExpandActivity target = this.target;
    // A second unbind throws. Clearing target and every field drops this object's references to
    // the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lovelyViewpager = null;
    target.lovelyRelative = null;
    target.lovelyIndecater = null;
    target.lovelyParentFrame = null;
    target.lovelyIntroImage = null;
    target.mBottomImage = null;
    target.loveyButton = null;
  }
}
