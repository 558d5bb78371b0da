/*
 * Lets the user edit a nickname passed in by the caller and return it as an activity result.
 * getIntent stores the nickname under the "nickname" extra, and reciveIntent copies it into
 * mNickname. initView then sets up the title bar and pre-fills the edit field. The right title
 * text returns the edited text with REPONSECODE under the same key, while the back image closes
 * the screen without setting a result.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;

public class CompleteInfoEventActivity extends GiftAndActionActivity {

  /**
   * Result code passed to setResult on confirm; the caller reads the edited text from the
   * "nickname" extra of the result intent.
   */
  public static final int REPONSECODE = 10010;
  public static final int REQUESTCODE = 10086;

  @BindView(R.id.maiya_title_left_img) ImageView maiyaTitleLeftImg;
  @BindView(R.id.maiya_title_center) TextView maiyaTitleCenter;
  @BindView(R.id.maiya_title_right) TextView maiyaTitleRight;
  @BindView(R.id.completeinfoevent_nickname) AppCompatEditText completeinfoeventNickname;

  private String mNickname = "";

  public static Intent getIntent(Context context, String nickname) {
    Intent intent = new Intent(context, CompleteInfoEventActivity.class);
    intent.putExtra("nickname", nickname);
    return intent;
  }

  @Override protected void reciveIntent(Intent intent) {
    try {
      // Reads the activity's own launch intent under the key getIntent writes; any exception
      // leaves mNickname unchanged.
      mNickname = getIntent().getStringExtra("nickname");
    } catch (Exception e) {
    }
  }

  @Override protected void initView() {
    maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
    maiyaTitleCenter.setText("完善资料");
    maiyaTitleCenter.setTextSize(17);
    maiyaTitleRight.setText("确定");
    completeinfoeventNickname.setText(mNickname);
    // Puts the cursor after the pre-filled text.
    completeinfoeventNickname.setSelection(mNickname.length());
  }

  @Override protected int getActivityLayout() {
    return R.layout.activity_completeinfoevent;
  }

  @OnClick({R.id.maiya_title_left_img, R.id.maiya_title_right})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.maiya_title_left_img:
        finish();
        break;
      case R.id.maiya_title_right:
        Intent intent = new Intent();
        intent.putExtra("nickname", completeinfoeventNickname.getText().toString());
        setResult(REPONSECODE, intent);
        finish();
        break;
    }
  }
}
