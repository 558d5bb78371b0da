/*
 * Edits the user's news channels as two grids: my channels, which DragGrid can reorder, and the
 * other channels. The presenter loads both lists into onGetChannelInfo; taps move a channel
 * between lists and drags reorder mine, and every edit sets mChanged. Back, the title's left image
 * and 完成 all go through saveAndFinish, which closes at once when nothing changed and otherwise
 * submits copies of both lists, blocking edits until onSubmitChannel. The channel with catid 0 can
 * be neither moved nor reordered.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.ChannelModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.ChannelMvpView;
import com.calvomex.topnews.presenter.ChannelPresenter;
import com.calvomex.topnews.widget.DragGrid;
import com.calvomex.topnews.widget.OtherGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道管理: my channels (reordered by dragging) above the others; a tap moves a channel to the
 * other list. Leaving the screen saves a changed choice through ChannelPresenter. The fixed
 * channel (catid 0, 推荐) stays first in my channels.
 */
public class ChannelActivity extends BaseFragmentActivity implements ChannelMvpView {

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.com_zhuanba_usergridview_top_name)
    TextView comZhuanbaUsergridviewTopName;
    @BindView(R.id.com_zhuanba_usergridview_title)
    RelativeLayout comZhuanbaUsergridviewTitle;
    @BindView(R.id.userGridView)
    DragGrid userGridView;
    @BindView(R.id.otherGridView)
    OtherGridView otherGridView;
    @BindView(R.id.subscribe_main_layout)
    LinearLayout subscribeMainLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.maiya_title_right)
    TextView maiyaTitleRight;
    @BindView(R.id.fail_linear)
    LinearLayout failLinear;

    private ChannelPresenter mPresenter;
    private ChannelAdapter mUserAdapter;
    private ChannelAdapter mOtherAdapter;
    /**
     * Set by any move or reorder and cleared by a fresh load or a successful save; decides whether
     * leaving needs a save.
     */
    private boolean mChanged;
    /**
     * True while a save is in flight; moves, reorders and further saves are refused until
     * onSubmitChannel.
     */
    private boolean mSaving;

    public static Intent getIntent(Context context) {
        return new Intent(context, ChannelActivity.class);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_channel;
    }

    @Override
    protected void initView() {
        maiyaTitleCenter.setText("频道管理");
        maiyaTitleRight.setText("完成");
        mUserAdapter = new ChannelAdapter(true);
        mOtherAdapter = new ChannelAdapter(false);
        userGridView.setAdapter(mUserAdapter);
        otherGridView.setAdapter(mOtherAdapter);
        userGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap in my channels moves that channel to the end of the other list.
                moveChannel(mUserAdapter, mOtherAdapter, position);
            }
        });
        otherGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                moveChannel(mOtherAdapter, mUserAdapter, position);
            }
        });
        mPresenter = new ChannelPresenter(this);
        // attach reads the saved channels and answers through onGetChannelInfo.
        mPresenter.attach(this);
    }

    /** Moves the channel at position to the end of the other list; the fixed channel stays. */
    private void moveChannel(ChannelAdapter from, ChannelAdapter to, int position) {
        NewsColumnTable1 item = from.getItem(position);
        // The fixed channel is refused, so it stays in my channels.
        if (mSaving || isFixed(item)) {
            return;
        }
        // Removing before adding keeps the positions of both lists valid; the moved channel lands
        // at the end of the target list.
        from.mItems.remove(position);
        to.mItems.add(item);
        mChanged = true;
        from.notifyDataSetChanged();
        to.notifyDataSetChanged();
    }

    private static boolean isFixed(NewsColumnTable1 item) {
        return item.getCatid() == 0;
    }

    @Override
    public void onGetChannelInfo(boolean success, ChannelModel.DataBean dataBean) {
        // Only the yes list must be present; a null no list leaves the other grid empty, since
        // setItems treats null as empty.
        boolean hasData = success && dataBean != null && dataBean.getYes() != null;
        // When loading fails, fail_linear is shown and its click reloads through getChannelInfo.
        failLinear.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            return;
        }
        mUserAdapter.setItems(dataBean.getYes());
        mOtherAdapter.setItems(dataBean.getNo());
        // Freshly loaded lists count as unchanged, so leaving straight away sends no save.
        mChanged = false;
    }

    @OnClick({R.id.maiya_title_left_img, R.id.maiya_title_right, R.id.fail_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
            case R.id.maiya_title_right:
                saveAndFinish();
                break;
            case R.id.fail_linear:
                mPresenter.getChannelInfo();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    private void saveAndFinish() {
        if (mSaving) {
            return;
        }
        // Nothing changed, so the screen closes without a request.
        if (!mChanged) {
            finish();
            return;
        }
        mSaving = true;
        showProgressDialog("保存中...");
        ChannelModel.DataBean channel = new ChannelModel.DataBean();
        // Copies are sent, so the adapters' own lists are not handed to the presenter.
        channel.setYes(new ArrayList<>(mUserAdapter.mItems));
        channel.setNo(new ArrayList<>(mOtherAdapter.mItems));
        mPresenter.submitChannel(channel);
    }

    @Override
    public void onSubmitChannel(boolean success) {
        mSaving = false;
        dissProgressDialog();
        if (success) {
            // The event is posted only after a successful save, so other screens reload channels
            // only when they really changed.
            mChanged = false;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.CHANNEL_CHANGED));
            finish();
        } else {
            // On failure the screen stays open with mChanged still true, so leaving again retries
            // the save.
            call2UserWithImage(2, "频道保存失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /** One list of channels; the one of my channels can be reordered by DragGrid. */
    private class ChannelAdapter extends BaseAdapter implements DragGrid.DragAdapter {
        private final List<NewsColumnTable1> mItems = new ArrayList<>();
        private final boolean mMine;

        ChannelAdapter(boolean mine) {
            mMine = mine;
        }

        void setItems(List<NewsColumnTable1> items) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public boolean moveItem(int from, int to) {
            // A drag touching the fixed channel at either end is refused; with [推荐, A, B, C],
            // moveItem(3, 1) gives [推荐, C, A, B], but moveItem(3, 0) returns false.
            if (mSaving || isFixed(mItems.get(from)) || isFixed(mItems.get(to))) {
                return false;
            }
            mItems.add(to, mItems.remove(from));
            mChanged = true;
            notifyDataSetChanged();
            return true;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public NewsColumnTable1 getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The catid serves as the item id, so each channel's id is stable.
            return mItems.get(position).getCatid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when there is no recycled view to reuse.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_grid_item, parent, false);
            }
            NewsColumnTable1 item = mItems.get(position);
            TextView name = (TextView) convertView.findViewById(R.id.channel_item_name);
            // Other channels get a "+ " prefix, since a tap adds them to my channels.
            name.setText(mMine ? item.getCatname() : "+ " + item.getCatname());
            // Only the fixed channel in my channels is drawn grey; every other item uses the dark
            // colour.
            name.setTextColor(mMine && isFixed(item) ? 0xff8a8a8a : 0xff222222);
            return convertView;
        }
    }
}
