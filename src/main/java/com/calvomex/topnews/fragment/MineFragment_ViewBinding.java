/*
 * Connects MineFragment's fields and click handling for Butter Knife. The constructor finds each
 * view by ID in source, casts it into the fragment's fields, and sends taps on six header views to
 * MineFragment.onClick. unbind reverses this: it nulls the fragment's fields and removes the
 * listeners. It can succeed only once per binding.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.IncrementTextView;
import com.calvomex.topnews.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Views that got click listeners, kept so that unbind can remove them; the info and setting
   * areas have no matching fragment field.
   */
  private View mineHeaderUserpicView;
  private View mineHeaderNicknameView;
  private View mineHeaderGoldView;
  private View mineHeaderDibsView;
  private View mineHeaderInfoRelativeView;
  private View mineHeaderSettingRelativeView;

  /**
   * findRequiredView throws when an ID is missing from source, and the description string names
   * the field or method in that error message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_header_userpic, "field 'mineHeaderUserpic' and method 'onClick'");
    target.mineHeaderUserpic = Utils.castView(view, R.id.mine_header_userpic, "field 'mineHeaderUserpic'", RoundImageView.class);
    mineHeaderUserpicView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // finished handling the current one, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_header_nickname, "field 'mineHeaderNickname' and method 'onClick'");
    target.mineHeaderNickname = Utils.castView(view, R.id.mine_header_nickname, "field 'mineHeaderNickname'", TextView.class);
    mineHeaderNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_header_gold, "field 'mineHeaderGold' and method 'onClick'");
    target.mineHeaderGold = Utils.castView(view, R.id.mine_header_gold, "field 'mineHeaderGold'", TextView.class);
    mineHeaderGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_header_dibs, "field 'mineHeaderDibs' and method 'onClick'");
    target.mineHeaderDibs = Utils.castView(view, R.id.mine_header_dibs, "field 'mineHeaderDibs'", IncrementTextView.class);
    mineHeaderDibsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are found and cast in one step, and no click listener is attached to them.
    target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
    target.mineMenuLinear = Utils.findRequiredViewAsType(source, R.id.mine_menu_linear, "field 'mineMenuLinear'", LinearLayout.class);
    target.mineFail = Utils.findRequiredViewAsType(source, R.id.mine_fail, "field 'mineFail'", TextView.class);
    // mineInfo, mineSetting and mineHeaderCenterView are declared as plain View, so they need no
    // cast.
    target.mineInfo = Utils.findRequiredView(source, R.id.mine_info, "field 'mineInfo'");
    target.mineSetting = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting'");
    target.mineHeaderBg = Utils.findRequiredViewAsType(source, R.id.mine_header_bg, "field 'mineHeaderBg'", ImageView.class);
    target.mineLoginGoldLinear = Utils.findRequiredViewAsType(source, R.id.mine_login_gold_linear, "field 'mineLoginGoldLinear'", LinearLayout.class);
    target.mineLogoutTip = Utils.findRequiredViewAsType(source, R.id.mine_logout_tip, "field 'mineLogoutTip'", TextView.class);
    target.mineHeaderCenterView = Utils.findRequiredView(source, R.id.mine_header_centerview, "field 'mineHeaderCenterView'");
    // These two IDs only receive a listener; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.mine_header_info_relative, "method 'onClick'");
    mineHeaderInfoRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_header_setting_relative, "method 'onClick'");
    mineHeaderSettingRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is already null.
   * Fields are cleared first, and then the listeners are removed from the stored views so they no
   * longer refer to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.mineHeaderUserpic = null;
    target.mineHeaderNickname = null;
    target.mineHeaderGold = null;
    target.mineHeaderDibs = null;
    target.refreshSwipe = null;
    target.mineMenuLinear = null;
    target.mineFail = null;
    target.mineInfo = null;
    target.mineSetting = null;
    target.mineHeaderBg = null;
    target.mineLoginGoldLinear = null;
    target.mineLogoutTip = null;
    target.mineHeaderCenterView = null;

    mineHeaderUserpicView.setOnClickListener(null);
    mineHeaderUserpicView = null;
    mineHeaderNicknameView.setOnClickListener(null);
    mineHeaderNicknameView = null;
    mineHeaderGoldView.setOnClickListener(null);
    mineHeaderGoldView = null;
    mineHeaderDibsView.setOnClickListener(null);
    mineHeaderDibsView = null;
    mineHeaderInfoRelativeView.setOnClickListener(null);
    mineHeaderInfoRelativeView = null;
    mineHeaderSettingRelativeView.setOnClickListener(null);
    mineHeaderSettingRelativeView = null;
  }
}
