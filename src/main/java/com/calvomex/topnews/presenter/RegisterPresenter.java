/*
 * Registers a phone account, then syncs the locally stored column subscriptions before telling the
 * RegisterMvpView that registration succeeded. registerAccount posts the phone, code, password and
 * stored cpid. On code 200 it saves the returned user info into UserConfig. dealColumnSubmit then
 * loads all NewsColumnTable1 rows asynchronously, and submitMyCat sends them, split into chosen
 * and unchosen, with a token built from the saved user id. Verification code results come from
 * VerificationPresenter and are forwarded to the view.
 */
package com.calvomex.topnews.presenter;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.ColumnBean;
import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.model.MemberInfoModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.SubmitChannelModel;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.RegisterMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.callback.FindMultiCallback;

public class RegisterPresenter extends VerificationPresenter {

    private RegisterMvpView mRegisterMvpView;

    public RegisterPresenter(RegisterMvpView registerMvpView) {
        mRegisterMvpView = registerMvpView;
    }

    public void registerAccount(String phone, String verification, String pwd) {
        // An absent cpid value is sent as an empty pid.
        String pid = SPUtil.getString(MaiYaAppliaction.getContext(), "cpid", "");

        OkHttpClientManager.postAsyn("https://api.example:82/v3/reg", new OkHttpClientManager.ResultCallback<MemberInfoModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure has no server message, so null is passed.
                mRegisterMvpView.onRegisterAccountFail(null);
            }

            @Override
            public void onResponse(MemberInfoModel response) {
                // User info must be saved before the column submit, because submitMyCat reads the
                // mid back from UserConfig.
                if (response.getCode() == 200) {
                    //保存用户信息
                    UserConfig.getConfig().saveUserInfo(response.getData());
                    //处理订阅提交
                    dealColumnSubmit();
                } else {
                    mRegisterMvpView.onRegisterAccountFail(response.getMsg());
                }
            }
        }, new OkHttpClientManager.Param("name", phone), new OkHttpClientManager.Param("code", verification), new OkHttpClientManager.Param("password", pwd), new OkHttpClientManager.Param("apptype", "phone"), new OkHttpClientManager.Param("pid", pid));
    }

    @Override
    protected void onVerificationCodeOk(VerificationModel.DataBean data) {
        mRegisterMvpView.onVerificationCodeOk(data);
    }

    @Override
    protected void onVerificationCodeFail(String msg) {
        mRegisterMvpView.onVerificationCodeFail(msg);
    }

    private void dealColumnSubmit() {
        // LitePal runs the query asynchronously and calls onFinish with every stored row.
        FindMultiExecutor allAsync = DataSupport.findAllAsync(NewsColumnTable1.class);
        allAsync.listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                List<NewsColumnTable1> findAll = (List<NewsColumnTable1>) t;
                submitMyCat(findAll);
            }
        });
    }

    private void submitMyCat(List<NewsColumnTable1> findAll) {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/mycatEdit");

        SubmitChannelModel channelModel = new SubmitChannelModel();
        List<ColumnBean> columnBeenYes = new ArrayList<>();

        for (NewsColumnTable1 item : findAll) {
            // A row goes to the yes list when isSelect is not 0 and to the no list when it is not
            // 1. So 1 lands only in yes, 0 only in no, and any other value such as 2 lands in
            // both.
            if (item.getIsSelect() != 0) {
                ColumnBean columnBean = new ColumnBean();
                columnBean.setCatid(item.getCatid());
                columnBean.setCatname(item.getCatname());
                columnBean.setModel(item.getModel());
                columnBeenYes.add(columnBean);
            }
        }
        List<ColumnBean> columnBeenNo = new ArrayList<>();
        for (NewsColumnTable1 item : findAll) {
            if (item.getIsSelect() != 1) {
                ColumnBean columnBean = new ColumnBean();
                columnBean.setCatid(item.getCatid());
                columnBean.setCatname(item.getCatname());
                columnBean.setModel(item.getModel());
                columnBeenNo.add(columnBean);
            }
        }

        SubmitChannelModel.DataBean objectData = new SubmitChannelModel.DataBean();
        objectData.setYes(columnBeenYes);
        objectData.setNo(columnBeenNo);

        channelModel.setData(objectData);

        // The whole yes/no model is sent as one JSON string in the query.
        putRequestParam(stringBuilder, "mycat", new Gson().toJson(channelModel));
        //表示已经登录
        putRequestParam(stringBuilder, "islogin", "1");

        HtmlBean htmlBean = new HtmlBean();
        htmlBean.setMid(UserConfig.getConfig().getUserInfo().getMid());
        // The token is built from an HtmlBean holding only the member id and is added to the query
        // directly.
        putRequestParam(stringBuilder, "token", UserConfig.getConfig().BuidParam(htmlBean));

        OkHttpClientManager.getAsynFromServerNoToken(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed column submit still completes registration, because the account was
                // already created by the earlier 200 response.
                mRegisterMvpView.onRegisterAccountOk();
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                XLog.i("提交注册的返回码=" + response.getCode());
                //不做接口通信判断，只要服务器有返回数据就说明提交成功
                mRegisterMvpView.onRegisterAccountOk();
            }
        });

    }
}
