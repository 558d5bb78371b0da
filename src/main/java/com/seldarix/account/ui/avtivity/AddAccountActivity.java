package com.seldarix.account.ui.avtivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.seldarix.account.R;
import com.seldarix.account.app.AccountApplication;
import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.constants.ClassifyRes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import me.relex.circleindicator.CircleIndicator;

/**
 * Adds a bill: type, amount, day and remark first; picking a classify saves the bill and closes.
 */
public class AddAccountActivity extends ABaseActivity {
    private static final int REQUEST_DATE = 1;
    private static final int PAGE_SIZE = 8;

    @BindView(R.id.vp_classify)
    ViewPager mVpClassify;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.ll_title_contract)
    FrameLayout mLlTitleContract;
    @BindView(R.id.rb_expend)
    RadioButton mRbExpend;
    @BindView(R.id.rb_income)
    RadioButton mRbIncome;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;

    private long mDate = System.currentTimeMillis();
    private String mRemark = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mLlTitleContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showClassifies();
            }
        });
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
        showDate();
        showClassifies();
    }

    /**
     * Pages of the checked type's classifies, PAGE_SIZE a page.
     */
    private void showClassifies() {
        final int type = mRbIncome.isChecked() ? AccountModel.TYPE_INCOME : AccountModel.TYPE_EXPEND;
        final String[] names = ClassifyRes.names(type);
        mVpClassify.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (names.length + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final int first = position * PAGE_SIZE;
                final String[] page = Arrays.copyOfRange(names, first, Math.min(first + PAGE_SIZE, names.length));
                GridView grid = (GridView) getLayoutInflater().inflate(R.layout.account_classify_page, container, false);
                grid.setAdapter(new ArrayAdapter<String>(AddAccountActivity.this, R.layout.account_item_classify, page) {
                    @NonNull
                    @Override
                    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                        TextView item = (TextView) super.getView(position, convertView, parent);
                        item.setCompoundDrawablesWithIntrinsicBounds(null,
                                ClassifyRes.icon(getContext(), type, page[position]), null, null);
                        return item;
                    }
                });
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onClassifyPicked(type, page[position]);
                    }
                });
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setViewPager(mVpClassify);
    }

    /**
     * Saves the bill of this classify and closes, or says that the amount is missing.
     */
    private void onClassifyPicked(int type, String classify) {
        double count;
        try {
            count = new BigDecimal(mEtCount.getText().toString().trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            Toast.makeText(this, R.string.account_input_count, Toast.LENGTH_SHORT).show();
            return;
        }
        mIvClassify.setImageDrawable(ClassifyRes.icon(this, type, classify));
        AccountModel bill = new AccountModel();
        bill.setType(type);
        bill.setClassify(classify);
        bill.setCount(count);
        bill.setDate(mDate);
        bill.setRemark(mRemark);
        if (AccountApplication.getDbManager().insert(bill) == null) {
            Toast.makeText(this, R.string.account_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    private void showDate() {
        mTvCalendar.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(mDate)));
    }

    @OnClick({R.id.tv_calendar, R.id.tv_remark})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_calendar:
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra(CalendarActivity.EXTRA_DATE, mDate);
                startActivityForResult(intent, REQUEST_DATE);
                break;
            case R.id.tv_remark:
                final EditText input = new EditText(this);
                input.setText(mRemark);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.account_remark)
                        .setView(input)
                        .setPositiveButton(R.string.account_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRemark = input.getText().toString().trim();
                                mTvRemark.setText(mRemark);
                            }
                        })
                        .setNegativeButton(R.string.account_cancel, null)
                        .show();
                break;
        }
    }

    /**
     * The picked day comes back at its start; the bill keeps the present time of day on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DATE && resultCode == RESULT_OK && data != null) {
            Calendar now = Calendar.getInstance();
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(data.getLongExtra(CalendarActivity.EXTRA_DATE, mDate));
            day.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
            day.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
            day.set(Calendar.SECOND, now.get(Calendar.SECOND));
            mDate = day.getTimeInMillis();
            showDate();
        }
    }
}
