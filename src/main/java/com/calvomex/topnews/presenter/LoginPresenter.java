/*
 * Drives three login routes, by name and password, by WeChat unionid, and by carrier one-key
 * token, and finishes them the same way. A successful route stores the user with UserConfig.
 * dealColumnSubmit then loads every local column row asynchronously, and submitMyCat uploads the
 * selected and unselected columns. The view's onLoginAccountOk fires when that upload ends,
 * whether or not it succeeded. Failures go to onLoginAccountFail with a server message, an empty
 * string or null. initOnekeyInfo, which loadDataFromServer reaches through initLoginName, builds
 * the one-key helper and listener, and it must run before onekeySDK.
 */
package com.calvomex.topnews.presenter;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.calvomex.signall.util.Constant;
import com.calvomex.signall.util.SharePersist;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.ColumnBean;
import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.model.LoginTipModel;
import com.calvomex.topnews.model.MemberInfoModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.SubmitChannelModel;
import com.calvomex.topnews.model.UserInfoModel;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.LoginMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * 类描述：  登录的处理逻辑
 */
public class LoginPresenter extends VerificationPresenter {
    private final LoginMvpView loginMvpView;

    public LoginPresenter(LoginMvpView loginMvpView) {
        this.loginMvpView = loginMvpView;

    }

    @Override
    protected void loadDataFromServer() {
        // The inherited loading runs first. initLoginName then also calls initOnekeyInfo, so
        // one-key login is ready once this method returns.
        super.loadDataFromServer();
        //初始化登录名
        initLoginName();
    }

    /**
     * 登陆接口
     *
     * @param username
     * @param password
     */

