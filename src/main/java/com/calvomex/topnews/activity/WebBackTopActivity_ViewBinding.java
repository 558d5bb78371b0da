/*
 * Binds the views that `WebBackTopActivity` declares with `@BindView` into its fields and clears
 * them again. The constructor lets the parent binding handle `HtmlActivity`'s fields first, then
 * looks up each id in `source` and assigns it to the matching field on the target. `unbind` nulls
 * those fields and the stored target, then has the parent clear its own.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.seldarix.account.R;

public class WebBackTopActivity_ViewBinding extends HtmlActivity_ViewBinding {
  private WebBackTopActivity target;

  @UiThread
  public WebBackTopActivity_ViewBinding(WebBackTopActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBackTopActivity_ViewBinding(WebBackTopActivity target, View source) {
    // The parent binds `HtmlActivity`'s views before these fields are set.
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` fails with a message naming the field if the id is absent or the
    // view is of another type.
    target.webviewButton = Utils.findRequiredViewAsType(source, R.id.webview_button, "field 'webviewButton'", AppCompatImageView.class);
    target.maiyaTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.maiyaTitleBg = Utils.findRequiredViewAsType(source, R.id.maiya_title_bg, "field 'maiyaTitleBg'", RelativeLayout.class);
    target.maiyaVideotitleLeft = Utils.findRequiredViewAsType(source, R.id.maiya_videotitle_left, "field 'maiyaVideotitleLeft'", ImageView.class);
    target.htmlVideoTouch = Utils.findRequiredViewAsType(source, R.id.html_video_touch, "field 'htmlVideoTouch'", FrameLayout.class);
    target.maiyaTitleRightImg = Utils.findRequiredViewAsType(source, R.id.maiya_title_right_img, "field 'maiyaTitleRightImg'", ImageView.class);
    target.everyDayFirstShow = Utils.findRequiredViewAsType(source, R.id.every_day_first_show, "field 'everyDayFirstShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebBackTopActivity target = this.target;
    // A second `unbind` throws, because the first one nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewButton = null;
    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.maiyaTitleBg = null;
    target.maiyaVideotitleLeft = null;
    target.htmlVideoTouch = null;
    target.maiyaTitleRightImg = null;
    target.everyDayFirstShow = null;

    // The parent releases its fields after this class's own fields are cleared.
    super.unbind();
  }
}
