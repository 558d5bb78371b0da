/*
 * Connects a web page's JavaScript to this activity. Each @JavascriptInterface method of the inner
 * Chungege class packs its arguments into a Message, putting a single string in obj or several
 * values in a Bundle, and posts it to mHtmlHander. The handler's switch on the what code then
 * calls an activity method. Most of the target methods are empty protected hooks for subclasses to
 * override; a few open activities, post EventBus events or show dialogs directly. Image URLs that
 * the page reports through readImageUrl build up in the shared listimg, which openImage
 * de-duplicates before it launches the image viewer.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.elvishew.xlog.XLog;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.dialog.RedPackageDialog;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.SimplePopModel;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * JavaScript 统一处理
 */

public abstract class JavaScriptActivity extends ShareActivity {

    /**
     * These ints are the Message.what codes shared by the bridge methods and the handler switch.
     * Each must stay distinct, because two case labels with the same constant value would not
     * compile.
     */
    private final static int JUMP_NEWSUI = 10000;
    private final static int HIT_FOOTER_VIEW = 1001;
    private final static int CLOSE_CURRENT_PAGE = 1120;
    private final static int JUMP_MINEUI = 12345;
    private final static int OPEN_RED = 1320;
    private final static int OPEN_GLOD = 1186;
    private final static int OPEN_AND_CALLBACK_COMMENT = 1427;
    private final static int CHECK_APPRENTICE = 10086;
    private final static int JUMP_2_ACTIVEUI = 1139;
    private final static int JUMP_COMMENTALL = 9527;
    private final static int OPEN_SHARE = 4927;
    private final static int COPY_SLOGAN = 12315;
    private final static int JUMP_COMMEANTDETIAL = 12306;
    private final static int JUMP_NEWCONTENT = 10010;
    private final static int OPEN_GLOD2 = 6811;
    private final static int JUMP_TASKCENTER = 7579;
    private final static int TIP_CONTENT = 2602;
    private final static int WAKE_FRIEND = 140;
    private final static int ISEXHIBIT = 2006;
    private final static int OPEN_AND_CLOSE = 2600;
    private final static int TO_LOGIN = 2601;
    private final static int SAVE_QRCODE = 2711;
    private final static int SHARE_NEWS = 1636;
    private final static int OPEN_PHOTO_FRAME = 1749;
    /**
     * Set to true by hitFooterView when the page reports that it reached its bottom footer.
     * Nothing in this class reads it or resets it.
     */
    protected boolean needHitView = false;
    /**
     * Shown by handleMessage whenever a message arrives while no network is available.
     */
    private static final String netTip = "网络链接失败了~";
    private final static int SCROLL_FUN = 1453;
    private final static int JUMP_2_CALLBACK_LIST = 1744;
    private final static int OPEN_WEB_DIALOG = 2603;

    //声明ArrayList,存放文章里面的所有图片地址
    private ArrayList<String> listimg = new ArrayList<String>();
    /**
     * Replaced on each openImage call with the de-duplicated URLs, in first-seen order, that are
     * handed to the viewer.
     */
    public String[] imageUrls;

    //供js调用的接口
    public class Chungege {
        /**
         * Used only by openImage to start the viewer; every other method goes through mHtmlHander.
         */
        private Context context;

