/*
 * Exercises the list and layout widgets the app's screens use: a LoadingRecyclerView inflated from
 * an app layout, a WrapRecyclerView with sticky group headers, a SwipeMenuListView and a
 * PercentLinearLayout. Each test builds its widget in the Activity made in setUp and lets the main
 * looper run layout. It then reads child counts, decoration sizes, draw counts, listener calls or
 * measured sizes. The Rows adapter is shared by the two RecyclerView tests and keeps one draw
 * counter for each header view it creates.
 */
package com.calvomex.topnews.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.seldarix.account.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the widget replacements in stubs/ that the app's lists and layouts rest on (e.g.
 * LoadingRecyclerView, a WrapRecyclerView).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sets view as the content and idles the main looper, so the view is measured and laid out
     * before any child is read.
     */
    private void show(View view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows of 20 px; the header of a row's group is a 30 px view counting its draws. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        /**
         * Header id for each adapter position; in the test below, consecutive positions with equal
         * ids share one header.
         */
        final long[] groups;
        /**
         * One single-element counter per header view created, in creation order, so a test can
         * count both the headers made and the draws of each.
         */
        final List<int[]> headerDraws = new ArrayList<>();

        Rows(long... groups) {
            this.groups = groups;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // Small fixed rows, so all positions fit on screen and each one gets a laid-out child.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return groups.length;
        }

        @Override
        public long getHeaderId(int position) {
            return groups[position];
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // The array lets the anonymous view's onDraw bump a counter that the adapter's list
            // also holds.
            final int[] draws = new int[1];
            headerDraws.add(draws);
            View header = new View(parent.getContext()) {
                @Override
                protected void onDraw(Canvas canvas) {
                    draws[0]++;
                }
            };
            // The 30 px height is what the decoration reserves above a group's first row in the
            // second test.
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
            return new RecyclerView.ViewHolder(header) { };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Test
    public void loadingListShowsItsFooterAfterTheItemsUntilHiddenAndHeadersShiftPositions() {
        // The feedback list's LoadingRecyclerView, inflated as the app does: it adds its footer.
        activity.setContentView(R.layout.activity_callback);
        LoadingRecyclerView list = activity.findViewById(R.id.refresh_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Three rows, all in group 0; this test reads no headers from them.
        list.setAdapter(new Rows(0, 0, 0));
        View header = new View(activity);
        list.addHeaderView(header);
        shadowOf(Looper.getMainLooper()).idle();

        // The header, the three rows and the footer the layout adds: 1 + 3 + 1 = 5 children.
        assertEquals(5, list.getChildCount());
        assertSame(header, list.getChildAt(0));
        // The last child is the footer; its views are checked for the loading state and then the
        // no-more state.
        View footer = list.getChildAt(4);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.refresh_footer_wheel).getVisibility());
        // Adapter positions count the header: the first item is at 1.
        assertEquals(1, list.getChildAdapterPosition(list.getChildAt(1)));

        // After noMoreLoading, the footer's tip view is shown.
        list.noMoreLoading();
        assertEquals(View.VISIBLE, footer.findViewById(R.id.refresh_footer_tip).getVisibility());
        list.setFooterVisibility(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding the footer removes it from the list instead of only making it invisible: 4
        // children remain and the footer has no parent.
        assertEquals(4, list.getChildCount());
        assertNull(footer.getParent());
    }

    @Test
    public void eachGroupGetsOneHeaderAboveItsFirstRow() {
        WrapRecyclerView list = new WrapRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Two groups: rows 0 and 2 each start a group and should get a header.
        Rows rows = new Rows(0, 0, 1, 1, 1);
        list.addItemDecoration(new StickyRecyclerHeadersDecoration(rows));
        list.setAdapter(rows);
        // The footer becomes the sixth child, after the five rows.
        list.addFooterView(new View(activity));
        show(list);

        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // Reads the space the decoration reserved above each child, in child order.
        int[] tops = new int[list.getChildCount()];
        for (int i = 0; i < tops.length; i++) {
            tops[i] = lm.getTopDecorationHeight(list.getChildAt(i));
        }
        // 30 px above rows 0 and 2, and nothing above the other rows or above the footer.
        assertEquals("[30, 0, 30, 0, 0, 0]", Arrays.toString(tops));

        // Draws the list into a bitmap of its own size, so the decoration draws its headers.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // One header view per group, and each is drawn exactly once in this single pass.
        assertEquals(2, rows.headerDraws.size());
        assertEquals(1, rows.headerDraws.get(0)[0]);
        assertEquals(1, rows.headerDraws.get(1)[0]);
    }

    /**
     * Sends one single-pointer event at x, y with both times set to now, then recycles it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipedRowShowsItsMenuAndAClickReachesTheListener() {
        SwipeMenuListView list = new SwipeMenuListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("first", "second")));
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(activity);
                // The menu holds this one 100 px item, so its index is 0.
                item.setWidth(100);
                item.setTitle("Remove");
                menu.addMenuItem(item);
            }
        });
        final List<String> clicks = new ArrayList<>();
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Records position, item index and title, e.g. 1:0:Remove for the second row's
                // only button.
                clicks.add(position + ":" + index + ":" + menu.getMenuItems().get(index).getTitle());
                return false;
            }
        });
        show(list);

        View second = list.getChildAt(1);
        // Vertical middle of the second row, so every touch lands on position 1.
        float y = second.getTop() + second.getHeight() / 2f;
        float right = list.getWidth();
        // Before the swipe the menu is off the row: a tap near the right edge hits no button.
        touch(list, MotionEvent.ACTION_DOWN, right - 20, y);
        touch(list, MotionEvent.ACTION_UP, right - 20, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, clicks.size());

        // A drag of 80 px to the left, from right - 20 to right - 100, opens the row's menu; the
        // tap that follows at right - 20 then hits its button.
        touch(list, MotionEvent.ACTION_DOWN, right - 20, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 60, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 100, y);
        touch(list, MotionEvent.ACTION_UP, right - 100, y);
        touch(list, MotionEvent.ACTION_DOWN, right - 20, y);
        touch(list, MotionEvent.ACTION_UP, right - 20, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1:0:Remove"), clicks);
    }

    @Test
    public void percentSizesFollowTheParent() {
        PercentLinearLayout layout = new PercentLinearLayout(activity);
        // Width 50% and height 25%, both with the w suffix, so both are fractions of the parent's
        // width.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(R.attr.layout_widthPercent, "50%w")
                .addAttribute(R.attr.layout_heightPercent, "25%w")
                .build();
        View child = new View(activity);
        layout.addView(child, layout.generateLayoutParams(attrs));
        // The parent is measured at exactly 400 x 600.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));

        // 50% of the 400 px width.
        assertEquals(200, child.getMeasuredWidth());
        // 25% of the 400 px width rather than of the 600 px height, which would give 150.
        assertEquals(100, child.getMeasuredHeight());
    }
}
