/*
 * Shows a screen with no title that lists the installed version name and a line of text holding
 * two links to PrivacyActivity. onCreate requests the window feature, sets the layout and calls
 * initView, which binds the views, makes the title bar close the screen and builds the linked
 * text.
 */
package com.seldarix.account.ui.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldarix.account.R;

public class AboutUs extends Activity {
    private RelativeLayout rlBack;
    private TextView tvAboutUs;
    private TextView tvAboutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    /**
     * Reads versionName from PackageManager for this app's own package. Any exception leaves the
     * empty string, so the label then reads "版本：" with nothing after it.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    private void initView() {
        // A click anywhere on this title bar finishes the activity.
        rlBack = (RelativeLayout) findViewById(R.id.search_title_bar);
        tvAboutUs = (TextView) findViewById(R.id.tv_about_us);
        tvAboutContent = (TextView) findViewById(R.id.tv_about_us_content);
        tvAboutContent.setText("版本：" + getAppVersionName(getApplicationContext()));
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView con = (TextView) findViewById(R.id.priva_cc);

        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.privacy_abc));

        //设定跳转的文字的起始结束位置和颜色
        ClickableSpan clickSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AboutUs.this, PrivacyActivity.class);
                intent.putExtra("from", "2");
                startActivity(intent);
            }
        };
        // Offsets 0 to 5 and 7 to 11 index into the privacy_abc string and must track its text. As
        // in ABaseActivity's dialog, the first link passes "from" = "2" and the second passes "1".
        builder.setSpan(clickSpanPrivacy, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#009ad6")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AboutUs.this, PrivacyActivity.class);
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        };
        builder.setSpan(clickableSpanProtocol, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#009ad6")), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        con.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        con.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