        public Chungege(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void readImageUrl(String img) {
            // Appends without checking for duplicates, so the same image reported twice is stored
            // twice until openImage filters it.
            listimg.add(img);
        }

        //点击图片时打开图片浏览页
        @JavascriptInterface
        public void openImage(String img) {
            // addImages keeps the first occurrence of each URL, so [a, b, a] becomes [a, b]. It
            // returns a new list and leaves listimg untouched, so each call filters the full
            // history again.
            ArrayList<String> listImg = addImages(listimg);
            imageUrls = listImg.toArray(new String[listImg.size()]);
            IyLog.i("imageUrls i" + imageUrls.toString());
            IyLog.i("html img" + img);
            //跳转到 ShowWebImageActivity 并把图片地址发过去
            Intent intent = new Intent();
            intent.putExtra("imageUrls", imageUrls);
            // The tapped URL is passed as received and is not checked against the list.
            intent.putExtra("curImageUrl", img);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
        }


        public String[] returnImageUrlsFromHtml(String img) {
            List<String> imageSrcList = new ArrayList<String>();
            imageSrcList.add(img);
            IyLog.i("return img:" + img);

            String[] imgUrls = imageSrcList.toArray(new String[imageSrcList.size()]);
            return imgUrls;


        }

        @JavascriptInterface
        public void jump2ActiveUI(String jumpUrl, String openType) {
            // WebView calls interface methods on a background thread, so each bridge method only
            // builds a Message and leaves the UI work to mHtmlHander.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("jumpUrl", jumpUrl);
            bundle.putString("openType", openType);
            message.setData(bundle);
            message.what = JUMP_2_ACTIVEUI;
            mHtmlHander.sendMessage(message);
        }


        @JavascriptInterface
        public void openWebDialog() {
            // The handler answers this by calling openWebDialog("1"), which posts a SimplePopModel
            // on EventBus.
            mHtmlHander.sendEmptyMessage(OPEN_WEB_DIALOG);
        }

        @JavascriptInterface
        public void closeCurrentPage() {
            mHtmlHander.sendEmptyMessage(CLOSE_CURRENT_PAGE);
        }

        @JavascriptInterface
        public void hitBottomFooterView() {
            mHtmlHander.sendEmptyMessage(HIT_FOOTER_VIEW);
        }


        @JavascriptInterface
        public void jumpQuestionFun() {
            // Routed to jump2CallBackList, which starts CallBackActivity.
            mHtmlHander.sendEmptyMessage(JUMP_2_CALLBACK_LIST);
        }


        /**
         * @param cont_height
         */
        @JavascriptInterface
        public void toScrollFun(String cont_height) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            // The height stays an unparsed string; overScrollFull receives it as is.
            bundle.putString("cont_height", cont_height);
            message.setData(bundle);
            message.what = SCROLL_FUN;
            mHtmlHander.sendMessage(message);
        }


        /**
         * 打开回复评论弹框
         *
         * @param id       评论ID
         * @param userid   用户
         * @param nickname 昵称
         */
        @JavascriptInterface
        public void openHuiFuPingLunWin(String id, String userid, String nickname) {
            // All three values must be non-empty after MaiYaUtils.getSafeString. Otherwise the
            // call is logged and dropped, and no message is posted.
            if (TextUtils.isEmpty(MaiYaUtils.getSafeString(id)) || TextUtils.isEmpty(MaiYaUtils.getSafeString(userid)) || TextUtils.isEmpty(MaiYaUtils.getSafeString(nickname))) {
                XLog.e("评论信息获取不全:" + "id=" + id + "userid=" + userid + "nickname=" + nickname);
                return;
            }
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("userid", userid);
            bundle.putString("nickname", nickname);
            message.setData(bundle);
            message.what = OPEN_AND_CALLBACK_COMMENT;
            mHtmlHander.sendMessage(message);
        }


        /**
         * 邀请好友跳转任务中心
         */
        @JavascriptInterface
        public void toInvitFirendWin(String url) {
            // obtainMessage takes a pooled Message with the URL in obj; the handler casts obj back
            // to String.
            mHtmlHander.obtainMessage(JUMP_TASKCENTER, url).sendToTarget();
        }

        @JavascriptInterface
        public void openMsgTips(String tip) {
            // A null or empty tip is dropped here, so callToUser gets no empty text from this
            // path.
            if (!TextUtils.isEmpty(tip)) {
                mHtmlHander.obtainMessage(TIP_CONTENT, tip).sendToTarget();
            }
        }

        /**
         * @param jsn
         */
        @JavascriptInterface
        public void getHeight(String jsn) {
            // The value goes through MaiYaUtils.getSafeString with "0" as its fallback before
            // isExhibit receives it.
            mHtmlHander.obtainMessage(ISEXHIBIT, MaiYaUtils.getSafeString(jsn, "0")).sendToTarget();
        }


        /**
         * 跳转到新闻页
         */
        @JavascriptInterface
        public void jump2NewsUI() {
            mHtmlHander.sendEmptyMessage(JUMP_NEWSUI);
        }

        /**
         * 金币弹框
         * 1186
         */
        @JavascriptInterface
        @Deprecated
        public void openIconsWin(String icons) {
            // This one-argument form shows PromptyProfitDialog with icons only (code OPEN_GLOD).
            // The two-argument form below uses OPEN_GLOD2.
            if (!TextUtils.isEmpty(MaiYaUtils.getSafeString(icons))) {
                mHtmlHander.obtainMessage(OPEN_GLOD, icons).sendToTarget();
            }
        }

