/*
 * Shows one comment at the top of a list of its replies, and lets the user like replies, reply to
 * the comment or to a reply, and open the article the comment belongs to. The comment arrives as a
 * Parcelable extra and is drawn in a header view holder. Its replies come from the presenter:
 * first in createPresenter, then on each load-more request. mCallBackCommentBean and isCallBack
 * decide the target and type of the next submission in checkedComment, and clearComment resets
 * them whenever the input is hidden. onNewsHeader fills the article fields that submissions and
 * the article link depend on.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.seldarix.account.R;
import com.calvomex.topnews.adapter.AllCommentAdapter;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.model.AudioContentBean;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.mvpview.CommentDetialMvpView;
import com.calvomex.topnews.presenter.CommentDetialPresenter;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.viewholder.CommentDetialViewHolder;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 * 评论的详情
 * 评论
 * 回复
 */

public class CommentDetialActivity extends CommentEditActivity implements CommentDetialMvpView {
    private CommentDetialPresenter commentDetialPresenter;
    private AllCommentAdapter allCommentAdapter;
    private CommentDetialViewHolder commentDetialViewHolder;
    private CommentBean mCommentBean;
    private CommentBean mCallBackCommentBean;//用于保存需要回复的bean;
    /**
     * True only while the next submission replies to a reply; checkedComment then sends type 2
     * instead of 1.
     */
    private boolean isCallBack = false;
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;
    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout refreshSwipe;
    @BindView(R.id.footer_comment_edit)
    AppCompatEditText footerCommentEdit;

    /**
     * Filled only by onNewsHeader, so a submission or article tap before that callback sees null
     * article fields.
     */
    private String mTitle;
    private String mThumb;
    private String mModel;
    private String mArtid;
    private String mVoiceJson;


    /**
     * Puts the comment under the "commentBean" key, the same key reciveIntent reads back.
     */
    public static Intent getIntent(Context context, CommentBean commentBean) {
        Intent intent = new Intent(context, CommentDetialActivity.class);
        intent.putExtra("commentBean", commentBean);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        mCommentBean = intent.getParcelableExtra("commentBean");
    }

