/*
 * Drives DragGrid through a long-press drag and checks the order the adapter's list ends with. The
 * grid has 3 columns in a 300 x 300 area and rows 100 px high, so each cell is 100 x 100 and each
 * child index sits at a known point. drag() sends a down, waits past the long-press time, then
 * sends a move and an up, idling the main looper between steps. The adapter's moveItem does the
 * reordering that the assertions read back.
 */
package com.calvomex.topnews.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragGridTest {

    /** Channel-like adapter whose order the grid changes. */
    private static class Channels extends BaseAdapter implements DragGrid.DragAdapter {
        /**
         * Backing list that moveItem reorders in place; the test reads it directly instead of
         * asking the grid.
         */
        final List<String> names;

        Channels(String... names) {
            this.names = new ArrayList<>(Arrays.asList(names));
        }

        @Override
        public boolean moveItem(int from, int to) {
            // The first channel is fixed.
            if (from == 0 || to == 0) return false;
            // Remove, then insert at the target index: moving 1 to 3 in [推荐, a, b, c, d] removes a
            // to give [推荐, b, c, d], then inserts it at 3 to give [推荐, b, c, a, d].
            names.add(to, names.remove(from));
            // Lets the grid rebuild its children, so later getChildAt calls see the new order.
            notifyDataSetChanged();
            return true;
        }

        @Override public int getCount() { return names.size(); }
        @Override public Object getItem(int position) { return names.get(position); }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            // A fixed 100 px height makes each row as tall as a column is wide in a 300 px,
            // three-column grid.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            view.setText(names.get(position));
            return view;
        }
    }

    @Test
    public void longPressThenDragMovesTheItemWhereItIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragGrid grid = new DragGrid(activity);
        grid.setNumColumns(3);
        Channels channels = new Channels("推荐", "a", "b", "c", "d");
        grid.setAdapter(channels);
        activity.setContentView(grid, new ViewGroup.LayoutParams(300, 300));
        // Runs pending layout so the children exist and have positions before getChildAt and
        // getLeft are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Lift "a" (position 1) and drop it on "c" (position 3, second row).
        drag(grid, grid.getChildAt(1), grid.getChildAt(3));
        assertEquals(Arrays.asList("推荐", "b", "c", "a", "d"), channels.names);

        // Over the fixed first channel the adapter refuses, so nothing moves.
        drag(grid, grid.getChildAt(4), grid.getChildAt(0));
        assertEquals(Arrays.asList("推荐", "b", "c", "a", "d"), channels.names);
    }

    private static void drag(DragGrid grid, View from, View to) {
        long t = SystemClock.uptimeMillis();
        // The 10 px offset puts the touch inside the cell rather than on its edge.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 10, from.getTop() + 10, 0));
        // Advances the clock past the tap and long-press timeouts, with 100 ms to spare, so the
        // press counts as a long press before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to.getLeft() + 10, to.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to.getLeft() + 10, to.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