        @JavascriptInterface
        public void openMoneyWin(String icons) {
            // Non-empty amounts open RedPackageDialog through OPEN_RED.
            if (!TextUtils.isEmpty(MaiYaUtils.getSafeString(icons))) {
                mHtmlHander.obtainMessage(OPEN_RED, icons).sendToTarget();
            }
        }

        // 带类型的金币弹框
        @JavascriptInterface
        public void openIconsWin(String icons, String type) {
            // Both values must be non-empty. Unlike openHuiFuPingLunWin, a rejected call here is
            // dropped without a log.
            if (!TextUtils.isEmpty(MaiYaUtils.getSafeString(icons)) && !TextUtils.isEmpty(MaiYaUtils.getSafeString(type))) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("icons", icons);
                bundle.putString("type", type);
                message.setData(bundle);
                message.what = OPEN_GLOD2;
                mHtmlHander.sendMessage(message);
            }
        }

        /**
         * needCallBack = 0  不需要回调，判断是否分享成功
         * needCallBack = 1  需要回调，判断是否分享成功
         */

        @JavascriptInterface
        public void ToShareAct(String dt, String needCallBack) {
            Bundle bundle = new Bundle();
            bundle.putString("dt", dt);
            // needCallBack passes through as a string, "0" or "1" per the note above, and
            // dealShareData interprets it.
            bundle.putString("needCallBack", needCallBack);
            Message message = new Message();
            message.what = OPEN_SHARE;
            message.setData(bundle);
            mHtmlHander.sendMessage(message);
        }

        /**
         * @param dt
         */
        @Deprecated
        @JavascriptInterface
        public void ToShareAct(String dt) {
            Bundle bundle = new Bundle();
            bundle.putString("dt", dt);
            // This older form always sends "0", meaning no callback.
            bundle.putString("needCallBack", "0");
            Message message = new Message();
            message.what = OPEN_SHARE;
            message.setData(bundle);
            mHtmlHander.sendMessage(message);
        }

        @JavascriptInterface
        public void copyRandContent(String cc) {
            // cc goes unchecked to toCopy, which this class inherits because it does not define
            // it.
            mHtmlHander.obtainMessage(COPY_SLOGAN, cc).sendToTarget();
        }

        @JavascriptInterface
        public void toPingLun(String id) {
            // The id arrives in jump2CommentDetial's commentUrl parameter.
            mHtmlHander.obtainMessage(JUMP_COMMEANTDETIAL, id).sendToTarget();
        }

        @JavascriptInterface
        public void toMemberIndex() {
            mHtmlHander.sendEmptyMessage(JUMP_MINEUI);
        }


        /**
         * 打开新闻内容页
         *
         * @param id
         * @param model
         */
        @JavascriptInterface
        public void openNewsWin(String id, String model) {
            Bundle bundle = new Bundle();
            // Stored under "artid". The JUMP_NEWCONTENT case reads that same key, so the two must
            // match.
            bundle.putString("artid", id);
            bundle.putString("model", model);
            Message message = new Message();
            message.what = JUMP_NEWCONTENT;
            message.setData(bundle);
            mHtmlHander.sendMessage(message);
        }

        /**
         * 判断是否绑定直徒
         */
        @JavascriptInterface
        public void checkSysMyChildren() {
            mHtmlHander.sendEmptyMessage(CHECK_APPRENTICE);
        }

        /**
         * 打開評論列表
         */
        @JavascriptInterface
        public void openPingLunWin() {
            mHtmlHander.sendEmptyMessage(JUMP_COMMENTALL);
        }

