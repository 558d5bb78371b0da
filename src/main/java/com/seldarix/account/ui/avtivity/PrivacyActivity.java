/*
 * Shows either the user agreement or the privacy policy as scrollable HTML-styled text, chosen by
 * the "from" extra of the launching intent.
 */
package com.seldarix.account.ui.avtivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.seldarix.account.R;

public class PrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        TextView textView = (TextView) findViewById(R.id.content);
        Spanned result;
        // Only the value "2" selects the user agreement; any other value shows the privacy policy.
        if (getIntent().getStringExtra("from").equals("2")) {
            result = Html.fromHtml(getResources().getString(R.string.user_agreement));
        } else {
            result = Html.fromHtml(getResources().getString(R.string.privacy_policy));
        }
        textView.setText(result);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());   //如果内容装不下，可以滚动
    }
}
