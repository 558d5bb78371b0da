/*
 * Binds a settings screen: five views are fetched and stored in the activity, and ten clickable
 * views all call the activity's single onClick with the tapped view. The title's left image is
 * both stored and clickable, so it is looked up once, then cast, and its listener is tracked like
 * those of the nine click-only views. Every clickable view is kept in a field of this class so
 * unbind() can strip its listener; unbind() clears the five activity fields first, then the ten
 * listeners.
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

/**
 * Butter Knife binding for SettingActivity: fills five fields and sends clicks on ten views to
 * onClick(). unbind() clears them and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(); that null is the guard against a second call.
   */
  private SettingActivity target;

  /**
   * Each of the ten view fields below exists so unbind() can set that view's listener to null; of
   * these views, the activity stores only maiyaTitleLeftImg.
   */
  private View maiyaTitleLeftImgView;
  private View settingAboutusRelativeView;
  private View settingCheckUpdateView;
  private View settingClearCacheView;
  private View settingNiceView;
  private View settingPrivacyRelativeView;
  private View settingModifyView;
  private View settingCompleteinfoView;
  private View settingLogoutView;
  private View settingCallbackRelativeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    // One lookup serves both the field and the listener; the message names both uses, so a missing
    // ID reports which binding failed.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    // castView fails if the found view is not an ImageView, before any listener is attached.
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
    target.settingCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cacheSize, "field 'settingCacheSize'", TextView.class);
    // findRequiredView returns a plain View, so no class check is made for this field.
    target.settingUpdateView = Utils.findRequiredView(source, R.id.setting_update_view, "field 'settingUpdateView'");
    // From here on, nine views are click-only: none is stored in the activity, and all share the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.setting_aboutus_relative, "method 'onClick'");
    settingAboutusRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_update, "method 'onClick'");
    settingCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onClick'");
    settingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_nice, "method 'onClick'");
    settingNiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_relative, "method 'onClick'");
    settingPrivacyRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify, "method 'onClick'");
    settingModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_completeinfo, "method 'onClick'");
    settingCompleteinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_callback_relative, "method 'onClick'");
    settingCallbackRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity fields before the listeners; each view field is nulled after its listener,
   * so this class keeps no reference to the activity afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Thrown on a second call, since this.target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleCenter = null;
    target.maiyaTitleLeftImg = null;
    target.settingVersion = null;
    target.settingCacheSize = null;
    target.settingUpdateView = null;

    // Setting the listener to null breaks the view-to-activity reference that each anonymous
    // listener holds through target.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    settingAboutusRelativeView.setOnClickListener(null);
    settingAboutusRelativeView = null;
    settingCheckUpdateView.setOnClickListener(null);
    settingCheckUpdateView = null;
    settingClearCacheView.setOnClickListener(null);
    settingClearCacheView = null;
    settingNiceView.setOnClickListener(null);
    settingNiceView = null;
    settingPrivacyRelativeView.setOnClickListener(null);
    settingPrivacyRelativeView = null;
    settingModifyView.setOnClickListener(null);
    settingModifyView = null;
    settingCompleteinfoView.setOnClickListener(null);
    settingCompleteinfoView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
    settingCallbackRelativeView.setOnClickListener(null);
    settingCallbackRelativeView = null;
  }
}
