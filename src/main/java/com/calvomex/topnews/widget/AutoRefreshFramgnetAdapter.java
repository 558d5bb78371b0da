/*
 * Supplies a ViewPager with one news list fragment per column, titled by the column's name. Every
 * page reports POSITION_NONE, so on a data change the pager asks again for each page, and
 * instantiateItem swaps out a reused fragment whose catid no longer matches the column now at that
 * position.
 */
package com.calvomex.topnews.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ViewGroup;

import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.fragment.NewsListFragment;
import com.calvomex.topnews.fragment.NewsListTipFragment;

import java.util.ArrayList;
import java.util.List;

public class AutoRefreshFramgnetAdapter extends FragmentPagerAdapter {

	private List<NewsColumnTable1> mBean = new ArrayList<NewsColumnTable1>();

	private String mModel;

	private static final String TAG = "AutoRefreshFramgnetAdap";

	FragmentManager fm;

	public AutoRefreshFramgnetAdapter(FragmentManager fm,
			List<NewsColumnTable1> mColunmList, String model) {
		super(fm);
		this.fm = fm;
		mBean = mColunmList;
		mModel = model;
	}

	@Override
	public int getCount() {
		return mBean.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The modulo keeps the index within the list, e.g. position 7 with 5 columns reads column
		// 2; the fragment still receives the raw position.
		int realPosition = position % mBean.size();
		NewsColumnTable1 newsColumn = mBean.get(realPosition);
		return NewsListFragment.getInstance(position, newsColumn.getCatid(),
				newsColumn.getModel());
	}

	@Override
	public int getItemPosition(Object object) {
		// Treats every existing fragment as changed, which makes the pager run instantiateItem
		// again after notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container,
				position);

		if (fragment instanceof NewsListTipFragment) {
			NewsListTipFragment getFragment = (NewsListFragment) fragment;
			int catid = getFragment.getCatid();
			int columnCatid = mBean.get(position).getCatid();
			Log.i(TAG, "instantiateItem: " + catid + "-----" + columnCatid
					+ getFragment.getTag());
			// A catid of 0 is left in place; only a nonzero catid that differs from the column's
			// leads to replacement under the same tag.
			if (catid != columnCatid && catid != 0) {
				FragmentTransaction ft = fm.beginTransaction();
				ft.remove(fragment);
				fragment = getItem(position);
				ft.add(container.getId(), fragment, getFragment.getTag());
				ft.attach(fragment);
				// Allows the commit even after the activity state is saved, at the cost of the
				// change possibly being lost on restore.
				ft.commitAllowingStateLoss();
			}
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mBean.get(position).getCatname();
	}
}
