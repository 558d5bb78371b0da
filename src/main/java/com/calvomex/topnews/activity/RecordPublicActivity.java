/*
 * Lets the user publish a recorded audio post. It reads the recorded volume samples and length
 * from the launch extras, draws them as a waveform and plays back the recorded file. It also
 * collects a description of up to 50 characters, up to three images, a channel and the anonymity
 * and location flags, then passes everything to RecordPublicPresenter. The presenter answers
 * through onPublicDataOk or onPublicDataFail; on success, EventBus events ask the audio list pages
 * to select and refresh the chosen channel. Picked images are drawn into three slots by setPic,
 * which also refills picUrls; compression of non-GIF images finishes asynchronously, guarded by a
 * generation counter.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldarix.account.R;
import com.calvomex.topnews.dialog.AudioRecordDialog;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.fragment.AudioListFragment;
import com.calvomex.topnews.model.AudioContentBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.RecordPublicMvpView;
import com.calvomex.topnews.presenter.RecordPublicPresenter;
import com.calvomex.topnews.utils.AudioPlayerUtils;
import com.calvomex.topnews.utils.AudioRecoderUtils;
import com.calvomex.topnews.utils.BitmapCompass;
import com.calvomex.topnews.utils.GlideAlbumLoader;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.widget.ComSmallWaveView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RecordPublicActivity extends GiftAndActionActivity implements RecordPublicMvpView {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivAudition)
    ImageView ivAudition;
    @BindView(R.id.wvRecord)
    ComSmallWaveView wvRecord;
    @BindView(R.id.ivSelectNick)
    ImageView ivSelectNick;
    @BindView(R.id.ivSwitchLocation)
    ImageView ivSwitchLocation;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSelectChannel)
    TextView tvSelectChannel;
    @BindView(R.id.image_view_add1)
    ImageView image_view_add1;
    @BindView(R.id.image_view_add2)
    ImageView image_view_add2;
    @BindView(R.id.image_view_add3)
    ImageView image_view_add3;
    @BindView(R.id.pic_delete1)
    ImageView pic_delete1;
    @BindView(R.id.pic_delete2)
    ImageView pic_delete2;
    @BindView(R.id.pic_delete3)
    ImageView pic_delete3;
    @BindView(R.id.tvCurrentInputCount)
    TextView tvCurrentInputCount;
    /**
     * Null until the first audition tap and again after playback completes, so the next tap starts
     * a fresh player instead of resuming.
     */
    private AudioPlayerUtils playerUtils;
    private boolean isPlay = false;
    private boolean selectNick = false;
    private boolean selectLocation = true;
    /**
     * Replaced in onCreate by the "volumn" extra; the same list feeds the waveform view and the
     * published bean.
     */
    private ArrayList<Integer> volumeBuf = new ArrayList<>();
    /**
     * Recording length from the "lenth" extra, copied unchanged into the published bean.
     */
    private int lenth = 0;
    private RecordPublicPresenter mRecordPublicPresenter;
    /**
     * -1000 means no channel was picked; on success it becomes 70 before the refresh events are
     * posted. A pick result without the extra leaves -1, which is not replaced.
     */
    private int yycatid = -1000;

    /**
     * Only the "model" extra is set here, while onCreate reads "volumn" and "lenth", so a launcher
     * has to add those extras to the intent itself.
     */
    public static Intent getIntent(Context context,String model){
        Intent intent = new Intent(context,RecordPublicActivity.class);
        intent.putExtra("model",model);
        return intent;
    }
    @Override
    protected void reciveIntent(Intent intent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before initView, because initView hands volumeBuf to the waveform view;
        // initPicModle sets up the album library that selectImage depends on.
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        Bundle b = i.getExtras();
        volumeBuf = b.getIntegerArrayList("volumn");
        lenth = b.getInt("lenth");
        initView();
        initPicModle();
    }

    @Override
    protected void initView() {
        // The presenter is attached first, since setPic and sendpublic call it.
        createPresenters();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        wvRecord.setInitData(volumeBuf);
        etContent.addTextChangedListener(new EditChangedListener());

    }

    private void createPresenters() {
        mRecordPublicPresenter = new RecordPublicPresenter(this);
        mRecordPublicPresenter.attach(this);
    }

    @Override
    public void onPublicDataFail() {
        dismissProgressDialogDelay("发帖失败",true);
    }
    private ArrayList<String> picUrls = new ArrayList<>();
    @Override
    public void onPublicDataOk(String fen) {

        // A non-empty fen is shown as a reward in a dialog, and the events are posted only when
        // that dialog closes, after finish(). An empty fen shows the success message and posts the
        // events at once.
        if (!TextUtils.isEmpty(fen)) {
            dissProgressDialog();
            PromptyProfitDialog promptyProfitDialog = new PromptyProfitDialog(RecordPublicActivity.this);
            promptyProfitDialog.showAndDismissAndFinish(fen, "发帖奖励", new PromptyProfitDialog.PromptyListener() {
                @Override
                public void dismiss() {
                    finish();
                    if(yycatid == -1000){
                        yycatid = 70;
                    }
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_AUDIO_PAGE,0,"",yycatid, AudioListFragment.ACTIVE2REFRESH));
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.AUDIO_PAGE_REFRESH,0,"",yycatid, AudioListFragment.ACTIVE2REFRESH));
                }
            });


        } else {
            dismissProgressDialogDelay("发帖成功",true);
            if(yycatid == -1000){
                yycatid = 70;
            }
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_AUDIO_PAGE,0,"",yycatid, AudioListFragment.ACTIVE2REFRESH));
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.AUDIO_PAGE_REFRESH,0,"",yycatid, AudioListFragment.ACTIVE2REFRESH));
        }
        // Runs synchronously in both branches, so the collected image paths are dropped as soon as
        // the presenter reports success.
        picUrls.clear();
    }

    @OnClick({R.id.ivAudition, R.id.ivSelectNick, R.id.ivSwitchLocation, R.id.tvPublish
            , R.id.ivBack, R.id.tvSelectChannel,R.id.image_view_add1,R.id.image_view_add2
            ,R.id.image_view_add3,R.id.pic_delete1,R.id.pic_delete2,R.id.pic_delete3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_add1:
            case R.id.image_view_add2:
            case R.id.image_view_add3:
                selectImage();
                break;
            case R.id.pic_delete1:
                // picShows and mAlbumFiles refer to the same list object once a pick arrives, so
                // this removal also changes the pre-checked list for the next album launch. setPic
                // then redraws every slot.
                picShows.remove(0);
                setPic(picShows);
                break;
            case R.id.pic_delete2:
                picShows.remove(1);
                setPic(picShows);
                break;
            case R.id.pic_delete3:
                picShows.remove(2);
                setPic(picShows);
                break;
            case R.id.ivAudition:
                // The first tap builds a player for the recorder's file and plays it, and later
                // taps alternate between pause and resume. When playback completes, the player is
                // nulled and the waveform reset, so the next tap starts from the beginning.
                if (!isPlay) {
                    isPlay = true;
                    if (playerUtils == null) {
                        playerUtils = new AudioPlayerUtils(new File(AudioRecoderUtils.getAudioFileName(1, "recoder.aac")), this, new AudioPlayerUtils.CompletionListener() {
                            @Override
                            public void onCompletion() {
                                playerUtils = null;
                                wvRecord.reSet();
                                isPlay = false;
                            }
                        });
                        playerUtils.play();
                    } else {
                        playerUtils.resume();
                    }
                    wvRecord.start();
                } else {
                    isPlay = false;
                    if (playerUtils != null) {

                        playerUtils.pause();
                    }

                    wvRecord.stop();
                }
                break;
            case R.id.ivSelectNick:
                if (selectNick) {
                    showDisSelectNickDialog();
                } else {
                    showSelectNickDialog();
                }
                break;
            case R.id.ivSwitchLocation:
                // Only the flag changes here; sendpublic turns it into the noprov value at publish
                // time.
                if (selectLocation) {
                    selectLocation = false;

                } else {
                    selectLocation = true;
                }
                break;
            case R.id.tvPublish:
                // An empty description blocks publishing and shows an informational dialog
                // instead.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showDesDialog();
                } else {
                    sendpublic();
                }
                break;
            case R.id.ivBack:
                showBackDialog();
                break;
            // The channel picker answers through onActivityResult with request code 1000.
            case R.id.tvSelectChannel:
                Intent i = new Intent();
                i.setClass(this,SelectRecordChannelActivity.class);
                startActivityForResult(i, 1000);
                break;
        }
    }

    public void sendpublic() {
        AudioContentBean bean = new AudioContentBean();
        bean.setTitle(etContent.getText().toString());
        bean.setYy_url("");
        bean.setLenth(lenth);
        bean.setVolumnlist(volumeBuf);
        // Location on gives noprov 0 and off gives 1, while anonymity on gives nonick 1. For
        // example, the defaults (location on, not anonymous) send noprov 0 and nonick 0.
        int noprov;
        if (selectLocation) {
            noprov = 0;
        } else {
            noprov = 1;
        }
        int nonick;
        if (selectNick) {
            nonick = 1;
        } else {
            nonick = 0;
        }
        // The progress dialog stays up until onPublicDataOk or onPublicDataFail dismisses it.
        showProgressDialog("发帖中...");
        mRecordPublicPresenter.sendAudioPublicRecord(bean, nonick, noprov, yycatid,picUrls);
    }


    public void showSelectNickDialog() {
        final AudioRecordDialog ard = new AudioRecordDialog(this);
        Context context = ard.getContext();
        //获取titleDivider的Id
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        //获取titleDivider
        View divider = ard.findViewById(divierId);
        //修改分割线颜色
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        // selectNick becomes true only when the user confirms; cancelling leaves it false.
        ard.setMessageData("启用匿名后，你在该主贴下的所有回复都将切换为匿名状态？", "提示");
        ard.show();
        ard.setOnMessageClickListener(new AudioRecordDialog.OnMessageClickListener() {
            @Override
            public void onEnter() {
                selectNick = true;
            }

            @Override
            public void onCance() {

            }
        });
    }

    public void showDisSelectNickDialog() {
        final AudioRecordDialog ard = new AudioRecordDialog(this);
        Context context = ard.getContext();
        //获取titleDivider的Id
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        //获取titleDivider
        View divider = ard.findViewById(divierId);
        //修改分割线颜色
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        // Confirming clears selectNick; cancelling keeps anonymity on.
        ard.setMessageData("停用匿名后，你在该主贴下的所有回复都将切换为实名状态？", "提示");
        ard.show();
        ard.setOnMessageClickListener(new AudioRecordDialog.OnMessageClickListener() {
            @Override
            public void onEnter() {
                selectNick = false;
            }

            @Override
            public void onCance() {

            }
        });
    }

    public void showBackDialog() {
        final AudioRecordDialog ard = new AudioRecordDialog(this);
        Context context = ard.getContext();
        //获取titleDivider的Id
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        //获取titleDivider
        View divider = ard.findViewById(divierId);
        //修改分割线颜色
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        // Confirming closes the activity and cancelling keeps the user editing; both the back key
        // and the back icon come here.
        ard.setMessageData("放弃后已录制好的音频将自动删除", "您尚未发布，确定放弃？");
        ard.show();
        ard.setOnMessageClickListener(new AudioRecordDialog.OnMessageClickListener() {
            @Override
            public void onEnter() {
                finish();
            }

            @Override
            public void onCance() {

            }
        });
    }
    public void showDesDialog() {
        final AudioRecordDialog ard = new AudioRecordDialog(this);
        Context context = ard.getContext();
        //获取titleDivider的Id
        int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        //获取titleDivider
        View divider = ard.findViewById(divierId);
        //修改分割线颜色
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        // Purely informational, so both buttons just dismiss without changing any state.
        ard.setMessageData("声音描述不能为空", "提示");
        ard.show();
        ard.setOnMessageClickListener(new AudioRecordDialog.OnMessageClickListener() {
            @Override
            public void onEnter() {
            }

            @Override
            public void onCance() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key never closes the screen directly: super is skipped and false is returned,
        // so only confirming in showBackDialog finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            showBackDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result code 1001 is handled; the album library's request code 200
        // is delivered through its own callbacks instead.
        if(requestCode == 1000){
            if(resultCode == 1001){
                yycatid = data.getIntExtra("select_channel",-1);
                if(yycatid != -1){
                    // The label changes only for a valid channel id, so a missing extra leaves the
                    // previous label while yycatid becomes -1.
                    tvSelectChannel.setText(data.getStringExtra("select_channel_name"));
                }
            }
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_record;
    }

    /**
     * Updates the counter as length/50 on each change, and cuts input back once it passes 50
     * characters.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvCurrentInputCount.setText(s.length()+"/50");
        }

        /**
         * Typing a 51st character with the cursor at 51 deletes the range 50 to 51, the character
         * just typed. setText fires the watcher again with 50 characters, and the cursor is moved
         * to the end.
         */
        public void afterTextChanged(Editable s) {
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            editStart = etContent.getSelectionStart();
            editEnd = etContent.getSelectionEnd();
            if (temp.length() > 50) {
                Toast.makeText(getApplicationContext(),
                        "最多输入50个字符", Toast.LENGTH_SHORT)
                        .show();
                s.delete(editStart-1, editEnd);
                etContent.setText(s);
                etContent.setSelection(s.length());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The waveform and player are released here, since either may still be running when the
        // screen closes.
        wvRecord.destory();
        if (playerUtils != null) {
            playerUtils.destroy();
        }
    }

    //上传图片入口
    private ArrayList<AlbumFile> mAlbumFiles;
    private ArrayList<AlbumFile> picShows;
    private int picGeneration = 0;
    /**
     * Must run before selectImage or previewImage, because the album library needs its loader and
     * locale configured first.
     */
    private void initPicModle() {
        // Init.
        Album.initialize(AlbumConfig.newBuilder(getApplicationContext())
                .setAlbumLoader(new GlideAlbumLoader())
                .setLocale(Locale.getDefault())
                .build());
        DisplayUtils.initScreen(this);
    }
    private void selectImage() {
        // Up to three images can be picked, with the camera offered and the current selection
        // pre-checked. Each result replaces both lists with the same list object and redraws the
        // slots.
        Album.image(this) // Image selection.
                .multipleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(4)
                .selectCount(3)
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        picShows = result;
                        setPic(result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }


    private void setPic(ArrayList<AlbumFile> result) {
        // An empty list leaves only the first slot, shown as an add button, and hides all delete
        // buttons.
        if (result != null && result.size() <= 0) {
            image_view_add2.setVisibility(View.GONE);
            image_view_add3.setVisibility(View.GONE);
            pic_delete1.setVisibility(View.GONE);
            pic_delete2.setVisibility(View.GONE);
            pic_delete3.setVisibility(View.GONE);
        }
        picUrls.clear();
        // Freed slots show the add image again; filled ones are loaded below.
        image_view_add1.setImageResource(R.drawable.qxz_deflaut);
        image_view_add2.setImageResource(R.drawable.qxz_deflaut);
        image_view_add3.setImageResource(R.drawable.qxz_deflaut);
        // Each call bumps the counter, so compression callbacks from an earlier call are dropped.
        // For example, if A and B are picked (generation 1) and A is deleted (generation 2) before
        // B's compression returns, the generation-1 callback adds nothing.
        final int generation = ++picGeneration;
        for (int i = 0; i < result.size(); i++) {
            String img_url = result.get(i).getPath();
            // GIFs are added immediately without compression, while other images arrive later, so
            // picUrls can be in a different order from the slots.
            if(img_url.endsWith(".gif")){
                picUrls.add(img_url);
            }else{
                mRecordPublicPresenter.getPicCompass(img_url, new BitmapCompass.OnSaveSuccessListener() {
                    @Override
                    public void onSaveSuccess(String filePath) {
                        IyLog.i("new filepath ; "+filePath);
                        if (generation != picGeneration) {
                            return;
                        }
                        picUrls.add(filePath);
                    }
                });
            }
            // Image i goes into slot i+1 and the next slot becomes visible as an add button. With
            // two images, pass 0 shows slot 2, pass 1 fills it and reveals slot 3, and delete
            // buttons 1 and 2 are visible.
            switch (i) {
                case 0:
                    Glide.with(image_view_add1.getContext()).load(img_url).into(image_view_add1);
                    image_view_add2.setVisibility(View.VISIBLE);
                    image_view_add3.setVisibility(View.GONE);
                    pic_delete1.setVisibility(View.VISIBLE);
                    pic_delete2.setVisibility(View.GONE);
                    pic_delete3.setVisibility(View.GONE);
                    break;
                case 1:
                    Glide.with(image_view_add2.getContext()).load(img_url).into(image_view_add2);
                    image_view_add2.setVisibility(View.VISIBLE);
                    image_view_add3.setVisibility(View.VISIBLE);
                    pic_delete1.setVisibility(View.VISIBLE);
                    pic_delete2.setVisibility(View.VISIBLE);
                    pic_delete3.setVisibility(View.GONE);
                    break;
                case 2:
                    Glide.with(image_view_add3.getContext()).load(img_url).into(image_view_add3);
                    image_view_add3.setVisibility(View.VISIBLE);
                    pic_delete1.setVisibility(View.VISIBLE);
                    pic_delete2.setVisibility(View.VISIBLE);
                    pic_delete3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void previewImage(int position) {
        // Nothing is shown when no images are selected; otherwise the gallery opens at position,
        // and its result replaces both lists and redraws the slots as selectImage does.
        if (this.mAlbumFiles == null || this.mAlbumFiles.size() == 0) {
            return;
        }
        Album.galleryAlbum(this) // Gallery for preview.
                .checkable(true)
                .checkedList(mAlbumFiles)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        picShows = result;
                        setPic(result);
                    }
                })
                .start();
    }
}
