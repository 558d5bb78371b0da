/*
 * Extends the WebBackTopActivity binding. The super constructor binds the parent's views first,
 * then the two RelativeLayouts of WebViewActivity are bound. Unbinding runs in reverse: this class
 * clears its own fields before handing on to the parent.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for WebViewActivity: fills two fields. The superclass binding binds
 * WebBackTopActivity's views first.
 */
public class WebViewActivity_ViewBinding extends WebBackTopActivity_ViewBinding {
  /**
   * This field is separate from the parent's own target. Its null check makes a repeated unbind
   * throw before the parent's unbind is reached.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rootNewsview = Utils.findRequiredViewAsType(source, R.id.root_newsview, "field 'rootNewsview'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootNewsview = null;
    target.mBanner = null;

    super.unbind();
  }
}
