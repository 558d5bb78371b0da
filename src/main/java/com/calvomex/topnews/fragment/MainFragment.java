/*
 * Inflates the main layout only. It overrides no other hook, so no presenter is created.
 */
package com.calvomex.topnews.fragment;

import com.seldarix.account.R;
import com.calvomex.topnews.presenter.BaseEventPresenter;

public class MainFragment<P extends BaseEventPresenter> extends BaseFragment<P> {
	
	public static final MainFragment getInstance() {
		return new MainFragment();
	}
	
	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_main;
	}
}
