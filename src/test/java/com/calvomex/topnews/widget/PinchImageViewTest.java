/*
 * Checks PinchImageView's zoom limits by sending two-finger gestures built by hand and mapping the
 * bitmap's bounds through the view's image matrix. A 200 x 100 bitmap in a 400 x 400 view fits at
 * 2x as 400 x 200, centred vertically. pinch() spreads or closes two fingers about the view centre
 * (200, 200) in ten steps, and shown() reports where the bitmap ends up on screen.
 */
package com.calvomex.topnews.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinchImageViewTest {

    @Test
    public void pinchZoomStopsAtFourTimesTheFittedSizeAndAtTheFittedSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinchImageView view = new PinchImageView(activity);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 400));
        shadowOf(Looper.getMainLooper()).idle();
        // Fitted: 400 x 200, centred.
        assertRect(new RectF(0, 100, 400, 300), shown(view));

        // Spreading the fingers ten times apart zooms only four times, and the picture still
        // covers the view around the pinch centre.
        pinch(view, 200, 2000);
        // Capped at 4x the fitted 400 x 200, i.e. 1600 x 800, centred on (200, 200): x runs from
        // 200 - 800 = -600 to 200 + 800 = 1000, and y from 200 - 400 = -200 to 600.
        assertRect(new RectF(-600, -200, 1000, 600), shown(view));

        // Pinching far in returns to the fitted picture, not smaller.
        pinch(view, 2000, 200);
        assertRect(new RectF(0, 100, 400, 300), shown(view));
    }

    private static RectF shown(PinchImageView view) {
        // The bitmap's own bounds, 200 x 100, in bitmap pixels.
        RectF rect = new RectF(0, 0, 200, 100);
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    private static void assertRect(RectF expected, RectF actual) {
        // Each edge may be off by up to 1 px.
        assertEquals(expected.left, actual.left, 1f);
        assertEquals(expected.top, actual.top, 1f);
        assertEquals(expected.right, actual.right, 1f);
        assertEquals(expected.bottom, actual.bottom, 1f);
    }

    /** Two fingers on a horizontal line through the view's centre, from one span to another. */
    private static void pinch(PinchImageView view, float fromSpan, float toSpan) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, fromSpan));
        // The second finger goes down as pointer index 1, which is encoded in the action's
        // pointer-index bits.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fromSpan));
        for (int i = 1; i <= 10; i++) {
            // Span at step i: going from 200 to 2000 gives 380 at step 1 and 2000 at step 10.
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * i / 10));
        }
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, toSpan));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 1, toSpan));
    }

    private static MotionEvent event(long down, int action, int pointers, float span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits span/2 left of x = 200 and pointer 1 sits span/2 right of it, so a
            // 200 span puts them at 100 and 300.
            coords[i].x = 200 + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = 200;
        }
        // Uses the multi-pointer obtain with a precision of 1 and zero meta, button, device, edge,
        // source and flag values.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
