/*
 * Shows activity_permission_dialog as a standalone activity that closes when its submit view is
 * tapped. getIntent adds FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity context.
 */
package com.calvomex.topnews.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldarix.account.R;

public class PermissionDialogActivity extends Activity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PermissionDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_dialog);
        TextView submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionDialogActivity.this.finish();
            }
        });
    }
}