        /**
         * 分享唤醒好友
         * mid 客户ID
         * type 打开的类型
         */
        @JavascriptInterface
        public void shareWakeFriendFun(String mid, String type) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("mid", mid);
            // Both values are forwarded unchanged to the wakeFriend hook.
            bundle.putString("type", type);
            message.setData(bundle);
            message.what = WAKE_FRIEND;
            mHtmlHander.sendMessage(message);
        }

        @JavascriptInterface
        public void changeClearBtn(String type) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            // The handler hands this type to the openAndClose hook.
            bundle.putString("type", type);
            message.setData(bundle);
            message.what = OPEN_AND_CLOSE;
            mHtmlHander.sendMessage(message);
        }

        /**
         * 跳转登录页
         */
        @JavascriptInterface
        public void toRegisterView() {
            mHtmlHander.sendEmptyMessage(TO_LOGIN);
        }


        /**
         * 保存二维码
         *
         * @param imageurl
         */
        @JavascriptInterface
        public void dingWeiXin(String imageurl) {
            // The image URL goes to the saveQRcode hook, which does nothing unless a subclass
            // overrides it.
            mHtmlHander.obtainMessage(SAVE_QRCODE, imageurl).sendToTarget();
        }

        /**
         * 通知app分享
         *
         * @param shareType
         */
        @JavascriptInterface
        public void news2share(String shareType) {
            mHtmlHander.obtainMessage(SHARE_NEWS, shareType).sendToTarget();
        }

        /**
         * 打开原图
         *
         * @param arr
         * @param pos
         */
        @JavascriptInterface
        public void openPhotoFrame(String[] arr, String pos) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            // The whole Bundle is later forwarded unchanged to PhotoViewActivity.getIntent, so the
            // keys "arr" and "pos" are what that intent is built from.
            bundle.putStringArray("arr", arr);
            bundle.putString("pos", pos);
            message.setData(bundle);
            message.what = OPEN_PHOTO_FRAME;
            mHtmlHander.sendMessage(message);

        }
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity,
     * which is the main thread. Dialogs, finish and startActivity therefore run on the UI thread.
     */
    Handler mHtmlHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The offline tip does not return early, so the message is still dispatched below.
            if (!MaiYaUtils.isNetworkAvailable(JavaScriptActivity.this)) {
                call2UserWithImage(1, netTip);
            }
            // A what value with no matching case falls through and does nothing.
            switch (msg.what) {
                case JUMP_NEWSUI: //跳转新闻页
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.JUMP_MAINUI));
                    break;
                case HIT_FOOTER_VIEW:
                    hitFooterView();
                    break;
                case CLOSE_CURRENT_PAGE: //关闭当前页
                    finish();
                    break;
                case JUMP_MINEUI:
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.JUMP_MINE));
                    break;
                case OPEN_GLOD://金币信息
                    // obj holds the string posted by the one-argument openIconsWin.
                    new PromptyProfitDialog(JavaScriptActivity.this).showAndDismiss((String) msg.obj);
                    break;
                case OPEN_RED://红包
                    new RedPackageDialog(JavaScriptActivity.this).showAndDismiss((String) msg.obj);
                    break;
                case OPEN_AND_CALLBACK_COMMENT: //弹出回复评论
                    Bundle commentMsgData = msg.getData();
                    String commentId = commentMsgData.getString("id");
                    String commentUserId = commentMsgData.getString("userid");
                    String commentNickName = commentMsgData.getString("nickname");
                    openAndCallBackComment(commentId, commentUserId, commentNickName);
                    break;
                case CHECK_APPRENTICE: //判断登陆用户是否绑定师傅
                    checkedApprentice();
                    break;
                case JUMP_COMMENTALL://打开评论列表
                    jump2CommentAll();
                    break;
                case SCROLL_FUN:
                    Bundle scrollData = msg.getData();
                    String contHeight = scrollData.getString("cont_height");
                    // overScrollFull is a no-op here unless a subclass overrides it.
                    overScrollFull(contHeight);
                    break;
                case JUMP_2_ACTIVEUI://活动详情页跳转
                    Bundle jumpActiveData = msg.getData();
                    String jumpUrl = jumpActiveData.getString("jumpUrl");
                    String activeOpenType = jumpActiveData.getString("openType");
                    jump2ActiveUI(jumpUrl, activeOpenType);
                    break;
                case JUMP_TASKCENTER:
                    jump2TaskCenter((String) msg.obj);
                    break;

                case WAKE_FRIEND: //分享唤醒朋友
                    Bundle wakeData = msg.getData();
                    String targetMid = wakeData.getString("mid");
                    String type = wakeData.getString("type");
                    wakeFriend(targetMid, type);
                    break;
                case ISEXHIBIT:
                    // Receives the already defaulted string from getHeight, never null from that
                    // path.
                    isExhibit((String) msg.obj);
                    break;

                case OPEN_AND_CLOSE:
                    String openType = msg.getData().getString("type");
                    openAndClose(openType);
                    break;
                case TO_LOGIN:
                    toLogin();
                    break;
                case TIP_CONTENT:
                    callToUser((String) msg.obj);
                    break;
                case SAVE_QRCODE:
                    saveQRcode((String) msg.obj);
                    break;
                case SHARE_NEWS:
                    String news_share_type = (String) msg.obj;
                    news2share(news_share_type);
                    break;
                case OPEN_SHARE://分享
                    Bundle shareData = msg.getData();
                    // Both Bundle values are read by the same keys that ToShareAct set.
                    dealShareData(shareData.getString("dt"), shareData.getString("needCallBack"));
                    break;
                case COPY_SLOGAN://复制口号
                    toCopy((String) msg.obj);
                    break;
                case JUMP_COMMEANTDETIAL: //跳转评论详情
                    jump2CommentDetial((String) msg.obj);
                    break;
                case JUMP_NEWCONTENT: //跳转到相关的新闻内容页
                    Bundle data = msg.getData();
                    String artid = data.getString("artid");
                    String model = data.getString("model");
                    getNewsInfo(artid, model);
                    break;
                case OPEN_GLOD2:
                    Bundle goldData = msg.getData();
                    String glodIcons = goldData.getString("icons");
                    String glodType = goldData.getString("type");
                    // Uses the two-argument showAndDismiss overload, unlike the OPEN_GLOD case.
                    new PromptyProfitDialog(JavaScriptActivity.this).showAndDismiss(glodIcons, glodType);
                    break;
                case OPEN_PHOTO_FRAME: //打开原图
                    Bundle bundle = msg.getData();
                    openPhotoFrame(bundle);
                    break;
                case JUMP_2_CALLBACK_LIST:
                    jump2CallBackList();
                    break;
                case OPEN_WEB_DIALOG:
                    // This path always passes "1" as ispop.
                    openWebDialog("1");
                    break;

            }
        }
    };

    /**
     * Overridable; by default it opens PhotoViewActivity with the Bundle from openPhotoFrame.
     */
    protected void openPhotoFrame(Bundle bundle) {
        startActivity(PhotoViewActivity.getIntent(JavaScriptActivity.this, bundle));
    }


    /**
     * This and the other empty protected methods below are default no-ops; a page call reaching
     * one does nothing unless a subclass overrides it.
     */
    protected void news2share(String news_share_type) {

    }


    private void jump2ActiveUI(String jumpUrl, String activeOpenType) {
        // getSafeInt is given 1 as its fallback. An openType of "1" (or one that yields the
        // fallback) opens Action1Activity; "2" opens ActionActivity through getNewIntent.
        int safeInt = MaiYaUtils.getSafeInt(activeOpenType, 1);
        if (safeInt == 1) {
            startActivity(Action1Activity.getIntent(this, jumpUrl));
        } else {
            startActivity(ActionActivity.getNewIntent(this, jumpUrl));
        }
    }


    protected void hitFooterView() {
        // Only sets the flag; any reaction to it happens in subclasses.
        needHitView = true;
    }

    private void jump2CallBackList() {
        startActivity(CallBackActivity.getIntent(this));
    }

    protected void overScrollFull(String contHeight) {

    }

    protected void isExhibit(String jsn) {
    }

    protected void openAndCallBackComment(String commentId, String commentUserId, String commentNickName) {
    }

    protected void dealShareData(String dt, String needCallBack) {

    }


    protected void jump2CommentDetial(String commentUrl) {

    }


    protected void getNewsInfo(String artid, String model) {

    }


    protected void checkedApprentice() {

    }


    protected void jump2CommentAll() {

    }


    protected void wakeFriend(String targetMid, String type) {

    }


    protected void openAndClose(String openType) {

    }

    /**
     * No handler case calls this method.
     */
    protected void receivedTitle(String title) {
    }

    private void toLogin() {
        startActivity(AppLoginActivity.getIntent(this));
    }

    private void jump2TaskCenter(String url) {
        // Uses the same ActionActivity.getNewIntent route as a non-1 openType in jump2ActiveUI.
        this.startActivity(ActionActivity.getNewIntent(this, url));
    }


    protected void saveQRcode(String url) {

    }

    /**
     * 通过 EventBus 发送弹框事件
     */
    private void openWebDialog(String ispop) {
        SimplePopModel simplePopModel = new SimplePopModel();
        // The ispop value decides nothing here; whichever EventBus subscribers receive the posted
        // SimplePopModel act on it.
        simplePopModel.setIspop(ispop);
        EventBus.getDefault().post(simplePopModel);
    }

    //集合去除重复值
    private ArrayList<String> addImages(ArrayList<String> listimgs) {
        ArrayList<String> list = new ArrayList<String>();
        // set.add returns false for a value already seen, so only first occurrences are copied to
        // list and their order is kept. For example, [a, b, a, c, b] becomes [a, b, c].
        Set set = new HashSet();
        for (String cd : listimgs) {
            if (set.add(cd)) {
                list.add(cd);
            }
        }
        return list;
    }

}
