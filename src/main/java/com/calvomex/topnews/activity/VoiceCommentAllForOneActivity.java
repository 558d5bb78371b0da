/*
 * Shows one voice comment with its replies in a list and lets a logged-in user reply to it or
 * report it. The comment arrives as a JSON string in the intent, `reciveIntent` parses it into
 * `mDataBean`, and `initData` flattens it into `toNextDataListBean` as a main row, a marker row
 * and one row per reply, which is then handed to the adapter. A reply goes from
 * `VoiceBottomCommentDialog` to the presenter's `uploadUserComment`, and `onFeedBack` inserts the
 * returned comment at index 2 of both the adapter and the list. A voice recording's length and
 * volume arrive through `onActivityResult` and are held until the next send.
 */
package com.calvomex.topnews.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.seldarix.account.R;
import com.calvomex.topnews.adapter.VoiceCommentListAdapter;
import com.calvomex.topnews.dialog.DialogWaittingUtils;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.dialog.VoiceBottomCommentDialog;
import com.calvomex.topnews.dialog.VoiceCommentClickDialog;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.VoiceCommentBean;
import com.calvomex.topnews.model.VoiceDetailBean;
import com.calvomex.topnews.model.VoiceHFBean;
import com.calvomex.topnews.mvpview.VoiceCommentAllMvpView;
import com.calvomex.topnews.presenter.VoiceCommentAllPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VoiceCommentAllForOneActivity extends BaseFragmentActivity implements VoiceCommentAllMvpView {

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    private View footerView;


    /**
     * Parsed in `reciveIntent` and left unassigned if parsing throws; `initData`, the footer reply
     * and every upload read it for the main comment's ids, title and author.
     */
    private VoiceCommentBean mDataBean;
    private TextView mEditText_Msg;//回复view
    private Dialog mDialog;
    private VoiceCommentListAdapter mVoiceCommentListAdapter;

    private String mPlType;
    /**
     * `mLength` and `mVolumn` hold the last recording reported to `onActivityResult` until
     * `sendComment` or `clearData` resets them to 0 and null.
     */
    private int mLength;
    private ArrayList<Integer> mVolumn;
    private VoiceCommentAllPresenter mVoiceContentPresenter;
    private boolean needCommit;
    /**
     * The extra is a Gson JSON string of a `VoiceCommentBean`, and `reciveIntent` reads it back
     * under the same "dataBean" key.
     */
    public static Intent getIntent(Context context, String dataBean) {
        Intent intent = new Intent(context, VoiceCommentAllForOneActivity.class);
        intent.putExtra("dataBean", dataBean);

        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        try {
            String dataBean = intent.getStringExtra("dataBean");
            IyLog.i("dataBean data : " + dataBean);
            // Malformed JSON throws inside the try, so it is only logged and `mDataBean` keeps its
            // default.
            mDataBean = new Gson().fromJson(dataBean, VoiceCommentBean.class);
        } catch (Exception e) {
            IyLog.e("Exception e : ", e);
        }

    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("回复详情");
        maiyaTitleCenter.setTextSize(17);

        // Reuses an existing adapter if `initView` runs again.
        if (mVoiceCommentListAdapter == null) {
            mVoiceCommentListAdapter = new VoiceCommentListAdapter(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        refreshRecyclerview.setLayoutManager(layoutManager);
        refreshRecyclerview.setAdapter(mVoiceCommentListAdapter);
        refreshRecyclerview.setNestedScrollingEnabled(false);

        mVoiceCommentListAdapter.setOnItemViewClickListener(new VoiceCommentListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(final int position, View itemView) {
                // The presenter is created by `createPresenter` later in `initView`, which runs
                // before any click can be handled.
                if (!mVoiceContentPresenter.isLogin(VoiceCommentAllForOneActivity.this, false, null)) {
                    startActivity(AppLoginActivity.getIntent(VoiceCommentAllForOneActivity.this));
                } else {
                    // `position` indexes `toNextDataListBean`, which stays in adapter order
                    // because `onFeedBack` inserts into both at index 2.
                    VoiceCommentBean vc = toNextDataListBean.get(position);
                    if (UserConfig.getConfig().getUserInfo().getMid().equals(vc.getUserid())) {
                        call2UserWithImage(2, "不要和自己互动");
                    } else {
                        VoiceCommentClickDialog voiceCommentClickDialog = new VoiceCommentClickDialog(VoiceCommentAllForOneActivity.this);
                        voiceCommentClickDialog.setOnClickDialogListener(new VoiceCommentClickDialog.OnClickDialogListener() {
                            @Override
                            public void onClickDialogReply() {
                                // Row 0 is the main comment, so the reply goes out as type "1"
                                // with no `hfplid2`. Any other row replies as type "2" with that
                                // row's `hfplid2`. Both pass the row's `plid`, which `initData`
                                // sets to the main comment's `plid` for reply rows.
                                if (position == 0) {
                                    showReplyDialog("1", true, vc, vc.getPlid()+"", null,vc.getUserid(),vc.getNickname());
                                } else {
                                    showReplyDialog("2", true, vc, vc.getPlid()+"", vc.getHfplid2(),vc.getUserid(),vc.getNickname());
                                }
                            }

                            @Override
                            public void onClickDialogReport() {
                                // Reply rows carry the main comment's `plid` (see `initData`), so
                                // this id is the main comment's for every row.
                                String id = toNextDataListBean.get(position).getPlid() + "";
                                showReportDialog(id);
                            }
                        });
                        voiceCommentClickDialog.show();
                    }
                }
            }
        });

        refreshRecyclerview.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
            @Override
            public void onLoadData() {
            }
        });
        refreshRecyclerview.setFooterWheelOff(true);
        initFooter();
        // `initFooter` must run before `initData` and any click, because it creates
        // `mEditText_Msg`. The presenter must exist before the first click is handled.
        createPresenter();
        initData();
    }


    private void showReportDialog(String id) {
        String hyts = OnlineConfiguration.getInstance().getHyts();
        String prefix = MaiYaUtils.checkedPrifix(hyts);
        // The report address is the configured `hyts`, then whatever separator `checkedPrifix`
        // returns for it, then "artid=" and the comment id.
        hyts = hyts + prefix + "artid=" + id;
        startActivity(ActionActivity.getNewIntent(this, hyts));
    }

    /**
     * Index 0 is the main comment, index 1 a marker row with `pldingnum` -2, and later indexes are
     * replies with `pldingnum` -1.
     */
    private List<VoiceCommentBean> toNextDataListBean;

    private void initData() {
        // Every row is built with the `Parcel` constructor from a null source and then filled by
        // setters.
        Parcel source = null;
        toNextDataListBean = new ArrayList<>();
        List<VoiceHFBean> hflist = mDataBean.getHf();

        VoiceCommentBean mainRow = new VoiceCommentBean(source);
        mainRow.setNickname(mDataBean.getNickname());
        mainRow.setPldingnum(mDataBean.getPldingnum());
        mainRow.setPllenth(mDataBean.getPllenth());
        mainRow.setTitle(mDataBean.getTitle());
        mainRow.setPlvolumn(mDataBean.getPlvolumn());
        mainRow.setPlyy_url(mDataBean.getPlyy_url());
        mainRow.setColor(mDataBean.getColor());
        mainRow.setIs_ding(mDataBean.getIs_ding());
        mainRow.setContent(mDataBean.getContent());
        mainRow.setPubid(mDataBean.getPubid());
        mainRow.setPlid(mDataBean.getPlid());
        mainRow.setUserpic(mDataBean.getUserpic());
        mainRow.setUserid(mDataBean.getUserid());
        toNextDataListBean.add(mainRow);

        VoiceCommentBean markerRow = new VoiceCommentBean(source);
        markerRow.setPldingnum(-2);
        toNextDataListBean.add(markerRow);

        // Reads replies until the list runs out; the resulting exception ends the loop
        try {

            // Example: with two replies, i = 0 and i = 1 are added, then `hflist.get(2)` throws
            // and the outer catch passes four rows to the adapter. If `getHf()` is null, the
            // exception from the `get` call in the protected setter just below is swallowed, the
            // next line throws, and only the two header rows are shown.
            int i = 0;
            while (true) {
                VoiceCommentBean vc = new VoiceCommentBean(source);
                try {
                    vc.setPlid(mDataBean.getPlid());
                } catch (Exception e) {

                }
                try {
                    vc.setHfplid2(hflist.get(i).getHfplid());
                } catch (Exception e) {

                }
                vc.setNickname(hflist.get(i).getUsername());
                vc.setPldingnum(-1);
                try {
                    // A missing or non-numeric length leaves `pllenth` at whatever the bean
                    // already holds.
                    vc.setPllenth(Integer.parseInt(hflist.get(i).getHflength()));
                } catch (Exception e) {

                }
                vc.setTitle(hflist.get(i).getHftitle());
                vc.setPlvolumn(hflist.get(i).getHfvolumn());
                vc.setPlyy_url(hflist.get(i).getHfyy_url());
                vc.setContent(hflist.get(i).getContent());
                vc.setHfNickName(hflist.get(i).getHfnickname());
                vc.setUserid(hflist.get(i).getHfuserid());
                vc.setPltype(hflist.get(i).getPltype());
                vc.setUserpic(hflist.get(i).getHfuserpic());

                toNextDataListBean.add(vc);
                i++;
            }
        } catch (Exception e) {
            // This catch is the only place the rows reach the adapter, so it relies on the loop
            // ending with an exception.
            mVoiceCommentListAdapter.addToFirst(toNextDataListBean);
        }
    }

    private void initFooter() {

        ViewStub footerControl = (ViewStub) findViewById(R.id.footer_control);
        // `inflate` replaces the stub in the layout, so `initFooter` can run only once per layout.
        footerView = footerControl.inflate();
        mEditText_Msg = (TextView) findViewById(R.id.et_say_some);
        mEditText_Msg.requestFocus();
        mEditText_Msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer box always replies to the main comment as type "1", with no
                // `hfplid2`.
                showReplyDialog("1", true, mDataBean, mDataBean.getPlid() + "", null,mDataBean.getUserid(),mDataBean.getNickname());
            }
        });
    }

    /**
     * hfplid is the id of the comment being replied to. plType and isReply are passed straight
     * through to uploadUserComment.
     */
    private void showReplyDialog(String plType, boolean isReply, VoiceCommentBean vcb, String hfplid, String hfplid2,String hfuserid,String nickname) {
        if (!mVoiceContentPresenter.isLogin(this, false, null)) {
            startActivity(AppLoginActivity.getIntent(this));
        } else {
            // A new dialog is made for each reply, and the field keeps the latest one for
            // `onFeedBack` and `onActivityResult` to use.
            mBottomEditDialog = new VoiceBottomCommentDialog(this);
            if (vcb != null) {
                mBottomEditDialog.setEditText(vcb.getNickname());
            }
            mBottomEditDialog.show();
            mBottomEditDialog.setOnEditDialogListener(new VoiceBottomCommentDialog.OnEditDialogListener() {
                @Override
                public void sendComment(String comment) {
                    mDialog = DialogWaittingUtils.showWaitDialog(VoiceCommentAllForOneActivity.this, "提交中", false, false);
                    // The recording fields go out as they stand, which is 0 and null if no
                    // recording has arrived since the last reset.
                    mVoiceContentPresenter.uploadUserComment(
                            mDataBean.getYyid()
                            , mDataBean.getTitle()
                            , comment
                            , mLength
                            , mVolumn
                            , plType
                            , isReply
                            , 0
                            , hfplid
                            , hfplid2,hfuserid,nickname
                    );
                    mPlType = plType;

                    // Cleared after sending so the next comment does not reuse this recording.
                    mLength = 0;
                    mVolumn = null;
                }

                @Override
                public void clearData() {
                    mLength = 0;
                    mVolumn = null;
                }
            });
        }

    }

    VoiceBottomCommentDialog mBottomEditDialog;

    protected void createPresenter() {
        mVoiceContentPresenter = new VoiceCommentAllPresenter(this);
        mVoiceContentPresenter.attach(this);
    }

    private void callBackComment(CommentBean bean) {
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_voice_allcomment;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onAllCommentListDataOk(List<CommentBean> data, String hotcount, int mPage) {

    }

    @Override
    public void onAllCommentListDataFail(int mPage) {

    }

    @Override
    public void onAddNewsToCollet(boolean result, int rewardtype, String rewardnum) {
        if (!result) {
            call2UserWithImage(2, "收藏失败");
        }
    }

    @Override
    public void onFeedBack(boolean submitResult, boolean isFeedBack, List<CommentBean> data, String fen, int position) {
        // Both dialogs close before the result is shown, so `showReplyDialog` must have set
        // `mBottomEditDialog` first.
        DialogWaittingUtils.closeDialog(mDialog);
        mBottomEditDialog.dismiss();

        if (!submitResult) {

            call2UserWithImage(2, "评论发表失败");

        } else {
            call2UserWithImage(0, "评论发表成功");
        }
        // The reward prompt appears whenever `fen` is non-empty, whatever the submit result.
        if (!TextUtils.isEmpty(fen)) {
            new PromptyProfitDialog(this).showAndDismiss(fen, "评论奖励");
        }
        try {
            List<VoiceCommentBean> voiceCommentBeanList = mVoiceContentPresenter.toVoiceCommentBean(data);
            // The first converted bean becomes a reply row (-1) and goes in at index 2, below the
            // main row and the marker. An empty or failed conversion throws and is skipped with no
            // insert.
            voiceCommentBeanList.get(0).setPldingnum(-1);
            mVoiceCommentListAdapter.addData(2, voiceCommentBeanList.get(0));
            mVoiceCommentListAdapter.notifyDataSetChanged();
            toNextDataListBean.add(2,voiceCommentBeanList.get(0));
        }catch (Exception e){

        }
    }

    @Override
    public void onDingComment(boolean dingResult, String fen) {

    }

    @Override
    public void onCommentSubmit() {

    }

    @Override
    public void onTooFrequently() {
        call2UserWithImage(1, "请不要频繁发表评论");
    }

    @Override
    public void onCommentSumbit() {

    }

    @Override
    public void onRemoveCollect(boolean removeResult, int position) {

    }

    @Override
    public void onCheckedCollect(boolean checkedResult, int is_fava, String cnum) {

    }

    @Override
    public void onGetNewsDetailsSuccess(VoiceDetailBean response) {

    }

    @Override
    public void onGetNewsDetailsFailed() {

    }

    @OnClick({R.id.maiya_title_left_img, R.id.fail_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.fail_linear:
                if (needCommit) {
                    callBackComment(null);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 3000 with result 3001 carries a recording. The length defaults to -1 if the
        // extra is absent. `mBottomEditDialog` must already be showing to take `setRecordOver`.
        if (requestCode == 3000 && resultCode == 3001) {
            int length = data.getIntExtra("lenth", -1);
            ArrayList<Integer> volumn = data.getIntegerArrayListExtra("volemn");

            IyLog.i("length  = " + length);
            IyLog.i("volumn : " + volumn);

            mLength = length;
            mVolumn = volumn;
            mBottomEditDialog.setRecordOver(mLength);
        }

    }
}
