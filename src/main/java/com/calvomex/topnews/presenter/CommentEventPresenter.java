package com.calvomex.topnews.presenter;

import android.text.TextUtils;

import com.calvomex.topnews.model.AllCommentModel;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论业务: posting a comment or a reply, and liking ("ding") a comment or a voice post. Results
 * come back through the on* hooks that subclasses override, and through a ResultListener.
 */
public abstract class CommentEventPresenter extends BaseEventPresenter {

    /** Shortest time between two comments, from any screen. */
    private static final long COMMENT_INTERVAL = 10 * 1000L;
    private static long sLastCommentTime;

    private ResultListener mResultListener;

    public interface ResultListener {
        /** A voice post was liked; fen is the reward ("" or null for none). */
        void dingResult(String fen);

        void staticResult(String fen);
    }

    public void setResultListener(ResultListener listener) {
        mResultListener = listener;
    }

    /** A comment was sent before COMMENT_INTERVAL had passed since the last one. */
    protected abstract void tooFrequently();

    /** A comment has been handed to the server. */
    protected abstract void onCommentSubmit();

    protected void onFeedBack(boolean result, boolean isFeedBack, List<CommentBean> data, String fen, int type) {
    }

    protected void onDingComment(boolean result, String fen) {
    }

    /**
     * Posts a comment on an article (/v3/commentAdd), or with isFeedBack a reply to commentBean's
     * comment. type comes back unchanged in onFeedBack. A comment sooner than COMMENT_INTERVAL
     * after the last one is refused with tooFrequently.
     */
    public void feedBack(final String artid, String mid, String nickname, String content, String title, String model,
                         CommentBean commentBean, final boolean isFeedBack, final int type) {
        long now = System.currentTimeMillis();
        if (now - sLastCommentTime < COMMENT_INTERVAL) {
            tooFrequently();
            return;
        }
        sLastCommentTime = now;
        Map<String, String> params = new HashMap<>();
        params.put("articleid", artid);
        params.put("userid", mid);
        params.put("nickname", nickname);
        try {
            params.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            params.put("content", content);
        }
        params.put("title", title);
        params.put("model", model);
        if (isFeedBack && commentBean != null) {
            params.put("hfplid", commentBean.getId());
            params.put("hfuserid", TextUtils.isEmpty(commentBean.getUserid()) ? commentBean.getHfuserid() : commentBean.getUserid());
            params.put("hfnickname", commentBean.getNickname());
        }
        onCommentSubmit();
        OkHttpClientManager.postAsyn("http://api.example:82/v3/commentAdd", new OkHttpClientManager.ResultCallback<AllCommentModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // A comment that did not get through does not hold up the next one.
                sLastCommentTime = 0;
                onFeedBack(false, isFeedBack, null, "", type);
            }

            @Override
            public void onResponse(AllCommentModel response) {
                if (judgeResponseCode(response) && response.getData() != null && !response.getData().isEmpty()) {
                    if (!isFeedBack) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.ADD_COMMENTNUM, artid));
                    }
                    onFeedBack(true, isFeedBack, response.getData(), response.getFen(), type);
                } else {
                    sLastCommentTime = 0;
                    onFeedBack(false, isFeedBack, null, "", type);
                }
            }
        }, params);
    }

    /** Likes a comment (commentId) or a reply (replyCommentId); either may be empty. */
    public void dingComment(String mid, String commentId, String replyCommentId) {
        OkHttpClientManager.postAsyn("http://api.example:82/v3/commentDing", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                onDingComment(false, null);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                boolean ok = judgeResponseCode(response);
                onDingComment(ok, ok ? response.getFen() : null);
            }
        }, new OkHttpClientManager.Param("mid", mid),
                new OkHttpClientManager.Param("plid", commentId),
                new OkHttpClientManager.Param("hfplid", replyCommentId));
    }

    /** Likes a voice post; the reward goes to the ResultListener's dingResult. */
    public void voiceDingComment(String mid, String nickname, String yyid) {
        OkHttpClientManager.postAsyn("http://api.example:82/v3/yuyinDing", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                if (judgeResponseCode(response) && mResultListener != null) {
                    mResultListener.dingResult(response.getFen());
                }
            }
        }, new OkHttpClientManager.Param("mid", mid),
                new OkHttpClientManager.Param("nickname", nickname),
                new OkHttpClientManager.Param("yyid", yyid),
                new OkHttpClientManager.Param("model", "yuyin"));
    }
}
