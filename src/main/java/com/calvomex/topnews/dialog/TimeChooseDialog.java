/*
 * Date picker dialog that lets the user pick a day up to today and returns it as a Calendar
 * through OnDateChoseListener. mCalendar starts as the current moment. Each picker change replaces
 * it with a fresh Calendar set to the chosen day and shows it as yyyy-MM-dd in the header text.
 * Confirm hands mCalendar to the listener and then dismisses, while cancel only dismisses.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.utils.MaiYaUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeChooseDialog extends Dialog {

    @BindView(R.id.timechoose_datepicker)
    DatePicker timechooseDatepicker;
    @BindView(R.id.datepicker_time)
    AppCompatTextView datepickerTime;
    private Calendar mCalendar;
    /**
     * Optional; confirm skips the notification when it is null.
     */
    private OnDateChoseListener IListener;

    public TimeChooseDialog(Context context) {
        this(context, 0);
    }

    /**
     * themeResId is not used; the timepickar_theme style is passed to the superclass instead.
     */
    public TimeChooseDialog(Context context, int themeResId) {
        super(context, R.style.timepickar_theme);
        setContentView(R.layout.dialog_timechoose);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // Width comes from MaiYaUtils.px applied to 310, height wraps the content, and the window
        // is centered.
        dialogWindow.setLayout(MaiYaUtils.px(context, 310), WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        mCalendar = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String time1 = sdf1.format(mCalendar.getTime());
        datepickerTime.setText(time1);

        Calendar currentTime = Calendar.getInstance();
        // Setting the maximum date to now blocks future days; the minimum keeps the picker
        // default.
        timechooseDatepicker.setMaxDate(currentTime.getTimeInMillis());
        timechooseDatepicker.init(mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // A fresh instance keeps the current time-of-day fields, because set
                        // replaces only year, month and day. The month is zero-based, so March 5
                        // arrives as monthOfYear 2.
                        mCalendar = Calendar.getInstance();
                        mCalendar.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(mCalendar.getTime());
                        datepickerTime.setText(time);
                    }
                });
    }

    @OnClick({R.id.timechoose_cance, R.id.timechoose_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timechoose_cance:
                dismiss();
                break;
            case R.id.timechoose_enter:
                if (IListener != null) {
                    // Hands over the shared mCalendar instance itself; if the picker was never
                    // changed, the listener receives the current moment.
                    IListener.onChose(mCalendar);
                }
                dismiss();
                break;
        }
    }

    public void setOnDateChoseListener(OnDateChoseListener l) {
        IListener = l;
    }

    public interface OnDateChoseListener {
        void onChose(Calendar calendar);
    }
}
