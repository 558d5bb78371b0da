/*
 * Adds tip hooks that AudioListFragment calls after loads and failures, and requires each subclass
 * to report its category id.
 */
package com.calvomex.topnews.fragment;

import com.calvomex.topnews.presenter.BaseEventPresenter;

public abstract class AudioListTipFragment<P extends BaseEventPresenter> extends BaseFragment<P> {

	protected void showTip(String msg) {

	}

	protected void showTip(String msg, boolean showLt) {

	}

	private void hitShowTip(boolean showLt) {

	}

	private void showLastingTip() {

	}

	private void showNomalTip() {

	}

	protected void hitTip() {

	}

	public abstract int getCatid();
}
