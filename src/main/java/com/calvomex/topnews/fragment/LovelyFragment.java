/*
 * Shows one intro picture, chosen by the position argument, inside a fragment with no presenter.
 */
package com.calvomex.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.seldarix.account.R;

public class LovelyFragment extends BaseFragment {
	
	@BindView(R.id.lovely_image)
	ImageView lovelyImage;
	
	private int mPosition;
	
	/**
	 * position indexes this array, so it must be 0 to 3. Position 0 shows second_intro.
	 */
	private int[] introResourcesList = {R.drawable.second_intro, R.drawable.third_intro,
			R.drawable.fourth_intro, R.drawable.fifth_intro};
	
	public static LovelyFragment getInstance(int position) {
		LovelyFragment lovelyFragment = new LovelyFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		lovelyFragment.setArguments(bundle);
		return lovelyFragment;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing argument reads as 0.
		mPosition = getArguments().getInt("position");
	}
	
	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_lovely;
	}
	
	@Override
	protected void initWidgets() {
		lovelyImage.setImageResource(introResourcesList[mPosition]);
		lovelyImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity();
			}
		});
	}
	
	private void jump() {

	}
}
