/*
 * Shows the splash layout, then opens MainTabActivity and finishes when a 1.5 s timer fires or
 * when the user taps skip. Pausing cancels the timer and sets isrm, so the next resume jumps
 * straight to the main screen.
 */
package com.seldarix.account.ui.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarix.account.R;

public class SplashActivity extends ABaseActivity {

    private boolean mClicked = false;
    private boolean jump = false;
    private boolean isrm = false;


    private ImageView splash;
    private TextView tvSkip;
    private LinearLayout llSplash;

    /**
     * A single Runnable instance is needed so removeCallbacks can cancel exactly the one that was
     * posted.
     */
    private Runnable postRun = new Runnable() {
        @Override
        public void run() {
            jumpToMain();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        splash = (ImageView) findViewById(R.id.sdv_image);
        tvSkip = (TextView) findViewById(R.id.tv_skip);
        llSplash = (LinearLayout) findViewById(R.id.ll_splash);

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending timer is cancelled first so it cannot fire a second navigation after
                // the skip.
                llSplash.removeCallbacks(postRun);
                SplashActivity.this.jumpToMain();
            }
        });
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
        Log.e("dsp", "FULL_SCREEN showAd");


        //1.5秒后跳转,通过runnable设置,避免在"跳过"回调完成后仍被执行
        llSplash.postDelayed(postRun, 1500);  //1.5s
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (mClicked) {
            jumpToMain();
        }
    }

    /**
     * 跳转到主界面
     */
    private void jumpToMain() {
        jump = true;
        // Once finish has been called, later triggers such as the timer or onResume start no
        // second MainTabActivity.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        if (llSplash != null && postRun != null) {
            // Records that the timer was dropped, because the removed Runnable will not run again
            // and onResume must do the jump in its place.
            isrm = true;
            llSplash.removeCallbacks(postRun);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isrm) {
            jumpToMain();
            isrm = false;
        }
    }
}
