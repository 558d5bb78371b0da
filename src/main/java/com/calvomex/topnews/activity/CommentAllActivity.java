/*
 * Shows every comment on one news item, passed in through the intent, as a list with sticky
 * headers, pull-to-refresh and load-more, plus a footer bar for collecting, writing a comment,
 * font and report settings, and returning to the article. User actions call CommentAllPresenter,
 * and the presenter answers through the CommentAllMvpView callbacks further down, which update the
 * adapter, footer and failure panel. mNewsBean must be set by reciveIntent before initView runs,
 * and initView must build the footer before createPresenter. The collect star is flipped at once
 * and flipped back if the server call fails. mCallBackPosition and needCommit carry state from a
 * user action to a later presenter callback.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.adapter.AllCommentAdapter;
import com.calvomex.topnews.adapter.CommentStickHeaderAdapter;
import com.calvomex.topnews.dialog.BottomEditDialog;
import com.calvomex.topnews.dialog.BottomFontDialog;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.manage.ReportDataManage;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.mvpview.CommentAllMvpView;
import com.calvomex.topnews.presenter.CommentAllPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.LoadingRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAllActivity extends ShareActivity implements CommentAllMvpView{

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;
    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout refreshSwipe;
    @BindView(R.id.fail_linear)
    LinearLayout failLinear;
    @BindView(R.id.fail_tip)
    TextView failTip;

    private NewsBean mNewsBean;
    private CommentStickHeaderAdapter mAllCommentAdapter;
    private boolean mIsCollect = false;
    private ImageView collectFooter;
    private View commentRelative;
    private TextView textFooter;
    private View footerView;
    private CommentAllPresenter commentAllPresenter;
    protected ShareNewItem mShareNewItem = new ShareNewItem();

    private int mCallBackPosition;
    private int mDingPosition;
    private boolean needCommit;

    /**
     * Stores the news item under the key "newsBean", which is the same key reciveIntent reads
     * back.
     */
    public static Intent getIntent(Context context,NewsBean newsBean){
        Intent intent = new Intent(context,CommentAllActivity.class);
        intent.putExtra("newsBean",newsBean);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        // initView, dealShareBean, createPresenter and the footer handlers all dereference
        // mNewsBean, so this must yield a non-null item before they run.
        mNewsBean = intent.getParcelableExtra("newsBean");
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("点赞是一种态度");
        maiyaTitleCenter.setTextSize(17);
        // The adapter is created only on the first call, so a repeated initView keeps the same
        // adapter and its data.
        if(mAllCommentAdapter==null) {mAllCommentAdapter = new CommentStickHeaderAdapter(this);}

        LinearLayoutManager contactManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        refreshRecyclerview.setLayoutManager(contactManager);
        // The header decoration reads header data from the same adapter set on the list, so both
        // must refer to one instance.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAllCommentAdapter);
        refreshRecyclerview.addItemDecoration(headersDecor);
        refreshRecyclerview.setAdapter(mAllCommentAdapter);
        mAllCommentAdapter.setOnCommentListener(new AllCommentAdapter.OnCommentListener() {
            @Override
            public boolean onDing(int position) {
                boolean result = false;
                // Returns false without sending anything when checkedLogin fails, and true once
                // the request for the row's comment id is sent.
                if(!checkedLogin()){return result;}
                mDingPosition = position;
                commentAllPresenter.dingComment(UserConfig.getConfig().getUserInfo().getMid(), String.valueOf(mAllCommentAdapter.getItemById(position).getId()),null);
                result = true;
                return result;
            }

            @Override
            public void onFeedBack(int position) {
                if(!checkedLogin()){return;}
                // Remembered so that onFeedBack can replace this row when the reply succeeds;
                // starting another reply before the result arrives overwrites it.
                mCallBackPosition = position;
                callBackComment(mAllCommentAdapter.getItemById(position));
            }

            @Override
            public void openDetial(int position) {
                CommentBean commentBean = mAllCommentAdapter.getItemById(position);
                // The detail screen opens only when the reply count is above zero; a count of 0
                // leaves the tap with no effect.
                if(MaiYaUtils.getSafeInt(commentBean.getHfnum())>0) {
                    startActivity(CommentDetialActivity.getIntent(CommentAllActivity.this, commentBean));
                }
            }
        });

        refreshSwipe.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));
        refreshSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped in onAllCommentListDataOk or
                // onAllCommentListDataFail.
                commentAllPresenter.loadDataFromServer();
            }
        });
        refreshRecyclerview.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
            @Override
            public void onLoadData() {
                // Asks for the next page; the presenter tracks the page and reports it back as
                // mPage or pageNum.
                commentAllPresenter.getAllCommentListData();
            }
        });
        // The footer must exist before createPresenter, because its collection check can call
        // onBooleanChange, which uses collectFooter.
        dealShareBean();
        initFooter();
        createPresenter();
    }


    protected void dealShareBean() {
        mShareNewItem.setTitle(mNewsBean.getTitle());
        mShareNewItem.setIcon(mNewsBean.getIcon());
        mShareNewItem.setIntro(mNewsBean.getSmalltext());
        mShareNewItem.setShareurl(mNewsBean.getShareurl());
    }


    /**
     * Inflates the footer from its ViewStub and wires each button. A stub can be inflated only
     * once, so this must run only once per created view.
     */
    private void initFooter() {
        ViewStub footerControl = (ViewStub) findViewById(R.id.footer_control);
        footerView = footerControl.inflate();
        collectFooter = (ImageView) footerView.findViewById(R.id.footer_collect);
        collectFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkedLogin()){return;}
                    // The icon and mIsCollect change before the request completes;
                    // onAddNewsToCollet and onRemoveCollect restore the previous state on failure.
                    if (mIsCollect) {
                        onBooleanChange(false);
                        commentAllPresenter.removeCollect(UserConfig.getConfig().getUserInfo().getMid(), mNewsBean.getModel(), mNewsBean.getId(),0);
                    } else {
                        onBooleanChange(true);
                        commentAllPresenter.addNewsToCollect(UserConfig.getConfig().getUserInfo().getMid(), mNewsBean.getModel(), mNewsBean.getId());
                    }
            }
        });
        commentRelative =  footerView.findViewById(R.id.footer_comment_relative);
        // The comment count is hidden and the comment button is reused to go back to the article.
        footerView.findViewById(R.id.footer_commentnum).setVisibility(View.INVISIBLE);
        commentRelative.setVisibility(View.VISIBLE);
        ImageView commentFooter = (ImageView) footerView.findViewById(R.id.footer_comment);
        commentFooter.setImageResource(R.drawable.footer_back2newscontent);
        commentFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump2NewsContent();
            }
        });
        textFooter = (TextView) footerView.findViewById(R.id.footer_text);
        textFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null bean makes callBackComment write a new top-level comment instead of a
                // reply.
                callBackComment(null);
            }
        });
        footerView.findViewById(R.id.footer_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        footerView.findViewById(R.id.footer_font_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingDialog();
            }
        });
    }

    private void showSettingDialog() {
        BottomFontDialog bottomFontDialog = new BottomFontDialog(this);
        bottomFontDialog.show();
        bottomFontDialog.setOnBottomFontListener(new BottomFontDialog.OnBottomFontListener() {
            @Override
            public void onFontSize(String fontSize,int recordSize) {
                // The numeric size is saved in user config, and the size string is broadcast so
                // that other screens can apply it.
                UserConfig.getConfig().setmTextSize(recordSize);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.CHANGE_FONT_SZIE,
                        fontSize));
            }

            @Override
            public void onUnlike() {
                ReportDataManage.getInstance().reportArticleUnlikeData(mNewsBean.getId(), mNewsBean.getModel());
                call2UserWithImage(0, "已减少此内容的推荐");
            }

            @Override
            public void onReport() {
                String hyts = OnlineConfiguration.getInstance().getHyts();
                String prefix = MaiYaUtils.checkedPrifix(hyts);
                // The separator from checkedPrifix goes between the configured report URL and the
                // "artid=" parameter that carries the news id.
                hyts = hyts + prefix + "artid=" + mNewsBean.getId();
                startActivity(ActionActivity.getNewIntent(CommentAllActivity.this, hyts));
            }
        });
    }

    private void showShareDialog() {

    }



    private void jump2NewsContent(){
        finish();
    }

    /**
     * Opens the comment editor; a non-null bean makes it a reply to that comment, with a reply
     * hint naming its author. The footer is hidden while the dialog is shown and shown again on
     * dismiss, and unsent text is copied into the footer field.
     */
    private void callBackComment(final CommentBean bean) {
        final boolean feedback = bean != null;
        BottomEditDialog bottomEditDialog = new BottomEditDialog(this);
        if(feedback){
            bottomEditDialog.setCommentHit("回复@"+bean.getNickname());
        }
        bottomEditDialog.setOnEditDialogListener(new BottomEditDialog.OnEditDialogListener() {
            @Override
            public void sendComment(String content) {
                MemberinfoBean userInfo = UserConfig.getConfig().getUserInfo();
                // The bean and the feedback flag travel with the request, so onFeedBack can tell a
                // reply from a new comment.
                commentAllPresenter.feedBack(mNewsBean.getId(), userInfo.getMid(),
                        userInfo.getNickname(), content, mNewsBean.getTitle(), mNewsBean.getModel(), bean, feedback,0);
            }

            @Override
            public void onDismiss(String currentContent) {
                textFooter.setText(currentContent);
            }

            @Override
            public void onDialogIsDismiss() {
                if(footerView!=null){footerView.setVisibility(View.VISIBLE);}
            }

            @Override
            public void onDialogWillBeShow() {
                if(footerView!=null){footerView.setVisibility(View.INVISIBLE);}
            }
        });
        bottomEditDialog.show();
    }

    private void createPresenter(){
        // The presenter is built from the item's id, model and category id and attached to this
        // view before any request can be made.
        commentAllPresenter = new CommentAllPresenter(this,mNewsBean.getId(),mNewsBean.getModel(),mNewsBean.getCatid());
        commentAllPresenter.attach(this);
        //查询是否收藏
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        // The collected state is only checked for a logged-in user with a non-empty member id;
        // otherwise the star stays unselected.
        if(!TextUtils.isEmpty(mid)) {
            commentAllPresenter.checkedIsCollected(mid, mNewsBean.getModel(), mNewsBean.getId());
        }
    }

    @OnClick({R.id.maiya_title_left_img, R.id.fail_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.fail_linear:
                // After the first page fails, needCommit turns the failure panel into a shortcut
                // for writing the first comment. It is only ever set to true, so it stays on for
                // the rest of the activity.
                if(needCommit){
                    callBackComment(null);
                }else {
                    failLinear.setVisibility(View.GONE);
                    commentAllPresenter.getAllCommentListData();
                }
                break;
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_allcomment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        commentAllPresenter.detach();
    }

    @Override
    public void onAllCommentListDataOk(List<CommentBean> data,String hotcount, int mPage) {
        refreshSwipe.setRefreshing(false);
        // Page 1 also sets the hot-comment count and goes through addDatasOnly; later pages go
        // through addData.
        if(mPage==1){
            mAllCommentAdapter.setHotCount(hotcount);
            mAllCommentAdapter.addDatasOnly(data);
        }else {
            mAllCommentAdapter.addData(data);
        }
    }

    @Override
    public void onAllCommentListDataFail(int pageNum) {
        refreshSwipe.setRefreshing(false);
        // For example, pageNum 3 only marks the list as having no more pages, while pageNum 1
        // shows the failure panel, sets the empty-list tip and sets needCommit.
        if(pageNum>1){
            refreshRecyclerview.noMoreLoading();
        }else {
            failLinear.setVisibility(View.VISIBLE);
        }
        if(pageNum==1){
            failTip.setText("暂无评论数据\n点击发表评论");
            needCommit = true;
        }
    }

    @Override
    public void onFeedBack(boolean submitResult,boolean isFeedBack,List<CommentBean> data,String fen) {
        // The first argument of call2UserWithImage is 2 for failures, 0 for successes and 1 in
        // onTooFrequently.
        if(!submitResult){
            if(isFeedBack) {
                call2UserWithImage(2, "评论回复失败");
            }else {
                call2UserWithImage(2,"评论发表失败");
            }
        }else {
            if(isFeedBack) {
                call2UserWithImage(0, "评论回复成功");
                // On success data must hold at least one item; its first item replaces the row
                // saved in mCallBackPosition.
                mAllCommentAdapter.changeComment(data.get(0),mCallBackPosition);
            }else {
                call2UserWithImage(0, "评论发表成功");
                int commentSize = mAllCommentAdapter.getDataSource().size();
                // With an empty list the failure panel is showing, so the whole list is reloaded
                // and the panel hidden instead of inserting a single row.
                if(commentSize==0) {
                    commentAllPresenter.getAllCommentListData();
                    failLinear.setVisibility(View.GONE);
                }else {
                    mAllCommentAdapter.addDataOn(data.get(0));
                }
            }
            // The reward dialog appears only when the server returned a non-empty value.
            if(!TextUtils.isEmpty(fen)) {
                new PromptyProfitDialog(this).showAndDismiss(fen,"评论奖励");
            }
        }
    }

    @Override
    public void onDingComment(boolean dingResult,String fen) {
    }

    @Override
    public void onTooFrequently() {
        call2UserWithImage(1, "请不要频繁发表评论");
    }

    @Override
    public void onCommentSubmit() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.COMMENTISSUMBIT));
    }

    @Override
    public void onAddNewsToCollet(boolean result) {
        // Restores the star that the click handler already set to selected.
        if(!result) {
            call2UserWithImage(2, "收藏失败");
            onBooleanChange(false);
        }
    }

    @Override
    public void onRemoveCollect(boolean removeResult,int position) {
        if(!removeResult) {
            call2UserWithImage(2, "取消收藏失败");
            onBooleanChange(true);
        }
    }

    @Override
    public void onCheckedCollect(boolean checkedResult, int is_fava, String cnum) {
        if(checkedResult){
            // Only is_fava equal to 1 selects the star; the result is ignored when the check
            // itself failed.
            onBooleanChange(is_fava==1);
        }
    }

    /**
     * All collect-state changes go through here, so mIsCollect and the star icon always match.
     */
    private void onBooleanChange(boolean change){
        mIsCollect = change;
        collectFooter.setImageResource( change ? R.mipmap.icon_news_detail_star_selected
                : R.mipmap.icon_news_detail_star_normal);
    }

}
