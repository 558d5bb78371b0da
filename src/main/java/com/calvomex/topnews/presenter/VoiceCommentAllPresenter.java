/*
 * Presenter for the full comment screen of a voice item. uploadUserComment posts a text or voice
 * comment, optionally as a reply, and reports the outcome through onFeedBack. The converters turn
 * generic CommentBean data into the voice comment and reply beans the screen uses, and isLogin
 * checks the stored user state. It inherits the detail, collect and comment requests of
 * VoiceContentPresenter, but each result hook is overridden here to reach the
 * VoiceCommentAllMvpView.
 */
package com.calvomex.topnews.presenter;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvomex.topnews.model.AllCommentModel;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.VoiceCommentBean;
import com.calvomex.topnews.model.VoiceHFBean;
import com.calvomex.topnews.mvpview.VoiceCommentAllMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.AudioRecoderUtils;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceCommentAllPresenter extends VoiceContentPresenter {


    private VoiceCommentAllMvpView mCommentAllMvpView;

    public VoiceCommentAllPresenter(VoiceCommentAllMvpView mCommentAllMvpView) {
        super(mCommentAllMvpView);
        this.mCommentAllMvpView = mCommentAllMvpView;
    }


    /**
     * The full comment screen loads nothing through the base load hook, so this override does
     * nothing.
     */
    @Override
    public void loadDataFromServer() {

    }




    /**
     * 上传用户评论
     *
     */
    public void uploadUserComment(String audioYYid,String audioYYContentTitle,String content, int length, final ArrayList<Integer> volumn, String pltype,
                                  final boolean isReply, final int position,String hfplid, String hfplid2, String hfuserid, String username) {
        String fileName = null;
        File myrecord = null;
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("articleid", audioYYid);
        requestMap.put("userid", UserConfig.getConfig().getUserInfo().getMid());
        requestMap.put("nickname", UserConfig.getConfig().getUserInfo().getNickname());
        try {
            // The content is URL-encoded as UTF-8 before posting, so a space becomes "+". UTF-8 is
            // always supported, so the raw-text fallback exists only because the checked exception
            // must be caught.
            requestMap.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            requestMap.put("content", content);

        }
        requestMap.put("title", audioYYContentTitle);
        requestMap.put("model", "yuyin");
        requestMap.put("pltype", pltype);
        requestMap.put("lenth", length + "");
        if (volumn != null) {
            // A non-null volumn marks a voice comment. Its toString is sent without spaces, so [3,
            // 7, 2] becomes "[3,7,2]". The recorded file from AudioRecoderUtils is attached under
            // the part name "myrecord".
            requestMap.put("volumn", volumn.toString().replace(" ", ""));
            requestMap.put("file", "myrecord.aac");
            myrecord = new File(AudioRecoderUtils.getAudioFileName(1, "comment.aac"));
            fileName = "myrecord";
        } else {
            // Text comments send null volumn and file entries and attach no file.
            requestMap.put("volumn", null);
            requestMap.put("file", null);
        }
        // Reply fields are added only when isReply is set. The caller's position comes back
        // unchanged in onFeedBack on success.
        if (isReply) {
            requestMap.put("hfplid", hfplid);
            requestMap.put("hfplid2", hfplid2);
            requestMap.put("hfuserid", hfuserid);
            requestMap.put("hfnickname", username);
        }
        // The view is notified of the submit before the request is sent.
        onCommentSubmit();
        try {
            OkHttpClientManager.postAsyn("http://api.example:82/v3/commentAdd", new OkHttpClientManager.ResultCallback<AllCommentModel>() {

                @Override
                public void onError(Request request, Exception e) {
                    onFeedBack(false, false, null, "", 0);
                }

                @Override
                public void onResponse(AllCommentModel response) {
                    IyLog.i("AllCommentModel : " + response.toString());
                    if (judgeResponseCode(response)) {
                        // Success needs both judgeResponseCode and code 200. Every failure path
                        // reports false with null data, an empty fen and position 0.
                        if (response.getCode() == 200) {
                            onFeedBack(true, isReply, response.getData(), response.getFen(), position);
                        } else {
                            onFeedBack(false, false, null, "", 0);
                        }
                    } else {
                        onFeedBack(false, false, null, "", 0);
                    }
                }
            }, myrecord, fileName, requestMap);
        } catch (Exception e) {

        }
    }

    /**
     * 把通用评论类转化成语音评论类
     *
     * @param data 通用评论实体对象List
     * @return 语音评论实体对象集合
     */
    public List<VoiceCommentBean> toVoiceCommentBean(List<CommentBean> data) {

        // Each CommentBean becomes one VoiceCommentBean in the same order. Beans are built with a
        // null Parcel and filled through setters.
        List<VoiceCommentBean> voiceCommentBeanList = new ArrayList<>();
        Parcel source = null;

        for (CommentBean cb :
                data) {
            VoiceCommentBean voiceCommentBean = new VoiceCommentBean(source);
            voiceCommentBean.setYyid(cb.getArticleid());
            voiceCommentBean.setUserid(cb.getUserid());
            voiceCommentBean.setNickname(cb.getNickname());
            voiceCommentBean.setContent(cb.getContent());
            voiceCommentBean.setTitle(cb.getTitle());
            voiceCommentBean.setPbtime(cb.getSaytime());
            // A non-numeric id throws NumberFormatException out of the method. A bad length below
            // falls back to 0 instead.
            voiceCommentBean.setPlid(Integer.parseInt(cb.getId()));
            // Reply and like counts start at 0 and are not taken from the source comment.
            voiceCommentBean.setHfnum(0);
            voiceCommentBean.setPldingnum(0);
            voiceCommentBean.setUserpic(cb.getUserpic());
            voiceCommentBean.setPlyy_url(cb.getYyfwurl());
            try {
                String lengthStr =  cb.getYy_length();
                // "15" gives 15, while null or "" throws and leaves a length of 0.
                voiceCommentBean.setPllenth(Integer.parseInt(lengthStr));
            }catch (Exception e){
                voiceCommentBean.setPllenth(0);
            }

            voiceCommentBean.setPlvolumn(cb.getVolumn());
            voiceCommentBean.setPltype(cb.getPltype());
            voiceCommentBean.setHfNickName(cb.getHfnickname());

            voiceCommentBeanList.add(voiceCommentBean);
        }

        return voiceCommentBeanList;
    }

    public VoiceHFBean toVoiceHFBean(List<CommentBean> data) {

        Parcel source = null;
        VoiceHFBean voiceHFBean = new VoiceHFBean(source);

        // Only the first reply of the first comment is converted. An empty list, or a first
        // comment without replies, throws.
        CommentBean.HfBean commentHFBean = data.get(0).getHf().get(0);

        voiceHFBean.setHfplid(commentHFBean.getHfplid());
        voiceHFBean.setUsername(commentHFBean.getUsername());
        voiceHFBean.setHftitle(commentHFBean.getHftitle());
        voiceHFBean.setHfvolumn(commentHFBean.getHfvolumn());
        voiceHFBean.setHflength(commentHFBean.getHflength());
        voiceHFBean.setHfyy_url(commentHFBean.getHfyy_url());
        // The like count of the new reply starts at 0.
        voiceHFBean.setHfzan(0);
        voiceHFBean.setContent(commentHFBean.getContent());

        voiceHFBean.setHfnickname(commentHFBean.getHfnickname());
        voiceHFBean.setHfuserid(commentHFBean.getHfuserid());

        voiceHFBean.setPltype(commentHFBean.getPltype());
        voiceHFBean.setHfuserpic(commentHFBean.getHfuserpic());

        return voiceHFBean;
    }

    /**
     * 是否处于登录状态
     *
     */
    public boolean isLogin(Context context, boolean needToast, String toastText) {
        boolean isOneKeyLogin;
        String onekeylogin = UserConfig.getConfig().getOneKeyLoginFlag();
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        // A user counts as logged in with a non-empty mid, or with the one-key login flag equal to
        // exactly "true".
        isOneKeyLogin = !TextUtils.isEmpty(mid) || (onekeylogin != null && "true".equals(onekeylogin));
        if(isOneKeyLogin){
            return true;
        }else{
            // The toast appears only when the user is not logged in and needToast is set, and
            // false is returned.
            if(needToast){
                Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
            }
        }
        return isOneKeyLogin;
    }

    /**
     * This override and the ones below forward each result hook unchanged to the comment-screen
     * view.
     */
    @Override
    protected void onFeedBack(boolean submitResult, boolean isFeedBack, List<CommentBean> data, String fen, int position) {
        mCommentAllMvpView.onFeedBack(submitResult,isFeedBack,data,fen,position);
    }

    @Override
    protected void onDingComment(boolean dingResult, String fen) {
        mCommentAllMvpView.onDingComment(dingResult,fen);
    }

    @Override
    protected void onCommentSubmit() {
        mCommentAllMvpView.onCommentSubmit();
    }

    @Override
    protected void tooFrequently() {
        mCommentAllMvpView.onTooFrequently();
    }

    @Override
    protected void onAddNewsToCollet(boolean addResult, int rewardtype, String rewardnum) {
        mCommentAllMvpView.onAddNewsToCollet(addResult,rewardtype,rewardnum);
    }

    @Override
    protected void onRemoveCollect(boolean removeResult, int position) {
        mCommentAllMvpView.onRemoveCollect(removeResult,position);
    }

    @Override
    protected void onCheckedCollect(boolean checkedResult, int is_fava, String commentnum) {
        mCommentAllMvpView.onCheckedCollect(checkedResult,is_fava,commentnum);
    }
}