    public void loginAccount(String username, String password) {
        // The name is saved before the request is sent, so it is remembered even when the login
        // fails.
        saveLoginName(username);
        OkHttpClientManager.postAsyn("https://news.example:82/v3/login", new OkHttpClientManager.ResultCallback<MemberInfoModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network errors pass null instead of a message.
                loginMvpView.onLoginAccountFail(null);
            }

            @Override
            public void onResponse(MemberInfoModel response) {
                if (response.getCode() == 200) {
                    UserConfig.getConfig().saveUserInfo(response.getData());
                    // The one-key flag is set to the string "false" to mark a password login. The
                    // view is told of success only after the column upload started by
                    // dealColumnSubmit ends.
                    UserConfig.getConfig().setOneKeyLoginFlag("false");
                    dealColumnSubmit();   //处理完登录之后，提交用户的栏目


                } else {
                    loginMvpView.onLoginAccountFail(response.getMsg());
                }
            }

        }, new OkHttpClientManager.Param("name", username), new OkHttpClientManager.Param("password", password)
                , new OkHttpClientManager.Param("apptype", "phone"));

    }


    /**
     * 用微信的unionid登录；未绑定时交给界面去绑定，成功时获取用户信息
     */
    public void weixingRegister(final String bindkey, final String unionid, final String nickname, final String userpic) {
        XLog.i("bindWeiChat() called with: bindkey = [" + bindkey + "], unionid = [" + unionid + "], userpic = [" + userpic + "], nickname = [" + nickname + "]");

        // Only unionid is posted. bindkey, nickname and userpic are kept only to hand back to the
        // view when the account needs binding.
        OkHttpClientManager.postAsyn("https://news.example:82/v3/wechatReg", new OkHttpClientManager.ResultCallback<LoginTipModel>() {
            @Override
            public void onError(Request request, Exception e) {
                loginMvpView.onLoginAccountFail("");
            }

            @Override
            public void onResponse(LoginTipModel response) {
                // Code 403 returns the original four values to the view for binding. Code 200
                // carries the mid and sign that getUserInfoFromService uses to fetch the full
                // profile.
                if (response.getCode() == 403) {
                    loginMvpView.needLoginBinder(bindkey, unionid, nickname, userpic);
                } else if (response.getCode() == 200) {
                    getUserInfoFromService(response.getData());
                } else {
                    loginMvpView.onLoginAccountFail(response.getMsg());
                }

            }

        }, new OkHttpClientManager.Param("unionid", unionid));

    }

    /**
     * 读取本地栏目配置，提交到服务器
     */

    protected void dealColumnSubmit() {
        // The LitePal query runs asynchronously. onFinish receives every NewsColumnTable1 row and
        // casts the generic list without a check.
        FindMultiExecutor findMultiExecutor = DataSupport.findAllAsync(NewsColumnTable1.class);
        findMultiExecutor.listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                List<NewsColumnTable1> findAll = (List<NewsColumnTable1>) t;
                submitMyCat(findAll);
            }
        });
    }


    /**
     * 提交我的栏目样式
     */

    private void submitMyCat(List<NewsColumnTable1> findAll) {
        StringBuilder stringBuilder = new StringBuilder("http://news.example:82/v3/mycatEdit");
        SubmitChannelModel submitChannelModel = new SubmitChannelModel();
        List<ColumnBean> columnBeenYes = new ArrayList<ColumnBean>();
        for (NewsColumnTable1 colum : findAll) {
            // Two passes split the rows by isSelect. A value of 1 lands only in yes and 0 lands
            // only in no, but any other value passes both tests and appears in both lists. An
            // empty table sends two empty lists.
            if (colum.getIsSelect() != 0) {
                ColumnBean columnBean = new ColumnBean();
                columnBean.setCatid(colum.getCatid());
                columnBean.setCatname(colum.getCatname());
                columnBean.setModel(colum.getModel());
                columnBeenYes.add(columnBean);
            }
        }
        List<ColumnBean> columnBeenNo = new ArrayList<ColumnBean>();
        for (NewsColumnTable1 colum : findAll) {
            if (colum.getIsSelect() != 1) {
                ColumnBean columnBean = new ColumnBean();
                columnBean.setCatid(colum.getCatid());
                columnBean.setCatname(colum.getCatname());
                columnBean.setModel(colum.getModel());
                columnBeenNo.add(columnBean);
            }
        }
        SubmitChannelModel.DataBean dataBean = new SubmitChannelModel.DataBean();
        dataBean.setYes(columnBeenYes);
        dataBean.setNo(columnBeenNo);
        submitChannelModel.setData(dataBean);
        // The whole SubmitChannelModel is serialised with Gson into the single mycat parameter.
        putRequestParam(stringBuilder, "mycat", new Gson().toJson(submitChannelModel));
        putRequestParam(stringBuilder, "islogin", "1");
        //添加token参数
        HtmlBean tokenBean = new HtmlBean();
        // Every caller runs saveUserInfo just before this, so the mid belongs to the account that
        // just logged in. The token is added by hand because the request goes through the no-token
        // variant.
        tokenBean.setMid(UserConfig.getConfig().getUserInfo().getMid());
        String token = UserConfig.getConfig().BuidParam(tokenBean);
        putRequestParam(stringBuilder, "token", token);
        OkHttpClientManager.getAsynFromServerNoToken(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both an error and a response finish the login, so a failed column upload never
                // blocks entry. The response code is only logged.
                loginMvpView.onLoginAccountOk();
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                loginMvpView.onLoginAccountOk();
                XLog.i("提交登陆的返回码=" + response.getCode());
            }
        });
    }


    /**
     * 可用于任何元素对应Mid来获取用户数据
     *
     * @param bean
     */

    public void getUserInfoFromService(LoginTipModel.DataBean bean) {
        HtmlBean htmlBean = new HtmlBean();
        htmlBean.setMid(bean.getMid());
        // The token is derived from the bean's mid and sent along with the server-issued sign. On
        // code 200 the profile is saved and the same column upload that ends every login follows.
        String token = UserConfig.getConfig().BuidParam(htmlBean);
        StringBuilder stringBuilder = new StringBuilder("http://news.example:82/v3/memberinfo");
        putRequestParam(stringBuilder, "token", token);
        putRequestParam(stringBuilder, "sign", bean.getSign());
        OkHttpClientManager.getAsynFromServerNoToken(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<UserInfoModel>() {
            @Override
            public void onError(Request request, Exception e) {
                loginMvpView.onLoginAccountFail("");

            }

            @Override
            public void onResponse(UserInfoModel response) {
                if (response.getCode() == 200) {
                    UserConfig.getConfig().saveUserInfo(response.getData());
                    dealColumnSubmit();
                } else {
                    loginMvpView.onLoginAccountFail(response.getMsg());
                }

            }
        });
    }
    /**
     * 初始化登陆的名字
     */

    private void initLoginName() {
        // The view gets an empty string when no name has been saved yet.
        String userName = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_login_name", "");
        loginMvpView.onInitLoginName(userName);
        initOnekeyInfo();
    }

    private void saveLoginName(String username) {
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_login_name", username);

    }


    //一键登录

    private AuthnHelper mAuthnHelper;
    /**
     * Built in initOnekeyInfo and reused by every onekeySDK call. Both this field and mAuthnHelper
     * stay null until that method has run.
     */
    private TokenListener mListener;

    /**
     * This presenter ignores verification-code results.
     */
    @Override
    protected void onVerificationCodeOk(VerificationModel.DataBean bean) {

    }

    @Override
    protected void onVerificationCodeFail(String message) {

    }

    public void initOnekeyInfo() {
        mAuthnHelper = AuthnHelper.getInstance(MaiYaAppliaction.getContext());
        mAuthnHelper.setDebugMode(true); // 开启调试开关（可选操作）
        mListener = new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jObj) {
                try {
                    if (jObj != null) {
                        //1、获取取号时间
                        long prephoneTimes = SharePersist.getInstance().getLong(MaiYaAppliaction.getContext(), "getPrePhoneTimes");
                        //2、获取loginToken时间
                        long loginphonetimes = SharePersist.getInstance().getLong(MaiYaAppliaction.getContext(), "phonetimes");
                        // onekeySDK stores 0 for getPrePhoneTimes and the current time for
                        // phonetimes, so the first branch is the one taken after it. With
                        // phonetimes at 10,000 and now at 12,500, the JSON gets phonetimes 2500,
                        // the milliseconds the token request took. The else branch runs only when
                        // phonetimes is 0 and getPrePhoneTimes is not.
                        if (prephoneTimes == 0) {
                            jObj.put("phonetimes", System.currentTimeMillis() - loginphonetimes);
                        } else if (loginphonetimes == 0) {
                            jObj.put("getPrePhoneTimes", System.currentTimeMillis() - prephoneTimes);
                        }
                        jObj.toString();
                        // A reply without a token fails with null. A null reply, or an exception
                        // such as a JSONException from put, is dropped without telling the view.
                        if (jObj.has("token")) {
                            String token = jObj.optString("token");
                            onekeyLogin(token);
                        } else {
                            loginMvpView.onLoginAccountFail(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        };

    }

    public void onekeySDK() {
        // Both timestamps are reset right before the token request so that the listener can time
        // it.
        SharePersist.getInstance().putLong(MaiYaAppliaction.getContext(), "getPrePhoneTimes", 0);
        SharePersist.getInstance().putLong(MaiYaAppliaction.getContext(), "phonetimes", System.currentTimeMillis());
        // This needs initOnekeyInfo to have run, otherwise mAuthnHelper is null. The result
        // arrives in mListener.
        mAuthnHelper.getTokenExp(Constant.APP_ID, Constant.APP_KEY, "234", mListener);
    }

    /**
     * 用一键登录的token登录
     *
     * @param token
     */
    private void onekeyLogin(String token) {
        // pid comes from the stored cpid value, an empty string when absent, and is posted with
        // the one-key token.
        String pid = SPUtil.getString(MaiYaAppliaction.getContext(), "cpid", "");
        OkHttpClientManager.postAsyn("https://news.example:82/v3/yjlogin", new OkHttpClientManager.ResultCallback<MemberInfoModel>() {

            @Override
            public void onError(Request request, Exception e) {
                loginMvpView.onLoginAccountFail(null);
            }

            @Override
            public void onResponse(MemberInfoModel response) {
                if (response.getCode() == 200) {
                    UserConfig.getConfig().saveUserInfo(response.getData());
                    // Marks the session as a one-key login with the string "true", the counterpart
                    // of "false" set in loginAccount.
                    UserConfig.getConfig().setOneKeyLoginFlag("true");
                    dealColumnSubmit();   //提交栏目


                } else {
                    loginMvpView.onLoginAccountFail(response.getMsg());
                }
            }


        }, new OkHttpClientManager.Param("token_onekey", token), new OkHttpClientManager.Param("pid", pid));


    }


}
