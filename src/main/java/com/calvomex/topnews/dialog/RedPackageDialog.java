/*
 * Presents a red-packet offer and, after a coin-spin animation, asks a presenter to claim it.
 * showAndDismiss parses a JSON string into an Adicon, fills the texts, keeps its action URL, and
 * shows the dialog. Tapping the packet sends a user without an id to registration; otherwise it
 * starts the spin, and the end of the spin triggers the presenter. The presenter reports back
 * through onAdiconData, which switches to the success panel or shows a toast. Dismissing detaches
 * the presenter and tells the listener whether the packet was tapped.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.AppRegisterActivity;
import com.calvomex.topnews.model.Adicon;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.RedPackageMvpView;
import com.calvomex.topnews.presenter.RedPackageDialogPresenter;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.Rotate3dAnimation;
import com.google.gson.Gson;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class RedPackageDialog extends Dialog implements RedPackageMvpView{

    @BindView(R.id.dialog_redpackage_relative)
    PercentRelativeLayout dialogRedpackageRelative;
    @BindView(R.id.redpackage_ok_money)
    TextView redpackageOkMoney;
    @BindView(R.id.redpackage_ok_relative)
    PercentRelativeLayout redpackageOkRelative;
    @BindView(R.id.redpackage_tipdesc)
    TextView redpackageTipdesc;
    @BindView(R.id.redpackage_ok_tipdesc)
    TextView redpackageOkTipdesc;
    @BindView(R.id.redpackage_gold)
    ImageView redpackageGold;
    private OnRedPackageDialogListener mListener;
    private RedPackageDialogPresenter redPackageDialogPresenter;
    /**
     * Set by setData and read only when the spin ends, so setData must run before the packet is
     * tapped.
     */
    private String adiconUrl = null;
    /**
     * Becomes true on a tap of the packet, is reported to the listener on dismiss, and is never
     * reset to false.
     */
    private boolean mEventClick = false;

    public RedPackageDialog(Context context) {
        this(context,0);
    }

    public RedPackageDialog(Context context, int themeStyletResId) {
        super(context, R.style.com_zhuanba_action_dialog_fullscreen);
        setContentView(R.layout.dialog_redpackage_layout);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(true);

        // The presenter is created and attached once per dialog here, and detached in dismiss.
        creatPresenter();
    }

    private void creatPresenter() {
        redPackageDialogPresenter = new RedPackageDialogPresenter(this);
        redPackageDialogPresenter.attach(getContext());
    }

    public void showAndDismiss(String icons) {
        // The argument must be JSON that Gson can map to Adicon; malformed JSON makes fromJson
        // throw before the dialog is shown.
        setData(new Gson().fromJson(icons, Adicon.class));
        super.show();
    }

    @Override
    public void dismiss() {
        // The listener is told after the window has closed and the presenter has been detached.
        super.dismiss();
        redPackageDialogPresenter.detach();
        if (mListener != null) {
            mListener.onDismiss(mEventClick);
        }
    }

    @Override
    public void onAdiconData(boolean result) {
        // On success, the claimed-amount panel replaces the packet panel; on failure, the packet
        // stays visible behind a short toast.
        if (result) {
            redpackageOkRelative.setVisibility(View.VISIBLE);
            dialogRedpackageRelative.setVisibility(View.GONE);
        }else {
            Toast.makeText(getContext(),"红包领取失败了~",Toast.LENGTH_SHORT).show();
        }
    }



    @OnClick({R.id.dialog_redpackage_relative, R.id.redpackage_ok_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_redpackage_relative:
                // Marked before the login check, so the listener sees true even when the tap leads
                // to registration.
                mEventClick = true;
                // 没有mid时跳转登录页
                if(TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())){
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.CLAER_ACTION));
                    // Stores -100 under this key before registration is opened.
                    SPUtil.put(getContext(),"maiya_open_and_nologin",-100);
                    getContext().startActivity(AppRegisterActivity.getIntent(getContext()));
                    dismiss();
                } else{
                    apply3DAimation();
                }
                break;
            case R.id.redpackage_ok_button:
                dismiss();
                break;
        }
    }

    private void apply3DAimation() {
        // Spins from 0 to 7200 degrees, which is twenty full turns, around the image's centre. The
        // width and height are read now, so the image must already be laid out.
        Rotate3dAnimation rotation = new Rotate3dAnimation(0, 7200, redpackageGold.getWidth() / 2f, redpackageGold.getHeight() / 2f, 1, false);
        rotation.setDuration(3000);
        // Fill-after keeps the final rotation in place once the animation stops.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        redpackageGold.startAnimation(rotation);
        // The listener is attached after startAnimation; this still works because the animation
        // only begins when the view next draws.
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The claim request starts only after the spin finishes, about 3000 ms after the
                // tap.
                redPackageDialogPresenter.getAdiconData(adiconUrl);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setData(Adicon adicon) {
        adiconUrl = adicon.getACTION();
        // The amount is shown with a ¥ prefix; for example, MONEY 5 gives ¥5.
        redpackageOkMoney.setText("¥"+adicon.getMONEY());
        // The same name appears on both the packet panel and the success panel.
        redpackageTipdesc.setText(adicon.getNAME());
        redpackageOkTipdesc.setText(adicon.getNAME());
    }

    public void setOnRedPackageDialogListener(OnRedPackageDialogListener l) {
        mListener = l;
    }

    public interface OnRedPackageDialogListener {
        void onDismiss(boolean enter);
    }
}
