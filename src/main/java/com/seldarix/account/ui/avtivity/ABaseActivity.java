/*
 * Base activity that holds back a subclass's screen until the user has accepted a first-run
 * dialog. onCreate runs the onStartCreate hook, then super.onCreate, saves the bundle and reads
 * the "appfirst" preference. When that flag is true, a dialog that cannot be cancelled shows text
 * with two links to PrivacyActivity, a decline button that finishes, and an accept button that
 * builds the content and stores false. Content is built in one fixed order: setContentView with
 * getLayoutResId, then initViews, then action with the saved bundle. A result for permission
 * request code 100 with no denials runs the same order.
 */
package com.seldarix.account.ui.avtivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.seldarix.account.R;
import com.seldarix.account.ui.dialog.PrivacyDialog;
import com.seldarix.account.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ABaseActivity extends AppCompatActivity {
    List<String> mPermissionList = new ArrayList<>();
    /**
     * onRequestPermissionsResult ignores any result whose request code differs from this one.
     */
    private final int mRequestCode = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasPermissionDismiss = false;
        Log.e("yys", "onRequestPermissionsResult ====== mRequestCode = " + requestCode);

        // Only request code 100 is handled. Any PERMISSION_DENIED result finishes the activity. An
        // empty grantResults leaves the flag false, so the UI is built.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            Log.e("yys", "onRequestPermissionsResult ====== hasPermissionDismiss = " + hasPermissionDismiss);
            if (hasPermissionDismiss) {
                finish();
            } else {
                setContentView(getLayoutResId());
                initViews();
                action(msavedInstanceState);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * setContentView must come before initViews so that view lookups find the inflated layout;
     * action then gets the bundle that onCreate saved.
     */
    private void buildContent() {
        Log.e("yys", "LovelyActivity1111111111111111====================");
        setContentView(getLayoutResId());
        initViews();
        action(msavedInstanceState);

    }

    /**
     * Keeps the bundle from onCreate, because buildContent may run later from the dialog's accept
     * button or from a permission result.
     */
    Bundle msavedInstanceState=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This hook runs before super.onCreate, so subclass code placed here takes effect before
        // the base activity is created.
        onStartCreate();

        super.onCreate(savedInstanceState);

        msavedInstanceState=savedInstanceState;

        // The default of true makes a fresh install, with no stored flag, show the dialog.
        boolean isFirst= SharedPreferencesUtils.getBoolean("appfirst",true);
        if (isFirst){
            View view = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
            PrivacyDialog mMyDialog = new PrivacyDialog(ABaseActivity.this, 0, 0, view, R.style.DialogTheme);

            TextView con = (TextView) view.findViewById(R.id.pri_con);
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.privacy_simple));

            //设定跳转的文字的起始结束位置和颜色
            ClickableSpan clickSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(ABaseActivity.this, PrivacyActivity.class);
                    intent.putExtra("from", "2");
                    startActivity(intent);
                }
            };
            // Offsets 107 to 113 here, and 114 to 120 below, are character positions in the
            // privacy_simple string. They must stay inside that text and move with it whenever it
            // changes, or the link covers the wrong characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge out of the span.
            builder.setSpan(clickSpanPrivacy, 107, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#009ad6")), 107, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpanProtocol = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(ABaseActivity.this, PrivacyActivity.class);
                    // The two links differ only in this "from" extra: "1" here and "2" above.
                    intent.putExtra("from", "1");
                    startActivity(intent);
                }
            };
            builder.setSpan(clickableSpanProtocol, 114, 120, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#009ad6")), 114, 120, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            con.setText(builder);
            // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
            // only change colour.
            con.setMovementMethod(LinkMovementMethod.getInstance());
            TextView btn_cl = (TextView) view.findViewById(R.id.btn_cl);
            btn_cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining finishes without storing the flag, so the dialog appears again
                    // next time.
                    finish();
                }
            });
            TextView btn_tr = (TextView) view.findViewById(R.id.btn_tr);
            btn_tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content is built before the flag is written and the dialog is dismissed.
                    buildContent();
                    SharedPreferencesUtils.putBoolean("appfirst",false);
                    mMyDialog.dismiss();
                }
            });
            // Being non-cancelable means back presses and outside taps cannot close the dialog
            // without a choice.
            mMyDialog.setCancelable(false);
            mMyDialog.show();
        }else {
            buildContent();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面切换动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract void action(@Nullable Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract int getLayoutResId();

    protected void onStartCreate() {

    }
}
