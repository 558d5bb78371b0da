/*
 * One menu row of the profile screen, built from a MenuBean: an icon loaded by Glide, the name, a
 * description with an optional colour, and a click that routes by login state and menu key. When
 * the user info has no mid, a tap opens login. Otherwise the key picks the collection screen,
 * ActionActivity in history mode with the menu URL, or a new ActionActivity for the URL.
 */
package com.calvomex.topnews.viewholder;

import android.content.Context;
import android.graphics.Color;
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
import com.calvomex.topnews.model.UserInfoModel;
import com.calvomex.topnews.utils.UserConfig;

public class ViewHolderMineChild extends BaseRecyclerViewHolder {
    @BindView(R.id.mine_child_icon)
    ImageView mineChildIcon;
    @BindView(R.id.mine_child_title)
    TextView mineChildTitle;
    @BindView(R.id.mine_child_info)
    TextView mineChildInfo;

    /**
     * Context from the constructor; every target activity is started from it.
     */
    private Context mContext;

    public ViewHolderMineChild(Context context, LayoutInflater inflater) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // parent.
        super(inflater.inflate(R.layout.fragment_mine_invite_layout, null));
        mContext = context;
    }

    public void setData(UserInfoModel.DataBean.MenuBean menuBean) {
        Glide.with(MaiYaAppliaction.getContext()).load(menuBean.getIcon()).into(mineChildIcon);
        mineChildTitle.setText(menuBean.getName());
        mineChildInfo.setText(menuBean.getDesc());
        if (!TextUtils.isEmpty(menuBean.getDesc_color())) {
            // Only runs for a non-empty colour string; parseColor accepts forms like "#RRGGBB" or
            // "#AARRGGBB" and throws IllegalArgumentException for text it cannot parse.
            mineChildInfo.setTextColor(Color.parseColor(menuBean.getDesc_color()));
        }
        // Set again on every bind, so a recycled row routes taps with the latest menuBean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpEvent(menuBean);
            }
        });
    }

    private void jumpEvent(UserInfoModel.DataBean.MenuBean menuBean) {
        // TextUtils.isEmpty counts both null and "" as logged out, so either case sends the user
        // to login.
        if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {//检测登陆状态
            mContext.startActivity(AppLoginActivity.getIntent(mContext));
        } else {
            if (menuBean.getKey().equals("tocollect")) {//我的收集
                mContext.startActivity(CollectActivity.getIntent(mContext));
            } else if (menuBean.getKey().equals("tohistory")) {
                // "tohistory" uses getIntent with mode 1; keys other than "tocollect" fall through
                // to getNewIntent.
                mContext.startActivity(ActionActivity.getIntent(mContext, menuBean.getUrl(), 1));
            } else {
                mContext.startActivity(ActionActivity.getNewIntent(mContext, menuBean.getUrl()));
            }
        }
    }
}
