/*
 * Shows a short reward notice inside a given RelativeLayout. The constructor inflates the layout,
 * fills it with the intro and points, centres it, plays a pulse and schedules its removal after
 * 2000 ms. It can also store the income type in shared preferences. onDestory cancels the pending
 * removal and drops both view references without detaching the view.
 */
package com.calvomex.topnews.manage;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.AddIncomeModel;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.SPUtil;

public class PromptyManage {
    RelativeLayout.LayoutParams mToastParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    private Handler toastHandler;
    private View inflate;
    private RelativeLayout rootNewsview;
    /**
     * Clears inflate after removing it, so a repeated run does nothing.
     */
    private Runnable toastRunnable = new Runnable() {
        public void run() {
            if (inflate != null) {
                rootNewsview.removeView(inflate);
                inflate = null;
            }
        }
    };

    public PromptyManage(Context context, RelativeLayout rootNewsview, AddIncomeModel.DataBean data ,boolean dealinComeType) {
        this.rootNewsview = rootNewsview;
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_prompty_profit_layout, null);
        // An empty intro is replaced with a default label on the caller's data object itself.
        if (TextUtils.isEmpty(data.getIntro())) {
            data.setIntro("阅读奖励");
        }
        ((TextView) inflate.findViewById(R.id.dialog_prompty_gold)).setText(data.getIntro() + "\n+" + data.getFen() + "金币");
        // Stores addincometype, read through getSafeString with default "0", under a fixed
        // preference key.
        if (dealinComeType) {
            //处理收益类型
            SPUtil.put(MaiYaAppliaction.getContext(), "new_maiya_addincome_able_121",
                    MaiYaUtils.getSafeString(data.getAddincometype(), "0"));
        }
        mToastParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootNewsview.addView(inflate, mToastParams);
        inflate.startAnimation(getShowAnimation());
        // A fresh instance has no handler yet, so a Handler bound to the constructing thread's
        // looper is created here.
        if (toastHandler==null)
        toastHandler = new Handler();
        toastHandler.postDelayed(toastRunnable, 2000);
    }

    private Animation getShowAnimation() {
        // Shrinks to 85% and back: 100 ms per run with 3 reversing repeats gives four runs
        // (shrink, grow, shrink, grow), about 400 ms, ending at full size.
        ScaleAnimation animation = new ScaleAnimation(1.0f,0.85f
                ,1.0f ,0.85f
                , 0.5f, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    public void onDestory() {
        if (toastHandler != null) {
            toastHandler.removeCallbacks(toastRunnable);
        }
        inflate=null;
        rootNewsview=null;

    }
}
