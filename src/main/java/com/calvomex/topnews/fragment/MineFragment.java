/*
 * Shows the user page: avatar, nickname, coin and change balances, plus the menu and ad banner
 * built by MineExpandFragment. When its widgets are set up it draws whatever user info UserConfig
 * already holds. It then fetches fresh data through MinePresenter on pull-to-refresh, after a
 * successful WeChat bind, or on LOGIN and REFRESH_USERINFO events from EventBus. Results arrive in
 * onGetUserInfo, which redraws the header, binds the menu before applying ads and message flags,
 * and posts REFRESH_USERPIC. Every header tap first passes through checkedLogin.
 */
package com.calvomex.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldarix.account.R;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.activity.CompleteInfoActivity;
import com.calvomex.topnews.activity.MainActivityActivity;
import com.calvomex.topnews.activity.SettingActivity;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.UserInfoModel;
import com.calvomex.topnews.mvpview.MineMvpView;
import com.calvomex.topnews.presenter.MinePresenter;
import com.calvomex.topnews.utils.FontRenderUtils;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SafeObjectUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.IncrementTextView;
import com.calvomex.topnews.widget.RoundImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MineExpandFragment<MinePresenter> implements MineMvpView {

    @BindView(R.id.mine_header_userpic)
    RoundImageView mineHeaderUserpic;
    @BindView(R.id.mine_header_nickname)
    TextView mineHeaderNickname;
    @BindView(R.id.mine_header_gold)
    TextView mineHeaderGold;
    @BindView(R.id.mine_header_dibs)
    IncrementTextView mineHeaderDibs;
    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout refreshSwipe;
    @BindView(R.id.mine_menu_linear)
    LinearLayout mineMenuLinear;
    @BindView(R.id.mine_fail)
    TextView mineFail;
    @BindView(R.id.mine_info)
    View mineInfo;
    @BindView(R.id.mine_setting)
    View mineSetting;
    @BindView(R.id.mine_header_bg)
    ImageView mineHeaderBg;
    @BindView(R.id.mine_login_gold_linear)
    LinearLayout mineLoginGoldLinear;
    @BindView(R.id.mine_logout_tip)
    TextView mineLogoutTip;
    @BindView(R.id.mine_header_centerview)
    View mineHeaderCenterView;
    /**
     * Message-centre URL stored by dealMsg and opened by the info header tap; it stays null until
     * a successful server response has been handled.
     */
    private String mMsgUrl;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mine_layout;
    }

    /**
     * Plain factory; the fragment is created without an arguments Bundle.
     */
    public static MineFragment getInstance() {
        MineFragment fragment = new MineFragment();


        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, matching the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidgets() {
        // The super call stores the inflater that bindMenuData2View needs, so it must run before
        // any menu binding.
        super.initWidgets();
        refreshSwipe.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));
        refreshSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped again in onGetUserInfo.
                mPresenter.getUserInfoFromService();
            }
        });
        // Draws the header from locally stored user info at once, before any server response
        // arrives.
        dealLoginData(UserConfig.getConfig().getUserInfo());
    }

    @Override
    protected MinePresenter createPresenters() {
        return new MinePresenter(this);
    }


    /**
     * Each case returns early when checkedLogin fails. The avatar and the nickname both open
     * CompleteInfoActivity. The gold and change counters open URLs read from the cached user info,
     * not from the last server response.
     */
    @OnClick({R.id.mine_header_info_relative, R.id.mine_header_setting_relative, R.id.mine_header_userpic, R.id.mine_header_nickname, R.id.mine_header_dibs, R.id.mine_header_gold})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_header_info_relative:
                if (!checkedLogin())
                    return;
                getActivity().startActivity(ActionActivity.getIntent(getActivity(), mMsgUrl, 2));
                break;
            case R.id.mine_header_setting_relative:
                if (!checkedLogin())
                    return;
                startActivity(SettingActivity.getIntent(getActivity()));
                break;
            case R.id.mine_header_userpic:
                if (!checkedLogin()) {
                    return;
                }
                startActivity(CompleteInfoActivity.getIntent(getActivity()));
                break;
            case R.id.mine_header_nickname:
                if (!checkedLogin()) {
                    return;
                }
                startActivity(CompleteInfoActivity.getIntent(getActivity()));
                break;
            case R.id.mine_header_gold:
                if (!checkedLogin())
                    return;
                getActivity().startActivity(ActionActivity.getNewIntent(getActivity(), UserConfig.getConfig().getUserInfo().getIcon_url()));
                break;
            case R.id.mine_header_dibs:
                if (!checkedLogin())
                    return;
                getActivity().startActivity(ActionActivity.getNewIntent(getActivity(), UserConfig.getConfig().getUserInfo().getMoney_url()));
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread so the handler can touch views. LOGOUT
     * posts JUMP_MAINUI and redraws from whatever UserConfig now holds, where a missing mid gives
     * the logged-out layout. LOGIN and REFRESH_USERINFO only trigger a new fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (MessageEvent.Event.LOGOUT.equals(event.getmEvent())) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.JUMP_MAINUI));
            dealLoginData(UserConfig.getConfig().getUserInfo());
        } else if (MessageEvent.Event.REFRESH_USERINFO.equals(event.getmEvent()) || MessageEvent.Event.LOGIN.equals(event.getmEvent())) {
            mPresenter.getUserInfoFromService();
        }
    }

    /**
     * Returns early once the activity is gone or finishing, so late callbacks never update its
     * views.
     */
    private void dealLoginData(MemberinfoBean data) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // A null bean or an empty mid counts as logged out. The header shows placeholder text and
        // zero balances, the menu is cleared, CLAER_ACTION is posted and the stored user info is
        // removed.
        if (data == null || TextUtils.isEmpty(data.getMid()))//没有登陆
        {
            mineHeaderUserpic.setImageResource(R.drawable.nomal_header_icon);
            mineHeaderUserpic.setBoundWidth(getActivity(), 0f);
            mineHeaderNickname.setText("登陆/注册");
            FontRenderUtils.setFontRender(mineHeaderGold, String.format("金币：%d", 0), 3);
            FontRenderUtils.setFontRender(mineHeaderDibs, String.format("零钱：%s", "0.00"), 3);
            mineMenuLinear.removeAllViews();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.CLAER_ACTION));
            UserConfig.getConfig().killUserInfo();
            mineLoginGoldLinear.setVisibility(View.GONE);
            mineLogoutTip.setVisibility(View.VISIBLE);
        } else//登录后
        {
            // The default icon is shown as a placeholder while Glide loads the avatar, and a 2f
            // border replaces the 0f border of the logged-out state.
            Glide.with(getActivity()).load(data.getUserpic()).placeholder(R.drawable.nomal_header_icon).into(mineHeaderUserpic);
            mineHeaderUserpic.setBoundWidth(getActivity(), 2f);
            mineHeaderNickname.setText(data.getNickname());
            FontRenderUtils.setFontRender(mineHeaderGold, "金币:" + data.getFen(), 3);
            FontRenderUtils.setFontRender(mineHeaderDibs, "零钱:" + data.getMoney(), 3);
            mineLoginGoldLinear.setVisibility(View.VISIBLE);
            mineLogoutTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetUserInfo(boolean result, UserInfoModel.DataBean data, boolean needLogout) {
        // The spinner is stopped whether the request succeeded or failed.
        refreshSwipe.setRefreshing(false);
        if (!result) {
            // On failure the error text appears only when a user with a mid is stored and no
            // "renwu" row has been bound yet, so an already filled menu stays as it was.
            if (!TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid()) && taskViewHolder == null) {
                mineFail.setVisibility(View.VISIBLE);
            }
        } else {
            mineFail.setVisibility(View.GONE);
            // dealLoginData also runs when data is null, which produces the logged-out layout.
            dealLoginData(data);
            if (data != null)
                showAndHitParams(data.getIscheck());
            // needLogout opens the login screen and skips menu, ad and message handling for this
            // response.
            if (needLogout) {
                getActivity().startActivity(AppLoginActivity.getIntent(getActivity()));
            } else if (data != null) {
                try {
                    // The menu must be bound before dealAd and dealMsg, since those use the banner
                    // view and the "renwu" row it creates; any exception falls back to an empty
                    // list, which clears the menu.
                    super.bindMenuData2View(mineMenuLinear, SafeObjectUtils.getSafeArray(data.getMenu()));
                } catch (Exception e) {
                    super.bindMenuData2View(mineMenuLinear, new ArrayList<>());
                }
                try {
                    // A failure while reading the ad list falls back to an empty list, which hides
                    // the banner.
                    super.dealAd(SafeObjectUtils.getSafeArray(data.getAd()));
                } catch (Exception e) {
                    super.dealAd(new ArrayList<>());
                }
                dealMsg(data.getMymsg(), data.getIsmsg(), data.getIstask());
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.REFRESH_USERPIC));
            }
        }
    }


    /**
     * An ischeck of 1 hides the coin, change and centre views with INVISIBLE, so they keep their
     * space. Any other value, including one that MaiYaUtils.getSafeInt replaces with its default
     * 0, shows them.
     */
    private void showAndHitParams(String ischeck) {
        int ischeckInt = MaiYaUtils.getSafeInt(ischeck, 0);
        mineHeaderGold.setVisibility(ischeckInt == 1 ? View.INVISIBLE : View.VISIBLE);
        mineHeaderDibs.setVisibility(ischeckInt == 1 ? View.INVISIBLE : View.VISIBLE);
        mineHeaderCenterView.setVisibility(ischeckInt == 1 ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Extends the parent's task-dot handling. It stores mymsg as the message URL and shows the
     * info dot unless ismsg is "0". The activity's tab tip is hidden only when istask and ismsg
     * are both "0"; for example, istask "0" and ismsg "1" leave the tab tip visible.
     */
    @Override
    protected void dealMsg(String mymsg, String ismsg, String istask) {
        super.dealMsg(mymsg, ismsg, istask);
        mMsgUrl = mymsg;
        mineInfo.setVisibility(ismsg.equals("0") ? View.GONE : View.VISIBLE);
        if ((getActivity()) instanceof MainActivityActivity)
            ((MainActivityActivity) getActivity()).setMsgTipShow((istask.equals("0") && (ismsg.equals("0"))) ? View.GONE : View.VISIBLE);
        // The setting dot follows the online configuration and is shown only when getNeedUpdate
        // returns 1.
        mineSetting.setVisibility(OnlineConfiguration.getInstance().getNeedUpdate() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives WeChat login results and passes them to the presenter, whose parameter order puts
     * the image URL before the screen name.
     */
    public void onAuthorization(String openid, String unionid, String screen_name, String profile_image_url) {
        //微信登陆成功
        mPresenter.bindWeiChat(openid, unionid, profile_image_url, screen_name);
    }

    /**
     * A null model counts as failure. Code 200 shows success and reloads user info so the page
     * reflects the binding; any other code shows the server's msg text.
     */
    @Override
    public void onBindWeiChat(SimpleResponseModel model) {
        if (model == null) {
            callToUser("绑定失败");
        } else {
            if (model.getCode() == 200) {
                //成功
                callToUser("绑定成功");
                mPresenter.getUserInfoFromService();

            } else
                //失败
                callToUser(model.getMsg());
        }
    }
}
