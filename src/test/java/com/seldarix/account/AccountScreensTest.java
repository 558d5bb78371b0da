/*
 * Walks the account app's screens end to end, starting each flow from a MainTabActivity on a
 * chosen tab. Helpers click views and then idle the main looper for one second so posted work
 * runs. open() builds the activity the app asked to start, from that same intent, so a test can
 * follow the app from screen to screen. Bills, cards and reminders entered through the UI are read
 * back from later screens or from the database accessors.
 */
package com.seldarix.account;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.seldarix.account.app.AccountApplication;
import com.seldarix.account.db.database.DbHelper;
import com.seldarix.account.ui.avtivity.AccountRemindAddActivity;
import com.seldarix.account.ui.avtivity.AddAccountActivity;
import com.seldarix.account.ui.avtivity.BillDetailActivity;
import com.seldarix.account.ui.avtivity.CalendarActivity;
import com.seldarix.account.ui.avtivity.MainTabActivity;
import com.seldarix.account.ui.card.CardAddActivity;
import com.seldarix.account.util.SharedPreferencesUtils;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a bill, calendar, chart, bill list, cards, reminder, from MainTabActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AccountScreensTest {

    private static void idle() {
        // One second of main-looper time lets delayed posts run as well as pending ones.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainTabActivity start(int tab) {
        // Stores the not-first-launch flag before the activity is built; AccountStartTest uses the
        // same setting to reach the main tabs without the consent dialog.
        SharedPreferencesUtils.putBoolean("appfirst", false);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tab_host)).getTabWidget().getChildTabViewAt(tab).performClick();
        idle();
        return main;
    }

    /** Opens the activity that the app asked for last, as Android would. */
    private static <T extends Activity> T open(Class<T> activity) {
        // Takes one recorded start out of the application's queue; if nothing was started, intent
        // is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // Building from the intent passes its extras to the opened activity.
        T opened = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return opened;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts under view, in order, each followed by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        // EditTexts are TextViews too, so entered text is included.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so a row showing 工资 and then +100.00 gives
            // 工资|+100.00|.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    // Clicks the row at position in the latest dialog's list, passing position as the id as well.
    private static void pickListItem(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    private static AddAccountActivity newBill(MainTabActivity main, boolean income, String count) {
        click(main, R.id.iv_add_bill);
        AddAccountActivity add = open(AddAccountActivity.class);
        ((RadioButton) add.findViewById(income ? R.id.rb_income : R.id.rb_expend)).setChecked(true);
        ((EditText) add.findViewById(R.id.et_count)).setText(count);
        return add;
    }

    private static void pickClassify(AddAccountActivity add, String classify) {
        // Only the pager's first page is searched; a classify on another page is never clicked,
        // and nothing reports that.
        GridView page = (GridView) ((ViewPager) add.findViewById(R.id.vp_classify)).getChildAt(0);
        for (int i = 0; i < page.getCount(); i++) {
            // Matches on the item itself, so the adapter must hold the classify strings; every
            // equal item is clicked.
            if (classify.equals(page.getItemAtPosition(i))) page.performItemClick(null, i, i);
        }
        idle();
    }

    @Test
    public void billsShowInTheCalendarTheChartAndTheBillList() throws Exception {
        MainTabActivity main = start(0);
        AddAccountActivity add = newBill(main, false, "12.5");
        // Opens the remark dialog; the EditText written below is the first child of its custom
        // area.
        click(add, R.id.tv_remark);
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) remark.findViewById(R.id.custom)).getChildAt(0)).setText("午饭");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("午饭", text(add, R.id.tv_remark));
        pickClassify(add, "餐饮");
        // Picking a classify saves the bill and closes the screen.
        assertTrue(add.isFinishing());
        // Second bill: 100 of income under 工资.
        pickClassify(newBill(main, true, "100"), "工资");

        // A third expense, dated on the 1st of last month: the calendar opens on today's bills.
        add = newBill(main, false, "30");
        click(add, R.id.tv_calendar);
        // Peeks, so the request stays queued for open() and is kept for handing back the result
        // later.
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        CalendarActivity calendar = open(CalendarActivity.class);
        // Gives the calendar a caller so its result can be delivered.
        shadowOf(calendar).setCallingActivity(add.getComponentName());
        assertEquals("支出：12.50", text(calendar, R.id.tv_expend));
        assertEquals("收入：100.00", text(calendar, R.id.tv_income));
        // 100.00 - 12.50 = 87.50; the third bill is not saved yet.
        assertEquals("结余：87.50", text(calendar, R.id.tv_all));
        // The income row comes first, then the expense, whose text ends with the remark.
        assertTrue(texts(calendar.findViewById(R.id.rv_day_account)).matches("工资\\|.*\\+100.00\\|餐饮\\|.* 午饭\\|-12.50\\|"));
        // After this click, the 1st of last month must be a visible, enabled tile; otherwise
        // clickDay clicks nothing and the finishing check fails.
        click(calendar, R.id.ll_title_left);
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        clickDay(calendar.findViewById(R.id.calendarView), CalendarDay.from(first));
        assertTrue(calendar.isFinishing());
        // Hands the calendar's result intent to the bill screen as the reply to its request.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(first.getTime()), text(add, R.id.tv_calendar));
        pickClassify(add, "交通");
        assertEquals(3, AccountApplication.getDbManager().query(null, null, null).size());

        // The chart's month page: this month's expense per classify, then income.
        main = start(0);
        View month = ((ViewPager) main.findViewById(R.id.vp_chart)).getChildAt(0);
        // Only this month's expense is shown: the 30.00 bill dated last month is left out.
        assertEquals("支出：12.50|餐饮|12.50|", texts(month));
        ((RadioButton) main.findViewById(R.id.rb_income)).setChecked(true);
        assertEquals("收入：100.00|工资|100.00|", texts(month));

        click(main, R.id.tv_classify);
        BillDetailActivity list = open(BillDetailActivity.class);
        View rows = list.findViewById(R.id.ultimate_recycler_view);
        assertTrue(texts(rows).matches("工资\\|[^|]*\\|\\+100.00\\|"));
        ((RadioButton) list.findViewById(R.id.rb_expend)).setChecked(true);
        idle();
        // Both expenses are listed here, including the 30.00 one dated last month.
        assertTrue(texts(rows).matches("餐饮\\|[^|]*\\|-12.50\\|交通\\|[^|]*\\|-30.00\\|"));
        click(list, R.id.ll_title_return);
        assertTrue(list.isFinishing());
    }

    /** Taps the calendar's (visible, enabled) tile of day. */
    private static void clickDay(View view, CalendarDay day) throws Exception {
        // Only CheckedTextView tiles that are shown and enabled are compared.
        if (view instanceof CheckedTextView && view.isShown() && view.isEnabled()) {
            // The date getter is looked up by reflection on the tile's runtime class, and every
            // tile whose date equals day is clicked.
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (day.equals(getDate.invoke(view))) {
                view.performClick();
                idle();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickDay(((ViewGroup) view).getChildAt(i), day);
        }
    }

    @Test
    public void anEmptyOrZeroAmountSavesNothing() {
        // An empty amount saves no bill and shows a toast asking for one.
        AddAccountActivity add = newBill(start(0), false, "");
        pickClassify(add, "餐饮");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_count)).setText("0.00");
        // A zero amount is refused too: the screen stays open and nothing is stored.
        pickClassify(add, "餐饮");
        assertFalse(add.isFinishing());
        assertTrue(AccountApplication.getDbManager().query(null, null, null).isEmpty());
    }

    @Test
    public void aCardIsSavedOnlyWithABankAndTheAgreementThenListed() {
        MainTabActivity main = start(1);
        click(main, R.id.ll_add_deposit);
        CardAddActivity add = open(CardAddActivity.class);
        // Next without a bank is refused with a toast.
        click(add, R.id.bt_next);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rel_choose_bank);
        // Row 5 of the bank list is the bank asserted on the next line.
        pickListItem(5);
        assertEquals("招商银行", text(add, R.id.tv_card_belong));
        click(add, R.id.tv_card_type);
        // Type row 1 shows the credit-card fields.
        pickListItem(1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.lin_credit_card).getVisibility());
        ((EditText) add.findViewById(R.id.et_limit)).setText("5000");
        // With the bank and limit set but the agreement unchecked, Next shows a toast and no card
        // reaches the database.
        click(add, R.id.bt_next);
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(DbHelper.getInstance().card().query(null, null, null).isEmpty());

        ((CheckBox) add.findViewById(R.id.cb_agree)).setChecked(true);
        click(add, R.id.bt_next);
        assertTrue(add.isFinishing());
        // The new card row shows bank, type, and the limit with two decimals; the repayment and
        // statement days are not entered in this test.
        assertEquals("招商银行|信用卡|额度 5000.00，每月10日还款，每月1日出账|",
                texts(start(1).findViewById(R.id.rv_card)));
    }

    @Test
    public void aReminderIsKeptAcrossReopening() {
        // Row 0 of the third tab opens the reminder editor.
        ListView rows = start(2).findViewById(android.R.id.list);
        rows.performItemClick(null, 0, 0);
        AccountRemindAddActivity remind = open(AccountRemindAddActivity.class);
        click(remind, R.id.rel_remind_period);
        // Period row 2 reads back below as 每周.
        pickListItem(2);
        click(remind, R.id.rel_remind_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:30 reads back zero-padded as 07:30.
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((SwitchButton) remind.findViewById(R.id.switch_vibrate)).setChecked(false);
        idle();
        ((EditText) remind.findViewById(R.id.et_remind_content)).setText("记得记账");
        // Saves through the options menu item, which closes the editor.
        shadowOf(remind).clickMenuItem(R.id.account_save);
        assertTrue(remind.isFinishing());

        // Opening the same row again must show the saved values.
        rows.performItemClick(null, 0, 0);
        remind = open(AccountRemindAddActivity.class);
        assertEquals("每周", text(remind, R.id.tv_period));
        assertEquals("07:30", text(remind, R.id.tv_time));
        assertFalse(((SwitchButton) remind.findViewById(R.id.switch_vibrate)).isChecked());
        // Sound was not touched, so it keeps its checked state.
        assertTrue(((SwitchButton) remind.findViewById(R.id.switch_sound)).isChecked());
        assertEquals("记得记账", text(remind, R.id.et_remind_content));
    }
}
