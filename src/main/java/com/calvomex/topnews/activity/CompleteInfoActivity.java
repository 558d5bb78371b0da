/*
 * Edits the logged-in user's avatar, nickname and birth date, then saves them together. initView
 * fills the screen from the stored user info and creates the presenter. The nickname is edited in
 * another activity and read back in onActivityResult, and the date comes from a dialog that stores
 * seconds in mSubmitAge. The avatar arrives through the saveBitmap hook and is held by a soft
 * reference. The save button sends the bitmap or null, the nickname text and mSubmitAge to the
 * presenter, and onSaveOk or onSaveFail closes the progress dialog. A LOGIN event closes the
 * screen.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldarix.account.R;
import com.calvomex.topnews.dialog.TimeChooseDialog;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.CompleteInfoMvpView;
import com.calvomex.topnews.presenter.CompleteInfoPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.RoundImageView;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善资料
 */

public class CompleteInfoActivity extends PhotoEventActivity implements CompleteInfoMvpView {
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeft;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.menberinfo_binderphone)
    LinearLayout menberinfoBinderphone;
    @BindView(R.id.completeinfo_roundimage)
    RoundImageView completeinfoRoundimage;
    @BindView(R.id.completeinfo_nickname)
    RelativeLayout completeinfoNickname;
    @BindView(R.id.completeinfo_nickname_text)
    TextView completeinfoNicknameText;
    @BindView(R.id.completeinfo_age)
    TextView completeinfoAge;
    private CompleteInfoPresenter completeInfoPresenter;
    /**
     * The soft reference lets the bitmap be reclaimed under memory pressure; save then sends null
     * as if no new avatar were chosen.
     */
    private Reference<Bitmap> bitmapReference;
    /**
     * Birth date in whole seconds as a string, in the same unit as the stored user info.
     */
    private String mSubmitAge;

    public static Intent getIntent(Context context) {
        return new Intent(context, CompleteInfoActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        maiyaTitleLeft.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("完善资料");
        maiyaTitleCenter.setTextSize(17);
        dealUserInfo(UserConfig.getConfig().getUserInfo());
        creatPresenter();
    }

    private void creatPresenter() {
        completeInfoPresenter = new CompleteInfoPresenter(this);
        completeInfoPresenter.attach(this);
    }

    private void dealUserInfo(MemberinfoBean userInfo) {
        Glide.with(this).load(userInfo.getUserpic()).placeholder(R.drawable.nomal_header_icon).into(completeinfoRoundimage);
        completeinfoNicknameText.setText(MaiYaUtils.getSafeString(userInfo.getNickname()));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // getOld is stored in seconds. For example, "1500000000" becomes 1500000000000 ms before
        // formatting as yyyy-MM-dd.
        String date = simpleDateFormat.format(MaiYaUtils.getSafeLong(userInfo.getOld()) * 1000L);
        completeinfoAge.setText(date);
        // The stored value is kept unchanged, so saving without picking a date resends the
        // original date.
        mSubmitAge = userInfo.getOld();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_completeinfo;
    }

    @OnClick({R.id.maiya_title_left_img, R.id.completeinfo_roundimage, R.id.completeinfo_nickname, R.id.completeinfo_old, R.id.completeinfo_save, R.id.menberinfo_binderphone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.completeinfo_roundimage:
                showChooseDialog();
                break;
            case R.id.completeinfo_nickname:
                // Passes the current nickname to the editor; the answer comes back in
                // onActivityResult.
                startActivityForResult(CompleteInfoEventActivity.getIntent(this, completeinfoNicknameText.getText().toString()), CompleteInfoEventActivity.REQUESTCODE);
                break;
            case R.id.completeinfo_save:
                //提交资料
                showProgressDialog("数据保存中...");
                // SystemClock.currentThreadTimeMillis is this thread's CPU time, not wall-clock
                // time, and is sent here as a string.
                completeInfoPresenter.uploadBitMap(bitmapReference == null ? null : bitmapReference.get(), String.valueOf(SystemClock.currentThreadTimeMillis()),
                        UserConfig.getConfig().getUserInfo().getMid(),
                        completeinfoNicknameText.getText().toString(), mSubmitAge);
                break;
            case R.id.completeinfo_old:
                //选择日期
                final TimeChooseDialog timeChooseDialog = new TimeChooseDialog(this);
                timeChooseDialog.setOnDateChoseListener(new TimeChooseDialog.OnDateChoseListener() {
                    @Override
                    public void onChose(Calendar calendar) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Whole seconds, e.g. 1500000000123 becomes "1500000000", the unit that
                        // dealUserInfo multiplies back by 1000.
                        mSubmitAge = String.valueOf(calendar.getTimeInMillis() / 1000);
                        completeinfoAge.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                });
                timeChooseDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the nickname editor started with REQUESTCODE is handled, and only when it returns
        // REPONSECODE with a "nickname" extra.
        if (requestCode == CompleteInfoEventActivity.REQUESTCODE && resultCode == CompleteInfoEventActivity.REPONSECODE) {
            completeinfoNicknameText.setText(data.getStringExtra("nickname"));
        }
    }

    @Override
    public void onSaveOk() {
        // The same delayed-dismiss call serves both outcomes, with only the message and flag
        // changed.
        dismissProgressDialogDelay("保存成功", true);
    }

    @Override
    public void onSaveFail() {
        dismissProgressDialogDelay("保存失败", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy without a finished initView.
        if (completeInfoPresenter != null) completeInfoPresenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void saveBitmap(Bitmap bimap) {
        // Only a soft reference is kept, but the view keeps showing the bitmap.
        bitmapReference = new SoftReference<>(bimap);
        completeinfoRoundimage.setImageBitmap(bimap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other event type is ignored.
        if (messageEvent.getmEvent().equals(MessageEvent.Event.LOGIN))
            finish();
    }
}
