/*
 * Shows one news or video article in the inherited web view and adds a footer bar for collecting,
 * commenting, sharing and font settings. The article arrives as a NewsBean extra. reciveIntent
 * stores it and fills mShareNewItem, then initView loads the page, configures the title bar by
 * model, inflates the footer and creates the presenter. User actions in the footer call
 * NewsContentPresenter, and its results come back through the NewsContentMvpView callbacks, which
 * update the star icon, the comment counter and the draft text. EventBus messages can raise the
 * comment count, resize page text or run a page script.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.dialog.BottomEditDialog;
import com.calvomex.topnews.dialog.BottomFontDialog;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.manage.ContentManage;
import com.calvomex.topnews.manage.MsgManage;
import com.calvomex.topnews.manage.ReportDataManage;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.mvpview.NewsContentMvpView;
import com.calvomex.topnews.presenter.NewsContentPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsContentActivity extends WebViewActivity implements NewsContentMvpView{

    /**
     * Article taken from the launching intent; every request, report and reload reads its id,
     * model and URLs.
     */
    protected NewsBean mNewsBean;
    /**
     * Mirrors the star icon; change it only through onBooleanChange so the two stay in step.
     */
    private boolean mIsCollect = false;
    private ImageView collectFooter;
    private View footerView;
    private TextView textFooter;
    private View commentRelative;
    private TextView commentnum;

    protected ShareNewItem mShareNewItem = new ShareNewItem();
    /**
     * Set when the full comment list is opened, so onResume rechecks the collect state once on
     * return.
     */
    private boolean mJump2CommentAll = false;
    private NewsContentPresenter newsContentPresenter;

    /**
     * Delegates with needBack false; the three-argument form adds FLAG_ACTIVITY_NEW_TASK, so a
     * non-activity context can start it.
     */
    public static Intent getIntent(Context mContext, NewsBean item) {
        return getIntent(mContext,item,false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ContentManage; onDestroy calls destoryActivity to undo this.
        ContentManage.getInstance().startActivity(this);
    }

    public static Intent getIntent(Context mContext, NewsBean item, boolean needBack) {
        Intent intent = new Intent(mContext, NewsContentActivity.class);
        intent.putExtra("newsBean", item);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        // A failed read is swallowed, so mNewsBean keeps whatever value it had before.
        try {
            mNewsBean = intent.getParcelableExtra("newsBean");
        } catch (Exception ignored) {
        }
        dealShareBean();
    }

    /**
     * Copies the article fields that sharing needs into mShareNewItem, which dealShareResultEvent
     * later hands to the base class. It also sends one report: a recommend click when reptype is
     * "1", otherwise a plain browse.
     */
    protected void dealShareBean() {
        mShareNewItem.setTitle(mNewsBean.getTitle());
        mShareNewItem.setIcon(mNewsBean.getIcon());
        mShareNewItem.setIntro(mNewsBean.getSmalltext());
        mShareNewItem.setShareurl(mNewsBean.getShareurl());
        mShareNewItem.setArtid(mNewsBean.getId());
        mShareNewItem.setModel(mNewsBean.getModel());

        if("1".equals(mNewsBean.getReptype())){
            ReportDataManage.getInstance().reportArticleClickRecommend(mNewsBean.getId(),mNewsBean.getModel());
        }else {
            ReportDataManage.getInstance().reportArticleBrowse(mNewsBean.getId(),mNewsBean.getModel());
        }
    }


    @Override
    protected void initView() {
        // The page load starts before super.initView. The model setup, the footer and the
        // presenter follow it in that order, so the footer views already exist when the
        // presenter's callbacks update them.
        loadHtml();
        super.initView();
        initModel(mNewsBean.getModel());
        initFooter();
        createPresenter();
    }

    protected void initModel(String model) {
        // Model "shipin" gets the video title layout. Every other model, null included, goes to
        // the news branch.
        if("shipin".equals(model)){
            isNews = false;
            maiyaTitleBg.setVisibility(View.GONE);
            maiyaVideotitleLeft.setImageResource(R.drawable.com_zhuanba_top_back_nomal);
            htmlVideoTouch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the first touch of a gesture triggers the base charging logic.
                    // Returning false lets the video area still get the event.
                    if (event.getAction() == MotionEvent.ACTION_DOWN){
                        NewsContentActivity.super.dealVideoCharging();
                    }
                    return false;
                }
            });

        }else {
            isNews = true;
            maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
            maiyaTitleRightImg.setImageResource(R.drawable.icon_news_more_select);
            maiyaTitleRightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
            // The share button is wired up but starts hidden, so on the news layout sharing is
            // reached through the footer.
            maiyaTitleRightImg.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        newsContentPresenter = new NewsContentPresenter(this);
        newsContentPresenter.attach(this);
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        // Guests have an empty mid, so they skip the lookup; the star then stays unselected.
        if(!TextUtils.isEmpty(mid)){
            newsContentPresenter.checkedIsCollected(mid,mNewsBean.getModel(),mNewsBean.getId());
        }
    }

    private void initFooter() {
        ViewStub footerControl = (ViewStub) findViewById(R.id.footer_control);
        footerView = footerControl.inflate();
        collectFooter = (ImageView) footerView.findViewById(R.id.footer_collect);
        collectFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks short-circuit in order: error state, then the hide-footer check, then
                // login. Only a logged-in user with no error reaches the toggle.
                if(!checkedError() && !judgeAndHitFooterView() && checkedLogin()){
                    // The star flips right away, before the server answers. onAddNewsToCollet or
                    // onRemoveCollect flips it back if the request fails.
                    if (mIsCollect) {
                        onBooleanChange(false);
                        newsContentPresenter.removeCollect(UserConfig.getConfig().getUserInfo().getMid(), mNewsBean.getModel(),
                                mNewsBean.getId(), 0);

                    }else{
                        onBooleanChange(true);
                        newsContentPresenter.addNewsToCollect(UserConfig.getConfig().getUserInfo().getMid(),
                                mNewsBean.getModel(),mNewsBean.getId());
                    }
                }
            }
        });

        commentRelative = footerView.findViewById(R.id.footer_comment_relative);
        commentnum = (TextView) footerView.findViewById(R.id.footer_commentnum);
        // The counter stays hidden until the article reports at least one comment. Later it can be
        // shown by onCheckedCollect or addCommentNum, but nothing hides it again.
        if(MaiYaUtils.getSafeInt(mNewsBean.getCommentnum()) > 0){
            commentRelative.setVisibility(View.VISIBLE);
            commentnum.setText(MaiYaUtils.getSafeString(mNewsBean.getCommentnum()));
        }
        ImageView commentFooter = (ImageView) footerView.findViewById(R.id.footer_comment);
        commentFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkedError() && !judgeAndHitFooterView()){
                    jump2CommentAll();

                }
            }
        });

        textFooter = (TextView) footerView.findViewById(R.id.footer_text);
        textFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkedError() && !judgeAndHitFooterView()) {
                    showCommentDialog();
                }
            }
        });

        footerView.findViewById(R.id.footer_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        footerView.findViewById(R.id.footer_font_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });
    }

    /**
     * Empty hook; subclasses supply the actual share UI.
     */
    protected void showShareDialog() {
    }

    private void showSettingDialog() {
        if (!checkedError() && !judgeAndHitFooterView()) {
            final BottomFontDialog bottomFontDialog = new BottomFontDialog(this);
            bottomFontDialog.show();
            // The listener is attached after show(), so it only takes effect for the clicks that
            // follow.
            bottomFontDialog.setOnBottomFontListener(new BottomFontDialog.OnBottomFontListener() {
                @Override
                public void onFontSize(String fontSize, int recordSize) {
                    // The size is stored for later page loads through dealFontSize. The JavaScript
                    // call resizes the page that is already open.
                    UserConfig.getConfig().setmTextSize(recordSize);
                    webview.loadUrl("javascript:changeTxtSize('" + fontSize + "')");


                }

                @Override
                public void onUnlike() {

                    ReportDataManage.getInstance().reportArticleUnlikeData(mNewsBean.getId(),mNewsBean.getModel());
                    call2UserWithImage(0,"已减少此内容的推荐");

                }

                @Override
                public void onReport() {
                    String hyts = OnlineConfiguration.getInstance().getHyts();
                    String prefix = MaiYaUtils.checkedPrifix(hyts);
                    // Adds the article id as a query parameter to the configured hyts address,
                    // using the separator that checkedPrifix returns for it.
                    hyts += prefix + "artid="+ mNewsBean.getId();
                    startActivity(ActionActivity.getNewIntent(NewsContentActivity.this, hyts));
                }
            });
        }
    }

    @Override
    protected void jump2CommentAll() {
        // Reads the counter shown in the footer, not the bean, so increments from addCommentNum
        // count. With 0 shown, the user is sent to the comment editor instead of an empty list.
        if(MaiYaUtils.getSafeInt(commentnum.getText().toString().trim()) > 0){
            mJump2CommentAll = true;
            startActivity(CommentAllActivity.getIntent(this, mNewsBean));
        }else {
            showCommentDialog();
        }
    }

    private void showCommentDialog() {
        if(checkedLogin()) {
            final BottomEditDialog bottomEditDialog = new BottomEditDialog(this);
            // The footer text view holds the unsent draft, so reopening the editor restores it.
            String text = textFooter.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                bottomEditDialog.setCommentContent(text);
            }
            bottomEditDialog.setOnEditDialogListener(new BottomEditDialog.OnEditDialogListener() {
                @Override
                public void sendComment(String comment) {
                    MemberinfoBean userInfo = UserConfig.getConfig().getUserInfo();
                    // A null CommentBean, false and 0 mark a top-level comment rather than a
                    // reply.
                    newsContentPresenter.feedBack(mNewsBean.getId(),userInfo.getMid(),userInfo.getNickname(),
                            comment,mNewsBean.getTitle(),mNewsBean.getModel(),null,false,0);
                }

                @Override
                public void onDismiss(String comment) {
                    // Stores whatever was typed back in the footer as a draft when the dialog
                    // closes without sending.
                    textFooter.setText(comment);
                }

                @Override
                public void onDialogIsDismiss() {
                    if (footerView != null)
                        footerView.setVisibility(View.VISIBLE);
                    // Reapplies the hide-footer rule, because the line above made the footer
                    // visible again.
                    judgeAndHitFooterView();
                }

                @Override
                public void onDialogWillBeShow() {
                    if (footerView != null)
                        footerView.setVisibility(View.INVISIBLE);
                }
            });

            bottomEditDialog.show();
        }
    }

    @Override
    protected void openAndCallBackComment(String commentId, String manageId, String mNickname) {
        if (checkedLogin()) {
            final BottomEditDialog bottomEditDialog = new BottomEditDialog(this);
            // Builds a reply to commentId. The CommentBean carries the target comment, its author
            // id and nickname, and true marks the feedBack call as a reply.
            bottomEditDialog.setCommentHit("回复@" + mNickname);
            bottomEditDialog.setIsCallBack();
            final CommentBean commentBean = new CommentBean();
            commentBean.setId(commentId);
            commentBean.setHfuserid(manageId);
            commentBean.setNickname(mNickname);
            bottomEditDialog.setOnEditDialogListener(new BottomEditDialog.OnEditDialogListener() {
                @Override
                public void sendComment(String comment) {
                    MemberinfoBean userInfo = UserConfig.getConfig().getUserInfo();
                    newsContentPresenter.feedBack(mNewsBean.getId(),userInfo.getMid(),userInfo.getNickname(),comment
                    ,mNewsBean.getTitle(),mNewsBean.getModel(),commentBean,true,0);
                }

                @Override
                public void onDismiss(String comment) {

                    // Replies share the same footer draft as top-level comments.
                    textFooter.setText(comment);
                }

                @Override
                public void onDialogIsDismiss() {
                    if (footerView != null)
                        footerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDialogWillBeShow() {
                    if (footerView != null)
                        footerView.setVisibility(View.INVISIBLE);
                }
            });
            bottomEditDialog.show();

        }
    }

    private void onBooleanChange(boolean isCollect) {
        mIsCollect = isCollect;
        collectFooter.setImageResource(isCollect ? R.mipmap.icon_news_detail_star_selected :
                R.mipmap.icon_news_detail_star_normal);

    }

    /**
     * Any exception while building or loading the URL reports a message and closes the activity.
     */
    protected void loadHtml() {
        XLog.e("当前时间------------->"+System.currentTimeMillis());
        try {
            webview.loadUrl(MaiYaUtils.dealParam(dealFontSize(mNewsBean.getTitleurl())));

        } catch (Exception e) {
            call2UserWithImage(1, "文章打开失败了~");
            finish();
        }

    }


    private String dealFontSize(String url) {
        // Maps the stored size to a query value: -1 gives "?fontsize=ssmall", 1 gives
        // "?fontsize=sbig", and anything else, such as 0, gives "?fontsize=snomal". It always
        // appends with "?".
        return url + (UserConfig.getConfig().getmTextSize() == -1 ? "?fontsize=ssmall" :
                (UserConfig.getConfig().getmTextSize() == 1 ? "?fontsize=sbig" : "?fontsize=snomal"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so the recheck runs once per trip to the comment list. It is
        // skipped if the presenter was never created.
        if(newsContentPresenter != null && mJump2CommentAll){
            mJump2CommentAll = false;
            String mid = UserConfig.getConfig().getUserInfo().getMid();
            if(!TextUtils.isEmpty(mid)){
                newsContentPresenter.checkedIsCollected(mid,mNewsBean.getModel(),mNewsBean.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (newsContentPresenter != null) {
            newsContentPresenter.detach();
        }
        ContentManage.getInstance().destoryActivity(this);

    }

    @Override
    public void onAddNewsToCollet(boolean res) {
        // Rolls back the optimistic star set in the footer click handler.
        if(!res){
            call2UserWithImage(2,"收藏失败");
            onBooleanChange(false);
        }
    }

    @Override
    public void onRemoveCollect(boolean removeResult,int position) {
        // position is not used here; a failed removal restores the selected star.
        if(!removeResult){
            call2UserWithImage(2,"取消收藏失败");
            onBooleanChange(true);
        }
    }

    @Override
    public void onCheckedCollect(boolean res,int is_fava,String commentNum) {
        if(res){
            // Only is_fava equal to 1 counts as collected. A failed check leaves the current star
            // as it is.
            onBooleanChange(is_fava == 1 ? true:false);
        }

        // The server count can show or update the counter but never hides it.
        if (MaiYaUtils.getSafeInt(commentNum, 0) > 0) {
            commentRelative.setVisibility(View.VISIBLE);
            commentnum.setText(MaiYaUtils.getSafeString(commentNum));
        }
    }

    @Override
    public void onFeedBack(boolean res, boolean isFeedBack, List<CommentBean> data,String fen,int position) {
        if(res){

            call2UserWithImage(0,isFeedBack ? "评论回复成功":"评论发表成功");
            textFooter.setText("");
            // After a successful reply, jump2CommentAll opens the list when the counter is above
            // 0, and otherwise opens the editor.
            if(isFeedBack){
                jump2CommentAll();
            }

            if(!TextUtils.isEmpty(fen) && !TextUtils.isEmpty(fen)){
                // A non-empty fen value is shown as a reward popup.
                new PromptyProfitDialog(this).showAndDismiss(fen,"评论奖励");
            }
        }else {
            call2UserWithImage(2,isFeedBack ? "评论回复失败了~":"评论发表失败了~");
        }
    }

    @Override
    public void onTooFrequently() {
        call2UserWithImage(1,"请不要频繁发表评论");
    }

    @Override
    public void onCommentSumbit() {
        // Tells other EventBus subscribers that a comment was submitted.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.COMMENTISSUMBIT));
    }

    @Override
    public void onSubmitUnLike(boolean result, @Nullable String msg) {
        if(!result){
            // A server message wins over the default text in both cases.
            call2UserWithImage(2,TextUtils.isEmpty(msg) ? "提交失败了":msg);
        }else {
            call2UserWithImage(0,TextUtils.isEmpty(msg) ? "提交成功":msg);
        }
    }

    @Override
    protected void news2share(String news_share_type) {

    }

    private void jump2HZB() {
        webview.loadUrl("javascript:tohz8Fun()");
    }

    @Override
    protected void dealHockClick() {
        startActivity(MainActivityActivity.getIntent(this));
    }


    @Override
    protected void getNewsInfo(String artid, String model) {
        MsgManage.getInstance().jump2SimpleNews(this,artid,model,null,"0");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getmEvent().equals(MessageEvent.Event.ADD_COMMENTNUM)) {
            // Only increments for events whose string matches this article's id, so other open
            // articles ignore it.
            if(event.getmString().equals(mNewsBean.getId())){
                addCommentNum();
            }
        }else 
        if (MessageEvent.Event.CHANGE_FONT_SZIE.equals(event.getmEvent())) {
            webview.loadUrl("javascript:changeTxtSize('" + event.getmString() + "')");

        }else if(MessageEvent.Event.SHAR2HZB.equals(event.getmEvent())){
            jump2HZB();
        }


    }

    @Override
    protected void dealReOpen() {
        super.dealReOpen();
        // Reloads the same size-adjusted URL that loadHtml uses.
        webview.loadUrl(MaiYaUtils.dealParam(dealFontSize(mNewsBean.getTitleurl())));
    }

    private void addCommentNum() {
        // Makes the counter visible, since it may have been hidden at 0.
        if(commentRelative.getVisibility() == View.GONE || commentRelative.getVisibility() == View.INVISIBLE){
            commentRelative.setVisibility(View.VISIBLE);
        }
        String num = commentnum.getText().toString();
        // Increments the displayed number, for example "5" becomes "6". The 0 passed to getSafeInt
        // is used as the fallback for text that cannot be read as a number.
        int safeInt = MaiYaUtils.getSafeInt(num, 0);
        commentnum.setText(String.valueOf(safeInt+1));
    }

    @Override
    protected String getIncomeId() {
        // Gives the base class the article id and count type for its income handling.
        return mNewsBean.getId();
    }

    @Override
    protected String getIncomeType() {
        return mNewsBean.getCount_type();
    }

    @Override
    protected void dealShareResultEvent() {
        super.dealShareResultEvent(mShareNewItem);
    }

    @Override
    protected void hitFooterView() {
        super.hitFooterView();
        // The footer only exists after initFooter, hence the null check.
        if(footerView != null){
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns needHitView and hides the footer when it is set. Callers treat true as "block this
     * footer action".
     */
    private boolean judgeAndHitFooterView(){
        if(needHitView){
            footerView.setVisibility(View.GONE);
        }
        return needHitView;
    }
}