    @Override
    protected void initView() {
        // The base initView attaches the touch listener to getEditText(), so footerCommentEdit
        // must already be bound when this runs.
        super.initView();
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        refreshSwipe.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));
        // Pull-to-refresh is switched off; onCommentDetialOk still calls setRefreshing(false).
        refreshSwipe.setEnabled(false);
        refreshRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only once, so a repeated initView keeps the loaded replies. It
        // also needs mCommentBean from reciveIntent.
        if (null == allCommentAdapter) {
            allCommentAdapter = new AllCommentAdapter(this, mCommentBean.getNickname());
        }
        refreshRecyclerview.setAdapter(allCommentAdapter);
        addHeader();
        allCommentAdapter.setOnCommentListener(new AllCommentAdapter.OnCommentListener() {
            @Override
            public boolean onDing(int adapterPosition) {

                // Adapter positions count the header rows, so they are subtracted. With one
                // header, adapter position 3 is data item 2.
                int realPosition = adapterPosition - refreshRecyclerview.getHeadersCount();
                // While the input is open, a tap on the like button only closes the input and
                // discards the draft, and returns false.
                if (mInputIsShow) {
                    hitSoftInput();
                } else {
                    // Returns true only when the user is logged in and the like request has been
                    // sent.
                    if (checkedLogin()) {
                        //判断登录
                        commentDetialPresenter.dingComment(UserConfig.getConfig().getUserInfo().getMid(), null,
                                String.valueOf(allCommentAdapter.getItemById(realPosition).getId()));
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onFeedBack(int adapterPosition) {

                // Same header offset as in onDing. An open input is closed instead of starting a
                // reply.
                int realPosition = adapterPosition - refreshRecyclerview.getHeadersCount();
                if (mInputIsShow) {
                    hitSoftInput();
                } else {
                    if (checkedLogin()) {
                        mCallBackCommentBean = allCommentAdapter.getItemById(realPosition);
                        // Replying to one's own reply is refused and the target is cleared, so the
                        // next submission goes to the top comment.
                        if (UserConfig.getConfig().getUserInfo().getMid().equals(mCallBackCommentBean.getUserid())) {
                            call2UserWithImage(1, "不能回复自己");
                            mCallBackCommentBean = null;
                        } else {
                            isCallBack = true;
                            // A Gson round trip makes a new instance, so setId below leaves the
                            // adapter's item unchanged. The copy keeps the reply target's nickname
                            // and user fields, but carries the top comment's id, so the reply is
                            // filed under the thread root.
                            mCallBackCommentBean = new Gson().fromJson(new Gson().toJson(mCallBackCommentBean), CommentBean.class);
                            mCallBackCommentBean.setId(mCommentBean.getId());
                            callBackComment(mCallBackCommentBean);
                        }
                    }
                }
            }

            @Override
            public void openDetial(int adapterPosition) {
                if (mInputIsShow) {
                    hitSoftInput();
                }
            }

        });
        // Runs after the listeners are set; createPresenter also issues the first page request.
        createPresenter();
        // The load-more request passes no page, so paging is kept by the presenter, which reports
        // the page back as mPage.
        refreshRecyclerview.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
            @Override
            public void onLoadData() {
                commentDetialPresenter.getCommentDetial(UserConfig.getConfig().getUserInfo().getMid(),
                        mCommentBean.getUserid(), mCommentBean.getId(), mCommentBean.getModel());
            }
        });
    }

    /**
     * Only prepares the input for a reply; the text is sent later by checkedComment using
     * mCallBackCommentBean.
     */
    private void callBackComment(CommentBean callBackCommentBean) {
        footerCommentEdit.requestFocus();
        showSoftInput();
        footerCommentEdit.setHint("回复：@" + callBackCommentBean.getNickname());
    }

    @Override
    protected AppCompatEditText getEditText() {
        return footerCommentEdit;
    }


    private void addHeader() {
        commentDetialViewHolder = new CommentDetialViewHolder(this);
        // The header is not inflated into the list, so it needs RecyclerView layout params to fill
        // the row width.
        commentDetialViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        refreshRecyclerview.addHeaderView(commentDetialViewHolder.itemView);
        commentDetialViewHolder.setCommentData(mCommentBean);
        commentDetialViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputIsShow) {
                    hitSoftInput();
                }
            }
        });
        commentDetialViewHolder.setOnCommentDetialListener(new CommentDetialViewHolder.OnCommentDetialListener() {
            @Override
            public void on2News() {
                if (mInputIsShow) {
                    hitSoftInput();
                }
                // Opens the article only once onNewsHeader has set mModel. A "yuyin" item whose
                // voice data has been built does nothing here; any other model, or "yuyin" without
                // mVoiceJson, opens the article.
                if (mModel != null && (!mModel.equals("yuyin") || mVoiceJson == null || TextUtils.isEmpty(mVoiceJson))) {
                    startActivity(SimpleNewsContentActivity.getIntent(CommentDetialActivity.this, mArtid, mModel, "2", true));
                }
            }
        });
    }

    /**
     * Copies a comment's audio fields into an AudioBean and keeps it as JSON in mVoiceJson. In
     * this class that value only gates on2News. Integer.parseInt throws NumberFormatException if
     * yy_length is null or not numeric.
     */
    private void setVoiceData(CommentBean comment) {
        AudioBean radioBean = new AudioBean();

        AudioContentBean content = new AudioContentBean();
        content.setTitle(comment.getTitle());
        content.setLenth(Integer.parseInt(comment.getYy_length()));
        content.setYy_url(comment.getYyfwurl());
        content.setVolumnlist(getVolumnlist(comment.getVolumn()));
        radioBean.setYycontent(content);

        radioBean.setYyid(comment.getArticleid());
        radioBean.setNickname(comment.getNickname());
        radioBean.setPic(comment.getUserpic());

        radioBean.setDingnum(comment.getZcnum());
        radioBean.setReplynum(comment.getHfnum());
        radioBean.setDes(comment.getContent());
        radioBean.setIs_ding(comment.getIs_ding());
        mVoiceJson = new Gson().toJson(radioBean);
    }

    /**
     * Example: "[3, 5,8]" loses its brackets and spaces to give "3,5,8", and parses to [3, 5, 8].
     * tmplst is assigned only after every element parses, so null, "" or any bad element yields an
     * empty list, never a partial one.
     */
    private ArrayList<Integer> getVolumnlist(String volumn) {
        ArrayList<Integer> volumnlist = new ArrayList<>();
        try {
            ArrayList<Integer> tmplst = new ArrayList<>();

            String voiceString = volumn.replace("[", "").replace("]", "").replace(" ", "");

            String[] voicelist = voiceString.split(",");

            for (int i = 0; i < voicelist.length; i++) {
                tmplst.add(Integer.parseInt(voicelist[i]));
            }
            volumnlist = tmplst;
        } catch (Exception e) {
        }
        return volumnlist;
    }

    /**
     * The presenter must be attached before the request so its results can reach this view.
     */
    private void createPresenter() {
        commentDetialPresenter = new CommentDetialPresenter(this);
        commentDetialPresenter.attach(this);
        commentDetialPresenter.getCommentDetial(UserConfig.getConfig().getUserInfo().getMid(),
                mCommentBean.getUserid(), mCommentBean.getId(), mCommentBean.getModel());
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_commentdetial;
    }

    @Override
    public void onCommentDetialFail(int mPage) {
        // A failure only stops further load-more; rows already shown stay.
        refreshRecyclerview.noMoreLoading();
    }

    @Override
    public void onCommentDetialOk(List<CommentBean> data, int mPage) {
        refreshSwipe.setRefreshing(false);
        // Page 1 goes through addDatasOnly; every later page is appended with addData.
        if (mPage == 1) {
            allCommentAdapter.addDatasOnly(data);
        } else {
            allCommentAdapter.addData(data);
        }

        // For voice comments the first returned row feeds setVoiceData, so this path needs a
        // non-empty list.
        if (mCommentBean.getModel().equals("yuyin")) {
            setVoiceData(data.get(0));
        }
    }

    @Override
    public void onFeedBack(boolean submitResult, boolean isFeedBack, List<CommentBean> data, String fen, int ap) {
        // On success the server's returned reply, data.get(0), is placed at the top of the list. A
        // non-empty fen shows the reward dialog whether or not the submission succeeded.
        if (!submitResult) {
            call2UserWithImage(2, "回复失败");
        } else {
            call2UserWithImage(0, "回复成功");
            allCommentAdapter.addToFirst(data.get(0));
        }
        if (!TextUtils.isEmpty(fen)) {
            new PromptyProfitDialog(this).showAndDismiss(fen, "评论奖励");
        }
    }

    @Override
    public void onNewsHeader(String title, String thumb, String model, String artid) {
        // These fields are used later by checkedComment (title, model, article id) and by on2News
        // (model, article id).
        commentDetialViewHolder.setNewsData(title, thumb);
        mTitle = title;
        mThumb = thumb;
        mModel = model;
        mArtid = artid;
    }


    @Override
    public void onTooFrequently() {
        call2UserWithImage(1, "请不要频繁发表评论");
    }


    @Override
    public void onCommentSubmit() {
        // hitSoftInput also runs clearComment, so the sent text and the reply target are reset.
        hitSoftInput();
    }

    @OnClick({R.id.maiya_title_left_img, R.id.footer_comment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.footer_comment_submit:
                checkedComment(1);
                break;
            case R.id.maiya_title_left_img:
                finish();
                break;
        }
    }

    /**
     * Example: "  a  " trims to "a" and is rejected; "ok" passes. The untrimmed text is what gets
     * sent. The target is the reply copy if one is set, otherwise the top comment. Nothing happens
     * here when checkedLogin fails.
     */
    private void checkedComment(int pltype) {
        String commentContent = footerCommentEdit.getText().toString();
        if (checkedLogin()) {
            if (!TextUtils.isEmpty(commentContent.trim()) && commentContent.trim().length() >= 2 && commentContent.trim().length() <= 200) {
                MemberinfoBean userInfo = UserConfig.getConfig().getUserInfo();
                commentDetialPresenter.feedBack(mArtid, userInfo.getMid(), userInfo.getNickname(), commentContent, mTitle,
                        mModel, mCallBackCommentBean == null ? mCommentBean : mCallBackCommentBean, true, isCallBack ? 2 : 1);
            } else {
                call2UserWithImage(1, "有效评论字数为2-200个");
            }
        }
    }


    @Override
    protected void clearComment() {
        // Called through hitSoftInput after every close of the input, so a reply target never
        // outlives the draft.
        mCallBackCommentBean = null;
        footerCommentEdit.setText("");
        footerCommentEdit.setHint("快来发表你的观点吧");
        isCallBack = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the input and discards any unsent text.
        hitSoftInput();
    }
}
