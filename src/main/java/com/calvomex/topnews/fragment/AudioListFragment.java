/*
 * Runs one audio category list. The presenter reports results through onNewsListDataOk and
 * onNewsListDataFail with a page code: 1 for the first load, -1 for a pull refresh, and any other
 * value for loading more at the end. A refresh uses the first row that has a yyid, and loading
 * more uses the last one. The fragment is registered on EventBus from onCreate to onDestroy, and
 * three event kinds make it load, refresh, or update like counts. BaseFragment.onCreateView runs
 * initWidgets before the presenter exists, so mPresenter is only used inside callbacks and in
 * setupOthers.
 */
package com.calvomex.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.seldarix.account.R;
import com.calvomex.topnews.adapter.NomalAudioListAdapter;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.model.AudioContentBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.AudioListMvpView;
import com.calvomex.topnews.presenter.AudioListPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one audio category's list. It loads the first page, pulls newer items on swipe and older
 * items at the list end, and keeps only adverts and type AUDIO_LIST items.
 */
public class AudioListFragment extends AudioListTipFragment<AudioListPresenter> implements AudioListMvpView {
	
	/**
	 * These view fields are filled by AudioListFragment_ViewBinding when BaseFragment.onCreateView
	 * binds the inflated layout.
	 */
	@BindView(R.id.refresh_recyclerview)
	LoadingRecyclerView refreshRecyclerview;
	@BindView(R.id.refresh_swipe)
	SwipeRefreshLayout refreshSwipe;
	@BindView(R.id.full_refresh_relative)
	RelativeLayout fullRefreshRelative;
	@BindView(R.id.full_refresh_image)
	ImageView fullRefreshImage;
	@BindView(R.id.fail_linear)
	LinearLayout failLinear;
	
	/**
	 * The adapter outlives the view. On a later onCreateView, initWidgets finds it non-null and
	 * reuses its rows.
	 */
	private NomalAudioListAdapter mNomalAudioListAdapter;
	/**
	 * mIndex is matched against the page number carried by SELECT_PAGE events. mCatid is given to
	 * the presenter and matched by AUDIO_PAGE_REFRESH events. Both read -1 when the argument is
	 * missing.
	 */
	private int mIndex = -1, mCatid;
	private String mModel;
	
	/**
	 * These are the expand-integer codes on events: MFRAGMENTTYPE asks for a first load of an
	 * empty list, and ACTIVE2REFRESH asks an already filled list to refresh.
	 */
	private static final int MFRAGMENTTYPE = 10002;
	public static final int ACTIVE2REFRESH = 10004;
	
	public static final String PIC="pic";
	public static final String NICK="nick";
	public static final String CITY="city";
	public static final String ZAN="zan";
	public static final String REPLY="reply";
	public static final String SHARENUM="sharenum";
	public static final String YYID="yyid";
	
	public static final String TITLE="title";
	public static final String LENTH="lenth";
	public static final String YY_URL="yy_url";
	public static final String VOLUMN="volumn";
	
	/**
	 * The values go into the arguments Bundle, so onCreate reads them back even after the system
	 * recreates the fragment.
	 */
	public static Fragment getInstance(int pageIndex, int catid, String model, int fragmentType) {
		AudioListFragment newsListFragment = new AudioListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("pageIndex", pageIndex);
		bundle.putInt("catid", catid);
		bundle.putString("model", model);
		newsListFragment.setArguments(bundle);
		return newsListFragment;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		mIndex = arguments.getInt("pageIndex", -1);
		mCatid = arguments.getInt("catid", -1);
		mModel = arguments.getString("model");
		// Registration is paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_newslist_layout;
	}
	
