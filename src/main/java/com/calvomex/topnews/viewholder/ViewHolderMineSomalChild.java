/*
 * Profile menu row like the plain child row, plus a small circle tip whose visibility the caller
 * sets, and two extra routes. With no mid logged in, a tap opens login. Otherwise "toweixin" calls
 * the listener's jumpToBind, "tocollect" and "tohistory" open the collection and history screens,
 * "list" opens usage-access settings and a permission dialog only while usage-stats access is not
 * allowed, and any other key opens the URL in a new ActionActivity. hasPermission reads that
 * access through AppOpsManager.
 */
package com.calvomex.topnews.viewholder;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.activity.CollectActivity;
import com.calvomex.topnews.activity.PermissionDialogActivity;
import com.calvomex.topnews.model.UserInfoModel;
import com.calvomex.topnews.utils.UserConfig;

public class ViewHolderMineSomalChild extends BaseRecyclerViewHolder {
    @BindView(R.id.mine_child_icon)
    ImageView mineChildIcon;
    @BindView(R.id.mine_child_title)
    TextView mineChildTitle;
    @BindView(R.id.mine_child_info)
    TextView mineChildInfo;
    @BindView(R.id.circle_tip)
    View circleTip;

    private Context mContext;
    /**
     * Receives "toweixin" taps; while null, such taps do nothing.
     */
    private OnSomalChildListener iListener;

    public ViewHolderMineSomalChild(Context context, LayoutInflater inflater) {
        // Inflated with a null parent, like the plain child row.
        super(inflater.inflate(R.layout.fragment_mine_childsomal_layout, null));
        mContext = context;
    }

    public void setData(UserInfoModel.DataBean.MenuBean menuBean) {
        Glide.with(MaiYaAppliaction.getContext()).load(menuBean.getIcon()).into(mineChildIcon);
        mineChildTitle.setText(menuBean.getName());
        mineChildInfo.setText(menuBean.getDesc());
        if (!TextUtils.isEmpty(menuBean.getDesc_color())) {
            // Only runs for a non-empty string; parseColor throws IllegalArgumentException for a
            // colour string it cannot parse.
            mineChildInfo.setTextColor(Color.parseColor(menuBean.getDesc_color()));
        }
        // Replaced on every bind, so the tap always uses the menuBean of the latest setData.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpEvent(menuBean);
            }
        });
    }

    private void jumpEvent(UserInfoModel.DataBean.MenuBean menuBean) {
        // A null or empty mid counts as not logged in and sends the user to login for every key.
        if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {//检测登陆状态
            mContext.startActivity(AppLoginActivity.getIntent(mContext));
        } else {
            if (menuBean.getKey().equals("toweixin")) {//绑定
                // The bind flow is left to the host; without a listener the tap is ignored.
                if (iListener != null) {
                    iListener.jumpToBind();
                }
            } else if (menuBean.getKey().equals("tocollect")) {//我的收集
                mContext.startActivity(CollectActivity.getIntent(mContext));
            } else if (menuBean.getKey().equals("tohistory")) {
                mContext.startActivity(ActionActivity.getIntent(mContext, menuBean.getUrl(), 1));
            } else if (menuBean.getKey().equals("list")) {//使用情况访问权限
                // When usage access is already allowed, tapping this item does nothing.
                if (!hasPermission(mContext)) {
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // The settings screen and then the permission dialog are started one after the
                    // other.
                    mContext.startActivity(intent);
                    mContext.startActivity(PermissionDialogActivity.getIntent(mContext));
                }
            } else {
                mContext.startActivity(ActionActivity.getNewIntent(mContext, menuBean.getUrl()));
            }
        }
    }

    /**
     * True only when the usage-stats app op mode equals MODE_ALLOWED. On KITKAT and lower no check
     * runs, mode stays 0, and because MODE_ALLOWED is 0 the method returns true there. On newer
     * versions a mode such as MODE_IGNORED returns false.
     */
    public boolean hasPermission(Context context) {
        AppOpsManager appOps = null;
        int mode = 0;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow returns a mode instead of throwing when the op is not allowed for
            // this uid and package.
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it straight to
     * the tip.
     */
    public void setCircleTipVisible(int circleTipVisible) {
        circleTip.setVisibility(circleTipVisible);
    }

    public interface OnSomalChildListener {
        void jumpToBind();
    }

    public void setOnSomalChildListener(OnSomalChildListener listener) {
        this.iListener = listener;
    }

}
