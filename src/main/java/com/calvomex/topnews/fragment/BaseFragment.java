/*
 * Sets the order in which a fragment builds itself: inflate the layout, bind views, initWidgets,
 * create and attach the presenter, then setupOthers. Because of that order, views can be used in
 * initWidgets but mPresenter is still null there. It is set in time for setupOthers and is
 * detached in onDetach.
 */
package com.calvomex.topnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.presenter.BaseEventPresenter;
import com.calvomex.topnews.utils.UserConfig;

public abstract class BaseFragment<P extends BaseEventPresenter> extends Fragment {
	private View mRootView;
	private Toast mToast;
	
	protected P mPresenter;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRootView = inflater.inflate(getFragmentLayout(), container, false);
		ButterKnife.bind(this, mRootView);
		initWidgets();
		mPresenter = createPresenters();
		// createPresenters may return null, and then attach and detach are both skipped.
		if (mPresenter != null) mPresenter.attach(getActivity());
		setupOthers();
		return mRootView;
	}
	
	protected abstract int getFragmentLayout();
	
	protected P createPresenters() {
		return null;
	}
	
	protected void initWidgets() {
	
	}
	
	protected void setupOthers() {
	
	}
	
	/**
	 * One Toast is reused, so quick repeated calls change its text instead of stacking new toasts.
	 */
	protected void callToUser(String info) {
		if (mToast == null) {
			mToast = Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT);
		}
		mToast.setText(info);
		mToast.show();
	}
	
	/**
	 * An empty member id opens the login screen and returns false. Callers check the result before
	 * going on.
	 */
	protected boolean checkedLogin() {
		boolean status = true;
		if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
			Intent intent = AppLoginActivity.getIntent(getActivity());
			startActivity(intent);
			status = false;
		}
		return status;
	}
	
	@Override
	public void onDetach() {
		if (mPresenter != null) {
			mPresenter.detach();
		}
		super.onDetach();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
