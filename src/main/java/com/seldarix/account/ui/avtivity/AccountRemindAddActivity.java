package com.seldarix.account.ui.avtivity;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.seldarix.account.R;
import com.seldarix.account.util.SharedPreferencesUtils;
import com.suke.widget.SwitchButton;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The bookkeeping reminder: period, time, vibrate, sound and content, kept in the settings when
 * saved and shown again when the screen opens.
 */
public class AccountRemindAddActivity extends BaseToolBarActivity {
    private static final String KEY_PERIOD = "remind_period";
    private static final String KEY_TIME = "remind_time";
    private static final String KEY_VIBRATE = "remind_vibrate";
    private static final String KEY_SOUND = "remind_sound";
    private static final String KEY_CONTENT = "remind_content";

    @BindView(R.id.rel_remind_period)
    RelativeLayout mRelRemindPeriod;
    @BindView(R.id.rel_remind_time)
    RelativeLayout mRelRemindTime;
    @BindView(R.id.switch_vibrate)
    SwitchButton mSwitchVibrate;
    @BindView(R.id.switch_sound)
    SwitchButton mSwitchSound;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_remind_content)
    EditText mEtRemindContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_remind_add;
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
        String[] periods = getResources().getStringArray(R.array.account_remind_periods);
        mTvPeriod.setText(SharedPreferencesUtils.getString(KEY_PERIOD, periods[0]));
        mTvTime.setText(SharedPreferencesUtils.getString(KEY_TIME, "20:00"));
        mSwitchVibrate.setChecked(SharedPreferencesUtils.getBoolean(KEY_VIBRATE, true));
        mSwitchSound.setChecked(SharedPreferencesUtils.getBoolean(KEY_SOUND, true));
        mEtRemindContent.setText(SharedPreferencesUtils.getString(KEY_CONTENT, ""));
    }

    @OnClick({R.id.rel_remind_period, R.id.rel_remind_time})
    void onViewClicked(View view) {
        if (view.getId() == R.id.rel_remind_period) {
            final String[] periods = getResources().getStringArray(R.array.account_remind_periods);
            new AlertDialog.Builder(this)
                    .setItems(periods, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mTvPeriod.setText(periods[which]);
                        }
                    })
                    .show();
        } else {
            String[] time = mTvTime.getText().toString().split(":");
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                    mTvTime.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                }
            }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.account_save, Menu.NONE, R.string.account_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.account_save) {
            return super.onOptionsItemSelected(item);
        }
        SharedPreferencesUtils.putString(KEY_PERIOD, mTvPeriod.getText().toString());
        SharedPreferencesUtils.putString(KEY_TIME, mTvTime.getText().toString());
        SharedPreferencesUtils.putBoolean(KEY_VIBRATE, mSwitchVibrate.isChecked());
        SharedPreferencesUtils.putBoolean(KEY_SOUND, mSwitchSound.isChecked());
        SharedPreferencesUtils.putString(KEY_CONTENT, mEtRemindContent.getText().toString().trim());
        Toast.makeText(this, R.string.account_remind_saved, Toast.LENGTH_SHORT).show();
        finish();
        return true;
    }
}