	@Override
	protected void initWidgets() {
		super.initWidgets();

		refreshRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		refreshSwipe.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));
		refreshSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				dealRefresh();
			}
		});
		refreshRecyclerview.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
			@Override
			public void onLoadData() {
				dealLoading();
			}
		});

		// Returning false leaves the touch unconsumed, so the list still scrolls and handles it
		// normally.
		refreshRecyclerview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// On the first view creation the full-screen loading picture is set and a new adapter is
		// built. On a later creation the existing adapter is kept and that overlay is hidden.
		if (mNomalAudioListAdapter == null) {
			fullRefreshImage.setImageResource(R.mipmap.maiya_video_fullimage);
			mNomalAudioListAdapter = new NomalAudioListAdapter(getActivity());
		}else{
			fullRefreshRelative.setVisibility(View.GONE);
		}
		refreshRecyclerview.setAdapter(mNomalAudioListAdapter);
		mNomalAudioListAdapter.setOnItemViewClickListener(new NomalAudioListAdapter.OnItemViewClickListener() {
			@Override
			public void onItemViewClick(int position, View itemView) {
				clickItem(position, itemView);
			}
		});
	}
	
	/**
	 * An empty list triggers a full first load, and the loop then finds no id, so no refresh
	 * request is sent. Otherwise the first non-empty yyid from the top is sent. For example, rows
	 * with yyids "", "a", "b" refresh with "a".
	 */
	protected void dealRefresh(){
		if (mNomalAudioListAdapter.getDataSource().isEmpty()) {
			mPresenter.getNewsListData();
		}
		String ID=null;
		for (AudioBean audioBean : mNomalAudioListAdapter.getDataSource()) {
			ID=audioBean.getYyid();
			if(!TextUtils.isEmpty(ID)) {
				break;
			}
		}
		if(!TextUtils.isEmpty(ID)) {
			mPresenter.getNewsRefreshListData(ID);
		}
	}
	
	/**
	 * Any exception here is reported as page 2. onNewsListDataFail treats that as load-more
	 * failing, so the list footer switches to no-more-loading.
	 */
	private void dealLoading() {
		try {
			String ID=null;
			List<AudioBean> dataSource = mNomalAudioListAdapter.getDataSource();
			// take the last item that carries an id
			for (int i = dataSource.size() - 1; i >= 0; i--) {
				AudioBean audioBean = dataSource.get(i);
				String id=audioBean.getYyid();
				if(!TextUtils.isEmpty(id)) {
					ID=id;
					break;
				}
			}
			// If no row has a yyid, ID is still null when it is passed on.
			mPresenter.getNewsLoadingListData(ID);
		} catch (Exception e) {
			onNewsListDataFail(2);
		}
	}
	
	private void clickItem(int position, View itemView) {
		// position indexes the adapter's data source directly, so adapter positions must equal
		// list indexes. For AUDIO_LIST rows, getYycontent must be non-null for the copy below.
		AudioBean audioBean = mNomalAudioListAdapter.getDataSource().get(position);
		int type = audioBean.getType();
		// Type REFRESH_TIP is the tip row added on refresh. Type AUDIO_LIST rows are copied field by
		// field into a new bean.
		if (type == NomalAudioListAdapter.REFRESH_TIP) {

		}else if(type==NomalAudioListAdapter.AUDIO_LIST) {
			AudioBean clickAudioBean = new AudioBean();
			AudioContentBean audioContentBean = new AudioContentBean();
			audioContentBean.setTitle(audioBean.getYycontent().getTitle());
			audioContentBean.setLenth(audioBean.getYycontent().getLenth());
			audioContentBean.setYy_url(audioBean.getYycontent().getYy_url());
			audioContentBean.setVolumnlist(audioBean.getYycontent().getVolumnlist());
			clickAudioBean.setYycontent(audioContentBean);
			clickAudioBean.setYyid(audioBean.getYyid());
			clickAudioBean.setNickname(audioBean.getNickname());
			clickAudioBean.setPic(audioBean.getPic());
			clickAudioBean.setCity(audioBean.getCity());
			clickAudioBean.setDingnum(audioBean.getDingnum());
			clickAudioBean.setReplynum(audioBean.getReplynum());
			clickAudioBean.setDes(audioBean.getDes());
			clickAudioBean.setSharenum(audioBean.getSharenum());
			clickAudioBean.setSharepic(audioBean.getSharepic());
			clickAudioBean.setShareurl(audioBean.getShareurl());
			clickAudioBean.setColor(audioBean.getColor());
			clickAudioBean.setPlaynum(audioBean.getPlaynum());
			clickAudioBean.setIs_ding(audioBean.getIs_ding());
			clickAudioBean.setImages(audioBean.getImages());
			IyLog.i("audioBean : "+clickAudioBean.toString());
			new Gson().toJson(clickAudioBean);
		}
	}
	
	@Override
	protected AudioListPresenter createPresenters() {
		return new AudioListPresenter(this, mCatid, mModel);
	}
	
	@Override
	protected void setupOthers() {
		// Only page index 0 loads as soon as it is created. Other pages wait for a SELECT_PAGE
		// event carrying MFRAGMENTTYPE.
		if (mNomalAudioListAdapter.getDataSource().isEmpty() && mIndex == 0) {
			dealFailView(false);
			refreshSwipe.setRefreshing(true);
			mPresenter.getNewsListData();
		}
	}
	
	@Override
	public void onNewsListDataFail(int mPage) {
		fullRefreshRelative.setVisibility(View.GONE);
		refreshSwipe.setRefreshing(false);
		if (mPage > 1) {
			refreshRecyclerview.noMoreLoading();
		} else if (mPage == -1) {
			showTip(MaiYaUtils.isNetworkAvailable(getActivity()) ? "暂无更新内容" : "网络链接失败",
					MaiYaUtils.isNetworkAvailable(getActivity()));
		} else if (mNomalAudioListAdapter.getDataSource().size() == 0) {
			dealFailView(true);
		}
	}
	
	/**
	 * The fail panel and the swipe layout are shown one at a time. Each call sets the click
	 * listener again, and a tap hides the panel and reloads the first page.
	 */
	private void dealFailView(boolean showFailView) {
		failLinear.setVisibility(showFailView ? View.VISIBLE : View.GONE);
		refreshSwipe.setVisibility(showFailView ? View.GONE : View.VISIBLE);
		failLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dealFailView(false);
				mPresenter.getNewsListData();
			}
		});
	}
	
	@Override
	public void onNewsListDataOk(List<AudioBean> data, int mPage) {
		int refreshCount=0;
		List<AudioBean> bean=new ArrayList<AudioBean>();
		for (AudioBean newBean:data) {
			if (newBean.getModel().equals("adv")) {
				bean.add(newBean);
			} else if (newBean.getType() == NomalAudioListAdapter.AUDIO_LIST) {
				newBean.setFrom(0);
				refreshCount++;
				Log.e("yys", "yys images ========= "+newBean.getImages());
				bean.add(newBean);
			}
		}
		// The tip, the spinner and the overlay are all cleared before the rows go in, whatever the
		// page code.
		hitTip();
		refreshSwipe.setRefreshing(false);
		fullRefreshRelative.setVisibility(View.GONE);
		//判断刷新方式
		if (mPage == 1) {
			// Page 1 goes through addDatasOnly. For page -1, a REFRESH_TIP row with the count is
			// placed ahead of the new rows and all are added at the top. Any other page appends.
			mNomalAudioListAdapter.addDatasOnly(bean);
		} else if (mPage == -1) {
			AudioBean tipBean = new AudioBean();
			tipBean.setType(NomalAudioListAdapter.REFRESH_TIP);
			tipBean.setTipdetial(refreshCount);
			bean.add(0, tipBean);
			mNomalAudioListAdapter.addToFirst(bean);
		} else {
			mNomalAudioListAdapter.addData(bean);
		}
	}

	@Override
	public int getCatid() {
		return mCatid;
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent) {
		// This is the first visit to this page: the overlay is shown and a load starts, but only
		// while the list is empty.
		if (messageEvent.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && messageEvent.getmInteger() == mIndex && messageEvent.getExpandInteger() == MFRAGMENTTYPE) {
			dealFailView(false);
			if (mNomalAudioListAdapter.getDataSource().isEmpty()) {
				fullRefreshRelative.setVisibility(View.VISIBLE);
				mPresenter.getNewsListData();
			}
		} else if (messageEvent.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && messageEvent.getmInteger() == mIndex && messageEvent.getExpandInteger() == ACTIVE2REFRESH) {
			dealFailView(false);
			if (!mNomalAudioListAdapter.getDataSource().isEmpty()) {
				refreshSwipe.setRefreshing(true);
				dealRefresh();
			}
		} else if (messageEvent.getmEvent().equals(MessageEvent.Event.AUDIO_PAGE_REFRESH) && messageEvent.getCatid() == mCatid && messageEvent.getExpandInteger() == ACTIVE2REFRESH) {
			dealFailView(false);
			if (!mNomalAudioListAdapter.getDataSource().isEmpty()) {
				refreshSwipe.setRefreshing(true);
				dealRefresh();
			}
		} else if (messageEvent.getmEvent().equals(MessageEvent.Event.YYID)) {
			// The event bean carries the new like state for the row with its yyid.
			AudioBean audioBean = (AudioBean) messageEvent.getObject();
			if (!mNomalAudioListAdapter.getDataSource().isEmpty()) {
				// Rows are matched by yyid, so rows in other lists or at shifted indexes stay as they are.
				for (AudioBean item : mNomalAudioListAdapter.getDataSource()) {
					if (!TextUtils.isEmpty(item.getYyid()) && TextUtils.equals(item.getYyid(), audioBean.getYyid())) {
						item.setIs_ding(audioBean.getIs_ding());
						item.setDingnum(audioBean.getDingnum());
					}
				}
				// The whole list is redrawn once after every matching row has been updated.
				mNomalAudioListAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here ends the registration made in onCreate.
		EventBus.getDefault().unregister(this);
	}
}
