/*
 * The constructor builds a full-screen stack made of the picture view, a ClipFrameView overlay and
 * a bottom bar with cancel and save buttons. It then decodes the picture from the Uri at roughly
 * screen size and marks the dialog loaded only if that succeeds; show() will not open a dialog
 * that is not loaded. Save draws the picture view, as currently zoomed and moved, through a canvas
 * shifted by the frame's top-left corner, so the bitmap holds exactly what lies under the square.
 * The bitmap is shrunk if it exceeds the limit, handed to the listener, and the dialog closes;
 * with no listener set, the clip is simply not delivered.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvomex.topnews.widget.PinchImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture under a square frame; the user zooms and moves the picture, and Save hands the
 * part inside the frame, at most {@link #OUTPUT_SIZE} px square, to the OnClickSaveListener.
 */
public class ImageClipDialog extends Dialog {

    /**
     * Upper bound on the saved side: a wider clip is scaled to 300x300, while a smaller one keeps
     * its size, so a 240 px frame gives 240x240.
     */
    private static final int OUTPUT_SIZE = 300;

    private final Uri mUri;
    private PinchImageView mImageView;
    private ClipFrameView mFrameView;
    private OnClickSaveListener mListener;
    /**
     * True only once a bitmap has been set on mImageView; show() checks it.
     */
    private boolean mLoaded;

    public ImageClipDialog(Context context, Uri uri, int themeResId) {
        super(context, themeResId);
        mUri = uri;
        // The content is built before decoding, because the decoded bitmap goes straight into
        // mImageView, which buildContent creates.
        setContentView(buildContent(context));
        if (getWindow() != null) {
            // MATCH_PARENT on the window makes the overlay span the screen, and getFrame() sizes
            // the square from the overlay's own width and height.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Decoding runs synchronously here; on failure mLoaded stays false and show() only shows a
        // toast.
        Bitmap bitmap = decode(context, uri);
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
            mLoaded = true;
        }
    }

    public void setOnClickSaveListener(OnClickSaveListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        if (!mLoaded) {
            // Nothing to clip: a missing or unreadable picture is reported instead.
            Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        super.show();
    }

    private View buildContent(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        // The picture view is added first and the frame second, so the frame draws above the
        // picture; the bar, added last, draws above both.
        mImageView = new PinchImageView(context);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFrameView = new ClipFrameView(context);
        root.addView(mFrameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x99000000);
        bar.addView(button(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(context, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Gravity.BOTTOM pins the bar to the bottom edge of the full-screen root.
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        // 16 dp of padding converted to pixels, for example 32 px at density 2.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void save() {
        RectF frame = mFrameView.getFrame();
        // The side is truncated to whole pixels, so a 432.8 px frame gives a 432 px bitmap. It is
        // 0 if the views were never laid out, and then nothing is passed on.
        int side = (int) frame.width();
        if (side > 0) {
            Bitmap clip = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clip);
            // A white base makes transparent parts of the picture, and any area the picture does
            // not cover, come out white.
            canvas.drawColor(Color.WHITE);
            // Shifting by minus the frame corner maps the frame's top-left onto (0,0): with a
            // frame at (108, 528), the pixel at (108, 528) lands at clip (0,0). This works because
            // the picture and frame views fill the same parent, so their coordinates coincide.
            canvas.translate(-frame.left, -frame.top);
            // draw() renders the picture view with its current zoom and pan, so the clip matches
            // what the user sees inside the frame.
            mImageView.draw(canvas);
            // For example, a side of 864 becomes 300x300, while a side of 300 or less is passed on
            // unscaled.
            if (side > OUTPUT_SIZE) {
                Bitmap scaled = Bitmap.createScaledBitmap(clip, OUTPUT_SIZE, OUTPUT_SIZE, true);
                // The full-size clip is freed at once; only the scaled copy reaches the listener.
                clip.recycle();
                clip = scaled;
            }
            if (mListener != null) {
                mListener.onClickSave(clip);
            }
        }
        // Closes the dialog even when side is 0 or no listener is set.
        dismiss();
    }

    /** Reads the picture scaled down by powers of two to about the screen size; null on failure. */
    private static Bitmap decode(Context context, Uri uri) {
        // A null Uri is treated like an unreadable picture.
        if (uri == null) {
            return null;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The target is the longer screen side, for example 1920 on a 1080x1920 screen.
        int max = Math.max(dm.widthPixels, dm.heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            decodeStream(context, uri, options);
            int sample = 1;
            // Doubles sample while the picture, halved once more, still reaches max. For a 4000 px
            // wide picture with max 1920: 4000/2 = 2000 ≥ 1920, so sample becomes 2; then 4000/4 =
            // 1000 < 1920 stops the loop, giving about 2000 px. If no size was read, the loop
            // never runs and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= max) {
                sample *= 2;
            }
            // Fresh options, so inJustDecodeBounds is off and the second pass returns real pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return decodeStream(context, uri, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Bitmap decodeStream(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        // A new stream is opened on each call, because the bounds pass has already consumed the
        // previous one.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            // The stream is closed even if decoding throws.
            in.close();
        }
    }

    /** Dims everything but the centred square that will be saved, and outlines it. */
    private static class ClipFrameView extends View {
        /**
         * Semi-transparent black laid over everything outside the square.
         */
        private final Paint mDimPaint = new Paint();
        private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mFrame = new RectF();
        private final Path mPath = new Path();

        ClipFrameView(Context context) {
            super(context);
            mDimPaint.setColor(0x99000000);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(Color.WHITE);
            // A 2 dp outline converted to pixels.
            mLinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        /** The square: the shorter side less 10% margin on each side, centred. */
        RectF getFrame() {
            // Recomputed from the current size on each call: 1080x1920 gives side 864 at (108,
            // 528). The same RectF is returned every time, so callers must not keep it across
            // calls.
            float side = Math.min(getWidth(), getHeight()) * 0.8f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            mFrame.set(left, top, left + side, top + side);
            return mFrame;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF frame = getFrame();
            // Reset on each draw so rectangles from earlier frames do not pile up in the path.
            mPath.reset();
            // EVEN_ODD makes the inner rectangle a hole, so only the band between the view edge
            // and the square is dimmed.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addRect(frame, Path.Direction.CW);
            canvas.drawPath(mPath, mDimPaint);
            canvas.drawRect(frame, mLinePaint);
        }
    }

    /**
     * Called once per save, with the clipped bitmap at most 300x300.
     */
    public interface OnClickSaveListener {
        void onClickSave(Bitmap bitmap);
    }
}
